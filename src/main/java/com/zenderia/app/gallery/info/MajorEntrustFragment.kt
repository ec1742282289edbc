/*
 * A Fragment where the user types a user ID to hand over the major role of the gallery whose ID
 * comes from the fragment arguments. Typing updates a live character count. The done menu action
 * runs submitEntrust, which asks for confirmation, calls GalleryApi.entrust and shows a progress
 * bar while the request runs. Success notifies the attached context through its listener; failure
 * shows an error dialog. When the view is destroyed, the request subscription and the progress job
 * are cancelled and the binding is cleared.
 */
package com.zenderia.app.gallery.info

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import binding.EditorBinding
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.SubscriptionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Subscription

/**
 * 갤러리 관리자 위임을 수행하는 Fragment.
 *
 * 부모 Activity는 [MajorEntrustListener] 인터페이스를 구현해야 함.
 *
 * Activity Arguments를 통해 전달받는 값:
 * - com.zenderia.app.extra.GALLERY_ID
 */
class MajorEntrustFragment : Fragment() {
    /**
     * 갤러리 관리자 위임이 완료된 시점.
     */
    interface MajorEntrustListener {
        fun onEntrustCompleted()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and every later `!!` relies on that
     * window.
     */
    private var binding: EditorBinding? = null
    /**
     * Holds either the confirm-then-request chain or, after a failure, the error dialog.
     * submitEntrust does nothing unless SubscriptionUtils.allDisposed accepts it, so only one
     * submission runs at a time.
     */
    private var requestSubscription: Subscription? = null
    private var listener: MajorEntrustListener? = null
    private var galleryId: String? = null
    /**
     * The latest visibility update. Each setProgressVisible call cancels the previous one, so an
     * older show cannot land after a newer hide.
     */
    private var progressJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EditorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with the content shown and the progress bar hidden, and sets the count for any
        // text already in the field.
        setProgressVisible(false)
        updateCount()
        binding!!.majorEntrustInputValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                updateCount()
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        initMenu()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context without the listener fails at attach time, so listener is set for the whole
        // attached period.
        if (context is MajorEntrustListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.galleryId = arguments?.getString("com.zenderia.app.extra.GALLERY_ID")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is nulled stops dialog or request callbacks from touching
        // views that no longer exist.
        requestSubscription?.unsubscribe()
        requestSubscription = null
        progressJob?.cancel()
        progressJob = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * 메뉴를 구성함.
     */
    private fun initMenu() {
        val hostActivity = this.activity as? MenuHost ?: return

        // Tying the provider to viewLifecycleOwner removes it with the view, so a re-created view
        // does not add a second done item.
        hostActivity.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_done, menu)

                val menuItem = menu.findItem(R.id.action_done) ?: return
                val actionView = menuItem.actionView ?: return

                // Clicks on the custom action view's button do not go through the menu system, so
                // they are forwarded to onMenuItemSelected by hand.
                actionView.findViewById<Button>(R.id.view_done)?.launchOnClick {
                    onMenuItemSelected(menuItem)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_done -> {
                        submitEntrust()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

    /**
     * 입력받은 정보를 기반으로 관리자 위임 수행함.
     */
    private fun submitEntrust() {
        val hostActivity = this.activity as? AppCompatActivity ?: return

        if (!SubscriptionUtils.allDisposed(requestSubscription)) {
            return
        }

        // Without a gallery ID argument, a submission does nothing.
        val galleryId = this.galleryId ?: return

        // Trimming makes input of only spaces count as empty, so it gets the toast instead of a
        // request.
        val text = binding!!.majorEntrustInputValue.text?.toString()?.trim()

        if (text.isNullOrEmpty()) {
            ToastUtils.showToast(context, R.string.toast_no_user_id)
        } else {
            KeyboardUtil.hideKeyboard(this)

            val confirmDialog = DialogFactory.create(hostActivity)
                .content { it.message(R.string.dialog_message_entrust_major) }
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()

            // Only true emissions from the dialog reach the entrust call. Because doOnSubscribe
            // sits on the inner request, progress appears only after confirmation, not while the
            // dialog is open.
            requestSubscription = confirmDialog
                .filter { it }
                .flatMap {
                    GalleryApi.entrust(galleryId, text)
                        .doOnSubscribe {
                            setProgressVisible(true)
                        }
                }
                .subscribe({
                    setProgressVisible(false)
                    listener?.onEntrustCompleted()
                }, {
                    setProgressVisible(false)
                    // The error dialog's subscription replaces the finished request, so
                    // onDestroyView disposes it too.
                    requestSubscription = DialogFactory.create(hostActivity)
                        .showError(it)
                })
        }
    }

    /**
     * 현재 진행 상태를 설정함.
     */
    private fun setProgressVisible(visible: Boolean) {
        progressJob?.cancel()
        // Running in the view lifecycle scope drops updates after the view is destroyed instead of
        // dereferencing a null binding.
        progressJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            if (visible) {
                binding!!.contentLayout.visibility = View.INVISIBLE
                binding!!.progressBar.visibility = View.VISIBLE
            } else {
                binding!!.contentLayout.visibility = View.VISIBLE
                binding!!.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * 입력된 글자수를 갱신함.
     */
    private fun updateCount() {
        val count = binding!!.majorEntrustInputValue.text?.length ?: 0
        // Counts the untrimmed text against a fixed maximum of 500; for example, 12 typed
        // characters format with 12 and 500.
        val message = getString(R.string.paragraphs_with_max, count, 500)
        binding!!.subtitleView.text = message
    }
}
