/*
 * Stand-in for io.realm.Realm of the Realm Java library, whose native engine can't load on the JVM
 * (see RealmStore). As in the real library each thread gets one counted instance per store:
 * getDefaultInstance opens it, close releases it, and a write transaction belongs to a thread.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static final String DEFAULT_NAME = "default.realm";
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile boolean initialized;

    final RealmStore store;
    private int openCount;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        // Only a flag is set, and the context is otherwise ignored; the real init also loads the
        // native library and sets up the default configuration.
        initialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = current(RealmStore.named(DEFAULT_NAME));
        realm.openCount++;
        return realm;
    }

    static Realm current(RealmStore store) {
        return INSTANCES.get().computeIfAbsent(store.name, name -> new Realm(store));
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    /** Releases one getDefaultInstance; the last release ends an open transaction, as the real close does. */
    @Override
    public void close() {
        if (openCount == 0) return;
        if (--openCount == 0 && store.inTransaction()) store.cancel();
    }

    /**
     * Only a closed instance is refused; the real library also throws when an instance is used
     * from a thread other than the one that opened it.
     */
    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void refresh() {
        // Only the open check runs; the real refresh moves the Realm to its newest version and
        // delivers pending change notifications.
        checkOpen();
    }

    /** Listeners belong to results and objects in this stand-in; the Realm itself holds none. */
    public void removeAllChangeListeners() {
        checkOpen();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        RealmStore.schema(clazz);
        return new RealmQuery<>(this, clazz, () -> store.rows(clazz));
    }

    // ---- transactions

    public boolean isInTransaction() {
        return store.inTransaction();
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /**
     * Nothing is returned by these overloads, whereas the real ones return a RealmAsyncTask that
     * can cancel the transaction.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on a worker thread with that thread's own instance, waiting for any
     * open transaction to end first; the callbacks come back on the calling thread's Looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper();
        Handler caller = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            Throwable failure = null;
            try (Realm bgRealm = current(store)) {
                bgRealm.openCount++;
                bgRealm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            }
            Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new IllegalStateException("Async transaction failed", error);
                }
            };
            // With no Looper the callbacks run on the worker thread; the real library instead
            // refuses, at the call, success or error callbacks from a thread without a Looper.
            if (caller == null) callback.run();
            else caller.post(callback);
        });
    }

    // ---- copying in and out

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    public void insert(RealmModel object) {
        copyIn(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copyIn(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copyIn(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copyIn(object, true);
    }

    private <E> E copyIn(E object, boolean update) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        return store.copyIn(object, update, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidManaged(realmObject);
        return RealmStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            checkValidManaged(object);
            copies.add(RealmStore.copyOut(object, done));
        }
        return copies;
    }

    private void checkValidManaged(RealmModel object) {
        checkOpen();
        RealmObject o = (RealmObject) object;
        if (o == null || o.store == null || o.deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }
}
