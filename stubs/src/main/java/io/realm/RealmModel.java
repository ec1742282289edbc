/*
 * Stand-in for io.realm.RealmModel of the Realm Java library, whose native engine can't load on
 * the JVM (see RealmStore): the type every stored model has.
 */
package io.realm;

public interface RealmModel {
}
