/*
 * Backs the BlockPostImage model with a Realm table row. Its getters and setters read and write
 * four columns: imageUrl, fileName and fileSize as strings, and blockDate as a non-nullable long,
 * each through a column key held in the nested a_2. p6 builds the class schema once into l, and n6
 * resolves column keys against a live schema. JSON import (q6, r6), copy into a realm (m6, l6),
 * bulk insert (u6, v6, w6, x6) and detached copy (o6) all move values through the same four
 * getters and setters. p2 must fill i and j before any accessor runs; it reads them from the
 * thread-local context that y6 populates.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

import com.zenderia.app.realm.BlockPostImage;

public class W1_2 extends BlockPostImage implements io.realm.internal.s_2, X1_2 {

    private static final String k = "";
    /**
     * Schema built once at class load by p6; s6 hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo l = p6();

    @SuppressWarnings("WeakerAccess")
    public static final class b {
        /**
         * Model name as registered in the schema; p6, a_2 and t6 use the same literal.
         */
        public static final String a = "BlockPostImage";
    }

    /**
     * Column keys for the four fields, looked up by name in the BlockPostImage object schema: e is
     * imageUrl, f is fileName, g is fileSize and h is blockDate. Every accessor and every bulk
     * writer addresses the row through these keys.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of keys looked up below and the number of properties
            // declared in p6.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BlockPostImage");
            this.e = b("imageUrl", "imageUrl", objectSchemaInfo);
            this.f = b("fileName", "fileName", objectSchemaInfo);
            this.g = b("fileSize", "fileSize", objectSchemaInfo);
            this.h = b("blockDate", "blockDate", objectSchemaInfo);
        }

        /**
         * Copies the four keys from src through d; mutable is passed on to the base class
         * unchanged.
         */
        a_2(io.realm.internal.c_2 src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final io.realm.internal.c_2 c(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void d(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    /**
     * Column keys for this object, set by p2 from the context and read by every getter and setter.
     */
    private a_2 i;
    /**
     * Filled by p2. Its f() gives the owning realm and g() the row; the accessors, equals,
     * hashCode and the other classes that reach it through Y3 all rely on these.
     */
    private A0_2<BlockPostImage> j;

    W1_2() {
        j.p();
    }

    @Override
    public void p2() {
        if (this.j != null) {
            return;
        }

        final io.realm.a_2.h_2 context = io.realm.a_2.q.get();
        this.i = (a_2) context.c();
        this.j = new A0_2<BlockPostImage>(this);
        j.r(context.e());
        j.s(context.f());
        j.o(context.b());
        j.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String G() {
        j.f().m();
        return j.g().S(i.e);
    }

    @SuppressWarnings("cast")
    @Override
    public void A(long value) {
        if (j.i()) {
            if (!j.d()) {
                return;
            }
            final io.realm.internal.u_2 row = j.g();
            row.b().u0(i.h, row.A(), value, true);
        } else {
            j.f().m();
            j.g().e(i.h, value);
        }
    }

    @Override
    public void Z(String value) {
        if (j.i()) {
            if (!j.d()) {
                return;
            }
            final io.realm.internal.u_2 row = j.g();
            if (value == null) {
                row.b().v0(i.e, row.A(), true);
                return;
            }
            row.b().y0(i.e, row.A(), value, true);
        } else {
            j.f().m();
            if (value == null) {
                j.g().H(i.e);
                return;
            }
            j.g().a(i.e, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String X4() {
        j.f().m();
        return j.g().S(i.f);
    }

    @Override
    public void h3(String value) {
        if (j.i()) {
            if (!j.d()) {
                return;
            }
            final io.realm.internal.u_2 row = j.g();
            if (value == null) {
                row.b().v0(i.f, row.A(), true);
                return;
            }
            row.b().y0(i.f, row.A(), value, true);
        } else {
            j.f().m();
            if (value == null) {
                j.g().H(i.f);
                return;
            }
            j.g().a(i.f, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String b3() {
        j.f().m();
        return j.g().S(i.g);
    }

    @Override
    public void r2(String value) {
        if (j.i()) {
            if (!j.d()) {
                return;
            }
            final io.realm.internal.u_2 row = j.g();
            if (value == null) {
                row.b().v0(i.g, row.A(), true);
                return;
            }
            row.b().y0(i.g, row.A(), value, true);
        } else {
            j.f().m();
            if (value == null) {
                j.g().H(i.g);
                return;
            }
            j.g().a(i.g, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long v() {
        j.f().m();
        return (long) j.g().r(i.h);
    }

    /**
     * Declares the four properties in the same order a_2 looks them up. The three strings take
     * false in the last flag and blockDate takes true, matching the null checks in q6 and r6.
     */
    private static OsObjectSchemaInfo p6() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "BlockPostImage", false, 4, 0);
        builder.d("", "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.d("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.d("", "fileSize", RealmFieldType.STRING, false, false, false);
        builder.d("", "blockDate", RealmFieldType.INTEGER, false, false, true);
        return builder.g();
    }

    @SuppressWarnings("unused")
    public static OsObjectSchemaInfo s6() {
        return l;
    }

    /**
     * Builds a fresh a_2 whose keys are resolved from the given schemaInfo, rather than from the
     * static l.
     */
    public static a_2 n6(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static String t6() {
        return "BlockPostImage";
    }

    /**
     * Creates a new object through realm.I2 first, then applies only the keys present in json. A
     * JSON null clears a string, and a null blockDate throws IllegalArgumentException. Example:
     * {"imageUrl":null,"blockDate":5} calls Z(null) and A(5), and leaves fileName and fileSize as
     * I2 created them.
     */
    public static BlockPostImage q6(F0_2 realm, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.<String> emptyList();
        BlockPostImage obj = realm.I2(BlockPostImage.class, true, excludeFields);

        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.Z(null);
            } else {
                obj.Z((String) json.getString("imageUrl"));
            }
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                obj.h3(null);
            } else {
                obj.h3((String) json.getString("fileName"));
            }
        }
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                obj.r2(null);
            } else {
                obj.r2((String) json.getString("fileSize"));
            }
        }
        if (json.has("blockDate")) {
            if (json.isNull("blockDate")) {
                throw new IllegalArgumentException((String) "Trying to set non-nullable field 'blockDate' to null.");
            } else {
                obj.A((long) json.getLong("blockDate"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BlockPostImage r6(F0_2 realm, JsonReader reader)
        throws IOException {
        // Fills a plain new BlockPostImage while streaming one JSON object. Unknown names are
        // skipped, and the filled object is passed to realm.G1, whose result is returned instead
        // of obj.
        BlockPostImage obj = new BlockPostImage();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.Z(null);
                } else {
                    obj.Z((String) reader.nextString());
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.h3(null);
                } else {
                    obj.h3((String) reader.nextString());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.r2(null);
                } else {
                    obj.r2((String) reader.nextString());
                }
            } else if (name.equals("blockDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw, so the reader is already past
                    // the value when the exception escapes.
                    throw new IllegalArgumentException((String) "Trying to set non-nullable field 'blockDate' to null.");
                } else {
                    obj.A((long) reader.nextLong());
                }
            } else {
                // Skips unknown names together with their whole value, nested objects included, so
                // the loop stays in step with the reader.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.G1(obj);
    }

    /**
     * Puts realm, row and the BlockPostImage column info into the thread-local context, builds the
     * object, then calls a() on the context. The constructor runs between these two calls, while
     * the context still holds this row.
     */
    static W1_2 y6(io.realm.a_2 realm, io.realm.internal.u_2 row) {
        final io.realm.a_2.h_2 objectContext = io.realm.a_2.q.get();
        objectContext.g(realm, row, realm.c0().j(BlockPostImage.class), false, Collections.emptyList());
        W1_2 obj = new W1_2();
        objectContext.a();
        return obj;
    }

    public static BlockPostImage m6(F0_2 realm, a_2 columnInfo, BlockPostImage object, boolean update, Map<X0_2, io.realm.internal.s_2> cache, Set<W_2> flags) {
        // An object already tied to a realm on the same thread and the same path is returned as
        // is. One whose realm differs in b is rejected with IllegalArgumentException.
        if (object instanceof io.realm.internal.s_2 && !d1_2.S5(object)) {
            if (((io.realm.internal.s_2) object).Y3().f() != null) {
                io.realm.a_2 otherRealm = ((io.realm.internal.s_2) object).Y3().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        io.realm.a_2.h_2 realmContext = io.realm.a_2.q.get();
        // cache maps each source object to the copy made earlier in this pass, so an object
        // reached twice yields one shared copy.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BlockPostImage) cachedRealmObject;
        } else {
            return l6(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static BlockPostImage l6(F0_2 realm, a_2 columnInfo, BlockPostImage newObject, boolean update, Map<X0_2, io.realm.internal.s_2> cache, Set<W_2> flags) {
        // Repeats the cache check, because l6 can also be called directly. It writes the four
        // getters' values into an OsObjectBuilder, creates the row with t4, wraps the row through
        // y6 and caches the wrapper under newObject.
        io.realm.internal.s_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BlockPostImage) cachedRealmObject;
        }

        Table table = realm.l4(BlockPostImage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.e, newObject.G());
        builder.l4(columnInfo.f, newObject.X4());
        builder.l4(columnInfo.g, newObject.b3());
        builder.x2(columnInfo.h, newObject.v());

        // Create the underlying object and cache it
        io.realm.internal.u_2 row = builder.t4();
        W1_2 realmObjectCopy = y6(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row key. An object already in a realm with this path
     * returns its existing key and nothing is written. Null strings are skipped rather than
     * written, unlike w6.
     */
    public static long u6(F0_2 realm, BlockPostImage object, Map<X0_2, Long> cache) {
        if (object instanceof io.realm.internal.s_2 && !d1_2.S5(object)) {
            if (((io.realm.internal.s_2) object).Y3().f() != null && ((io.realm.internal.s_2) object).Y3().f().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.s_2) object).Y3().g().A();
            }
        }
        Table table = realm.l4(BlockPostImage.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(BlockPostImage.class);
        long rowIndex = OsObject.createRow(table);
        // The key is recorded right after the row is created and before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$imageUrl = object.G();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$fileName = object.X4();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$fileName, false);
        }
        String realmGet$fileSize = object.b3();
        if (realmGet$fileSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileSize, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.v(), false);
        return rowIndex;
    }

    /**
     * Loop form of u6 that fetches the table pointer and column info once. Objects already in
     * cache are skipped entirely; objects already in this realm's path only get their existing row
     * key cached.
     */
    public static void v6(F0_2 realm, Iterator<? extends X0_2> objects, Map<X0_2, Long> cache) {
        Table table = realm.l4(BlockPostImage.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(BlockPostImage.class);
        BlockPostImage object = null;
        while (objects.hasNext()) {
            object = (BlockPostImage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.s_2 && !d1_2.S5(object)) {
                    if (((io.realm.internal.s_2) object).Y3().f() != null && ((io.realm.internal.s_2) object).Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, ((io.realm.internal.s_2) object).Y3().g().A());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$imageUrl = object.G();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageUrl, false);
                }
                String realmGet$fileName = object.X4();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$fileName, false);
                }
                String realmGet$fileSize = object.b3();
                if (realmGet$fileSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileSize, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.v(), false);
            }
        }
    }

    /**
     * Same as u6, except that a null string is written as an explicit null through nativeSetNull
     * instead of being skipped.
     */
    public static long w6(F0_2 realm, BlockPostImage object, Map<X0_2, Long> cache) {
        if (object instanceof io.realm.internal.s_2 && !d1_2.S5(object)) {
            if (((io.realm.internal.s_2) object).Y3().f() != null && ((io.realm.internal.s_2) object).Y3().f().getPath().equals(realm.getPath())) {
                return ((io.realm.internal.s_2) object).Y3().g().A();
            }
        }
        Table table = realm.l4(BlockPostImage.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(BlockPostImage.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$imageUrl = object.G();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$fileName = object.X4();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$fileSize = object.b3();
        if (realmGet$fileSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.v(), false);
        return rowIndex;
    }

    /**
     * Loop form of w6, with the same skip rules as v6.
     */
    public static void x6(F0_2 realm, Iterator<? extends X0_2> objects, Map<X0_2, Long> cache) {
        Table table = realm.l4(BlockPostImage.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(BlockPostImage.class);
        BlockPostImage object = null;
        while (objects.hasNext()) {
            object = (BlockPostImage) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.s_2 && !d1_2.S5(object)) {
                    if (((io.realm.internal.s_2) object).Y3().f() != null && ((io.realm.internal.s_2) object).Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, ((io.realm.internal.s_2) object).Y3().g().A());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$imageUrl = object.G();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String realmGet$fileName = object.X4();
                if (realmGet$fileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$fileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$fileSize = object.b3();
                if (realmGet$fileSize != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fileSize, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.v(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy, returning null for null input or when currentDepth exceeds
     * maxDepth. For each source object, cache holds the depth it was copied at and the copy.
     * Reaching it again at the same or a greater depth returns that copy; reaching it at a smaller
     * depth refills the same copy and lowers the stored depth. Example: first seen at depth 2 and
     * then at depth 1, the fields are copied twice into one object and 1 is recorded.
     */
    public static BlockPostImage o6(BlockPostImage realmObject, int currentDepth, int maxDepth, Map<X0_2, io.realm.internal.s_2.a_2<X0_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.s_2.a_2<X0_2> cachedObject = cache.get(realmObject);
        BlockPostImage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BlockPostImage();
            cache.put(realmObject, new io.realm.internal.s_2.a_2<X0_2>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (BlockPostImage)cachedObject.b;
            }
            unmanagedObject = (BlockPostImage)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        F0_2 objectRealm = (F0_2) ((io.realm.internal.s_2) realmObject).Y3().f();
        // Deep copy of all fields
        unmanagedObject.Z(realmObject.G());
        unmanagedObject.h3(realmObject.X4());
        unmanagedObject.r2(realmObject.b3());
        unmanagedObject.A(realmObject.v());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when d1_2.V5 is false. Otherwise it lists the fields as
        // {name:value} pairs and writes null strings as "null", e.g. BlockPostImage =
        // proxy[{imageUrl:a},{fileName:null},{fileSize:null},{blockDate:0}].
        if (!d1_2.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BlockPostImage = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("imageUrl");
        stringBuilder.append(":");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fileName");
        stringBuilder.append(":");
        stringBuilder.append(X4() != null ? X4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("fileSize");
        stringBuilder.append(":");
        stringBuilder.append(b3() != null ? b3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("blockDate");
        stringBuilder.append(":");
        stringBuilder.append(v());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public A0_2<?> Y3() {
        return j;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        W1_2 aBlockPostImage = (W1_2)o;

        io.realm.a_2 realm = j.f();
        io.realm.a_2 otherRealm = aBlockPostImage.j.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m0() != otherRealm.m0()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = j.g().b().P();
        String otherTableName = aBlockPostImage.j.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (j.g().A() != aBlockPostImage.j.g().A()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = j.f().getPath();
        String tableName = j.g().b().P();
        long rowIndex = j.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
