/*
 * Decides whether a link may open without asking, follows redirects, and opens either the link or
 * the confirmation dialog. isTrustedHost checks a fixed host set and the hosts the user saved
 * through trustHost. fetchRedirect fills an in-memory cache that getCachedRedirect reads before
 * any new request. openLink and showTrustedLinkDialog both need a context that unwraps to an
 * AppCompatActivity and do nothing otherwise.
 */
package com.zenderia.app.read.trust

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.Tool
import rx.Single
import timber.log.Timber
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * url 리다이렉트를 처리하고, 최종 해석된 url의 호스트 신뢰 여부를 관리하는 핸들러 객체
 */
object TrustedLinkHandler {
    /**
     * Hosts are matched exactly, with no subdomain or case folding, so any other spelling falls
     * through to the saved hosts.
     */
    private val TRUSTED_HOSTS = setOf(
        "youtube.com", "youtu.be", "m.youtube.com", "www.youtube.com",
        "zenderia.com", "m.zenderia.com", "gall.zenderia.com", "app.zenderia.com", "www.zenderia.com",
    )
    /**
     * Keyed by the original url; entries are only ever added and last as long as this object.
     */
    private val redirectCache = mutableMapOf<String, String>()

    fun isTrustedHost(urlStr: String?): Boolean {
        // When the check setting is off, every url counts as trusted.
        if (!AppSettings.isTrustedLinkCheck()) {
            return true
        }
        if (urlStr.isNullOrEmpty()) {
            // A null or empty url counts as trusted, and openLink then ignores it.
            return true
        }
        val host = try {
            URL(urlStr).host
        } catch (e: Exception) {
            null
        }
        // Urls that fail to parse, or that parse with no host such as mailto:x, are not trusted.
        if (host.isNullOrEmpty()) {
            return false
        }
        if (TRUSTED_HOSTS.contains(host)) {
            return true
        }
        // 사용자가 항상 허용으로 등록한 호스트 요청이력
        if (RealmDAO.hasHost(host)) {
            return true
        }
        return false
    }

    /**
     * fetching 이전, 이미 체크된 url의 리다이렉트 결과를 반환하는 함수
     */
    fun getCachedRedirect(url: String): String? = redirectCache[url]

    /**
     * url의 리다이렉션 처리, 해석된 url 반환
     */
    fun fetchRedirect(url: String): Single<String> {
        // The configured timeout is in seconds; when it expires the Single errors, and the dialog
        // falls back to the original url.
        val timeout = AppConfig.redirectTimeout().toLong()
        return FolderRepository.requestRedirect(url)
            .timeout(timeout, TimeUnit.SECONDS)
            .doOnSuccess { redirectCache[url] = it }
    }

    fun openLink(context: Context?, url: String?) {
        if (url.isNullOrEmpty()) return
        val activity = Tool.unwrapContext(context) as? AppCompatActivity ?: return
        ActivityNavigator.openUrl(activity, url)
    }

    fun trustHost(urlStr: String) {
        val host = try {
            URL(urlStr).host
        } catch (e: Exception) {
            null
        }
        if (host == null) return
        // Storage errors are logged and swallowed, so the link still opens and the host is simply
        // asked about again later.
        try {
            RealmDAO.insertHost(host)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun showTrustedLinkDialog(context: Context?, url: String?) {
        val activity = Tool.unwrapContext(context) as? AppCompatActivity
        if (activity == null) {
            Timber.w("could not show trusted link dialog - invalid activity")
            return
        }

        // The class name serves both as the factory class name and as the fragment's show tag.
        val fragmentTag = TrustedLinkDialog::class.java.name
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.fragmentFactory.instantiate(
            TrustedLinkDialog::class.java.classLoader!!,
            fragmentTag
        ) as TrustedLinkDialog
        // A null url is stored as is, and the dialog turns it into an empty string.
        fragment.arguments = bundleOf(TrustedLinkDialog.ARG_URL to url)
        fragment.show(fragmentManager, fragmentTag)
    }

}
