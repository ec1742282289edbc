/*
 * Maps the RecentName model onto the two-column "RecentAddUserMemo" table: a proxy subclass whose
 * getters and setters go straight to a table row, plus static helpers for the schema, JSON import,
 * copying into and out of a Realm, and row inserts. Each proxy holds a ProxyState and a column-key
 * set that p2 pulls from the thread-local BaseRealm.q context, which u6 fills just before
 * constructing a proxy and clears afterwards. The copy and insert helpers take a cache keyed by
 * the source object, so an object reached more than once yields one row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.memo.RecentName;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * Every accessor resolves its column through f and its row through g, so both must be set by p2
 * before any getter, setter, equals, hashCode or toString call.
 */
public class G1_2 extends RecentName
    implements RealmObjectProxy, H1_2 {

    // Column keys of the "RecentAddUserMemo" table: e = name, f = addTime.
    static final class b extends ColumnInfo {
        long e;
        long f;

        /**
         * Looks up both keys by property name in the table's schema; the 2 passed to super matches
         * the two columns resolved here.
         */
        b(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RecentAddUserMemo");
            this.e = b("name", "name", objectSchemaInfo);
            this.f = b("addTime", "addTime", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability, then copies both keys across through d.
         */
        b(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new b(this, mutable);
        }

        /**
         * Both arguments must be b instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final b src = (b) rawSrc;
            final b dst = (b) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    private static final String h = "";
    /**
     * Null until p2 runs; p2 returns early once it is set, so the first context it reads stays in
     * force.
     */
    private ProxyState<RecentName> g;
    private b f;

    /**
     * Built once when the class loads, and every call to o6 returns that same instance.
     */
    private static final OsObjectSchemaInfo i = l6();

    G1_2() {
        g.p();
    }

    /**
     * Reads the realm, row and column info that u6 stored in the thread-local context, so calling
     * it outside that window reads whatever context the thread holds at the time.
     */
    @Override
    public void p2() {
        if (g != null) {
            return;
        }
        BaseRealm.h_2 context = BaseRealm.q.get();
        f = (b) context.c();
        g = new ProxyState<>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    /**
     * In the g.i() branch the write goes through the row's table with its final flag set to true,
     * and is silently dropped when g.d() is false; in the other branch m() is called on the realm
     * first, as in every getter, and a null value clears the column through H.
     */
    @Override
    public void e(String value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.b().v0(f.e, row.A(), true);
            } else {
                row.b().y0(f.e, row.A(), value, true);
            }
        } else {
            g.f().m();
            if (value == null) {
                g.g().H(f.e);
            } else {
                g.g().a(f.e, value);
            }
        }
    }

    /**
     * Reads the name column of the bound row; the schema marks this column nullable, so null can
     * come back.
     */
    @Override
    public String f() {
        g.f().m();
        return g.g().S(f.e);
    }

    @Override
    public long k4() {
        g.f().m();
        return g.g().r(f.f);
    }

    /**
     * Same two-branch pattern as e, without a null case because the column holds a primitive long.
     */
    @Override
    public void V3(long value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            row.b().u0(f.f, row.A(), value, true);
        } else {
            g.f().m();
            g.g().e(f.f, value);
        }
    }

    /**
     * Prints the text "null" for a missing name; for name "ann" and addTime 7 the result is
     * "RecentAddUserMemo = proxy[{name:ann},{addTime:7}]".
     */
    @Override
    public String toString() {
        if (!d1_2.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecentAddUserMemo = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addTime:");
        stringBuilder.append(k4());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> Y3() {
        return g;
    }

    /**
     * Combines realm path, table name and row index with the usual 31 multiplier; with both names
     * null and row 5, the result is (17·31·31)·31 + 5 = 506452, and the row index is folded with
     * its upper 32 bits by XOR.
     */
    @Override
    public int hashCode() {
        String realmName = g.f().getPath();
        String tableName = g.g().b().P();
        long rowIndex = g.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if their realms share path, m0() value and version ID, and they
     * point at the same table and row index, so the field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        G1_2 aRecentName = (G1_2)o;

        BaseRealm otherRealm = aRecentName.g.f();
        BaseRealm thisRealm = g.f();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.m0() != otherRealm.m0()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = g.g().b().P();
        String otherTableName = aRecentName.g.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return g.g().A() == aRecentName.g.g().A();
    }

    // Schema of the "RecentAddUserMemo" table.
    public static OsObjectSchemaInfo o6() {
        return i;
    }

    /**
     * Resolves fresh column keys from the given schema rather than reusing f.
     */
    public static b j6(OsSchemaInfo schemaInfo) {
        return new b(schemaInfo);
    }

    // Table name of the model.
    public static String p6() {
        return "RecentAddUserMemo";
    }

    /**
     * Holds the table name as a constant, the same string p6 returns.
     */
    public static final class a_2 {
        public static final String a = "RecentAddUserMemo";
    }

    /**
     * name is a STRING column and addTime an INTEGER column; m6 and n6 reject a null addTime, in
     * line with it being the non-nullable one.
     */
    private static OsObjectSchemaInfo l6() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "RecentAddUserMemo", false, 2, 0);
        builder.d("", "name", RealmFieldType.STRING, false, true, false);
        builder.d("", "addTime", RealmFieldType.INTEGER, false, false, true);
        return builder.g();
    }

    // Creates a managed object from a JSON object.
    public static RecentName m6(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys missing from the JSON leave the object as I2 created it; keys other than the two
        // handled here are never read.
        final List<String> excludeFields = Collections.emptyList();
        RecentName obj = realm.I2(RecentName.class, true, excludeFields);
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.e(null);
            } else {
                obj.e(json.getString("name"));
            }
        }
        if (json.has("addTime")) {
            if (json.isNull("addTime")) {
                // The exception is raised after the row exists, so a managed object with an unset
                // addTime can remain if the caller does not roll back.
                throw new IllegalArgumentException("Trying to set non-nullable field 'addTime' to null.");
            } else {
                obj.V3(json.getLong("addTime"));
            }
        }
        return obj;
    }

    // Reads an object from a JSON stream and copies it into the Realm.
    @TargetApi(11)
    public static RecentName n6(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are set on an unmanaged instance first, and the Realm sees the object only
        // through G1 once the whole JSON object has been read.
        RecentName obj = new RecentName();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the NULL token so the reader stays positioned on the next
                    // name.
                    reader.skipValue();
                    obj.e(null);
                } else {
                    obj.e(reader.nextString());
                }
            } else if (name.equals("addTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addTime' to null.");
                } else {
                    obj.V3(reader.nextLong());
                }
            } else {
                // Unknown keys are skipped so that any nested value they carry does not derail the
                // loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.G1(obj);
    }

    // Returns the object itself when it is already managed by this Realm, else a managed copy.
    public static RecentName i6(Realm realm, b columnInfo,
        RecentName object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For a proxy with S5 false, a realm handle b that differs from this realm's throws, and a
        // matching path returns the object unchanged, so no copy is made.
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).Y3().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.h_2 realmContext = BaseRealm.q.get();
        // The cache takes precedence, so an object already copied in this run returns its earlier
        // proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecentName) cachedRealmObject;
        } else {
            return h6(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Copies an unmanaged object into a new row.
    public static RecentName h6(Realm realm, b columnInfo,
        RecentName object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because h6 can also be called directly, not only through i6.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecentName) cachedRealmObject;
        }
        Table table = realm.l4(RecentName.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder collects both values and t4 then creates the row with them in one step.
        builder.l4(columnInfo.e, object.f());
        builder.x2(columnInfo.f, object.k4());

        G1_2 realmProxy = u6(realm, builder.t4());
        // Keyed by the unmanaged source, so a later reference to it inside the same copy reuses
        // this proxy.
        cache.put(object, realmProxy);
        return realmProxy;
    }

    // Creates an unmanaged copy of a managed object.
    public static RecentName k6(RecentName realmObject, int currentDepth, int maxDepth,
                                                Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null object, so callers get null for anything beyond
        // the depth limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecentName unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecentName();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at depth 3 and met again at depth 1 has its fields refreshed and its
            // depth lowered to 1; met later at depth 3 or deeper, it comes back untouched.
            if (currentDepth >= cachedObject.a) {
                return (RecentName)cachedObject.b;
            }
            unmanagedObject = (RecentName) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm obj = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        unmanagedObject.e(realmObject.f());
        unmanagedObject.V3(realmObject.k4());
        return unmanagedObject;
    }

    // Wraps a row in a new proxy.
    static G1_2 u6(BaseRealm realm, Row row) {
        // The context has to be filled before the constructor runs, because p2 reads its state
        // from it, and it is cleared by a() once the proxy exists.
        final BaseRealm.h_2 realmContext = BaseRealm.q.get();
        realmContext.g(realm, row, realm.c0().j(RecentName.class), false, Collections.<String> emptyList());
        G1_2 obj = new G1_2();
        realmContext.a();
        return obj;
    }

    // Inserts a row; a null name is left unset.
    public static long q6(Realm realm, RecentName object, Map<RealmModel, Long> cache) {
        // An object already bound to a realm with the same path is not inserted again; its current
        // row index is returned.
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)
                    && ((RealmObjectProxy)object).Y3().f() != null && ((RealmObjectProxy)object).Y3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).Y3().g().A();
        }
        Table table = realm.l4(RecentName.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentName.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before any value is written, mapping the source to its index.
        cache.put(object, rowIndex);
        String realmGet$name = object.f();
        // A null name is simply not written, leaving the column at the default a new row gets.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.k4(), false);
        return rowIndex;
    }

    public static void r6(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        Table table = realm.l4(RecentName.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentName.class);
        RecentName object = null;
        while (objectList.hasNext()) {
            object = (RecentName) objectList.next();
            // An object already in the cache was handled earlier in the batch or an earlier call
            // and is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !d1_2.S5(object) && ((RealmObjectProxy) object).Y3().f() != null && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
                // A same-path managed object is recorded under its own row index so later lookups
                // find it without a new row.
                cache.put(object, ((RealmObjectProxy) object).Y3().g().A());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = object.f();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.k4(), false);
        }
    }

    // Inserts a row; a null name is written as null.
    public static long s6(Realm realm, RecentName object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)
                    && ((RealmObjectProxy)object).Y3().f() != null && ((RealmObjectProxy)object).Y3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).Y3().g().A();
        }
        Table table = realm.l4(RecentName.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentName.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = object.f();
        // Unlike q6, a null name is written explicitly through nativeSetNull, so this variant
        // always sets both columns.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.k4(), false);
        return rowIndex;
    }

    public static void t6(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        Table table = realm.l4(RecentName.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentName.class);
        RecentName object = null;
        while (objectList.hasNext()) {
            object = (RecentName) objectList.next();
            // Same skip rules as r6; only the null handling of name differs.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !d1_2.S5(object) && ((RealmObjectProxy) object).Y3().f() != null && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).Y3().g().A());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = object.f();
            // A null name becomes an explicit null, as in s6.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.k4(), false);
        }
    }
}
