/*
 * Extends m1_2 with Double elements, passing the OsSet and BaseRealm unchanged to its constructor.
 */
package io.realm;

import io.realm.internal.OsSet;

class D_2 extends m1_2<Double> {
    D_2(OsSet osSet, BaseRealm baseRealm) {
        super(osSet, baseRealm);
    }
}
