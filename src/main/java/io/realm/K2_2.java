/*
 * Maps the PostArticle model onto a stored table row with five columns, and converts between
 * unmanaged instances, JSON input and rows. Each place here that builds an instance first sets up
 * the context in BaseRealm.q with objectContext.g and calls a() afterwards. The constructor's p2
 * reads that context into columnInfo and proxyState, which every getter and setter then uses. The
 * static side builds the schema (createSchemaInfo) and the column keys (PostArticleColumnInfo),
 * and writes objects in several ways: copyOrUpdate chooses between update and copy, the JSON
 * readers build or look up a row by its key, and insert and insertOrUpdate write straight to the
 * native table. The string column "key" serves as the primary key throughout.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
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

public class K2_2 extends com.zenderia.app.realm.PostArticle implements RealmObjectProxy,
        L2 {

    @SuppressWarnings("unused")
    private static final String EMPTY = "";

    /**
     * Holds the column keys for the five PostArticle columns, looked up by name in the schema. The
     * count 5 passed to super must match the number of addColumnDetails calls and the number of
     * fields copied in d.
     */
    static final class PostArticleColumnInfo extends ColumnInfo {
        long keyColumn;
        long articleTypeColumn;
        long indexColumn;
        long galleryIdColumn;
        long postNumberColumn;

        /**
         * Each addColumnDetails call returns the key stored in the matching field. The Java field
         * name and the stored column name are the same string for every column here.
         */
        PostArticleColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostArticle");
            this.keyColumn = addColumnDetails("key", "key", objectSchemaInfo);
            this.articleTypeColumn = addColumnDetails("articleType", "articleType", objectSchemaInfo);
            this.indexColumn = addColumnDetails("index", "index", objectSchemaInfo);
            this.galleryIdColumn = addColumnDetails("galleryId", "galleryId", objectSchemaInfo);
            this.postNumberColumn = addColumnDetails("postNumber", "postNumber", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state with the mutable flag, then d fills the
         * five key fields from src. A new column must be added to d as well, or copies would keep
         * 0 for it.
         */
        PostArticleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a fresh copy through the copy constructor, passing the mutable flag on
         * unchanged.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new PostArticleColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to PostArticleColumnInfo, so passing any other ColumnInfo
         * subtype fails with ClassCastException.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PostArticleColumnInfo src = (PostArticleColumnInfo) rawSrc;
            final PostArticleColumnInfo dst = (PostArticleColumnInfo) rawDst;
            dst.keyColumn = src.keyColumn;
            dst.articleTypeColumn = src.articleTypeColumn;
            dst.indexColumn = src.indexColumn;
            dst.galleryIdColumn = src.galleryIdColumn;
            dst.postNumberColumn = src.postNumberColumn;
        }
    }

    /**
     * columnInfo and proxyState stay null until p2 runs, and p2 sets them together.
     */
    private PostArticleColumnInfo columnInfo;
    private ProxyState<com.zenderia.app.realm.PostArticle> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();

    K2_2() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so repeated calls keep the first state.
     * Otherwise it reads the column info and four further values from the context returned by
     * BaseRealm.q.get(). The cast to PostArticleColumnInfo needs that context to be prepared for
     * this class, which is why each creator here calls objectContext.g before the constructor.
     */
    @Override
    public void p2() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        columnInfo = (PostArticleColumnInfo) context.c();
        proxyState = new ProxyState<com.zenderia.app.realm.PostArticle>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the key column as a string. Like every getter here, it calls proxyState.f().m() before
     * touching the row; keep that call first in any new accessor.
     */
    @SuppressWarnings("cast")
    public String g() {
        proxyState.f().m();
        return proxyState.g().S(columnInfo.keyColumn);
    }

    /**
     * Never writes the key. When proxyState.i() is false it throws, and when it is true the call
     * does nothing. The key therefore only gets its value when the row is created, through the
     * builder, realm.G2 or createRowWithPrimaryKey.
     */
    public void i(String value) {
        if (!proxyState.i()) {
            // Primary Key
            proxyState.f().m();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    /**
     * If the value read by r is wider than int, the cast keeps only its low 32 bits, so 4294967297
     * would come back as 1.
     */
    @SuppressWarnings("cast")
    public int t1() {
        proxyState.f().m();
        return (int) proxyState.g().r(columnInfo.articleTypeColumn);
    }

    /**
     * All setters follow one pattern. When proxyState.i() is true, they return without writing if
     * proxyState.d() is false; otherwise they write through the row's table with a final flag of
     * true. When it is false, they call proxyState.f().m() and write on the row directly.
     */
    public void U3(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.b().u0(columnInfo.articleTypeColumn, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.articleTypeColumn, value);
        }
    }

    /**
     * Reads the index column; the schema marks it non-null, so no null check is needed.
     */
    @SuppressWarnings("cast")
    public long M() {
        proxyState.f().m();
        return (long) proxyState.g().r(columnInfo.indexColumn);
    }

    public void T(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.b().u0(columnInfo.indexColumn, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.indexColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public String a() {
        proxyState.f().m();
        return proxyState.g().S(columnInfo.galleryIdColumn);
    }

    /**
     * A null value clears the column (v0 or H) instead of reaching the string writers, because
     * galleryId is nullable in the schema.
     */
    public void b(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.galleryIdColumn, row.A(), true);
                return;
            }
            row.b().y0(columnInfo.galleryIdColumn, row.A(), value, true);
        } else {
            proxyState.f().m();
            if (value == null) {
                proxyState.g().H(columnInfo.galleryIdColumn);
                return;
            }
            proxyState.g().a(columnInfo.galleryIdColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public String h() {
        proxyState.f().m();
        return proxyState.g().S(columnInfo.postNumberColumn);
    }

    /**
     * Same null handling as b, applied to the postNumber column.
     */
    public void c0(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.postNumberColumn, row.A(), true);
                return;
            }
            row.b().y0(columnInfo.postNumberColumn, row.A(), value, true);
        } else {
            proxyState.f().m();
            if (value == null) {
                proxyState.g().H(columnInfo.postNumberColumn);
                return;
            }
            proxyState.g().a(columnInfo.postNumberColumn, value);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.V5(this) is false, so no getter runs on such an
     * object. Otherwise the output looks like PostArticle =
     * proxy[{key:a1},{articleType:2},{index:0},{galleryId:null},{postNumber:17}], with null
     * strings written as the word null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostArticle = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("key:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("articleType:");
        stringBuilder.append(t1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("index:");
        stringBuilder.append(M());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("galleryId:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("postNumber:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState to the static helpers, which use Y3().f() and Y3().g() to reach the
     * object's BaseRealm and row.
     */
    @Override
    public ProxyState<?> Y3() {
        return proxyState;
    }

    /**
     * Combines the path, the table name and the row value A() of the proxy. equals compares all
     * three, so equal proxies get equal hashes. The long is folded by xor-ing its two halves: a
     * row value of 5 contributes 5, and 4294967296 contributes 1.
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

    /**
     * Two proxies are equal only when they are the same class and share the path, the m0() result,
     * the version ID of e, the table name and the row value A(). Stored field values are not
     * compared, so two rows holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        K2_2 aPostArticle = (K2_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aPostArticle.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().b().P();
        String otherTableName = aPostArticle.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().A() != aPostArticle.proxyState.g().A()) return false;

        return true;
    }

    /**
     * Both this and ClassName.NAME must match the "PostArticle" name used in createSchemaInfo and
     * PostArticleColumnInfo.
     */
    public static String getSimpleClassName() {
        return "PostArticle";
    }

    public static final class ClassName {
        public static final String NAME = "PostArticle";
    }

    /**
     * Declares five properties and no computed ones, matching the 5 and 0 passed to the Builder.
     * Each property has three flags. The first is set only on key, which the rest of the class
     * treats as the primary key. The middle one is set only on index. The last is set only on
     * articleType and index, the two fields the JSON readers refuse to set to null.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PostArticle", false, 5, 0);
        builder.d("", "key", RealmFieldType.STRING, true, false, false);
        builder.d("", "articleType", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "index", RealmFieldType.INTEGER, false, true, true);
        builder.d("", "galleryId", RealmFieldType.STRING, false, false, false);
        builder.d("", "postNumber", RealmFieldType.STRING, false, false, false);
        return builder.g();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Builds new column info from schemaInfo on each call; SCHEMA_INFO is not consulted.
     */
    public static PostArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PostArticleColumnInfo(schemaInfo);
    }

    /**
     * objectContext.g stores the realm, the row and this class's column info, so the new
     * instance's p2 picks them up. a() is called on the context after construction, the same order
     * every other creator here uses.
     */
    static K2_2 createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.c0().j(com.zenderia.app.realm.PostArticle.class), false, Collections.emptyList());
        K2_2 obj = new K2_2();
        objectContext.a();
        return obj;
    }

    /**
     * Returns null past maxDepth or for null input. cache maps each source to its copy and to the
     * shallowest depth it was filled at. An object met first at depth 2 and again at depth 1 is
     * refilled and recorded at 1, while a later visit at depth 3 returns the cached copy
     * unchanged. All five fields are read from the source and passed to the copy's setters.
     */
    public static com.zenderia.app.realm.PostArticle createDetachedCopy(com.zenderia.app.realm.PostArticle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zenderia.app.realm.PostArticle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zenderia.app.realm.PostArticle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.zenderia.app.realm.PostArticle) cachedObject.b;
            }
            unmanagedObject = (com.zenderia.app.realm.PostArticle) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com.zenderia.app.realm.PostArticle realmObjectSource = (com.zenderia.app.realm.PostArticle) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        unmanagedObject.i(realmObjectSource.g());
        unmanagedObject.U3(realmObjectSource.t1());
        unmanagedObject.T(realmObjectSource.M());
        unmanagedObject.b(realmObjectSource.a());
        unmanagedObject.c0(realmObjectSource.h());
        return unmanagedObject;
    }

    /**
     * Writes all five fields of newObject into the table through OsObjectBuilder. The key written
     * is the one copyOrUpdate used to find the row. Returns realmObject, the existing proxy,
     * rather than a new one.
     */
    static com.zenderia.app.realm.PostArticle update(Realm realm, PostArticleColumnInfo columnInfo, com.zenderia.app.realm.PostArticle realmObject, com.zenderia.app.realm.PostArticle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l4(columnInfo.keyColumn, newObject.g());
        builder.t2(columnInfo.articleTypeColumn, newObject.t1());
        builder.x2(columnInfo.indexColumn, newObject.M());
        builder.l4(columnInfo.galleryIdColumn, newObject.a());
        builder.l4(columnInfo.postNumberColumn, newObject.h());

        builder.v4();
        return realmObject;
    }

    /**
     * With update true, the row is looked up by the JSON key and wrapped in a proxy. If nothing
     * matches, or update is false, "key" must be present, and realm.G2 creates a new object with
     * that key. Each remaining field is applied only when it appears in the JSON: null is rejected
     * for articleType and index and clears galleryId and postNumber. Absent fields are left as
     * they are.
     */
    @SuppressWarnings("cast")
    public static com.zenderia.app.realm.PostArticle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.zenderia.app.realm.PostArticle obj = null;
        if (update) {
            Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
            long pkColumnIndex = ((PostArticleColumnInfo) realm.c0().j(com.zenderia.app.realm.PostArticle.class)).keyColumn;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing name, so input
            // without "key" is looked up here as a null key (table.u) rather than through table.w.
            if (json.isNull("key")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(com.zenderia.app.realm.PostArticle.class), false, Collections.emptyList());
                    obj = new io.realm.K2_2();
                } finally {
                    // The finally block makes a() run on the context even when the constructor
                    // throws.
                    objectContext.a();
                }
            }
        }
        // Also reached when update is true but no row matched the key.
        if (obj == null) {
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (io.realm.K2_2) realm.G2(com.zenderia.app.realm.PostArticle.class, null, true, excludeFields);
            } else {
                obj = (io.realm.K2_2) realm.G2(com.zenderia.app.realm.PostArticle.class, json.getString("key"), true, excludeFields);
            }
        }

        if (json.has("articleType")) {
            if (json.isNull("articleType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'articleType' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number, for
                // example "abc".
                obj.U3((int) json.getInt("articleType"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                obj.T((long) json.getLong("index"));
            }
        }
        if (json.has("galleryId")) {
            if (json.isNull("galleryId")) {
                // A JSON null clears galleryId on the object instead of leaving the old value.
                obj.b(null);
            } else {
                obj.b((String) json.getString("galleryId"));
            }
        }
        if (json.has("postNumber")) {
            if (json.isNull("postNumber")) {
                obj.c0(null);
            } else {
                obj.c0((String) json.getString("postNumber"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged PostArticle, skipping unknown names, then passes it
     * to realm.R1. The key check runs after endObject, so an object lacking "key" is fully
     * consumed before the exception. A null articleType or index is skipped before throwing, so
     * the reader sits just past that value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.zenderia.app.realm.PostArticle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.zenderia.app.realm.PostArticle obj = new com.zenderia.app.realm.PostArticle();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.i((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.i(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("articleType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'articleType' to null.");
                } else {
                    obj.U3((int) reader.nextInt());
                }
            } else if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    obj.T((long) reader.nextLong());
                }
            } else if (name.equals("galleryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.b((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.b(null);
                }
            } else if (name.equals("postNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.c0((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.c0(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.R1(obj);
    }

    /**
     * Returns the cached proxy when newObject was already copied in this operation. Otherwise it
     * builds a row from all five fields and wraps it with createProxy. Caching the result means a
     * second reference to the same object yields the same proxy.
     */
    public static com.zenderia.app.realm.PostArticle copy(Realm realm, PostArticleColumnInfo columnInfo, com.zenderia.app.realm.PostArticle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zenderia.app.realm.PostArticle) cachedRealmObject;
        }

        Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l4(columnInfo.keyColumn, newObject.g());
        builder.t2(columnInfo.articleTypeColumn, newObject.t1());
        builder.x2(columnInfo.indexColumn, newObject.M());
        builder.l4(columnInfo.galleryIdColumn, newObject.a());
        builder.l4(columnInfo.postNumberColumn, newObject.h());

        // builder.t4() produces the row that createProxy wraps; the field values must all be added
        // to the builder before this call.
        K2_2 realmObjectCopy = K2_2.createProxy(realm, builder.t4());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * A managed object whose realm has the same b as this realm and the same path is returned as
     * is, and a differing b throws. After that come the cache check and, when update is true, a
     * key lookup. A found row is wrapped, cached and overwritten by update. No match turns
     * canUpdate off, and copy then creates a row.
     */
    public static com.zenderia.app.realm.PostArticle copyOrUpdate(Realm realm, PostArticleColumnInfo columnInfo, com.zenderia.app.realm.PostArticle object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            if (((RealmObjectProxy) object).Y3().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).Y3().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zenderia.app.realm.PostArticle) cachedRealmObject;
        }

        com.zenderia.app.realm.PostArticle realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
            long pkColumnIndex = columnInfo.keyColumn;
            String value = object.g();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, value);
            }
            // With no row for this key, canUpdate becomes false, so the call at the end goes to
            // copy and a new row is created.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.K2_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes one object directly to the native table and returns its row value. A managed object
     * in the same path only yields its existing row. A key with no row gets a new one from
     * createRowWithPrimaryKey; a key that has one is passed to Table.B0. Null galleryId or
     * postNumber values are skipped, so a reused row keeps whatever those columns held, unlike
     * insertOrUpdate, which writes null.
     */
    public static long insert(Realm realm, com.zenderia.app.realm.PostArticle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
        long tableNativePtr = table.getNativePtr();
        PostArticleColumnInfo columnInfo = (PostArticleColumnInfo) realm.c0().j(com.zenderia.app.realm.PostArticle.class);
        long pkColumnIndex = columnInfo.keyColumn;
        String primaryKeyValue = object.g();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }
        // The row is recorded in cache, keyed by the source object, before any field is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeColumn, rowIndex, object.t1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, object.M(), false);
        String galleryId = object.a();
        if (galleryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryIdColumn, rowIndex, galleryId, false);
        }
        String postNumber = object.h();
        if (postNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postNumberColumn, rowIndex, postNumber, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer and column info are fetched once for the whole loop.
     * Objects already in cache, including repeats in the iterator, are skipped. Same-path managed
     * objects only have their existing row recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
        long tableNativePtr = table.getNativePtr();
        PostArticleColumnInfo columnInfo = (PostArticleColumnInfo) realm.c0().j(com.zenderia.app.realm.PostArticle.class);
        long pkColumnIndex = columnInfo.keyColumn;
        com.zenderia.app.realm.PostArticle object = null;
        while (objects.hasNext()) {
            object = (com.zenderia.app.realm.PostArticle) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            String primaryKeyValue = object.g();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.B0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeColumn, rowIndex, object.t1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, object.M(), false);
            String galleryId = object.a();
            if (galleryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.galleryIdColumn, rowIndex, galleryId, false);
            }
            String postNumber = object.h();
            if (postNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postNumberColumn, rowIndex, postNumber, false);
            }
        }
    }

    /**
     * Uses the same lookup as insert, but reuses an existing row without calling Table.B0. Every
     * column is overwritten, and null strings are written with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, com.zenderia.app.realm.PostArticle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
        long tableNativePtr = table.getNativePtr();
        PostArticleColumnInfo columnInfo = (PostArticleColumnInfo) realm.c0().j(com.zenderia.app.realm.PostArticle.class);
        long pkColumnIndex = columnInfo.keyColumn;
        String primaryKeyValue = object.g();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeColumn, rowIndex, object.t1(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, object.M(), false);
        String galleryId = object.a();
        if (galleryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryIdColumn, rowIndex, galleryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.galleryIdColumn, rowIndex, false);
        }
        String postNumber = object.h();
        if (postNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postNumberColumn, rowIndex, postNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postNumberColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert. A later
     * repeat of an object already in cache is not written again, even if its fields changed in
     * between.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(com.zenderia.app.realm.PostArticle.class);
        long tableNativePtr = table.getNativePtr();
        PostArticleColumnInfo columnInfo = (PostArticleColumnInfo) realm.c0().j(com.zenderia.app.realm.PostArticle.class);
        long pkColumnIndex = columnInfo.keyColumn;
        com.zenderia.app.realm.PostArticle object = null;
        while (objects.hasNext()) {
            object = (com.zenderia.app.realm.PostArticle) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            String primaryKeyValue = object.g();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.articleTypeColumn, rowIndex, object.t1(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.indexColumn, rowIndex, object.M(), false);
            String galleryId = object.a();
            if (galleryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.galleryIdColumn, rowIndex, galleryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.galleryIdColumn, rowIndex, false);
            }
            String postNumber = object.h();
            if (postNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postNumberColumn, rowIndex, postNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postNumberColumn, rowIndex, false);
            }
        }
    }
}
