package com.zenderia.app.ad

/**
 * The ad sources an ad slot's config can name; the config spells them in any case, e.g. "admob".
 */
enum class AdType {
    DC,
    ADMOB,
    ADMOB_NATIVE,
    ADMOB_MAIN_SMALL_NATIVE,
    ADFIT,
    ADFIT_MAIN_SMALL_NATIVE,
    ADPIE_BANNER,
    ADPIE_NATIVE,
    ADPIE_MAIN_SMALL_NATIVE,
    ADMIXER,
    ADMIXER_MAIN_SMALL_NATIVE,
    CAULY_BANNER,
    NAVER,
    NAVER_FALLBACK;

    companion object {
        /** Null for a name no source has. */
        @JvmStatic
        fun of(name: String?): AdType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
