/*
 * Binds the Block model to a Realm table with seven columns: a galleryId string used as primary
 * key, two booleans, and four string lists named words, ids, nicks and ips. Managed instances are
 * proxies whose accessors read and write the current row through the proxy state m and the column
 * keys in l. The static methods build the schema, create or update rows from JSONObject or
 * JsonReader input, insert plain objects singly or in bulk, copy objects into a Realm and detach
 * them again. The copy and read paths hand a row to a new proxy through the object context from
 * BaseRealm.q, which is filled in before the proxy is built and reset with a() afterwards. Several
 * static methods share a cache keyed by the source object, so an object already cached is not
 * written or copied again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Extends the Block model and implements Z1_2; the static code reaches the accessors through casts
 * to Z1_2, on both plain and managed objects.
 */
public class Y1_2 extends com.zenderia.app.realm.Block
    implements RealmObjectProxy, Z1_2 {

    /**
     * Holds the column keys of the Block table, one long per property: e for galleryId, f and g
     * for the two booleans, and h to k for words, ids, nicks and ips. The accessors index rows
     * with these keys, so the keys must come from the schema of the Realm that the row lives in.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;

        /**
         * Looks up all seven keys by property name in the "Block" object schema; the 7 passed to
         * the superclass matches the number of keys assigned below.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Block");
            this.e = this.b("galleryId", "galleryId", objectSchemaInfo);
            this.f = this.b("isBlockEnable", "isBlockEnable", objectSchemaInfo);
            this.g = this.b("isHidden", "isHidden", objectSchemaInfo);
            this.h = this.b("words", "words", objectSchemaInfo);
            this.i = this.b("ids", "ids", objectSchemaInfo);
            this.j = this.b("nicks", "nicks", objectSchemaInfo);
            this.k = this.b("ips", "ips", objectSchemaInfo);
        }
        /**
         * Builds a copy of src with the given mutability; d then copies the seven keys from src
         * into the new instance, so both hold the same column keys afterwards.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.d(src, this);
        }
        /**
         * Returns a new copy through the copying constructor, which in turn copies the keys via d.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new a_2(this, mutable);
        }
        /**
         * Casts both arguments to a_2, so it throws ClassCastException if either is another
         * ColumnInfo type. Every key is copied; a key added to the class must also be copied here,
         * or copies will keep a stale value.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    private static final String r = "";
    /**
     * Holds the object schema name "Block", shared by the schema builder y6 and by C6.
     */
    public static final class b {
        public static final String a = "Block";
    }
    /**
     * Object schema built once by y6 when the class loads; B6 returns this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo s;
    static {
        s = y6();
    }

    /**
     * Column keys for this proxy's row, taken from the object context in p2.
     */
    private a_2 l;
    /**
     * Proxy state; null until p2 runs, and p2 does nothing once it is set.
     */
    private ProxyState<com.zenderia.app.realm.Block> m;
    /**
     * Cached list wrappers for words, ids, nicks and ips, created on first use by H, P2, R1 and x0
     * and reused afterwards.
     */
    private RealmList<java.lang.String> n;
    private RealmList<java.lang.String> o;
    private RealmList<java.lang.String> p;
    private RealmList<java.lang.String> q;

    /**
     * m is dereferenced here, so p2 must already have set it by the time this body runs; otherwise
     * this line throws NullPointerException.
     */
    Y1_2() {
        m.p();
    }

    /**
     * Fills in l and m from the object context in BaseRealm.q, copying four values from the
     * context into m in a fixed order. Because it returns early when m is already set, a second
     * call keeps the first state. The context must already hold this object's row, as H6, z6 and
     * v6 arrange by calling g on it before building the proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void p2() {
        if (m != null) {
            return;
        }
        final BaseRealm.h_2 context = BaseRealm.q.get();
        this.l = (a_2)context.c();
        this.m = new ProxyState<com.zenderia.app.realm.Block>(this);
        m.r(context.e());
        m.s(context.f());
        m.o(context.b());
        m.q(context.d());
    }

    /**
     * Exposes the proxy state; the static methods read its f() for the owning realm and its g()
     * for the row.
     */
    @Override
    public ProxyState<?> Y3() {
        return m;
    }

    /**
     * Reads the galleryId string from column key l.e of the current row. m.f().m() runs first,
     * here and in every other accessor, before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String a() {
        m.f().m();
        return (java.lang.String) m.g().S(l.e);
    }

    @Override
    public void b(java.lang.String value) {
        if (m.i()) {
            // Primary key fields are not allowed to be changed after they have been set.
            return;
        } else {
            m.f().m();
            throw new RealmException("Primary key field 'galleryId' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the isBlockEnable boolean from column l.f; both JSON loaders throw rather than pass
     * null for this field.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean j2() {
        m.f().m();
        return (boolean) m.g().O(l.f);
    }

    /**
     * Writes isBlockEnable. When m.i() is true the call does nothing unless m.d() is true, and
     * then writes through the row's table with the row key from row.A() and a final argument of
     * true. When m.i() is false it runs m.f().m() and writes through the row directly.
     */
    @Override
    public void e4(boolean value) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            final Row row = m.g();
            row.b().m0(l.f, row.A(), value, true);
        } else {
            m.f().m();
            m.g().o(l.f, value);
        }
    }

    /**
     * Reads isHidden from column l.g, in the same way j2 reads isBlockEnable.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean u2() {
        m.f().m();
        return (boolean) m.g().O(l.g);
    }

    /**
     * Writes isHidden along the same two paths as e4, using column l.g instead of l.f.
     */
    @Override
    public void t0(boolean value) {
        if (m.i()) {
            if (!m.d()) {
                return;
            }
            final Row row = m.g();
            row.b().m0(l.g, row.A(), value, true);
        } else {
            m.f().m();
            m.g().o(l.g, value);
        }
    }

    /**
     * Returns the words list, building the RealmList wrapper over column l.h on the first call and
     * caching it in n. Two calls therefore return the same instance, and that wrapper is tied to
     * the realm from m.f().
     */
    @Override
    public RealmList<java.lang.String> H() {
        m.f().m();
        // use the cached value if available
        if (n != null) {
            return n;
        } else {
            OsList osList = m.g().l(l.h, RealmFieldType.STRING_LIST);
            n = new RealmList<java.lang.String>(java.lang.String.class, osList, m.f());
            return n;
        }
    }

    /**
     * Replaces the words list. When m.i() is true it does nothing unless m.d() is true and "words"
     * is absent from m.e(); "words" is the same name z6 adds to its excluded fields. The target
     * list gets Q before anything is added, and a null value returns right after that Q, so a null
     * value and an empty list end at the same point. Elements are then appended in order, null
     * ones through j and the rest through n; for example ["a", null] calls n("a") and then j().
     */
    @Override
    public void I(RealmList<java.lang.String> value) {
        if (m.i()) {
            if (!m.d() || m.e().contains("words")) {
                return;
            }
        }
        m.f().m();
        OsList osList = m.g().l(l.h, RealmFieldType.STRING_LIST);
        osList.Q();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = (Iterator<java.lang.String>) value.iterator();
        while (it.hasNext()) {
            String linkedTableValue = it.next();
            if (linkedTableValue == null) {
                osList.j();
            } else {
                osList.n(linkedTableValue);
            }
        }
    }

    /**
     * Same caching pattern as H, for the ids list in column l.i, cached in o.
     */
    @Override
    public RealmList<java.lang.String> P2() {
        m.f().m();
        // use the cached value if available
        if (o != null) {
            return o;
        } else {
            OsList osList = m.g().l(l.i, RealmFieldType.STRING_LIST);
            o = new RealmList<java.lang.String>(java.lang.String.class, osList, m.f());
            return o;
        }
    }

    @Override
    public void l4(RealmList<java.lang.String> value) {
        if (m.i()) {
            if (!m.d() || m.e().contains("ids")) {
                return;
            }
        }
        m.f().m();
        OsList osList = m.g().l(l.i, RealmFieldType.STRING_LIST);
        osList.Q();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = (Iterator<java.lang.String>) value.iterator();
        while (it.hasNext()) {
            String linkedTableValue = it.next();
            if (linkedTableValue == null) {
                osList.j();
            } else {
                osList.n(linkedTableValue);
            }
        }
    }

    /**
     * Returns the nicks list over column l.j, cached in p after the first call.
     */
    @Override
    public RealmList<java.lang.String> R1() {
        m.f().m();
        // use the cached value if available
        if (p != null) {
            return p;
        } else {
            OsList osList = m.g().l(l.j, RealmFieldType.STRING_LIST);
            p = new RealmList<java.lang.String>(java.lang.String.class, osList, m.f());
            return p;
        }
    }

    @Override
    public void J0(RealmList<java.lang.String> value) {
        if (m.i()) {
            if (!m.d() || m.e().contains("nicks")) {
                return;
            }
        }
        m.f().m();
        OsList osList = m.g().l(l.j, RealmFieldType.STRING_LIST);
        osList.Q();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = (Iterator<java.lang.String>) value.iterator();
        while (it.hasNext()) {
            String linkedTableValue = it.next();
            if (linkedTableValue == null) {
                osList.j();
            } else {
                osList.n(linkedTableValue);
            }
        }
    }

    /**
     * Returns the ips list over column l.k, cached in q after the first call.
     */
    @Override
    public RealmList<java.lang.String> x0() {
        m.f().m();
        // use the cached value if available
        if (q != null) {
            return q;
        } else {
            OsList osList = m.g().l(l.k, RealmFieldType.STRING_LIST);
            q = new RealmList<java.lang.String>(java.lang.String.class, osList, m.f());
            return q;
        }
    }

    @Override
    public void H3(RealmList<java.lang.String> value) {
        if (m.i()) {
            if (!m.d() || m.e().contains("ips")) {
                return;
            }
        }
        m.f().m();
        OsList osList = m.g().l(l.k, RealmFieldType.STRING_LIST);
        osList.Q();
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = (Iterator<java.lang.String>) value.iterator();
        while (it.hasNext()) {
            String linkedTableValue = it.next();
            if (linkedTableValue == null) {
                osList.j();
            } else {
                osList.n(linkedTableValue);
            }
        }
    }

    /**
     * Builds the "Block" object schema with 7 persisted properties and 0 computed ones, matching
     * the counts passed to the builder. The three scalar columns are added through d and the four
     * string lists through f. The property names here must match the names a_2 looks up in its
     * constructor.
     */
    private static OsObjectSchemaInfo y6() {
        OsObjectSchemaInfo.b objectSchemaInfoBuilder = new OsObjectSchemaInfo.b("", b.a, false, 7, 0);
        objectSchemaInfoBuilder.d(r, "galleryId", RealmFieldType.STRING, true, false, false);
        objectSchemaInfoBuilder.d(r, "isBlockEnable", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfoBuilder.d(r, "isHidden", RealmFieldType.BOOLEAN, false, false, true);
        objectSchemaInfoBuilder.f(r, "words", RealmFieldType.STRING_LIST, false);
        objectSchemaInfoBuilder.f(r, "ids", RealmFieldType.STRING_LIST, false);
        objectSchemaInfoBuilder.f(r, "nicks", RealmFieldType.STRING_LIST, false);
        objectSchemaInfoBuilder.f(r, "ips", RealmFieldType.STRING_LIST, false);
        return objectSchemaInfoBuilder.g();
    }

    /**
     * Returns the schema cached in s rather than building a new one.
     */
    public static OsObjectSchemaInfo B6() {
        return s;
    }

    /**
     * Creates a fresh key set from the given schema info; the keys belong to that schema only.
     */
    public static a_2 w6(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Returns the schema name "Block" from b.a.
     */
    public static String C6() {
        return b.a;
    }

    /**
     * Creates or updates a managed Block from a JSONObject. With update set, it first looks for a
     * row whose galleryId equals the JSON value (or is null) and, if one is found, wraps it in a
     * proxy through the object context. Otherwise it creates a new object keyed by galleryId. It
     * then sets the booleans and hands the four lists to B0_2.h. For example,
     * {"galleryId":"g1","isHidden":true} with update true and an existing g1 row sets isHidden,
     * leaves isBlockEnable as it was, and passes each list field to B0_2.h.
     */
    @SuppressWarnings("cast")
    public static com.zenderia.app.realm.Block z6(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of list fields present in the JSON, passed to realm.G2 when a new object is
        // created; the capacity of 4 covers the four list fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        com.zenderia.app.realm.Block obj = null;
        if (update) {
            Table table = realm.l4(com.zenderia.app.realm.Block.class);
            long pkColumnKey = ((a_2) realm.c0().j(com.zenderia.app.realm.Block.class)).e;
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so with
            // update set, JSON without galleryId looks up the row whose key is null instead of
            // failing here.
            if (json.isNull("galleryId")) {
                rowIndex = table.u(pkColumnKey);
            } else {
                rowIndex = table.w(pkColumnKey, json.getString("galleryId"));
            }
            // -1 means no matching row; obj then stays null and the create path below runs.
            if (rowIndex != -1L) {
                final BaseRealm.h_2 objectContext = BaseRealm.q.get();
                // The context holds the found row only while the proxy is built; the finally block
                // resets it with a() even if construction throws.
                try {
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(com.zenderia.app.realm.Block.class), false, Collections.<String> emptyList());
                    obj = new io.realm.Y1_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; only on this path is the missing-key
        // check enforced.
        if (obj == null) {
            if (json.has("words")) {
                excludeFields.add("words");
            }
            if (json.has("ids")) {
                excludeFields.add("ids");
            }
            if (json.has("nicks")) {
                excludeFields.add("nicks");
            }
            if (json.has("ips")) {
                excludeFields.add("ips");
            }
            // has() is false only for an absent key, so an explicit null galleryId creates an
            // object with a null key, while an absent key throws below.
            if (json.has("galleryId")) {
                if (json.isNull("galleryId")) {
                    obj = (io.realm.Y1_2) realm.G2(com.zenderia.app.realm.Block.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.Y1_2) realm.G2(com.zenderia.app.realm.Block.class, json.getString("galleryId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'galleryId'.");
            }
        }
        // Boolean fields are set only when present. A present null throws, and an absent field
        // keeps the object's current value.
        final Z1_2 objProxy = (Z1_2) obj;
        if (json.has("isBlockEnable")) {
            if (json.isNull("isBlockEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBlockEnable' to null.");
            } else {
                objProxy.e4((boolean) json.getBoolean("isBlockEnable"));
            }
        }
        if (json.has("isHidden")) {
            if (json.isNull("isHidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHidden' to null.");
            } else {
                objProxy.t0((boolean) json.getBoolean("isHidden"));
            }
        }
        // Each list field, present in the JSON or not, is handed to B0_2.h together with the
        // update flag.
        B0_2.h(realm, objProxy.H(), json, "words", update);
        B0_2.h(realm, objProxy.P2(), json, "ids", update);
        B0_2.h(realm, objProxy.R1(), json, "nicks", update);
        B0_2.h(realm, objProxy.x0(), json, "ips", update);
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Block, then passes it to realm.R1 and returns
     * that result. Keys may come in any order and unknown keys are skipped. galleryId may be null
     * but must appear, and the check for it runs only after the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.zenderia.app.realm.Block A6(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        com.zenderia.app.realm.Block obj = new com.zenderia.app.realm.Block();
        final Z1_2 objProxy = (Z1_2) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("galleryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.b((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.b(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("isBlockEnable")) {
                // The null token is consumed with skipValue before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBlockEnable' to null.");
                } else {
                    objProxy.e4((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isHidden")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHidden' to null.");
                } else {
                    objProxy.t0((boolean) reader.nextBoolean());
                }
            } else if (name.equals("words")) {
                // Each list field is read whole by B0_2.e and set through its setter, so a key
                // that repeats in the JSON keeps only its last value, as with the scalar fields.
                objProxy.I(B0_2.e(java.lang.String.class, reader));
            } else if (name.equals("ids")) {
                objProxy.l4(B0_2.e(java.lang.String.class, reader));
            } else if (name.equals("nicks")) {
                objProxy.J0(B0_2.e(java.lang.String.class, reader));
            } else if (name.equals("ips")) {
                objProxy.H3(B0_2.e(java.lang.String.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Raised after endObject, so the reader has already consumed the whole object even on this
        // failure.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'galleryId'.");
        }
        return (com.zenderia.app.realm.Block) realm.R1(obj);
    }

    /**
     * Inserts one plain Block and returns its row key. A proxy already managed by a realm with the
     * same path is not written; its current row key is returned instead. Otherwise the row is
     * found by galleryId or created, both booleans are written, and each non-null list has its
     * elements appended to the row's list without a prior Q, unlike F6. The object is recorded in
     * cache with its row key, but this method does not consult cache before writing.
     */
    public static long D6(Realm realm, com.zenderia.app.realm.Block object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Matching is by file path only, so a proxy from another Realm instance on the same
            // file counts as already stored.
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(com.zenderia.app.realm.Block.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(com.zenderia.app.realm.Block.class);
        long pkColumnKey = columnInfo.e;
        java.lang.String primaryKeyValue = ((Z1_2) object).a();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When no row has this key a new one is created. Otherwise Table.B0 is called with the
        // key, and the writes below happen only if that call returns normally.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((Z1_2)object).j2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((Z1_2)object).u2(), false);

        // A null list skips its column entirely; null elements go through j and the others through
        // n, in source order.
        RealmList<java.lang.String> wordsList = ((Z1_2) object).H();
        if (wordsList != null) {
            OsList wordsOsList = new OsList(table.U(rowIndex), columnInfo.h);
            for (java.lang.String element : wordsList) {
                if (element == null) {
                    wordsOsList.j();
                } else {
                    wordsOsList.n(element);
                }
            }
        }
        RealmList<java.lang.String> idsList = ((Z1_2) object).P2();
        if (idsList != null) {
            OsList idsOsList = new OsList(table.U(rowIndex), columnInfo.i);
            for (java.lang.String element : idsList) {
                if (element == null) {
                    idsOsList.j();
                } else {
                    idsOsList.n(element);
                }
            }
        }
        RealmList<java.lang.String> nicksList = ((Z1_2) object).R1();
        if (nicksList != null) {
            OsList nicksOsList = new OsList(table.U(rowIndex), columnInfo.j);
            for (java.lang.String element : nicksList) {
                if (element == null) {
                    nicksOsList.j();
                } else {
                    nicksOsList.n(element);
                }
            }
        }
        RealmList<java.lang.String> ipsList = ((Z1_2) object).x0();
        if (ipsList != null) {
            OsList ipsOsList = new OsList(table.U(rowIndex), columnInfo.k);
            for (java.lang.String element : ipsList) {
                if (element == null) {
                    ipsOsList.j();
                } else {
                    ipsOsList.n(element);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of D6 over an iterator. The table, native pointer and column keys are fetched
     * once. Objects already in cache are skipped, and each remaining object goes through the same
     * find-or-create, Table.B0 and append steps as D6. For example, the same Block yielded twice
     * is written once, because its first pass puts it into cache.
     */
    public static void E6(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(com.zenderia.app.realm.Block.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(com.zenderia.app.realm.Block.class);
        long pkColumnKey = columnInfo.e;
        com.zenderia.app.realm.Block object = null;
        while (objects.hasNext()) {
            object = (com.zenderia.app.realm.Block) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A proxy from a realm at the same path is only recorded in cache with its
                    // existing row key, and nothing is written for it.
                    if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.Y3().g().A());
                        continue;
                    }
                }
                java.lang.String primaryKeyValue = ((Z1_2) object).a();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((Z1_2)object).j2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((Z1_2)object).u2(), false);

                RealmList<java.lang.String> wordsList = ((Z1_2) object).H();
                if (wordsList != null) {
                    OsList wordsOsList = new OsList(table.U(rowIndex), columnInfo.h);
                    for (java.lang.String element : wordsList) {
                        if (element == null) {
                            wordsOsList.j();
                        } else {
                            wordsOsList.n(element);
                        }
                    }
                }
                RealmList<java.lang.String> idsList = ((Z1_2) object).P2();
                if (idsList != null) {
                    OsList idsOsList = new OsList(table.U(rowIndex), columnInfo.i);
                    for (java.lang.String element : idsList) {
                        if (element == null) {
                            idsOsList.j();
                        } else {
                            idsOsList.n(element);
                        }
                    }
                }
                RealmList<java.lang.String> nicksList = ((Z1_2) object).R1();
                if (nicksList != null) {
                    OsList nicksOsList = new OsList(table.U(rowIndex), columnInfo.j);
                    for (java.lang.String element : nicksList) {
                        if (element == null) {
                            nicksOsList.j();
                        } else {
                            nicksOsList.n(element);
                        }
                    }
                }
                RealmList<java.lang.String> ipsList = ((Z1_2) object).x0();
                if (ipsList != null) {
                    OsList ipsOsList = new OsList(table.U(rowIndex), columnInfo.k);
                    for (java.lang.String element : ipsList) {
                        if (element == null) {
                            ipsOsList.j();
                        } else {
                            ipsOsList.n(element);
                        }
                    }
                }
            }
        }
    }

    /**
     * Insert-or-update form of D6. An existing row with the same galleryId is reused without
     * calling Table.B0. Each of the four list columns gets Q before the source elements are
     * appended, and Q runs even when the source list is null.
     */
    public static long F6(Realm realm, com.zenderia.app.realm.Block object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(com.zenderia.app.realm.Block.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(com.zenderia.app.realm.Block.class);
        long pkColumnKey = columnInfo.e;
        java.lang.String primaryKeyValue = ((Z1_2) object).a();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((Z1_2)object).j2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((Z1_2)object).u2(), false);

        // Q runs before the null check, unlike D6, where a null list leaves the column alone.
        OsList wordsOsList = new OsList(table.U(rowIndex), columnInfo.h);
        wordsOsList.Q();
        RealmList<java.lang.String> wordsList = ((Z1_2) object).H();
        if (wordsList != null) {
            for (java.lang.String element : wordsList) {
                if (element == null) {
                    wordsOsList.j();
                } else {
                    wordsOsList.n(element);
                }
            }
        }

        OsList idsOsList = new OsList(table.U(rowIndex), columnInfo.i);
        idsOsList.Q();
        RealmList<java.lang.String> idsList = ((Z1_2) object).P2();
        if (idsList != null) {
            for (java.lang.String element : idsList) {
                if (element == null) {
                    idsOsList.j();
                } else {
                    idsOsList.n(element);
                }
            }
        }

        OsList nicksOsList = new OsList(table.U(rowIndex), columnInfo.j);
        nicksOsList.Q();
        RealmList<java.lang.String> nicksList = ((Z1_2) object).R1();
        if (nicksList != null) {
            for (java.lang.String element : nicksList) {
                if (element == null) {
                    nicksOsList.j();
                } else {
                    nicksOsList.n(element);
                }
            }
        }

        OsList ipsOsList = new OsList(table.U(rowIndex), columnInfo.k);
        ipsOsList.Q();
        RealmList<java.lang.String> ipsList = ((Z1_2) object).x0();
        if (ipsList != null) {
            for (java.lang.String element : ipsList) {
                if (element == null) {
                    ipsOsList.j();
                } else {
                    ipsOsList.n(element);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of F6. It skips objects already in cache, records the row key of proxies from a
     * realm at the same path, and otherwise finds or creates the row by galleryId, rewrites both
     * booleans and runs Q on all four lists before appending.
     */
    public static void G6(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(com.zenderia.app.realm.Block.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.c0().j(com.zenderia.app.realm.Block.class);
        long pkColumnKey = columnInfo.e;
        com.zenderia.app.realm.Block object = null;
        while (objects.hasNext()) {
            object = (com.zenderia.app.realm.Block) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.Y3().g().A());
                        continue;
                    }
                }
                java.lang.String primaryKeyValue = ((Z1_2) object).a();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((Z1_2)object).j2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, ((Z1_2)object).u2(), false);

                OsList wordsOsList = new OsList(table.U(rowIndex), columnInfo.h);
                wordsOsList.Q();
                RealmList<java.lang.String> wordsList = ((Z1_2) object).H();
                if (wordsList != null) {
                    for (java.lang.String element : wordsList) {
                        if (element == null) {
                            wordsOsList.j();
                        } else {
                            wordsOsList.n(element);
                        }
                    }
                }

                OsList idsOsList = new OsList(table.U(rowIndex), columnInfo.i);
                idsOsList.Q();
                RealmList<java.lang.String> idsList = ((Z1_2) object).P2();
                if (idsList != null) {
                    for (java.lang.String element : idsList) {
                        if (element == null) {
                            idsOsList.j();
                        } else {
                            idsOsList.n(element);
                        }
                    }
                }

                OsList nicksOsList = new OsList(table.U(rowIndex), columnInfo.j);
                nicksOsList.Q();
                RealmList<java.lang.String> nicksList = ((Z1_2) object).R1();
                if (nicksList != null) {
                    for (java.lang.String element : nicksList) {
                        if (element == null) {
                            nicksOsList.j();
                        } else {
                            nicksOsList.n(element);
                        }
                    }
                }

                OsList ipsOsList = new OsList(table.U(rowIndex), columnInfo.k);
                ipsOsList.Q();
                RealmList<java.lang.String> ipsList = ((Z1_2) object).x0();
                if (ipsList != null) {
                    for (java.lang.String element : ipsList) {
                        if (element == null) {
                            ipsOsList.j();
                        } else {
                            ipsOsList.n(element);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps row in a new proxy. Before construction, the object context from BaseRealm.q is given
     * the realm, the row and this class's column keys so p2 can read them; a() is called once the
     * proxy exists.
     */
    static Y1_2 H6(BaseRealm realm, Row row) {
        final BaseRealm.h_2 objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.c0().j(com.zenderia.app.realm.Block.class), false, Collections.<String> emptyList());
        Y1_2 proxyObject = new Y1_2();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Copies object into realm, or updates the matching row when update is true. A proxy whose
     * realm's b differs from realm.b throws, and a proxy from a realm at the same path is returned
     * unchanged. Otherwise a cache hit returns the earlier copy. With update set, a row with the
     * same galleryId is wrapped in a proxy, cached and rewritten by I6; with no such row, or
     * without update, u6 creates a new row.
     */
    public static com.zenderia.app.realm.Block v6(Realm realm, a_2 columnInfo, com.zenderia.app.realm.Block object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !d1_2.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        final BaseRealm.h_2 objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zenderia.app.realm.Block) cachedRealmObject;
        }

        Y1_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.l4(com.zenderia.app.realm.Block.class);
            long pkColumnKey = columnInfo.e;
            java.lang.String primaryKeyValue = object.a();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.u(pkColumnKey);
            } else {
                rowIndex = table.w(pkColumnKey, primaryKeyValue);
            }
            // No row has this key, so canUpdate is false and the call below goes to u6, which
            // builds a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new Y1_2();
                    // Cached before I6 runs, so a later lookup of the same source object during
                    // this copy returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate ? I6(realm, columnInfo, realmObject, object, cache, flags) : u6(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns a proxy for it. All seven values are loaded
     * into an OsObjectBuilder in column order, t4 yields the row, and H6 wraps it. A cache hit
     * returns the earlier copy instead, and the new proxy is cached under newObject so the same
     * source is copied only once.
     */
    public static com.zenderia.app.realm.Block u6(Realm realm, a_2 columnInfo, com.zenderia.app.realm.Block newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zenderia.app.realm.Block) cachedRealmObject;
        }

        final Table table = realm.l4(com.zenderia.app.realm.Block.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.e, newObject.a());
        builder.z0(columnInfo.f, newObject.j2());
        builder.z0(columnInfo.g, newObject.u2());
        builder.m4(columnInfo.h, newObject.H());
        builder.m4(columnInfo.i, newObject.P2());
        builder.m4(columnInfo.j, newObject.R1());
        builder.m4(columnInfo.k, newObject.x0());

        Y1_2 managedCopy = H6(realm, builder.t4());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Makes an unmanaged copy of a managed Block, with depth tracked in cache. Past maxDepth, or
     * for null input, it returns null. An object cached at the same or a shallower depth is
     * returned as is; one cached deeper is refilled and its depth lowered. For example, cached at
     * depth 2 and now reached at depth 1, it is copied again and stored with depth 1; reached at
     * depth 3, the cached copy returns untouched.
     */
    public static com.zenderia.app.realm.Block x6(com.zenderia.app.realm.Block realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.zenderia.app.realm.Block unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zenderia.app.realm.Block();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.zenderia.app.realm.Block) cachedObject.b;
            }
            unmanagedObject = (com.zenderia.app.realm.Block) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Z1_2 unmanagedObjectProxy = (Z1_2)unmanagedObject;
        final Z1_2 realmObjectProxy = (Z1_2)realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();

        unmanagedObjectProxy.b(realmObjectProxy.a());
        unmanagedObjectProxy.e4(realmObjectProxy.j2());
        unmanagedObjectProxy.t0(realmObjectProxy.u2());

        // Each list gets a new RealmList filled by addAll from the managed list, so the copy holds
        // its own elements rather than the managed list.
        unmanagedObjectProxy.I(new RealmList<java.lang.String>());
        unmanagedObjectProxy.H().addAll(realmObjectProxy.H());

        unmanagedObjectProxy.l4(new RealmList<java.lang.String>());
        unmanagedObjectProxy.P2().addAll(realmObjectProxy.P2());

        unmanagedObjectProxy.J0(new RealmList<java.lang.String>());
        unmanagedObjectProxy.R1().addAll(realmObjectProxy.R1());

        unmanagedObjectProxy.H3(new RealmList<java.lang.String>());
        unmanagedObjectProxy.x0().addAll(realmObjectProxy.x0());
        return unmanagedObject;
    }

    /**
     * Overwrites the row matching newObject with all of its values, including the four lists,
     * through an OsObjectBuilder finished with v4, and returns the realmObject proxy passed in. No
     * row key is passed; as in u6, the builder receives the galleryId value under column e.
     */
    static com.zenderia.app.realm.Block I6(Realm realm, a_2 columnInfo, com.zenderia.app.realm.Block realmObject, com.zenderia.app.realm.Block newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.l4(com.zenderia.app.realm.Block.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.e, ((Z1_2) newObject).a());
        builder.z0(columnInfo.f, ((Z1_2) newObject).j2());
        builder.z0(columnInfo.g, ((Z1_2) newObject).u2());
        builder.m4(columnInfo.h, (RealmList<java.lang.String>)((Z1_2) newObject).H());
        builder.m4(columnInfo.i, (RealmList<java.lang.String>)((Z1_2) newObject).P2());
        builder.m4(columnInfo.j, (RealmList<java.lang.String>)((Z1_2) newObject).R1());
        builder.m4(columnInfo.k, (RealmList<java.lang.String>)((Z1_2) newObject).x0());
        builder.v4();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when d1_2.V5 is false. Otherwise it shows galleryId (or "null") and
     * both booleans, and each list only by its size. For example, a row with galleryId g1, both
     * flags false and two words gives Block =
     * proxy[{galleryId:g1},{isBlockEnable:false},{isHidden:false},{words:RealmList<String>[2]},{ids:RealmList<String>[0]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!d1_2.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Block = proxy[");
        stringBuilder.append("{galleryId:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBlockEnable:");
        stringBuilder.append(j2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHidden:");
        stringBuilder.append(u2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{words:");
        stringBuilder.append("RealmList<String>[").append(H().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ids:");
        stringBuilder.append("RealmList<String>[").append(P2().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nicks:");
        stringBuilder.append("RealmList<String>[").append(R1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ips:");
        stringBuilder.append("RealmList<String>[").append(x0().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes the realm path, table name and row key with the 17/31 scheme; objects that equals
     * accepts share all three inputs, so their hashes agree. The 64-bit row key is folded to an
     * int by XOR of its two halves: 5 gives 5, and 2^32 + 3 gives 3 ^ 1 = 2.
     */
    @Override
    public int hashCode() {
        String realmName = m.f().getPath();
        String tableName = m.g().b().P();
        long rowIndex = m.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, their realms have the same path,
     * the same m0() value and the same version ID from e, their tables have the same name from
     * P(), and their row keys from A() match. Because of the version check, proxies of the same
     * row held at different versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Y1_2 aBlock = (Y1_2)o;

        BaseRealm otherRealm = aBlock.m.f();
        BaseRealm currentRealm = m.f();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        // Path comparison tolerates null: two null paths count as equal, and null against a
        // non-null path does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.m0() != otherRealm.m0()) return false;
        if (!currentRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = m.g().b().P();
        String otherTableName = aBlock.m.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return m.g().A() == aBlock.m.g().A();
    }
}
