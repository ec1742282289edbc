/*
 * Shows a caution dialog with a detail message, a list of tappable hyperlink rows and a
 * confirm/deny button pair tied to one optional link. onViewCreated copies the arguments into
 * fields and then bindViews wires the views from those fields, so the fields must be filled first.
 * Each hyperlink row opens its own link, while the count button opens the main link and then
 * dismisses. onStart sizes the window and clears its background.
 */
package com.zenderia.app.read

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.HyperLinkItemBinding
import app.binding.ScrollListBinding
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.model.HyperLink
import com.zenderia.app.span.ManagerSpanFactory
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.view.tool.NonPredictiveLayoutManager

class CautionDialog : DialogFragment() {
    /**
     * Filled by readArguments and handed by reference to the adapter, which reads it directly
     * rather than holding a copy.
     */
    private val hyperLinks = mutableListOf<HyperLink>()
    /**
     * Non-null only between onCreateView and onDestroyView; bindViews returns early when it is
     * null.
     */
    private var binding: ScrollListBinding? = null
    private var detailMessage = ""
    private var link = ""

    private class HyperLinkViewHolder(
        private val binding: HyperLinkItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on every bind because holders are reused for other rows.
         */
        fun bind(hyperLink: HyperLink) {
            binding.name.setOnClickListener {
                openLink(binding.root.context, hyperLink.linkText)
            }
            binding.name.text = ManagerSpanFactory.create(hyperLink.descriptionText)
        }

        private fun openLink(context: Context, link: String?) {
            // A row with a null or empty linkText still shows its text, but a tap does nothing.
            if (link.isNullOrEmpty()) {
                return
            }

            // Navigation needs an AppCompatActivity; if the context does not resolve to one, the
            // tap is ignored.
            val activity = Tool.unwrapContext(context) as? AppCompatActivity ?: return
            ActivityNavigator.openUrl(activity, link)
        }
    }

    private class HyperLinkAdapter(
        private val items: List<HyperLink>
    ) : RecyclerView.Adapter<HyperLinkViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HyperLinkViewHolder {
            val binding = HyperLinkItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HyperLinkViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HyperLinkViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    private fun computeDialogWidth(): Int {
        // Caps the width at 370 dp. For example, smallestScreenWidthDp 320 gives 320 dp, 600 gives
        // 370 dp, and no dialog yet gives 370 dp.
        val smallestWidth = dialog?.context?.resources?.configuration?.smallestScreenWidthDp
            ?: 370
        val dialogWidthDp = minOf(smallestWidth, 370)
        return ViewUtils.dpToPx(dialogWidthDp)
    }

    private fun readArguments() {
        val arguments = arguments ?: return
        // Missing strings become empty, and an empty link hides the deny button and makes the
        // count button only dismiss.
        detailMessage = arguments.getString(DETAIL_MESSAGE_KEY).orEmpty()
        link = arguments.getString(LINK_KEY).orEmpty()
        // If the list is absent, hyperLinks is left as it is and the list shows no rows.
        BundleCompat.getParcelableArrayList(arguments, HYPER_LINK_KEY, HyperLink::class.java)
            ?.let(hyperLinks::addAll)
    }

    private fun bindViews() {
        val binding = binding ?: return
        binding.cautionDeny.visibility = if (link.isNotEmpty()) View.VISIBLE else View.GONE
        binding.cautionDeny.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.count.setOnClickListener {
            // If a link is set but no AppCompatActivity is found, the listener returns before
            // dismissing, so the dialog stays open.
            if (link.isNotEmpty()) {
                val activity = Tool.unwrapContext(context) as? AppCompatActivity ?: return@setOnClickListener
                ActivityNavigator.openUrl(activity, link)
            }
            dismissAllowingStateLoss()
        }
        binding.date.text = detailMessage

        val listView = binding.list
        listView.layoutManager = NonPredictiveLayoutManager()
        listView.adapter = HyperLinkAdapter(hyperLinks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ScrollListBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart, when the dialog and its window exist, so the fixed width overrides
            // the default dialog width.
            setLayout(computeDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindViews, which reads detailMessage, link and hyperLinks.
        readArguments()
        bindViews()
    }

    companion object {
        /**
         * Argument keys that callers use to fill the fragment's Bundle.
         */
        const val DETAIL_MESSAGE_KEY = "KEY_DETAIL_MESSAGE"
        const val LINK_KEY = "KEY_LINK"
        const val HYPER_LINK_KEY = "KEY_HYPER_LINK"
    }
}
