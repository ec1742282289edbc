/*
 * Converts styled spannable text to markup with RichHtml.toHtml and back with fromHtml, asserting
 * the exact markup and which spans return at which offsets. The second test sets the default
 * locale to German and restores it in finally, so the change cannot leak into other tests.
 */
package com.zenderia.rich.html;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.zenderia.rich.spans.HashSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RichHtmlTest {

    /**
     * A reply with the writer's hashtag highlight, a bold word, a colored word, an empty line and a
     * centered line goes to markup and comes back with the same text and styles; the hashtag
     * highlight is never written.
     */
    @Test
    public void replyTextSurvivesTheRoundTripWithoutItsHashtagColor() {
        final SpannableStringBuilder reply = new SpannableStringBuilder("#tag hi & bye\n\nend");
        // Offsets in "#tag hi & bye\n\nend": 0 to 4 is #tag, 5 to 7 is hi, 10 to 13 is bye, and 15
        // to 18 is end after the blank line.
        reply.setSpan(new HashSpan(0xFF00FF00), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reply.setSpan(new StyleSpan(Typeface.BOLD), 5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reply.setSpan(new ForegroundColorSpan(0xFFFF0000), 10, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reply.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 15, 18,
                Spannable.SPAN_PARAGRAPH);

        final String html = RichHtml.toHtml(reply);
        // The & is escaped, the blank line becomes a lone <br>, the color is written as six hex
        // digits without alpha, and the centered paragraph gets a text-align style; the HashSpan
        // produces no markup.
        assertEquals("<p>#tag <b>hi</b> &amp; <span style=\"color:#FF0000;\">bye</span></p>\n"
                + "<br>\n"
                + "<p style='text-align:center;'>end</p>\n", html);

        final SpannableStringBuilder back = RichHtml.fromHtml(html);
        assertEquals(reply.toString(), back.toString());
        final StyleSpan[] bold = back.getSpans(0, back.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertArrayEquals(new int[] {5, 7}, new int[] {back.getSpanStart(bold[0]), back.getSpanEnd(bold[0])});
        final ForegroundColorSpan[] colors = back.getSpans(0, back.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        // The color comes back with full alpha, so the alpha the markup leaves out is restored as
        // opaque.
        assertEquals(0xFFFF0000, colors[0].getForegroundColor());
        assertEquals(10, back.getSpanStart(colors[0]));
        final AlignmentSpan[] align = back.getSpans(0, back.length(), AlignmentSpan.class);
        assertEquals(1, align.length);
        assertEquals(Layout.Alignment.ALIGN_CENTER, align[0].getAlignment());
        assertEquals(15, back.getSpanStart(align[0]));
        // Writing the parsed text again must give identical markup, so the round trip is stable.
        assertEquals(html, RichHtml.toHtml(back));
    }

    /** Bold italic, larger text on a device whose language writes decimals with a comma. */
    @Test
    public void boldItalicAndLargerTextAreWrittenAsValidMarkup() {
        final Locale device = Locale.getDefault();
        // Under Locale.GERMANY, locale-sensitive formatting would give 1,50; the expected 1.50em
        // shows the size must be written the same in every locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            final SpannableStringBuilder reply = new SpannableStringBuilder("big news");
            reply.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply.setSpan(new RelativeSizeSpan(1.5f), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold italic is expected as <b> around <i>, and 1.5 as two decimals.
            assertEquals("<p><b><i>big</i></b> <span style=\"font-size:1.50em;\">news</span></p>\n",
                    RichHtml.toHtml(reply));
        } finally {
            Locale.setDefault(device);
        }
    }
}
