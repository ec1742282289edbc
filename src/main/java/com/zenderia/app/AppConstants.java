/*
 * Collects the app's shared int, long, float and String settings as static final fields of a final
 * class that keeps no state. Each field is a constant expression, so the Java compiler copies its
 * value into every class that reads it. A changed value therefore only takes effect in code
 * recompiled against it.
 */
package com.zenderia.app;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {

    public static final int REQUEST_TIMEOUT_MS = 4000;
    public static final int MAX_RETRY          = 5;
    public static final int RETRY_DELAY_S      = 15;
    public static final int MIN_RETRY_COUNT    = 1;

    public static final int BATCH_SIZE       = 20;
    public static final int SCREEN_WIDTH_MAX  = 720;
    public static final int SCREEN_HEIGHT_MAX = 760;
    public static final int PAGE_HEIGHT_DP    = 190;
    public static final int PAGE_ITEM_COUNT   = 20;
    public static final int THUMB_SIZE_PX     = 400;
    public static final int ICON_SIZE         = 96;
    public static final int BUFFER_SIZE       = 300;

    public static final float ALPHA_LOW  = 0.2f;
    public static final float DIM_ALPHA  = 0.7f;

    public static final int CLIP_LIMIT = 999;
    public static final int CLIP_LIMIT_LARGE = 999999;

    public static final int ROW_COUNT    = 5;

    public static final String APP_SCHEME_NAME  = "zenderia";
    public static final String FIX_KEY          = "fix";
    public static final String DEF_KEY          = "def";

    /**
     * The underscore is only a digit separator, so the value is the int 50000, while the *_TAG
     * fields beside it are Strings.
     */
    public static final int HIT_KEY             = 50_000;
    public static final String HIT_TAG          = "hit";
    public static final String SUPERIDEA_TAG    = "superidea";
    public static final String ISSUEZOOM_TAG    = "issuezoom";
    public static final String DCBEST_TAG       = "dcbest";
    public static final String KNOW_TAG         = "know";
    public static final String GRAY_COLOR_HEX = "#ABABAB";

    /**
     * Both values are negative, so neither can clash with a valid zero-based index; -1 is also
     * what List.indexOf returns for an absent element.
     */
    public static final int NO_INDEX = -1;
    public static final int ERROR_CODE_NEG_TWO = -2;

    public static void reset() { }

    public static final int MAX_ATTACHMENTS   = 100;
    public static final int MAX_SIZE_100K     = 100_000;

    public static final int TAB_COUNT         = 4;
    public static final int MENU_COUNT        = 5;
    public static final int TAG_LIMIT     = 3;

    public static final int BADGE_LIMIT       = 11;
    public static final int RECENT_LIMIT      = 30;
    public static final int FETCH_BATCH       = 10;

    public static final int LIST_LIMIT        = 50;
    public static final int PAGE_FETCH        = 50;
    public static final int PAGE_LIMIT        = 50;
    public static final int FLING_DISTANCE    = 15;
    public static final int SCROLL_STEP       = 5;

    public static final int THREAD_POOL_SIZE  = 8;
    public static final int FRAME_GROUP       = 3;
    public static final int LIST_ITEM_COUNT   = 200;
    public static final int PRELOAD_COUNT     = 5;
    public static final int LIST_DEPTH        = 3;

    public static final int LONG_DELAY_MS     = 1000;
    public static final int LIST_PAGE_DELAY_MS = 500;

    public static final int AUDIO_TIMEOUT_MS  = 300000;
    public static final int SAMPLE_RATE_HZ    = 44100;
    public static final int BIT_RATE_BPS      = 192000;
    public static final int FADE_STEPS        = 3;
    public static final float VOLUME_LOW        = 0.1f;

    public static final int TAB_SPACING       = 3;
    public static final int SINGLE_UNIT       = 1;
    public static final int STEREO_CHANNELS   = 2;

    public static final long SHORT_DELAY_MS_LONG   = 2000L;
    public static final long CACHE_MIN_BYTES       = 100L;
    public static final long CACHE_WAIT_MS         = 150L;
    /**
     * Each size is N × 1024 × 1024 bytes: LOW is 20,971,520, MID is 52,428,800 and HIGH is
     * 524,288,000. The L on the first factor makes the whole product long arithmetic.
     */
    public static final long CACHE_BYTES_LOW       = 20L     * 1024 * 1024;
    public static final long CACHE_BYTES_MID       = 50L     * 1024 * 1024;
    public static final long CACHE_BYTES_HIGH      = 500L    * 1024 * 1024;
    /**
     * Holds the same 52,428,800 bytes as CACHE_BYTES_MID, but it is a separate constant, so
     * changing one leaves the other as it is.
     */
    public static final long CACHE_DEFAULT         = 50L * 1024 * 1024;

    /**
     * VOLUME_MID holds the same 0.2f as ALPHA_LOW, but each can be changed on its own without
     * affecting the other.
     */
    public static final float SCALE_FULL       = 1.0f;
    public static final float VOLUME_MID       = 0.2f;
    public static final float VOLUME_HIGH      = 0.8f;

    public static final int SPLIT_PARTS       = 2;
    public static final int DEFAULT_CHANNELS  = 2;
    public static final int MAX_CHANNELS      = 4;
    public static final int SAMPLE_BYTES      = 2;

    @NotNull public static final String CACHE_DIR_SUFFIX = "_dc";
}
