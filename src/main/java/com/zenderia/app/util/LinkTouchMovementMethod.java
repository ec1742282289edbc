/*
 * Turns bare http and https addresses in a TextView into tappable links. Instead of opening a
 * tapped link, it posts its URL as a KeywordEvent on the context's bus. linkify installs the
 * shared instance and adds the spans. onTouchEvent maps each press to a text offset, highlights
 * the link on ACTION_DOWN and posts on ACTION_UP. Any other touch goes to the stock link handling.
 */
package com.zenderia.app.util;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.zenderia.app.rx.bus.ContextBusKt;
import com.zenderia.app.rx.bus.KeywordEvent;

import java.util.regex.Pattern;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    private static LinkTouchMovementMethod INSTANCE = new LinkTouchMovementMethod();

    private final Pattern URL_PATTERN = Pattern.compile("https?://[^\"'\\s()\\[\\]<>]+");

    /**
     * Read once when the shared instance is built; a press held at least this long counts as a
     * long click, not a tap.
     */
    private final long longPressTimeout = ViewConfiguration.getLongPressTimeout();

    private LinkTouchMovementMethod() {}

    public static LinkTouchMovementMethod getInstance() {
        return INSTANCE;
    }

    private void postUrlEvent(Context context, String url) {
        ContextBusKt.postEvent(context, new KeywordEvent(url));
    }

    public void linkify(TextView textView) {
        MovementMethod movementMethod = null;
        try {
            movementMethod = textView.getMovementMethod();
        } catch (Exception e) {

        }
        if (movementMethod != this) {
            textView.setMovementMethod(this);
        }
        textView.setLinksClickable(true);
        // The empty scheme prefix keeps each matched text unchanged as the span's URL.
        Linkify.addLinks(textView, URL_PATTERN, "");
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: a touch at x 120 with 20 px of
                // left padding and no scroll lands at layout x 100.
                x = x - widget.getTotalPaddingLeft();
                y = y - widget.getTotalPaddingTop();

                x = x + widget.getScrollX();
                y = y + widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // On a long-clickable view, a release at or after the long-press timeout
                        // posts nothing.
                        boolean isLongClickTrigger = widget.isLongClickable() && longPressTimeout <= (event.getEventTime() - event.getDownTime());
                        if (!isLongClickTrigger) {
                            ClickableSpan clickableSpan = link[0];
                            // Only URL spans post an event; other clickable spans are consumed
                            // here without their onClick running.
                            if (clickableSpan instanceof URLSpan) {
                                URLSpan urlSpan = (URLSpan) clickableSpan;
                                String url = urlSpan.getURL();
                                postUrlEvent(widget.getContext(), url);
                                widget.setTag(Boolean.TRUE);
                            }
                        }
                    } else {
                        // On press, selecting the span's range draws the link highlight while the
                        // finger is down.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    return true;
                } else {
                    // A touch off any link clears a leftover highlight before falling through to
                    // the parent handler.
                    Selection.removeSelection(buffer);
                }
            }
        } catch (Exception e) {
        }

        try {
            return super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            CrashReporter.recordException(e);
            return false;
        }
    }
}
