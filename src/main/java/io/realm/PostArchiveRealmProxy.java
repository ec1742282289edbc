/*
 * Maps the PostArchive model onto a ten-column Realm table: key, galleryId, galleryName,
 * galleryGrade, postNumber, subject, date, writeUserName, a folder link to ArchiveFolderChild, and
 * time. Each instance reads and writes its fields straight through the Row held in proxyState,
 * using the column indexes cached in PostArchiveColumnInfo, and p2 must fill both from the
 * RealmObjectContext before any accessor runs. The static methods describe the expected schema,
 * import objects from a JSON stream or a JSONObject, copy or upsert unmanaged objects, bulk-insert
 * them with native table calls, and build detached copies. On the copy and insert paths a cache
 * map keyed by source object keeps one source from producing two rows. Each of those paths hands
 * the folder link, with the same cache, to ArchiveFolderChildProxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.PostArchive;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PostArchive so a managed row can be used wherever the model type is expected. Every
 * accessor in this class goes to the Row, while the interface casts in the static methods reach
 * the same setter names on plain PostArchive objects.
 */
@SuppressWarnings("all")
public class PostArchiveRealmProxy extends PostArchive
        implements RealmObjectProxy, PostArchiveRealmProxyInterface {

    /**
     * Holds the native column index of each of the ten fields, looked up by name in the
     * PostArchive schema. The mapping is e key, f galleryId, g galleryName, h galleryGrade, i
     * postNumber, j subject, k date, l writeUserName, m folder and n time. Every accessor and
     * static writer in this class addresses columns only through these values.
     */
    static final class PostArchiveColumnInfo extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;

        /**
         * Resolves the indexes against the live schema; super is given 10, one for each column
         * looked up below, and each lookup uses the field name as createExpectedObjectSchemaInfo
         * spells it.
         */
        PostArchiveColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostArchive");
            this.e = b("key", "key", objectSchemaInfo);
            this.f = b("galleryId", "galleryId", objectSchemaInfo);
            this.g = b("galleryName", "galleryName", objectSchemaInfo);
            this.h = b("galleryGrade", "galleryGrade", objectSchemaInfo);
            this.i = b("postNumber", "postNumber", objectSchemaInfo);
            this.j = b("subject", "subject", objectSchemaInfo);
            this.k = b("date", "date", objectSchemaInfo);
            this.l = b("writeUserName", "writeUserName", objectSchemaInfo);
            this.m = b("folder", "folder", objectSchemaInfo);
            this.n = b("time", "time", objectSchemaInfo);
        }

        /**
         * Copy constructor behind c(mutable): the base class receives the mutability flag, then d
         * copies all ten indexes from src into the new instance.
         */
        PostArchiveColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a new copy of this index table with the requested mutability, built through the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new PostArchiveColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one instance to another. Both arguments are cast to
         * PostArchiveColumnInfo, so any other ColumnInfo subclass fails with ClassCastException. A
         * column added to this class must also be copied here, or copies keep the Java default
         * index of 0.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PostArchiveColumnInfo src = (PostArchiveColumnInfo) rawSrc;
            final PostArchiveColumnInfo dst = (PostArchiveColumnInfo) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    /**
     * The model's table name as a constant, the same name the schema lookup and getTableName use.
     */
    public static final class ClassNameHolder {
        public static final String className = "PostArchive";
    }

    private static final String tableNamePrefix = "";

    // Expected schema of the PostArchive table.
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes copied out of the RealmObjectContext in p2; null until that runs.
     */
    private PostArchiveColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. Every accessor dereferences it, so p2 must set it
     * first.
     */
    private ProxyState<PostArchive> proxyState;

    PostArchiveRealmProxy() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the RealmObjectContext that BaseRealm.q returns.
     * Callers such as newProxyInstance load that context with realm, row and column info before
     * constructing the proxy and call a() on it afterwards. The null check makes repeated calls a
     * no-op, so the first context seen is kept.
     */
    public void p2() {
        if (proxyState != null) {
            return;
        }

        // The context must already hold this object's realm and row; nothing here checks that it
        // does.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        columnInfo = (PostArchiveColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the primary key string from column e; the realm's m() runs before this read, as it
     * does in every getter and every non-construction setter below.
     */
    @SuppressWarnings("cast")
    public String g() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.e);
    }

    /**
     * Never writes the key: while proxyState.i() marks the object as under construction the call
     * just returns, and otherwise it throws RealmException. The key reaches the row only through
     * the creating paths: G2 in createOrUpdateUsingJsonObject, the builders in copy and update,
     * and createRowWithPrimaryKey in insert.
     */
    public void i(String value) {
        // The primary key may only be set while the object is under construction.
        if (!proxyState.i()) {
            proxyState.f().m();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    /**
     * Reads galleryId from column f; a null is returned as null.
     */
    @SuppressWarnings("cast")
    public String a() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.f);
    }

    /**
     * Sets galleryId. During construction the write goes directly to the row's table, with v0 for
     * null and y0 for a string, both with a trailing true flag, and the call is dropped when d()
     * is false. Otherwise m() runs first, then null goes to H(column) and a string to a(column,
     * value). Every scalar setter below uses this same two-branch shape.
     */
    public void b(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.f, row.A(), true);
            } else {
                row.b().y0(columnInfo.f, row.A(), value, true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.f);
            return;
        }
        proxyState.g().a(columnInfo.f, value);
    }

    /**
     * Reads galleryName from column g.
     */
    @SuppressWarnings("cast")
    public String k() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.g);
    }

    /**
     * Sets galleryName on column g, using the same construction and normal branches as b.
     */
    public void j(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.g, row.A(), true);
            } else {
                row.b().y0(columnInfo.g, row.A(), value, true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.g);
            return;
        }
        proxyState.g().a(columnInfo.g, value);
    }

    /**
     * galleryGrade is nullable: when f reports the column null, null is returned. Otherwise the
     * stored long is narrowed to int, so a stored 2147483648 would come back as -2147483648.
     */
    @SuppressWarnings("cast")
    public Integer y() {
        proxyState.f().m();
        if (proxyState.g().f(columnInfo.h)) {
            return null;
        }
        return (int) proxyState.g().r(columnInfo.h);
    }

    /**
     * Nullable integer setter. Null takes the same paths as in the string setters, while a value
     * is widened with longValue before u0 or e stores it, so 7 is stored as 7L.
     */
    public void z(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.h, row.A(), true);
            } else {
                row.b().u0(columnInfo.h, row.A(), value.longValue(), true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.h);
            return;
        }
        proxyState.g().e(columnInfo.h, value.longValue());
    }

    /**
     * postNumber has no null check because the column is treated as required. The same int
     * narrowing as in y applies to stored values outside int range.
     */
    @SuppressWarnings("cast")
    public int h() {
        proxyState.f().m();
        return (int) proxyState.g().r(columnInfo.i);
    }

    /**
     * There is no null branch, since an int cannot be null; the value is widened to long for both
     * the direct table write and the row write.
     */
    public void o(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.b().u0(columnInfo.i, row.A(), value, true);
            return;
        }
        proxyState.f().m();
        proxyState.g().e(columnInfo.i, (long) value);
    }

    /**
     * Reads subject from column j.
     */
    @SuppressWarnings("cast")
    public String l() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.j);
    }

    /**
     * Sets subject on column j, using the same branches as b.
     */
    public void m(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.j, row.A(), true);
            } else {
                row.b().y0(columnInfo.j, row.A(), value, true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.j);
            return;
        }
        proxyState.g().a(columnInfo.j, value);
    }

    /**
     * Returns date exactly as the string stored in column k; nothing here parses it.
     */
    @SuppressWarnings("cast")
    public String p() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.k);
    }

    /**
     * Sets date on column k, using the same branches as b.
     */
    public void r(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.k, row.A(), true);
            } else {
                row.b().y0(columnInfo.k, row.A(), value, true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.k);
            return;
        }
        proxyState.g().a(columnInfo.k, value);
    }

    /**
     * Reads writeUserName from column l.
     */
    @SuppressWarnings("cast")
    public String K() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.l);
    }

    /**
     * Sets writeUserName on column l, using the same branches as b.
     */
    public void S(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.l, row.A(), true);
            } else {
                row.b().y0(columnInfo.l, row.A(), value, true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.l);
            return;
        }
        proxyState.g().a(columnInfo.l, value);
    }

    public ArchiveFolderChild e0() {
        proxyState.f().m();
        if (proxyState.g().y(columnInfo.m)) {
            return null;
        }
        return proxyState.f().L(ArchiveFolderChild.class, proxyState.g().I(columnInfo.m), false, Collections.<String> emptyList());
    }

    /**
     * Sets the folder link. The realm is cast to Realm up front, so this proxy must belong to a
     * Realm, not to another BaseRealm subclass. During construction the call is skipped when d()
     * is false or when folder is in proxyState's excluded-field list. In both branches a non-null
     * target is linked by its own row index, read through Y3().g().A(), after proxyState.c(value)
     * runs, and null clears the link with v.
     */
    public void a0(ArchiveFolderChild value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // If the link is ignored, do not set it.
            if (proxyState.e().contains("folder")) {
                return;
            }
            // Unmanaged values are copied into the Realm first.
            if (value != null && !RealmObject.U5(value)) {
                value = realm.R1(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.v(columnInfo.m);
            } else {
                proxyState.c(value);
                row.b().t0(columnInfo.m, row.A(), ((RealmObjectProxy) value).Y3().g().A(), true);
            }
            return;
        }
        proxyState.f().m();
        if (value == null) {
            proxyState.g().v(columnInfo.m);
            return;
        }
        proxyState.c(value);
        proxyState.g().d(columnInfo.m, ((RealmObjectProxy) value).Y3().g().A());
    }

    /**
     * Reads time as a plain long with no null check; the column is required.
     */
    @SuppressWarnings("cast")
    public long d() {
        proxyState.f().m();
        return (long) proxyState.g().r(columnInfo.n);
    }

    /**
     * Writes time with no narrowing, since both the parameter and the stored value are long.
     */
    public void c(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.b().u0(columnInfo.n, row.A(), value, true);
            return;
        }
        proxyState.f().m();
        proxyState.g().e(columnInfo.n, value);
    }

    /**
     * Exposes proxyState; the static methods use it to reach another proxy's realm and row, for
     * example the folder target's row index in a0.
     */
    @Override
    public ProxyState<?> Y3() {
        return proxyState;
    }

    /**
     * Describes the table this class expects: ten properties, nine added with d and the folder
     * link added with b, pointing at ArchiveFolderChild. Only key has the first flag set, which
     * matches how the rest of the class treats it as the primary key. postNumber and time carry
     * the third flag, and they are the two fields whose JSON null raises IllegalArgumentException.
     * A new model field needs a line here, an index in PostArchiveColumnInfo, and handling in
     * every copy and insert path.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b(tableNamePrefix, "PostArchive", false, 10, 0);
        builder.d("", "key", RealmFieldType.STRING, true, false, false);
        builder.d("", "galleryId", RealmFieldType.STRING, false, true, false);
        builder.d("", "galleryName", RealmFieldType.STRING, false, false, false);
        builder.d("", "galleryGrade", RealmFieldType.INTEGER, false, false, false);
        builder.d("", "postNumber", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "subject", RealmFieldType.STRING, false, false, false);
        builder.d("", "date", RealmFieldType.STRING, false, false, false);
        builder.d("", "writeUserName", RealmFieldType.STRING, false, false, false);
        builder.b("", "folder", RealmFieldType.OBJECT, "ArchiveFolderChild");
        builder.d("", "time", RealmFieldType.INTEGER, false, true, true);
        return builder.g();
    }

    /**
     * Returns the schema built once when the class was loaded; every caller gets that same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Resolves all ten column indexes by name against the given schema.
     */
    public static PostArchiveColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PostArchiveColumnInfo(schemaInfo);
    }

    /**
     * Joins the prefix with the model name to form the table name.
     */
    public static String getTableName() {
        return tableNamePrefix + "PostArchive";
    }

    /**
     * Reads one JSON object field by field into a new unmanaged PostArchive, then copies it into
     * the realm with R1 and returns that result. Unknown names are skipped, a JSON null on
     * postNumber or time throws once the token is consumed, and a folder value is read from the
     * same reader by ArchiveFolderChildProxy. The key may appear anywhere, even as null, but it
     * must appear. For {"subject":"x"} the whole object is consumed, then IllegalArgumentException
     * is thrown and nothing reaches the realm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PostArchive createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final PostArchive obj = new PostArchive();
        reader.beginObject();
        // Set as soon as the key name is seen, whatever its value, and checked only after
        // endObject.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).i((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token, so the reader sits on the next name
                    // before the loop continues.
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).i(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("galleryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).b((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).b(null);
                }
            } else if (name.equals("galleryName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).j((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).j(null);
                }
            } else if (name.equals("galleryGrade")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).z((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).z(null);
                }
            } else if (name.equals("postNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).o((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'postNumber' to null.");
                }
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).m((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).m(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).r((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).r(null);
                }
            } else if (name.equals("writeUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).S((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).S(null);
                }
            } else if (name.equals("folder")) {
                // The null test is inverted compared with the scalars. A non-null value is read
                // from the current reader position by
                // ArchiveFolderChildProxy.createUsingJsonStream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PostArchiveRealmProxyInterface) obj).a0(null);
                } else {
                    ((PostArchiveRealmProxyInterface) obj).a0(ArchiveFolderChildProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((PostArchiveRealmProxyInterface) obj).c((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else {
                // Names outside the schema are ignored rather than rejected.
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
     * With update true, this first looks for an existing row by key and wraps it in a proxy.
     * Otherwise, or when no row matches, it creates a row through G2 with the key, then sets each
     * field present in the JSON. Absent fields are left untouched, present nulls clear nullable
     * fields, and nulls on postNumber or time throw. Because JSONObject.isNull is also true for a
     * missing name, an update call without key searches for the row whose key is null instead of
     * throwing.
     */
    public static PostArchive createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Fields the creating call is told not to set. Only folder is ever added, which is why the
        // capacity is 1.
        final List<String> excludeFields = new ArrayList<String>(1);

        PostArchive obj = null;
        if (update) {
            Table table = realm.l4(PostArchive.class);
            long pkColumnIndex = ((PostArchiveColumnInfo) realm.c0().j(PostArchive.class)).e;
            long rowIndex = -1L;
            if (json.isNull("key")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                // The context is loaded so the new proxy is tied to this row, and a() runs in
                // finally even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(PostArchive.class), false, Collections.<String> emptyList());
                    obj = new io.realm.PostArchiveRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // folder is listed as excluded whenever the JSON carries it, because the link is set
            // further down from its nested JSON object.
            if (json.has("folder")) {
                excludeFields.add("folder");
            }
            // Creation needs the key up front because the key setter never writes. A missing key
            // is rejected here, while a JSON null creates the row with a null key.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.PostArchiveRealmProxy) realm.G2(PostArchive.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.PostArchiveRealmProxy) realm.G2(PostArchive.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        if (json.has("galleryId")) {
            if (json.isNull("galleryId")) {
                ((PostArchiveRealmProxyInterface) obj).b(null);
            } else {
                ((PostArchiveRealmProxyInterface) obj).b((java.lang.String) json.getString("galleryId"));
            }
        }
        if (json.has("galleryName")) {
            if (json.isNull("galleryName")) {
                ((PostArchiveRealmProxyInterface) obj).j(null);
            } else {
                ((PostArchiveRealmProxyInterface) obj).j((java.lang.String) json.getString("galleryName"));
            }
        }
        if (json.has("galleryGrade")) {
            if (json.isNull("galleryGrade")) {
                ((PostArchiveRealmProxyInterface) obj).z(null);
            } else {
                ((PostArchiveRealmProxyInterface) obj).z((int) json.getInt("galleryGrade"));
            }
        }
        if (json.has("postNumber")) {
            if (json.isNull("postNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postNumber' to null.");
            } else {
                ((PostArchiveRealmProxyInterface) obj).o((int) json.getInt("postNumber"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                ((PostArchiveRealmProxyInterface) obj).m(null);
            } else {
                ((PostArchiveRealmProxyInterface) obj).m((java.lang.String) json.getString("subject"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((PostArchiveRealmProxyInterface) obj).r(null);
            } else {
                ((PostArchiveRealmProxyInterface) obj).r((java.lang.String) json.getString("date"));
            }
        }
        if (json.has("writeUserName")) {
            if (json.isNull("writeUserName")) {
                ((PostArchiveRealmProxyInterface) obj).S(null);
            } else {
                ((PostArchiveRealmProxyInterface) obj).S((java.lang.String) json.getString("writeUserName"));
            }
        }
        // The nested folder object is created or updated with this call's own update flag before
        // it is linked.
        if (json.has("folder")) {
            if (json.isNull("folder")) {
                ((PostArchiveRealmProxyInterface) obj).a0(null);
            } else {
                ArchiveFolderChild folderObj = ArchiveFolderChildProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("folder"), update);
                ((PostArchiveRealmProxyInterface) obj).a0(folderObj);
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((PostArchiveRealmProxyInterface) obj).c((long) json.getLong("time"));
            }
        }
        return obj;
    }

    /**
     * Turns any PostArchive into one managed by this realm. A proxy belonging to a realm with a
     * different b raises the cross-thread error, one already in a realm at the same path is
     * returned unchanged, and a source already in cache returns its earlier copy. With update true
     * the key is looked up: a found row gets a proxy that is put in cache and goes to update,
     * while a missing row falls back to copy. For example, update=true with key "a" and no row "a"
     * ends in copy, which still passes the update flag on for the folder.
     */
    public static PostArchive copyOrUpdate(Realm realm, PostArchiveColumnInfo columnInfo,
            PostArchive object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null) {
                BaseRealm otherRealm = proxy.Y3().f();
                // This check comes before the path comparison, so a proxy from another thread is
                // rejected even when it points at the same file.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this realm, so it is returned
                // without copying or updating, even with update true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // Stops the same source from being copied twice within one call tree.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostArchive) cachedRealmObject;
        }

        PostArchive realmObject = null;
        // Starts out as update but falls to false when no row has the key, which picks copy below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(PostArchive.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1L;
            Object primaryKeyValue = ((PostArchiveRealmProxyInterface) object).g();
            if (primaryKeyValue == null) {
                // A null key is looked up with u and a string key with w; -1 is treated as no
                // match.
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, (java.lang.String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.PostArchiveRealmProxy();
                    // The proxy is cached before update runs, so any nested lookup of the same
                    // source during update reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all scalar fields in one builder call, then sets the folder link on
     * the new proxy. The copy goes into cache before the folder is handled, so a nested lookup of
     * newObject finds it instead of creating a second row. A folder already in cache is linked
     * directly; otherwise ArchiveFolderChildProxy.copyOrUpdate produces its managed counterpart,
     * using the caller's update flag.
     */
    public static PostArchive copy(Realm realm, PostArchiveColumnInfo columnInfo,
            PostArchive newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostArchive) cachedRealmObject;
        }

        PostArchiveRealmProxyInterface realmObjectSource = (PostArchiveRealmProxyInterface) newObject;

        Table table = realm.l4(PostArchive.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key is written together with the other columns as the row is built, since the
        // proxy's key setter could not store it later.
        builder.l4(columnInfo.e, realmObjectSource.g());
        builder.l4(columnInfo.f, realmObjectSource.a());
        builder.l4(columnInfo.g, realmObjectSource.k());
        builder.t2(columnInfo.h, realmObjectSource.y());
        builder.t2(columnInfo.i, realmObjectSource.h());
        builder.l4(columnInfo.j, realmObjectSource.l());
        builder.l4(columnInfo.k, realmObjectSource.p());
        builder.l4(columnInfo.l, realmObjectSource.K());
        builder.x2(columnInfo.n, realmObjectSource.d());

        // t4 yields the row that newProxyInstance wraps. Column m is not in the builder and is set
        // only by a0 below.
        PostArchiveRealmProxy realmObjectCopy = newProxyInstance(realm, builder.t4());
        cache.put(newObject, realmObjectCopy);

        ArchiveFolderChild folderObj = realmObjectSource.e0();
        if (folderObj == null) {
            realmObjectCopy.a0(null);
        } else {
            ArchiveFolderChild cachefolder = (ArchiveFolderChild) cache.get(folderObj);
            if (cachefolder != null) {
                realmObjectCopy.a0(cachefolder);
            } else {
                realmObjectCopy.a0(ArchiveFolderChildProxy.copyOrUpdate(realm, (ArchiveFolderChildProxy.ArchiveFolderChildColumnInfo) realm.c0().j(ArchiveFolderChild.class), folderObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native Table calls without creating a proxy and returns its row
     * index. An object already managed by a realm at this path just returns its own row index.
     * Otherwise the row is found by key, or created with createRowWithPrimaryKey when none
     * matches, and every non-null field is written. Null strings, a null galleryGrade and a
     * missing folder are skipped, leaving those columns as the row already has them;
     * insertOrUpdate writes nulls instead.
     */
    public static long insert(Realm realm, PostArchive object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null &&
                    proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(PostArchive.class);
        long tableNativePtr = table.getNativePtr();
        PostArchiveColumnInfo columnInfo = (PostArchiveColumnInfo) realm.c0().j(PostArchive.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Object primaryKeyValue = ((PostArchiveRealmProxyInterface) object).g();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }
        // The index is cached before the folder is inserted, so any later cache lookup of this
        // object, nested or not, gets this row.
        cache.put(object, rowIndex);
        String realmGet$galleryId = ((PostArchiveRealmProxyInterface) object).a();
        if (realmGet$galleryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$galleryId, false);
        }
        String realmGet$galleryName = ((PostArchiveRealmProxyInterface) object).k();
        if (realmGet$galleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$galleryName, false);
        }
        Number realmGet$galleryGrade = ((PostArchiveRealmProxyInterface) object).y();
        if (realmGet$galleryGrade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$galleryGrade.longValue(), false);
        }
        // postNumber is written unconditionally, since an int cannot be null, so 0 is stored like
        // any other value.
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((PostArchiveRealmProxyInterface) object).h(), false);
        String realmGet$subject = ((PostArchiveRealmProxyInterface) object).l();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$subject, false);
        }
        String realmGet$date = ((PostArchiveRealmProxyInterface) object).p();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$date, false);
        }
        String realmGet$writeUserName = ((PostArchiveRealmProxyInterface) object).K();
        if (realmGet$writeUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$writeUserName, false);
        }

        ArchiveFolderChild folderObj = ((PostArchiveRealmProxyInterface) object).e0();
        if (folderObj != null) {
            // A folder already inserted during this run is linked by its cached row index instead
            // of being inserted again.
            Long cacheFolder = cache.get(folderObj);
            if (cacheFolder == null) {
                cacheFolder = ArchiveFolderChildProxy.insert(realm, folderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheFolder, false);
        }
        // time is written last, after the link, and also unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((PostArchiveRealmProxyInterface) object).d(), false);
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, but the table, its pointer and the
     * column indexes are resolved once for the whole iterator. Any object already in cache is
     * skipped, so a list that holds one object twice writes it once. A managed object from a realm
     * at this path is recorded in cache with its row index and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(PostArchive.class);
        long tableNativePtr = table.getNativePtr();
        PostArchiveColumnInfo columnInfo = (PostArchiveColumnInfo) realm.c0().j(PostArchive.class);
        long pkColumnIndex = columnInfo.e;
        PostArchive object = null;
        while (objects.hasNext()) {
            object = (PostArchive) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.Y3().f() != null &&
                        proxy.Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((PostArchiveRealmProxyInterface) object).g();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.B0(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$galleryId = ((PostArchiveRealmProxyInterface) object).a();
            if (realmGet$galleryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$galleryId, false);
            }
            String realmGet$galleryName = ((PostArchiveRealmProxyInterface) object).k();
            if (realmGet$galleryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$galleryName, false);
            }
            Number realmGet$galleryGrade = ((PostArchiveRealmProxyInterface) object).y();
            if (realmGet$galleryGrade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$galleryGrade.longValue(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((PostArchiveRealmProxyInterface) object).h(), false);
            String realmGet$subject = ((PostArchiveRealmProxyInterface) object).l();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$subject, false);
            }
            String realmGet$date = ((PostArchiveRealmProxyInterface) object).p();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$date, false);
            }
            String realmGet$writeUserName = ((PostArchiveRealmProxyInterface) object).K();
            if (realmGet$writeUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$writeUserName, false);
            }

            ArchiveFolderChild folderObj = ((PostArchiveRealmProxyInterface) object).e0();
            if (folderObj != null) {
                Long cacheFolder = cache.get(folderObj);
                if (cacheFolder == null) {
                    cacheFolder = ArchiveFolderChildProxy.insert(realm, folderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheFolder, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((PostArchiveRealmProxyInterface) object).d(), false);
        }
    }

    /**
     * Works like insert, except that a row found by key is simply overwritten, and every nullable
     * field is written even when null. nativeSetNull clears the strings and galleryGrade, and
     * nativeNullifyLink clears folder. Re-upserting an object whose subject has become null
     * therefore leaves the row's subject null.
     */
    public static long insertOrUpdate(Realm realm, PostArchive object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null &&
                    proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(PostArchive.class);
        long tableNativePtr = table.getNativePtr();
        PostArchiveColumnInfo columnInfo = (PostArchiveColumnInfo) realm.c0().j(PostArchive.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Object primaryKeyValue = ((PostArchiveRealmProxyInterface) object).g();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String) primaryKeyValue);
        }
        // No B0 branch here: a found row is overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$galleryId = ((PostArchiveRealmProxyInterface) object).a();
        if (realmGet$galleryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$galleryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$galleryName = ((PostArchiveRealmProxyInterface) object).k();
        if (realmGet$galleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$galleryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Number realmGet$galleryGrade = ((PostArchiveRealmProxyInterface) object).y();
        if (realmGet$galleryGrade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$galleryGrade.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((PostArchiveRealmProxyInterface) object).h(), false);
        String realmGet$subject = ((PostArchiveRealmProxyInterface) object).l();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$date = ((PostArchiveRealmProxyInterface) object).p();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$writeUserName = ((PostArchiveRealmProxyInterface) object).K();
        if (realmGet$writeUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$writeUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        ArchiveFolderChild folderObj = ((PostArchiveRealmProxyInterface) object).e0();
        if (folderObj != null) {
            Long cacheFolder = cache.get(folderObj);
            if (cacheFolder == null) {
                cacheFolder = ArchiveFolderChildProxy.insertOrUpdate(realm, folderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheFolder, false);
        } else {
            // Clears any link an earlier write of this key left on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((PostArchiveRealmProxyInterface) object).d(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same once-only setup and cache skipping as the batch
     * insert. Each object's columns are overwritten or cleared just as in the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(PostArchive.class);
        long tableNativePtr = table.getNativePtr();
        PostArchiveColumnInfo columnInfo = (PostArchiveColumnInfo) realm.c0().j(PostArchive.class);
        long pkColumnIndex = columnInfo.e;
        PostArchive object = null;
        while (objects.hasNext()) {
            object = (PostArchive) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.Y3().f() != null &&
                        proxy.Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((PostArchiveRealmProxyInterface) object).g();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (java.lang.String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$galleryId = ((PostArchiveRealmProxyInterface) object).a();
            if (realmGet$galleryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$galleryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$galleryName = ((PostArchiveRealmProxyInterface) object).k();
            if (realmGet$galleryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$galleryName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            Number realmGet$galleryGrade = ((PostArchiveRealmProxyInterface) object).y();
            if (realmGet$galleryGrade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$galleryGrade.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((PostArchiveRealmProxyInterface) object).h(), false);
            String realmGet$subject = ((PostArchiveRealmProxyInterface) object).l();
            if (realmGet$subject != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$subject, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$date = ((PostArchiveRealmProxyInterface) object).p();
            if (realmGet$date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$writeUserName = ((PostArchiveRealmProxyInterface) object).K();
            if (realmGet$writeUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$writeUserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            ArchiveFolderChild folderObj = ((PostArchiveRealmProxyInterface) object).e0();
            if (folderObj != null) {
                Long cacheFolder = cache.get(folderObj);
                if (cacheFolder == null) {
                    cacheFolder = ArchiveFolderChildProxy.insertOrUpdate(realm, folderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheFolder, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, ((PostArchiveRealmProxyInterface) object).d(), false);
        }
    }

    /**
     * Builds an unmanaged PostArchive that holds the managed row's values, following the folder
     * link down to maxDepth; it returns null past maxDepth or for null input. The cache maps each
     * managed object to its copy and the depth it was copied at. Seen again at the same or a
     * deeper depth, the copy is returned as it is; seen at a shallower depth, the same copy is
     * refilled so its link can go further. With maxDepth 0 the fields are copied and folder ends
     * up null, because the nested call runs at depth 1.
     */
    public static PostArchive createDetachedCopy(PostArchive realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PostArchive unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostArchive();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PostArchive) cachedObject.b;
            } else {
                unmanagedObject = (PostArchive) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        PostArchiveRealmProxyInterface unmanagedCopy = (PostArchiveRealmProxyInterface) unmanagedObject;
        PostArchiveRealmProxyInterface realmSource = (PostArchiveRealmProxyInterface) realmObject;
        // The target is a plain PostArchive created with new, so these calls go to the model's own
        // setters, not to this proxy's construction checks.
        unmanagedCopy.i(realmSource.g());
        unmanagedCopy.b(realmSource.a());
        unmanagedCopy.j(realmSource.k());
        unmanagedCopy.z(realmSource.y());
        unmanagedCopy.o(realmSource.h());
        unmanagedCopy.m(realmSource.l());
        unmanagedCopy.r(realmSource.p());
        unmanagedCopy.S(realmSource.K());

        // Deep copy of folder
        unmanagedCopy.a0(ArchiveFolderChildProxy.createDetachedCopy(realmSource.e0(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.c(realmSource.d());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row: the context is loaded with realm, row and this class's column info,
     * the proxy is constructed while it holds them, and a() is called afterwards.
     */
    static PostArchiveRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.c0().j(PostArchive.class), false, Collections.<String> emptyList());
        PostArchiveRealmProxy obj = new PostArchiveRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites an existing row with the source's values and returns the same proxy it was given.
     * Every column, the key included, goes into one builder. The folder is cleared with b3 when
     * null, linked to a cached copy when one exists, or copied otherwise. v4 runs only after every
     * column has been added, so a new column must be added before it.
     */
    static PostArchive update(Realm realm, PostArchiveColumnInfo columnInfo, PostArchive realmObject, PostArchive newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PostArchiveRealmProxyInterface realmObjectTarget = (PostArchiveRealmProxyInterface) realmObject;
        PostArchiveRealmProxyInterface realmObjectSource = (PostArchiveRealmProxyInterface) newObject;
        Table table = realm.l4(PostArchive.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.e, realmObjectSource.g());
        builder.l4(columnInfo.f, realmObjectSource.a());
        builder.l4(columnInfo.g, realmObjectSource.k());
        builder.t2(columnInfo.h, realmObjectSource.y());
        builder.t2(columnInfo.i, realmObjectSource.h());
        builder.l4(columnInfo.j, realmObjectSource.l());
        builder.l4(columnInfo.k, realmObjectSource.p());
        builder.l4(columnInfo.l, realmObjectSource.K());

        ArchiveFolderChild folderObj = realmObjectSource.e0();
        if (folderObj == null) {
            builder.b3(columnInfo.m);
        } else {
            ArchiveFolderChild cachefolder = (ArchiveFolderChild) cache.get(folderObj);
            if (cachefolder != null) {
                builder.g3(columnInfo.m, cachefolder);
            } else {
                // update is forced to true for the folder, whatever flag the caller passed to
                // copyOrUpdate.
                builder.g3(columnInfo.m, ArchiveFolderChildProxy.copyOrUpdate(realm, (ArchiveFolderChildProxy.ArchiveFolderChildColumnInfo) realm.c0().j(ArchiveFolderChild.class), folderObj, true, cache, flags));
            }
        }

        builder.x2(columnInfo.n, realmObjectSource.d());
        builder.v4();
        return realmObject;
    }

    /**
     * When RealmObject.V5 is false, the fixed text is returned without reading any column.
     * Otherwise each field appears as {name:value}, with null written as the word null, for
     * example PostArchive = proxy[{key:a},...,{folder:null},{time:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostArchive = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryId:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryName:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryGrade:");
        stringBuilder.append(y() != null ? y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postNumber:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(p() != null ? p() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{writeUserName:");
        stringBuilder.append(K() != null ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folder:");
        // Only the type name is printed for a linked folder, so toString never reads into the
        // linked object.
        stringBuilder.append(e0() != null ? "ArchiveFolderChild" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they share realm path, m0() result, realm version, table
     * name and row index. Field values are never compared: two rows with identical data are
     * unequal, and two proxies for the same row at the same version are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so only proxies of this exact class can match, and a plain
        // unmanaged PostArchive never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        PostArchiveRealmProxy aPostArchive = (PostArchiveRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aPostArchive.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        // Proxies on different versions of the same realm are unequal even when they point at the
        // same row.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().b().P();
        String otherTableName = aPostArchive.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().A() != aPostArchive.proxyState.g().A()) return false;

        return true;
    }

    /**
     * Combines the path, table name and row index, the same parts equals checks, so equal proxies
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().b().P();
        long rowIndex = proxyState.g().A();

        // The row index is folded to 32 bits by XOR-ing its two halves: 4294967297 becomes
        // 4294967296 after the XOR, which casts to 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
