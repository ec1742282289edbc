/*
 * Wraps a Double as a RealmAny of type DOUBLE, built from a boxed Double or from a
 * NativeRealmAny's asDouble value.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class C_2 extends z0_2 {
    C_2(Double d) {
        super(d, RealmAny.Type.DOUBLE);
    }

    @Override
    protected NativeRealmAny c() {
        return new NativeRealmAny(super.i(Double.class));
    }

    C_2(NativeRealmAny nativeRealmAny) {
        super(Double.valueOf(nativeRealmAny.asDouble()), RealmAny.Type.DOUBLE, nativeRealmAny);
    }
}
