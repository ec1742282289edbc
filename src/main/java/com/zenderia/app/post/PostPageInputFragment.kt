/*
 * Provides the page-number tab of PostMoveDialogFragment. When the tab resumes, it focuses the
 * input field and shows the keyboard. On confirm it parses the text and passes a valid page to the
 * parent dialog's moveToPage, and otherwise it shows a toast.
 */
package com.zenderia.app.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.PostPageInputBinding
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ToastUtils

class PostPageInputFragment : Fragment() {

    private var _binding: PostPageInputBinding? = null
    private val binding: PostPageInputBinding
        get() = _binding!!

    private fun submitPage() {
        // This works only when the fragment is a child of PostMoveDialogFragment, and anywhere
        // else confirming does nothing.
        val dialog = parentFragment as? PostMoveDialogFragment ?: return
        KeyboardUtil.hideKeyboard(binding.pageInput)
        // toIntOrNull returns null for empty text, non-digits or values outside Int range, so
        // "12a" shows the toast, "0" is accepted and "-3" is rejected.
        val page = binding.pageInput.text.toString().toIntOrNull()
        if (page == null || page < 0) {
            ToastUtils.showToast(context, getString(2132082863))
            return
        }
        dialog.moveToPage(page)
    }

    private fun focusInput() {
        // The check avoids asking for focus and the keyboard again when the field already has
        // focus.
        if (!binding.pageInput.hasFocus()) {
            binding.pageInput.requestFocus()
            KeyboardUtil.showKeyboard(binding.pageInput)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PostPageInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting runs the focus step after the view's pending UI work, not during resume itself.
        binding.pageInput.post { focusInput() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.postPageConfirm.launchOnClick { submitPage() }
    }
}
