/*
 * Maps the RecentSearch model onto a table with five columns: key, text, time, type and
 * searchCount, with the string key used as the primary key. The nested column-info class looks up
 * each column's index once from the schema. Every getter and setter then reads or writes the Row
 * held in proxyState through those indexes. Static helpers bring data in from a JSONObject or a
 * JsonReader, by copying or updating an object into a Realm, or by writing rows directly through
 * native table calls, and each keeps a cache so one source object is written only once.
 * createDetachedCopy copies data back out into a plain RecentSearch, and hashCode and equals
 * identify a proxy by its realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.RecentSearch;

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
 * This is an implementation class for io.realm.internal.RealmObjectProxy.
 */
public class Y2_2 extends RecentSearch
        implements RealmObjectProxy, Z2_2 {

    /**
     * Holds the column index of each of the five RecentSearch fields, looked up by field name in
     * the "RecentSearch" object schema; all accessors and insert helpers address cells through
     * these indexes.
     */
    static final class b extends ColumnInfo {
        long keyIndex;
        long textIndex;
        long timeIndex;
        long typeIndex;
        long searchCountIndex;

        b(OsSchemaInfo schemaInfo) {
            // The 5 matches the five column-index fields this class fills.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("RecentSearch");
            this.keyIndex = b("key", "key", objectSchemaInfo);
            this.textIndex = b("text", "text", objectSchemaInfo);
            this.timeIndex = b("time", "time", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.searchCountIndex = b("searchCount", "searchCount", objectSchemaInfo);
        }

        /**
         * Builds a copy of src by carrying every index across through d, so the copy addresses the
         * same columns.
         */
        b(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            // Returns a new instance of this class built from the current one, so the copy keeps
            // this class's index fields.
            return new Y2_2.b(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides must be this class; any other ColumnInfo subtype fails the cast with
            // ClassCastException.
            final Y2_2.b src = (Y2_2.b) rawSrc;
            final Y2_2.b dst = (Y2_2.b) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.textIndex = src.textIndex;
            dst.timeIndex = src.timeIndex;
            dst.typeIndex = src.typeIndex;
            dst.searchCountIndex = src.searchCountIndex;
        }
    }

    private static final String EMPTY_NAME = "";
    /**
     * Built once when the class is loaded, so getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Both fields start null and are filled by p2; every accessor dereferences them.
     */
    private b columnInfo;
    private ProxyState<RecentSearch> proxyState;

    Y2_2() {
        proxyState.p();
    }

    @Override
    public void p2() {
        // Returns at once if the state already exists, so a second call keeps the first context
        // instead of replacing it.
        if (this.proxyState != null) {
            return;
        }
        // The shared object context read from BaseRealm.q supplies the column info and the four
        // values passed to proxyState; newProxyInstance and the copy and update paths fill that
        // context just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (b) context.c();
        this.proxyState = new ProxyState<RecentSearch>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String getKey2() {
        proxyState.f().m();
        // Reads the key cell of the bound row through its column index and casts it to String.
        return (java.lang.String) proxyState.g().S(columnInfo.keyIndex);
    }

    @Override
    public void setKey2(String value) {
        // The key can't be rewritten on a proxy: when proxyState.i() is true the call writes
        // nothing, and otherwise it throws after calling m on the realm.
        if (proxyState.i()) {
            // Primary Key
        } else {
            proxyState.f().m();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getText2() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.textIndex);
    }

    @Override
    public void setText2(String value) {
        // When proxyState.i() is true, the write goes to the row's table with the last flag true,
        // and only if proxyState.d() allows it; otherwise the value is written through the row
        // itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null text is stored as a null cell through v0 instead of as a string, because text
            // is the one string column the setters let be null.
            if (value == null) {
                row.b().v0(columnInfo.textIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.textIndex, row.A(), value, true);
            }
        } else {
            proxyState.f().m();
            if (value == null) {
                // Null is written through H on the row and the method returns, so a is only ever
                // called with a non-null string.
                proxyState.g().H(columnInfo.textIndex);
                return;
            }
            proxyState.g().a(columnInfo.textIndex, value);
        }
    }

    @Override
    public long getTime2() {
        proxyState.f().m();
        // The cell is read as a long and returned unchanged, since time is the only field kept at
        // full long width.
        return (long) proxyState.g().r(columnInfo.timeIndex);
    }

    @Override
    public void setTime2(long value) {
        // Same two-branch write as setText2, but a long can't be null, so the table path always
        // uses u0 and the row path uses e.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.b().u0(columnInfo.timeIndex, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.timeIndex, value);
        }
    }

    @Override
    public int getType2() {
        proxyState.f().m();
        // The stored long is narrowed to int, so a value outside int range keeps only its low 32
        // bits, e.g. 4294967297L becomes 1.
        return (int) proxyState.g().r(columnInfo.typeIndex);
    }

    @Override
    public void setType2(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The int is widened to long for u0, so every int value is stored exactly.
            row.b().u0(columnInfo.typeIndex, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.typeIndex, value);
        }
    }

    @Override
    public int getSearchCount() {
        proxyState.f().m();
        // Narrowed to int in the same way as getType2.
        return (int) proxyState.g().r(columnInfo.searchCountIndex);
    }

    @Override
    public void setSearchCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Same table-or-row write pattern as setType2, aimed at the searchCount column.
            row.b().u0(columnInfo.searchCountIndex, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.searchCountIndex, value);
        }
    }

    @Override
    public ProxyState<?> Y3() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the schema this proxy expects: key is the only property whose first flag is
        // true, time and type share one flag pattern, and text is the only property whose last
        // flag is false, which matches text being the only field the setters and JSON readers
        // accept as null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RecentSearch", false, 5, 0);
        builder.d("", "key", RealmFieldType.STRING, true, false, false);
        builder.d("", "text", RealmFieldType.STRING, false, false, false);
        builder.d("", "time", RealmFieldType.INTEGER, false, true, true);
        builder.d("", "type", RealmFieldType.INTEGER, false, true, true);
        builder.d("", "searchCount", RealmFieldType.INTEGER, false, false, true);
        return builder.g();
    }

    public static b createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh index table from the given schema, which must contain a "RecentSearch"
        // object schema.
        return new b(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RecentSearch";
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    public static RecentSearch createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the proxy is built from the object context.
        final List<String> excludeFields = Collections.<String>emptyList();
        RecentSearch obj = null;
        // With update, first looks for a row with the JSON key; a JSON null key searches for the
        // row whose key is null.
        if (update) {
            Table table = realm.l4(RecentSearch.class);
            long pkColumnIndex = ((b) realm.c0().j(RecentSearch.class)).keyIndex;
            long rowIndex;
            if (json.isNull("key")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("key"));
            }
            // -1 means no row matched; obj then stays null and a new object is created below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    // The context is filled only around the constructor call and cleared in
                    // finally, so an exception from the constructor can't leave it filled for
                    // later proxies.
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(RecentSearch.class), false, excludeFields);
                    obj = new Y2_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Creating a new object needs the key field: if it is missing the method throws, and if it
        // is JSON null the object is created with a null key.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) obj = (Y2_2) realm.G2(RecentSearch.class, null, true, excludeFields);
                else obj = (Y2_2) realm.G2(RecentSearch.class, json.getString("key"), true, excludeFields);
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }

        // Only fields present in the JSON are written, and absent ones are left as they are; a
        // null for time, type or searchCount throws after any earlier fields have already been set
        // on obj.
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((Z2_2) obj).setText2(null);
            } else {
                ((Z2_2) obj).setText2((String) json.getString("text"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((Z2_2) obj).setTime2((long) json.getLong("time"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((Z2_2) obj).setType2((int) json.getInt("type"));
            }
        }
        if (json.has("searchCount")) {
            if (json.isNull("searchCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'searchCount' to null.");
            } else {
                ((Z2_2) obj).setSearchCount((int) json.getInt("searchCount"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RecentSearch createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain RecentSearch and fills it field by field; it reaches realm.R1 only after
        // the whole object has been read and the key check has passed.
        RecentSearch obj = new RecentSearch();
        final Z2_2 objProxy = (Z2_2) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // Peeking first lets a JSON null take the separate branch instead of being read as
                // a string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setKey2((String) reader.nextString());
                } else {
                    // The null token must still be consumed with skipValue so the reader is
                    // positioned on the next name.
                    reader.skipValue();
                    objProxy.setKey2(null);
                }
                // A key given as null still counts as present, so the check after the loop passes.
                jsonHasPrimaryKey = true;
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setText2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.setText2(null);
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setTime2((long) reader.nextLong());
                } else {
                    // The null is skipped before throwing, but the reader is left inside the
                    // object because endObject is never reached.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setType2((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("searchCount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.setSearchCount((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'searchCount' to null.");
                }
            } else {
                // Unknown names have their values skipped, so extra JSON properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a key anywhere in the object counts, and a missing key
        // is reported after the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.R1(obj);
    }

    static Y2_2 newProxyInstance(BaseRealm realm, Row row) {
        // Object context is set only while the proxy is constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // Fills the shared context with realm, row and this model's column info so that p2, run
        // for the new proxy, binds it to that row.
        objectContext.g(realm, row, realm.c0().j(RecentSearch.class), false, Collections.<String>emptyList());
        Y2_2 obj = new Y2_2();
        objectContext.a();
        return obj;
    }

    public static RecentSearch copyOrUpdate(Realm realm, b columnInfo, RecentSearch object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already bound to a realm: if that realm's b field differs from this one's, the
        // copy is refused, and if both realms have the same path, the object is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.Y3().f() != null) {
                final BaseRealm otherRealm = objProxy.Y3().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps source objects to proxies already produced in this operation, so an object
        // met twice maps to one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecentSearch) cachedRealmObject;
        }

        Y2_2 realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row has the key, so an update
        // request for a new key falls back to copy.
        if (canUpdate) {
            Table table = realm.l4(RecentSearch.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String primaryKeyValue = object.getKey2();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new Y2_2();
                    // Cached before update runs, so any later reference to the same source reuses
                    // this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update rewrites the found row, while copy creates a new row; copy still receives the
        // caller's original update flag.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RecentSearch copy(Realm realm, b columnInfo, RecentSearch newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecentSearch) cachedRealmObject;
        }

        Table table = realm.l4(RecentSearch.class);
        // All five columns are set on the builder first, then t4 produces the row that
        // newProxyInstance binds to a new proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.keyIndex, newObject.getKey2());
        builder.l4(columnInfo.textIndex, newObject.getText2());
        builder.x2(columnInfo.timeIndex, newObject.getTime2());
        builder.t2(columnInfo.typeIndex, newObject.getType2());
        builder.t2(columnInfo.searchCountIndex, newObject.getSearchCount());

        Y2_2 managedCopy = newProxyInstance(realm, builder.t4());
        // Cached so that a later copy of the same source object returns this proxy instead of
        // writing another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long insert(Realm realm, RecentSearch object, Map<RealmModel, Long> cache) {
        // An object already bound to a realm with the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
                return objProxy.Y3().g().A();
            }
        }
        Table table = realm.l4(RecentSearch.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentSearch.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = object.getKey2();
        long rowIndex;
        // A null key is looked up with the null search, and any other key is looked up by string
        // match on the key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no matching row, a row is created with the key; otherwise Table.B0 is called with
        // the key, and if it returns, the existing row is written over below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }
        // The row index is cached before the fields are written, so the caller's map shows this
        // object as written.
        cache.put(object, rowIndex);
        String realmGet$text = object.getText2();
        // A null text is skipped rather than written, so the cell keeps whatever the row already
        // held; insertOrUpdate writes the null instead.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        // The three numeric columns are always written; the false final argument is passed the
        // same way to every native setter here.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.getTime2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.searchCountIndex, rowIndex, object.getSearchCount(), false);
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are looked up once and reused for
        // every object in the iterator.
        Table table = realm.l4(RecentSearch.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentSearch.class);
        long pkColumnIndex = columnInfo.keyIndex;
        RecentSearch object = null;
        while (objects.hasNext()) {
            object = (RecentSearch) objects.next();
            // Objects already in cache are skipped, so the same object appearing twice in the
            // iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
                    // A proxy already in this realm is only recorded with its own row index,
                    // without being written.
                    cache.put(object, objProxy.Y3().g().A());
                    continue;
                }
            }
            // From here each object follows the same steps as insert: find or create the row by
            // key, then write the fields.
            String primaryKeyValue = object.getKey2();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.B0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$text = object.getText2();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.getTime2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.searchCountIndex, rowIndex, object.getSearchCount(), false);
        }
    }

    /**
     * Same as insert except that a matching row is overwritten without calling Table.B0, and a
     * null text clears the cell.
     */
    public static long insertOrUpdate(Realm realm, RecentSearch object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
                return objProxy.Y3().g().A();
            }
        }
        Table table = realm.l4(RecentSearch.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentSearch.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String primaryKeyValue = object.getKey2();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no matching row, a row is created with the key; an existing row is reused as it is.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$text = object.getText2();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            // Unlike insert, a null text is written as null, so the stored value matches the
            // object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.getTime2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType2(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.searchCountIndex, rowIndex, object.getSearchCount(), false);
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Iterator form of insertOrUpdate, with insertList's skipping of cached objects and of
        // proxies already in this realm.
        Table table = realm.l4(RecentSearch.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.c0().j(RecentSearch.class);
        long pkColumnIndex = columnInfo.keyIndex;
        RecentSearch object = null;
        while (objects.hasNext()) {
            object = (RecentSearch) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.Y3().g().A());
                    continue;
                }
            }
            String primaryKeyValue = object.getKey2();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Creates a row only when no row has the key; otherwise the existing row is
            // overwritten.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$text = object.getText2();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.getTime2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.getType2(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.searchCountIndex, rowIndex, object.getSearchCount(), false);
        }
    }

    public static RecentSearch createDetachedCopy(RecentSearch realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null, which stops a copy walk that
        // goes too deep.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecentSearch unmanagedObject;
        // cache records the shallowest depth each source was copied at; reached again at the same
        // or a greater depth, the earlier copy is returned, and reached at a smaller depth, the
        // same copy is refilled and its depth lowered. E.g. first copied at depth 2 and then met
        // at depth 1: since 1 < 2, the fields are copied again and the depth becomes 1.
        if (cachedObject == null) {
            unmanagedObject = new RecentSearch();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RecentSearch) cachedObject.b;
            } else {
                unmanagedObject = (RecentSearch) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Z2_2 unmanagedCopy = (Z2_2) unmanagedObject;
        Z2_2 realmSource = (Z2_2) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmSource).Y3().f();
        // Every field is copied by value through the getters, so the result keeps no link to the
        // row.
        unmanagedCopy.setKey2(realmSource.getKey2());
        unmanagedCopy.setText2(realmSource.getText2());
        unmanagedCopy.setTime2(realmSource.getTime2());
        unmanagedCopy.setType2(realmSource.getType2());
        unmanagedCopy.setSearchCount(realmSource.getSearchCount());
        return unmanagedObject;
    }

    static RecentSearch update(Realm realm, b columnInfo, RecentSearch realmObject, RecentSearch newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Z2_2 realmObjectTarget = (Z2_2) realmObject;
        Z2_2 realmObjectSource = (Z2_2) newObject;
        Table table = realm.l4(RecentSearch.class);
        // Every column of the existing row is rewritten from newObject through the builder, and v4
        // applies the writes; the same realmObject proxy is returned.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.keyIndex, realmObjectSource.getKey2());
        builder.l4(columnInfo.textIndex, realmObjectSource.getText2());
        builder.x2(columnInfo.timeIndex, realmObjectSource.getTime2());
        builder.t2(columnInfo.typeIndex, realmObjectSource.getType2());
        builder.t2(columnInfo.searchCountIndex, realmObjectSource.getSearchCount());
        builder.v4();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.V5 is false, no getter is called and a fixed text is returned.
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecentSearch = proxy[");
        stringBuilder.append("{key:");
        // A null key or text prints as the word null; the numeric fields are appended as they are.
        stringBuilder.append(getKey2() != null ? getKey2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText2() != null ? getText2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchCount:");
        stringBuilder.append(getSearchCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash mixes realm path, table name and row index with the 17 and 31 scheme, and a
        // null name counts as 0.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().b().P();
        long rowIndex = proxyState.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its halves; e.g. rowIndex 5 has a zero
        // upper half, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a proxy never equals a plain RecentSearch.
        if (o == null || getClass() != o.getClass()) return false;

        Y2_2 aRecentSearch = (Y2_2)o;

        String path = proxyState.f().getPath();
        String otherPath = aRecentSearch.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Beyond path, table and row, the two realms must give the same m0() result and the same
        // version ID from e, so views of one row taken at different versions are not equal.
        if (proxyState.f().m0() != aRecentSearch.proxyState.f().m0()) return false;
        if (!proxyState.f().e.getVersionID().equals(aRecentSearch.proxyState.f().e.getVersionID())) return false;

        String tableName = proxyState.g().b().P();
        String otherTableName = aRecentSearch.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().A() != aRecentSearch.proxyState.g().A()) return false;

        return true;
    }

    public static final class a_2 {
        /**
         * The model name as a constant, the same string used for the schema and the simple class
         * name.
         */
        public static final String NAME = "RecentSearch";
    }

}
