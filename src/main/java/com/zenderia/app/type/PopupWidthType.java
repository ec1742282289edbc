/*
 * Popup width choices, each pairing an integer code with the style resource that gives the popup
 * its width.
 */
package com.zenderia.app.type;

import androidx.annotation.StyleRes;

import com.zenderia.app.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PopupWidthType {

    /**
     * NORMAL uses the base alert theme and WIDE uses its wide variant.
     */
    NORMAL(0, R.style.AlertTheme),
    WIDE(1, R.style.AlertTheme_Wide);

    @StyleRes
    private final int styleRes;
    private final int code;

    @NotNull
    public static EnumEntries<PopupWidthType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PopupWidthType> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the style resource bound to this constant, ready to use as a dialog theme.
     */
    @StyleRes
    public final int getStyleRes() {
        return styleRes;
    }

    public final int getCode() {
        return code;
    }

    PopupWidthType(final int code, @StyleRes final int styleRes) {
        this.code = code;
        this.styleRes = styleRes;
    }
}
