package io.realm;

import org.jetbrains.annotations.Nullable;

/**
 * Compares values for equality, treating two nulls as equal.
 *
 * @param <K> key type.
 * @param <V> value type.
 */
class S_2<K, V> extends K_2<K, V> {
    @Override
    protected boolean a(@Nullable V o, @Nullable V o1) {
        // A null o equals only a null o1; otherwise o.equals decides.
        if (o == null) {
            return o1 == null;
        } else {
            return o.equals(o1);
        }
    }
}
