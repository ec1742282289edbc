/*
 * Maps a NasTextView to its current text; the shared INSTANCE supplies each view's text when
 * ShoppingCtaView joins its content description.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget;

import com.naver.ads.ui.NasTextView;

import unnamed.jg4;
import unnamed.yv5;

public final class TextExtractor extends yv5 implements jg4 {

    public static final TextExtractor INSTANCE = new TextExtractor();

    public TextExtractor() {
        super(1);
    }

    public final CharSequence extractText(NasTextView it) {
        return it.getText();
    }

    /**
     * The argument is cast to NasTextView, so anything else throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return extractText((NasTextView) o);
    }
}
