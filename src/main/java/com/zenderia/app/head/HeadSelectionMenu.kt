/*
 * Binds a TextView label to a choice among post heads picked from a dialog list. Construction
 * picks the initial head from the enabled ones and writes its title, passed through the optional
 * LabelFormatter, into the label. Clicking the label opens the dialog, and a picked entry goes
 * through updateLabel, which asks the optional SelectionGuard before changing selectedIndex and
 * the label text. Context, label, formatter and guard are all held weakly. If the context or label
 * is collected, the dialog or label update is skipped; a collected formatter falls back to the raw
 * title, and a collected guard allows every change.
 */
package com.zenderia.app.head

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.R
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.response.PostHead
import com.zenderia.app.util.ToastUtils
import java.lang.ref.WeakReference

class HeadSelectionMenu(
    context: Context,
    view: TextView?,
    private val normalEnabled: Boolean,
    private val specialEnabled: Boolean,
    private val items: List<PostHead>,
    head: PostHead? = null,
    adapter: LabelFormatter? = null
) {

    private val adapterRef = WeakReference(adapter)
    private val contextRef = WeakReference(context)
    private val labelRef = WeakReference(view)
    /**
     * Held weakly, so the caller must keep its own reference to the guard, or later changes go
     * through unchecked.
     */
    private var selectionListener: WeakReference<SelectionGuard>? = null

    /**
     * An index into items, not into the dialog list; -1 means nothing is selected. It is declared
     * above the init block, so it is already -1 when init assigns it.
     */
    private var selectedIndex: Int = -1

    interface SelectionGuard {
        fun canChange(
            previous: PostHead?,
            next: PostHead?
        ): Boolean
    }

    interface LabelFormatter {
        fun format(text: CharSequence?): CharSequence?
    }

    fun setSelectionListener(onSelection: SelectionGuard) {
        selectionListener = WeakReference(onSelection)
    }

    init {
        val enabledItems =
            items.withIndex()
                .filter(::isEnabledItem)
                .toList()

        view?.onClick {
            onLabelClicked()
        }

        if (view != null) {
            val initialText =
                if (enabledItems.isEmpty()) {
                    // With no enabled heads, the formatter is given null. The add-head string is
                    // used if there is no formatter or if it returns null, and selectedIndex stays
                    // -1.
                    adapter?.format(null) ?: context.getString(R.string.gallery_post_head_add)
                } else {
                    // The fallback order is: the requested head by code, then the default head,
                    // then the head with code 0, then the first enabled head.
                    val selected =
                        head?.let { current ->
                            enabledItems.firstOrNull { it.value.code == current.code }
                        } ?: enabledItems.firstOrNull { it.value.isDefault }
                        ?: enabledItems.firstOrNull { it.value.code == 0 }
                        ?: enabledItems.first()

                    selectedIndex = selected.index
                    adapter?.format(selected.value.title) ?: selected.value.title
                }

            view.text = initialText
        }
    }

    private fun isEnabledItem(entry: IndexedValue<PostHead>): Boolean {
        return isTypeEnabled(entry.value.type)
    }

    private fun isTypeEnabled(type: Int): Boolean =
        when (type) {
            1 -> normalEnabled
            9 -> specialEnabled
            else -> true
        }

    private fun checkTypeEnabled(type: Int): Boolean =
        when (type) {
            1 -> {
                if (!normalEnabled) {
                    contextRef.get()?.let { ToastUtils.showToast(it, R.string.gallery_post_no_normal_permission) }
                }
                normalEnabled
            }
            9 -> {
                if (!specialEnabled) {
                    contextRef.get()?.let { ToastUtils.showToast(it, R.string.gallery_post_no_special_permission) }
                }
                specialEnabled
            }
            else -> true
        }

    /**
     * Disabled types still appear in the dialog but are drawn at 0.4 alpha.
     */
    private fun updateLabelAlpha(view: TextView, type: Int) {
        view.alpha = if (isTypeEnabled(type)) 1f else 0.4f
    }

    private fun onLabelClicked() {
        showMenu()
    }

    /**
     * previous is null when nothing was selected. If the guard returns false, both the selection
     * and the label stay unchanged.
     */
    private fun updateLabel(index: Int) {
        val view = labelRef.get() ?: return
        if (index < 0) {
            return
        }

        val previous = selectedIndex.takeIf { it >= 0 }?.let { items[it] }
        val next = items[index]

        val canChange =
            selectionListener?.get()?.canChange(previous, next) ?: true

        if (canChange) {
            selectedIndex = index

            val labelText = next.title
            view.text = adapterRef.get()?.format(labelText) ?: labelText
        }
    }

    /**
     * Only heads with a title are listed, so dialog positions can differ from item indices, and
     * titled keeps the original index to map a choice back. Example: for items [A(no title), B, C]
     * the dialog lists B and C, and choosing dialog entry 1 selects items index 2. Nothing opens
     * if no head has a title. The cast requires the context to be an AppCompatActivity.
     */
    private fun showMenu() {
        val context = contextRef.get() ?: return
        val titled = items.withIndex().filter { it.value.title != null }
        val values =
            titled.mapNotNull { it.value.title }.takeIf { it.isNotEmpty() }
                ?: return

        DialogFactory.create(context as AppCompatActivity)
            .content { it.title(R.string.gallery_post_head_select_title) }
            .items(values.toTypedArray())
            .withItemStyle { view, index ->
                updateLabelAlpha(view, titled[index].value.type)
            }
            .withItemEnabled { index ->
                checkTypeEnabled(titled[index].value.type)
            }
            .choose()
            .subscribe { onMenuItemSelected(titled[it].index) }
    }

    private fun onMenuItemSelected(index: Int) {
        updateLabel(index)
    }

    /**
     * Sets the selection from outside by matching code. A null head or an unknown code gives -1,
     * and the label gets the formatter's output for null. The guard is asked only when checkGuard
     * is true, and type permissions are not checked on this path.
     */
    fun select(head: PostHead?, checkGuard: Boolean = false) {
        val index = head?.let { current -> items.indexOfFirst { it.code == current.code } } ?: -1
        val previous = selectedIndex.takeIf { it >= 0 }?.let { items[it] }
        val canChange = if (checkGuard) selectionListener?.get()?.canChange(previous, head) ?: true else true

        if (canChange) {
            selectedIndex = index

            val view = labelRef.get()
            if (view != null) {
                val labelText = head?.title
                view.text = adapterRef.get()?.format(labelText) ?: labelText
            }
        }
    }
}
