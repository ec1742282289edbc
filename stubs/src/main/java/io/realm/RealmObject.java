/*
 * Stand-in for io.realm.RealmObject of the Realm Java library, whose native engine can't load on
 * the JVM (see RealmStore). A stored ("managed") object is the very instance the store keeps, so
 * its setters write to the store; copyFromRealm gives detached copies.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object, null while unmanaged; transient so Gson and copies skip it. */
    transient RealmStore store;
    transient boolean deleted;

    public final boolean isValid() {
        return store == null || !deleted;
    }

    /** The calling thread's Realm of this object's store, null for an unmanaged object. */
    public final Realm getRealm() {
        return store == null ? null : Realm.current(store);
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        checkManaged().addListener(this, listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        checkManaged().addListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        if (store != null) store.removeListener(this, null);
    }

    private RealmStore checkManaged() {
        if (store == null) {
            throw new IllegalArgumentException("Listeners can only be added to managed objects.");
        }
        return store;
    }
}
