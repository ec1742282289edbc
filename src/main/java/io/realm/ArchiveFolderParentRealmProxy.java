/*
 * Adapts the ArchiveFolderParent schema class, used as FolderQuery objects, to a Realm table that
 * has an int primary-key column "type" and a "childs" list of ArchiveFolderChild links. Column
 * keys are resolved from the schema into ArchiveFolderParentColumnInfo, and the instance accessors
 * read and write through the row that proxyState holds. The static helpers build or reuse rows
 * from JSON, from unmanaged objects or from iterators, and they recurse into
 * ArchiveFolderChildProxy for each list element. Those helpers fill the thread-local
 * BaseRealm.objectContext with context.g before constructing a proxy and release it with context.a
 * afterwards; p2 reads from that context. Identity maps passed as cache hold one target per source
 * object, so an object reached twice, or through a cycle, is written only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.FolderQuery;

public class ArchiveFolderParentRealmProxy extends FolderQuery
    implements RealmObjectProxy, ArchiveFolderParentRealmInterface {

    /**
     * Holds the two column keys this proxy uses. The schema constructor looks them up by property
     * name in the "ArchiveFolderParent" object schema, and the copy constructor takes them from
     * another instance.
     */
    static final class ArchiveFolderParentColumnInfo extends ColumnInfo {
        long typeColumn;
        long childsColumn;

        ArchiveFolderParentColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArchiveFolderParent");
            this.typeColumn = this.b("type", "type", objectSchemaInfo);
            this.childsColumn = this.b("childs", "childs", objectSchemaInfo);
        }

        /**
         * Copies both column keys from src through d, so the new instance resolves the same
         * columns as the one it was made from.
         */
        ArchiveFolderParentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean copy) {
            return new ArchiveFolderParentColumnInfo(this, copy);
        }

        /**
         * Both arguments are cast to ArchiveFolderParentColumnInfo, so passing any other
         * ColumnInfo subclass fails with a ClassCastException.
         */
        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            final ArchiveFolderParentColumnInfo srcInfo = (ArchiveFolderParentColumnInfo) src;
            final ArchiveFolderParentColumnInfo dstInfo = (ArchiveFolderParentColumnInfo) dst;
            dstInfo.typeColumn = srcInfo.typeColumn;
            dstInfo.childsColumn = srcInfo.childsColumn;
        }
    }

    /**
     * Set by p2 and left null until then; every accessor below dereferences these fields, so p2
     * has to run before any getter or setter is used.
     */
    private ArchiveFolderParentColumnInfo columnInfo;
    private ProxyState<FolderQuery> proxyState;
    /**
     * Filled lazily by realmGet$childs and then returned unchanged on every later call to that
     * getter.
     */
    private RealmList<ArchiveFolderChild> childsList;

    private static final String emptyString = "";
    /**
     * Built once, when the class is initialised, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    ArchiveFolderParentRealmProxy() {
        this.proxyState.p();
    }

    /**
     * Runs its body only once per instance: the null check on proxyState turns any later call into
     * a no-op. It takes the column info and four values from the current thread's object context,
     * so a helper must have filled that context with context.g beforehand.
     */
    @Override
    public void p2() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the context was filled with column info for this class; any other
        // ColumnInfo type throws a ClassCastException here.
        this.columnInfo = (ArchiveFolderParentColumnInfo) context.c();
        this.proxyState = new ProxyState<FolderQuery>(this);
        this.proxyState.r(context.e());

        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> Y3() {
        return this.proxyState;
    }

    /**
     * Reads the type column of the bound row as a long and narrows it to int. For example, a
     * stored 4294967297 comes back as 1, because the cast keeps only the low 32 bits.
     */
    @Override
    public int realmGet$type() {
        this.proxyState.f().m();

        return (int) (long)this.proxyState.g().r(this.columnInfo.typeColumn);
    }

    /**
     * Does nothing while proxyState.i() is true. Otherwise it calls f().m() and then always
     * throws, so the key of a row can never be rewritten through this setter.
     */
    @Override
    public void realmSet$type(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();

            throw new RealmException("Primary key field 'type' cannot be changed after object was created.");
        }
    }

    /**
     * Wraps the native list of the childs column in a RealmList on the first call and caches it in
     * childsList.
     */
    @Override
    public RealmList<ArchiveFolderChild> realmGet$childs() {
        this.proxyState.f().m();
        if (this.childsList != null) {
            return this.childsList;
        }

        final Class<ArchiveFolderChild> cls = ArchiveFolderChild.class;
        final OsList osList = this.proxyState.g().s(this.columnInfo.childsColumn);
        this.childsList = new RealmList<>(cls, osList, this.proxyState.f());

        return this.childsList;
    }

    /**
     * When proxyState.i() is true, the method returns early if d() is false or if "childs" is in
     * e(); otherwise a list for which N() is false is rebuilt first. After that step, the native
     * list is either overwritten in place or cleared and refilled.
     */
    @Override
    public void realmSet$childs(RealmList<ArchiveFolderChild> value) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("childs")) {
                return;
            }
            if (value != null && !value.N()) {
                final Realm realm = (Realm) this.proxyState.f();
                final RealmList<ArchiveFolderChild> copy = new RealmList<ArchiveFolderChild>();
                for (final ArchiveFolderChild childs: value) {
                    // Null entries, and entries for which RealmObject.U5 is true, go into the copy
                    // as they are; every other entry is replaced by the result of realm.R1.
                    if (childs == null || RealmObject.U5(childs)) {
                        copy.add(childs);
                    } else {
                        copy.add(realm.R1(childs));
                    }
                }
                value = copy;
            }
        }

        this.proxyState.f().m();
        OsList osList = this.proxyState.g().s(this.columnInfo.childsColumn);
        // If the sizes match, each position is overwritten; otherwise the native list is cleared
        // and appended to. For example, a 3-element value against a 3-element list sets positions
        // 0 to 2, but a 2-element value against that list clears it and appends twice. A null
        // value only clears the list.
        if (value == null || value.size() != osList.h0()) {
            osList.Q();
            if (value == null) {
                return;
            }

            for (final ArchiveFolderChild child : value) {
                // Every element is cast to RealmObjectProxy to read its row key, so an element
                // that is not a proxy throws a ClassCastException. Each element is passed to
                // proxyState.c before its key is taken.
                this.proxyState.c(child);
                osList.m(((RealmObjectProxy) child).Y3().g().A());
            }
        } else {
            // Same-size branch: positions are written with e0 and not appended, so the list keeps
            // its length.
            final int objects = value.size();
            for (int i = 0; i < objects; i++) {
                final ArchiveFolderChild childList = value.get(i);
                this.proxyState.c(childList);
                osList.e0(i, ((RealmObjectProxy)childList).Y3().g().A());
            }
        }
    }

    /**
     * Declares the class as "ArchiveFolderParent" with an INTEGER property "type" and a LIST
     * property "childs" that links to "ArchiveFolderChild". Its column names must match those
     * looked up in ArchiveFolderParentColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ArchiveFolderParent", false, 2, 0);
        builder.d("", "type", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "childs", RealmFieldType.LIST, "ArchiveFolderChild");
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    public static ArchiveFolderParentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArchiveFolderParentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ArchiveFolderParent";
    }

    public static final class ClassNames {
        public static final String className = "ArchiveFolderParent";
    }

    /**
     * Looks for an existing row only when update is true; when no row is found, it creates one
     * from the "type" value. The "childs" array, if present, then replaces the object's list
     * element by element, using the same update flag for each child.
     */
    public static FolderQuery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        FolderQuery obj = null;
        if (update) {
            final Table table = realm.l4(FolderQuery.class);
            final long pkColumnKey = ((ArchiveFolderParentColumnInfo) realm.c0().j(FolderQuery.class)).typeColumn;
            long rowIndex = -1L;
            // A missing or JSON-null "type" leaves rowIndex at -1, so an update request falls
            // through to the creation branch below.
            if (!json.isNull("type")) {
                rowIndex = table.t(pkColumnKey, json.getLong("type"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the duration of the constructor call, and the
                    // finally block releases it even if construction throws.
                    context.g(realm, table.U(rowIndex), realm.c0().j(FolderQuery.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ArchiveFolderParentRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        if (obj == null) {
            // "childs" is excluded from the creation call because it is filled in separately after
            // the object exists.
            if (json.has("childs")) {
                excludeFields.add("childs");
            }
            if (json.has("type")) {
                // A JSON-null "type" passes a null key to G2, while a missing "type" key is
                // rejected with an IllegalArgumentException.
                if (json.isNull("type")) {
                    obj = (ArchiveFolderParentRealmProxy) realm.G2(FolderQuery.class, null, true, excludeFields);
                } else {
                    obj = (ArchiveFolderParentRealmProxy) realm.G2(FolderQuery.class, (Integer) json.getInt("type"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'type'.");
            }
        }

        // A JSON-null "childs" sets the list to null. An array first empties the current list, so
        // after this block the list holds only the parsed elements, in array order.
        if (json.has("childs")) {
            if (json.isNull("childs")) {
                ((ArchiveFolderParentRealmInterface) obj).realmSet$childs(null);
            } else {
                ((ArchiveFolderParentRealmInterface) obj).realmGet$childs().clear();
                JSONArray array = json.getJSONArray("childs");
                for (int i = 0; i < array.length(); i++) {
                    ArchiveFolderChild item = ArchiveFolderChildProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ArchiveFolderParentRealmInterface) obj).realmGet$childs().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new FolderQuery and hands it to realm.R1 at the
     * end. Fields other than "type" and "childs" are skipped; a null or absent "type" throws an
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static FolderQuery createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final FolderQuery obj = new FolderQuery();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the exception is thrown, so the reader
                    // sits past this value when the caller catches it.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.realmSet$type((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("childs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$childs(null);
                } else {
                    // An empty list is set first, and each element read from the array is appended
                    // to it, so the array order is kept.
                    obj.realmSet$childs(new RealmList<ArchiveFolderChild>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        final ArchiveFolderChild item = ArchiveFolderChildProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$childs().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so a stream whose "type" appears after
        // "childs" is still accepted.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'type'.");
        }
        return realm.R1(obj);
    }

    /**
     * Returns the object itself if it is a proxy, RealmObject.S5 is false and its realm has the
     * same path. Otherwise it returns a previously mapped result from cache, updates the row that
     * has the same type when update is true and such a row exists, or makes a new copy.
     */
    public static FolderQuery copyOrUpdate(Realm realm, ArchiveFolderParentColumnInfo columnInfo, FolderQuery object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.Y3().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
                // Realms whose b fields differ are rejected here, before the path comparison, so
                // an object from such a realm is never copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // A source object met earlier in the same call returns the object already mapped to it,
        // which stops cycles between parents and children.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FolderQuery) cachedRealmObject;
        }

        FolderQuery realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.l4(FolderQuery.class);
            final long pkColumnKey = columnInfo.typeColumn;
            final long rowIndex = table.t(pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
            // A row index of -1 means no row has this key, so the call switches from update to
            // copy even though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    context.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ArchiveFolderParentRealmProxy();
                    // The new proxy goes into the cache before update runs, so a child that leads
                    // back to this object finds it there.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the type value, binds a proxy to it, then copies the childs list.
     * Children already in cache are linked as they are; the others go through
     * ArchiveFolderChildProxy.copyOrUpdate with the same update flag.
     */
    public static FolderQuery copy(Realm realm, ArchiveFolderParentColumnInfo columnInfo, FolderQuery newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FolderQuery) cachedRealmObject;
        }

        final Table table = realm.l4(FolderQuery.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
         builder.t2(columnInfo.typeColumn, newObject.realmGet$type());

        io.realm.ArchiveFolderParentRealmProxy realmObject = newProxyInstance(realm, builder.t4());
        // Registered before the children are processed, so a cycle back to newObject resolves to
        // this proxy and does not create a second row.
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's list untouched; a non-null one is cleared on the
        // managed side and refilled in source order.
        RealmList<ArchiveFolderChild> childsRealmList = newObject.realmGet$childs();
        if (childsRealmList != null) {
            RealmList<ArchiveFolderChild> childsManagedCopy = realmObject.realmGet$childs();
            childsManagedCopy.clear();
            for (int i = 0; i < childsRealmList.size(); i++) {
                ArchiveFolderChild childsItem = childsRealmList.get(i);
                ArchiveFolderChild cachechilds = (ArchiveFolderChild) cache.get(childsItem);
                if (cachechilds != null) {
                    childsManagedCopy.add(cachechilds);
                } else {
                    childsManagedCopy.add(ArchiveFolderChildProxy.copyOrUpdate(realm, (ArchiveFolderChildProxy.ArchiveFolderChildColumnInfo) realm.c0().j(ArchiveFolderChild.class), childsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Fills the thread-local context with the row and this class's column info, constructs the
     * proxy, then releases the context with context.a.
     */
    public static io.realm.ArchiveFolderParentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.g(realm, row, realm.c0().j(FolderQuery.class), false, Collections.<String> emptyList());
        io.realm.ArchiveFolderParentRealmProxy obj = new io.realm.ArchiveFolderParentRealmProxy();
        context.a();
        return obj;
    }

    /**
     * Writes one object without building proxies and returns its row index. A proxy whose realm
     * has the same path returns its own row key and writes nothing. Children are resolved through
     * cache, or inserted recursively, and appended to the row's list.
     */
    public static long insert(Realm realm, FolderQuery object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(FolderQuery.class);
        long tableNativePtr = table.getNativePtr();
        ArchiveFolderParentColumnInfo columnInfo = (ArchiveFolderParentColumnInfo) realm.c0().j(FolderQuery.class);
        long pkColumnKey = columnInfo.typeColumn;
        long rowIndex;
        Object primaryKeyValue = object.realmGet$type();
        // Finds the first row whose type column equals the key; -1 means no such row, and only
        // then is a row created with that key.
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
        } else {
            Table.B0(primaryKeyValue);
        }
        // Cached before the children are written, so a child that refers back to this object
        // reuses this row index.
        cache.put(object, rowIndex);

        RealmList<ArchiveFolderChild> childsList = ((ArchiveFolderParentRealmInterface) object).realmGet$childs();
        if (childsList != null) {
            OsList childsOsList = new OsList(table.U(rowIndex), columnInfo.childsColumn);
            for (ArchiveFolderChild childsItem : childsList) {
                Long cacheItemIndexchilds = cache.get(childsItem);
                if (cacheItemIndexchilds == null) {
                    cacheItemIndexchilds = io.realm.ArchiveFolderChildProxy.insert(realm, childsItem, cache);
                }
                childsOsList.m(cacheItemIndexchilds);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: objects already present in cache are skipped, and each other object
     * goes through the same key lookup, row creation and child appending as the single-object
     * version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(FolderQuery.class);
        long tableNativePtr = table.getNativePtr();
        ArchiveFolderParentColumnInfo columnInfo = (ArchiveFolderParentColumnInfo) realm.c0().j(FolderQuery.class);
        long pkColumnKey = columnInfo.typeColumn;
        long rowIndex;
        Object primaryKeyValue;
        while (objects.hasNext()) {
            FolderQuery object = (FolderQuery) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.Y3().g().A());
                        continue;
                    }
                }
                primaryKeyValue = ((ArchiveFolderParentRealmInterface) object).realmGet$type();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<ArchiveFolderChild> childsList = ((ArchiveFolderParentRealmInterface) object).realmGet$childs();
                if (childsList != null) {
                    OsList childsOsList = new OsList(table.U(rowIndex), columnInfo.childsColumn);
                    for (ArchiveFolderChild childsItem : childsList) {
                        Long cacheItemIndexchilds = cache.get(childsItem);
                        if (cacheItemIndexchilds == null) {
                            cacheItemIndexchilds = ArchiveFolderChildProxy.insert(realm, childsItem, cache);
                        }
                        childsOsList.m(cacheItemIndexchilds);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but it never calls Table.B0 for an existing key, and it rewrites the child list
     * of the found or created row to match the object's list.
     */
    public static long insertOrUpdate(Realm realm, FolderQuery object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(FolderQuery.class);
        long tableNativePtr = table.getNativePtr();
        ArchiveFolderParentColumnInfo columnInfo = (ArchiveFolderParentColumnInfo) realm.c0().j(FolderQuery.class);
        long pkColumnKey = columnInfo.typeColumn;
        long rowIndex;
        ((ArchiveFolderParentRealmInterface) object).realmGet$type();
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
        }
        cache.put(object, rowIndex);

        // The native list is opened before the object's list is read, so its current length can be
        // compared with the new one.
        OsList childsOsList = new OsList(table.U(rowIndex), columnInfo.childsColumn);
        RealmList<ArchiveFolderChild> childsList = ((ArchiveFolderParentRealmInterface) object).realmGet$childs();
        // With equal sizes, each position is overwritten in place. Otherwise the list is cleared
        // and refilled; for example, 2 new children against 3 stored ones clears all 3 and appends
        // 2, and a null list leaves the native list empty.
        if (childsList != null && childsList.size() == childsOsList.h0()) {
            int objects = childsList.size();
            for (int i = 0; i < objects; i++) {
                ArchiveFolderChild childsItem = childsList.get(i);
                Long cacheItemIndexchilds = cache.get(childsItem);
                if (cacheItemIndexchilds == null) {
                    cacheItemIndexchilds = ArchiveFolderChildProxy.insertOrUpdate(realm, childsItem, cache);
                }
                childsOsList.e0(i, cacheItemIndexchilds);
            }
        } else {
            childsOsList.Q();
            if (childsList != null) {
                for (ArchiveFolderChild childsItem : childsList) {
                    Long cacheItemIndexchilds = cache.get(childsItem);
                    if (cacheItemIndexchilds == null) {
                        cacheItemIndexchilds = ArchiveFolderChildProxy.insertOrUpdate(realm, childsItem, cache);
                    }
                    childsOsList.m(cacheItemIndexchilds);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same lookup and list rules applied to each object that
     * is not already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(FolderQuery.class);
        long tableNativePtr = table.getNativePtr();
        ArchiveFolderParentColumnInfo columnInfo = (ArchiveFolderParentColumnInfo) realm.c0().j(FolderQuery.class);
        long pkColumnKey = columnInfo.typeColumn;
        long rowIndex;
        while (objects.hasNext()) {
            FolderQuery object = (FolderQuery) objects.next();
            // An object already in cache was written earlier in this call, or is a managed proxy
            // recorded below, so it is not written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.Y3().g().A());
                        continue;
                    }
                }
                ((ArchiveFolderParentRealmInterface) object).realmGet$type();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ArchiveFolderParentRealmInterface) object).realmGet$type());
                }
                cache.put(object, rowIndex);
                OsList childsOsList = new OsList(table.U(rowIndex), columnInfo.childsColumn);
                RealmList<ArchiveFolderChild> childsList = ((ArchiveFolderParentRealmInterface) object).realmGet$childs();
                if (childsList != null && childsList.size() == childsOsList.h0()) {
                    int objectCount = childsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ArchiveFolderChild childsItem = childsList.get(i);
                        Long cacheItemIndexchilds = cache.get(childsItem);
                        if (cacheItemIndexchilds == null) {
                            cacheItemIndexchilds = ArchiveFolderChildProxy.insertOrUpdate(realm, childsItem, cache);
                        }
                        childsOsList.e0(i, cacheItemIndexchilds);
                    }
                } else {
                    childsOsList.Q();
                    if (childsList != null) {
                        for (ArchiveFolderChild childsItem : childsList) {
                            Long cacheItemIndexchilds = cache.get(childsItem);
                            if (cacheItemIndexchilds == null) {
                                cacheItemIndexchilds = ArchiveFolderChildProxy.insertOrUpdate(realm, childsItem, cache);
                            }
                            childsOsList.m(cacheItemIndexchilds);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged FolderQuery from a managed one down to maxDepth, and returns null past
     * that depth or for a null input. For example, with maxDepth 0 the copy gets the type and a
     * null childs list; with maxDepth 1 its children are copied at depth 1.
     */
    public static FolderQuery createDetachedCopy(FolderQuery realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry pairs a source object with its detached copy and the depth at which that
        // copy was made.
        final CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        final FolderQuery standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new FolderQuery();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // An already detached copy is reused unless it was made at a greater depth
            if (currentDepth >= cachedObject.a) {
                // Reached when the existing copy was made at this depth or a shallower one, so
                // that copy is returned without any further work.
                return (FolderQuery) cachedObject.b;
            }

            standaloneObject = (FolderQuery) cachedObject.b;
            // The cached copy was made deeper than this visit, so it is reused, its recorded depth
            // is lowered to currentDepth, and it is filled again from here.
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        ((ArchiveFolderParentRealmInterface) standaloneObject).realmSet$type(((ArchiveFolderParentRealmInterface) realmObject).realmGet$type());
        // At the depth limit the child list is set to null and not to an empty list, so a null
        // list on a detached object can mean it was cut off here.
        if (currentDepth == maxDepth) {
            ((ArchiveFolderParentRealmInterface) standaloneObject).realmSet$childs(null);
        } else {

            RealmList<ArchiveFolderChild> managedchildsList = ((ArchiveFolderParentRealmInterface) realmObject).realmGet$childs();
            RealmList<ArchiveFolderChild> unmanagedchildsList = new RealmList<ArchiveFolderChild>();
            ((ArchiveFolderParentRealmInterface) standaloneObject).realmSet$childs(unmanagedchildsList);
            int nextDepth = currentDepth + 1;
            int size = managedchildsList.size();
            for (int i = 0; i < size; i++) {
                // Each child is detached one level deeper with the shared cache, so a child that
                // appears twice maps to a single detached copy.
                ArchiveFolderChild item = ArchiveFolderChildProxy.createDetachedCopy(managedchildsList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildsList.add(item);
            }
        }
        return  standaloneObject;
    }

    /**
     * Writes newObject's type and child list onto the row behind realmObject through an
     * OsObjectBuilder, and returns realmObject itself. Child objects not found in cache are
     * resolved with copyOrUpdate and update set to true.
     */
    static FolderQuery update(Realm realm, ArchiveFolderParentColumnInfo columnInfo, FolderQuery realmObject, FolderQuery newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.l4(FolderQuery.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
         builder.t2(columnInfo.typeColumn, newObject.realmGet$type());
        RealmList<ArchiveFolderChild> childsRealmList = newObject.realmGet$childs();
        if (childsRealmList != null) {
            RealmList<ArchiveFolderChild> childsManagedCopy = new RealmList<ArchiveFolderChild>();
            for (int i = 0; i < childsRealmList.size(); i++) {
                ArchiveFolderChild childsItem = childsRealmList.get(i);
                ArchiveFolderChild cachechilds = (ArchiveFolderChild) cache.get(childsItem);
                if (cachechilds != null) {
                    childsManagedCopy.add(cachechilds);
                } else {
                    childsManagedCopy.add(ArchiveFolderChildProxy.copyOrUpdate(realm, (ArchiveFolderChildProxy.ArchiveFolderChildColumnInfo) realm.c0().j(ArchiveFolderChild.class), childsItem, true, cache, flags));
                }
            }
            builder.b4(columnInfo.childsColumn, childsManagedCopy);
        } else {
            // A null source list is written as an empty list, so an update always replaces the
            // stored children and never leaves the old ones in place.
            builder.b4(columnInfo.childsColumn, new RealmList<ArchiveFolderChild>());
        }

        // Nothing is written before this call; everything set on the builder above is applied here
        // in one step.
        builder.v4();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.V5 is false. Otherwise it prints the type and only
     * the size of the child list, for example "ArchiveFolderParent =
     * proxy[{type:3},{childs:RealmList<ArchiveFolderChild>[2]}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArchiveFolderParent = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childs:");
        stringBuilder.append("RealmList<ArchiveFolderChild>[").append(realmGet$childs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row key with the usual 17/31 scheme,
     * treating a null string as 0. The row key is folded into 32 bits by XOR-ing its high and low
     * halves, so a key of 5 contributes 5. Proxies that equals accepts share all three inputs, so
     * they always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().b().P();
        long rowIndex = this.proxyState.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, realm path, m0() result, version ID,
     * table name and row key. Two different Java objects for the same row therefore compare equal,
     * but a match on the row key alone is not enough.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArchiveFolderParentRealmProxy aArchiveFolderParent = (ArchiveFolderParentRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aArchiveFolderParent.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path is equal only to another null path; otherwise String.equals decides.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        // The version IDs must match as well, so two proxies for the same row whose realms report
        // different version IDs compare unequal, although their hash codes are the same.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.g().b().P();
        String otherTableName = aArchiveFolderParent.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.g().A() != aArchiveFolderParent.proxyState.g().A()) return false;

        return true;
    }
}
