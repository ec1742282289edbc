/*
 * Maps the DcconTagFormatter model onto a Realm table named "DcconTagGroup", which has an integer
 * primary key packageIdx and a list of DcconTag links. Instance getters and setters read and write
 * the backing row through proxyState, using column indexes cached in DcconTagGroupColumnInfo.
 * Static methods build the expected schema, create objects from a JSONObject or a JsonReader, copy
 * unmanaged objects in (copyOrUpdate, then copy or copyWithListUpdate), bulk-insert rows by
 * primary key, and make detached copies back out. Each list element is handed to the matching E1_2
 * method. A proxy is only built after the thread-local context in BaseRealm.q has been filled with
 * g(...); a() is called once the constructor returns, because p2 reads that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.dccon.setting.tag.DcconTag;
import com.zenderia.app.dccon.setting.tag.DcconTagFormatter;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C1_2 extends com.zenderia.app.dccon.setting.tag.DcconTagFormatter
    implements RealmObjectProxy, D1_2 {

    /**
     * Holds the column index of each of the two DcconTagGroup fields, so accessors need no lookup
     * by name on each call.
     */
    static final class DcconTagGroupColumnInfo extends ColumnInfo {
        long packageIdxIndex;
        long dcconTagItemsIndex;

        /**
         * Each index is the result of b(...) with the field name, taken from the DcconTagGroup
         * object schema; the 2 given to super matches the two fields looked up.
         */
        DcconTagGroupColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DcconTagGroup");
            this.packageIdxIndex = this.b("packageIdx", "packageIdx", objectSchemaInfo);
            this.dcconTagItemsIndex = this.b("dcconTagItems", "dcconTagItems", objectSchemaInfo);
        }

        /**
         * Copy constructor that takes both indexes from src through d, keeping the mutability flag
         * passed in.
         */
        DcconTagGroupColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a separate copy with the requested mutability, built by the copy constructor.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new DcconTagGroupColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DcconTagGroupColumnInfo; any other ColumnInfo subclass makes the
         * cast throw ClassCastException.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            DcconTagGroupColumnInfo src = (DcconTagGroupColumnInfo) rawSrc;
            DcconTagGroupColumnInfo dst = (DcconTagGroupColumnInfo) rawDst;
            dst.packageIdxIndex = src.packageIdxIndex;
            dst.dcconTagItemsIndex = src.dcconTagItemsIndex;
        }
    }

    // Holds the internal schema name of this model class.
    public static final class ClassNameHolder {
        public static final String INTERNAL_CLASS_NAME = "DcconTagGroup";
    }

    private static final String emptyString = "";
    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = C1_2.buildExpectedSchemaInfo();
    /**
     * Set by p2; null before that, so accessors must not run before p2 has filled it.
     */
    private DcconTagGroupColumnInfo columnInfo;
    private ProxyState<DcconTagFormatter> proxyState;
    /**
     * Wrapper around the stored link list, built on first use by getDcconTagItems and then handed
     * back on every later call.
     */
    private RealmList<DcconTag> dcconTagItemsList;

    C1_2() {
        this.proxyState.p();
    }

    /**
     * The early return keeps the first context: a second call leaves columnInfo and proxyState as
     * they are. On the first call, column info and four further values are read from the
     * thread-local context in BaseRealm.q, so that context must already be filled for this object.
     */
    @Override
    public void p2() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        this.columnInfo = (C1_2.DcconTagGroupColumnInfo) realmContext.c();
        this.proxyState = new ProxyState<DcconTagFormatter>(this);
        this.proxyState.r(realmContext.e());
        this.proxyState.s(realmContext.f());
        this.proxyState.o(realmContext.b());
        this.proxyState.q(realmContext.d());
    }

    @Override
    public int getPackageIdx() {
        this.proxyState.f().m();
        // The column value is cast to int, so a stored number outside the int range would wrap,
        // e.g. 2^31 reads back as -2^31.
        return (int) this.proxyState.g().r(this.columnInfo.packageIdxIndex);
    }

    @Override
    public void setPackageIdx(int value) {
        // packageIdx is the primary key. When i() is false the call always throws. When it is true
        // the call writes nothing, because the key is set when the row is created (through
        // OsObjectBuilder or createRowWithPrimaryKey).
        if (!this.proxyState.i()) {
            this.proxyState.f().m();
            throw new RealmException("Primary key field 'packageIdx' cannot be changed after object was created.");
        }
    }

    @Override
    public RealmList<DcconTag> getDcconTagItems() {
        this.proxyState.f().m();
        // Reusing the cached wrapper means every caller sees the same RealmList instance.
        if (this.dcconTagItemsList != null) {
            return this.dcconTagItemsList;
        }
        final Class itemClass = DcconTag.class;
        // The list is taken from the row at the cached column index, and DcconTag is given as the
        // element class.
        final OsList osList = this.proxyState.g().s(this.columnInfo.dcconTagItemsIndex);
        this.dcconTagItemsList = new RealmList<DcconTag>(itemClass, osList, this.proxyState.f());
        return this.dcconTagItemsList;
    }

    @Override
    public void setDcconTagItems(RealmList<DcconTag> value) {
        if (this.proxyState.i()) {
            // When i() is true, the write only goes ahead if d() is true and "dcconTagItems" is
            // not in the name set from e().
            if (!this.proxyState.d() || this.proxyState.e().contains("dcconTagItems")) {
                return;
            }
            if (value != null && !value.N()) {
                final Realm realm = (Realm) this.proxyState.f();
                final RealmList<DcconTag> original = new RealmList<DcconTag>();
                final Iterator<DcconTag> it = value.iterator();
                while (it.hasNext()) {
                    final DcconTag next = it.next();
                    // Null elements, and elements for which RealmObject.U5 is true, are kept as
                    // they are; every other element is replaced by realm.G1(element) before the
                    // list is written.
                    if (next == null || RealmObject.U5(next)) {
                        original.add(next);
                    }
                    else {
                        original.add(realm.G1(next));
                    }
                }
                value = original;
            }
        }
        this.proxyState.f().m();
        final OsList osList = this.proxyState.g().s(this.columnInfo.dcconTagItemsIndex);
        // Same length means each slot is overwritten in place with e0; e.g. three new links over
        // three stored ones gives three e0 calls and no other list call.
        if (value != null && value.size() == osList.h0()) {
            for (int i = 0, size = value.size(); i < size; ++i) {
                final RealmModel linkedObject = value.get(i);
                // c(...) is called on each element before its row index A() is read; every element
                // must implement RealmObjectProxy or the cast throws ClassCastException.
                this.proxyState.c(linkedObject);
                osList.e0(i, ((RealmObjectProxy) linkedObject).Y3().g().A());
            }
        }
        else {
            // A different length, or a null value, first calls Q() on the stored list; for null
            // nothing else is done, otherwise each link is passed to m in list order.
            osList.Q();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; ++i) {
                final RealmModel linkedObject = value.get(i);
                this.proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).Y3().g().A());
            }
        }
    }

    @Override
    public ProxyState<?> Y3() {
        return proxyState;
    }

    /**
     * Gives the schema name, which differs from the Java class name DcconTagFormatter.
     */
    public static String getClassName() {
        return "DcconTagGroup";
    }

    public static DcconTagGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DcconTagGroupColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo buildExpectedSchemaInfo() {
        // The trailing 2 and 0 go with the two properties added below.
        OsObjectSchemaInfo.Builder objectBuilder = new OsObjectSchemaInfo.Builder("", "DcconTagGroup", false, 2, 0);
        // packageIdx is declared INTEGER with the flags true, false, true; dcconTagItems is a LIST
        // whose link target is named "DcconTagItem".
        objectBuilder.d("", "packageIdx", RealmFieldType.INTEGER, true, false, true);
        objectBuilder.b("", "dcconTagItems", RealmFieldType.LIST, "DcconTagItem");
        return objectBuilder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Finds or creates the object for the JSON packageIdx, then fills its list. JSON without a
     * packageIdx key throws IllegalArgumentException. A key present but null is passed to G2 as
     * null.
     */
    public static DcconTagFormatter createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        C1_2 obj = null;
        if (update) {
            final Table table = realm.l4(DcconTagFormatter.class);
            final long pkColumnIndex = ((DcconTagGroupColumnInfo) realm.c0().j(DcconTagFormatter.class)).packageIdxIndex;
            // -1 stands for "no row found"; a null JSON key leaves it at -1, so a new object is
            // created below.
            long rowIndex = -1L;
            if (!json.isNull("packageIdx")) {
                rowIndex = table.t(pkColumnIndex, json.getLong("packageIdx"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    // The context is filled with the found row and this class's column info just
                    // before construction and released in the finally block, so a failing
                    // constructor does not leave it set.
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(DcconTagFormatter.class), false,
                            Collections.<String>emptyList());
                    obj = new C1_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // dcconTagItems is excluded from G2 when present because the loop below fills it after
            // the object exists.
            if (json.has("dcconTagItems")) {
                excludeFields.add("dcconTagItems");
            }
            // Reached with update false, or with update true but no matching row; G2 gets the key,
            // true, and the exclusion list.
            if (json.has("packageIdx")) {
                if (json.isNull("packageIdx")) {
                    obj = (C1_2) realm.G2(DcconTagFormatter.class, null, true, excludeFields);
                }
                else {
                    obj = (C1_2) realm.G2(DcconTagFormatter.class, json.getInt("packageIdx"), true, excludeFields);
                }
            }
            else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'packageIdx'.");
            }
        }
        if (json.has("dcconTagItems")) {
            // A JSON null sets the stored list to null through the proxy setter.
            if (json.isNull("dcconTagItems")) {
                obj.setDcconTagItems(null);
            }
            else {
                // The list is cleared first, so the result mirrors the JSON array exactly; e.g.
                // [a,b] over a stored [x,y,z] leaves two links, a then b.
                obj.getDcconTagItems().clear();
                final JSONArray array = json.getJSONArray("dcconTagItems");
                for (int i = 0; i < array.length(); ++i) {
                    // Each element is found or created by E1_2 with the same update flag, then
                    // appended in array order.
                    final DcconTag item = E1_2.createOrUpdateFromJson(realm, array.getJSONObject(i), update);
                    obj.getDcconTagItems().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static DcconTagFormatter createFromJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields are collected on an unmanaged object while reading, and the object is only passed
        // to realm.R1 after the closing brace.
        final DcconTagFormatter obj = new DcconTagFormatter();
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("packageIdx")) {
                // A null key is rejected even though packageIdx may appear anywhere in the object;
                // skipValue consumes the null token before the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'packageIdx' to null.");
                }
                obj.setPackageIdx(reader.nextInt());
                hasPrimaryKey = true;
            }
            else if (name.equals("dcconTagItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDcconTagItems(null);
                }
                else {
                    // A fresh RealmList replaces any earlier value, then each array element is
                    // read by E1_2.createFromJsonStream and appended.
                    obj.setDcconTagItems(new RealmList<DcconTag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        final DcconTag item = E1_2.createFromJsonStream(realm, reader);
                        obj.getDcconTagItems().add(item);
                    }
                    reader.endArray();
                }
            }
            else {
                // Names other than the two fields are skipped, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so key order in the JSON does not matter.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'packageIdx'.");
        }
        return realm.R1(obj);
    }

    /**
     * Returns a managed DcconTagFormatter for object, reusing what it can. A proxy whose realm has
     * the same path is returned unchanged. A proxy whose realm's b field differs from this realm's
     * throws IllegalArgumentException. The cache then maps each source object to a single managed
     * copy.
     */
    public static DcconTagFormatter copyOrUpdate(Realm realm, DcconTagGroupColumnInfo columnInfo, DcconTagFormatter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object) && ((RealmObjectProxy) object).Y3().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Y3().f();
            // This check runs before the path comparison, so a proxy from a realm with another b
            // value is rejected even when both paths are the same.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // A cached entry means this source was already copied during this call tree; returning it
        // stops a cycle of links from recursing forever.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DcconTagFormatter) cachedRealmObject;
        }
        C1_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.l4(DcconTagFormatter.class);
            final long pkColumnIndex = columnInfo.packageIdxIndex;
            // With update true, an existing row holding the same packageIdx is looked up; if there
            // is none, the call falls back to copy as if update were false.
            final long rowIndex = table.t(pkColumnIndex, object.getPackageIdx());
            if (rowIndex == -1L) {
                canUpdate = false;
            }
            else {
                try {
                    context.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new C1_2();
                    // The wrapper is cached before copyWithListUpdate runs, so list items that
                    // link back to this object resolve to it.
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }
        // An existing row found: its fields are rewritten by copyWithListUpdate. Otherwise copy
        // creates a new row.
        return canUpdate ? copyWithListUpdate(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding newObject's key, wraps it as a proxy, and copies the list items.
     * The new proxy is cached before any item is handled, so an item that links back here reuses
     * it.
     */
    public static DcconTagFormatter copy(final Realm realm, final DcconTagGroupColumnInfo columnInfo, final DcconTagFormatter newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DcconTagFormatter) cachedRealmObject;
        }
        final Table table = realm.l4(DcconTagFormatter.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the key goes through the builder; the list is filled afterwards through the proxy's
        // own RealmList.
        builder.t2(columnInfo.packageIdxIndex, newObject.getPackageIdx());
        final C1_2 realmObjectCopy = createFromRow(realm, builder.t4());
        cache.put(newObject, realmObjectCopy);
        final RealmList<DcconTag> dcconTagItemsList = newObject.getDcconTagItems();
        if (dcconTagItemsList != null) {
            final RealmList<DcconTag> dcconTagItemsRealmList = realmObjectCopy.getDcconTagItems();
            // The fresh list is cleared before items are added, so it ends up holding exactly the
            // source items in source order.
            dcconTagItemsRealmList.clear();
            for (int i = 0; i < dcconTagItemsList.size(); ++i) {
                final DcconTag dcconTagItemsItem = dcconTagItemsList.get(i);
                // Items already copied in this call tree are linked directly. Any other item goes
                // through E1_2.copyOrUpdate with the same update flag and shared cache.
                final DcconTag cachedMutableLink = (DcconTag) cache.get(dcconTagItemsItem);
                if (cachedMutableLink != null) {
                    dcconTagItemsRealmList.add(cachedMutableLink);
                }
                else {
                    dcconTagItemsRealmList.add(E1_2.copyOrUpdate(realm, (E1_2.DcconTagColumnInfo) realm.c0().j(DcconTag.class), dcconTagItemsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object into the table and returns its row index, recording object to row in cache. A
     * proxy already in a realm with this path just returns its own row index.
     */
    public static long insert(final Realm realm, final DcconTagFormatter object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object) && ((RealmObjectProxy) object).Y3().f() != null && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).Y3().g().A();
        }
        final Table table = realm.l4(DcconTagFormatter.class);
        final long tableNativePtr = table.getNativePtr();
        final DcconTagGroupColumnInfo columnInfo = (DcconTagGroupColumnInfo) realm.c0().j(DcconTagFormatter.class);
        final long pkColumnIndex = columnInfo.packageIdxIndex;
        final Integer primaryKeyValue = object.getPackageIdx();
        // Looks up the key in the native table; -1 means absent, and a new row is then created
        // with that key.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPackageIdx());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPackageIdx());
        }
        else {
            // On a key that already exists, Table.B0 is called with the key; the code below runs
            // only if that call returns normally.
            Table.B0(primaryKeyValue);
        }
        // The row is cached before the links are written, so an item that points back to this
        // object finds it as cached.
        cache.put(object, rowIndex);
        final RealmList<DcconTag> dcconTagItemsList = object.getDcconTagItems();
        if (dcconTagItemsList != null) {
            final OsList dcconTagItemsOsList = new OsList(table.U(rowIndex), columnInfo.dcconTagItemsIndex);
            // Each item's row index comes from the cache or from E1_2.insert and is passed to m in
            // list order; a null list writes no links.
            for (final DcconTag dcconTagItemsItem : dcconTagItemsList) {
                Long cacheItemIndexdcconTagItems = cache.get(dcconTagItemsItem);
                if (cacheItemIndexdcconTagItems == null) {
                    cacheItemIndexdcconTagItems = E1_2.insert(realm, dcconTagItemsItem, cache);
                }
                dcconTagItemsOsList.m(cacheItemIndexdcconTagItems);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as insert for each object, fetching the table, native pointer and key
     * column once for the whole batch. Every element must be a DcconTagFormatter or the cast
     * throws.
     */
    public static void insertAll(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.l4(DcconTagFormatter.class);
        final long tableNativePtr = table.getNativePtr();
        final DcconTagGroupColumnInfo columnInfo = (DcconTagGroupColumnInfo) realm.c0().j(DcconTagFormatter.class);
        final long pkColumnIndex = columnInfo.packageIdxIndex;
        while (objects.hasNext()) {
            final DcconTagFormatter object = (DcconTagFormatter) objects.next();
            // Objects already in the cache, including repeats in the iterator, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // Proxies already in a realm with this path only have their existing row index cached.
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object) && ((RealmObjectProxy) object).Y3().f() != null && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).Y3().g().A());
            }
            else {
                final Integer primaryKeyValue = object.getPackageIdx();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPackageIdx());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPackageIdx());
                }
                else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                final RealmList<DcconTag> dcconTagItemsList = object.getDcconTagItems();
                if (dcconTagItemsList != null) {
                    final OsList dcconTagItemsOsList = new OsList(table.U(rowIndex), columnInfo.dcconTagItemsIndex);
                    for (final DcconTag dcconTagItemsItem : dcconTagItemsList) {
                        Long cacheItemIndexdcconTagItems = cache.get(dcconTagItemsItem);
                        if (cacheItemIndexdcconTagItems == null) {
                            cacheItemIndexdcconTagItems = E1_2.insert(realm, dcconTagItemsItem, cache);
                        }
                        dcconTagItemsOsList.m(cacheItemIndexdcconTagItems);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a found row is reused without calling B0, and the stored link list
     * is always rewritten. Items go through E1_2.insertOrUpdate.
     */
    public static long insertOrUpdate(final Realm realm, final DcconTagFormatter object, final Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object) && ((RealmObjectProxy) object).Y3().f() != null && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).Y3().g().A();
        }
        final Table table = realm.l4(DcconTagFormatter.class);
        final long tableNativePtr = table.getNativePtr();
        final DcconTagGroupColumnInfo columnInfo = (DcconTagGroupColumnInfo) realm.c0().j(DcconTagFormatter.class);
        final long pkColumnIndex = columnInfo.packageIdxIndex;
        object.getPackageIdx();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPackageIdx());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPackageIdx());
        }
        cache.put(object, rowIndex);
        final OsList dcconTagItemsOsList = new OsList(table.U(rowIndex), columnInfo.dcconTagItemsIndex);
        final RealmList<DcconTag> dcconTagItemsList = object.getDcconTagItems();
        // Equal lengths overwrite links slot by slot with e0. E.g. two items over two stored links
        // gives two e0 calls, while two over three takes the Q-then-m path below.
        if (dcconTagItemsList != null && dcconTagItemsList.size() == dcconTagItemsOsList.h0()) {
            for (int i = 0, referenceCount = dcconTagItemsList.size(); i < referenceCount; ++i) {
                final DcconTag dcconTagItemsItem = dcconTagItemsList.get(i);
                Long cacheItemIndexdcconTagItems = cache.get(dcconTagItemsItem);
                if (cacheItemIndexdcconTagItems == null) {
                    cacheItemIndexdcconTagItems = E1_2.insertOrUpdate(realm, dcconTagItemsItem, cache);
                }
                dcconTagItemsOsList.e0(i, cacheItemIndexdcconTagItems);
            }
        }
        else {
            // A null source list only calls Q(), so the row keeps no link list entries from the
            // source.
            dcconTagItemsOsList.Q();
            if (dcconTagItemsList != null) {
                for (final DcconTag dcconTagItemsItem : dcconTagItemsList) {
                    Long cacheItemIndexdcconTagItems = cache.get(dcconTagItemsItem);
                    if (cacheItemIndexdcconTagItems == null) {
                        cacheItemIndexdcconTagItems = E1_2.insertOrUpdate(realm, dcconTagItemsItem, cache);
                    }
                    dcconTagItemsOsList.m(cacheItemIndexdcconTagItems);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. Table lookups are done once,
     * and objects already cached are skipped.
     */
    public static void insertOrUpdateAll(final Realm realm, final Iterator<? extends RealmModel> objects, final Map<RealmModel, Long> cache) {
        final Table table = realm.l4(DcconTagFormatter.class);
        final long tableNativePtr = table.getNativePtr();
        final DcconTagGroupColumnInfo columnInfo = (DcconTagGroupColumnInfo) realm.c0().j(DcconTagFormatter.class);
        final long pkColumnIndex = columnInfo.packageIdxIndex;
        while (objects.hasNext()) {
            final DcconTagFormatter object = (DcconTagFormatter) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object) && ((RealmObjectProxy) object).Y3().f() != null && ((RealmObjectProxy) object).Y3().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).Y3().g().A());
            }
            else {
                object.getPackageIdx();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getPackageIdx());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getPackageIdx());
                }
                cache.put(object, rowIndex);
                final OsList dcconTagItemsOsList = new OsList(table.U(rowIndex), columnInfo.dcconTagItemsIndex);
                final RealmList<DcconTag> dcconTagItemsList = object.getDcconTagItems();
                // Same rule as insertOrUpdate: in-place overwrite when lengths match, otherwise
                // Q() then m for each item.
                if (dcconTagItemsList != null && dcconTagItemsList.size() == dcconTagItemsOsList.h0()) {
                    for (int i = 0, objectCount = dcconTagItemsList.size(); i < objectCount; ++i) {
                        final DcconTag dcconTagItemsItem = dcconTagItemsList.get(i);
                        Long cacheItemIndexdcconTagItems = cache.get(dcconTagItemsItem);
                        if (cacheItemIndexdcconTagItems == null) {
                            cacheItemIndexdcconTagItems = E1_2.insertOrUpdate(realm, dcconTagItemsItem, cache);
                        }
                        dcconTagItemsOsList.e0(i, cacheItemIndexdcconTagItems);
                    }
                }
                else {
                    dcconTagItemsOsList.Q();
                    if (dcconTagItemsList != null) {
                        for (final DcconTag dcconTagItemsItem : dcconTagItemsList) {
                            Long cacheItemIndexdcconTagItems = cache.get(dcconTagItemsItem);
                            if (cacheItemIndexdcconTagItems == null) {
                                cacheItemIndexdcconTagItems = E1_2.insertOrUpdate(realm, dcconTagItemsItem, cache);
                            }
                            dcconTagItemsOsList.m(cacheItemIndexdcconTagItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. The cache
     * records, for each managed object, its copy and the smallest depth it was reached at.
     * realmObject must be a RealmObjectProxy, since its proxy state is read through a cast.
     */
    public static DcconTagFormatter createDetachedCopy(DcconTagFormatter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Deeper than maxDepth, or a null input, yields null, which is what cuts the link graph
        // off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final DcconTagFormatter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DcconTagFormatter();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else {
            // Reached again at the same or a greater depth, the cached copy is returned as is.
            // Reached at a smaller depth, it is refilled and its depth lowered, so links cut off
            // before can now be followed.
            if (currentDepth >= cachedObject.a) {
                return (DcconTagFormatter) cachedObject.b;
            }
            unmanagedObject = (DcconTagFormatter) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        unmanagedObject.setPackageIdx(realmObject.getPackageIdx());
        // At the depth limit the list is set to null and not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.setDcconTagItems((RealmList<DcconTag>) null);
        }
        else {
            final RealmList<DcconTag> manageddcconTagItemsList = realmObject.getDcconTagItems();
            final RealmList<DcconTag> unmanageddcconTagItemsList = new RealmList<DcconTag>();
            unmanagedObject.setDcconTagItems(unmanageddcconTagItemsList);
            // Items are copied one level deeper; e.g. with maxDepth 1, the items of a depth-0
            // object are copied at depth 1, and each of them meets the depth limit.
            final int nextDepth = currentDepth + 1;
            final int size = manageddcconTagItemsList.size();
            for (int i = 0; i < size; ++i) {
                final DcconTag item = E1_2.createDetachedCopy(manageddcconTagItemsList.get(i), nextDepth, maxDepth, cache);
                unmanageddcconTagItemsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy of this class, using this realm's column info for
     * DcconTagFormatter.
     */
    static C1_2 createFromRow(final BaseRealm realm, final Row row) {
        final BaseRealm.RealmObjectContext ctx = BaseRealm.q.get();
        // The context must hold this row and column info while the constructor and p2 run, and a()
        // is called once the proxy exists.
        ctx.g(realm, row, realm.c0().j(DcconTagFormatter.class), false, Collections.<String>emptyList());
        final C1_2 obj = new C1_2();
        ctx.a();
        return obj;
    }

    /**
     * Rewrites the existing row found by copyOrUpdate from newObject and returns realmObject, the
     * proxy already wrapping that row. Items always go through E1_2.copyOrUpdate with update true,
     * whatever flag the caller used.
     */
    static DcconTagFormatter copyWithListUpdate(Realm realm, DcconTagGroupColumnInfo columnInfo, DcconTagFormatter realmObject, DcconTagFormatter newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.l4(DcconTagFormatter.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.t2(columnInfo.packageIdxIndex, newObject.getPackageIdx());
        final RealmList<DcconTag> dcconTagItemsList = newObject.getDcconTagItems();
        if (dcconTagItemsList != null) {
            final RealmList<DcconTag> dcconTagItemsManagedCopy = new RealmList<DcconTag>();
            for (int i = 0; i < dcconTagItemsList.size(); ++i) {
                final DcconTag dcconTagItemsItem = dcconTagItemsList.get(i);
                // Cached items are reused so that shared or cyclic links point to the same managed
                // copy.
                final DcconTag cachedMutableLink = (DcconTag) cache.get(dcconTagItemsItem);
                if (cachedMutableLink != null) {
                    dcconTagItemsManagedCopy.add(cachedMutableLink);
                }
                else {
                    dcconTagItemsManagedCopy.add(E1_2.copyOrUpdate(realm, (E1_2.DcconTagColumnInfo) realm.c0().j(DcconTag.class), dcconTagItemsItem, true, cache, flags));
                }
            }
            builder.b4(columnInfo.dcconTagItemsIndex, dcconTagItemsManagedCopy);
        }
        else {
            // A null source list is written as an empty list.
            builder.b4(columnInfo.dcconTagItemsIndex, new RealmList<DcconTag>());
        }
        // v4() is called only after the key and the whole list are set in the builder.
        builder.v4();
        return realmObject;
    }

    /**
     * Two proxies are equal only when they match in realm path, m0() value, version ID, table name
     * and row index. A null path or name only matches another null.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final C1_2 aDcconTagGroup = (C1_2) o;
        final String path = this.proxyState.f().getPath();
        final String otherPath = aDcconTagGroup.proxyState.f().getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        }
        else if (otherPath != null) {
            return false;
        }
        // The m0() values and the version IDs must match as well as the path, so the same row seen
        // from two states is not equal.
        if (this.proxyState.f().m0() != aDcconTagGroup.proxyState.f().m0()) {
            return false;
        }
        if (!this.proxyState.f().e.getVersionID().equals(aDcconTagGroup.proxyState.f().e.getVersionID())) {
            return false;
        }
        final String tableName = this.proxyState.g().b().P();
        final String otherTableName = aDcconTagGroup.proxyState.g().b().P();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        }
        else if (otherTableName != null) {
            return false;
        }
        // The row index is compared last, after all the realm and table checks have passed.
        return this.proxyState.g().A() == aDcconTagGroup.proxyState.g().A();
    }

    @Override
    public int hashCode() {
        // Hashes path, table name and row index, all of which equals compares, so equal proxies
        // get the same hash.
        final String path = this.proxyState.f().getPath();
        final String tableName = this.proxyState.g().b().P();
        final long rowIndex = this.proxyState.g().A();
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public String toString() {
        // When RealmObject.V5(this) is false, the fixed text is returned and no field is read.
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("DcconTagGroup = proxy[");
        stringBuilder.append("{packageIdx:");
        stringBuilder.append(getPackageIdx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dcconTagItems:");
        // Only the list size is printed, e.g. DcconTagGroup =
        // proxy[{packageIdx:5},{dcconTagItems:RealmList<DcconTagItem>[2]}].
        stringBuilder.append("RealmList<DcconTagItem>[").append(getDcconTagItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
