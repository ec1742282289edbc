/*
 * Compares two map entries: the keys must match by equals on thisEntry's key, then the subclass's
 * a decides whether the two possibly null values are equal.
 */
package io.realm;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

abstract class K_2<K, V> {

    protected abstract boolean a(@Nullable V first, @Nullable V second);

    boolean b(Map.Entry<K, V> thisEntry, Map.Entry<K, V> thatEntry) {
        K k1 = thatEntry.getKey();
        if (thisEntry.getKey().equals(k1)) {
            V v1 = thisEntry.getValue();
            V v2 = thatEntry.getValue();
            return a(v1, v2);
        }
        return false;
    }
}
