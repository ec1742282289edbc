/*
 * Stand-in for the storage engine of the Realm Java library (io.realm). The real library keeps its
 * data in a native engine that can't load on the JVM, so this in-memory store takes its place: one
 * store per configuration name, one table of model objects per class, one writer at a time, with
 * rollback on cancel and change listeners told after a commit. Models are read and written through
 * reflection on their fields.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps every table only in memory for the life of the process, unlike the real library, which
 * stores data in a file that outlasts the process. A stored object here is the very model instance
 * kept in its table, so its setters change the store directly, while the real library hands out
 * generated proxy subclasses that read and write the native storage. Each transaction records
 * every object's field values when it begins; a commit compares against that record to find which
 * fields changed, and a cancel writes the recorded values back.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

    final String name;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** Bumped on every insert, delete, commit and cancel; live results re-run their query after. */
    volatile long version;
    /** Field values of every stored object when the open transaction began. */
    private IdentityHashMap<RealmObject, Object[]> snapshot;
    private Map<Class<?>, List<RealmObject>> snapshotTables;

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore named(String name) {
        return STORES.computeIfAbsent(name, RealmStore::new);
    }

    // ---- schema, read by reflection from the model's fields

    static final class Schema {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        Schema(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.getName().contains("$") || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
                }
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return f;
        }
    }

    static Schema schema(Class<?> type) {
        if (!RealmObject.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " is not part of the schema for this Realm.");
        }
        return SCHEMAS.computeIfAbsent(type, Schema::new);
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every value reached by a field path such as "folder.key"; a list on the way gives one per element. */
    static List<Object> values(Object obj, String path) {
        List<Object> current = new ArrayList<>();
        current.add(obj);
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Object v = get(schema(o.getClass()).field(parts[i]), o);
                if (v instanceof RealmList && i < parts.length - 1) {
                    next.addAll((RealmList<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    // ---- tables

    List<RealmObject> rows(Class<?> type) {
        schema(type);
        synchronized (this) {
            List<RealmObject> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    private synchronized List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private RealmObject findByPrimaryKey(Class<?> type, Field pk, Object key) {
        for (RealmObject o : rows(type)) {
            if (Objects.equals(get(pk, o), key)) return o;
        }
        return null;
    }

    // ---- transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            snapshotTables = new HashMap<>();
            snapshot = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                snapshotTables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) snapshot.put(o, readFields(o));
            }
        }
    }

    /** Field values of a stored object; a list is kept as [the list, a copy of its elements]. */
    private static Object[] readFields(RealmObject o) {
        List<Field> fields = schema(o.getClass()).fields;
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = get(fields.get(i), o);
            values[i] = v instanceof RealmList ? new Object[]{v, new ArrayList<>((RealmList<?>) v)} : v;
        }
        return values;
    }

    void commit() {
        checkWrite();
        Map<RealmObject, Set<String>> changed = new IdentityHashMap<>();
        try {
            synchronized (this) {
                for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                    for (RealmObject o : new ArrayList<>(table)) adopt(o);
                }
                for (Map.Entry<RealmObject, Object[]> e : snapshot.entrySet()) {
                    RealmObject o = e.getKey();
                    Set<String> fields = o.deleted ? new LinkedHashSet<>() : changedFields(o, e.getValue());
                    if (o.deleted || !fields.isEmpty()) changed.put(o, fields);
                }
                snapshot = null;
                snapshotTables = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        for (Listener l : listeners) l.afterCommit(changed);
    }

    void cancel() {
        checkWrite();
        try {
            synchronized (this) {
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject o : table) {
                        if (!snapshot.containsKey(o)) o.deleted = true;
                    }
                }
                tables.clear();
                tables.putAll(snapshotTables);
                for (Map.Entry<RealmObject, Object[]> e : snapshot.entrySet()) {
                    RealmObject o = e.getKey();
                    List<Field> fields = schema(o.getClass()).fields;
                    for (int i = 0; i < fields.size(); i++) {
                        Object v = e.getValue()[i];
                        if (v instanceof Object[]) {
                            RealmList<?> list = (RealmList<?>) ((Object[]) v)[0];
                            list.restore((List<?>) ((Object[]) v)[1]);
                            v = list;
                        }
                        set(fields.get(i), o, v);
                    }
                    o.deleted = false;
                }
                snapshot = null;
                snapshotTables = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    private static Set<String> changedFields(RealmObject o, Object[] before) {
        Set<String> names = new LinkedHashSet<>();
        List<Field> fields = schema(o.getClass()).fields;
        for (int i = 0; i < fields.size(); i++) {
            Object now = get(fields.get(i), o);
            Object was = before[i];
            boolean same;
            if (was instanceof Object[]) {
                same = now == ((Object[]) was)[0] && sameElements((List<?>) now, (List<?>) ((Object[]) was)[1]);
            } else if (now instanceof RealmObject) {
                same = now == was;
            } else {
                same = Objects.deepEquals(now, was);
            }
            if (!same) names.add(fields.get(i).getName());
        }
        return names;
    }

    static boolean sameElements(List<?> a, List<?> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            Object x = a.get(i), y = b.get(i);
            if (x instanceof RealmObject ? x != y : !Objects.equals(x, y)) return false;
        }
        return true;
    }

    /** Copies in whatever a setter put on a stored object: unmanaged links and plain lists. */
    private void adopt(RealmObject o) {
        if (o.deleted) return;
        for (Field f : schema(o.getClass()).fields) {
            Object v = get(f, o);
            if (v instanceof RealmObject && ((RealmObject) v).store != this) {
                set(f, o, copyIn((RealmObject) v, true, new IdentityHashMap<>()));
            } else if (v instanceof RealmList && ((RealmList<?>) v).store != this) {
                set(f, o, copyValue(v, true, new IdentityHashMap<>()));
            }
        }
    }

    // ---- copying in and out

    @SuppressWarnings("unchecked")
    <E> E copyIn(E obj, boolean update, IdentityHashMap<Object, Object> done) {
        checkWrite();
        if (!(obj instanceof RealmObject)) {
            throw new IllegalArgumentException("Not a Realm model: " + obj);
        }
        RealmObject src = (RealmObject) obj;
        if (src.store == this && !src.deleted) return obj;
        if (done.containsKey(obj)) return (E) done.get(obj);
        Schema schema = schema(obj.getClass());
        RealmObject target = null;
        if (schema.primaryKey != null) {
            Object key = get(schema.primaryKey, obj);
            target = findByPrimaryKey(obj.getClass(), schema.primaryKey, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        } else if (update) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + obj.getClass());
        }
        boolean created = target == null;
        if (created) target = newInstance(obj.getClass());
        done.put(obj, target);
        for (Field f : schema.fields) {
            Object v = get(f, obj);
            if (v == null && f.isAnnotationPresent(Required.class)) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
            }
            set(f, target, copyValue(v, update, done));
        }
        if (created) {
            target.store = this;
            synchronized (this) {
                table(obj.getClass()).add(target);
                version++;
            }
        }
        return (E) target;
    }

    private Object copyValue(Object v, boolean update, IdentityHashMap<Object, Object> done) {
        if (v instanceof RealmObject) {
            return copyIn(v, update && schema(v.getClass()).primaryKey != null, done);
        }
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) v) list.add(copyValue(e, update, done));
            list.store = this;
            return list;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static <E> E copyOut(E obj, IdentityHashMap<Object, Object> done) {
        if (obj instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) obj) list.add(copyOut(e, done));
            return (E) list;
        }
        if (!(obj instanceof RealmObject)) return obj;
        if (done.containsKey(obj)) return (E) done.get(obj);
        RealmObject copy = newInstance(obj.getClass());
        done.put(obj, copy);
        for (Field f : schema(obj.getClass()).fields) set(f, copy, copyOut(get(f, obj), done));
        return (E) copy;
    }

    private static RealmObject newInstance(Class<?> type) {
        try {
            // The constructor without arguments may be private here because it is made accessible,
            // while the real library's annotation processor requires such a constructor to be
            // public.
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model needs a constructor without arguments: " + type, e);
        }
    }

    // ---- deleting

    void delete(RealmObject o) {
        checkWrite();
        if (o.store != this || o.deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        synchronized (this) {
            List<RealmObject> table = tables.get(o.getClass());
            if (table != null) table.removeIf(x -> x == o);
            o.deleted = true;
            // Links to the deleted object become null and lists drop it, as in the real engine.
            for (List<RealmObject> t : tables.values()) {
                for (RealmObject other : t) {
                    for (Field f : schema(other.getClass()).fields) {
                        Object v = get(f, other);
                        if (v == o) set(f, other, null);
                        else if (v instanceof RealmList) ((RealmList<?>) v).removeIdentity(o);
                    }
                }
            }
            version++;
        }
    }

    void deleteAll() {
        checkWrite();
        synchronized (this) {
            for (List<RealmObject> t : tables.values()) {
                for (RealmObject o : t) o.deleted = true;
            }
            tables.clear();
            version++;
        }
    }

    // ---- sorting and comparing query values

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) return ((Comparable) a).compareTo(b);
        throw new IllegalArgumentException("Values of different types can't be compared: " + a + ", " + b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    static boolean same(Object fieldValue, Object arg) {
        if (fieldValue == null || arg == null) return fieldValue == arg;
        if (fieldValue instanceof Number && arg instanceof Number) return compare(fieldValue, arg) == 0;
        if (fieldValue instanceof byte[] && arg instanceof byte[]) return Arrays.equals((byte[]) fieldValue, (byte[]) arg);
        if (fieldValue instanceof Date || fieldValue instanceof String || fieldValue instanceof Boolean) {
            return fieldValue.equals(arg);
        }
        return fieldValue == arg;
    }

    // ---- change listeners

    /** A listener on live results or on one object, told on its thread's Looper after a commit. */
    static final class Listener {
        final Object target;
        final Object callback;
        private final Handler handler;
        private List<?> seen;

        Listener(Object target, Object callback) {
            this.target = target;
            this.callback = callback;
            Looper looper = Looper.myLooper();
            // With no Looper on the adding thread, the handler stays null and each callback runs
            // at once on the committing thread; the real library instead refuses to add a change
            // listener on a thread without a Looper and throws IllegalStateException.
            this.handler = looper == null ? null : new Handler(looper);
            if (target instanceof RealmResults) seen = new ArrayList<>((RealmResults<?>) target);
        }

        void post(Runnable r) {
            if (handler == null) r.run();
            else handler.post(r);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void afterCommit(Map<RealmObject, Set<String>> changed) {
            if (target instanceof RealmResults) {
                RealmResults<?> results = (RealmResults<?>) target;
                List<?> now = new ArrayList<>(results);
                boolean differs = !sameElements(now, seen);
                for (Object o : now) differs |= changed.containsKey(o);
                if (!differs) return;
                seen = now;
                post(() -> ((RealmChangeListener) callback).onChange(results));
            } else {
                Set<String> fields = changed.get(target);
                if (fields == null) return;
                boolean deleted = ((RealmObject) target).deleted;
                if (callback instanceof RealmObjectChangeListener) {
                    ObjectChangeSet set = new ObjectChangeSet() {
                        @Override public boolean isDeleted() { return deleted; }
                        @Override public String[] getChangedFields() { return fields.toArray(new String[0]); }
                        @Override public boolean isFieldChanged(String name) { return fields.contains(name); }
                    };
                    post(() -> ((RealmObjectChangeListener) callback).onChange((RealmModel) target, set));
                } else {
                    post(() -> ((RealmChangeListener) callback).onChange(target));
                }
            }
        }
    }

    void addListener(Object target, Object callback) {
        if (callback == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.add(new Listener(target, callback));
    }

    /** Tells the listeners of results loaded by findAllAsync; runs on their Looper already. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void notifyLoaded(RealmResults<?> results) {
        for (Listener l : listeners) {
            if (l.target != results) continue;
            l.seen = new ArrayList<>(results);
            ((RealmChangeListener) l.callback).onChange(results);
        }
    }

    void removeListener(Object target, Object callback) {
        listeners.removeIf(l -> l.target == target && (callback == null || l.callback == callback));
    }
}
