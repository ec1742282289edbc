/*
 * Shows the user's dccons in a five-column grid backed by one flat list. loadDccons fetches the
 * folders and packages, rebuilds the list on the main thread and tells the favourite listener. A
 * tap wraps the icon in a one-item Observable for the selection listener, and a long tap goes to
 * the long-select listener. The add and remove calls rewrite a folder's detail ids, then reload
 * and tell the close-detail listener.
 */
package com.zenderia.app.view.dccon

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.model.ReplyContent
import com.zenderia.app.read.DcconFavoriteFolder
import com.zenderia.app.read.FolderApi
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The dccon picker under the comment writer: a grid of the user's dccons (favourite folders
 * first, then the packages). A tap sends the icon as a comment, a long tap opens its detail panel,
 * where it can be put into or taken out of a favourite folder.
 */
class DcConPickerView(context: Context) : RecyclerView(context) {

    /**
     * Holds the folder icons first, in folder order, then each package's icons. Adapter positions
     * index straight into it, so it only changes together with a notifyDataSetChanged.
     */
    private val icons = mutableListOf<DcConIcon>()
    private var folders: List<DcconFavoriteFolder> = emptyList()
    private var onSelected: ((Observable<Pair<ReplyContent, ReplyContent?>>) -> Unit)? = null
    private var onLongSelected: ((DcConIcon) -> Unit)? = null
    private var onFavoriteChanged: ((List<DcconFavoriteFolder>) -> Unit)? = null
    private var onCloseDetail: (() -> Unit)? = null
    private var iconOnDetail: DcConIcon? = null
    private var scope: CoroutineScope? = null
    /**
     * The running load, unsubscribed before a new one starts and when the view leaves the window.
     */
    private var subscription: Subscription? = null

    init {
        layoutManager = GridLayoutManager(context, 5)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = icons.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Each cell is 56 dp tall, and its width comes from the grid column.
                val size = ViewUtils.dpToPx(56)
                val view = ImageView(parent.context)
                view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, size)
                return object : ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val icon = icons[position]
                val view = holder.itemView as ImageView
                view.contentDescription = icon.title
                ImageLoader.load(view, icon.imageUrl).start()
                // Listeners are set again on every bind because cells are recycled for other
                // icons.
                view.setOnClickListener { select(icon) }
                view.setOnLongClickListener { onLongSelected?.invoke(icon); true }
            }
        }
    }

    /** Reads the user's favourite folders and packages again. */
    fun loadDccons() {
        subscription?.unsubscribe()
        // Results are handled on the main thread because they change the list and the adapter.
        subscription = FolderApi.loadDccons().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({ data ->
            folders = data.favoriteData.folders
            icons.clear()
            folders.forEach { icons.addAll(it.list) }
            data.dcconList.iconList.forEach { icons.addAll(it) }
            adapter?.notifyDataSetChanged()
            // The listener gets the same folder list that getFavoriteFolders returns from then on.
            onFavoriteChanged?.invoke(folders)
        }, { })
    }

    fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

    private fun select(icon: DcConIcon) {
        // The second value of the pair is always null here.
        onSelected?.invoke(Observable.just(ReplyContent(icon.packageIndex, icon.detailIndex, icon.imageUrl) to null))
    }

    fun setOnSelectedListener(listener: ((Observable<Pair<ReplyContent, ReplyContent?>>) -> Unit)?) {
        onSelected = listener
    }

    fun setOnLongSelectedListener(listener: ((DcConIcon) -> Unit)?) {
        onLongSelected = listener
    }

    fun setOnFavoriteChangedListener(listener: ((List<DcconFavoriteFolder>) -> Unit)?) {
        onFavoriteChanged = listener
    }

    fun setOnCloseDcconOnDetail(listener: (() -> Unit)?) {
        onCloseDetail = listener
    }

    /** The icon the detail panel shows, null when it is closed. */
    fun setDcconOnDetail(icon: DcConIcon?) {
        iconOnDetail = icon
    }

    fun getFavoriteFolders(): List<DcconFavoriteFolder> = folders

    fun addFavoriteDccon(name: String, icon: DcConIcon) = saveFolder(name) { it + icon.detailIndex }

    fun removeFavoriteDccon(name: String, icon: DcConIcon) = saveFolder(name) { it - icon.detailIndex }

    private fun saveFolder(name: String, change: (List<Int>) -> List<Int>) {
        // An unknown folder name does nothing: no request is sent and nothing is reloaded.
        val folder = folders.firstOrNull { it.info.name == name } ?: return
        // For example, a folder with details 3 and 7 plus icon 7 gives [3, 7, 7], which distinct
        // turns into [3, 7]. Removing 3 from [3, 7] leaves [7].
        val details = change(folder.list.map { it.detailIndex }).distinct()
        // The ids go out as an array of objects, e.g. [{"detail_idx": 3},{"detail_idx": 7}].
        FolderRepository.updateFavoriteFolder(name, name, details.joinToString(",", "[", "]") { "{\"detail_idx\": $it}" })
            .subscribe({
                // On success the grid is reloaded so that it shows the saved folder.
                loadDccons()
                onCloseDetail?.invoke()
            }, { post { ToastUtils.showToast(context, it.message) } })
    }

    override fun onDetachedFromWindow() {
        subscription?.unsubscribe()
        super.onDetachedFromWindow()
    }
}
