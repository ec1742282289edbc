package com.zenderia.app.settings.image

import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi

/**
 * The image a writer set to go at the end of their posts: one per gallery key, and a default for
 * the galleries without their own. A custom entry names its image and tags; a plain one means no
 * image for that gallery.
 */
class ImageSettings(
    val images: Map<String, AutoImageData> = emptyMap(),
    val defaultData: AutoImageData? = null,
) {
    companion object {
        private const val KEY = "auto_image_settings"

        /** Reads the settings and hands them to [callback] as Loaded, or Failed when unreadable. */
        @JvmStatic
        fun load(callback: (ImageSettingsEvent) -> Unit) {
            val event = try {
                ImageSettingsEvent.Loaded(
                    GalleryApi.fromJson(AppSettings.prefs.getString(KEY, null), ImageSettings::class.java) ?: ImageSettings()
                )
            } catch (e: RuntimeException) {
                ImageSettingsEvent.Failed(e)
            }
            callback(event)
        }

        @JvmStatic
        fun save(settings: ImageSettings) {
            AppSettings.prefs.edit().putString(KEY, GalleryApi.toJson(settings)).apply()
        }
    }
}

/**
 * An image put at the end of a post: its name, the tags shown with it, and its address; with
 * random on, each post takes one of [randomImages] instead. [addedImages] are the device images
 * added on the default image screen, listed there after the server's.
 */
data class AutoImageData(
    val isCustom: Boolean = false,
    val name: String = "",
    val tags: List<String> = emptyList(),
    val imageUrl: String? = null,
    val randomImages: List<String> = emptyList(),
    val addedImages: List<String> = emptyList(),
)

sealed class ImageSettingsEvent {
    class Loaded(val settings: ImageSettings) : ImageSettingsEvent()
    class Failed(val error: Throwable) : ImageSettingsEvent()
}
