/*
 * Stand-in for io.realm.RealmObjectChangeListener of the Realm Java library, whose native engine
 * can't load on the JVM (see RealmStore): told which fields of one object a commit changed.
 */
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
