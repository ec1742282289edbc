/*
 * Maps the MatchOtp model onto a table of three string columns, with id as the primary key and
 * token and authMode as plain values. The proxy subclass reads and writes a bound row in place of
 * fields. Static helpers move data in: copyOrUpdate either builds a new row through copy or
 * overwrites the row found by id through updateUnmanaged. The insert family writes rows directly
 * with native table calls keyed by id, and the JSON helpers build objects from a JSONObject or a
 * stream. createDetachedCopy goes the other way, filling a plain MatchOtp from a row. A proxy
 * takes its row and column keys from the thread-local object context, which callers set up with
 * g(...) around the constructor call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.MatchOtp;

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
 * Managed form of MatchOtp: every accessor goes through proxyState and columnInfo, so an instance
 * is only usable once realm$injectObjectContext has filled both.
 */
public class MatchOtpRealmProxy extends MatchOtp implements RealmObjectProxy, MatchOtpRealmProxyInterface {

    /**
     * Holds the column keys for the three properties, resolved once from the schema so row reads
     * and writes use keys rather than names. Adding a property means adding a key field here and a
     * matching line in d.
     */
    static final class MatchOtpColumnInfo extends ColumnInfo {
        long idColKey;
        long tokenColKey;
        long authModeColKey;

        /**
         * The 3 passed to super matches the three columns looked up below, each by the "MatchOtp"
         * object schema and its property name.
         */
        MatchOtpColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("MatchOtp");
            this.idColKey = b("id", "id", objectSchemaInfo);
            this.tokenColKey = b("token", "token", objectSchemaInfo);
            this.authModeColKey = b("authMode", "authMode", objectSchemaInfo);
        }

        /**
         * Copy constructor: d copies all three keys from src, so a copy with a different mutable
         * flag still resolves the same columns.
         */
        MatchOtpColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo c(boolean mutable) {
            return new MatchOtpColumnInfo(this, mutable);
        }

        @Override // io.realm.internal.ColumnInfo
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            MatchOtpColumnInfo src = (MatchOtpColumnInfo) rawSrc;
            MatchOtpColumnInfo dst = (MatchOtpColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.tokenColKey = src.tokenColKey;
            dst.authModeColKey = src.authModeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a check.
     */
    private MatchOtpColumnInfo columnInfo;
    private ProxyState<MatchOtp> proxyState;

    /**
     * Puts the realm, the row and this class's column info into the thread-local context so the
     * new proxy picks them up while it is constructed.
     */
    static MatchOtpRealmProxy newProxy(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        realmContext.g(realm, row, realm.c0().j(MatchOtp.class), false, Collections.<String>emptyList());
        MatchOtpRealmProxy realmObjectProxy = new MatchOtpRealmProxy();
        realmContext.a();
        return realmObjectProxy;
    }

    /**
     * Returns the proxy already made for this same source object in the current operation, so one
     * source maps to one row. Otherwise every value, including id, goes through the builder, and
     * the resulting row is wrapped and cached.
     */
    public static MatchOtp copy(Realm realm, MatchOtpColumnInfo columnInfo, MatchOtp newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (MatchOtp) realmObject;
        }
        Table table = realm.l4(MatchOtp.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.idColKey, newObject.getId());
        builder.l4(columnInfo.tokenColKey, newObject.getToken());
        builder.l4(columnInfo.authModeColKey, newObject.getAuthMode());
        MatchOtpRealmProxy realmObject2 = newProxy(realm, builder.t4());
        cache.put(newObject, realmObject2);
        return realmObject2;
    }

    /**
     * Copies a managed object into a fresh plain MatchOtp, bounded by depth. With maxDepth 2, a
     * call at depth 3 returns null. An object first cached at depth 2 and reached again at depth 1
     * reuses the same plain instance, lowers its recorded depth to 1 and refills it. Reached at
     * depth 3, it is returned as cached.
     */
    public static MatchOtp createDetachedCopy(MatchOtp realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        MatchOtp unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new MatchOtp();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A visit at the same or a deeper level than the recorded one adds nothing, so the
            // earlier copy is reused as is.
            if (currentDepth >= cachedObject.a) {
                return (MatchOtp) cachedObject.b;
            }
            unmanagedObject = (MatchOtp) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        MatchOtp unmanagedObject2 = unmanagedObject;
        MatchOtp realmObjectSource = realmObject;
        // The source getters read from the bound row, so the plain copy holds the values as of
        // this call.
        unmanagedObject2.setId(realmObjectSource.getId());
        unmanagedObject2.setToken(realmObjectSource.getToken());
        unmanagedObject2.setAuthMode(realmObjectSource.getAuthMode());
        return unmanagedObject;
    }

    /**
     * Describes the table this class expects: three string properties. Only id passes true for the
     * first flag, which matches its use as the primary key everywhere else in this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "MatchOtp", false, 3, 0);
        builder.d("", "id", RealmFieldType.STRING, true, false, false);
        builder.d("", "token", RealmFieldType.STRING, false, false, false);
        builder.d("", "authMode", RealmFieldType.STRING, false, false, false);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * With update set, an existing row with the JSON id is reused. Otherwise a new object is
     * created with that id. For token and authMode, a missing key leaves the value untouched,
     * while an explicit null clears it. Example: {"id":"a1","token":null} with update and an
     * existing row a1 clears token and keeps authMode.
     */
    public static MatchOtp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        MatchOtpRealmProxy obj = null;
        if (update) {
            Table table = realm.l4(MatchOtp.class);
            long pkColumnKey = ((MatchOtpColumnInfo) realm.c0().j(MatchOtp.class)).idColKey;
            // -1 stands for "no row found", as the check below relies on.
            long rowIndex = -1;
            // JSONObject.isNull is also true when the key is missing, so with update a JSON
            // without id searches for the row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.u(pkColumnKey);
            } else {
                rowIndex = table.w(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled before the proxy is constructed and handled in
                    // finally, so it is dealt with even if construction throws.
                    realmContext.g(realm, table.U(rowIndex), realm.c0().j(MatchOtp.class), false, Collections.<String>emptyList());
                    obj = new MatchOtpRealmProxy();
                } finally {
                    realmContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached when update is off or no row matched; the id must now be present, possibly
            // as an explicit null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MatchOtpRealmProxy) realm.G2(MatchOtp.class, null, true, excludeFields);
                } else {
                    obj = (MatchOtpRealmProxy) realm.G2(MatchOtp.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Token and authMode are applied after the row exists, because the object is created with
        // only its primary key.
        if (json.has("token")) {
            if (json.isNull("token")) {
                obj.setToken(null);
            } else {
                obj.setToken(json.getString("token"));
            }
        }
        if (json.has("authMode")) {
            if (json.isNull("authMode")) {
                obj.setAuthMode(null);
            } else {
                obj.setAuthMode(json.getString("authMode"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MatchOtp createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        MatchOtp obj = new MatchOtp();
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue, or the reader would stay on it
                // and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setId(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setToken(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setToken(null);
                }
            } else if (!name.equals("authMode")) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.NULL) {
                obj.setAuthMode(reader.nextString());
            } else {
                reader.skipValue();
                obj.setAuthMode(null);
            }
        }
        reader.endObject();
        if (hasPrimaryKey) {
            return realm.R1(obj);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }

    /**
     * A managed object already in a realm with this path is not written again; the index of its
     * row is returned. Otherwise the row is looked up by id, using the null search for a null id,
     * and created if absent. Null token or authMode values are skipped, so they are not written.
     */
    public static long insert(Realm realm, MatchOtp object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().A();
            }
        }
        Table table = realm.l4(MatchOtp.class);
        long tableNativePtr = table.getNativePtr();
        MatchOtpColumnInfo columnInfo = (MatchOtpColumnInfo) realm.c0().j(MatchOtp.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.getId();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached only when a row with this id already exists; the id is handed to Table.B0.
            Table.B0(primaryKeyValue);
        }
        long rowIndex2 = rowIndex;
        // The row index is recorded for this object in the caller's cache.
        cache.put(object, Long.valueOf(rowIndex2));
        String realmGet$token = object.getToken();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex2, realmGet$token, false);
        }
        String realmGet$authMode = object.getAuthMode();
        if (realmGet$authMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authModeColKey, rowIndex2, realmGet$authMode, false);
        }
        return rowIndex2;
    }

    /**
     * Like insert, but the table and column keys are resolved once for the whole iterator. Objects
     * already in the cache are skipped, so a repeated object is written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmObjectProxy proxy;
        Table table = realm.l4(MatchOtp.class);
        long tableNativePtr = table.getNativePtr();
        MatchOtpColumnInfo columnInfo = (MatchOtpColumnInfo) realm.c0().j(MatchOtp.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            MatchOtp object = (MatchOtp) objects.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.S5(object)) {
                    proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        // Managed objects of the same realm are only recorded in the cache with
                        // their existing row index.
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().g().A()));
                        continue;
                    }
                }
                String primaryKeyValue = object.getId();
                long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$token = object.getToken();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex, realmGet$token, false);
                }
                String realmGet$authMode = object.getAuthMode();
                if (realmGet$authMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authModeColKey, rowIndex, realmGet$authMode, false);
                }
            }
        }
    }

    /**
     * Same lookup as insert, but an existing row is simply reused, and null values are written as
     * null. The row therefore ends up matching the object in every column. Example: a row with
     * token "x" and an object whose token is null leaves the row's token null.
     */
    public static long insertOrUpdate(Realm realm, MatchOtp object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().A();
            }
        }
        Table table = realm.l4(MatchOtp.class);
        long tableNativePtr = table.getNativePtr();
        MatchOtpColumnInfo columnInfo = (MatchOtpColumnInfo) realm.c0().j(MatchOtp.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = object.getId();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        long rowIndex2 = rowIndex;
        cache.put(object, Long.valueOf(rowIndex2));
        String realmGet$token = object.getToken();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex2, realmGet$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenColKey, rowIndex2, false);
        }
        String realmGet$authMode = object.getAuthMode();
        if (realmGet$authMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authModeColKey, rowIndex2, realmGet$authMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authModeColKey, rowIndex2, false);
        }
        return rowIndex2;
    }

    /**
     * Batch form of insertOrUpdate: it shares one table lookup across all objects, skips objects
     * already cached, and writes nulls explicitly.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmObjectProxy proxy;
        Table table = realm.l4(MatchOtp.class);
        long tableNativePtr = table.getNativePtr();
        MatchOtpColumnInfo columnInfo = (MatchOtpColumnInfo) realm.c0().j(MatchOtp.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            MatchOtp object = (MatchOtp) objects.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.S5(object)) {
                    proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().g().A()));
                        continue;
                    }
                }
                String primaryKeyValue = object.getId();
                long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$token = object.getToken();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowIndex, realmGet$token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenColKey, rowIndex, false);
                }
                String realmGet$authMode = object.getAuthMode();
                if (realmGet$authMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authModeColKey, rowIndex, realmGet$authMode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authModeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Overwrites the already bound row's columns with the plain source's values, including id,
     * through the builder's v4 call. It returns the proxy copyOrUpdate bound to that row.
     */
    static MatchOtp updateUnmanaged(Realm realm, MatchOtpColumnInfo columnInfo, MatchOtp managedRealmObject, MatchOtp unmanagedSource, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.l4(MatchOtp.class), flags);
        MatchOtp standaloneMatchOtp = unmanagedSource;
        builder.l4(columnInfo.idColKey, standaloneMatchOtp.getId());
        builder.l4(columnInfo.tokenColKey, standaloneMatchOtp.getToken());
        builder.l4(columnInfo.authModeColKey, standaloneMatchOtp.getAuthMode());
        builder.v4();
        return managedRealmObject;
    }

    /**
     * Decides how a source object enters this realm. If the source belongs to a realm whose b
     * field differs, the call throws. If it is managed by a realm with the same path, it is
     * returned as is. A source already handled in this operation returns its cached proxy. With
     * update, a row with the same id is rebound and overwritten. Otherwise, or when no row
     * matches, a new row is built by copy.
     */
    public static MatchOtp copyOrUpdate(Realm realm, MatchOtpColumnInfo columnInfo, MatchOtp object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // Compared before the path, so a same-path object with a different b is rejected
                // rather than returned.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MatchOtp) cachedRealmObject;
        }
        MatchOtpRealmProxy realmObject = null;
        if (update) {
            Table table = realm.l4(MatchOtp.class);
            long pkColumnKey = columnInfo.idColKey;
            String primaryKeyValue = object.getId();
            long rowIndex = primaryKeyValue == null ? table.u(pkColumnKey) : table.w(pkColumnKey, primaryKeyValue);
            if (rowIndex != -1) {
                try {
                    // The proxy is cached before its columns are overwritten, so later references
                    // to the same source within this operation resolve to this row.
                    realmContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new MatchOtpRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    realmContext.a();
                }
            } else {
                // No row with this id exists, so the object falls through to copy and a new row is
                // created.
                update = false;
            }
        }
        if (update) {
            return updateUnmanaged(realm, columnInfo, realmObject, object, cache, flags);
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static String getSimpleClassName() {
        return "MatchOtp";
    }

    public static MatchOtpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MatchOtpColumnInfo(schemaInfo);
    }

    MatchOtpRealmProxy() {
        // proxyState must already be set here by realm$injectObjectContext; otherwise this line
        // throws NullPointerException.
        this.proxyState.p();
    }

    @Override
    public String getAuthMode() {
        this.proxyState.f().m();
        // Each getter reads its column from the bound row using the key cached in columnInfo.
        return this.proxyState.g().S(this.columnInfo.authModeColKey);
    }

    @Override
    public String getId() {
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.idColKey);
    }

    @Override
    public String getToken() {
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.tokenColKey);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines the realm path, table name and row index with the usual 17/31 scheme. The 64-bit
     * row index is folded by XOR-ing its high and low halves, so index 5 contributes 5. These are
     * the same keys equals compares, keeping equal proxies at equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().b().P();
        long rowIndex = this.proxyState.g().A();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
            this.columnInfo = (MatchOtpColumnInfo) realmContext.c();
            ProxyState<MatchOtp> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.r(realmContext.e());
            this.proxyState.s(realmContext.f());
            this.proxyState.o(realmContext.b());
            this.proxyState.q(realmContext.d());
        }
    }

    @Override
    public void setAuthMode(String value) {
        // When i() is false, the write goes to the bound row, with separate row calls for null and
        // non-null. Otherwise it only happens when d() holds, and it goes through the row's table
        // using the row index.
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            if (value == null) {
                this.proxyState.g().H(this.columnInfo.authModeColKey);
            } else {
                this.proxyState.g().a(this.columnInfo.authModeColKey, value);
            }
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            if (value == null) {
                row.b().v0(this.columnInfo.authModeColKey, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.authModeColKey, row.A(), value, true);
            }
        }
    }

    @Override
    public void setId(String value) {
        // The primary key cannot change once the row exists: outside the i() state this throws,
        // and inside it the value is ignored.
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void setToken(String value) {
        // Same two-path write as setAuthMode, aimed at the token column.
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            if (value == null) {
                this.proxyState.g().H(this.columnInfo.tokenColKey);
            } else {
                this.proxyState.g().a(this.columnInfo.tokenColKey, value);
            }
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            if (value == null) {
                row.b().v0(this.columnInfo.tokenColKey, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.tokenColKey, row.A(), value, true);
            }
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MatchOtp = proxy[");
        stringBuilder.append("{id:");
        String str = "null";
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(getToken() != null ? getToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authMode:");
        // str starts as "null", so it stays "null" unless authMode is non-null.
        if (getAuthMode() != null) {
            str = getAuthMode();
        }
        stringBuilder.append(str);
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchOtpRealmProxy aMatchOtp = (MatchOtpRealmProxy) o;
        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aMatchOtp.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.m0() != otherRealm.m0() || !realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.g().b().P();
        String otherTableName = aMatchOtp.proxyState.g().b().P();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        if (this.proxyState.g().A() != aMatchOtp.proxyState.g().A()) {
            return false;
        }
        return true;
    }

    /**
     * Holds the same name that getSimpleClassName returns and that the schema and column info use.
     */
    public static final class ClassName {
        public static final String CLASS_NAME = "MatchOtp";
    }
}
