/*
 * Binds a model class to a Realm table with a string key column (imageUrl) and a long column
 * (blockDate), and moves objects of that class into and out of a Realm. The schema built once by
 * l6 and the column keys held in a_2 are what every accessor and copy helper uses to address the
 * table. A proxy gets its realm, row and column info from the shared BaseRealm.q context, which
 * callers fill with g(...) right before `new S1_2()` and clear with a() afterwards. The static
 * helpers cover JSON import (m6, n6), object-graph copy (i6, h6, v6), bulk native insert (q6, r6,
 * s6, t6) and unmanaged copy-out (k6).
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.RecentUrl;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the model's getters and setters so that a managed instance reads and writes its bound
 * row instead of inherited fields; equals and hashCode identify an object by Realm path, table
 * name and row key, not by field values.
 */
public class S1_2 extends RecentUrl implements RealmObjectProxy, T1_2 {

    private static final String i = "";
    // Expected schema of the "BlockDCConItem" table
    private static final OsObjectSchemaInfo j = l6();

    // Column keys of the "BlockDCConItem" table
    static final class a_2 extends ColumnInfo {
        // imageUrl column key
        long e;
        // blockDate column key
        long f;

        a_2(OsSchemaInfo schemaInfo) {
            // The 2 given to the base is the number of column keys this class resolves; a new
            // field needs a higher count, a b(...) lookup here and a copy line in d.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BlockDCConItem");
            this.e = b("imageUrl", "imageUrl", objectSchemaInfo);
            this.f = b("blockDate", "blockDate", objectSchemaInfo);
        }

        /**
         * Copies both column keys from src through d, so the copy addresses the same columns.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume a_2, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    // Column keys of this object's table
    private a_2 g;
    // State of the managed object
    private ProxyState<RecentUrl> h;

    S1_2() {
        h.p();
    }

    // Binds this proxy to the current object context
    @Override
    public void p2() {
        // Binding runs only once; later calls keep the first state even if the context has changed
        // since.
        if (h != null) {
            return;
        }
        // Column info, realm, row and the two flags are taken from whatever the creating code last
        // stored in the shared context, so this must run while that context is still filled.
        final BaseRealm.h_2 context = BaseRealm.q.get();
        g = (a_2) context.c();
        h = new ProxyState<RecentUrl>(this);
        h.r(context.e());
        h.s(context.f());
        h.o(context.b());
        h.q(context.d());
    }

    // Reads imageUrl
    @Override
    @SuppressWarnings("cast")
    public String G() {
        h.f().m();
        // The key column is read by the key resolved in a_2, and the result can be null because
        // null keys are accepted on import and insert.
        return (java.lang.String) h.g().S(g.e);
    }

    // Primary key imageUrl cannot be changed on a managed object
    @Override
    public void Z(String value) {
        // While the state's i() flag is set, the call is ignored; otherwise it always throws, even
        // if the value equals the current key, and nothing is written.
        if (h.i()) {
            return;
        }
        h.f().m();
        throw new io.realm.exceptions.RealmException("Primary key field 'imageUrl' cannot be changed after object was created.");
    }

    // Reads blockDate
    @Override
    @SuppressWarnings("cast")
    public long v() {
        h.f().m();
        return (long) h.g().r(g.f);
    }

    // Writes blockDate
    @Override
    public void A(long value) {
        // Two write paths: with i() set, the value is written through the row's table only when
        // d() is also set and is dropped otherwise; without it, the realm's m() runs first and the
        // row is set directly.
        if (h.i()) {
            if (!h.d()) {
                return;
            }
            Row row = h.g();
            row.b().u0(g.f, row.A(), value, true);
        } else {
            h.f().m();
            h.g().e(g.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> Y3() {
        // Copy and insert helpers read this state to find the owning realm (f()) and bound row
        // (g()).
        return (ProxyState<?>) h;
    }

    private static OsObjectSchemaInfo l6() {
        // The 2 matches the two properties added below; changing the field set means updating this
        // count, a_2 and every copy helper together.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "BlockDCConItem", false, 2, 0);
        // imageUrl is registered as the key and may hold null, which is why m6, n6 and the insert
        // helpers all search with a null-aware lookup.
        builder.d("", "imageUrl", RealmFieldType.STRING, true, false, false);
        builder.d("", "blockDate", RealmFieldType.INTEGER, false, true, true);
        return builder.g();
    }

    /**
     * Returns the schema built once when the class loaded, not a fresh one.
     */
    public static OsObjectSchemaInfo o6() {
        return j;
    }

    /**
     * Resolves column keys against the given schema, so the result holds only for that schema.
     */
    public static a_2 j6(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String p6() {
        return "BlockDCConItem";
    }

    /**
     * The table name appears here, in p6, in l6 and in a_2; all of them must change together.
     */
    public static final class b {
        public static final String a = "BlockDCConItem";
    }

    // Creates or updates a managed object from a JSON object
    public static RecentUrl m6(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        S1_2 obj = null;
        // An existing row is searched for only when update is set, using the JSON key; a JSON null
        // key searches for the row whose key is null.
        if (update) {
            Table table = realm.l4(RecentUrl.class);
            long pkColumnIndex = ((a_2) realm.c0().j(RecentUrl.class)).e;
            long rowIndex;
            if (json.isNull("imageUrl")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("imageUrl"));
            }
            // -1 means no row matched; on a match the proxy is bound to that row, and a() runs in
            // finally so the context is cleared even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.h_2 realmContext = BaseRealm.q.get();
                try {
                    realmContext.g(realm, table.U(rowIndex), realm.c0().j(RecentUrl.class), false, Collections.<String> emptyList());
                    obj = new S1_2();
                } finally {
                    realmContext.a();
                }
            }
        }
        // Reached when update is false or no row matched, e.g. {"imageUrl":"a"} with update=true
        // and no row "a" creates a new object keyed "a"; a missing key field throws before
        // anything is created.
        if (obj == null) {
            if (!json.has("imageUrl")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'imageUrl'.");
            }
            if (json.isNull("imageUrl")) {
                obj = (S1_2) realm.G2(RecentUrl.class, null, true, excludeFields);
            } else {
                obj = (S1_2) realm.G2(RecentUrl.class, json.getString("imageUrl"), true, excludeFields);
            }
        }
        // An absent blockDate leaves the row's current value alone; an explicit null is rejected
        // because the column is non-nullable.
        if (json.has("blockDate")) {
            if (json.isNull("blockDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blockDate' to null.");
            }
            obj.A(json.getLong("blockDate"));
        }
        return obj;
    }

    // Reads an object from a JSON stream and copies it into the Realm
    @TargetApi(11)
    public static RecentUrl n6(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain model instance, so Z and A here are the model's own setters, not the
        // proxy's, and setting the key does not throw.
        final RecentUrl obj = new RecentUrl();
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imageUrl")) {
                // An explicit null key counts as present, so {"imageUrl":null} passes the check
                // below and is stored with a null key.
                if (reader.peek() != JsonToken.NULL) {
                    obj.Z(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.Z(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("blockDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blockDate' to null.");
                }
                obj.A(reader.nextLong());
            } else {
                // Unknown names are skipped with their whole value, nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes after endObject, so the whole object has been consumed before this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'imageUrl'.");
        }
        return realm.R1(obj);
    }

    // Copies the object into the Realm, updating an existing row with the same primary key if asked to
    public static RecentUrl i6(Realm realm, a_2 columnInfo, RecentUrl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy that passes the d1_2.S5 check and belongs to another realm is rejected when the
        // realms' b values differ, and returned unchanged when both realms share a path, so no
        // copy is made.
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null) {
                final BaseRealm otherRealm = proxy.Y3().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.h_2 realmContext = BaseRealm.q.get();
        // The cache maps each source object to its managed copy, so an object reached twice during
        // one copy maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecentUrl) cachedRealmObject;
        }

        RecentUrl realmObject = null;
        // update=true with key "x" and no row "x" clears canUpdate, so h6 creates the object; a
        // match goes to v6 and overwrites that row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(RecentUrl.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex;
            Object primaryKeyValue = object.G();
            if (primaryKeyValue == null) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    realmContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new S1_2();
                    // The cache entry is added before v6 runs, so a repeat visit to this object
                    // returns the bound proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return v6(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return h6(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates a new managed copy of the object
    public static RecentUrl h6(Realm realm, a_2 columnInfo, RecentUrl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecentUrl) cachedRealmObject;
        }

        Table table = realm.l4(RecentUrl.class);
        // Values are staged in the builder; t4() turns them into a single new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.l4(columnInfo.e, newObject.G());
        builder.x2(columnInfo.f, newObject.v());

        // Create the underlying object and cache it
        Row row = builder.t4();
        // The new proxy is cached under the source object so later references to it reuse this
        // row.
        S1_2 realmObjectCopy = u6(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Creates a proxy bound to the given row
    static S1_2 u6(BaseRealm realm, Row row) {
        final BaseRealm.h_2 objectContext = BaseRealm.q.get();
        // Unlike m6 and i6, a() is not in a finally block here.
        objectContext.g(realm, row, realm.c0().j(RecentUrl.class), false, Collections.<String> emptyList());
        S1_2 obj = new S1_2();
        objectContext.a();
        return obj;
    }

    // Inserts the object, failing on a duplicate primary key
    public static long q6(Realm realm, RecentUrl object, Map<RealmModel,Long> cache) {
        // An object already managed in a realm with the same path is not written; its existing row
        // key is returned.
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(RecentUrl.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(RecentUrl.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        Object primaryKeyValue = ((T1_2) object).G();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // With no row for the key, one is created with that key; otherwise the found key is passed
        // to Table.B0.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }
        // The cache entry lets bulk callers skip this object if it comes up again.
        cache.put(object, rowIndex);
        // blockDate is written straight to the native table at the row key found or created above.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((T1_2) object).v(), false);
        return rowIndex;
    }

    // Inserts all objects, failing on a duplicate primary key
    public static void r6(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.l4(RecentUrl.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(RecentUrl.class);
        long pkColumnIndex = columnInfo.e;
        RecentUrl object = null;
        while (objects.hasNext()) {
            object = (RecentUrl) objects.next();
            // Objects already in the cache are skipped, so the same instance given twice is
            // processed once, and the second occurrence neither creates nor changes a row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                        // Already-managed objects only record their existing row key, which keeps
                        // their later occurrences out of the insert path.
                        cache.put(object, proxy.Y3().g().A());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = ((T1_2) object).G();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // The found key goes to Table.B0, the same step q6 takes for one object.
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((T1_2) object).v(), false);
            }
        }
    }

    // Inserts the object or updates the row with the same primary key
    public static long s6(Realm realm, RecentUrl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(RecentUrl.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(RecentUrl.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        Object primaryKeyValue = ((T1_2) object).G();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Unlike q6 and r6, an existing row is reused: with row "a" at blockDate 1, inserting an
        // object keyed "a" with blockDate 9 leaves one row "a" with blockDate 9.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((T1_2) object).v(), false);
        return rowIndex;
    }

    // Inserts all objects or updates the rows with the same primary keys
    public static void t6(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.l4(RecentUrl.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(RecentUrl.class);
        long pkColumnIndex = columnInfo.e;
        RecentUrl object = null;
        while (objects.hasNext()) {
            object = (RecentUrl) objects.next();
            // Same lookup-or-create as s6 per object; the cache check skips objects handled
            // earlier in this call or in the passed-in cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.Y3().g().A());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = ((T1_2) object).G();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, ((T1_2) object).v(), false);
            }
        }
    }

    // Creates an unmanaged copy of the object
    public static RecentUrl k6(RecentUrl realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Copying stops past maxDepth: with maxDepth 0 the top object, at depth 0, is copied,
        // while depth 1 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecentUrl unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecentUrl();
            // Reference is put into cache before children is populated
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if object was already cached at a previous depth
            if (currentDepth >= cachedObject.a) {
                // Example: cached at depth 1 and now reached at depth 2 returns the cached copy
                // untouched; reached at depth 0 reuses it, lowers its depth to 0 and refills it
                // below.
                return (RecentUrl) cachedObject.b;
            }
            // Reuse previously created object but reset its depth
            unmanagedObject = (RecentUrl) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Copy Primitive fields
        // Current object is a leaf, all fields can be added without worrying about depth.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        // The realm lookup just above casts realmObject to RealmObjectProxy, so a plain model
        // argument throws ClassCastException; the values are read through the proxy getters and
        // set on the unmanaged copy.
        unmanagedObject.Z(realmObject.G());
        unmanagedObject.A(realmObject.v());
        return unmanagedObject;
    }

    // Writes the fields of newObject into the existing managed object
    static RecentUrl v6(Realm realm, a_2 columnInfo, RecentUrl realmObject, RecentUrl newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l4(RecentUrl.class);
        // The key and blockDate of newObject are staged, including an unchanged key, and applied
        // by v4(); realmObject is returned as the result.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.l4(columnInfo.e, newObject.G());
        builder.x2(columnInfo.f, newObject.v());

        builder.v4();
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed text instead of touching their row; otherwise key "a" with
        // blockDate 5 prints BlockDCConItem = proxy[{imageUrl:a},{blockDate:5}].
        if (!d1_2.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BlockDCConItem = proxy[");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blockDate:");
        stringBuilder.append(v());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so equal proxies share a hash.
        String realmName = h.f().getPath();
        String tableName = h.g().b().P();
        long rowIndex = h.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int; a key of 5 contributes 5, and keys whose halves
        // XOR alike can collide.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain model object never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        S1_2 aRecentUrl = (S1_2)o;

        final BaseRealm realm = h.f();
        final BaseRealm otherRealm = aRecentUrl.h.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        // Proxies for the same row seen at different snapshot versions of the same file are
        // unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName1 = h.g().b().P();
        String tableName2 = aRecentUrl.h.g().b().P();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The row key, from A() on the bound row, decides the final match once realm and table
        // agree.
        if (h.g().A() != aRecentUrl.h.g().A()) return false;

        return true;
    }
}
