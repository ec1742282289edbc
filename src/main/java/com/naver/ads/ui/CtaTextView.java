/*
 * Shows text with an optional translucent black background and turns a %%GT_IMG%% marker in the
 * text into an arrow image span. The constructor reads the arrow drawable, its size and the
 * background switch from styled attributes, then sets ready. Until ready is set, setText only sets
 * the text plainly and posts a runnable. After that, each call cancels the pending runnable and
 * applies the span.
 */
package com.naver.ads.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenderia.app.android.R;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BadgeImageSpan;
import unnamed.CtaStyleables;
import unnamed.DimensionUtils;
import unnamed.IndexedRunnable;

public class CtaTextView
extends NasTextView {
    public static final Pattern IMAGE_TAG_PATTERN = Pattern.compile((String)"\\%\\%GT_IMG\\%\\%");
    public final int arrowResId;
    public final float arrowWidth;
    public final float arrowHeight;
    public final boolean ready;
    public IndexedRunnable pendingTextUpdate;

    public CtaTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public CtaTextView(Context context) {
        // 6 & 2 is 2, so this path drops the attributes. The two-argument form passes 4, and 4 & 2
        // is 0, so it keeps them.
        this(context, null, 6, 0);
    }

    // Bit 2 of defaultsMask drops the attribute set; the style is always 0.
    public CtaTextView(Context context, AttributeSet attributeSet, int defaultsMask, int ignored) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public CtaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indexes: 3 is the background switch (default true), 0 is the arrow drawable, 1
        // its width and 2 its height. The array is recycled only after all four reads.
        TypedArray a = context.obtainStyledAttributes(attrs, CtaStyleables.CTA_TEXT_VIEW);
        boolean showBackground = a.getBoolean(3, true);
        this.arrowResId = a.getResourceId(0, R.drawable.naver__ads__cta_arrow);
        this.arrowWidth = a.getDimension(1, DimensionUtils.dpToPx(context, 0.0f));
        this.arrowHeight = a.getDimension(2, DimensionUtils.dpToPx(context, 4.0f));
        a.recycle();
        this.setBackground(!showBackground ? null : new PaintDrawable(Color.parseColor((String)"#66000000")));
        this.setMinWidth(0);
        this.setMinHeight(0);
        // Set last, so setText applies the span only once the arrow fields hold their values.
        this.ready = true;
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType bt) {
        // Called from the super constructor before the fields are set: set the text plainly and post an update.
        if (!this.ready) {
            super.setText(text, bt);
            this.pendingTextUpdate = new IndexedRunnable(this, 4, text, bt);
            this.post(this.pendingTextUpdate);
            return;
        }
        // Cancels any runnable still pending from construction before this text is applied.
        this.removeCallbacks(this.pendingTextUpdate);
        this.pendingTextUpdate = null;
        if (text != null) {
            // Replaces the first image tag with the arrow image.
            Matcher matcher = IMAGE_TAG_PATTERN.matcher(text);
            // For "Go %%GT_IMG%%" the match starts at 3, and the span covers 3 to 13, the marker's
            // ten characters. Any later markers stay as plain text.
            if (matcher.find()) {
                String tag = matcher.group();
                SpannableString spannableString = new SpannableString(text);
                Context context = this.getContext();
                int cn = this.arrowResId;
                float f = this.arrowWidth;
                float f2 = this.arrowHeight;
                BadgeImageSpan badgeImageSpan = new BadgeImageSpan(Objects.requireNonNull(context), cn, null, null, f, f2, 12);
                int start = matcher.start();
                int end = matcher.start() + tag.length();
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // become part of the image span.
                spannableString.setSpan(badgeImageSpan, start, end, 33);
                text = spannableString;
            }
        } else {
            text = null;
        }
        super.setText(text, bt);
    }
}
