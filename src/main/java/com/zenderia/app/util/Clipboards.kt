/*
 * Copies text to the system clipboard and records it through Save, so readClipboardText can skip
 * the app's own copy. It also parses a clipboard link into a title, id and gallery type, which
 * toNavigationItem then turns into navigation options. pendingCopy is set on every lifecycle
 * onStart and cleared by the next consumePendingCopy, so callers act at most once per start.
 */
package com.zenderia.app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenderia.app.Application
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.ToastUtils.showToast
import com.zenderia.app.util.navigate.NavigationTarget

/**
 * 클립보드 기능 모음.
 */
object Clipboards : DefaultLifecycleObserver {

    private var pendingCopy = false

    override fun onStart(owner: LifecycleOwner) {
        pendingCopy = true
    }

    /**
     * 생명주기 이벤트 이후 첫 호출인지 확인하고 상태를 초기화한다.
     */
    fun consumePendingCopy(): Boolean {
        // Reading the flag clears it, so only the first call after an onStart returns true.
        if (pendingCopy) {
            pendingCopy = false
            return true
        }
        return false
    }

    /**
     * 클립보드 복사.
     */
    fun copyToClipboard(@StringRes message: Int, label: String, text: String) {
        val context = Application.context()
        // The toast shows only below API 33 and only when a resource id is given; a message of 0
        // means no toast.
        if (Build.VERSION.SDK_INT < 33 && message != 0) {
            showToast(Application.context(), message)
        }
        val data = ClipData.newPlainText(label, text)
        ContextCompat.getSystemService(context, ClipboardManager::class.java)
            ?.setPrimaryClip(data)

        // Storing the copied text is what later makes readClipboardText return null while the
        // clipboard still holds this same text.
        Save.saveCopiedText(text)
    }

    /**
     * 클립보드 텍스트 획득.
     * 앱에서 마지막으로 복사한 값과 같으면 null 반환.
     */
    fun readClipboardText(clipboardManager: ClipboardManager?): String? {

        if (clipboardManager == null) {
            return null
        }

        // Any exception from hasPrimaryClip or primaryClip is turned into null, so callers never
        // see a failure from the clipboard.
        val clipData = try {
            if (!clipboardManager.hasPrimaryClip()) {
                return null
            }
            clipboardManager.primaryClip ?: return null
        } catch (e: Exception) {
            return null
        }

        // Only the first item is read. Its text comes back as null when it is empty or equal to
        // the last text this app copied.
        if (clipData.itemCount > 0) {

            clipData
                .getItemAt(0)
                ?.text
                ?.run {

                    val string = toString()
                    if (string.isEmpty() || Save.getLastCopiedText() == string) {
                        return null
                    }

                    return string
                }
        }

        return null
    }

    /**
     * 링크 파싱. http 또는 dcapp 스킴만 처리.
     */
    fun parseLink(uriString: String): Triple<String, String, GalleryType>? {

        val uri = try {
            uriString.toUri()
        } catch (e: Exception) {
            // 무시하고 null 처리.
            null
        } ?: return null

        val scheme = uri.scheme
        // A check with startsWith("http") accepts both http and https; any other scheme, or none,
        // gives null.
        if (scheme?.startsWith("http") == true || "dcapp" == scheme) {

            val match = EmbedParser.uriMatcher.match(uri)
            // A link is accepted only when resolve reports no error and a non-empty title.
            val (title, id, type, error) = ActivityNavigator.resolve(
                uri,
                match
            )
            if (error != null) {
                return null
            }

            if (!title.isNullOrEmpty()) {
                return Triple(title, id, type)
            }
        }

        return null
    }

    /**
     * 갤러리 아이템 변환
     */
    fun Triple<String, String, GalleryType>.toNavigationItem(): NavigationTarget.NavigationOptions {

        val nav = third.toGalleryId(first)
        // An id that is not a number falls back to position 0, so "12" gives 12 and "abc" gives 0.
        val pos = second?.toIntOrNull() ?: 0

        return NavigationTarget.NavigationOptions(nav, pos)
    }
}
