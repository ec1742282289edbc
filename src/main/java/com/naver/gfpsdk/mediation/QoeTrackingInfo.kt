package com.naver.gfpsdk.mediation

data class QoeTrackingInfo(
    val host: String,
    val path:String,
    val timeTable: List<Int>,
    val serviceId: String,
    val ownerServiceId: String,
    val appId: String,
    val viewerInfo: String,
    val clientId: String,
    val cookieString: String = "",
    val entryPoint: String? = null,
    val stmsId: String? = null,
    val serviceCategoryCode: List<String>? = null
) {
    /**
     * Excluded from serialization and assigned after construction.
     */
    @Transient
    var creativeId: String? = null
    val hostString: String = if (!host.startsWith("http")) {
        "https://$host"
    } else {
        host
    }
}
