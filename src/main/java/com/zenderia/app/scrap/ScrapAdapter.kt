package com.zenderia.app.scrap

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrapItemBinding
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.PostArchive
import com.zenderia.app.realm.ReplyKey
import com.zenderia.app.realm.helper.RealmDAO

/**
 * The archived posts of the scrap screen's current page. Checks are kept in [checkboxHelper] by
 * archive key; [setSelectAll] hears whether every row of the page is checked after a row changes.
 */
class ScrapAdapter(
    private val checkboxHelper: CheckboxHelper,
    private val setSelectAll: (Boolean) -> Unit
) : RecyclerView.Adapter<ScrapViewHolder>() {

    private var posts: List<PostArchive> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<PostArchive>) {
        posts = list
        notifyDataSetChanged()
    }

    fun setSelectAll(checked: Boolean) {
        posts.forEach { checkboxHelper.setChecked(it.readArchiveKey(), checked) }
    }

    fun setItemChecked(position: Int, checked: Boolean) {
        val post = posts.getOrNull(position) ?: return
        checkboxHelper.setChecked(post.readArchiveKey(), checked)
        notifyItemChanged(position)
        setSelectAll.invoke(posts.all { checkboxHelper.isChecked(it.readArchiveKey()) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrapViewHolder =
        ScrapViewHolder(ScrapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), checkboxHelper)

    /** Scrapped is read at each bind: RealmDAO.updateArchives records a scrap under the post and the user. */
    override fun onBindViewHolder(holder: ScrapViewHolder, position: Int) {
        val post = posts[position]
        val userId = LoginAccount.currentUserId()
        val galleryId = post.readGalleryId()
        val scrapped = userId != null && galleryId != null &&
            RealmDAO.findExistingKeys(setOf(ReplyKey.makeKey(galleryId, post.readSize().toString(), userId))).isNotEmpty()
        holder.bind(ScrapItem(post, scrapped))
    }

    override fun getItemCount(): Int = posts.size
}
