/*
 * Stand-in for io.realm.RealmResults of the Realm Java library, whose native engine can't load on
 * the JVM (see RealmStore). Results are live: they run their query again once the store has
 * changed; iterating walks a snapshot, so deleting while iterating is safe; freeze() fixes them.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<?> clazz;
    /** Runs the query; null once frozen. */
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long rowsVersion = -1;
    private boolean loaded;

    RealmResults(Realm realm, Class<?> clazz, Supplier<List<E>> query, boolean loaded) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.loaded = loaded;
        if (!loaded) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                this.loaded = true;
            } else {
                new Handler(looper).post(() -> {
                    this.loaded = true;
                    realm.store.notifyLoaded(this);
                });
            }
        }
    }

    private List<E> rows() {
        RealmStore store = realm.store;
        if (query != null && (rows == null || rowsVersion != store.version || store.inTransaction())) {
            rowsVersion = store.version;
            rows = query.get();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(rows()));
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkWrite();
        List<E> all = new ArrayList<>(rows());
        for (E e : all) {
            ((RealmObject) e).deleteFromRealm();
        }
        return !all.isEmpty();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Realm getRealm() {
        return realm;
    }

    /** A snapshot that no later change alters. */
    public RealmResults<E> freeze() {
        RealmResults<E> frozen = new RealmResults<>(realm, clazz, null, true);
        frozen.rows = new ArrayList<>(rows());
        return frozen;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.store.removeListener(this, null);
    }
}
