/*
 * Lists the folders of one archive type from Realm and lets the adapter rename or delete them. The
 * activity holds one Realm instance from onCreate until onDestroy. Each change runs through write,
 * which wraps it in a transaction and then calls refresh to hand the folder list to the adapter
 * and show or hide the empty text. Renaming goes through FolderModifyDialog, whose fragment result
 * brings the folder key and the new name back to the listener set in onCreate.
 */
package com.zenderia.app.archive.folder

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgressListBinding2
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import com.zenderia.app.scrap.dialog.FolderModifyDialog
import io.realm.Realm

/**
 * The archive folders of one archive type. In the manage mode the archive sheet opens, each folder
 * is renamed, deleted and dragged into order; otherwise each shows how many entries it holds.
 */
class ArchiveFolderActivity : BaseActivity() {
    private var binding: ProgressListBinding2? = null
    private var realm: Realm? = null
    private var adapter: FolderAdapter? = null
    private var type = ArchiveType.POST.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ProgressListBinding2.inflate(layoutInflater).also { binding = it }
        setContentView(b.root)
        setSupportActionBar(b.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Defaults to the post archive when the launching intent carries no type.
        type = intent.getIntExtra(EXTRA_ARCHIVE_TYPE, ArchiveType.POST.code)
        realm = Realm.getDefaultInstance()
        // Only the MODE_MANAGE string turns on manage mode; any other value gives the plain
        // listing.
        adapter = FolderAdapter(type, intent.getStringExtra(EXTRA_MODE) == MODE_MANAGE, ::showRenameDialog, ::deleteFolder)
        b.recyclerView.layoutManager = LinearLayoutManager(this)
        b.recyclerView.adapter = adapter
        supportFragmentManager.setFragmentResultListener(FolderModifyDialog.REQUEST_KEY, this) { _, result ->
            val key = result.getLong(FolderModifyDialog.RESULT_ID_KEY, -1L)
            val name = result.getString(FolderModifyDialog.RESULT_KEY)
            write { folders().firstOrNull { it.key == key }?.name = name }
        }
        refresh()
    }

    /**
     * Returns the child list of the first FolderQuery row with this type, and throws when no such
     * row exists.
     */
    private fun folders() = FolderQuery.queryFolders(realm!!, type).let {
        realm!!.where(FolderQuery::class.java).equalTo("type", type).findFirst()!!.childs
    }

    /**
     * Does nothing once onDestroy has cleared realm.
     */
    private fun refresh() {
        val realm = realm ?: return
        adapter?.setFolders(realm, folders())
        binding?.emptyText?.visibility = if (folders().isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun write(change: () -> Unit) {
        // Runs the change inside a Realm transaction so it can edit managed objects; with realm
        // null the change is skipped and refresh returns early.
        realm?.executeTransaction { change() }
        refresh()
    }

    private fun showRenameDialog(position: Int) {
        val folder = adapter?.getFolder(position) ?: return
        // The dialog receives every folder name plus the target's name and key, and the key comes
        // back in its result.
        FolderModifyDialog().apply {
            arguments = bundleOf(
                FolderModifyDialog.FOLDER_NAMES_ARG to ArrayList(folders().mapNotNull { it.name }),
                FolderModifyDialog.TARGET_NAME_ARG to folder.name,
                FolderModifyDialog.TARGET_ID_ARG to folder.key,
            )
        }.show(supportFragmentManager, FolderModifyDialog::class.java.name)
    }

    /** The folder goes; the entries it held stay in the archive without a folder. */
    private fun deleteFolder(position: Int) {
        // The key is read before the transaction so the folder is found again by key inside it,
        // not by adapter position.
        val key = adapter?.getFolder(position)?.key ?: return
        write {
            val list = folders()
            val folder = list.firstOrNull { it.key == key } ?: return@write
            // Removed from the parent list before deleteFromRealm, so the list never holds a
            // deleted object.
            list.remove(folder)
            folder.deleteFromRealm()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The adapter is released and realm closed before the binding goes; realm is set to null
        // so any late write or refresh skips.
        adapter?.release()
        realm?.close()
        realm = null
        binding = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_MODE = "com.zenderia.app.extra.FOLDER_MODE"
        const val EXTRA_ARCHIVE_TYPE = "com.zenderia.app.extra.ARCHIVE_TYPE"
        const val MODE_MANAGE = "folderManage"

        /**
         * Starts the screen with the mode and archive type as extras; pass MODE_MANAGE for manage
         * mode.
         */
        @JvmStatic
        fun open(activity: AppCompatActivity, mode: String, type: Int) {
            activity.startActivity(
                Intent(activity, ArchiveFolderActivity::class.java)
                    .putExtra(EXTRA_MODE, mode)
                    .putExtra(EXTRA_ARCHIVE_TYPE, type)
            )
        }
    }
}
