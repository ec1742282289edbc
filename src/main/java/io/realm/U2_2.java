/*
 * Binds the PostWrite model to a Realm table of nine columns: four integer, four string and one
 * nullable boolean, each reached through a column key held in the nested b. A proxy wraps a live
 * row through its ProxyState M, whose realm, row and column info come from the thread's object
 * context, either in realm$injectObjectContext or when S6 builds a proxy around a new row. Getters
 * check that the realm is still valid and then read the row. Setters write to the row, or through
 * the table while the object is still under construction. The static methods build the schema,
 * fill objects from JSON, copy plain objects into rows (F6, O6 to R6) and copy managed rows back
 * into plain objects (I6).
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.PostWrite;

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
 * Extends PostWrite so a proxy can be passed wherever a PostWrite is expected; its accessors read
 * and write the row through M and L rather than any state of its own.
 */
public class U2_2 extends PostWrite
    implements RealmObjectProxy, V2_2 {

    /**
     * Holds the column key of each of the nine PostWrite properties, resolved by name from the
     * schema. The accessors and the static writers index the table only through these keys, so
     * each field must stay paired with the property it was looked up for.
     */
    static final class b extends ColumnInfo {
        /**
         * Keys in schema order: e type, f text, g imageUri, h imageTag, i imgNoteComment, j
         * detailIdx, k doubleconIdx, l youtubeId, m match.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        /**
         * Looks up the PostWrite object schema and registers each property under the same public
         * and internal name; the 9 passed to super equals the number of columns registered below.
         */
        b(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PostWrite");
            this.e = addColumnDetails("type", "type", objectSchemaInfo);
            this.f = addColumnDetails("text", "text", objectSchemaInfo);
            this.g = addColumnDetails("imageUri", "imageUri", objectSchemaInfo);
            this.h = addColumnDetails("imageTag", "imageTag", objectSchemaInfo);
            this.i = addColumnDetails("imgNoteComment", "imgNoteComment", objectSchemaInfo);
            this.j = addColumnDetails("detailIdx", "detailIdx", objectSchemaInfo);
            this.k = addColumnDetails("doubleconIdx", "doubleconIdx", objectSchemaInfo);
            this.l = addColumnDetails("youtubeId", "youtubeId", objectSchemaInfo);
            this.m = addColumnDetails("match", "match", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the superclass copies its own part, then
         * copy(src, this) fills in the nine keys, so a key added to the class must also be added
         * to that copy method.
         */
        b(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new b(this, mutable);
        }

        /**
         * Both sides are cast to b, so passing any other ColumnInfo type throws
         * ClassCastException; the keys are plain longs copied by value, so dst does not follow
         * later changes to src.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final b src = (b) rawSrc;
            final b dst = (b) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }

    private static final String N = "";
    /**
     * Built once when the class loads, so M6 hands back the same schema object on every call.
     */
    private static final OsObjectSchemaInfo O = J6();

    /**
     * Column keys for the row in M; assigned only in realm$injectObjectContext.
     */
    private b L;
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy must
     * have its context injected before any getter or setter is used.
     */
    private ProxyState<PostWrite> M;

    /**
     * Calls setConstructionFinished on M; the setters branch on M.isUnderConstruction() to choose
     * between the construction-time table write and the checked row write.
     */
    U2_2() {
        M.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first context instead of reading the
        // thread's context again.
        if (this.M != null) {
            return;
        }
        // Reads the thread-local context that S6 fills just before constructing a proxy and clears
        // just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries PostWrite column info of type b; any other type
        // throws ClassCastException here.
        this.L = (b) context.getColumnInfo();
        this.M = new ProxyState<PostWrite>(this);
        M.setRealm$realm(context.getRealm());
        M.setRow$realm(context.getRow());
        M.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        M.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int w() {
        // Every getter checks the realm before touching the row, so a read through a stale proxy
        // fails at this check.
        M.getRealm$realm().checkIfValid();
        // The column holds a long; the cast keeps only the low 32 bits, so a stored 4294967301
        // (2^32 + 5) reads back as 5.
        return (int) M.getRow$realm().getLong(L.e);
    }

    @Override
    public void B(int value) {
        // While under construction the write goes to the table by object key, and is dropped
        // entirely when the context does not accept default values.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            row.getTable().setLong(L.e, row.getObjectKey(), value, true);
            return;
        }
        // After construction, each write checks the realm first and then sets the value directly
        // on the row.
        M.getRealm$realm().checkIfValid();
        M.getRow$realm().setLong(L.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String F() {
        M.getRealm$realm().checkIfValid();
        return (java.lang.String) M.getRow$realm().getString(L.f);
    }

    @Override
    public void Y(String value) {
        // Same two-path write as B, with one more case: a null String becomes an explicit null in
        // column f instead of being passed to setString.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            if (value == null) {
                row.getTable().setNull(L.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(L.f, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        // Null is routed to setNull on the live row as well, so text can be cleared after
        // construction.
        if (value == null) {
            M.getRow$realm().setNull(L.f);
            return;
        }
        M.getRow$realm().setString(L.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String e1() {
        M.getRealm$realm().checkIfValid();
        return (java.lang.String) M.getRow$realm().getString(L.g);
    }

    @Override
    public void i3(String value) {
        // Same pattern as Y, for column g.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            if (value == null) {
                row.getTable().setNull(L.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(L.g, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        if (value == null) {
            M.getRow$realm().setNull(L.g);
            return;
        }
        M.getRow$realm().setString(L.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String A2() {
        M.getRealm$realm().checkIfValid();
        return (java.lang.String) M.getRow$realm().getString(L.h);
    }

    @Override
    public void C5(String value) {
        // Same pattern as Y, for column h.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            if (value == null) {
                row.getTable().setNull(L.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(L.h, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        if (value == null) {
            M.getRow$realm().setNull(L.h);
            return;
        }
        M.getRow$realm().setString(L.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean d3() {
        M.getRealm$realm().checkIfValid();
        // Checked first so an unset column comes back as null instead of being read as a primitive
        // boolean.
        if (M.getRow$realm().isNull(L.i)) {
            return null;
        }
        // The primitive read is boxed to Boolean on return.
        return (boolean) M.getRow$realm().getBoolean(L.i);
    }

    @Override
    public void l3(Boolean value) {
        // Same two-path write as Y; a null Boolean clears column i and any other value is unboxed
        // for setBoolean.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            if (value == null) {
                row.getTable().setNull(L.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(L.i, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        if (value == null) {
            M.getRow$realm().setNull(L.i);
            return;
        }
        M.getRow$realm().setBoolean(L.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int C() {
        M.getRealm$realm().checkIfValid();
        // Same low-32-bit truncation as w applies to column j.
        return (int) M.getRow$realm().getLong(L.j);
    }

    @Override
    public void x(int value) {
        // Same two-path write as B, for column j.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            row.getTable().setLong(L.j, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        M.getRow$realm().setLong(L.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int b5() {
        M.getRealm$realm().checkIfValid();
        // Reads column k with the same truncation to int as w.
        return (int) M.getRow$realm().getLong(L.k);
    }

    @Override
    public void D0(int value) {
        // Same two-path write as B, for column k.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            row.getTable().setLong(L.k, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        M.getRow$realm().setLong(L.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String I0() {
        M.getRealm$realm().checkIfValid();
        return (java.lang.String) M.getRow$realm().getString(L.l);
    }

    @Override
    public void f3(String value) {
        // Same pattern as Y, for column l.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            if (value == null) {
                row.getTable().setNull(L.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(L.l, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        if (value == null) {
            M.getRow$realm().setNull(L.l);
            return;
        }
        M.getRow$realm().setString(L.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int V1() {
        M.getRealm$realm().checkIfValid();
        // Reads column m with the same truncation to int as w.
        return (int) M.getRow$realm().getLong(L.m);
    }

    @Override
    public void T2(int value) {
        // Same two-path write as B, for column m.
        if (M.isUnderConstruction()) {
            if (!M.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = M.getRow$realm();
            row.getTable().setLong(L.m, row.getObjectKey(), value, true);
            return;
        }
        M.getRealm$realm().checkIfValid();
        M.getRow$realm().setLong(L.m, value);
    }

    /**
     * Declares nine persisted properties and no computed ones. The last flag is true only for the
     * four INTEGER properties, the same four that K6 and L6 refuse to set to null, and false for
     * the four strings and the boolean.
     */
    private static OsObjectSchemaInfo J6() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(N, "PostWrite", false, 9, 0);
        builder.addPersistedProperty(N, "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(N, "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(N, "imageUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(N, "imageTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(N, "imgNoteComment", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(N, "detailIdx", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(N, "doubleconIdx", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(N, "youtubeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(N, "match", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema object built once into O.
     */
    public static OsObjectSchemaInfo M6() {
        return O;
    }

    /**
     * Builds fresh column info from the given schema on every call; nothing is cached.
     */
    public static b H6(OsSchemaInfo schemaInfo) {
        return new b(schemaInfo);
    }

    /**
     * Returns the same class name that J6 and the column lookup in b use.
     */
    public static String N6() {
        return "PostWrite";
    }

    /**
     * Holds the class name as a constant, equal to what N6 returns.
     */
    public static final class a_2 {
        public static final String a = "PostWrite";
    }

    /**
     * Creates a managed object first, then applies only the keys present in json. Absent keys
     * leave the new object's values alone; null for text, imageUri, imageTag, imgNoteComment or
     * youtubeId stores null; null for type, detailIdx, doubleconIdx or match throws
     * IllegalArgumentException after the object already exists.
     */
    @SuppressWarnings("cast")
    public static PostWrite K6(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        PostWrite obj = realm.createObjectInternal(PostWrite.class, true, excludeFields);
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, again after
                // the object has been created.
                obj.B((int) json.getInt("type"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.Y(null);
            } else {
                obj.Y((String) json.getString("text"));
            }
        }
        if (json.has("imageUri")) {
            if (json.isNull("imageUri")) {
                obj.i3(null);
            } else {
                obj.i3((String) json.getString("imageUri"));
            }
        }
        if (json.has("imageTag")) {
            if (json.isNull("imageTag")) {
                obj.C5(null);
            } else {
                obj.C5((String) json.getString("imageTag"));
            }
        }
        if (json.has("imgNoteComment")) {
            if (json.isNull("imgNoteComment")) {
                obj.l3(null);
            } else {
                obj.l3((boolean) json.getBoolean("imgNoteComment"));
            }
        }
        if (json.has("detailIdx")) {
            if (json.isNull("detailIdx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailIdx' to null.");
            } else {
                obj.x((int) json.getInt("detailIdx"));
            }
        }
        if (json.has("doubleconIdx")) {
            if (json.isNull("doubleconIdx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'doubleconIdx' to null.");
            } else {
                obj.D0((int) json.getInt("doubleconIdx"));
            }
        }
        if (json.has("youtubeId")) {
            if (json.isNull("youtubeId")) {
                obj.f3(null);
            } else {
                obj.f3((String) json.getString("youtubeId"));
            }
        }
        if (json.has("match")) {
            if (json.isNull("match")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'match' to null.");
            } else {
                obj.T2((int) json.getInt("match"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain PostWrite, applying the same null rules as K6, then
     * hands it to realm.G1 and returns that result; the realm is first called only after
     * reader.endObject().
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static PostWrite L6(Realm realm, JsonReader reader)
        throws IOException {
        PostWrite obj = new PostWrite();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // The null token is consumed with skipValue before throwing, leaving the reader
                // just past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    obj.B((int) reader.nextInt());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.Y(null);
                } else {
                    obj.Y((String) reader.nextString());
                }
            } else if (name.equals("imageUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.i3(null);
                } else {
                    obj.i3((String) reader.nextString());
                }
            } else if (name.equals("imageTag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.C5(null);
                } else {
                    obj.C5((String) reader.nextString());
                }
            } else if (name.equals("imgNoteComment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.l3(null);
                } else {
                    obj.l3((boolean) reader.nextBoolean());
                }
            } else if (name.equals("detailIdx")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'detailIdx' to null.");
                } else {
                    obj.x((int) reader.nextInt());
                }
            } else if (name.equals("doubleconIdx")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'doubleconIdx' to null.");
                } else {
                    obj.D0((int) reader.nextInt());
                }
            } else if (name.equals("youtubeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.f3(null);
                } else {
                    obj.f3((String) reader.nextString());
                }
            } else if (name.equals("match")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'match' to null.");
                } else {
                    obj.T2((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested or not, so
                // extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reached only when every name in the object was read without error, so the object passed
        // on holds every field the JSON provided.
        return realm.G1(obj);
    }

    /**
     * Wraps an existing row in a new proxy, using the schema's PostWrite column info and an empty
     * list of excluded fields.
     */
    static U2_2 S6(BaseRealm realm, Row row) {
        // The new proxy picks up its realm, row and column info from the thread's object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PostWrite.class), false, Collections.<String>emptyList());
        U2_2 obj = new U2_2();
        // Cleared right after construction so the context does not stay bound to this row for the
        // thread's next construction.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy of a realm with the same path, throws when
     * it belongs to a realm on another thread, returns the earlier copy when the cache already
     * maps it, and otherwise copies it with F6. Frozen proxies skip the thread and path checks and
     * are treated like plain objects.
     */
    public static PostWrite G6(Realm realm, b columnInfo, PostWrite object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread check runs before the path check, so an object from the same file but
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one copy
        // operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostWrite) cachedRealmObject;
        }

        return F6(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all nine values through the source's getters into an OsObjectBuilder, creates the row
     * in one step, wraps it with S6 and records the pair in the cache. A null from d3 or from a
     * string getter is passed to the builder unchanged.
     */
    public static PostWrite F6(Realm realm, b columnInfo, PostWrite newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostWrite) cachedRealmObject;
        }

        Table table = realm.getTable(PostWrite.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.w());
        builder.addString(columnInfo.f, newObject.F());
        builder.addString(columnInfo.g, newObject.e1());
        builder.addString(columnInfo.h, newObject.A2());
        builder.addBoolean(columnInfo.i, newObject.d3());
        builder.addInteger(columnInfo.j, newObject.C());
        builder.addInteger(columnInfo.k, newObject.b5());
        builder.addString(columnInfo.l, newObject.I0());
        builder.addInteger(columnInfo.m, newObject.V1());
        U2_2 realmObject = S6(realm, builder.createNewObject());
        // Recorded after creation, so a later lookup of newObject in the same cache returns this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts one object and returns its object key. A live proxy of a realm with the same path is
     * not copied and its existing key is returned. Otherwise each call creates a new row; null
     * strings or a null boolean are skipped, leaving that column as createRow left it.
     */
    public static long O6(Realm realm, PostWrite object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PostWrite.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(PostWrite.class);
        long rowIndex = OsObject.createRow(table);
        // Stored so that P6 and other callers sharing this cache skip the object when they meet it
        // again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.w(), false);
        String text = object.F();
        if (text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
        }
        String imageUri = object.e1();
        if (imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, imageUri, false);
        }
        String imageTag = object.A2();
        if (imageTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, imageTag, false);
        }
        Boolean imgNoteComment = object.d3();
        if (imgNoteComment != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, imgNoteComment, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.C(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.b5(), false);
        String youtubeId = object.I0();
        if (youtubeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, youtubeId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.V1(), false);
        return rowIndex;
    }

    /**
     * Batch form of O6 over an iterator: the table pointer and column info are fetched once,
     * objects already in the cache are skipped, same-realm proxies only have their existing key
     * recorded, and every other object gets a new row filled as in O6. Nothing is returned; the
     * keys are read from the cache.
     */
    public static void P6(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PostWrite.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(PostWrite.class);
        PostWrite object = null;
        while (objects.hasNext()) {
            object = (PostWrite) objects.next();
            // Skipping cached objects means a duplicate in the iterator, or one already inserted
            // by O6 with this cache, produces only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The key goes into the cache before the columns are written, as in O6.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.w(), false);
            String text = object.F();
            if (text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
            }
            String imageUri = object.e1();
            if (imageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, imageUri, false);
            }
            String imageTag = object.A2();
            if (imageTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, imageTag, false);
            }
            Boolean imgNoteComment = object.d3();
            if (imgNoteComment != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, imgNoteComment, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.C(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.b5(), false);
            String youtubeId = object.I0();
            if (youtubeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, youtubeId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.V1(), false);
        }
    }

    /**
     * Same as O6 except that a null string or null boolean is written as an explicit null, so
     * every one of the nine columns of the new row is set.
     */
    public static long Q6(Realm realm, PostWrite object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PostWrite.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(PostWrite.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.w(), false);
        String text = object.F();
        if (text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
        } else {
            // Explicit null where O6 would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String imageUri = object.e1();
        if (imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, imageUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String imageTag = object.A2();
        if (imageTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, imageTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Boolean imgNoteComment = object.d3();
        if (imgNoteComment != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, imgNoteComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.C(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.b5(), false);
        String youtubeId = object.I0();
        if (youtubeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, youtubeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.V1(), false);
        return rowIndex;
    }

    /**
     * Batch form of Q6, with the same cache skipping and same-realm handling as P6; nulls are
     * written explicitly as in Q6.
     */
    public static void R6(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PostWrite.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b) realm.getSchema().getColumnInfo(PostWrite.class);
        PostWrite object = null;
        while (objects.hasNext()) {
            object = (PostWrite) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.w(), false);
            String text = object.F();
            if (text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String imageUri = object.e1();
            if (imageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, imageUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String imageTag = object.A2();
            if (imageTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, imageTag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Boolean imgNoteComment = object.d3();
            if (imgNoteComment != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, imgNoteComment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.C(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.b5(), false);
            String youtubeId = object.I0();
            if (youtubeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, youtubeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.V1(), false);
        }
    }

    /**
     * Copies a managed object into a plain PostWrite, returning null past maxDepth or for a null
     * input. The cache keeps, per source, the copy and the smallest depth at which it was filled:
     * if it was cached at depth 2, meeting it at depth 3 returns the copy unchanged, while meeting
     * it at depth 1 refills that copy and lowers minDepth to 1.
     */
    public static PostWrite I6(PostWrite realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PostWrite unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostWrite();
            // Cached before the fields are copied, so the entry exists even while this copy is
            // being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PostWrite) cachedObject.object;
            }
            unmanagedObject = (PostWrite) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads the managed row and each value, nulls included, goes to the plain
        // copy's setter; all nine properties are copied.
        unmanagedObject.B(realmObject.w());
        unmanagedObject.Y(realmObject.F());
        unmanagedObject.i3(realmObject.e1());
        unmanagedObject.C5(realmObject.A2());
        unmanagedObject.l3(realmObject.d3());
        unmanagedObject.x(realmObject.C());
        unmanagedObject.D0(realmObject.b5());
        unmanagedObject.f3(realmObject.I0());
        unmanagedObject.T2(realmObject.V1());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return M;
    }

    @Override
    public String toString() {
        // An invalid object is reported without touching its columns, since every getter would
        // fail its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as PostWrite = proxy[{type:1},{text:null},...,{match:0}], with the
        // properties in schema order.
        StringBuilder stringBuilder = new StringBuilder("PostWrite = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(w());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(F() != null ? F() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUri:");
        stringBuilder.append(e1() != null ? e1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageTag:");
        stringBuilder.append(A2() != null ? A2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgNoteComment:");
        // The cast to Object gives both branches a common type, so the Boolean prints as true or
        // false and a null prints as the text null.
        stringBuilder.append(d3() != null ? (Object) d3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailIdx:");
        stringBuilder.append(C());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doubleconIdx:");
        stringBuilder.append(b5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{youtubeId:");
        stringBuilder.append(I0() != null ? I0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{match:");
        stringBuilder.append(V1());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, the table name and the object key, never the column values, so
        // two proxies of the same row hash alike.
        String realmName = M.getRealm$realm().getPath();
        String tableName = M.getRow$realm().getTable().getName();
        long rowIndex = M.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 4294967298 (2^32 + 2) xor its upper half 1 gives
        // 4294967299, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain PostWrite is never equal to a proxy, even when every
        // value matches.
        if (o == null || getClass() != o.getClass()) return false;

        U2_2 aPostWrite = (U2_2)o;

        final BaseRealm realm = this.M.getRealm$realm();
        final BaseRealm otherRealm = aPostWrite.M.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies of the same row held by realms at different versions compare unequal, so
        // equality also depends on when each proxy was obtained.
        if (realm.getVersion() != otherRealm.getVersion()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = M.getRow$realm().getTable().getName();
        String otherTableName = aPostWrite.M.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path, versions and table already matched, the object key alone tells the rows
        // apart.
        if (M.getRow$realm().getObjectKey() != aPostWrite.M.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
