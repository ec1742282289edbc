/*
 * Searches the user's dccons by a typed tag and shows the matches in up to three views, each
 * handed in by its own attach method and each optional. search cancels any running load, asks
 * FolderApi for the user's dccon folders, and fills found with the icons whose title contains the
 * tag. The preview adapter reads found directly, so a redraw after each change is all it needs.
 * cancel drops the pending load so its result no longer reaches the views.
 */
package com.zenderia.app.dccon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.read.FolderApi
import com.zenderia.app.util.ViewUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Searches the user's dccons by the tag typed after "#" (the tag is a part of the dccon's title)
 * and shows the matches in a row, with a progress while searching and a text when none match.
 */
class DcconPresenter(private val context: Context) {

    private var preview: RecyclerView? = null
    private var progress: View? = null
    private var empty: TextView? = null
    private var subscription: Subscription? = null
    /**
     * Shared by search, which refills it, and the preview adapter, which reads it; it is only
     * changed on the main thread, where results are observed.
     */
    private val found = mutableListOf<DcConIcon>()

    fun attachPreview(view: RecyclerView) {
        preview = view
        // Lays the matches out as one horizontal row.
        view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = found.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each cell is a bare ImageView, 56 dp square, with no separate holder fields.
                val size = ViewUtils.dpToPx(56)
                return object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(size, size)
                }) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ImageLoader.load(holder.itemView as ImageView, found[position].imageUrl).start()
            }
        }
    }

    fun attachProgress(view: View) {
        progress = view
    }

    fun attachEmpty(view: TextView) {
        empty = view
    }

    /**
     * A null or empty tag matches nothing, so the result is an empty row with the empty text
     * shown.
     */
    fun search(tag: String?) {
        // Stops the previous search first, so an older, slower result cannot overwrite this one.
        cancel()
        progress?.visibility = View.VISIBLE
        subscription = FolderApi.loadDccons().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({ data ->
            found.clear()
            // The match is case-sensitive and inside the title: tag "cat" matches "black cat" but
            // not "Cat". The folders' icon lists are flattened into one list first.
            data.dcconList.iconList.flatten().filterTo(found) { !tag.isNullOrEmpty() && it.title.orEmpty().contains(tag) }
            preview?.adapter?.notifyDataSetChanged()
            progress?.visibility = View.GONE
            empty?.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
        }, {
            // A failed load empties the row and shows the empty text, the same as no match.
            found.clear()
            preview?.adapter?.notifyDataSetChanged()
            progress?.visibility = View.GONE
            empty?.visibility = View.VISIBLE
        })
    }

    fun cancel() {
        // Unsubscribing stops the result callbacks, so the views keep whatever they showed last.
        subscription?.unsubscribe()
        subscription = null
    }
}
