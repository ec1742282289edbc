/*
 * Maps the BlockDCCon model onto a Realm table with five persisted fields. The nested column-info
 * class resolves each field's column key from the schema. The instance accessors read and write
 * the bound Row through a ProxyState. The static helpers build, copy, insert, update or detach
 * objects. Every shown construction of a proxy happens while the thread-local RealmObjectContext
 * has been filled and before context.a() is called, because p2 takes its column info and row from
 * that context. groupIndex is the primary key and is looked up before a row is created or reused.
 * The dcConList link list is filled after the scalar fields, and each element is handed to
 * BlockDCConItemRealmProxy with a shared identity cache.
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
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

import com.zenderia.app.realm.BlockDCCon;
import com.zenderia.app.realm.RecentUrl;

/**
 * Managed subclass of BlockDCCon whose getters and setters work on the stored row through
 * proxyState instead of on the superclass fields.
 */
public class BlockDCConRealmProxy extends BlockDCCon
    implements RealmObjectProxy, BlockDCConRealmProxyInterface {

    /**
     * Holds one column key per persisted field, looked up by field name in the 'BlockDCCon' object
     * schema and stored as a long.
     */
    static final class BlockDCConColumnInfo extends ColumnInfo {
        long groupIndexIndex;
        long groupNameIndex;
        long groupImageUrlIndex;
        long dcConListIndex;
        long totalCountIndex;

        /**
         * Passes the field count 5 to the base constructor, which matches the five b(...) lookups
         * below. A new field needs both another lookup here and a larger count.
         */
        BlockDCConColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BlockDCCon");
            this.groupIndexIndex = b("groupIndex", "groupIndex", objectSchemaInfo);
            this.groupNameIndex = b("groupName", "groupName", objectSchemaInfo);
            this.groupImageUrlIndex = b("groupImageUrl", "groupImageUrl", objectSchemaInfo);
            this.dcConListIndex = b("dcConList", "dcConList", objectSchemaInfo);
            this.totalCountIndex = b("totalCount", "totalCount", objectSchemaInfo);
        }

        /**
         * Copy constructor used by c(mutable). d(src, this) copies the five keys, so the new
         * instance starts with the same values as src.
         */
        BlockDCConColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        /**
         * Returns a copy of this column info with the requested mutability by going through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new BlockDCConColumnInfo(this, mutable);
        }

        /**
         * Copies each key from src to dst. Both arguments must be BlockDCConColumnInfo, or the
         * casts throw ClassCastException. A field added to the class must also be copied here, or
         * copies will lose its key.
         */
        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BlockDCConColumnInfo src = (BlockDCConColumnInfo) rawSrc;
            final BlockDCConColumnInfo dst = (BlockDCConColumnInfo) rawDst;
            dst.groupIndexIndex = src.groupIndexIndex;
            dst.groupNameIndex = src.groupNameIndex;
            dst.groupImageUrlIndex = src.groupImageUrlIndex;
            dst.dcConListIndex = src.dcConListIndex;
            dst.totalCountIndex = src.totalCountIndex;
        }
    }

    /**
     * Table name of the model, the same string that the column info, the schema builder and
     * getSimpleClassName use.
     */
    public static final class ClassNames {
        public static final String INTERNAL_NAME = "BlockDCCon";
    }

    /**
     * Column keys for this proxy's table, taken from the thread-local context in p2.
     */
    private BlockDCConColumnInfo columnInfo;
    /**
     * Holds the realm and row this proxy is bound to. It is null until p2 runs, and p2 checks that
     * null so it binds only once.
     */
    private ProxyState<BlockDCCon> proxyState;
    /**
     * List wrapper built on first access by getDcConList. After that, every call returns this same
     * instance.
     */
    private RealmList<RecentUrl> dcConListCache;

    /**
     * Package-private, so only code in io.realm can construct a proxy; the static helpers below
     * create instances.
     */
    BlockDCConRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds the proxy once. It returns at once if proxyState already exists. Otherwise it casts
     * the context's column info to this class's type and copies four more context values into a
     * new ProxyState. The context must have been filled by context.g(...) beforehand, as
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
     */
    @Override
    public void p2() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (BlockDCConColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Each getter calls m() on the proxy's realm first, then reads the row column whose key is in
     * columnInfo.
     */
    @Override
    public long getGroupIndex() {
        proxyState.f().m();
        return proxyState.g().r(columnInfo.groupIndexIndex);
    }

    /**
     * When i() is false, the call throws whatever value is passed, after calling m() on the realm.
     * When i() is true, the method returns without throwing.
     */
    @Override
    public void setGroupIndex(long value) {
        // the primary key can only be set while the object is under construction
        if (!proxyState.i()) {
            proxyState.f().m();
            throw new RealmException(
                    "Primary key field 'groupIndex' cannot be changed after object was created.");
        }
    }

    @Override
    public String getGroupName() {
        proxyState.f().m();
        return proxyState.g().S(columnInfo.groupNameIndex);
    }

    /**
     * Has two write paths. When i() is true, the write happens only if d() is also true, and it
     * goes through the row's table: v0 for null, y0 for a string. When i() is false, m() is called
     * on the realm and the row itself is written: H for null, a(...) for a string. Null is passed
     * through on both paths.
     */
    @Override
    public void setGroupName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.groupNameIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.groupNameIndex, row.A(), value, true);
            }
        } else {
            proxyState.f().m();
            if (value == null) {
                proxyState.g().H(columnInfo.groupNameIndex);
            } else {
                proxyState.g().a(columnInfo.groupNameIndex, value);
            }
        }
    }

    /**
     * Returns the stored image URL string. toString checks it for null before printing.
     */
    @Override
    public String getGroupImageUrl() {
        proxyState.f().m();
        return proxyState.g().S(columnInfo.groupImageUrlIndex);
    }

    /**
     * Uses the same two write paths as setGroupName, but against groupImageUrlIndex.
     */
    @Override
    public void setGroupImageUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.groupImageUrlIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.groupImageUrlIndex, row.A(), value, true);
            }
        } else {
            proxyState.f().m();
            if (value == null) {
                proxyState.g().H(columnInfo.groupImageUrlIndex);
            } else {
                proxyState.g().a(columnInfo.groupImageUrlIndex, value);
            }
        }
    }

    /**
     * The first call wraps the row's list column in a RealmList of RecentUrl that is bound to this
     * proxy's realm. Later calls skip that work and return the same object, so all callers share
     * one view of the list.
     */
    @Override
    public RealmList<RecentUrl> getDcConList() {
        proxyState.f().m();
        // use the cached value if available
        if (dcConListCache != null) {
            return dcConListCache;
        } else {
            OsList osList = proxyState.g().s(columnInfo.dcConListIndex);
            dcConListCache = new RealmList<RecentUrl>(RecentUrl.class, osList, proxyState.f());
            return dcConListCache;
        }
    }

    /**
     * When i() is true, the setter returns early if d() is false or if e() contains 'dcConList'.
     * Otherwise, when value.N() is false, the list is rebuilt with each non-null element that
     * RealmObject.U5 rejects replaced by realm.R1(item). Null items and items U5 accepts are kept
     * as they are. The write below then runs on both the i() and the non-i() path.
     */
    @Override
    public void setDcConList(RealmList<RecentUrl> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("dcConList")) {
                return;
            }
            // A new list is filled instead of editing the argument, so the caller's list object
            // keeps its original elements.
            if (value != null && !value.N()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<RecentUrl> original = value;
                value = new RealmList<RecentUrl>();
                for (RecentUrl item : original) {
                    if (item == null || RealmObject.U5(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.R1((RecentUrl) item));
                    }
                }
            }
        }

        // Each element is passed to proxyState.c(...), and then its own ProxyState row supplies
        // the A() value stored in the list. Elements are read through Y3(), so each one is treated
        // as a RealmObjectProxy at this point.
        proxyState.f().m();
        final OsList osList = proxyState.g().s(columnInfo.dcConListIndex);
        // The outcome depends on the sizes. If the stored and new lists are both size 3, there are
        // three e0(i, …) calls in place. If the stored list has 3 and the new one has 2, Q() is
        // called and then m(...) twice. A null value calls Q() and returns with no further calls.
        if (value != null && value.size() == osList.h0()) {
            // Lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RecentUrl linkedObject = value.get(i);
                proxyState.c((RealmModel) linkedObject);
                osList.e0(i, ((RealmObjectProxy) linkedObject).Y3().g().A());
            }
        } else {
            osList.Q();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RecentUrl linkedObject = value.get(i);
                proxyState.c((RealmModel) linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).Y3().g().A());
            }
        }
    }

    /**
     * The column value is a long, and the cast keeps only its low 32 bits. For example, a stored
     * 4294967297 reads back as 1.
     */
    @Override
    public int getTotalCount() {
        proxyState.f().m();
        return (int) proxyState.g().r(columnInfo.totalCountIndex);
    }

    /**
     * Uses the same two write paths as the string setters: u0 through the table when i() and d()
     * are true, e(...) on the row otherwise. There is no null case, because the value is a
     * primitive int.
     */
    @Override
    public void setTotalCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.b().u0(columnInfo.totalCountIndex, row.A(), value, true);
        } else {
            proxyState.f().m();
            proxyState.g().e(columnInfo.totalCountIndex, value);
        }
    }

    /**
     * Exposes this proxy's ProxyState. The static helpers use Y3().f() for the owning realm and
     * Y3().g() for the bound row.
     */
    @Override
    public ProxyState<?> Y3() {
        return proxyState;
    }

    /**
     * Built once when the class is initialised and shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();

    /**
     * Describes the expected 'BlockDCCon' schema as four scalar properties and one list property.
     * The 5 passed to the builder equals the number of properties added below.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "BlockDCCon", 
            false, 5, 0);
        // 'groupIndex' is the primary key
        builder.d("", "groupIndex", RealmFieldType.INTEGER, true, 
            false, true);
        builder.d("", "groupName", RealmFieldType.STRING, 
            false, false, false);
        builder.d("", "groupImageUrl", RealmFieldType.STRING, 
            false, false, false);
        // dcConList is declared as a list of 'BlockDCConItem', the same name toString prints for
        // it. Its elements are handled throughout this class by BlockDCConItemRealmProxy.
        builder.b("", "dcConList", RealmFieldType.LIST, "BlockDCConItem");
        builder.d("", "totalCount", RealmFieldType.INTEGER, 
            false, false, true);

        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Builds fresh column info from a live schema, with keys resolved by field name in the nested
     * constructor.
     */
    public static BlockDCConColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BlockDCConColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "BlockDCCon";
    }

    /**
     * Builds or updates a managed BlockDCCon from a JSONObject. With update set and a non-null
     * groupIndex, an existing row with that key is wrapped in a proxy. Otherwise a new object is
     * made through realm.G2 with the key value and the exclude list. After that, only the keys
     * present in the JSON are written, so absent keys leave the stored values alone.
     */
    @SuppressWarnings("cast")
    public static BlockDCCon createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Capacity 1 covers the only field this method can exclude, dcConList.
        final List<String> excludeFields = new ArrayList<String>(1);
        BlockDCConRealmProxy obj = null;
        if (update) {
            final Table table = realm.l4(BlockDCCon.class);
            final BlockDCConColumnInfo columnInfo = (BlockDCConColumnInfo) realm.c0().j(BlockDCCon.class);
            long pkColumnIndex = columnInfo.groupIndexIndex;
            // -1 is compared below as the no-match value. A null or missing groupIndex leaves it
            // at -1, so the update branch is skipped and creation follows.
            long rowIndex = -1L;
            if (!json.isNull("groupIndex")) {
                rowIndex = table.t(pkColumnIndex, json.getLong("groupIndex"));
            }
            if (rowIndex != -1L) {
                // The context is filled only around the constructor call, so that p2 can bind the
                // new proxy to the row that was found. finally calls context.a() even if
                // construction throws.
                final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
                try {
                    context.g(realm, table.U(rowIndex), realm.c0().j(BlockDCCon.class), false, Collections.<String> emptyList());
                    obj = new io.realm.BlockDCConRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries dcConList, that name goes into excludeFields for G2, and the
            // list is filled later from the JSON array.
            if (json.has("dcConList")) {
                excludeFields.add("dcConList");
            }
            // On the creation path the key must be present. Its value, or null for an explicit
            // JSON null, goes to G2. A missing key throws before any object exists.
            if (json.has("groupIndex")) {
                if (json.isNull("groupIndex")) {
                    obj = (io.realm.BlockDCConRealmProxy) realm.G2(BlockDCCon.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.BlockDCConRealmProxy) realm.G2(BlockDCCon.class, json.getLong("groupIndex"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'groupIndex'.");
            }
        }

        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                ((BlockDCConRealmProxyInterface) obj).setGroupName(null);
            } else {
                ((BlockDCConRealmProxyInterface) obj).setGroupName((String) json.getString("groupName"));
            }
        }
        if (json.has("groupImageUrl")) {
            if (json.isNull("groupImageUrl")) {
                ((BlockDCConRealmProxyInterface) obj).setGroupImageUrl(null);
            } else {
                ((BlockDCConRealmProxyInterface) obj).setGroupImageUrl((String) json.getString("groupImageUrl"));
            }
        }
        // A JSON null calls setDcConList(null). An array first clears the managed list and then
        // appends each element built by BlockDCConItemRealmProxy with the same update flag, in
        // array order.
        if (json.has("dcConList")) {
            if (json.isNull("dcConList")) {
                ((BlockDCConRealmProxyInterface) obj).setDcConList(null);
            } else {
                ((BlockDCConRealmProxyInterface) obj).getDcConList().clear();
                JSONArray array = json.getJSONArray("dcConList");
                for (int i = 0; i < array.length(); i++) {
                    RecentUrl item = BlockDCConItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((BlockDCConRealmProxyInterface) obj).getDcConList().add(item);
                }
            }
        }
        // totalCount rejects JSON null, while both string fields accept it. An absent key writes
        // nothing.
        if (json.has("totalCount")) {
            if (json.isNull("totalCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalCount' to null.");
            } else {
                ((BlockDCConRealmProxyInterface) obj).setTotalCount((int) json.getInt("totalCount"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a streaming JsonReader into an unmanaged BlockDCCon, then passes
     * it to realm.R1 and returns what that call returns. Unknown names are skipped, and groupIndex
     * may appear anywhere in the object. A missing key is detected only after endObject, so every
     * field is parsed before the exception.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static BlockDCCon createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final BlockDCCon obj = new BlockDCCon();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("groupIndex")) {
                // skipValue consumes the null token before the throw, so the reader is past the
                // value when the exception leaves the method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupIndex' to null.");
                } else {
                    ((BlockDCConRealmProxyInterface) obj).setGroupIndex((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("groupName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BlockDCConRealmProxyInterface) obj).setGroupName(null);
                } else {
                    ((BlockDCConRealmProxyInterface) obj).setGroupName((String) reader.nextString());
                }
            } else if (name.equals("groupImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BlockDCConRealmProxyInterface) obj).setGroupImageUrl(null);
                } else {
                    ((BlockDCConRealmProxyInterface) obj).setGroupImageUrl((String) reader.nextString());
                }
            } else if (name.equals("dcConList")) {
                // The unmanaged object first gets an empty list. Each array element is then read
                // as a whole object by BlockDCConItemRealmProxy and appended. beginArray and
                // endArray must bracket the loop so the reader stays in step with the token
                // stream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BlockDCConRealmProxyInterface) obj).setDcConList(null);
                } else {
                    ((BlockDCConRealmProxyInterface) obj).setDcConList(new RealmList<RecentUrl>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecentUrl item = BlockDCConItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((BlockDCConRealmProxyInterface) obj).getDcConList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("totalCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalCount' to null.");
                } else {
                    ((BlockDCConRealmProxyInterface) obj).setTotalCount((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"groupName":"a","totalCount":2} sets both fields and then throws here,
        // before R1 is called.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'groupIndex'.");
        }
        return realm.R1(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread-local context with this realm, the
     * row and the BlockDCCon column info, constructs the proxy so p2 can bind to them, and then
     * calls a() on the context.
     */
    static BlockDCConRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.c0().j(BlockDCCon.class), false, Collections.<String> emptyList());
        BlockDCConRealmProxy proxyObject = new BlockDCConRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns the managed counterpart of object. A proxy with S5 false whose realm has the same
     * path is returned unchanged. One whose realm's b value differs throws. Otherwise the identity
     * cache is checked first, so a source met earlier in the same run returns the same result.
     * With update set and a row found for groupIndex, that row is wrapped and overwritten by
     * update(...). With no row, or with update unset, copy(...) creates one.
     */
    public static BlockDCCon copyOrUpdate(Realm realm, BlockDCConColumnInfo columnInfo,
            BlockDCCon object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Y3().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BlockDCCon) cachedRealmObject;
        } else {
            BlockDCCon realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.l4(BlockDCCon.class);
                long pkColumnIndex = columnInfo.groupIndexIndex;
                long rowIndex = table.t(pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        context.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.BlockDCConRealmProxy();
                        // Cached before update(...) runs, so any later lookup of the same source
                        // object in this run gets this proxy back.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.a();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row. The scalar fields go into an OsObjectBuilder, t4() yields the row, and
     * newProxyInstance wraps it. Each list element is then taken from the cache if present, or
     * else copied through BlockDCConItemRealmProxy.copyOrUpdate with the same update flag, cache
     * and flags.
     */
    public static BlockDCCon copy(Realm realm, BlockDCConColumnInfo columnInfo,
            BlockDCCon newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BlockDCCon) cachedRealmObject;
        } else {
            Table table = realm.l4(BlockDCCon.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.x2(columnInfo.groupIndexIndex, ((BlockDCConRealmProxyInterface) newObject).getGroupIndex());
            builder.l4(columnInfo.groupNameIndex, ((BlockDCConRealmProxyInterface) newObject).getGroupName());
            builder.l4(columnInfo.groupImageUrlIndex, ((BlockDCConRealmProxyInterface) newObject).getGroupImageUrl());
            builder.t2(columnInfo.totalCountIndex, ((BlockDCConRealmProxyInterface) newObject).getTotalCount());
            BlockDCConRealmProxy realmObjectCopy = newProxyInstance(realm, builder.t4());
            // The new proxy is cached before the list loop, so a later lookup of this source
            // object during the element copies finds it.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<RecentUrl> dcConListList = ((BlockDCConRealmProxyInterface) newObject).getDcConList();
            // A null list on the source leaves the new object's list untouched. Otherwise the
            // managed list is cleared and refilled in source order.
            if (dcConListList != null) {
                RealmList<RecentUrl> dcConListManagedCopy = ((BlockDCConRealmProxyInterface) realmObjectCopy).getDcConList();
                dcConListManagedCopy.clear();
                for (int i = 0; i < dcConListList.size(); i++) {
                    RecentUrl dcConListItem = dcConListList.get(i);
                    RecentUrl cachedieconUrl = (RecentUrl) cache.get(dcConListItem);
                    if (cachedieconUrl != null) {
                        dcConListManagedCopy.add(cachedieconUrl);
                    } else {
                        dcConListManagedCopy.add(BlockDCConItemRealmProxy.copyOrUpdate(realm, (BlockDCConItemRealmProxy.BlockDCConItemColumnInfo) realm.c0().j(RecentUrl.class), dcConListItem, update, cache, flags));
                    }
                }
            }
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into the table with direct native calls and returns its row index without
     * creating a proxy. A proxy with S5 false from the same realm path returns its row's A() value
     * instead. Otherwise a row with a matching groupIndex is reused or created, and Table.B0 is
     * called with the key when a row already exists. Null strings are skipped, not written as
     * null.
     */
    public static long insert(Realm realm, BlockDCCon object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.Y3().f() != null && objectProxy.Y3().f().getPath().equals(realm.getPath())) {
                return objectProxy.Y3().g().A();
            }
        }
        Table table = realm.l4(BlockDCCon.class);
        long tableNativePtr = table.getNativePtr();
        BlockDCConColumnInfo columnInfo = (BlockDCConColumnInfo) realm.c0().j(BlockDCCon.class);
        long pkColumnIndex = columnInfo.groupIndexIndex;
        Object primaryKeyValue = ((BlockDCConRealmProxyInterface) object).getGroupIndex();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
        } else {
            Table.B0(primaryKeyValue);
        }
        // The row is cached before the list is filled, so later lookups of this object in the same
        // cache, including nested item inserts, get this row index.
        cache.put(object, rowIndex);
        String realmGet$groupName = ((BlockDCConRealmProxyInterface) object).getGroupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        }
        String realmGet$groupImageUrl = ((BlockDCConRealmProxyInterface) object).getGroupImageUrl();
        if (realmGet$groupImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupImageUrlIndex, rowIndex, realmGet$groupImageUrl, false);
        }

        RealmList<RecentUrl> dcConListList = ((BlockDCConRealmProxyInterface) object).getDcConList();
        if (dcConListList != null) {
            // Each element's row index is passed to m(...). An element already in cache reuses its
            // stored index; any other element is first inserted through
            // BlockDCConItemRealmProxy.insert, which adds it to cache. For example, a list [x, x]
            // inserts x once and passes its index twice.
            OsList dcConListOsList = new OsList(table.U(rowIndex), columnInfo.dcConListIndex);
            for (RecentUrl dcConListItem : dcConListList) {
                Long cacheItemIndexdcConList = cache.get(dcConListItem);
                if (cacheItemIndexdcConList == null) {
                    cacheItemIndexdcConList = BlockDCConItemRealmProxy.insert(realm, dcConListItem, cache);
                }
                dcConListOsList.m(cacheItemIndexdcConList);
            }
        }

        // totalCount is always written, even on a reused row, unlike the strings, which are
        // skipped when null.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((BlockDCConRealmProxyInterface) object).getTotalCount(), false);
        return rowIndex;
    }

    /**
     * Applies the same steps as the single insert to each object, with the table, native pointer
     * and column info fetched once for the whole loop. An object already in cache is skipped
     * entirely. A proxy with S5 false from the same realm path only records its row's A() value in
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(BlockDCCon.class);
        long tableNativePtr = table.getNativePtr();
        BlockDCConColumnInfo columnInfo = (BlockDCConColumnInfo) realm.c0().j(BlockDCCon.class);
        long pkColumnIndex = columnInfo.groupIndexIndex;
        BlockDCCon object = null;
        while (objects.hasNext()) {
            object = (BlockDCCon) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.Y3().f() != null && objectProxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.Y3().g().A());
                        continue;
                    }
                }
                Object primaryKeyValue = ((BlockDCConRealmProxyInterface) object).getGroupIndex();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$groupName = ((BlockDCConRealmProxyInterface) object).getGroupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
                }
                String realmGet$groupImageUrl = ((BlockDCConRealmProxyInterface) object).getGroupImageUrl();
                if (realmGet$groupImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupImageUrlIndex, rowIndex, realmGet$groupImageUrl, false);
                }

                RealmList<RecentUrl> dcConListList = ((BlockDCConRealmProxyInterface) object).getDcConList();
                if (dcConListList != null) {
                    OsList dcConListOsList = new OsList(table.U(rowIndex), columnInfo.dcConListIndex);
                    for (RecentUrl dcConListItem : dcConListList) {
                        Long cacheItemIndexdcConList = cache.get(dcConListItem);
                        if (cacheItemIndexdcConList == null) {
                            cacheItemIndexdcConList = BlockDCConItemRealmProxy.insert(realm, dcConListItem, cache);
                        }
                        dcConListOsList.m(cacheItemIndexdcConList);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((BlockDCConRealmProxyInterface) object).getTotalCount(), false);
            }
        }
    }

    /**
     * Like insert, but it overwrites every field of a reused row. Null strings are written as null
     * with nativeSetNull, no B0 call is made for an existing key, and the list is rewritten even
     * when the source list is null. Elements missing from cache go through
     * BlockDCConItemRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, BlockDCCon object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.Y3().f() != null && objectProxy.Y3().f().getPath().equals(realm.getPath())) {
                return objectProxy.Y3().g().A();
            }
        }
        Table table = realm.l4(BlockDCCon.class);
        long tableNativePtr = table.getNativePtr();
        BlockDCConColumnInfo columnInfo = (BlockDCConColumnInfo) realm.c0().j(BlockDCCon.class);
        long pkColumnIndex = columnInfo.groupIndexIndex;
        Object primaryKeyValue = ((BlockDCConRealmProxyInterface) object).getGroupIndex();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
        }
        cache.put(object, rowIndex);
        String realmGet$groupName = ((BlockDCConRealmProxyInterface) object).getGroupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
        }
        String realmGet$groupImageUrl = ((BlockDCConRealmProxyInterface) object).getGroupImageUrl();
        if (realmGet$groupImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupImageUrlIndex, rowIndex, realmGet$groupImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupImageUrlIndex, rowIndex, false);
        }

        // If the stored size is 2 and the source size is 2, there are two e0 calls in place. A
        // source of size 3 calls Q() and then m(...) three times. A null source calls Q() and
        // nothing more.
        OsList dcConListOsList = new OsList(table.U(rowIndex), columnInfo.dcConListIndex);
        RealmList<RecentUrl> dcConListList = ((BlockDCConRealmProxyInterface) object).getDcConList();
        if (dcConListList != null && dcConListList.size() == dcConListOsList.h0()) {
            // Lists of equal length are updated element by element
            int objectCount = dcConListList.size();
            for (int i = 0; i < objectCount; i++) {
                RecentUrl dcConListItem = dcConListList.get(i);
                Long cacheItemIndexdcConList = cache.get(dcConListItem);
                if (cacheItemIndexdcConList == null) {
                    cacheItemIndexdcConList = BlockDCConItemRealmProxy.insertOrUpdate(realm, dcConListItem, cache);
                }
                dcConListOsList.e0(i, cacheItemIndexdcConList);
            }
        } else {
            dcConListOsList.Q();
            if (dcConListList != null) {
                for (RecentUrl dcConListItem : dcConListList) {
                    Long cacheItemIndexdcConList = cache.get(dcConListItem);
                    if (cacheItemIndexdcConList == null) {
                        cacheItemIndexdcConList = BlockDCConItemRealmProxy.insertOrUpdate(realm, dcConListItem, cache);
                    }
                    dcConListOsList.m(cacheItemIndexdcConList);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((BlockDCConRealmProxyInterface) object).getTotalCount(), false);
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate that fetches the table, native pointer and column info once for
     * all objects. An object already in cache is skipped. A proxy with S5 false from the same
     * realm path only records its row's A() value.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.l4(BlockDCCon.class);
        long tableNativePtr = table.getNativePtr();
        BlockDCConColumnInfo columnInfo = (BlockDCConColumnInfo) realm.c0().j(BlockDCCon.class);
        long pkColumnIndex = columnInfo.groupIndexIndex;
        BlockDCCon object = null;
        while (objects.hasNext()) {
            object = (BlockDCCon) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.Y3().f() != null && objectProxy.Y3().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.Y3().g().A());
                        continue;
                    }
                }
                Object primaryKeyValue = ((BlockDCConRealmProxyInterface) object).getGroupIndex();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((BlockDCConRealmProxyInterface) object).getGroupIndex());
                }
                cache.put(object, rowIndex);
                String realmGet$groupName = ((BlockDCConRealmProxyInterface) object).getGroupName();
                if (realmGet$groupName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
                }
                String realmGet$groupImageUrl = ((BlockDCConRealmProxyInterface) object).getGroupImageUrl();
                if (realmGet$groupImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupImageUrlIndex, rowIndex, realmGet$groupImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupImageUrlIndex, rowIndex, false);
                }

                OsList dcConListOsList = new OsList(table.U(rowIndex), columnInfo.dcConListIndex);
                RealmList<RecentUrl> dcConListList = ((BlockDCConRealmProxyInterface) object).getDcConList();
                if (dcConListList != null && dcConListList.size() == dcConListOsList.h0()) {
                    int objectCount = dcConListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RecentUrl dcConListItem = dcConListList.get(i);
                        Long cacheItemIndexdcConList = cache.get(dcConListItem);
                        if (cacheItemIndexdcConList == null) {
                            cacheItemIndexdcConList = BlockDCConItemRealmProxy.insertOrUpdate(realm, dcConListItem, cache);
                        }
                        dcConListOsList.e0(i, cacheItemIndexdcConList);
                    }
                } else {
                    dcConListOsList.Q();
                    if (dcConListList != null) {
                        for (RecentUrl dcConListItem : dcConListList) {
                            Long cacheItemIndexdcConList = cache.get(dcConListItem);
                            if (cacheItemIndexdcConList == null) {
                                cacheItemIndexdcConList = BlockDCConItemRealmProxy.insertOrUpdate(realm, dcConListItem, cache);
                            }
                            dcConListOsList.m(cacheItemIndexdcConList);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((BlockDCConRealmProxyInterface) object).getTotalCount(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows dcConList down to maxDepth. The
     * object itself is at currentDepth. Beyond maxDepth, or for a null object, the result is null.
     * The cache maps each managed object to its copy together with the shallowest depth it was
     * copied at.
     */
    public static BlockDCCon createDetachedCopy(BlockDCCon realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BlockDCCon unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BlockDCCon();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (BlockDCCon) cachedObject.b;
            } else {
                unmanagedObject = (BlockDCCon) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        BlockDCConRealmProxyInterface unmanagedCopy = (BlockDCConRealmProxyInterface) unmanagedObject;
        BlockDCConRealmProxyInterface realmSource = (BlockDCConRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        unmanagedCopy.setGroupIndex(realmSource.getGroupIndex());
        unmanagedCopy.setGroupName(realmSource.getGroupName());
        unmanagedCopy.setGroupImageUrl(realmSource.getGroupImageUrl());

        // Deep copy of dcConList
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so a copy made
            // with maxDepth equal to currentDepth has no list.
            unmanagedCopy.setDcConList(null);
        } else {
            RealmList<RecentUrl> manageddcConList = realmSource.getDcConList();
            RealmList<RecentUrl> unmanageddcConList = new RealmList<RecentUrl>();
            unmanagedCopy.setDcConList(unmanageddcConList);
            int nextDepth = currentDepth + 1;
            int size = manageddcConList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied at currentDepth + 1 with the same maxDepth and cache, and
                // added in source order.
                RecentUrl item = BlockDCConItemRealmProxy.createDetachedCopy(manageddcConList.get(i), nextDepth, maxDepth, cache);
                unmanageddcConList.add(item);
            }
        }

        unmanagedCopy.setTotalCount(realmSource.getTotalCount());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values through an OsObjectBuilder and
     * returns realmObject, the proxy already bound to that row. A null source list is passed as an
     * empty RealmList instead of being left out. Each element comes from the cache or from
     * copyOrUpdate with update forced to true. v4() is the last step, after every field has been
     * added.
     */
    static BlockDCCon update(Realm realm, BlockDCConColumnInfo columnInfo, BlockDCCon realmObject,
            BlockDCCon newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        BlockDCConRealmProxyInterface realmObjectSource = (BlockDCConRealmProxyInterface) newObject;
        Table table = realm.l4(BlockDCCon.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.x2(columnInfo.groupIndexIndex, realmObjectSource.getGroupIndex());
        builder.l4(columnInfo.groupNameIndex, realmObjectSource.getGroupName());
        builder.l4(columnInfo.groupImageUrlIndex, realmObjectSource.getGroupImageUrl());

        RealmList<RecentUrl> dcConListList = realmObjectSource.getDcConList();
        if (dcConListList != null) {
            RealmList<RecentUrl> dcConListManagedCopy = new RealmList<RecentUrl>();
            for (int i = 0; i < dcConListList.size(); i++) {
                RecentUrl dcConListItem = dcConListList.get(i);
                RecentUrl cachedieconUrl = (RecentUrl) cache.get(dcConListItem);
                if (cachedieconUrl != null) {
                    dcConListManagedCopy.add(cachedieconUrl);
                } else {
                    dcConListManagedCopy.add(BlockDCConItemRealmProxy.copyOrUpdate(realm, (BlockDCConItemRealmProxy.BlockDCConItemColumnInfo) realm.c0().j(RecentUrl.class), dcConListItem, true, cache, flags));
                }
            }
            builder.b4(columnInfo.dcConListIndex, dcConListManagedCopy);
        } else {
            builder.b4(columnInfo.dcConListIndex, new RealmList<RecentUrl>());
        }
        builder.t2(columnInfo.totalCountIndex, realmObjectSource.getTotalCount());
        builder.v4();
        return realmObject;
    }

    /**
     * Returns 'Invalid object' when RealmObject.V5(this) is false. Otherwise it lists each field
     * in schema order, printing null strings as 'null' and showing the link list only by its size,
     * for example RealmList<BlockDCConItem>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BlockDCCon = proxy[");
        stringBuilder.append("{groupIndex:");
        stringBuilder.append(getGroupIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(getGroupName() != null ? getGroupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupImageUrl:");
        stringBuilder.append(getGroupImageUrl() != null ? getGroupImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dcConList:");
        stringBuilder.append("RealmList<BlockDCConItem>[").append(getDcConList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCount:");
        stringBuilder.append(getTotalCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not field contents: the realm path, the table's P() value and the row's A()
     * value, combined with the 17 and 31 multipliers. Null path or table values add 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().b().P();
        long rowIndex = proxyState.g().A();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded to an int by xoring its two halves. For example, 4294967301 xored
        // with 1 gives 4294967300, which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, the realm path, the realm's m0()
     * value, the version ID of the realm's e, the table's P() value and the row's A() value. Field
     * contents are never compared, so two rows holding the same data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        BlockDCConRealmProxy aBlockDCCon = (BlockDCConRealmProxy)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aBlockDCCon.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m0() != otherRealm.m0()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().b().P();
        String otherTableName = aBlockDCCon.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().A() != aBlockDCCon.proxyState.g().A()) return false;

        return true;
    }
}
