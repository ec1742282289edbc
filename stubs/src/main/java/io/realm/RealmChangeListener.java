/*
 * Stand-in for io.realm.RealmChangeListener of the Realm Java library, whose native engine can't
 * load on the JVM (see RealmStore): told after a commit that changed the results or object.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
