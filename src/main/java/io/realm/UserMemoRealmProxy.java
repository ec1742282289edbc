/*
 * Maps the UserMemo model onto stored table rows. A proxy subclass reads and writes the galleryId
 * and memoList columns through column indexes held in a nested ColumnInfo. Static helpers build
 * the expected schema, import objects from a JSONObject or a JsonReader stream, copy or update
 * objects into a Realm, insert rows directly by primary key, and make detached copies. Each proxy
 * takes its column info and proxy state from BaseRealm.objectContext in realm$injectObjectContext,
 * so helpers that build a proxy call g on that context first and a afterwards. galleryId is the
 * key: every create path searches for a row with it (a null key searches for a null cell) before
 * making one. memoList items are handed to UserMemoItemRealmProxy with a shared cache, so each
 * source object maps to one row per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.memo.UserMemo;
import com.zenderia.app.memo.UserMemoItem;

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

/**
 * Managed form of UserMemo. Field reads and writes go to the row held by proxyState rather than to
 * fields of the superclass.
 */
@SuppressWarnings("all")
public class UserMemoRealmProxy extends UserMemo
    implements RealmObjectProxy, UserMemoRealmProxyInterface {

    /**
     * Holds one column index per persisted field. The 2 passed to the base matches the two fields
     * resolved below.
     */
    static final class UserMemoColumnInfo extends ColumnInfo {
        long galleryIdIndex;
        long memoListIndex;

        UserMemoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // Resolves both indexes from the UserMemo object schema of the given schema info.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UserMemo");
            this.galleryIdIndex = b("galleryId", "galleryId", objectSchemaInfo);
            this.memoListIndex = b("memoList", "memoList", objectSchemaInfo);
        }

        /**
         * Builds a copy that starts from the base state of src and then takes both indexes from it
         * through copy(src, this).
         */
        UserMemoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserMemoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserMemoColumnInfo src = (UserMemoColumnInfo) rawSrc;
            final UserMemoColumnInfo dst = (UserMemoColumnInfo) rawDst;
            dst.galleryIdIndex = src.galleryIdIndex;
            dst.memoListIndex = src.memoListIndex;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so the
     * accessors cannot be used before that.
     */
    private UserMemoColumnInfo columnInfo;
    private ProxyState<UserMemo> proxyState;
    /**
     * Created on the first realmGet$memoList call and returned on every later call for this
     * instance.
     */
    private RealmList<UserMemoItem> memoListCache;

    /**
     * proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException.
     */
    UserMemoRealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UserMemoColumnInfo) context.c();
        this.proxyState = new ProxyState<UserMemo>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$galleryId() {
        proxyState.f().m();
        // Reads the string cell at galleryIdIndex from the row held by proxyState.
        return proxyState.g().S(columnInfo.galleryIdIndex);
    }

    @Override
    public void realmSet$galleryId(String value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.i()) {
            proxyState.f().m();
            throw new RealmException("Primary key field 'galleryId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<UserMemoItem> realmGet$memoList() {
        proxyState.f().m();
        // use the cached value if available
        if (memoListCache != null) {
            return memoListCache;
        } else {
            // The list wraps the OsList of this row's memoList column, so changes made through the
            // cached RealmList go to that column.
            OsList osList = proxyState.g().s(columnInfo.memoListIndex);
            memoListCache = new RealmList<UserMemoItem>(UserMemoItem.class, osList, proxyState.f());
            return memoListCache;
        }
    }

    @Override
    public void realmSet$memoList(RealmList<UserMemoItem> value) {
        // While proxyState.i() holds, the setter writes only when proxyState.d() is true and
        // proxyState.e() does not name "memoList". Otherwise it returns without touching the
        // column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("memoList")) {
                return;
            }
            // Unmanaged items of an unmanaged list are copied into the Realm first.
            if (value != null && !value.N()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<UserMemoItem> original = value;
                value = new RealmList<UserMemoItem>();
                for (UserMemoItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.G1(item));
                    }
                }
            }
        }

        proxyState.f().m();
        OsList osList = proxyState.g().s(columnInfo.memoListIndex);
        // Example: a stored list of 3 and a value of 3 give three e0 calls at positions 0 to 2. A
        // value of 2 takes the else branch: one Q call, then two m calls.
        if (value != null && value.size() == osList.h0()) {
            // Same size: replace the rows in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserMemoItem linkedObject = value.get(i);
                // proxyState.c runs on every element before its row index is read. Each element
                // must be a RealmObjectProxy, or the cast that follows throws ClassCastException.
                proxyState.c(linkedObject);
                osList.e0(i, ((RealmObjectProxy) linkedObject).getProxyState().g().A());
            }
        } else {
            // Otherwise clear the list and add every row again.
            osList.Q();
            // A null value ends here, after Q, with nothing added.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                UserMemoItem linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.m(((RealmObjectProxy) linkedObject).getProxyState().g().A());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the layout this proxy expects: a STRING column galleryId built with the flags
        // true, false, false, and a LIST column memoList that links to UserMemoItem.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UserMemo", false, 2, 0);
        builder.d(NO_ALIAS, "galleryId", RealmFieldType.STRING, true, false, false);
        builder.b(NO_ALIAS, "memoList", RealmFieldType.LIST, "UserMemoItem");
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_SCHEMA_INFO;
    }

    public static UserMemoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserMemoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UserMemo";
    }

    public static final class ClassName {
        public static final String CLASS_NAME = "UserMemo";
    }

    /**
     * With update, this first looks for a row whose galleryId equals the JSON value and wraps any
     * match in a new proxy. A JSON null searches with table.u instead of table.w. When no proxy
     * results, a new object is made through realm.G2 with the key and excludeFields. In that case
     * galleryId must be present, even as null. Example: update true and {"galleryId":"g1"} with no
     * row g1 gives G2 with "g1".
     */
    public static UserMemo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        UserMemoRealmProxy obj = null;
        if (update) {
            Table table = realm.l4(UserMemo.class);
            long pkColumnIndex = ((UserMemoColumnInfo) realm.c0().j(UserMemo.class)).galleryIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("galleryId")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("galleryId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    // g runs with the found row and the UserMemo column info before the proxy is
                    // constructed. a runs in the finally block, whether or not construction
                    // succeeds.
                    context.g(realm, table.U(rowIndex), realm.c0().j(UserMemo.class), false, Collections.<String> emptyList());
                    obj = new UserMemoRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        if (obj == null) {
            // When the JSON has memoList, that name goes into excludeFields and the list is then
            // filled from the array further below.
            if (json.has("memoList")) {
                excludeFields.add("memoList");
            }
            if (json.has("galleryId")) {
                if (json.isNull("galleryId")) {
                    obj = (UserMemoRealmProxy) realm.G2(UserMemo.class, null, true, excludeFields);
                } else {
                    obj = (UserMemoRealmProxy) realm.G2(UserMemo.class, json.getString("galleryId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'galleryId'.");
            }
        }
        // A missing memoList key leaves the list as it is. A JSON null goes through
        // realmSet$memoList(null). Otherwise the list is cleared, and each array element is
        // created or updated by UserMemoItemRealmProxy with the same update flag and appended in
        // array order.
        if (json.has("memoList")) {
            if (json.isNull("memoList")) {
                obj.realmSet$memoList(null);
            } else {
                obj.realmGet$memoList().clear();
                JSONArray array = json.getJSONArray("memoList");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must itself be a JSON object, or getJSONObject throws
                    // JSONException.
                    UserMemoItem item = UserMemoItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$memoList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserMemo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserMemo obj = new UserMemo();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("galleryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // This calls the UserMemo setter on a plain object, not the proxy setter
                    // above, so the key is held until R1 receives the object.
                    obj.realmSet$galleryId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$galleryId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("memoList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$memoList(null);
                } else {
                    // A fresh list is set before the array is read, so the items below are
                    // appended to it in stream order. Each item is parsed by
                    // UserMemoItemRealmProxy.createUsingJsonStream.
                    obj.realmSet$memoList(new RealmList<UserMemoItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserMemoItem item = UserMemoItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$memoList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so a stream without galleryId is consumed to the end of
        // this object before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'galleryId'.");
        }
        return realm.R1(obj);
    }

    /**
     * Returns object unchanged when it is a non-frozen proxy whose realm has the same path as
     * realm. It throws first if that realm's b field differs from realm.b. Next it returns any
     * copy already cached for object. Otherwise, with update, a row found by galleryId is wrapped,
     * cached and overwritten through update. Without a match, it falls back to copy, which still
     * receives the original update flag for nested items.
     */
    public static UserMemo copyOrUpdate(Realm realm, UserMemoColumnInfo columnInfo,
            UserMemo object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.getProxyState().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.getProxyState().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cache is shared across one import, so an object met a second time returns the proxy
        // made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserMemo) cachedRealmObject;
        }

        UserMemo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(UserMemo.class);
            long pkColumnIndex = columnInfo.galleryIdIndex;
            String value = object.realmGet$galleryId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                // A null key searches for a null cell with table.u. A non-null key searches with
                // table.w. NO_MATCH turns this call into a plain copy.
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    realmContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new UserMemoRealmProxy();
                    // The proxy is cached under the source object before update runs, so a later
                    // lookup of the source inside that import finds this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static UserMemo copy(Realm realm, UserMemoColumnInfo columnInfo,
            UserMemo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A cache hit returns the earlier copy, so each source object yields one row per
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserMemo) cachedRealmObject;
        }

        Table table = realm.l4(UserMemo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only galleryId is given to the builder. memoList is filled below through the managed
        // list of the new row.
        builder.l4(columnInfo.galleryIdIndex, newObject.realmGet$galleryId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UserMemoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.t4());
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as the builder made it. Otherwise the
        // managed list is cleared, then filled in source order, with each item taken from the
        // cache or from UserMemoItemRealmProxy.copyOrUpdate.
        RealmList<UserMemoItem> memoListList = newObject.realmGet$memoList();
        if (memoListList != null) {
            RealmList<UserMemoItem> memoListRealmList = realmObjectCopy.realmGet$memoList();
            memoListRealmList.clear();
            for (int i = 0; i < memoListList.size(); i++) {
                UserMemoItem memoListItem = memoListList.get(i);
                UserMemoItem cachememoList = (UserMemoItem) cache.get(memoListItem);
                if (cachememoList != null) {
                    memoListRealmList.add(cachememoList);
                } else {
                    memoListRealmList.add(UserMemoItemRealmProxy.copyOrUpdate(realm, (UserMemoItemRealmProxy.UserMemoItemColumnInfo) realm.c0().j(UserMemoItem.class), memoListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes rows directly and returns the row index. A non-frozen proxy of a realm with the same
     * path returns its own row index and nothing is written. Otherwise the row is found by
     * galleryId and created with createRowWithPrimaryKey only when none matches. When a row
     * already holds the key, Table.B0 is called with it.
     */
    public static long insert(Realm realm, UserMemo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().f() != null && proxy.getProxyState().f().getPath().equals(realm.getPath())) {
                return proxy.getProxyState().g().A();
            }
        }
        Table table = realm.l4(UserMemo.class);
        long tableNativePtr = table.getNativePtr();
        UserMemoColumnInfo columnInfo = (UserMemoColumnInfo) realm.c0().j(UserMemo.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        String primaryKeyValue = object.realmGet$galleryId();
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
        // The object is cached before its items are handled, so a lookup of it in this cache
        // during the item inserts gets this row.
        cache.put(object, rowIndex);
        RealmList<UserMemoItem> memoListList = object.realmGet$memoList();
        if (memoListList != null) {
            // Each item's row index is passed to m in list order, and Q is never called here.
            // Items already in the cache are linked by their stored index instead of being
            // inserted again.
            OsList memoListOsList = new OsList(table.U(rowIndex), columnInfo.memoListIndex);
            for (UserMemoItem memoListItem : memoListList) {
                Long cacheItemIndexmemoList = cache.get(memoListItem);
                if (cacheItemIndexmemoList == null) {
                    cacheItemIndexmemoList = UserMemoItemRealmProxy.insert(realm, memoListItem, cache);
                }
                memoListOsList.m(cacheItemIndexmemoList);
            }
        }
        return rowIndex;
    }

    /**
     * Runs the steps of insert for each object from the iterator. The table, column info and key
     * index are resolved once for the whole batch. Objects already in the cache are skipped, so an
     * object repeated in the iterator is written once. A same-path proxy has its row index
     * recorded in the cache instead of being returned.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(UserMemo.class);
        long tableNativePtr = table.getNativePtr();
        UserMemoColumnInfo columnInfo = (UserMemoColumnInfo) realm.c0().j(UserMemo.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        UserMemo object = null;
        while (objects.hasNext()) {
            object = (UserMemo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.getProxyState().f() != null && proxy.getProxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object,proxy.getProxyState().g().A());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$galleryId();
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
                RealmList<UserMemoItem> memoListList = object.realmGet$memoList();
                if (memoListList != null) {
                    OsList memoListOsList = new OsList(table.U(rowIndex), columnInfo.memoListIndex);
                    for (UserMemoItem memoListItem : memoListList) {
                        Long cacheItemIndexmemoList = cache.get(memoListItem);
                        if (cacheItemIndexmemoList == null) {
                            cacheItemIndexmemoList = UserMemoItemRealmProxy.insert(realm, memoListItem, cache);
                        }
                        memoListOsList.m(cacheItemIndexmemoList);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the key is reused without a B0 call, and memoList is
     * rewritten rather than extended. Items go through UserMemoItemRealmProxy.insertOrUpdate.
     * Example: a stored list of 2 and a new list of 3 give Q, then three m calls. Two and two give
     * two e0 calls.
     */
    public static long insertOrUpdate(Realm realm, UserMemo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.getProxyState().f() != null && proxy.getProxyState().f().getPath().equals(realm.getPath())) {
                return proxy.getProxyState().g().A();
            }
        }
        Table table = realm.l4(UserMemo.class);
        long tableNativePtr = table.getNativePtr();
        UserMemoColumnInfo columnInfo = (UserMemoColumnInfo) realm.c0().j(UserMemo.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        String primaryKeyValue = object.realmGet$galleryId();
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
        // The OsList is opened whether or not the source list is null, because the else branch
        // calls Q on it even for a null list.
        OsList memoListOsList = new OsList(table.U(rowIndex), columnInfo.memoListIndex);
        RealmList<UserMemoItem> memoListList = object.realmGet$memoList();
        // A null source list fails the size test, so the stored list ends up after Q with no
        // entries.
        if (memoListList != null && memoListList.size() == memoListOsList.h0()) {
            // Same size: overwrite each entry in place.
            int objects = memoListList.size();
            for (int i = 0; i < objects; i++) {
                UserMemoItem memoListItem = memoListList.get(i);
                Long cacheItemIndexmemoList = cache.get(memoListItem);
                if (cacheItemIndexmemoList == null) {
                    cacheItemIndexmemoList = UserMemoItemRealmProxy.insertOrUpdate(realm, memoListItem, cache);
                }
                memoListOsList.e0(i, cacheItemIndexmemoList);
            }
        } else {
            memoListOsList.Q();
            if (memoListList != null) {
                for (UserMemoItem memoListItem : memoListList) {
                    Long cacheItemIndexmemoList = cache.get(memoListItem);
                    if (cacheItemIndexmemoList == null) {
                        cacheItemIndexmemoList = UserMemoItemRealmProxy.insertOrUpdate(realm, memoListItem, cache);
                    }
                    memoListOsList.m(cacheItemIndexmemoList);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table and key index are resolved once, objects already in
     * the cache are skipped, and same-path proxies only record their row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(UserMemo.class);
        long tableNativePtr = table.getNativePtr();
        UserMemoColumnInfo columnInfo = (UserMemoColumnInfo) realm.c0().j(UserMemo.class);
        long pkColumnIndex = columnInfo.galleryIdIndex;
        UserMemo object = null;
        while (objects.hasNext()) {
            object = (UserMemo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.getProxyState().f() != null && proxy.getProxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.getProxyState().g().A());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$galleryId();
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
                OsList memoListOsList = new OsList(table.U(rowIndex), columnInfo.memoListIndex);
                RealmList<UserMemoItem> memoListList = object.realmGet$memoList();
                // Equal sizes overwrite each position with e0. Any other size, or a null list,
                // takes the Q branch.
                if (memoListList != null && memoListList.size() == memoListOsList.h0()) {
                    int objectCount = memoListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        UserMemoItem memoListItem = memoListList.get(i);
                        Long cacheItemIndexmemoList = cache.get(memoListItem);
                        if (cacheItemIndexmemoList == null) {
                            cacheItemIndexmemoList = UserMemoItemRealmProxy.insertOrUpdate(realm, memoListItem, cache);
                        }
                        memoListOsList.e0(i, cacheItemIndexmemoList);
                    }
                } else {
                    memoListOsList.Q();
                    if (memoListList != null) {
                        for (UserMemoItem memoListItem : memoListList) {
                            Long cacheItemIndexmemoList = cache.get(memoListItem);
                            if (cacheItemIndexmemoList == null) {
                                cacheItemIndexmemoList = UserMemoItemRealmProxy.insertOrUpdate(realm, memoListItem, cache);
                            }
                            memoListOsList.m(cacheItemIndexmemoList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or when realmObject is null. The cache keeps
     * one unmanaged copy per managed object, together with the depth it was filled at.
     */
    public static UserMemo createDetachedCopy(UserMemo realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        UserMemo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserMemo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (UserMemo) cachedObject.b;
            } else {
                unmanagedObject = (UserMemo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // realmObject must be a RealmObjectProxy here, or this cast throws ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).getProxyState().f();
        unmanagedObject.realmSet$galleryId(realmObject.realmGet$galleryId());
        // Example: with maxDepth 0 only galleryId is copied and memoList is set to null. At lower
        // depths each item is copied at currentDepth + 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$memoList(null);
        } else {
            RealmList<UserMemoItem> managedmemoListList = realmObject.realmGet$memoList();
            RealmList<UserMemoItem> unmanagedmemoListList = new RealmList<UserMemoItem>();
            unmanagedObject.realmSet$memoList(unmanagedmemoListList);
            int nextDepth = currentDepth + 1;
            int size = managedmemoListList.size();
            for (int i = 0; i < size; i++) {
                UserMemoItem item = UserMemoItemRealmProxy.createDetachedCopy(managedmemoListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmemoListList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * g runs on the shared context with the row and the UserMemo column info of otherRealm. The
     * proxy is constructed between that call and a.
     */
    static UserMemoRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.g(otherRealm, row, otherRealm.c0().j(UserMemo.class), false, Collections.<String> emptyList());
        UserMemoRealmProxy obj = new UserMemoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the existing row with every field of newObject through one OsObjectBuilder.
     * memoList is rebuilt from cached items or from UserMemoItemRealmProxy.copyOrUpdate with
     * update true. A null source list gives b4 an empty RealmList. builder.v4() is called once
     * both columns have been given, and the proxy passed in is returned.
     */
    static UserMemo update(Realm realm, UserMemoColumnInfo columnInfo, UserMemo realmObject,
            UserMemo newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.l4(UserMemo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l4(columnInfo.galleryIdIndex, newObject.realmGet$galleryId());

        RealmList<UserMemoItem> memoListList = newObject.realmGet$memoList();
        if (memoListList != null) {
            RealmList<UserMemoItem> memoListManagedCopy = new RealmList<UserMemoItem>();
            for (int i = 0; i < memoListList.size(); i++) {
                UserMemoItem memoListItem = memoListList.get(i);
                UserMemoItem cachememoList = (UserMemoItem) cache.get(memoListItem);
                if (cachememoList != null) {
                    memoListManagedCopy.add(cachememoList);
                } else {
                    memoListManagedCopy.add(UserMemoItemRealmProxy.copyOrUpdate(realm, (UserMemoItemRealmProxy.UserMemoItemColumnInfo) realm.c0().j(UserMemoItem.class), memoListItem, true, cache, flags));
                }
            }
            builder.b4(columnInfo.memoListIndex, memoListManagedCopy);
        } else {
            builder.b4(columnInfo.memoListIndex, new RealmList<UserMemoItem>());
        }

        builder.v4();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserMemo = proxy[");
        stringBuilder.append("{galleryId:");
        stringBuilder.append(realmGet$galleryId() != null ? realmGet$galleryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memoList:");
        stringBuilder.append("RealmList<UserMemoItem>[").append(realmGet$memoList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserMemoRealmProxy aUserMemo = (UserMemoRealmProxy)o;

        BaseRealm otherRealm = aUserMemo.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // A null path equals only another null path. The same rule applies to the table names
        // below.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.m0() != otherRealm.m0()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.g().b().P();
        String otherTableName = aUserMemo.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().A() != aUserMemo.proxyState.g().A()) return false;

        return true;
    }
}
