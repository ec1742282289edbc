/*
 * Shows the post archive's folders as a horizontal strip of labels next to a text button, with the
 * picked row drawn bold in the primary colour. While the view is attached to a window it holds a
 * Realm and a live folder query. Each change of the query rebuilds every row after the first and
 * keeps the picked folder by its key, not by its position. A tap on a row goes through
 * scrollToPosition, which marks the row, scrolls to it and reports it to the listener set by
 * setOnFolderSelectListener. On detach the query listener is removed and the Realm closed, so the
 * rows stop following the data.
 */
package com.zenderia.app.archive.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.realm.ArchiveFolderChild
import com.zenderia.app.realm.FolderQuery
import com.zenderia.app.realm.helper.ArchiveHelper.ArchiveType
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ViewUtils
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * The post archive's folders in one row, "all" first, in the order of the archive folder sheet,
 * with a button that opens that sheet. [selectedFolderId] is the picked folder's key, null for all.
 */
class ArchiveFolderSelectView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RealmChangeListener<RealmResults<ArchiveFolderChild>> {

    private val list = RecyclerView(context)
    private val more = TextView(context)
    /** Key and name of each row; the "all" row has no key. */
    private var folders: List<Pair<Long?, String>> = listOf(null to context.getString(R.string.archive_all_folders))
    /**
     * Index into folders of the picked row; 0 is the "all" row.
     */
    private var selected = 0
    private var realm: Realm? = null
    private var results: RealmResults<ArchiveFolderChild>? = null
    /**
     * Receives the picked folder's key and name, or null and null for the "all" row.
     */
    private var folderSelectListener: ((Long?, String?) -> Unit)? = null

    val selectedFolderId: Long?
        get() = folders.getOrNull(selected)?.first

    init {
        orientation = HORIZONTAL
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = FolderAdapter()
        // A width of 0 with weight 1 gives the list all the width that the button at its end
        // leaves.
        addView(list, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        more.setText(R.string.archive_folder_select)
        more.setPadding(ViewUtils.dpToPx(12), ViewUtils.dpToPx(10), ViewUtils.dpToPx(12), ViewUtils.dpToPx(10))
        addView(more)
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        more.setOnClickListener { listener() }
    }

    fun setOnFolderSelectListener(listener: (Long?, String?) -> Unit) {
        folderSelectListener = listener
    }

    /** Picks the row at [position], as the sheet counts them, and shows it. */
    @SuppressLint("NotifyDataSetChanged")
    fun scrollToPosition(position: Int) {
        // Out-of-range positions are clamped. With "all" plus three folders, position 9 picks
        // index 3 and -1 picks 0. folders always keeps row 0, so the upper bound is never below 0.
        selected = position.coerceIn(0, folders.size - 1)
        list.adapter?.notifyDataSetChanged()
        list.scrollToPosition(selected)
        // A name is passed only together with a key, so picking "all" reports null for both even
        // though its label is shown.
        folders[selected].let { folderSelectListener?.invoke(it.first, it.first?.let { _ -> it.second }) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onChange(result: RealmResults<ArchiveFolderChild>) {
        // Read before the rows are replaced, because selectedFolderId looks the key up through
        // selected.
        val key = selectedFolderId
        // Row 0 is carried over from the old list, so the "all" label stays the one read at
        // construction; a folder with no name shows empty text.
        folders = listOf(folders[0]) + result.map { it.key to (it.name ?: "") }
        // A deleted folder leaves "all" picked.
        selected = folders.indexOfFirst { it.first == key }.coerceAtLeast(0)
        list.adapter?.notifyDataSetChanged()
        // The listener is told only when a picked folder has vanished, and then with nulls for
        // "all". A folder that stays, even at a new index, triggers no callback.
        if (key != null && selectedFolderId == null) folderSelectListener?.invoke(null, null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = Realm.getDefaultInstance()
        val found = FolderQuery.queryFolders(current, ArchiveType.POST.code).findAll()
        found.addChangeListener(this)
        // Called by hand so the rows reflect the current folders right away, not only after the
        // next change.
        onChange(found)
        // Kept for onDetachedFromWindow, which removes the listener and closes this instance.
        realm = current
        results = found
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed before the Realm is closed, since results of a closed Realm can
        // no longer be used.
        results?.removeChangeListener(this)
        results = null
        realm?.close()
        realm = null
    }

    private inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.setPadding(ViewUtils.dpToPx(12), ViewUtils.dpToPx(10), ViewUtils.dpToPx(12), ViewUtils.dpToPx(10))
            // A tap on a row without an adapter position (-1, for example while it is being
            // removed) is dropped.
            return object : RecyclerView.ViewHolder(text) {}.also { holder ->
                text.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let(::scrollToPosition) }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            // Worked out on each bind. The notifyDataSetChanged in scrollToPosition rebinds every
            // row, so the old pick turns back to normal.
            val isSelected = position == selected
            text.text = folders[position].second
            text.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            text.setTextColor(ThemeUtils.getColor(context, if (isSelected) R.attr.colorPrimary else android.R.attr.textColorPrimary))
        }

        override fun getItemCount(): Int = folders.size
    }
}
