/*
 * Proxy for ArchiveFolderChild records kept in a Realm table with three columns: an integer
 * primary key, a string name that may be null, and a required integer recentTime. Instance getters
 * and setters go through a ProxyState and the column keys held in a_2. p2 copies both from the
 * per-thread object context on BaseRealm.q, which w6 and the JSON and copy paths fill before they
 * build a proxy and clear afterward. Static helpers turn JSON objects, JSON streams and unmanaged
 * instances into rows, look up an existing row by key before creating one, and build detached
 * copies. equals and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.ArchiveFolderChild;

import io.realm.exceptions.RealmException;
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

public class O1_2 extends com.zenderia.app.realm.ArchiveFolderChild
    implements RealmObjectProxy, P1_2 {

    // Column keys of the ArchiveFolderChild table.
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long e;
        long f;
        long g;

        /**
         * Looks up each of the three columns by its property name in the ArchiveFolderChild
         * schema. The 3 passed to super matches the three keys filled here.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ArchiveFolderChild");
            this.e = b("key", "key", objectSchemaInfo);
            this.f = b("name", "name", objectSchemaInfo);
            this.g = b("recentTime", "recentTime", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base takes src and mutable, then d copies the three column keys
         * from src into this instance.
         */
        a_2(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a fresh a_2 built from this one, so the copy holds the same three column keys.
         */
        @Override
        protected final io.realm.internal.ColumnInfo c(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        protected final void d(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    private static final String i = "";

    /**
     * Built once when the class loads, and q6 hands back this same instance on every call.
     */
    private static final OsObjectSchemaInfo j = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until p2 runs, and every getter and setter dereferences proxyState.
     */
    private a_2 columnInfo;
    private ProxyState<ArchiveFolderChild> proxyState;

    O1_2() {
        proxyState.p();
    }

    /**
     * Does its work at most once per instance, because a non-null proxyState makes it return at
     * once. It takes the column info and four more values from the calling thread's context, so it
     * must run while that context is filled, as it is between g(...) and a() in w6 and the update
     * paths.
     */
    @Override
    public void p2() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }


    /**
     * Reads the key column of the backing Row as a long. As in every accessor here, m() is called
     * on the owning BaseRealm before the read.
     */
    @Override
    public long getKey() {
        proxyState.f().m();
        return proxyState.g().r(columnInfo.e);
    }

    @Override
    public void setKey(long value) {
        // When proxyState.i() is true the value is dropped without error. Otherwise the method
        // always throws, because key is the primary key and cannot be changed once the row exists.
        if (proxyState.i()) {
            // The primary key is only given while the object is being created.
            return;
        }
        proxyState.f().m();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String getName() {
        proxyState.f().m();
        return proxyState.g().S(columnInfo.f);
    }

    @Override
    public void setName(String value) {
        // In the i() branch nothing is written unless proxyState.d() is also true. The write then
        // goes through the Row's table at the row index A(), with null taking the v0 call instead
        // of y0.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.f, row.A(), true);
                return;
            }
            row.b().y0(columnInfo.f, row.A(), value, true);
        } else {
            // Otherwise the value is written straight to the Row after the m() call: null goes to
            // H, any other string to a.
            proxyState.f().m();
            if (value == null) {
                proxyState.g().H(columnInfo.f);
                return;
            }
            proxyState.g().a(columnInfo.f, value);
        }
    }

    @Override
    public long getRecentTime() {
        proxyState.f().m();
        return proxyState.g().r(columnInfo.g);
    }

    @Override
    public void setRecentTime(long value) {
        // Same branching as setName. There is no null case because recentTime is a primitive long.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.b().u0(columnInfo.g, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.g, value);
        }
    }

    @Override
    public ProxyState<?> Y3() {
        return this.proxyState;
    }

    /**
     * Declares the three persisted properties: key and recentTime as INTEGER and name as STRING.
     * Only name has false as its last flag, which fits name being the one field the setters and
     * JSON readers accept as null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b(
                i,
                "ArchiveFolderChild",
                false,
                3,
                0);
        builder.d(i, "key", io.realm.RealmFieldType.INTEGER, true, false, true);
        builder.d(i, "name", io.realm.RealmFieldType.STRING, false, false, false);
        builder.d(i, "recentTime", io.realm.RealmFieldType.INTEGER, false, true, true);
        return builder.g();
    }

    public static OsObjectSchemaInfo q6() {
        return j;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String r6() {
        return "ArchiveFolderChild";
    }

    /**
     * With update set, finds the row whose key column equals the JSON key and wraps it through the
     * thread-local context. The finally releases the context even if construction throws. Example:
     * update=true with {"key":5} and a stored row 5 reuses that row, while no row 5, or
     * update=false, creates a new object with key 5 through G2.
     */
    @SuppressWarnings("cast")
    public static ArchiveFolderChild createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        O1_2 obj = null;
        if (update) {
            Table table = realm.l4(ArchiveFolderChild.class);
            long pkColumnIndex = ((a_2) realm.c0().j(ArchiveFolderChild.class)).e;
            long rowIndex = -1L;
            if (!json.isNull("key")) {
                rowIndex = table.t(pkColumnIndex, json.getLong("key"));
            }

            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
                try {
                    context.g(realm, table.U(rowIndex), realm.c0().j(ArchiveFolderChild.class), false, Collections.<String> emptyList());
                    obj = new O1_2();
                } finally {
                    context.a();
                }
            }
        }
        if (obj == null) {
            // Reached when no existing row was used. A missing key always ends here with an
            // exception, because isNull also reports true for an absent key, so the lookup above
            // leaves rowIndex at -1.
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            // A key that is present but null is passed on to G2 as null instead of being rejected
            // here.
            if (json.isNull("key")) {
                obj = (O1_2) realm.G2(ArchiveFolderChild.class, null, true, excludeFields);
            } else {
                obj = (O1_2) realm.G2(ArchiveFolderChild.class, json.getLong("key"), true, excludeFields);
            }
        }

        // Fields absent from the JSON are not touched, so an update keeps their stored values.
        // name may be set to null, but a null recentTime throws.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("recentTime")) {
            if (json.isNull("recentTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recentTime' to null.");
            } else {
                obj.setRecentTime(json.getLong("recentTime"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged ArchiveFolderChild from the stream and only then copies it in with R1, so
     * nothing reaches the Realm if a field is rejected. Unknown names are skipped, and when a name
     * repeats, the last value wins.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ArchiveFolderChild createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ArchiveFolderChild obj = new ArchiveFolderChild();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // The null token is consumed before the throw, so the reader stays positioned
                // after this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                } else {
                    obj.setKey(reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("recentTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recentTime' to null.");
                } else {
                    obj.setRecentTime(reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream without key is read completely before it is
        // rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.R1(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a Realm with the same path. It
     * rejects a managed object whose Realm's b field differs from this Realm's. Next, a result
     * already in cache wins. With update, a row found by getKey() is wrapped, cached and
     * overwritten through update; if no row matches, or update is false, copy creates a new row.
     */
    public static ArchiveFolderChild copyOrUpdate(Realm realm, a_2 columnInfo, ArchiveFolderChild object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (!RealmObject.S5(object) && realmObjectProxy.Y3().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.Y3().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ArchiveFolderChild) cachedRealmObject;
        }

        ArchiveFolderChild realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(ArchiveFolderChild.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.t(pkColumnIndex, object.getKey());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    realmContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new O1_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all three fields into an OsObjectBuilder and turns the Row from t4() into a proxy
     * with w6. Caching the proxy under newObject makes repeated references to the same instance
     * map to one managed copy.
     */
    public static ArchiveFolderChild copy(Realm realm, a_2 columnInfo, ArchiveFolderChild newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ArchiveFolderChild) cachedRealmObject;
        }

        Table table = realm.l4(ArchiveFolderChild.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.x2(columnInfo.e, newObject.getKey());
        builder.l4(columnInfo.f, newObject.getName());
        builder.x2(columnInfo.g, newObject.getRecentTime());

        O1_2 managedCopy = w6(realm, builder.t4());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns the existing row index for an object already managed by a Realm with this path.
     * Otherwise it searches the key column: with no match it creates a row with that key, and with
     * a match it passes the key to Table.B0 before the fields are written.
     */
    public static long insert(Realm realm, ArchiveFolderChild object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)
                && ((RealmObjectProxy) object).Y3().f() != null
                && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).Y3().g().A();
        }
        Table table = realm.l4(ArchiveFolderChild.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(ArchiveFolderChild.class);
        long pkColumnIndex = columnInfo.e;
        Long pkValue = object.getKey();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getKey());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getKey());
        } else {
            Table.B0(pkValue);
        }
        cache.put(object, rowIndex);
        // A null name is skipped, so that column keeps whatever the row already holds.
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.getRecentTime(), false);
        return rowIndex;
    }

    /**
     * Per object, follows the same steps as the single-object insert, but the table, native
     * pointer and column keys are fetched only once. Objects already in cache are skipped, so an
     * instance repeated in the iterator is written once. Any element that is not an
     * ArchiveFolderChild throws ClassCastException at the cast.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.l4(ArchiveFolderChild.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(ArchiveFolderChild.class);
        long pkColumnIndex = columnInfo.e;
        ArchiveFolderChild object = null;
        while (objects.hasNext()) {
            object = (ArchiveFolderChild) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)
                        && ((RealmObjectProxy) object).Y3().f() != null
                        && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).Y3().g().A());
                    continue;
                }
                Long pkValue = object.getKey();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getKey());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getKey());
                } else {
                    Table.B0(pkValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.getRecentTime(), false);
            }
        }
    }

    /**
     * Unlike insert, this reuses an existing row with the same key without calling Table.B0. It
     * also writes a null name as null instead of skipping it, so after the call the row's name and
     * recentTime match the object.
     */
    public static long insertOrUpdate(Realm realm, ArchiveFolderChild object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)
                && ((RealmObjectProxy) object).Y3().f() != null
                && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).Y3().g().A();
        }
        Table table = realm.l4(ArchiveFolderChild.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(ArchiveFolderChild.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = object.getKey();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getKey());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getKey());
        }
        cache.put(object, rowIndex);
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.getRecentTime(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It fetches the column keys once and uses cache to skip
     * instances already written, including those written earlier in the same loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.l4(ArchiveFolderChild.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(ArchiveFolderChild.class);
        long pkColumnIndex = columnInfo.e;
        ArchiveFolderChild object = null;
        while (objects.hasNext()) {
            object = (ArchiveFolderChild) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)
                        && ((RealmObjectProxy) object).Y3().f() != null
                        && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).Y3().g().A());
                    continue;
                }
                Object primaryKeyValue = object.getKey();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getKey());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getKey());
                }
                cache.put(object, rowIndex);
                String realmGet$name = object.getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.getRecentTime(), false);
            }
        }
    }

    /**
     * Returns null when currentDepth is past maxDepth or the input is null. Example: an object
     * first met at depth 3 and later at depth 1 reuses the same unmanaged instance, lowers its
     * recorded depth to 1 and fills it again. Met afterward at depth 2, it is returned without
     * refilling.
     */
    public static ArchiveFolderChild createDetachedCopy(ArchiveFolderChild realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArchiveFolderChild unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ArchiveFolderChild();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ArchiveFolderChild) cachedObject.b;
            } else {
                unmanagedObject = (ArchiveFolderChild) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The cast requires realmObject to be a RealmObjectProxy; any other ArchiveFolderChild
        // throws ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        unmanagedObject.setKey(realmObject.getKey());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setRecentTime(realmObject.getRecentTime());

        return unmanagedObject;
    }

    /**
     * Fills the thread-local context with realm, row and this class's column info before
     * constructing the proxy, then clears it with a(). Without that setup, p2 would find no column
     * info to copy.
     */
    static O1_2 w6(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.c0().j(ArchiveFolderChild.class), false, Collections.<String>emptyList());
        O1_2 obj = new O1_2();
        objectContext.a();
        return obj;
    }

    /**
     * Writes all three values of newObject into a builder for the table and calls v4 on it. The
     * proxy returned is realmObject, the one copyOrUpdate found by key, so the key written equals
     * that row's key.
     */
    static ArchiveFolderChild update(Realm realm, a_2 columnInfo, ArchiveFolderChild realmObject, ArchiveFolderChild newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l4(ArchiveFolderChild.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.x2(columnInfo.e, newObject.getKey());
        builder.l4(columnInfo.f, newObject.getName());
        builder.x2(columnInfo.g, newObject.getRecentTime());

        builder.v4();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object for which RealmObject.V5 is false prints as Invalid object. Otherwise the
        // output looks like ArchiveFolderChild = proxy[{key:5},{name:null},{recentTime:0}].
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArchiveFolderChild = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recentTime:");
        stringBuilder.append(getRecentTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme and folds the long
     * row index into an int by XORing its high and low halves. Example: null path and table name
     * with row 1 give 17, then 527, then 16337, and finally 31*16337+1 = 506448.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().b().P();
        long rowIndex = proxyState.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when both are this class, their Realms share path, m0() and
        // the version ID of e, and they point at the same table name and row index. Field values
        // are never compared, which keeps equals consistent with hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        O1_2 aArchiveFolderChild = (O1_2)o;

        BaseRealm otherRealm = aArchiveFolderChild.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.m0() != otherRealm.m0()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().b().P();
        String otherTableName = aArchiveFolderChild.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().A() != aArchiveFolderChild.proxyState.g().A()) return false;

        return true;
    }

    // Class name as stored in the schema.
    public static final class b {
        /**
         * The same table name that the schema builder, a_2 and r6 use.
         */
        public static final String a = "ArchiveFolderChild";
    }
}
