package com.zenderia.app.main.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.main.MainContents
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.type.GalleryType
import datastate.DataState

/**
 * The home list. [Type.FULL] shows the galleries by grade, then the best posts; on a tablet
 * [Type.PRIMARY] holds the best posts and [Type.SECONDARY] the galleries.
 */
class MainAdapter(
    private val requestManager: ImageLoader?,
    private val type: Type,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class Type { FULL, PRIMARY, SECONDARY }

    /**
     * One row: a section [HEADER] (whose [mode] grade the show-all button opens), a [GALLERY], a best
     * [POST], or the [EMPTY] row of a section with nothing in it.
     */
    class Item(
        val viewType: Int,
        val title: String = "",
        val gallery: GalleryInfo? = null,
        val post: MainContents.Post? = null,
        val mode: GalleryType? = null,
        private val state: Int = DataState.CONTENT,
    ) {
        fun state(): Int = state
    }

    private val handler = Handler(Looper.getMainLooper())
    private var items: List<Item> = emptyList()
    private var pending: List<Item>? = null
    private var paused = false

    /** May be called off the main thread; the rows change on the main thread, and not while paused. */
    fun submit(data: MainContents.Data) {
        val next = buildItems(data)
        handler.post {
            if (paused) pending = next else show(next)
        }
    }

    private fun show(next: List<Item>) {
        items = next
        pending = null
        notifyDataSetChanged()
    }

    private fun buildItems(data: MainContents.Data): List<Item> {
        val rows = ArrayList<Item>()
        if (type != Type.PRIMARY) {
            for (grade in GalleryType.entries) {
                val galleries = data.galleriesOf(grade)
                if (galleries.isEmpty()) continue
                rows.add(Item(HEADER, mode = grade))
                galleries.take(MAX_GALLERIES).forEach { rows.add(Item(GALLERY, it.name ?: it.id, gallery = it)) }
            }
        }
        if (type != Type.SECONDARY) {
            rows.add(Item(HEADER))
            if (data.posts.isEmpty()) rows.add(Item(EMPTY))
            data.posts.forEach { rows.add(Item(POST, it.subject.orEmpty(), post = it)) }
        }
        return rows
    }

    fun itemAt(position: Int): Item = items[position]

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
        pending?.let { show(it) }
    }

    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            EMPTY -> StateViewHolder(inflater.inflate(R.layout.item_main_state, parent, false))
            else -> MainItemViewHolder(inflater.inflate(R.layout.item_main, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is StateViewHolder -> holder.bindState(item.state(), false)
            is MainItemViewHolder -> holder.bind(item)
        }
    }

    companion object {
        const val HEADER = 0
        const val GALLERY = 1
        const val POST = 2
        const val EMPTY = 3

        /** Galleries shown per grade; the section's show-all dialog lists them all. */
        const val MAX_GALLERIES = 5
    }
}
