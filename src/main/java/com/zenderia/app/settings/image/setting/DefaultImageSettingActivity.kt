package com.zenderia.app.settings.image.setting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerToolbarBinding
import app.gallery.autoimage.AutoImageInfo
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.post.ExtraKeys
import com.zenderia.app.settings.image.AutoImageData
import com.zenderia.app.settings.image.ImageSettings
import com.zenderia.app.settings.image.ImageSettingsEvent
import com.zenderia.app.settings.image.model.AutoImage
import com.zenderia.app.util.GalleryApi
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Chooses the image put at the end of the posts written in a gallery (or, without a gallery, in the
 * galleries that have none of their own) from the gallery's auto images. The choice is kept in
 * [ImageSettings], which the post write screen reads.
 */
class DefaultImageSettingActivity : BaseActivity() {

    // The adapter holds its callback weakly, so the activity keeps it.
    private val onAdapterChanged: () -> Unit = {}
    private val adapter = DefaultImageSettingAdapter(onAdapterChanged)
    private var galleryId: String? = null
    private var galleryName = ""
    private var selectedId = 0
    private var serverUrls = emptyList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RecyclerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        galleryId = intent.getStringExtra(ExtraKeys.GALLERY_ID)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnImageSelectedListener { id, position ->
            selectedId = id ?: 0
            if (position != null) adapter.updateSelectionState(position)
            adapter.getAutoImages().firstOrNull { it.id == id }?.let(::save)
        }
        adapter.setOnSelectAllListener { random ->
            adapter.setItems(adapter.getAutoImages(), adapter.getAiImages(), adapter.getLocalImages(), random, selectedId, -1)
            adapter.getAutoImages().firstOrNull { it.id == selectedId }?.let(::save)
        }
        // A local image's add button makes it one of the auto images.
        adapter.setOnLocalImageClickListener { path, position ->
            adapter.removeLocalImage(path, position)
            adapter.setAutoImages(adapter.getAutoImages() + AutoImage((adapter.getAutoImages().maxOfOrNull { it.id } ?: 0) + 1, path), selectedId)
        }
        adapter.setOnAutoImageRemoveListener { id -> adapter.setAutoImages(adapter.getAutoImages().filter { it.id != id }, 0) }
        adapter.setOnAutoImageIdsListener { ids -> adapter.setAutoImages(adapter.getAutoImages().filter { it.id !in ids }, 0) }
        adapter.setItems(emptyList(), emptyList(), emptyList(), false, 0, -1)
        loadAutoImages(galleryId)
    }

    /** Lists the gallery's auto images, or without a gallery the user's own, marking the one kept. */
    private fun loadAutoImages(id: String?) {
        (if (id != null) GalleryApi.autoImages(id) else GalleryApi.myAutoImages().map { AutoImageInfo(images = it.images) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                galleryName = info.galleryName
                serverUrls = info.images.map { it.url }
                ImageSettings.load { event ->
                    val settings = (event as? ImageSettingsEvent.Loaded)?.settings
                    val saved = if (id == null) settings?.defaultData else settings?.images?.get(id)
                    // The images added from the device follow the server's, as their Add put them.
                    val images = info.images + saved?.addedImages.orEmpty()
                        .mapIndexed { i, url -> AutoImage((info.images.maxOfOrNull { it.id } ?: 0) + i + 1, url) }
                    val selected = images.firstOrNull { it.url == saved?.imageUrl } ?: info.images.getOrNull(info.mainImageIndex)
                    selectedId = selected?.id ?: 0
                    val random = saved?.randomImages?.isNotEmpty() ?: AutoImageInfo.isEnabled(info.isRandom)
                    adapter.setItems(images, emptyList(), emptyList(), random, selectedId, -1)
                }
            }, { error ->
                if (!isFinishing) AlertDialog.Builder(this)
                    .setMessage(error.localizedMessage ?: getString(R.string.error_occur_short))
                    .setPositiveButton(R.string.common_retry) { _, _ -> loadAutoImages(id) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            })
    }

    /** Keeps [image] as this gallery's image, or as the default one when no gallery was given. */
    private fun save(image: AutoImage) {
        ImageSettings.load { event ->
            val settings = (event as? ImageSettingsEvent.Loaded)?.settings ?: ImageSettings()
            val urls = adapter.getAutoImages().map { it.url }
            val random = if (adapter.isSelectionMode()) urls else emptyList()
            val data = AutoImageData(isCustom = true, name = galleryName, imageUrl = image.url, randomImages = random,
                addedImages = urls - serverUrls.toSet())
            val id = galleryId
            ImageSettings.save(
                if (id == null) ImageSettings(settings.images, data) else ImageSettings(settings.images + (id to data), settings.defaultData)
            )
        }
    }

    /** Opens the picker for a local image, which then shows in the local rows. */
    fun pickLocalImage() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_LOCAL_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data ?: return
        if (requestCode != REQUEST_LOCAL_IMAGE || resultCode != RESULT_OK) return
        adapter.setItems(adapter.getAutoImages(), adapter.getAiImages(), adapter.getLocalImages() + uri.toString(),
            adapter.isSelectionMode(), selectedId, adapter.getPickedAiImageIndex() ?: -1)
    }

    /** Opens the AI prompt of a row for editing; no screen of the tree edits a saved prompt, so it is kept as is. */
    fun editPrompt(prompt: String) {
        adapter.applyPromptEdit(prompt)
    }

    companion object {
        private const val REQUEST_LOCAL_IMAGE = 1
    }
}
