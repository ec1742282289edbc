/*
 * Maps the PostTemp model onto a table whose rows are keyed by the long field time and also hold
 * subject, a list of PostWrite links named postData, and tempType. A proxy instance is bound to a
 * row by realm$injectObjectContext. Its getters and setters then read and write columns through
 * the indexes held in PostTempColumnInfo. Static helpers bring outside data in: JSON objects and
 * streams, copyOrUpdate with copy or update, and the insert and insertOrUpdate families that write
 * straight to the native table. createDetachedCopy goes the other way and builds plain PostTemp
 * objects down to a depth limit. Each nested PostWrite goes to the matching U2_2 helper along with
 * the same cache map, so objects already in that map are reused rather than processed again.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.PostTemp;
import com.zenderia.app.realm.PostWrite;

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

public class S2_2 extends PostTemp implements RealmObjectProxy, T2_2 {

    /**
     * Holds the column index of each of the four PostTemp fields, resolved by name against the
     * schema. Every accessor and static writer in this class addresses columns only through these
     * values.
     */
    static final class PostTempColumnInfo extends ColumnInfo {
        long timeIndex;
        long subjectIndex;
        long postDataIndex;
        long tempTypeIndex;

        PostTempColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 passed to super matches the four index fields below. Each b call resolves one
            // field name against the PostTemp object schema fetched just above.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostTemp");
            this.timeIndex = this.b("time", "time", objectSchemaInfo);
            this.subjectIndex = this.b("subject", "subject", objectSchemaInfo);
            this.postDataIndex = this.b("postData", "postData", objectSchemaInfo);
            this.tempTypeIndex = this.b("tempType", "tempType", objectSchemaInfo);
        }

        /**
         * Copy constructor: it passes the new instance to d, so a copy made through c starts with
         * the same four indexes as src.
         */
        PostTempColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new PostTempColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PostTempColumnInfo src = (PostTempColumnInfo) rawSrc;
            final PostTempColumnInfo dst = (PostTempColumnInfo) rawDst;
            dst.timeIndex = src.timeIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.postDataIndex = src.postDataIndex;
            dst.tempTypeIndex = src.tempTypeIndex;
        }
    }

    private static final String PACKAGE_NAME = "";
    /**
     * Built once when the class loads and handed out as the same instance by every
     * getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both columnInfo and proxyState stay null until realm$injectObjectContext runs. Every
     * accessor dereferences proxyState, so an accessor call before injection throws
     * NullPointerException.
     */
    private PostTempColumnInfo columnInfo;
    private ProxyState<PostTemp> proxyState;
    /**
     * Filled by the first realmGet$postData call and returned by every later call, so callers
     * share one RealmList wrapper for this row's link list.
     */
    private RealmList<PostWrite> postDataList;

    S2_2() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard makes injection idempotent: once a proxyState exists, a second call leaves
        // columnInfo and the proxy state untouched.
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill this context with
        // objectContext.g(...) before new S2_2() and call a() after it. The column info and four
        // values read here come from whatever the context holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (PostTempColumnInfo) context.c();
        this.proxyState = new ProxyState<PostTemp>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public long realmGet$time() {
        // Each read in this class first makes the call on the BaseRealm from proxyState.f(). The
        // value then comes from the current row at timeIndex.
        this.proxyState.f().m();
        return this.proxyState.g().r(this.columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        // time is the key column. While proxyState.i() is true, the value is dropped without
        // effect. At any other time the setter throws RealmException after the f().m() call, so
        // the time of a managed row can never be changed through this proxy.
        if (this.proxyState.i()) {
            // Primary key is ignored while the object is under construction
        } else {
            this.proxyState.f().m();
            throw new RealmException("Primary key field 'time' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$subject() {
        this.proxyState.f().m();
        return this.proxyState.g().S(this.columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$subject(String value) {
        // The setter has two paths. While proxyState.i() is true, it does nothing if
        // proxyState.d() is false; otherwise it writes through the row's table with a trailing
        // true argument. The regular path below writes to the row itself.
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            // On both paths, null goes to a separate call, so a null string never reaches the
            // string write. subject is the only column here that accepts null.
            if (value == null) {
                row.b().v0(this.columnInfo.subjectIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.subjectIndex, row.A(), value, true);
            }
            return;
        }
        this.proxyState.f().m();
        if (value == null) {
            this.proxyState.g().H(this.columnInfo.subjectIndex);
        } else {
            this.proxyState.g().a(this.columnInfo.subjectIndex, value);
        }
    }

    @Override
    public RealmList<PostWrite> realmGet$postData() {
        this.proxyState.f().m();
        // use the cached value if available
        if (this.postDataList != null) {
            return this.postDataList;
        }
        // The wrapper is built over the row's OsList at postDataIndex, together with the BaseRealm
        // from proxyState.f(), and is then cached in postDataList.
        OsList osList = this.proxyState.g().s(this.columnInfo.postDataIndex);
        this.postDataList = new RealmList<PostWrite>(PostWrite.class, osList, this.proxyState.f());
        return this.postDataList;
    }

    @Override
    public void realmSet$postData(RealmList<PostWrite> value) {
        // Makes the row's postData links follow the elements of value, in order. A null value ends
        // after links.Q() with no links added.
        int i;
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            // While proxyState.i() is true, the setter returns early if proxyState.d() is false or
            // if the name collection from proxyState.e() contains "postData".
            if (this.proxyState.e().contains("postData")) {
                return;
            }
            // When value.N() is false, a new list is built before linking. Null items, and items
            // for which RealmObject.U5 is true, are kept as they are; every other item is replaced
            // by realm.G1(item). The caller's list is only iterated, since value is reassigned to
            // the new RealmList.
            if ((value != null) && !value.N()) {
                Realm realm = (Realm) this.proxyState.f();
                RealmList<PostWrite> oldList = value;
                value = new RealmList<PostWrite>();
                for (PostWrite postData : oldList) {
                    if ((postData == null) || RealmObject.U5(postData)) {
                        value.add(postData);
                    } else {
                        value.add(realm.G1(postData));
                    }
                }
            }
        }
        // Both paths share the code from here. Every element must be a RealmObjectProxy, because
        // its row index is read through realmGet$proxyState; any other type fails the cast.
        // proxyState.c(linkedObject) is called for each element before its index is used.
        this.proxyState.f().m();
        OsList links = this.proxyState.g().s(this.columnInfo.postDataIndex);
        // For lists of equal lengths, set each element in place.
        if ((value != null) && (((long) value.size()) == links.h0())) {
            // Update existing field
            int objects = value.size();
            // Example: with three stored links and a three-element value, positions 0, 1 and 2
            // each go to links.e0 with the new element's row index, and links.Q() is never called.
            i = 0;
            while (i < objects) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.c(linkedObject);
                links.e0((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().g().A());
                i++;
            }
            return;
        }
        // Delete all links and add the new ones.
        links.Q();
        // Reached when value is null or its size differs from links.h0(). For example, five stored
        // links and a two-element value lead to links.Q() and then two links.m calls, in list
        // order.
        if (value == null) {
            return;
        }
        // Add all links
        i = 0;
        int objects = value.size();
        while (i < objects) {
            RealmModel linkedObject = (RealmModel) value.get(i);
            this.proxyState.c(linkedObject);
            links.m(((RealmObjectProxy) linkedObject).realmGet$proxyState().g().A());
            i++;
        }
    }

    @Override
    public long realmGet$tempType() {
        this.proxyState.f().m();
        return this.proxyState.g().r(this.columnInfo.tempTypeIndex);
    }

    @Override
    public void realmSet$tempType(long value) {
        // Same two-path shape as realmSet$subject, with no null case because tempType is a
        // primitive long.
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.tempTypeIndex, row.A(), value, true);
            return;
        }
        this.proxyState.f().m();
        this.proxyState.g().e(this.columnInfo.tempTypeIndex, value);
    }

    /**
     * Declares the four expected properties in the order time, subject, postData, tempType. The
     * first boolean is true only for time, which the rest of this class treats as the key. The
     * last boolean is true for time and tempType, the two fields whose JSON null is rejected, and
     * false for subject, which accepts null. postData is a LIST linking to PostWrite.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b(PACKAGE_NAME, "PostTemp", false, 4, 0);
        builder.d("", "time", RealmFieldType.INTEGER, true, false, true);
        builder.d("", "subject", RealmFieldType.STRING, false, false, false);
        builder.b("", "postData", RealmFieldType.LIST, "PostWrite");
        builder.d("", "tempType", RealmFieldType.INTEGER, false, false, true);
        return builder.g();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh PostTempColumnInfo whose four indexes are resolved against schemaInfo.
     */
    public static PostTempColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PostTempColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PostTemp";
    }

    public static final class ClassName {
        public static final String CLASS_NAME = "PostTemp";
    }

    /**
     * Returns a managed PostTemp built from json. With update true and a non-null time that
     * matches a row, that row is wrapped in a new proxy and overwritten. Otherwise a new object is
     * created through realm.G2, keyed by time. Keys absent from json leave their fields alone. A
     * present null clears subject or postData and throws for tempType.
     */
    public static PostTemp createOrUpdateUsingJsonObject(Realm realm,
                                                                                                  JSONObject json,
                                                                                                  boolean update)
        throws JSONException {

        // Receives "postData" only when json has that key, and is passed to realm.G2 only when a
        // new object is created.
        final List<String> excludeFields = new ArrayList<>(1);
        S2_2 obj = null;

        if (update) {
            Table table = realm.l4(PostTemp.class);
            // The key column index comes from the realm's own column info for PostTemp, not from a
            // parameter as in copyOrUpdate.
            long pkColumnIndex = ((PostTempColumnInfo) realm.c0().j(PostTemp.class)).timeIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. So with update true and json
            // {"subject":"a"}, no lookup runs, rowIndex stays NO_MATCH, and creation below throws
            // because time is absent.
            if (!json.isNull("time")) {
                rowIndex = table.t(pkColumnIndex, json.getLong("time"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                // The g call and the construction sit inside try, so objectContext.a() runs even
                // if the constructor throws.
                try {
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(PostTemp.class), false, Collections.<String> emptyList());
                    obj = new S2_2();
                } finally {
                    objectContext.a();
                }
            }
        }

        if (obj == null) {
            if (json.has("postData")) {
                excludeFields.add("postData");
            }
            if (!json.has("time")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'time'.");
            }
            // time reaches the object only as the key argument of realm.G2. It is never set
            // through realmSet$time, whose managed path throws.
            if (json.isNull("time")) {
                obj = (S2_2) realm.G2(PostTemp.class, null, true, excludeFields);
            } else {
                obj = (S2_2) realm.G2(PostTemp.class, json.getLong("time"), true, excludeFields);
            }
        }

        if (json.has("subject")) {
            if (json.isNull("subject")) {
                ((T2_2) obj).realmSet$subject(null);
            } else {
                ((T2_2) obj).realmSet$subject((String) json.getString("subject"));
            }
        }
        // A non-null array first clears the current links. It then adds one PostWrite per element
        // in array order, each built by U2_2 with the same update flag passed on.
        if (json.has("postData")) {
            if (json.isNull("postData")) {
                ((T2_2) obj).realmSet$postData(null);
            } else {
                ((T2_2) obj).realmGet$postData().clear();
                JSONArray array = json.getJSONArray("postData");
                for (int i = 0; i < array.length(); i++) {
                    PostWrite item = U2_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((T2_2) obj).realmGet$postData().add(item);
                }
            }
        }
        if (json.has("tempType")) {
            // tempType is a primitive long, so a JSON null is rejected rather than skipped. A
            // missing key leaves the stored value as it is.
            if (json.isNull("tempType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tempType' to null.");
            } else {
                ((T2_2) obj).realmSet$tempType((long) json.getLong("tempType"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PostTemp, hands it to realm.R1 and
     * returns what that returns. Unknown names are skipped, so extra keys are tolerated, but time
     * must appear with a non-null number.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PostTemp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final PostTemp obj = new PostTemp();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("time")) {
                // skipValue consumes the null token before the throw, leaving the reader past that
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    ((T2_2) obj).realmSet$time((long) reader.nextLong());
                }
                // Set only after a non-null time was read, since the null case has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("subject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((T2_2) obj).realmSet$subject(null);
                } else {
                    ((T2_2) obj).realmSet$subject((String) reader.nextString());
                }
            } else if (name.equals("postData")) {
                // Unlike the JSON object path, the list is replaced by a new empty RealmList
                // instead of cleared, then filled in array order. Each element is read by
                // U2_2.createUsingJsonStream from the same reader, so that call consumes one
                // nested object per pass.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((T2_2) obj).realmSet$postData(null);
                } else {
                    ((T2_2) obj).realmSet$postData(new RealmList<PostWrite>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostWrite item = U2_2.createUsingJsonStream(realm, reader);
                        ((T2_2) obj).realmGet$postData().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tempType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tempType' to null.");
                } else {
                    ((T2_2) obj).realmSet$tempType((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream without time is fully consumed before the
        // exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'time'.");
        }
        return realm.R1(obj);
    }

    /**
     * Returns a PostTemp managed by realm for object, with four outcomes. It returns object itself
     * when object is a proxy from a realm at the same path, or an earlier result found in cache.
     * When update is true and a row with the same time exists, that row is updated from object;
     * otherwise object is copied into a new row.
     */
    public static PostTemp copyOrUpdate(Realm realm, PostTempColumnInfo columnInfo, PostTemp object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // The managed-object checks run only when RealmObject.S5(object) is false. A proxy
            // whose state has no realm falls through to the cache lookup and copying.
            if (!RealmObject.S5(object)) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                if (otherRealm != null) {
                    // Comparing the b fields of the two realms is the thread check. A mismatch
                    // throws before any path comparison.
                    if (otherRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.q.get();
        // The cache is consulted only after the same-realm check, so a proxy already in realm is
        // returned even if it is not in the cache.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PostTemp) cachedRealmObject;
        }

        PostTemp realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(PostTemp.class);
            long pkColumnIndex = columnInfo.timeIndex;
            // The lookup uses object's time. When no row matches, canUpdate drops to false and the
            // call becomes a plain copy even though update was true.
            long rowIndex = table.t(pkColumnIndex, object.realmGet$time());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new S2_2();
                    // The proxy is cached under object before update runs. Nested calls that share
                    // this cache and look up object therefore get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. time, subject and tempType are staged in an
     * OsObjectBuilder, and builder.t4() yields the Row that a new proxy is bound to. The postData
     * links are then added through that proxy's list, using cached PostWrite results or
     * U2_2.copyOrUpdate for each item.
     */
    public static PostTemp copy(Realm realm, PostTempColumnInfo columnInfo, PostTemp newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostTemp) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.l4(PostTemp.class), flags);
        builder.x2(((PostTempColumnInfo) columnInfo).timeIndex, ((T2_2) newObject).realmGet$time());
        builder.l4(((PostTempColumnInfo) columnInfo).subjectIndex, ((T2_2) newObject).realmGet$subject());
        builder.x2(((PostTempColumnInfo) columnInfo).tempTypeIndex, ((T2_2) newObject).realmGet$tempType());

        // Create the underlying object and cache it before setting the list references.
        Row row = builder.t4();
        S2_2 realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before the list loop, means a nested call that gets the same cache and
        // meets newObject again receives realmObjectCopy instead of starting a second copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add the list that references other Realm Objects
        RealmList<PostWrite> postDataList = newObject.realmGet$postData();
        // A null source list leaves the new row's list untouched. A non-null one is cleared
        // through the proxy and refilled in source order, so an empty source list also ends empty.
        if (postDataList != null) {
            RealmList<PostWrite> postDataRealmList = realmObjectCopy.realmGet$postData();
            postDataRealmList.clear();
            for (int i = 0; i < postDataList.size(); i++) {
                PostWrite postDataItem = postDataList.get(i);
                PostWrite cachePostData = (PostWrite) cache.get(postDataItem);
                if (cachePostData != null) {
                    postDataRealmList.add(cachePostData);
                } else {
                    // Items missing from cache are converted with the caller's update flag, not
                    // forced to true as in update.
                    postDataRealmList.add(U2_2.copyOrUpdate(realm, (U2_2.PostWriteColumnInfo) realm.c0().j(PostWrite.class), postDataItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a row without creating proxies and returns the row index. A proxy already
     * managed by a realm at the same path is not written; its current row index is returned.
     * Otherwise the row is looked up by time, or created with that key, and its index is cached
     * under object before the other fields are written.
     */
    public static long insert(Realm realm, PostTemp object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().A();
            }
        }
        Table table = realm.l4(PostTemp.class);
        long tableNativePtr = table.getNativePtr();
        PostTempColumnInfo columnInfo = (PostTempColumnInfo) realm.c0().j(PostTemp.class);
        long pkColumnIndex = columnInfo.timeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$time();
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$time());
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$time());
        } else {
            // Unlike insertOrUpdate, finding a row with the same time passes the boxed key to
            // Table.B0 before the code continues. primaryKeyValue is used only for this call.
            Table.B0(primaryKeyValue);
        }
        // The index goes into cache before the list is written, so later lookups in the same
        // cache, including those by the nested U2_2.insert calls that receive it, find this row.
        cache.put(object, Long.valueOf(rowIndex));

        String realmGet$subject = ((T2_2) object).realmGet$subject();
        // A null subject is not written at all, so the column keeps what the row held.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        }

        RealmList<PostWrite> postDataList = ((T2_2) object).realmGet$postData();
        // Each PostWrite's row index comes from cache when present, or else from U2_2.insert. It
        // is passed to postDataOsList.m in list order, and Q() is not called first.
        if (postDataList != null) {
            OsList postDataOsList = new OsList(table.U(rowIndex), columnInfo.postDataIndex);
            for (PostWrite postDataItem : postDataList) {
                Long cacheItemIndexpostData = cache.get(postDataItem);
                if (cacheItemIndexpostData == null) {
                    cacheItemIndexpostData = U2_2.insert(realm, postDataItem, cache);
                }
                postDataOsList.m(cacheItemIndexpostData);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.tempTypeIndex, rowIndex, ((T2_2) object).realmGet$tempType(), false);
        return rowIndex;
    }

    /**
     * Applies the insert steps to each object from the iterator, with one table, one column info
     * and one cache shared by all of them. Objects already keyed in cache are skipped, so an
     * object repeated in the iterator is written once. A managed proxy from a realm at the same
     * path only has its current row index recorded.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(PostTemp.class);
        long tableNativePtr = table.getNativePtr();
        PostTempColumnInfo columnInfo = (PostTempColumnInfo) realm.c0().j(PostTemp.class);
        long pkColumnIndex = columnInfo.timeIndex;
        PostTemp object = null;
        while (objects.hasNext()) {
            object = (PostTemp) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().A());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$time();
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$time());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$time());
                } else {
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$subject = ((T2_2) object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                }

                RealmList<PostWrite> postDataList = ((T2_2) object).realmGet$postData();
                if (postDataList != null) {
                    OsList postDataOsList = new OsList(table.U(rowIndex), columnInfo.postDataIndex);
                    for (PostWrite postDataItem : postDataList) {
                        Long cacheItemIndexpostData = cache.get(postDataItem);
                        if (cacheItemIndexpostData == null) {
                            cacheItemIndexpostData = U2_2.insert(realm, postDataItem, cache);
                        }
                        postDataOsList.m(cacheItemIndexpostData);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.tempTypeIndex, rowIndex, ((T2_2)object).realmGet$tempType(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same time is reused and overwritten. subject is written even
     * when null, and the postData links are rewritten to follow object's list. Nested PostWrite
     * items go through U2_2.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, PostTemp object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().A();
            }
        }
        Table table = realm.l4(PostTemp.class);
        long tableNativePtr = table.getNativePtr();
        PostTempColumnInfo columnInfo = (PostTempColumnInfo) realm.c0().j(PostTemp.class);
        long pkColumnIndex = columnInfo.timeIndex;
        Object primaryKeyValue = object.realmGet$time();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$time());
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this time. Otherwise the found row is
            // overwritten in place, with no Table.B0 call.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$time());
        }
        cache.put(object, rowIndex);

        String realmGet$subject = ((T2_2) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            // Writing null explicitly clears any subject the existing row had.
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }

        OsList postDataOsList = new OsList(table.U(rowIndex), columnInfo.postDataIndex);
        RealmList<PostWrite> postDataList = ((T2_2) object).realmGet$postData();
        // Lists of the same length are rewritten slot by slot with e0. Otherwise Q() runs and each
        // item goes to m in order. Example: a stored list of 2 and a new list of 2 take the first
        // branch, while a null new list takes the second and adds nothing.
        if (postDataList != null && ((long) postDataList.size()) == postDataOsList.h0()) {
            int objectCount = postDataList.size();
            for (int i = 0; i < objectCount; i++) {
                PostWrite postDataItem = postDataList.get(i);
                Long cacheItemIndexpostData = cache.get(postDataItem);
                if (cacheItemIndexpostData == null) {
                    cacheItemIndexpostData = U2_2.insertOrUpdate(realm, postDataItem, cache);
                }
                postDataOsList.e0((long) i, cacheItemIndexpostData);
            }
        } else {
            postDataOsList.Q();
            if (postDataList != null) {
                for (PostWrite postDataItem : postDataList) {
                    Long cacheItemIndexpostData = cache.get(postDataItem);
                    if (cacheItemIndexpostData == null) {
                        cacheItemIndexpostData = U2_2.insertOrUpdate(realm, postDataItem, cache);
                    }
                    postDataOsList.m(cacheItemIndexpostData);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.tempTypeIndex, rowIndex, ((T2_2) object).realmGet$tempType(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate over an iterator, with one shared cache. Objects already
     * present in cache are skipped, and a managed proxy from a realm at the same path only records
     * its row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.l4(PostTemp.class);
        long tableNativePtr = table.getNativePtr();
        PostTempColumnInfo columnInfo = (PostTempColumnInfo) realm.c0().j(PostTemp.class);
        long pkColumnIndex = columnInfo.timeIndex;
        PostTemp object = null;
        while (objects.hasNext()) {
            object = (PostTemp) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().g().A());
                        continue;
                    }
                }
                Object primaryKeyValue = object.realmGet$time();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$time());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$time());
                }
                cache.put(object, rowIndex);
                String realmGet$subject = ((T2_2) object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
                }

                OsList postDataOsList = new OsList(table.U(rowIndex), columnInfo.postDataIndex);
                RealmList<PostWrite> postDataList = ((T2_2) object).realmGet$postData();
                if (postDataList != null && ((long) postDataList.size()) == postDataOsList.h0()) {
                    int objectCount = postDataList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PostWrite postDataItem = postDataList.get(i);
                        Long cacheItemIndexpostData = cache.get(postDataItem);
                        if (cacheItemIndexpostData == null) {
                            cacheItemIndexpostData = U2_2.insertOrUpdate(realm, postDataItem, cache);
                        }
                        postDataOsList.e0((long) i, cacheItemIndexpostData);
                    }
                } else {
                    postDataOsList.Q();
                    if (postDataList != null) {
                        for (PostWrite postDataItem : postDataList) {
                            Long cacheItemIndexpostData = cache.get(postDataItem);
                            if (cacheItemIndexpostData == null) {
                                cacheItemIndexpostData = U2_2.insertOrUpdate(realm, postDataItem, cache);
                            }
                            postDataOsList.m(cacheItemIndexpostData);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.tempTypeIndex, rowIndex, ((T2_2) object).realmGet$tempType(), false);
            }
        }
    }

    /**
     * Builds an unmanaged PostTemp holding realmObject's values and follows postData links until
     * maxDepth. Returns null when realmObject is null or currentDepth exceeds maxDepth. cache
     * pairs each source with its copy and a depth, so a source reached several times yields one
     * copy.
     */
    public static PostTemp createDetachedCopy(PostTemp realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PostTemp unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostTemp();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy whose stored depth a is at most currentDepth is returned as it is. On
            // a shallower visit the same copy is refilled and a is lowered, so deeper links can
            // now be included. Example: with maxDepth 2, a copy made at depth 2 has a null
            // postData; reached again at depth 1, its list is filled.
            if (currentDepth >= cachedObject.a) {
                return (PostTemp) cachedObject.b;
            } else {
                unmanagedObject = (PostTemp) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        T2_2 unmanagedCopy = (T2_2) unmanagedObject;
        T2_2 realmSource = (T2_2) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().f();
        unmanagedCopy.realmSet$time((long) realmSource.realmGet$time());
        unmanagedCopy.realmSet$subject((String) realmSource.realmGet$subject());
        // At currentDepth == maxDepth, postData becomes null rather than an empty list, and no
        // PostWrite is copied. With maxDepth 0, the top object itself gets a null postData.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$postData(null);
        } else {
            RealmList<PostWrite> managedpostDataList = realmSource.realmGet$postData();
            RealmList<PostWrite> unmanagedpostDataList = new RealmList<PostWrite>();
            unmanagedCopy.realmSet$postData(unmanagedpostDataList);
            // Children are copied at currentDepth + 1 with the same cache, so shared PostWrite
            // sources also yield one copy each.
            int nextDepth = currentDepth + 1;
            int size = managedpostDataList.size();
            for (int i = 0; i < size; i++) {
                PostWrite item = U2_2.createDetachedCopy(managedpostDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedpostDataList.add(item);
            }
        }

        unmanagedCopy.realmSet$tempType((long) realmSource.realmGet$tempType());
        return unmanagedObject;
    }

    /**
     * Binds a new proxy to row. The context is filled by objectContext.g with the realm's PostTemp
     * column info before construction, and a() is called right after.
     */
    static S2_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        objectContext.g(realm, row, realm.c0().j(PostTemp.class), false, Collections.<String> emptyList());
        S2_2 obj = new S2_2();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject. All four columns are
     * staged in one OsObjectBuilder, and builder.v4() is called at the end. The postData list is
     * rebuilt from cached results or from U2_2.copyOrUpdate with update forced to true. A null
     * list is staged as an empty RealmList rather than left out.
     */
    static PostTemp update(Realm realm, PostTempColumnInfo columnInfo, PostTemp realmObject, PostTemp newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.l4(PostTemp.class), flags);
        builder.x2(((PostTempColumnInfo) columnInfo).timeIndex, ((T2_2) newObject).realmGet$time());
        builder.l4(((PostTempColumnInfo) columnInfo).subjectIndex, ((T2_2) newObject).realmGet$subject());

        RealmList<PostWrite> postDataList = ((T2_2) newObject).realmGet$postData();
        if (postDataList != null) {
            RealmList<PostWrite> postDataManagedCopy = new RealmList<PostWrite>();
            for (int i = 0; i < postDataList.size(); i++) {
                PostWrite postDataItem = postDataList.get(i);
                PostWrite cachepostData = (PostWrite) cache.get(postDataItem);
                if (cachepostData != null) {
                    postDataManagedCopy.add(cachepostData);
                } else {
                    postDataManagedCopy.add(U2_2.copyOrUpdate(realm, (U2_2.PostWriteColumnInfo) realm.c0().j(PostWrite.class), postDataItem, true, cache, flags));
                }
            }
            builder.b4(((PostTempColumnInfo)columnInfo).postDataIndex, postDataManagedCopy);
        } else {
            builder.b4(((PostTempColumnInfo)columnInfo).postDataIndex, new RealmList<PostWrite>());
        }

        builder.x2(((PostTempColumnInfo) columnInfo).tempTypeIndex, ((T2_2) newObject).realmGet$tempType());

        builder.v4();
        // realmObject is returned as passed; it is the proxy copyOrUpdate bound to the found row.
        return realmObject;
    }

    @Override
    public String toString() {
        // Example output for time 5, a null subject, two links and tempType 1: PostTemp =
        // proxy[{time:5},{subject:null},{postData:RealmList<PostWrite>[2]},{tempType:1}]. When
        // RealmObject.V5(this) is false, only "Invalid object" is returned and no column is read.
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostTemp = proxy[");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postData:");
        stringBuilder.append("RealmList<PostWrite>[").append(realmGet$postData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tempType:");
        stringBuilder.append(realmGet$tempType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme. The version that equals
     * checks is left out, so equal proxies still hash alike. The long index is folded into an int
     * by xor with its upper half: 5 gives 5, while 4294967297 gives 4294967297 ^ 1 = 4294967296,
     * whose low 32 bits are 0.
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
     * Two proxies are equal only when both are S2_2 and they share realm path, the result of m0(),
     * the version ID from the realm's e field, table name and row index. Field values are never
     * compared, so two rows holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a plain PostTemp is never equal to
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        S2_2 aPostTemp = (S2_2) o;

        String path = this.proxyState.f().getPath();
        String otherPath = aPostTemp.proxyState.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (this.proxyState.f().m0() != aPostTemp.proxyState.f().m0()) return false;
        if (!this.proxyState.f().e.getVersionID().equals(aPostTemp.proxyState.f().e.getVersionID())) return false;

        String tableName = this.proxyState.g().b().P();
        String otherTableName = aPostTemp.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.g().A() != aPostTemp.proxyState.g().A()) return false;

        return true;
    }
}
