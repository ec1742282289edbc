/*
 * Backs the ManagerBlockImage model with a proxy whose getters and setters work on three columns,
 * isCancel, key and blockDate, of a stored Row held by proxyState. The column indexes come from a
 * ManagerBlockImageColumnInfo. newProxyInstance fills the thread-local BaseRealm.q context before
 * constructing the proxy, and p2 reads that same context into columnInfo and proxyState. The
 * static helpers move data into storage in several ways: copy and copyOrUpdate go through an
 * OsObjectBuilder, the insert family writes directly with native Table calls on the table's native
 * pointer, and the two JSON readers go through the setters. createDetachedCopy copies the three
 * values back out into a fresh ManagerBlockImage.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.ManagerBlockImage;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class C2_2 extends ManagerBlockImage implements RealmObjectProxy, D2_2 {
    private static final String PREFIX = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same schema object.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Holds the column indexes for the three fields; p2 sets it from the context, and every getter
     * and setter reads it.
     */
    private ManagerBlockImageColumnInfo columnInfo;
    /**
     * Stays null until p2 runs. p2 returns early once this is set, so the context is read only
     * once per proxy.
     */
    private ProxyState<ManagerBlockImage> proxyState;

    @Override
    public long getBlockDate() {
        // Each getter calls m() on proxyState.f() before it reads its column from the Row by
        // index, so that check runs on every read.
        this.proxyState.f().m();
        return this.proxyState.g().r(this.columnInfo.blockDateIndex);
    }

    @Override
    public boolean isCancel() {
        this.proxyState.f().m();
        return this.proxyState.g().O(this.columnInfo.isCancelIndex);
    }

    @Override
    public String getKey() {
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.keyIndex);
    }

    @Override
    public ProxyState<?> Y3() {
        return this.proxyState;
    }

    @Override
    public void setBlockDate(long blockDate) {
        // The setter has two paths. When i() is false, it writes straight to the Row. When i() is
        // true, it writes only if d() is also true, and then it goes through row.b() at the row's
        // key A() with a final flag of true. When i() is true and d() is false, the call changes
        // nothing.
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.blockDateIndex, blockDate);
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.blockDateIndex, row.A(), blockDate, true);
        }
    }

    @Override
    public void setCancel(boolean cancel) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.isCancelIndex, cancel);
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.isCancelIndex, row.A(), cancel, true);
        }
    }

    @Override
    public void setKey(String str) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            // A null key is rejected with IllegalArgumentException in both branches before
            // anything is written. The non-null branch returns early, so the throw is reached only
            // for null.
            if (str != null) {
                this.proxyState.g().a(this.columnInfo.keyIndex, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            if (str != null) {
                row.b().y0(this.columnInfo.keyIndex, row.A(), str, true);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
    }

    @Override
    public void p2() {
        if (this.proxyState != null) {
            return;
        }
        // The cast assumes that c() on the current thread's context holds a
        // ManagerBlockImageColumnInfo; any other ColumnInfo would raise ClassCastException here.
        BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        this.columnInfo = (ManagerBlockImageColumnInfo) realmContext.c();
        ProxyState<ManagerBlockImage> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        // Copies the context's four values into the new ProxyState. This must happen while
        // newProxyInstance still holds the context, before a() is called on it.
        proxyState.r(realmContext.e());
        this.proxyState.s(realmContext.f());
        this.proxyState.o(realmContext.b());
        this.proxyState.q(realmContext.d());
    }

    C2_2() {
        // proxyState must already be non-null when this runs; otherwise calling p() throws
        // NullPointerException.
        this.proxyState.p();
    }

    /**
     * The map makes sure a source object is copied once. A second request for the same instance
     * gets back the proxy that was recorded on the first copy. Otherwise the three getter values
     * fill a builder, and the new proxy is recorded in the map before it is returned.
     */
    public static ManagerBlockImage copy(Realm realm, ManagerBlockImageColumnInfo managerBlockImageColumnInfo, ManagerBlockImage managerBlockImage, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(managerBlockImage);
        if (realmObjectProxy != null) {
            return (ManagerBlockImage) realmObjectProxy;
        }
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.l4(ManagerBlockImage.class), set);
        osObjectBuilder.z0(managerBlockImageColumnInfo.isCancelIndex, Boolean.valueOf(managerBlockImage.isCancel()));
        osObjectBuilder.l4(managerBlockImageColumnInfo.keyIndex, managerBlockImage.getKey());
        osObjectBuilder.x2(managerBlockImageColumnInfo.blockDateIndex, Long.valueOf(managerBlockImage.getBlockDate()));
        // The Row that t4() builds is wrapped by newProxyInstance, so the returned proxy reads the
        // values just written.
        C2_2 newProxyInstance = newProxyInstance(realm, osObjectBuilder.t4());
        map.put(managerBlockImage, newProxyInstance);
        return newProxyInstance;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 in this call matches the three d(...) calls below. Their types, BOOLEAN, STRING
        // and INTEGER, match the Row reads O, S and r in the getters.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "ManagerBlockImage", false, 3, 0);
        builder.d("", "isCancel", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "key", RealmFieldType.STRING, false, false, true);
        builder.d("", "blockDate", RealmFieldType.INTEGER, false, false, true);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static ManagerBlockImageColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new ManagerBlockImageColumnInfo(osSchemaInfo);
    }

    public static String getSimpleClassName() {
        return "ManagerBlockImage";
    }

    static C2_2 newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        // The realm, row and ManagerBlockImage column info must be in place before the C2_2
        // constructor runs, because p2 reads them from this same thread-local context.
        realmContext.g(baseRealm, row, baseRealm.c0().j(ManagerBlockImage.class), false, Collections.emptyList());
        C2_2 managerBlockImageRealmProxy = new C2_2();
        // a() is called on the context only after construction, so the values stay available to p2
        // during the constructor.
        realmContext.a();
        return managerBlockImageRealmProxy;
    }

    public static long insert(Realm realm, ManagerBlockImage managerBlockImage, Map<RealmModel, Long> map) {
        // Returns the existing row key instead of inserting, when the object is a proxy with S5
        // false whose realm path equals this realm's path.
        if (managerBlockImage instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) managerBlockImage;
            if (!RealmObject.S5(managerBlockImage) && realmObjectProxy.Y3().f() != null && realmObjectProxy.Y3().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.Y3().g().A();
            }
        }
        Table table = realm.l4(ManagerBlockImage.class);
        long nativePtr = table.getNativePtr();
        ManagerBlockImageColumnInfo managerBlockImageColumnInfo = (ManagerBlockImageColumnInfo) realm.c0().j(ManagerBlockImage.class);
        long createRow = OsObject.createRow(table);
        // The new row key goes into the map before the fields are written, so later lookups in the
        // same map resolve this object to this row.
        map.put(managerBlockImage, Long.valueOf(createRow));
        Table.nativeSetBoolean(nativePtr, managerBlockImageColumnInfo.isCancelIndex, createRow, managerBlockImage.isCancel(), false);
        String key = managerBlockImage.getKey();
        // A null key leaves the column unwritten here. insertOrUpdate instead writes an explicit
        // null.
        if (key != null) {
            Table.nativeSetString(nativePtr, managerBlockImageColumnInfo.keyIndex, createRow, key, false);
        }
        Table.nativeSetLong(nativePtr, managerBlockImageColumnInfo.blockDateIndex, createRow, managerBlockImage.getBlockDate(), false);
        return createRow;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // The table, native pointer and column info are looked up once for the whole batch, not
        // once per element.
        Table table = realm.l4(ManagerBlockImage.class);
        long nativePtr = table.getNativePtr();
        ManagerBlockImageColumnInfo managerBlockImageColumnInfo = (ManagerBlockImageColumnInfo) realm.c0().j(ManagerBlockImage.class);
        while (it.hasNext()) {
            ManagerBlockImage managerBlockImage = (ManagerBlockImage) it.next();
            // Objects already in the map are skipped, so an instance that appears twice in the
            // iterator gets only one row.
            if (!map.containsKey(managerBlockImage)) {
                if (managerBlockImage instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) managerBlockImage;
                    if (!RealmObject.S5(managerBlockImage) && realmObjectProxy.Y3().f() != null && realmObjectProxy.Y3().f().getPath().equals(realm.getPath())) {
                        // A proxy from a realm with the same path is mapped to its existing row
                        // key, and no new row is created for it.
                        map.put(managerBlockImage, Long.valueOf(realmObjectProxy.Y3().g().A()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(managerBlockImage, Long.valueOf(createRow));
                Table.nativeSetBoolean(nativePtr, managerBlockImageColumnInfo.isCancelIndex, createRow, managerBlockImage.isCancel(), false);
                String key = managerBlockImage.getKey();
                if (key != null) {
                    Table.nativeSetString(nativePtr, managerBlockImageColumnInfo.keyIndex, createRow, key, false);
                }
                Table.nativeSetLong(nativePtr, managerBlockImageColumnInfo.blockDateIndex, createRow, managerBlockImage.getBlockDate(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ManagerBlockImage managerBlockImage, Map<RealmModel, Long> map) {
        // Follows insert, except that a null key is written with nativeSetNull instead of being
        // left unwritten. Each object not already stored in this realm gets a fresh row from
        // createRow.
        if (managerBlockImage instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) managerBlockImage;
            if (!RealmObject.S5(managerBlockImage) && realmObjectProxy.Y3().f() != null && realmObjectProxy.Y3().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.Y3().g().A();
            }
        }
        Table table = realm.l4(ManagerBlockImage.class);
        long nativePtr = table.getNativePtr();
        ManagerBlockImageColumnInfo managerBlockImageColumnInfo = (ManagerBlockImageColumnInfo) realm.c0().j(ManagerBlockImage.class);
        long createRow = OsObject.createRow(table);
        map.put(managerBlockImage, Long.valueOf(createRow));
        Table.nativeSetBoolean(nativePtr, managerBlockImageColumnInfo.isCancelIndex, createRow, managerBlockImage.isCancel(), false);
        String key = managerBlockImage.getKey();
        if (key != null) {
            Table.nativeSetString(nativePtr, managerBlockImageColumnInfo.keyIndex, createRow, key, false);
        } else {
            // Writes an explicit null into the key column for a null key.
            Table.nativeSetNull(nativePtr, managerBlockImageColumnInfo.keyIndex, createRow, false);
        }
        Table.nativeSetLong(nativePtr, managerBlockImageColumnInfo.blockDateIndex, createRow, managerBlockImage.getBlockDate(), false);
        return createRow;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.l4(ManagerBlockImage.class);
        long nativePtr = table.getNativePtr();
        ManagerBlockImageColumnInfo managerBlockImageColumnInfo = (ManagerBlockImageColumnInfo) realm.c0().j(ManagerBlockImage.class);
        while (it.hasNext()) {
            ManagerBlockImage managerBlockImage = (ManagerBlockImage) it.next();
            // Objects already in the map are skipped, as in insertAll. A null key is written as an
            // explicit null, as in insertOrUpdate.
            if (!map.containsKey(managerBlockImage)) {
                if (managerBlockImage instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) managerBlockImage;
                    if (!RealmObject.S5(managerBlockImage) && realmObjectProxy.Y3().f() != null && realmObjectProxy.Y3().f().getPath().equals(realm.getPath())) {
                        map.put(managerBlockImage, Long.valueOf(realmObjectProxy.Y3().g().A()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(managerBlockImage, Long.valueOf(createRow));
                Table.nativeSetBoolean(nativePtr, managerBlockImageColumnInfo.isCancelIndex, createRow, managerBlockImage.isCancel(), false);
                String key = managerBlockImage.getKey();
                if (key != null) {
                    Table.nativeSetString(nativePtr, managerBlockImageColumnInfo.keyIndex, createRow, key, false);
                } else {
                    Table.nativeSetNull(nativePtr, managerBlockImageColumnInfo.keyIndex, createRow, false);
                }
                Table.nativeSetLong(nativePtr, managerBlockImageColumnInfo.blockDateIndex, createRow, managerBlockImage.getBlockDate(), false);
            }
        }
    }

    @TargetApi(11)
    public static ManagerBlockImage createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        ManagerBlockImage managerBlockImage = new ManagerBlockImage();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("isCancel")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // already moved past the value when the caller sees the error.
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCancel' to null.");
                }
                managerBlockImage.setCancel(jsonReader.nextBoolean());
            } else if (nextName.equals("key")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    // A JSON null for key is passed on as setKey(null) rather than rejected here.
                    managerBlockImage.setKey(null);
                } else {
                    managerBlockImage.setKey(jsonReader.nextString());
                }
            } else if (!nextName.equals("blockDate")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'blockDate' to null.");
            } else {
                managerBlockImage.setBlockDate(jsonReader.nextLong());
            }
        }
        jsonReader.endObject();
        return realm.G1(managerBlockImage);
    }

    public static ManagerBlockImage createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update) throws JSONException {
        // The object is created through realm.I2 before any JSON is read. Only fields present in
        // the JSONObject are then set, and absent ones keep what I2 produced.
        ManagerBlockImage managerBlockImage = realm.I2(ManagerBlockImage.class, true, Collections.emptyList());
        if (jsonObject.has("isCancel")) {
            if (jsonObject.isNull("isCancel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCancel' to null.");
            }
            managerBlockImage.setCancel(jsonObject.getBoolean("isCancel"));
        }
        if (jsonObject.has("key")) {
            if (jsonObject.isNull("key")) {
                managerBlockImage.setKey(null);
            } else {
                managerBlockImage.setKey(jsonObject.getString("key"));
            }
        }
        if (jsonObject.has("blockDate")) {
            if (jsonObject.isNull("blockDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blockDate' to null.");
            }
            managerBlockImage.setBlockDate(jsonObject.getLong("blockDate"));
        }
        return managerBlockImage;
    }

    public static ManagerBlockImage copyOrUpdate(Realm realm, ManagerBlockImageColumnInfo managerBlockImageColumnInfo, ManagerBlockImage managerBlockImage, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (managerBlockImage instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) managerBlockImage;
            // These checks apply only to a proxy with S5 false that has a realm. A realm with a
            // different b throws, and a realm with the same b and the same path gets the input
            // returned unchanged.
            if (!RealmObject.S5(managerBlockImage) && realmObjectProxy.Y3().f() != null) {
                BaseRealm baseRealm = realmObjectProxy.Y3().f();
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return managerBlockImage;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        // An object already copied in this pass is returned from the map instead of being copied
        // again.
        RealmObjectProxy realmObjectProxy2 = map.get(managerBlockImage);
        if (realmObjectProxy2 != null) {
            return (ManagerBlockImage) realmObjectProxy2;
        }
        return copy(realm, managerBlockImageColumnInfo, managerBlockImage, update, map, set);
    }

    /**
     * Caches the three column indexes, which are resolved by property name from the schema.
     */
    static final class ManagerBlockImageColumnInfo extends ColumnInfo {
        long blockDateIndex;
        long isCancelIndex;
        long keyIndex;

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new ManagerBlockImageColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ManagerBlockImageColumnInfo managerBlockImageColumnInfo = (ManagerBlockImageColumnInfo) columnInfo;
            ManagerBlockImageColumnInfo managerBlockImageColumnInfo2 = (ManagerBlockImageColumnInfo) columnInfo2;
            managerBlockImageColumnInfo2.isCancelIndex = managerBlockImageColumnInfo.isCancelIndex;
            managerBlockImageColumnInfo2.keyIndex = managerBlockImageColumnInfo.keyIndex;
            managerBlockImageColumnInfo2.blockDateIndex = managerBlockImageColumnInfo.blockDateIndex;
        }

        ManagerBlockImageColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 3 matches the three indexes resolved below.
            super(3);
            // Uses the same class name that createExpectedObjectSchemaInfo declares, so the index
            // lookups match that schema.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("ManagerBlockImage");
            this.isCancelIndex = b("isCancel", "isCancel", objectSchemaInfo);
            this.keyIndex = b("key", "key", objectSchemaInfo);
            this.blockDateIndex = b("blockDate", "blockDate", objectSchemaInfo);
        }

        ManagerBlockImageColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            d(columnInfo, this);
        }
    }

    public static ManagerBlockImage createDetachedCopy(ManagerBlockImage managerBlockImage, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        ManagerBlockImage unmanagedObject;
        // Returns null when the depth is past maxDepth or the input is null. For example,
        // currentDepth 3 with maxDepth 2 gives null.
        if (currentDepth > maxDepth || managerBlockImage == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(managerBlockImage);
        // cacheData.a holds the depth that this method records for the cached copy. A source seen
        // first at depth 2 and reached again at depth 1 is refilled and its recorded depth drops
        // to 1. One first seen at depth 1 and reached again at depth 3 returns the cached copy
        // without refilling it.
        if (cacheData == null) {
            unmanagedObject = new ManagerBlockImage();
            map.put(managerBlockImage, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.a) {
            return (ManagerBlockImage) cacheData.b;
        } else {
            unmanagedObject = (ManagerBlockImage) cacheData.b;
            cacheData.a = currentDepth;
        }
        // The cast assumes the argument is a RealmObjectProxy whose f() is a Realm; a plain
        // ManagerBlockImage here raises ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) managerBlockImage).Y3().f();
        unmanagedObject.setCancel(managerBlockImage.isCancel());
        unmanagedObject.setKey(managerBlockImage.getKey());
        unmanagedObject.setBlockDate(managerBlockImage.getBlockDate());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When V5 is false, no column is read and the fixed text is returned. Otherwise the output
        // looks like ManagerBlockImage = proxy[{isCancel:false},{key:abc},{blockDate:42}].
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ManagerBlockImage = proxy[");
        sb.append("{isCancel:");
        sb.append(isCancel());
        sb.append("}");
        sb.append(",");
        sb.append("{key:");
        sb.append(getKey());
        sb.append("}");
        sb.append(",");
        sb.append("{blockDate:");
        sb.append(getBlockDate());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the table name and the object key, the same three values equals
        // compares. Hashing starts at 527, which is 17 times 31. A null path or table name adds 0,
        // and the key's high 32 bits are XORed into its low 32 bits to fit an int.
        String path = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().b().P();
        long objectKey = this.proxyState.g().A();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        C2_2 managerBlockImageRealmProxy = (C2_2) obj;
        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = managerBlockImageRealmProxy.proxyState.f();
        String path = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (realm.m0() != otherRealm.m0() || !realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.g().b().P();
        String tableName2 = managerBlockImageRealmProxy.proxyState.g().b().P();
        // Two null table names count as equal, and the result then rests on the object keys alone.
        if (tableName == null ? tableName2 == null : tableName.equals(tableName2)) {
            return this.proxyState.g().A() == managerBlockImageRealmProxy.proxyState.g().A();
        }
        return false;
    }

    public static final class ClassNameHelper {
        /**
         * Matches the name in the schema, in getSimpleClassName and in the ColumnInfo lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "ManagerBlockImage";
    }
}
