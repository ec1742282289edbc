/*
 * Shows a short confirmation after a post is scrapped, with the current login account's profile
 * and the target folder name taken from the arguments. A Realm instance is opened in
 * onViewCreated, used to find the login account, and closed in onDestroyView. The dialog closes
 * itself after DISMISS_DELAY_MS, or at once when no login account is found. Pressing confirm hands
 * the scrap id, folder list and folder id back through a fragment result under
 * KEY_SCRAP_POST_EDIT, then closes the dialog.
 */
package com.zenderia.app.scrap.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.binding.ScrapPostDialogBinding
import com.zenderia.app.R
import com.zenderia.app.main.login.ImageNoteBinder
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.ScrapFolder
import com.zenderia.app.util.ViewUtils
import io.realm.Realm
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 스크랩 완료 안내 다이얼로그
 */
class ScrapPostDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ScrapPostDialogBinding? = null

    private var realm: Realm? = null

    private var scrapFolders: List<ScrapFolder>? = null
    private var scrapId: Int? = null
    private var scrapFolderId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrapPostDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Realm 자원 해제
        realm?.let {
            if (!it.isClosed) {
                it.close()
            }
        }
        realm = null
        binding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { win ->
            // 다이얼로그 크기 (가로 최대 350dp)
            win.setLayout(
                ViewUtils.dpToPx(min(dialog?.context?.resources?.configuration?.smallestScreenWidthDp ?: 350, 350)),
                ViewUtils.dpToPx(55)
            )
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 일정 시간 후 자동으로 닫는다.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(DISMISS_DELAY_MS)
                try {
                    dismissAllowingStateLoss()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Realm 초기화 (onDestroyView에서 해제)
        realm = Realm.getDefaultInstance()
        // Must follow the Realm assignment, since populateViews looks up the login account in that
        // instance.
        populateViews()
    }

    private fun populateViews() {
        val binding = binding ?: return

        // 로그인 정보
        val imgNode = LoginAccount.findCurrent(realm)
        if (imgNode == null) {
            dismissAllowingStateLoss()
            return
        }

        // 전달된 인자 읽기
        getArguments()?.let {
            scrapFolders = BundleCompat.getParcelableArrayList(it, KEY_SCRAP_FOLDERS, ScrapFolder::class.java)
            // -1 marks a missing id and becomes null, whether it comes from the getInt default or
            // was stored as a value.
            scrapId = it.getInt(KEY_SCRAP_ID, -1).let { id -> if (id == -1) null else id }
            scrapFolderId = it.getInt(KEY_SCRAP_FOLDER_ID, -1).let { id -> if (id == -1) null else id }
        }

        // 로그인 프로필 표시
        ImageNoteBinder.bind(binding.scrapLoginCircle, binding.scrapLoginImage, imgNode)
        binding.scrapLoginId.text = imgNode.primaryKey

        // 아이템 표시: 폴더명
        val folderName = getArguments()?.getString(KEY_SCRAP_FOLDER_NAME)
        binding.scrapFolderName.text = getString(R.string.msg_scrap, folderName)

        // 완료 버튼
        binding.confirmButton.setOnClickListener {
            // Returns the values read from the arguments unchanged, and a null id is stored as a
            // null entry.
            setFragmentResult(KEY_SCRAP_POST_EDIT, bundleOf(
                KEY_RESULT_SCRAP_ID to scrapId,
                KEY_RESULT_SCRAPPED_FOLDER to scrapFolders,
                KEY_RESULT_SCRAP_FOLDER_ID to scrapFolderId
            ))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /** 다이얼로그가 자동으로 닫히기까지의 시간(ms) */
        const val DISMISS_DELAY_MS = 2500L
        /**
         * The request key a listener must register for to receive the confirm result.
         */
        const val KEY_SCRAP_POST_EDIT = "key_scarp_post_edit_key"
        const val KEY_SCRAP_ID = "key_scrap_id"
        const val KEY_SCRAP_FOLDER_ID = "key_scrap_folder_id"
        const val KEY_SCRAP_FOLDER_NAME = "key_scrap_folder_name"
        const val KEY_SCRAP_FOLDERS = "key_scrap_folders"

        const val KEY_RESULT_SCRAP_ID = "key_result_scrap_id"
        const val KEY_RESULT_SCRAPPED_FOLDER = "key_result_scrapped_folder"
        const val KEY_RESULT_SCRAP_FOLDER_ID = "key_result_scrap_folder_id"
    }
}
