/*
 * Converts between HTML strings and Android spanned text. fromHtml configures a parser with
 * feature flags and the shared RichHtmlParser schema, then hands it to RichHtmlToSpannedConverter.
 * It then trims and re-flags paragraph spans; any parser setup or parse failure is logged through
 * Timber and yields null. toHtml walks the Editable one newline-separated line at a time. Each
 * non-empty line becomes a <p> with an alignment style, then opening tags for each run of
 * character spans, the escaped text, and the closing tags in reverse. SpanOrderComparator fixes
 * the order in which tags open.
 */
package com.zenderia.rich.html;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ParagraphStyle;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import com.zenderia.rich.spans.HashSpan;
import com.zenderia.rich.spans.RichSpan;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import org.ccil.cowan.tagsoup.Parser;

import timber.log.Timber;

@SuppressWarnings("ALL")
public final class RichHtml {

    public interface TagHandler {

    }

    private RichHtml() {}

    /**
     * Parses an HTML string into styled text, or returns null if parsing fails.
     */
    public static SpannableStringBuilder fromHtml(final String source) {
        // Every feature is set explicitly. The parser is its own handler until the converter
        // replaces the content handler before parsing.
        final Parser parser = new Parser();
        try {
            // Features keyed by standard SAX and TagSoup feature names. External general and
            // parameter entities and validation are off, while restart-elements, default-attributes
            // and cdata-elements are on.
            parser.setFeature("http://xml.org/sax/features/namespaces", Boolean.TRUE);
            parser.setFeature("http://xml.org/sax/features/namespace-prefixes", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/is-standalone", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/lexical-handler/parameter-entities", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/resolve-dtd-uris", Boolean.TRUE);
            parser.setFeature("http://xml.org/sax/features/string-interning", Boolean.TRUE);
            parser.setFeature("http://xml.org/sax/features/use-attributes2", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/use-locator2", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/use-entity-resolver2", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/validation", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/xmlns-uris", Boolean.FALSE);
            parser.setFeature("http://xml.org/sax/features/xml-1.1", Boolean.FALSE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/ignore-bogons", Boolean.FALSE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/bogons-empty", Boolean.FALSE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/root-bogons", Boolean.TRUE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/default-attributes", Boolean.TRUE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/translate-colons", Boolean.FALSE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/restart-elements", Boolean.TRUE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/ignorable-whitespace", Boolean.FALSE);
            parser.setFeature("http://www.ccil.org/~cowan/tagsoup/features/cdata-elements", Boolean.TRUE);
            // The schema is the single static RichHtmlParser.schema, so every call shares one
            // schema object. If the parser rejects the property, the error is logged and null is
            // returned before any parsing.
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", RichHtmlParser.schema);
        } catch (SAXNotRecognizedException e) {
            Timber.e(e);
            return null;
        } catch (SAXNotSupportedException e) {
            Timber.e(e);
            return null;
        }

        // The converter receives both the source and the configured parser, and exposes that
        // parser again as converter.parser.
        final RichHtmlToSpannedConverter converter =
                new RichHtmlToSpannedConverter(source, parser);
        final Parser converter_parser = converter.parser;
        // The converter becomes the parser's content handler after construction and before parse,
        // so it is in place when parsing runs.
        converter_parser.setContentHandler(converter);
        try {
            // Parse and I/O errors are logged and become a null result, so callers must handle
            // null.
            converter_parser.parse(new InputSource(new StringReader(source)));
        } catch (SAXException | IOException e) {
            Timber.e(e);
            return null;
        }

        // The converter's own builder is returned, the same object, after the paragraph fix-up
        // below.
        final SpannableStringBuilder text = converter.spannableStringBuilder;

        // Fix flags and range for paragraph-type markup.
        final ParagraphStyle[] obj =
                text.getSpans(
                        0,
                        text.length(),
                        ParagraphStyle.class);
        for (int i = 0; i < obj.length; i++) {
            final int start = text.getSpanStart(obj[i]);
            int end = text.getSpanEnd(obj[i]);

            // If the last line of the range is blank, back off by one.
            if (end - 2 >= 0) {
                if (text.charAt(end - 1) == '\n' &&
                    text.charAt(end - 2) == '\n') {
                    end--;
                }
            }

            // A span left with an empty range after trimming is removed rather than re-set with
            // zero length.
            if (end == start) {
                text.removeSpan(obj[i]);
            } else {
                // Setting a span object that is already attached moves it to the new range with
                // SPAN_PARAGRAPH flags.
                text.setSpan(obj[i], start, end, Spannable.SPAN_PARAGRAPH);
            }
        }

        return text;
    }

    /**
     * Serializes line by line; every emitted line element ends with a newline character.
     */
    public static String toHtml(@NonNull Editable text) {
        final StringBuilder out = new StringBuilder();

        int next;
        int end = text.length();
        // The <= end bound lets a final empty line be visited. Empty text yields one "<br>\n", and
        // text ending in '\n' also gets a trailing "<br>\n"; for "a\n", i=2 finds no newline, so
        // next=2 equals i.
        for (int i = 0; i <= end; i = next + 1) {
            next = TextUtils.indexOf(text, '\n', i, end);
            // No further newline, so the rest of the text up to end is the last line.
            if (next < 0) {
                next = end;
            }

            // An empty line, as between the two newlines of "a\n\nb", becomes a bare <br> instead
            // of an empty paragraph.
            if (next == i) {
                out.append("<br>\n");
            } else {
                out.append("<");
                out.append("p");

                AlignmentSpan[] align =
                        text.getSpans(i, next, AlignmentSpan.class);

                String style = null;
                // Because j runs downward, the span at index 0 is applied last and wins when
                // several alignment spans overlap the line. Alignments not listed leave style
                // unchanged.
                for (int j = align.length - 1; j >= 0; j--) {
                    Layout.Alignment alignment = align[j].getAlignment();
                    if (alignment == Layout.Alignment.ALIGN_CENTER) {
                        style = " style='text-align:center;'";
                    } else if (alignment == Layout.Alignment.ALIGN_OPPOSITE) {
                        style = " style='text-align:right;'";
                    } else if (alignment == Layout.Alignment.ALIGN_NORMAL) {
                        style = " style='text-align:left;'";
                    }
                }

                if (style == null) {
                    out.append(">");
                } else {
                    out.append(style).append(">");
                }

                Object[] spans = null;
                int start = 0;
                int prev;
                // Each pass handles one run [start, prev) in which the set of CharacterStyle spans
                // is constant. prev is the next point where such a span begins or ends, capped at
                // next.
                for (start = i; start < next; start = prev) {
                    prev = text.nextSpanTransition(start, next, CharacterStyle.class);
                    spans = text.getSpans(start, prev, CharacterStyle.class);
                    if (spans == null) {
                        spans = new CharacterStyle[0];
                    }
                    // Sorting fixes the opening order, and the closing loop walks the same sorted
                    // array backwards so the tags nest in balance.
                    if (spans.length > 1) {
                        Arrays.sort(spans, new SpanOrderComparator());
                    }
                    for (int j = 0; j < spans.length; j++) {
                        // A RichSpan contributes its own markup from getHtml.
                        if (spans[j] instanceof RichSpan) {
                            out.append(((RichSpan) spans[j]).getHtml());
                            // The rich span's markup replaces the covered text
                            start = prev;
                            continue;
                        }
                        if (spans[j] instanceof StyleSpan) {
                            int s = ((StyleSpan) spans[j]).getStyle();
                            // BOLD and ITALIC are separate bits, so a BOLD_ITALIC span opens both
                            // <b> and <i>, and the closing loop closes both.
                            if ((s & Typeface.BOLD) != 0) {
                                out.append("<b>");
                            }
                            if ((s & Typeface.ITALIC) != 0) {
                                out.append("<i>");
                            }
                        }
                        if (spans[j] instanceof UnderlineSpan) {
                            out.append("<u>");
                        }
                        if (spans[j] instanceof StrikethroughSpan) {
                            out.append("<span style=\"text-decoration:line-through;\">");
                        }
                        if (spans[j] instanceof AbsoluteSizeSpan) {
                            AbsoluteSizeSpan s = (AbsoluteSizeSpan) spans[j];
                            float sizePx = s.getSize();
                            if (!s.getDip()) {
                                // Sizes not marked dip are divided by 1.5 before writing. For
                                // example, 24 becomes 16, written as font-size:16px with no
                                // decimals.
                                sizePx /= 1.5f;
                            }
                            out.append(String.format("<span style=\"font-size:%.0fpx;\">",
                                    sizePx));
                        }
                        if (spans[j] instanceof RelativeSizeSpan) {
                            RelativeSizeSpan s = (RelativeSizeSpan) spans[j];
                            // Two decimals are kept, so a size change of 1.5 is written as 1.50em.
                            out.append(String.format(Locale.US, "<span style=\"font-size:%.2fem;\">",
                                    s.getSizeChange()));
                        }
                        if (spans[j] instanceof ForegroundColorSpan) {
                            // HashSpan is a ForegroundColorSpan but gets no color tag. The closing
                            // loop skips it the same way, keeping the tags paired.
                            if (spans[j] instanceof HashSpan) {
                                continue;
                            }
                            ForegroundColorSpan s = (ForegroundColorSpan) spans[j];
                            // Alpha is masked off, so 0xFFFF0000 is written as color:#FF0000.
                            out.append(String.format("<span style=\"color:#%06X;\">",
                                    s.getForegroundColor() & 0xffffff));
                        }
                    }
                    // Copies the run's characters with HTML escaping. start advances one char per
                    // pass, or further where a surrogate pair or a run of spaces is consumed.
                    for (; ; ) {
                        if (start >= prev) {
                            break;
                        }
                        char c = text.charAt(start);
                        // Escaping <, > and & keeps the text from being read as markup.
                        if (c == '<') {
                            out.append("&lt;");
                        } else if (c == '>') {
                            out.append("&gt;");
                        } else if (c == '&') {
                            out.append("&amp;");
                        } else if (c >= 0xD800 && c <= 0xDFFF) {
                            // A high surrogate followed by a low surrogate inside the same run is
                            // written as one numeric character reference, consuming both chars.
                            if (c < 0xDC00 && start + 1 < prev) {
                                char d = text.charAt(start + 1);
                                if (d >= 0xDC00 && d <= 0xDFFF) {
                                    start++;
                                    int codepoint = 0x010000 | (int) c - 0xD800 << 10
                                            | (int) d - 0xDC00;
                                    out.append("&#").append(codepoint).append(";");
                                }
                            }
                        } else if (c > 0x7E || c < 0x20) {
                            out.append(c);
                        } else if (c == ' ') {
                            // A run of n spaces becomes n-1 &nbsp; followed by one plain space. So
                            // "a   b" gives "a&nbsp;&nbsp; b", and the spacing survives HTML
                            // whitespace collapsing.
                            while (start + 1 < prev && text.charAt(start + 1) == ' ') {
                                out.append("&nbsp;");
                                start++;
                            }

                            out.append(' ');
                        } else {
                            out.append(c);
                        }

                        start++;
                    }

                    // Closing tags go in reverse of the opening order. RichSpan has no closing tag
                    // here.
                    for (int j = spans.length - 1; j >= 0; j--) {
                        if (spans[j] instanceof ForegroundColorSpan) {
                            if (spans[j] instanceof HashSpan) {
                                continue;
                            }
                            out.append("</span>");
                        }
                        if (spans[j] instanceof RelativeSizeSpan) {
                            out.append("</span>");
                        }
                        if (spans[j] instanceof AbsoluteSizeSpan) {
                            out.append("</span>");
                        }
                        if (spans[j] instanceof StrikethroughSpan) {
                            out.append("</span>");
                        }
                        if (spans[j] instanceof UnderlineSpan) {
                            out.append("</u>");
                        }
                        if (spans[j] instanceof StyleSpan) {
                            int s = ((StyleSpan) spans[j]).getStyle();
                            if ((s & Typeface.ITALIC) != 0) {
                                out.append("</i>");
                            }
                            if ((s & Typeface.BOLD) != 0) {
                                out.append("</b>");
                            }
                        }
                    }
                }

                out.append("</").append("p").append(">\n");
            }
        }

        return out.toString();
    }

}
