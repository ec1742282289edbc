/*
 * SAX content handler that RichHtml.fromHtml hands to the parser. It reads back what toHtml
 * writes: a <p> (with its text-align style) or a <br> per line, <b>, <i>, <u>, and <span> styles
 * for strike-through, font size in px or em, and color. Whitespace collapses as in HTML, and the
 * newline that ends the last line is dropped, so "a\nb" comes back from "<p>a</p>\n<p>b</p>\n".
 */
package com.zenderia.rich.html;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

/**
 * Builds one SpannableStringBuilder as SAX events arrive: each start pushes a frame, and each end
 * pops the innermost one and spans the text added since, relying on ends coming in reverse order
 * of their starts.
 */
final class RichHtmlToSpannedConverter implements ContentHandler {

    /**
     * Finds a lowercase property and its value up to the next ';'; styleSpan uses only the first
     * match, so "color:#ff0000;font-size:12px" gives just a color span.
     */
    private static final Pattern STYLE = Pattern.compile("([a-z-]+)\\s*:\\s*([^;]+)");

    final String source;

    final Parser parser;

    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    /**
     * One entry per open element, innermost first: its tag, start offset and the span it sets.
     */
    private final ArrayDeque<Object[]> openElements = new ArrayDeque<>();

    RichHtmlToSpannedConverter(String source, Parser parser) {
        this.source = source;
        this.parser = parser;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Lower-cased so that "B" and "b" pick the same case.
        final String tag = localName.toLowerCase(Locale.ROOT);
        final String style = attributes.getValue("style");
        Object span = null;
        switch (tag) {
            // A line break is written at once and sets no span; it is still pushed below so its
            // end has a frame to pop.
            case "br" -> spannableStringBuilder.append('\n');
            case "p" -> span = alignmentSpan(style);
            case "b", "strong" -> span = new StyleSpan(Typeface.BOLD);
            case "i", "em" -> span = new StyleSpan(Typeface.ITALIC);
            case "u" -> span = new UnderlineSpan();
            case "span" -> span = styleSpan(style);
            default -> {
            }
        }
        // Pushed for every tag, unknown ones included, so each endElement pops the frame of its
        // own element.
        openElements.push(new Object[] {tag, spannableStringBuilder.length(), span});
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        final Object[] element = openElements.pop();
        // The newline is added before the end offset is read, so the paragraph's alignment span
        // covers its own line break.
        if ("p".equals(element[0])) {
            spannableStringBuilder.append('\n');
        }
        final int start = (int) element[1];
        final int end = spannableStringBuilder.length();
        // An empty element such as <b></b> has start equal to end and gets no span.
        if (element[2] != null && end > start) {
            spannableStringBuilder.setSpan(element[2], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        for (int i = start; i < start + length; i++) {
            final char c = ch[i];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                // A run of whitespace is one space, and none at the start of a line.
                final int len = spannableStringBuilder.length();
                // An empty builder counts as being at a line start, so leading whitespace is
                // dropped; "a \n b" becomes "a b", and whitespace right after a <br> newline is
                // dropped too.
                final char prev = len == 0 ? '\n' : spannableStringBuilder.charAt(len - 1);
                if (prev != ' ' && prev != '\n') {
                    spannableStringBuilder.append(' ');
                }
            } else {
                spannableStringBuilder.append(c);
            }
        }
    }

    @Override
    public void endDocument() {
        // Removes one trailing newline only: "<p>a</p>" builds "a\n" and ends as "a".
        final int len = spannableStringBuilder.length();
        if (len > 0 && spannableStringBuilder.charAt(len - 1) == '\n') {
            spannableStringBuilder.delete(len - 1, len);
        }
    }

    private static Object alignmentSpan(String style) {
        if (style == null) {
            return null;
        }
        // Matched as exact text, so "text-align: center" with a space matches none of the three
        // checks and sets no alignment.
        if (style.contains("text-align:center")) {
            return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
        }
        if (style.contains("text-align:right")) {
            // ALIGN_OPPOSITE means right-aligned only in left-to-right text.
            return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
        }
        if (style.contains("text-align:left")) {
            return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
        }
        return null;
    }

    private static Object styleSpan(String style) {
        final Matcher m = style == null ? null : STYLE.matcher(style);
        // A null style, or one with no property:value pair, gives a null span, and endElement then
        // skips the frame.
        if (m == null || !m.find()) {
            return null;
        }
        final String value = m.group(2).trim();
        try {
            switch (m.group(1)) {
                case "text-decoration":
                    return "line-through".equals(value) ? new StrikethroughSpan() : null;
                case "font-size":
                    // Px sizes are rounded and taken as dip: "13.6px" gives AbsoluteSizeSpan(14,
                    // true).
                    if (value.endsWith("px")) {
                        return new AbsoluteSizeSpan(
                                Math.round(Float.parseFloat(value.substring(0, value.length() - 2))), true);
                    }
                    // "1.5em" gives RelativeSizeSpan(1.5f).
                    if (value.endsWith("em")) {
                        return new RelativeSizeSpan(
                                Float.parseFloat(value.substring(0, value.length() - 2)));
                    }
                    return null;
                case "color":
                    // Only the six-digit #rrggbb form is read, and its alpha is forced opaque:
                    // "#ff8800" gives 0xFFFF8800, while "#f80" gives no span.
                    return value.length() == 7 && value.charAt(0) == '#'
                            ? new ForegroundColorSpan(0xFF000000 | Integer.parseInt(value.substring(1), 16))
                            : null;
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            // A value with a good unit but a bad number, such as "abpx", sets no span instead of
            // stopping the parse.
            return null;
        }
    }

    /**
     * The other SAX callbacks do nothing, so ignorable whitespace and entities the parser skips
     * add no text.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }

}
