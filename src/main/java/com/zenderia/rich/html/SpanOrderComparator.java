/*
 * Orders spans for HTML output by a key that is -1 for ForegroundColorSpan and 0 otherwise,
 * compared through compareValues.
 */
package com.zenderia.rich.html;

import android.text.style.ForegroundColorSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class SpanOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(a instanceof ForegroundColorSpan ? -1 : 0,
                b instanceof ForegroundColorSpan ? -1 : 0);
    }

}
