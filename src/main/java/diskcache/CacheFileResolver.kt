package diskcache

import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.core.ImagePipelineFactory
import java.io.File

object CacheFileResolver {
    /** The file Fresco's main disk cache keeps for [key], or null when it keeps none. */
    @JvmStatic
    fun getCachedFile(key: CacheKey): File? =
        (ImagePipelineFactory.getInstance().diskCachesStoreSupplier.get().mainFileCache.getResource(key) as? FileBinaryResource)?.file
}
