/*
 * Backs the ArticleRecord model with a row of the "Recent" table, mapping ten properties
 * (galleryId as primary key, two strings, four numbers, two flags and a string set of members)
 * onto column keys held in RecentColumnInfo. Instance getters and setters read and write the row
 * through proxyState, choosing between writing to proxyState.g() directly and writing through
 * row.b() depending on proxyState.i() and proxyState.d(). Static helpers declare the expected
 * schema, copy plain objects into a Realm (copyOrUpdate, copy, update), insert or upsert rows by
 * primary key through native table calls, and build detached copies. The static helpers record
 * each source object in a caller-supplied map, which copy and the list inserters consult to reuse
 * earlier results.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;

import com.zenderia.app.realm.ArticleRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSet;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accessors, hashCode and equals dereference proxyState and columnInfo without null checks, so
 * both must already hold the values p2 assigns before any of them runs.
 */
public class W2_2 extends ArticleRecord
    implements RealmObjectProxy, X2_2 {

    /**
     * Holds the column key of each of the ten properties, resolved by name against the "Recent"
     * schema; instances are copied field by field, so a new property needs a field here, a lookup
     * in the first constructor and a line in d.
     */
    static final class RecentColumnInfo extends io.realm.internal.ColumnInfo {
        long galleryIdIndex;
        long galleryNameIndex;
        long timeIndex;
        long galleryTypeIndex;
        long pinIndex;
        long visitsIndex;
        long galleryImageIndex;
        long hiddenIndex;
        long memberUseIndex;
        long membersIndex;

        RecentColumnInfo(OsSchemaInfo schemaInfo) {
            // Keep this 10 in step with the number of columns resolved below.
            super(10);
            // The lookup uses the literal "Recent", which must match ClassNames.CLASS_NAME and the
            // class declared in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Recent");
            this.galleryIdIndex = this.b("galleryId", "galleryId", objectSchemaInfo);
            this.galleryNameIndex = this.b("galleryName", "galleryName", objectSchemaInfo);
            this.timeIndex = this.b("time", "time", objectSchemaInfo);
            this.galleryTypeIndex = this.b("galleryType", "galleryType", objectSchemaInfo);
            this.pinIndex = this.b("pin", "pin", objectSchemaInfo);
            this.visitsIndex = this.b("visits", "visits", objectSchemaInfo);
            this.galleryImageIndex = this.b("galleryImage", "galleryImage", objectSchemaInfo);
            this.hiddenIndex = this.b("hidden", "hidden", objectSchemaInfo);
            this.memberUseIndex = this.b("memberUse", "memberUse", objectSchemaInfo);
            this.membersIndex = this.b("members", "members", objectSchemaInfo);
        }

        /**
         * Copy constructor: the superclass receives src and mutable, then d copies the ten
         * indices, so the new object starts with the same column keys as src.
         */
        RecentColumnInfo(io.realm.internal.ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final io.realm.internal.ColumnInfo c(boolean mutable) {
            return new RecentColumnInfo(this, mutable);
        }

        @Override
        protected final void d(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            // Both arguments are cast without a check, so any other ColumnInfo subclass here
            // throws ClassCastException.
            RecentColumnInfo src = (RecentColumnInfo) rawSrc;
            RecentColumnInfo dst = (RecentColumnInfo) rawDst;
            dst.galleryIdIndex = src.galleryIdIndex;
            dst.galleryNameIndex = src.galleryNameIndex;
            dst.timeIndex = src.timeIndex;
            dst.galleryTypeIndex = src.galleryTypeIndex;
            dst.pinIndex = src.pinIndex;
            dst.visitsIndex = src.visitsIndex;
            dst.galleryImageIndex = src.galleryImageIndex;
            dst.hiddenIndex = src.hiddenIndex;
            dst.memberUseIndex = src.memberUseIndex;
            dst.membersIndex = src.membersIndex;
        }
    }

    private static final String EMPTY_STRING = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    @Override
    public String a() {
        // Every getter first calls proxyState.f().m() and only then reads the column from
        // proxyState.g() by the key stored in columnInfo.
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.galleryIdIndex);
    }

    @Override
    public String k() {
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.galleryNameIndex);
    }

    /**
     * Sets galleryName. When proxyState.i() is false the write goes straight to proxyState.g(),
     * and null clears the column through H instead of storing a string. When i() is true the write
     * is made only if proxyState.d() is also true, through row.b() at row.A(); in any other state
     * the call does nothing.
     */
    @Override
    public void j(String value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            if (value == null) {
                this.proxyState.g().H(this.columnInfo.galleryNameIndex);
                return;
            }

            this.proxyState.g().a(this.columnInfo.galleryNameIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            if (value == null) {
                row.b().v0(this.columnInfo.galleryNameIndex, row.A(), true);
                return;
            }

            row.b().y0(this.columnInfo.galleryNameIndex, row.A(), value, true);
            return;
        }
    }

    /**
     * time is stored and returned as a full long, so unlike the int properties below it is never
     * narrowed.
     */
    @Override
    public long d() {
        this.proxyState.f().m();
        return this.proxyState.g().r(this.columnInfo.timeIndex);
    }

    /**
     * Same two-branch pattern as j, with no null case because the parameter is a primitive.
     */
    @Override
    public void c(long value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.timeIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.timeIndex, row.A(), value, true);
            return;
        }
    }

    /**
     * The stored long is narrowed to int: a stored 4294967297 (2^32 + 1) reads back as 1, because
     * only the low 32 bits survive the cast.
     */
    @Override
    public int J() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(this.columnInfo.galleryTypeIndex);
    }

    /**
     * The int is widened to long for storage, so any int written here reads back unchanged through
     * J.
     */
    @Override
    public void P(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.galleryTypeIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.galleryTypeIndex, row.A(), value, true);
            return;
        }
    }

    /**
     * pin is read with the same int narrowing as J.
     */
    @Override
    public int D4() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(this.columnInfo.pinIndex);
    }

    /**
     * Same branch choice as P; the int is widened to long when stored.
     */
    @Override
    public void e2(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.pinIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.pinIndex, row.A(), value, true);
            return;
        }
    }

    /**
     * visits is read with the same int narrowing as J.
     */
    @Override
    public int c4() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(this.columnInfo.visitsIndex);
    }

    /**
     * Same branch choice as P; the int is widened to long when stored.
     */
    @Override
    public void Y4(int value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.visitsIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.visitsIndex, row.A(), value, true);
            return;
        }
    }

    @Override
    public String e3() {
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.galleryImageIndex);
    }

    /**
     * galleryImage refuses null in both branches with IllegalArgumentException, raised before any
     * column write, whereas j accepts null for galleryName.
     */
    @Override
    public void s2(String value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'galleryImage' to null.");
            }
            this.proxyState.g().a(this.columnInfo.galleryImageIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'galleryImage' to null.");
            }
            row.b().y0(this.columnInfo.galleryImageIndex, row.A(), value, true);
            return;
        }
    }

    /**
     * hidden is read with O and, like memberUse, written with o or m0 under the same branch choice
     * as the other setters.
     */
    @Override
    public boolean i1() {
        this.proxyState.f().m();
        return this.proxyState.g().O(this.columnInfo.hiddenIndex);
    }

    @Override
    public void Y1(boolean value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.hiddenIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.hiddenIndex, row.A(), value, true);
            return;
        }
    }

    @Override
    public boolean Y2() {
        this.proxyState.f().m();
        return this.proxyState.g().O(this.columnInfo.memberUseIndex);
    }

    @Override
    public void l2(boolean value) {
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.memberUseIndex, value);
            return;
        } else if (this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.memberUseIndex, row.A(), value, true);
            return;
        }
    }

    /**
     * Returns the members set, building it once per proxy: the first call wraps the OsSet for
     * membersIndex in a RealmSet tied to proxyState.f() and stores it in membersCache, and later
     * calls return that same instance; proxyState.f().m() still runs on every call.
     */
    @Override
    public RealmSet<String> R3() {
        this.proxyState.f().m();
        RealmSet<String> localMembers = this.membersCache;
        if (localMembers != null) {
            return localMembers;
        } else {
            OsSet osSet = this.proxyState.g().g(this.columnInfo.membersIndex, RealmFieldType.STRING_SET);
            localMembers = new RealmSet<>(this.proxyState.f(), osSet, String.class);
            this.membersCache = localMembers;
            return this.membersCache;
        }
    }

    /**
     * Replaces the members set's contents. It proceeds when proxyState.i() is false, or when d()
     * is true and e() does not contain "members"; in every other case it does nothing. A null
     * value returns after the OsSet is fetched but before q(), so the stored items are left as
     * they were.
     */
    @Override
    public void m5(RealmSet<String> value) {
        if (!this.proxyState.i() || this.proxyState.d() && !this.proxyState.e().contains("members")) {
            this.proxyState.f().m();
            OsSet osSet = this.proxyState.g().g(this.columnInfo.membersIndex, RealmFieldType.STRING_SET);
            if (value == null) {
                return;
            }
            // The items are snapshotted before osSet.q() and the loop reads only the snapshot, so
            // whatever q() does to the stored set cannot change which items are then added, even
            // when value is the set R3 returns for this same object.
            ArrayList<String> original = new ArrayList<>(value);

            osSet.q();
            for (String item : original) {
                osSet.h(item);
            }
            return;
        }
    }

    /**
     * Column keys for this table, cast from realmContext.c() in p2.
     */
    private RecentColumnInfo columnInfo;
    /**
     * Null until p2 runs; p2 returns early once it is set.
     */
    private ProxyState<ArticleRecord> proxyState;
    /**
     * Filled lazily by R3 and never reset, so one proxy always hands out the same RealmSet.
     */
    private RealmSet<String> membersCache;

    W2_2() {
        this.proxyState.p();
    }

    /**
     * Initialises columnInfo and proxyState from the context returned by BaseRealm.q.get(). The
     * early return means repeated calls leave state unchanged: the first values assigned are kept.
     * The cast requires realmContext.c() to be a RecentColumnInfo, or it throws
     * ClassCastException.
     */
    @Override
    @SuppressWarnings("cast")
    public void p2() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        this.columnInfo = (RecentColumnInfo) realmContext.c();
        this.proxyState = new ProxyState<ArticleRecord>(this);
        this.proxyState.r(realmContext.e());
        this.proxyState.s(realmContext.f());
        this.proxyState.o(realmContext.b());
        this.proxyState.q(realmContext.d());
    }

    /**
     * When proxyState.i() is true the call returns with no change; otherwise it calls f().m() and
     * then always throws RealmException, so galleryId can never be changed through this proxy.
     */
    @Override
    public void b(String value) {
        // galleryId is primary key so skip setting it
        if (this.proxyState.i()) {
            return;
        }
        this.proxyState.f().m();
        throw new RealmException("Primary key field 'galleryId' cannot be changed after object was created.");
    }

    /**
     * Exposes proxyState so the static helpers can reach another proxy's state through Y3().f()
     * and Y3().g(), as copyOrUpdate and insert do.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> Y3() {
        return this.proxyState;
    }

    /**
     * Declares the expected "Recent" schema: nine scalar properties added with d and the members
     * string set added with e, ten in all to match the 10 given to the builder. galleryId is the
     * column the insert helpers use as primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", ClassNames.CLASS_NAME, false, 10, 0);
        builder.d("", "galleryId", RealmFieldType.STRING, true, false, false);
        builder.d("", "galleryName", RealmFieldType.STRING, false, false, false);
        builder.d("", "time", RealmFieldType.INTEGER, false, true, true);
        builder.d("", "galleryType", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "pin", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "visits", RealmFieldType.INTEGER, false, false, true);
        builder.d("", "galleryImage", RealmFieldType.STRING, false, false, true);
        builder.d("", "hidden", RealmFieldType.BOOLEAN, false, false, true);
        builder.d("", "memberUse", RealmFieldType.BOOLEAN, false, false, true);
        builder.e("", "members", RealmFieldType.STRING_SET, false);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Each call resolves a new RecentColumnInfo against the given schema; nothing is cached here.
     */
    public static RecentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNames.CLASS_NAME;
    }

    /**
     * Always throws UnsupportedOperationException whatever the arguments, since JSON creation is
     * refused for a class with a RealmSet property.
     */
    public static ArticleRecord createOrUpdateFromJson(Realm realm, JSONObject json, boolean update) throws JSONException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmSet properties is not supported yet.");
    }

    /**
     * Same as createOrUpdateFromJson: the reader is never read and the call always throws.
     */
    @TargetApi(11)
    public static ArticleRecord createFromJsonStream(Realm realm, JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Creation of RealmModels from JSON containing RealmSet properties is not supported yet.");
    }

    /**
     * Wraps an existing row: the context from BaseRealm.q.get() is loaded through g with
     * otherRealm, the row and the result of otherRealm.c0().j(ArticleRecord.class) before the
     * constructor runs, and objectContext.a() is called after it returns.
     */
    static W2_2 newProxyInstance(BaseRealm otherRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(otherRealm, row, otherRealm.c0().j(ArticleRecord.class), false, Collections.<String> emptyList());
        W2_2 proxyObject = new W2_2();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns the managed counterpart of object. A proxy whose Y3().f() is non-null is rejected
     * when that value's b field differs from realm.b, and returned as is when its getPath() equals
     * realm's. Otherwise a cached result is reused; with update set, the row is looked up by
     * galleryId and, if found, refreshed through update, while a missing row falls back to copy.
     */
    @SuppressWarnings("cast")
    public static ArticleRecord copyOrUpdate(Realm realm, RecentColumnInfo columnInfo, ArticleRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null) {
                BaseRealm otherRealm = proxy.Y3().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ArticleRecord) cachedRealmObject;
        }

        W2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(ArticleRecord.class);
            long pkColumnIndex = columnInfo.galleryIdIndex;
            // -1 is the not-found marker from u and w; a null key is searched with u, any other
            // key with w. Example: update is true but no row holds the key, so rowIndex stays -1,
            // canUpdate flips to false and the object is copied as a new row instead.
            long rowIndex = -1L;
            String value = object.a();
            if (value == null) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built between objectContext.g and objectContext.a, and the finally
                // makes a() run even if the constructor throws. It is cached before update runs,
                // so the same source object maps to this proxy.
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new W2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject: all ten values, the primary key included, go to the
     * builder, t4 produces the row, and the proxy wrapping it is cached against newObject so a
     * second copy of the same object with this map returns the first proxy.
     */
    @SuppressWarnings("cast")
    public static ArticleRecord copy(Realm realm, RecentColumnInfo columnInfo, ArticleRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ArticleRecord) cachedRealmObject;
        }

        Table table = realm.l4(ArticleRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l4(columnInfo.galleryIdIndex, newObject.a());
        builder.l4(columnInfo.galleryNameIndex, newObject.k());
        builder.x2(columnInfo.timeIndex, newObject.d());
        builder.t2(columnInfo.galleryTypeIndex, newObject.J());
        builder.t2(columnInfo.pinIndex, newObject.D4());
        builder.t2(columnInfo.visitsIndex, newObject.c4());
        builder.l4(columnInfo.galleryImageIndex, newObject.e3());
        builder.z0(columnInfo.hiddenIndex, newObject.i1());
        builder.z0(columnInfo.memberUseIndex, newObject.Y2());
        builder.n4(columnInfo.membersIndex, newObject.R3());

        // Create the underlying object and cache its proxy
        Row row = builder.t4();
        W2_2 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into the table through native calls and returns its row key without building a
     * proxy. A proxy whose Y3().f() shares realm's path returns its own row key A() and writes
     * nothing.
     */
    public static long insert(Realm realm, ArticleRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null
                    && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        RecentColumnInfo columnInfo = (RecentColumnInfo) realm.c0().j(ArticleRecord.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        String primaryKeyValue = object.a();
        long rowIndex = -1L;
        // The row is found by galleryId, with a null key searched through nativeFindFirstNull; -1
        // means no such row and a new one is created holding the key. When a row is found,
        // Table.B0 is called with the key and no row is created.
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
        // The cache entry is made before the property writes, keyed by the source object.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, so a null galleryName or galleryImage
        // leaves that column as it was after row creation or lookup.
        String realmGet$galleryName = object.k();
        if (realmGet$galleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
        }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.d(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.galleryTypeIndex, rowIndex, object.J(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pinIndex, rowIndex, object.D4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visitsIndex, rowIndex, object.c4(), false);
        String realmGet$galleryImage = object.e3();
        if (realmGet$galleryImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryImageIndex, rowIndex, realmGet$galleryImage, false);
        }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenIndex, rowIndex, object.i1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.memberUseIndex, rowIndex, object.Y2(), false);

        // members is written only when non-null, and items are added with h with no q() call
        // first, unlike insertOrUpdate, which calls q() before adding.
        RealmSet<String> membersList = object.R3();

        OsSet membersOsSet = null;
        if (membersList != null) {
            membersOsSet = new OsSet(table.U(rowIndex), columnInfo.membersIndex);
            for (String membersItem : membersList) {
                if (membersItem == null) {
                    membersOsSet.h(null);
                } else {
                    membersOsSet.h(membersItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object from the iterator, sharing one table, native pointer
     * and column info across the batch. Objects already in cache are skipped, so a duplicate in
     * the iterator, or one handled by an earlier call with the same map, is processed once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.l4(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        RecentColumnInfo columnInfo = (RecentColumnInfo) realm.c0().j(ArticleRecord.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        ArticleRecord object = null;
        while (objects.hasNext()) {
            object = (ArticleRecord) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy in this realm's path only records its own row key, leaving the row
            // untouched.
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            String primaryKeyValue = object.a();
            long rowIndex = -1L;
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
            String realmGet$galleryName = object.k();
            if (realmGet$galleryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
            }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.d(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.galleryTypeIndex, rowIndex, object.J(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pinIndex, rowIndex, object.D4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.visitsIndex, rowIndex, object.c4(), false);
            String realmGet$galleryImage = object.e3();
            if (realmGet$galleryImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.galleryImageIndex, rowIndex, realmGet$galleryImage, false);
            }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenIndex, rowIndex, object.i1(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.memberUseIndex, rowIndex, object.Y2(), false);

            // As in insert, members are added only for a non-null set and without q().
            RealmSet<String> membersList = object.R3();

            OsSet membersOsSet = null;
            if (membersList != null) {
                membersOsSet = new OsSet(table.U(rowIndex), columnInfo.membersIndex);
                for (String membersItem : membersList) {
                    if (membersItem == null) {
                        membersOsSet.h(null);
                    } else {
                        membersOsSet.h(membersItem);
                    }
                }
            }
        }
    }

    /**
     * Upserts object by galleryId: an existing row is reused, without the B0 call insert makes,
     * and a missing one is created; then every column is overwritten. Null strings are written as
     * null through nativeSetNull, so updating a row whose galleryName is "A" with a null name
     * leaves that column null, where insert skips the write.
     */
    public static long insertOrUpdate(Realm realm, ArticleRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Y3().f() != null
                    && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        RecentColumnInfo columnInfo = (RecentColumnInfo) realm.c0().j(ArticleRecord.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        String primaryKeyValue = object.a();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$galleryName = object.k();
        if (realmGet$galleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, false);
        }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.d(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.galleryTypeIndex, rowIndex, object.J(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pinIndex, rowIndex, object.D4(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visitsIndex, rowIndex, object.c4(), false);
        String realmGet$galleryImage = object.e3();
        if (realmGet$galleryImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryImageIndex, rowIndex, realmGet$galleryImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.galleryImageIndex, rowIndex, false);
        }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenIndex, rowIndex, object.i1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.memberUseIndex, rowIndex, object.Y2(), false);

        // The OsSet is created and q() is called on it even when the source set is null; the new
        // items are then added with h.
        OsSet membersOsSet = new OsSet(table.U(rowIndex), columnInfo.membersIndex);
        membersOsSet.q();
        RealmSet<String> membersList = object.R3();
        if (membersList != null) {
            for (String membersItem : membersList) {
                if (membersItem == null) {
                    membersOsSet.h(null);
                } else {
                    membersOsSet.h(membersItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as insertList: objects already in
     * cache, and proxies in this realm's path, are not written again.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.l4(ArticleRecord.class);
        long tableNativePtr = table.getNativePtr();
        RecentColumnInfo columnInfo = (RecentColumnInfo) realm.c0().j(ArticleRecord.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        ArticleRecord object = null;
        while (objects.hasNext()) {
            object = (ArticleRecord) objects.next();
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
            String primaryKeyValue = object.a();
            long rowIndex = -1L;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$galleryName = object.k();
            if (realmGet$galleryName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, false);
            }
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.d(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.galleryTypeIndex, rowIndex, object.J(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pinIndex, rowIndex, object.D4(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.visitsIndex, rowIndex, object.c4(), false);
            String realmGet$galleryImage = object.e3();
            if (realmGet$galleryImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.galleryImageIndex, rowIndex, realmGet$galleryImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.galleryImageIndex, rowIndex, false);
            }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hiddenIndex, rowIndex, object.i1(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.memberUseIndex, rowIndex, object.Y2(), false);

            // q() runs for each processed object before its members are added, as in
            // insertOrUpdate.
            OsSet membersOsSet = new OsSet(table.U(rowIndex), columnInfo.membersIndex);
            membersOsSet.q();
            RealmSet<String> membersList = object.R3();
            if (membersList != null) {
                for (String membersItem : membersList) {
                    if (membersItem == null) {
                        membersOsSet.h(null);
                    } else {
                        membersOsSet.h(membersItem);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged ArticleRecord from realmObject, returning null once currentDepth exceeds
     * maxDepth or when realmObject is null. The cache stores each result with the depth it was
     * reached at, so a source object reached twice yields a single copy.
     */
    public static ArticleRecord createDetachedCopy(ArticleRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArticleRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ArticleRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 2 met again at depth 3 is returned unchanged, since
            // 3 >= 2; met at depth 1 it is refilled below and its stored depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (ArticleRecord) cachedObject.b;
            } else {
                unmanagedObject = (ArticleRecord) cachedObject.b;
                cachedObject.a = currentDepth; // Reset current depth to the minimum depth that we know about directly.
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).Y3().f();
        // Values are copied through the unmanaged object's setters in schema order, including b
        // for galleryId; members goes into a new RealmSet filled with addAll from R3() and handed
        // to m5.
        unmanagedObject.b(realmObject.a());
        unmanagedObject.j(realmObject.k());
        unmanagedObject.c(realmObject.d());
        unmanagedObject.P(realmObject.J());
        unmanagedObject.e2(realmObject.D4());
        unmanagedObject.Y4(realmObject.c4());
        unmanagedObject.s2(realmObject.e3());
        unmanagedObject.Y1(realmObject.i1());
        unmanagedObject.l2(realmObject.Y2());
        RealmSet<String> membersCopy = new RealmSet<String>();
        membersCopy.addAll(realmObject.R3());
        unmanagedObject.m5(membersCopy);

        return unmanagedObject;
    }

    /**
     * Overwrites the row found by copyOrUpdate: the builder gets all ten values from newObject, v4
     * applies them, and the proxy passed in as realmObject is returned; cache is not consulted.
     */
    static ArticleRecord update(Realm realm, RecentColumnInfo columnInfo, ArticleRecord realmObject, ArticleRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l4(ArticleRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.l4(columnInfo.galleryIdIndex, newObject.a());
        builder.l4(columnInfo.galleryNameIndex, newObject.k());
        builder.x2(columnInfo.timeIndex, newObject.d());
        builder.t2(columnInfo.galleryTypeIndex, newObject.J());
        builder.t2(columnInfo.pinIndex, newObject.D4());
        builder.t2(columnInfo.visitsIndex, newObject.c4());
        builder.l4(columnInfo.galleryImageIndex, newObject.e3());
        builder.z0(columnInfo.hiddenIndex, newObject.i1());
        builder.z0(columnInfo.memberUseIndex, newObject.Y2());
        builder.n4(columnInfo.membersIndex, newObject.R3());
        builder.v4();
        return realmObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.V5 is false; otherwise lists each property in schema
     * order, writing "null" for null strings, and shows members only by size. Example: galleryId
     * "g1" and an empty set give a string beginning "Recent = proxy[{galleryId:g1}" and ending
     * "{members:RealmSet<String>[0]}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Recent = proxy[");
        stringBuilder.append("{galleryId:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryName:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryType:");
        stringBuilder.append(J());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(D4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visits:");
        stringBuilder.append(c4());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryImage:");
        // No explicit null check is needed, since StringBuilder.append of a null String writes
        // "null".
        stringBuilder.append(e3());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hidden:");
        stringBuilder.append(i1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberUse:");
        stringBuilder.append(Y2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{members:");
        stringBuilder.append("RealmSet<String>[").append(R3().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the path string, table name and row key, three of the values equals compares, so
     * equal proxies hash alike. The row key is folded to 32 bits by XOR of its halves: row key 5
     * contributes 5, since 5 >>> 32 is 0, giving 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.f().getPath();
        String tableName = this.proxyState.g().b().P();
        long rowIndex = this.proxyState.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and agree on path (null matching
     * null), on m0(), on the getVersionID() of each realm's e, on table name and on row key A().
     * Property values are never compared, so two distinct rows with identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        W2_2 aRecent = (W2_2)o;

        BaseRealm otherRealm = aRecent.proxyState.f();
        BaseRealm realm = this.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) { return false; }

        String tableName = this.proxyState.g().b().P();
        String otherTableName = aRecent.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.g().A() != aRecent.proxyState.g().A()) return false;

        return true;
    }

    /**
     * CLASS_NAME must stay equal to the literal "Recent" used by RecentColumnInfo's lookup and by
     * toString.
     */
    public static final class ClassNames {
        public static final String CLASS_NAME = "Recent";
    }
}
