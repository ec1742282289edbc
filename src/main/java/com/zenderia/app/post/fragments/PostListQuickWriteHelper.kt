package com.zenderia.app.post.fragments

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.head.HeadAdapter
import com.zenderia.app.head.HeadHolder
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.GalleryInfo
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.KeyboardUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * The quick write bar under a gallery's list: a subject typed there is posted to the gallery as a
 * new post without the write screen. Its addon panel, which takes the keyboard's place while it
 * shows, picks the post's head and an image from the album, uploaded as soon as it is picked.
 */
class PostListQuickWriteHelper(private val fragment: PostListFragment, private val bar: View) {

    /** What the addon panel does when it shows, and for the head it shows picked. */
    interface AddonController {
        fun onShow()
        fun onItemClick(holder: HeadHolder, position: Int)
    }

    private val input: EditText = bar.findViewById(R.id.quick_write_input)
    private val addon: View = bar.findViewById(R.id.quick_write_addon)
    private val heads: RecyclerView = bar.findViewById(R.id.quick_write_heads)
    private val addonButton: View = bar.findViewById(R.id.quick_write_addon_button)
    private val imageButton: View = bar.findViewById(R.id.quick_write_image)
    private val preview: ImageView = bar.findViewById(R.id.quick_write_image_preview)
    private val sendButton: View = bar.findViewById(R.id.quick_write_send)
    private var sending: Subscription? = null
    private var imageUrl: String? = null
    private var uploading = false

    var addonController: AddonController? = object : AddonController {
        override fun onShow() = KeyboardUtil.hideKeyboard(input)

        override fun onItemClick(holder: HeadHolder, position: Int) = heads.scrollToPosition(position)
    }

    init {
        heads.layoutManager = LinearLayoutManager(bar.context, LinearLayoutManager.HORIZONTAL, false)
        addonButton.setOnClickListener {
            if (isAddonShown()) {
                addon.visibility = View.GONE
                KeyboardUtil.showKeyboard(input)
            } else {
                launch { ShowAddonViewCoroutine(this)() }
            }
        }
        input.setOnFocusChangeListener { _, focused -> if (focused) launch { DelayInputExpandCoroutine(this)() } }
        imageButton.setOnClickListener { fragment.openQuickWriteAlbum() }
        sendButton.setOnClickListener { send() }
    }

    private fun launch(block: suspend () -> Unit) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { block() }
    }

    fun isAddonShown(): Boolean = addon.visibility == View.VISIBLE

    fun inputView(): View = input

    fun addonView(): View = addon

    fun recycler(): RecyclerView = heads

    /** The picked head's place in the addon's list; -1 with none. */
    fun addonPosition(): Int = (heads.adapter as? HeadAdapter)?.selectedIndex ?: -1

    /** Typing in the bar ends while the addon shows. */
    fun hideAddonEdit() {
        input.clearFocus()
    }

    /** The addon lists the gallery's heads. */
    fun prepareAddon() {
        if (heads.adapter != null) return
        val info = fragment.galleryInfo ?: return
        heads.adapter = HeadAdapter(true, GalleryInfo.canManage(info, LoginAccount.findCurrent(null)), info.postHeads.orEmpty())
    }

    /** Fits the bar to the gallery as loaded: the addon button shows only for a gallery with heads. */
    fun updateQuickWrite() {
        addonButton.visibility = if (fragment.galleryInfo?.postHeads.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun layout(): View = bar

    /** An image was picked from the album: it is uploaded, and shows in the bar once it is up. */
    fun onImagePicked(path: String, size: Long) {
        setUploading(true)
        val context = bar.context
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ImageSelectedCoroutine(context, path, File(path).name, size, this@PostListQuickWriteHelper)()
            withContext(Dispatchers.Main) { if (uploading) setUploading(false) }
        }
    }

    fun setImageUrl(url: String?) {
        imageUrl = url
    }

    /** No other image is picked and nothing is posted while an image uploads. */
    fun setUploading(uploading: Boolean) {
        this.uploading = uploading
        imageButton.isEnabled = !uploading
        sendButton.isEnabled = !uploading
    }

    /** Shows the uploaded image in the bar (none without one). */
    fun refreshImages() {
        val url = imageUrl
        preview.visibility = if (url == null) View.GONE else View.VISIBLE
        if (url != null) ImageLoader.load(preview, url).start()
    }

    /** Posts the typed subject (with the picked head and image) to the gallery; the list takes the result. */
    fun send() {
        val subject = input.text?.toString()?.trim().orEmpty()
        if (subject.isEmpty() || sending != null) return
        val draft = WriteDraft().apply {
            setGalleryName(fragment.galleryId)
            setTitle(subject)
            setBody(subject)
            setHead((heads.adapter as? HeadAdapter)?.getSelectedHead()?.takeUnless { it.isDefault })
            setImagePaths(imageUrl?.let { arrayOf(it) })
        }
        sending = GalleryApi.postWrite(LoginAccount.currentUserId(), null, draft, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                sending = null
                input.text?.clear()
                setImageUrl(null)
                refreshImages()
                launch { HideAddonViewCoroutine(input, this)() }
                fragment.onResultOfQuickWrite(fragment.galleryId, response.cause?.toIntOrNull() ?: 0)
            }, { error ->
                sending = null
                DialogFactory.create(bar.context).showError(error)
            })
    }

    fun release() {
        sending?.unsubscribe()
    }
}
