/*
 * Specializes n1_2 for Integer elements by passing each hook to b_4. The bulk hooks wrap the given
 * collection in a NativeRealmAnyCollection and choose an OsSet.b action (ADD_ALL, REMOVE_ALL,
 * RETAIN_ALL or CONTAINS_ALL), so one b_4.r call serves all four.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

class X_2 extends n1_2<Integer> {
    X_2(io.realm.a_2 realm, OsSet osSet, Class<Integer> clazz) {
        super(realm, osSet, clazz);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    boolean a(@I3.h_2 Integer item) {
        return b_4.e(item);
    }

    @Override
    boolean G(@I3.h_2 Object o) {
        // Casts the argument to Integer, so an argument of another type throws ClassCastException
        // instead of returning false.
        return b_4.T((Integer) o);
    }

    @Override
    boolean c(Collection<? extends Integer> collection) {
        NativeRealmAnyCollection nativeRealmAnyCollection = NativeRealmAnyCollection.i(collection);
        return b_4.r(nativeRealmAnyCollection, OsSet.b.ADD_ALL);
    }

    @Override
    boolean D(Collection<?> collection) {
        NativeRealmAnyCollection nativeRealmAnyCollection = NativeRealmAnyCollection.i((Collection) collection);
        return b_4.r(nativeRealmAnyCollection, OsSet.b.REMOVE_ALL);
    }

    @Override
    boolean I(Collection<?> collection) {
        NativeRealmAnyCollection nativeRealmAnyCollection = NativeRealmAnyCollection.i((Collection) collection);
        return b_4.r(nativeRealmAnyCollection, OsSet.b.RETAIN_ALL);
    }

    @Override
    boolean i(Collection<?> collection) {
        NativeRealmAnyCollection nativeRealmAnyCollection = NativeRealmAnyCollection.i((Collection) collection);
        return b_4.r(nativeRealmAnyCollection, OsSet.b.CONTAINS_ALL);
    }

    @Override
    boolean j(@I3.h_2 Object o) {
        // Widens the Integer to a Long before calling b_4.w and passes null through unchanged. For
        // example, 7 becomes 7L, and a non-Integer argument fails the cast.
        Long value = o == null ? null : Long.valueOf(((Integer)o).longValue());
        return b_4.w(value);
    }
}
