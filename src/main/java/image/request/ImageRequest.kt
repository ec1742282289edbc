/*
 * Holds the resources, source and options of one Fresco Vito image load, along with an optional
 * pipeline request, a cache key and a mutable extras map exposed through HasExtraData. Request
 * identity rests on resources, source and options. isSameRequest repeats that check but can
 * compare options only as they affect the actual image.
 */
package image.request

import android.content.res.Resources
import com.facebook.cache.common.CacheKey
import com.facebook.fresco.middleware.HasExtraData
import com.facebook.fresco.vito.options.ImageOptions
import com.facebook.fresco.vito.source.ImageSource

class ImageRequest(
    @JvmField val resources: Resources,
    @JvmField val imageSource: ImageSource,
    @JvmField val imageOptions: ImageOptions,
    @JvmField val enabled: Boolean = false,
    @JvmField val imageRequest: com.facebook.imagepipeline.request.ImageRequest?,
    @JvmField val cacheKey: CacheKey?,
    @JvmField val extras: MutableMap<String, Any> = LinkedHashMap()
) : HasExtraData {
    /**
     * With equalsImageOption set, options are compared with equalsForActualImage, otherwise with equals.
     */
    fun isSameRequest(
        imageRequest: ImageRequest?,
        equalsImageOption: Boolean
    ): Boolean {
        if (this === imageRequest) {
            return true
        }

        if (imageRequest == null) {
            return false
        }

        // Resources are matched by reference, not by equals.
        if (resources !== imageRequest.resources) {
            return false
        }

        if (imageSource != imageRequest.imageSource) {
            return false
        }

        if (equalsImageOption && !imageOptions.equalsForActualImage(imageRequest.imageOptions)) {
            return false
        }

        if (!equalsImageOption && imageOptions != imageRequest.imageOptions) {
            return false
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // An exact class match is required, so a subclass instance never equals an ImageRequest.
        if (other == null || ImageRequest::class.java != other.javaClass) {
            return false
        }

        other as ImageRequest
        return resources === other.resources &&
                imageSource == other.imageSource &&
                imageOptions == other.imageOptions
    }

    // Only resources, source and options take part in equality
    override fun hashCode(): Int {
        return (resources.hashCode() * 31 + imageSource.hashCode()) * 31 + imageOptions.hashCode()
    }

    /**
     * Returns the live extras map, so later putExtra calls show through it.
     */
    override fun getExtras(): Map<String, Any> = extras

    override fun <E> getExtra(key: String): E? {
        // The cast is unchecked under erasure, so a wrong type surfaces as a ClassCastException
        // where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as E?
    }

    override fun <E> putExtra(
        key: String,
        value: E?
    ) {
        // Storing null removes the key, so absent and null read the same and getExtra with a
        // default falls back in both cases.
        if (value == null) {
            extras.remove(key)
        } else {
            extras[key] = value
        }
    }

    override fun <E> getExtra(
        key: String,
        defaultValue: E?
    ): E? {
        return getExtra<E>(key) ?: defaultValue
    }
    override fun putExtras(extras: Map<String, Any>) {
        for (entry in extras) {
            putExtra(entry.key, entry.value)
        }
    }
}
