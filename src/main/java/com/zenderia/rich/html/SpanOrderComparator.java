/*
 * Orders spans for HTML output by a key that is -1 for ForegroundColorSpan and 0 otherwise,
 * compared through kya.h.
 */
package com.zenderia.rich.html;

import android.text.style.ForegroundColorSpan;

import java.util.Comparator;

import unnamed.kya;

final class SpanOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return kya.h(a instanceof ForegroundColorSpan ? -1 : 0,
                b instanceof ForegroundColorSpan ? -1 : 0);
    }

}
