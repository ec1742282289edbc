/*
 * Stand-in for io.realm.Sort of the Realm Java library, whose native engine can't load on the JVM
 * (see RealmStore).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
