/*
 * Lists the cache kinds and exposes HASH_MAP as the static default.
 */
package app.cache

enum class CacheType {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        @JvmStatic
        val default = HASH_MAP
    }
}
