/*
 * Wraps whole numbers of any width (Byte, Short, Integer, Long, or a native value read as a long)
 * as the INTEGER kind of its base class. equals compares two such wrappers by their long value, so
 * an Integer 5 equals a Long 5.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class Y_2 extends z0_2 {

    Y_2(Byte value) {
        super(value, G0_2.a_2.INTEGER);
    }

    Y_2(Short value) {
        super(value, G0_2.a_2.INTEGER);
    }

    Y_2(Integer value) {
        super(value, G0_2.a_2.INTEGER);
    }

    Y_2(Long value) {
        super(value, G0_2.a_2.INTEGER);
    }

    Y_2(NativeRealmAny nativeValue) {
        super(nativeValue.asLong(), G0_2.a_2.INTEGER, nativeValue);
    }

    @Override
    protected NativeRealmAny c() {
        return new NativeRealmAny(i(Number.class));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!Y_2.class.equals(obj.getClass())) {
            return false;
        }
        J0_2 objValue = (J0_2) obj;
        long thisValLong = this.i(Number.class).longValue();
        long objValLong = objValue.i(Number.class).longValue();
        return thisValLong == objValLong;
    }

}
