/*
 * Colors the hashtag being typed in the reply writer. RichHtml.toHtml writes no color tag for it,
 * so the highlight never reaches the posted markup.
 */
package com.zenderia.rich.spans;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class HashSpan extends ForegroundColorSpan {

    public HashSpan(@ColorInt int color) {
        super(color);
    }

}
