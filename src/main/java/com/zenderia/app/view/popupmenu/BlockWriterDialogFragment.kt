/*
 * Offers the writer's non-empty name, IP and id as choices. The picked value is added once to the
 * matching rule list of the gallery's Block record inside one Realm transaction. The block is then
 * switched on, and a toast names the value.
 */
package com.zenderia.app.view.popupmenu

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenderia.app.R
import com.zenderia.app.model.BlockWriterInfo
import com.zenderia.app.realm.Block
import com.zenderia.app.util.ToastUtils
import io.realm.Realm

/**
 * Blocks a post's writer in its gallery: the user picks the nickname, the IP prefix or the id,
 * which goes into the gallery's block rules.
 */
class BlockWriterDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val info = requireArguments().getSerializable(EXTRA_BLOCK_WRITER_INFO) as BlockWriterInfo
        // Empty values are dropped before the array is built, so the picked index indexes this
        // same filtered list.
        val choices = listOf(info.name, info.ip, info.userId).filter { it.isNotEmpty() }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.post_menu_block_writer)
            .setItems(choices.toTypedArray()) { _, which -> block(info, choices[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun block(info: BlockWriterInfo, value: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // When no record comes back, the transaction ends with nothing written.
                val block = Block.findOrCreate(it, info.galleryId) ?: return@executeTransaction
                // The list is chosen by comparing the value with the id first, then with the IP. A
                // name equal to the id therefore lands among the ids.
                val rules = when (value) {
                    info.userId -> block.userIds
                    info.ip -> block.ipPrefixes
                    else -> block.nicknames
                }
                // A value already in the list is not added again.
                if (!rules.contains(value)) rules.add(value)
                block.isEnabled = true
            }
        }
        ToastUtils.showToast(context, getString(R.string.post_block_writer_added, value))
    }

    companion object {
        const val EXTRA_BLOCK_WRITER_INFO = "com.zenderia.app.view.popupmenu.BlockWriterDialogFragment.EXTRA_BLOCK_WRITER_INFO"
    }
}
