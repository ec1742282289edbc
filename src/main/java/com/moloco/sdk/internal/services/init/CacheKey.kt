package com.moloco.sdk.internal.services.init

internal data class CacheKey(val appKey: String) {
    val value: String get() = appKey
    // Key under which the cached init config is stored, tagged with the storage version
    val versionedKey: String get() = "${appKey}___$VERSION"
    val aliases: List<String> get() = emptyList()

    private companion object {
        // Changing this changes every versionedKey, e.g. appKey "abc" gives "abc___v1".
        const val VERSION = "v1"
    }
}
