/*
 * Binds a PostSeries model to a database row, exposing subject, seriesPostList and saveDate as
 * getters and setters that read and write columns whose indices are held in b. Each proxy gets its
 * realm, row and column info through a shared thread-local context that newProxyInstance fills
 * before building the proxy and p2 reads afterwards. Static methods cover the rest of the model's
 * life: schema description, JSON import, deep copy into a realm, bulk insert or upsert by row
 * index, and detached copies bounded by depth. Equality and hashing go by realm path, table name
 * and row index rather than by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.ArchiveItem;
import com.zenderia.app.realm.PostSeries;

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

public class Q2_2 extends PostSeries
  implements RealmObjectProxy, R2_2 {

  private static final String EMPTY = "";
  /**
   * Built once when the class loads, so every caller of getExpectedObjectSchemaInfo shares the
   * same instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for this table; set in p2 and used by every accessor, so accessors need p2 to
   * have run first.
   */
  private b columnInfo;
  private ProxyState<PostSeries> proxyState;
  /**
   * Holds the wrapper from the first getSeriesPostList call so later calls return that same
   * RealmList instead of wrapping the column again.
   */
  private RealmList<ArchiveItem> seriesPostListCache;

  Q2_2() {
    proxyState.p();
  }

  /**
   * Runs once: if proxyState is already set it returns at once, so later calls cannot replace the
   * realm, row or column info. It reads the context that newProxyInstance filled with realm, row
   * and PostSeries column info, and copies its parts into a new ProxyState.
   */
  @Override
  public void p2() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
    columnInfo = ((b) context.c());
    proxyState = new ProxyState<PostSeries>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public String getSubject() {
    proxyState.f().m();
    return proxyState.g().S(columnInfo.subjectIndex);
  }

  /**
   * Has two write paths. When proxyState.i() holds, nothing is written unless proxyState.d() also
   * holds; the write then goes through the row's table, keyed by column and row index, with a
   * separate call for null. Otherwise null clears the column on the row itself and any other
   * string is stored there.
   */
  @Override
  public void setSubject(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.b().v0(columnInfo.subjectIndex, row.A(), true);
        return;
      }
      row.b().y0(columnInfo.subjectIndex, row.A(), value, true);
      return;
    }
    proxyState.f().m();
    if (value == null) {
      proxyState.g().H(columnInfo.subjectIndex);
      return;
    }
    proxyState.g().a(columnInfo.subjectIndex, value);
  }

  @Override
  public RealmList<ArchiveItem> getSeriesPostList() {
    proxyState.f().m();
    // use the cached value if available
    if (seriesPostListCache != null) {
      return seriesPostListCache;
    } else {
      OsList osList = proxyState.g().s(columnInfo.seriesPostListIndex);
      seriesPostListCache = new RealmList<ArchiveItem>(ArchiveItem.class, osList, proxyState.f());
      return seriesPostListCache;
    }
  }

  /**
   * Replaces the list's contents with the given elements, written as the row index of each
   * element's own row, so every element must be a RealmObjectProxy or the cast below throws
   * ClassCastException.
   */
  @Override
  public void setSeriesPostList(RealmList<ArchiveItem> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // When proxyState.e() names this field, the call is skipped entirely.
      if (proxyState.e().contains("seriesPostList")) {
        return;
      }
      // Elements not accepted by U5 are passed through realm.G1 and the result is stored; null and
      // accepted elements go into the new list unchanged, so order and length are kept.
      if (value != null && !value.N()) {
        final Realm realm = (Realm) proxyState.f();
        final RealmList<ArchiveItem> original = value;
        value = new RealmList<ArchiveItem>();
        for (ArchiveItem item : original) {
          if (item == null || RealmObject.U5(item)) {
            value.add(item);
          } else {
            value.add(realm.G1(item));
          }
        }
      }
    }

    proxyState.f().m();
    OsList modelList = proxyState.g().s(columnInfo.seriesPostListIndex);
    // Lists of equal length are updated element by element
    if (value != null && value.size() == modelList.h0()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        ArchiveItem linkedObject = value.get(i);
        proxyState.c(linkedObject);
        modelList.e0(i, ((RealmObjectProxy) linkedObject).Y3().g().A());
      }
    } else {
      modelList.Q();
      // A null value leaves the stored list cleared and empty, not null.
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        ArchiveItem linkedObject = value.get(i);
        proxyState.c(linkedObject);
        modelList.m(((RealmObjectProxy) linkedObject).Y3().g().A());
      }
    }
  }

  @Override
  public long getSaveDate() {
    proxyState.f().m();
    return proxyState.g().r(columnInfo.saveDateIndex);
  }

  /**
   * Same two write paths as setSubject, with no null case since the value is a primitive long.
   */
  @Override
  public void setSaveDate(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.b().u0(columnInfo.saveDateIndex, row.A(), value, true);
      return;
    }
    proxyState.f().m();
    proxyState.g().e(columnInfo.saveDateIndex, value);
  }

  /**
   * Describes the table PostSeries with three columns: subject as a string, seriesPostList as a
   * list linking to PostSeriesItem, and saveDate as an integer.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PostSeries", false, 3, 0);
    builder.d("", "subject", RealmFieldType.STRING, false, false, false);
    builder.b("", "seriesPostList", RealmFieldType.LIST, "PostSeriesItem");
    builder.d("", "saveDate", RealmFieldType.INTEGER, false, false, true);
    return builder.g();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static b createColumnInfo(OsSchemaInfo schemaInfo) {
    return new b(schemaInfo);
  }

  public static String getTableName() {
    return "PostSeries";
  }

  /**
   * Fields missing from the JSON keep whatever the new object already holds; present keys are
   * applied one by one. The update flag is only forwarded to the element calls for the list.
   */
  public static PostSeries createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // seriesPostList is put in this list only when the JSON carries that key, and the list is
    // passed to realm.I2.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("seriesPostList")) {
      excludeFields.add("seriesPostList");
    }
    PostSeries obj = realm.I2(PostSeries.class, true, excludeFields);

    if (json.has("subject")) {
      if (json.isNull("subject")) {
        obj.setSubject(null);
      } else {
        obj.setSubject(json.getString("subject"));
      }
    }
    if (json.has("seriesPostList")) {
      if (json.isNull("seriesPostList")) {
        obj.setSeriesPostList(null);
      } else {
        // The list is emptied before refilling, so JSON elements replace the old ones rather than
        // adding to them; each element is built by O2_2 with the same update flag.
        obj.getSeriesPostList().clear();
        JSONArray array = json.getJSONArray("seriesPostList");
        for (int i = 0; i < array.length(); i++) {
          ArchiveItem item = O2_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.getSeriesPostList().add(item);
        }
      }
    }
    if (json.has("saveDate")) {
      if (json.isNull("saveDate")) {
        // A JSON null for saveDate is rejected with IllegalArgumentException rather than stored as
        // zero.
        throw new IllegalArgumentException("Trying to set non-nullable field 'saveDate' to null.");
      } else {
        obj.setSaveDate(json.getLong("saveDate"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the reader's current position into an unmanaged PostSeries,
   * skipping unknown keys, and only at the end hands the filled object to realm.G1, whose result
   * is returned.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static PostSeries createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    PostSeries obj = new PostSeries();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("subject")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setSubject(null);
        } else {
          obj.setSubject(reader.nextString());
        }
      } else if (name.equals("seriesPostList")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.setSeriesPostList(null);
        } else {
          // A fresh unmanaged list is set first so the loop below can append elements read one at
          // a time by O2_2 until the array closes.
          obj.setSeriesPostList(new RealmList<ArchiveItem>());
          reader.beginArray();
          while (reader.hasNext()) {
            ArchiveItem item = O2_2.createUsingJsonStream(realm, reader);
            obj.getSeriesPostList().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("saveDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null token is consumed before the throw, but the exception still ends the read.
          throw new IllegalArgumentException("Trying to set non-nullable field 'saveDate' to null.");
        } else {
          obj.setSaveDate(reader.nextLong());
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    return realm.G1(obj);
  }

  /**
   * Returns the input unchanged when it is a proxy whose realm has the same path as the target. It
   * throws when its realm's b field differs from the target's, and otherwise reuses a copy already
   * in the cache or makes a new one with copy.
   */
  public static PostSeries copyOrUpdate(Realm realm, b columnInfo,
      PostSeries object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.Y3().f() != null) {
        BaseRealm otherRealm = objProxy.Y3().f();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext threadLocalContext = BaseRealm.q.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PostSeries) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Scalars go into the new row first; the proxy for that row is put in the cache before the list
   * is filled, so an element graph that leads back to this object finds the copy instead of
   * copying it again.
   */
  public static PostSeries copy(Realm realm, b columnInfo, PostSeries object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PostSeries) cachedRealmObject;
    }

    Table table = realm.l4(PostSeries.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.l4(columnInfo.subjectIndex, object.getSubject());
    builder.x2(columnInfo.saveDateIndex, object.getSaveDate());

    // Create the underlying object and cache it before setting list references
    Row row = builder.t4();
    Q2_2 realmObjectCopy = newProxyInstance(realm, row);
    cache.put(object, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<ArchiveItem> seriesPostListList = object.getSeriesPostList();
    if (seriesPostListList != null) {
      RealmList<ArchiveItem> seriesPostListRealmList = realmObjectCopy.getSeriesPostList();
      // The new row's list is cleared, then each source element is added as its cached copy when
      // one exists, else as the result of O2_2.copyOrUpdate with the ArchiveItem column info.
      seriesPostListRealmList.clear();
      for (int i = 0; i < seriesPostListList.size(); i++) {
        ArchiveItem seriesPostListItem = seriesPostListList.get(i);
        ArchiveItem cacheseriesPostList = (ArchiveItem) cache.get(seriesPostListItem);
        if (cacheseriesPostList != null) {
          seriesPostListRealmList.add(cacheseriesPostList);
        } else {
          seriesPostListRealmList.add(O2_2.copyOrUpdate(realm, (O2_2.b) realm.c0().j(ArchiveItem.class), seriesPostListItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Returns the existing row index for a proxy already in this realm (same path) without writing
   * anything. Otherwise it creates a row, stores the row index in the cache before visiting the
   * list so repeated or cyclic references reuse it, and returns that index.
   */
  public static long insert(Realm realm, PostSeries object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
        return objProxy.Y3().g().A();
      }
    }
    Table table = realm.l4(PostSeries.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(PostSeries.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$subject = object.getSubject();
    // A null subject is not written at all, so the column keeps whatever value the newly created
    // row starts with.
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
    }

    RealmList<ArchiveItem> seriesPostListList = object.getSeriesPostList();
    if (seriesPostListList != null) {
      OsList seriesPostListOsList = new OsList(table.U(rowIndex), columnInfo.seriesPostListIndex);
      for (ArchiveItem seriesPostListItem : seriesPostListList) {
        // Elements already inserted during this call are linked by their cached row index; others
        // are inserted first through O2_2.insert.
        Long cacheItemIndexseriesPostList = cache.get(seriesPostListItem);
        if (cacheItemIndexseriesPostList == null) {
          cacheItemIndexseriesPostList = O2_2.insert(realm, seriesPostListItem, cache);
        }
        seriesPostListOsList.m(cacheItemIndexseriesPostList);
      }
    }

    Table.nativeSetLong(tableNativePtr, columnInfo.saveDateIndex, rowIndex, object.getSaveDate(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert: objects already in the cache are skipped, proxies already in this realm
   * are cached with their own row index, and every other object gets a new row filled the same way
   * as the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.l4(PostSeries.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(PostSeries.class);
    PostSeries object = null;
    while (objects.hasNext()) {
      object = (PostSeries) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
          cache.put(object, objProxy.Y3().g().A());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$subject = object.getSubject();
      if (realmGet$subject != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
      }

      RealmList<ArchiveItem> seriesPostListList = object.getSeriesPostList();
      if (seriesPostListList != null) {
        OsList seriesPostListOsList = new OsList(table.U(rowIndex), columnInfo.seriesPostListIndex);
        for (ArchiveItem seriesPostListItem : seriesPostListList) {
          Long cacheItemIndexseriesPostList = cache.get(seriesPostListItem);
          if (cacheItemIndexseriesPostList == null) {
            cacheItemIndexseriesPostList = O2_2.insert(realm, seriesPostListItem, cache);
          }
          seriesPostListOsList.m(cacheItemIndexseriesPostList);
        }
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.saveDateIndex, rowIndex, object.getSaveDate(), false);
    }
  }

  /**
   * Differs from insert in how fields are written: a null subject is written as null explicitly,
   * and the list is synced by position when lengths match or cleared and re-appended otherwise. A
   * null source list still clears the stored list.
   */
  public static long insertOrUpdate(Realm realm, PostSeries object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
        return objProxy.Y3().g().A();
      }
    }
    Table table = realm.l4(PostSeries.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(PostSeries.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$subject = object.getSubject();
    if (realmGet$subject != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
    }

    // The list is opened on the row just created, so its current length is what decides between
    // the in-place and clear-and-append branches below.
    OsList seriesPostListOsList = new OsList(table.U(rowIndex), columnInfo.seriesPostListIndex);
    RealmList<ArchiveItem> seriesPostListList = object.getSeriesPostList();
    if (seriesPostListList != null && seriesPostListList.size() == seriesPostListOsList.h0()) {
      // Lists of equal length are updated element by element
      int objects = seriesPostListList.size();
      for (int i = 0; i < objects; i++) {
        ArchiveItem seriesPostListItem = seriesPostListList.get(i);
        Long cacheItemIndexseriesPostList = cache.get(seriesPostListItem);
        if (cacheItemIndexseriesPostList == null) {
          cacheItemIndexseriesPostList = O2_2.insertOrUpdate(realm, seriesPostListItem, cache);
        }
        seriesPostListOsList.e0(i, cacheItemIndexseriesPostList);
      }
    } else {
      seriesPostListOsList.Q();
      if (seriesPostListList != null) {
        for (ArchiveItem seriesPostListItem : seriesPostListList) {
          Long cacheItemIndexseriesPostList = cache.get(seriesPostListItem);
          if (cacheItemIndexseriesPostList == null) {
            cacheItemIndexseriesPostList = O2_2.insertOrUpdate(realm, seriesPostListItem, cache);
          }
          seriesPostListOsList.m(cacheItemIndexseriesPostList);
        }
      }
    }

    Table.nativeSetLong(tableNativePtr, columnInfo.saveDateIndex, rowIndex, object.getSaveDate(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects are
   * passed over and proxies already in this realm are cached with their own row index.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.l4(PostSeries.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(PostSeries.class);
    PostSeries object = null;
    while (objects.hasNext()) {
      object = (PostSeries) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
        RealmObjectProxy objProxy = (RealmObjectProxy) object;
        if (objProxy.Y3().f() != null && objProxy.Y3().f().getPath().equals(realm.getPath())) {
          cache.put(object, objProxy.Y3().g().A());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$subject = object.getSubject();
      if (realmGet$subject != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
      }

      OsList seriesPostListOsList = new OsList(table.U(rowIndex), columnInfo.seriesPostListIndex);
      RealmList<ArchiveItem> seriesPostListList = object.getSeriesPostList();
      if (seriesPostListList != null && seriesPostListList.size() == seriesPostListOsList.h0()) {
        // Lists of equal length are updated element by element
        int seriesPostListItemsCount = seriesPostListList.size();
        for (int i = 0; i < seriesPostListItemsCount; i++) {
          ArchiveItem seriesPostListItem = seriesPostListList.get(i);
          Long cacheItemIndexseriesPostList = cache.get(seriesPostListItem);
          if (cacheItemIndexseriesPostList == null) {
            cacheItemIndexseriesPostList = O2_2.insertOrUpdate(realm, seriesPostListItem, cache);
          }
          seriesPostListOsList.e0(i, cacheItemIndexseriesPostList);
        }
      } else {
        seriesPostListOsList.Q();
        if (seriesPostListList != null) {
          for (ArchiveItem seriesPostListItem : seriesPostListList) {
            Long cacheItemIndexseriesPostList = cache.get(seriesPostListItem);
            if (cacheItemIndexseriesPostList == null) {
              cacheItemIndexseriesPostList = O2_2.insertOrUpdate(realm, seriesPostListItem, cache);
            }
            seriesPostListOsList.m(cacheItemIndexseriesPostList);
          }
        }
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.saveDateIndex, rowIndex, object.getSaveDate(), false);
    }
  }

  /**
   * Builds an unmanaged copy down to maxDepth and returns null past it. Example with maxDepth 1:
   * the PostSeries at depth 0 gets its list copied with elements made at depth 1, while a
   * PostSeries reached at depth 1 gets a null list.
   */
  public static PostSeries createDetachedCopy(PostSeries realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already in the cache
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PostSeries unmanagedObject;
    // The cache entry records the depth at which each source object was first copied, so the same
    // object met again yields the same unmanaged instance.
    if (cachedObject == null) {
      unmanagedObject = new PostSeries();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Met again at the same or a deeper depth, the earlier copy is already at least as
        // complete, so it is returned as it is.
        return (PostSeries) cachedObject.b;
      }
      // Met at a shallower depth than before, the same instance is kept but its stored depth is
      // lowered and its fields are filled again below, so it can reach further down the graph.
      unmanagedObject = (PostSeries) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();

    // Deep copy of subject
    unmanagedObject.setSubject(realmObject.getSubject());

    // Deep copy of seriesPostList
    if (currentDepth == maxDepth) {
      unmanagedObject.setSeriesPostList(null);
    } else {
      RealmList<ArchiveItem> managedseriesPostListList = realmObject.getSeriesPostList();
      // The new list is attached to the copy before it is filled, and each element is copied at
      // one depth deeper than this object.
      RealmList<ArchiveItem> unmanagedseriesPostListList = new RealmList<ArchiveItem>();
      unmanagedObject.setSeriesPostList(unmanagedseriesPostListList);
      int nextDepth = currentDepth + 1;
      int size = managedseriesPostListList.size();
      for (int i = 0; i < size; i++) {
        ArchiveItem item = O2_2.createDetachedCopy(managedseriesPostListList.get(i), nextDepth, maxDepth, cache);
        unmanagedseriesPostListList.add(item);
      }
    }

    // Deep copy of saveDate
    unmanagedObject.setSaveDate(realmObject.getSaveDate());

    return unmanagedObject;
  }

  /**
   * The shared context is filled with the realm, the row and the PostSeries column info before the
   * proxy is constructed, and objectContext.a() is called only after construction.
   */
  static Q2_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
    objectContext.g(realm, row, realm.c0().j(PostSeries.class), false, Collections.<String>emptyList());
    Q2_2 obj = new Q2_2();
    objectContext.a();
    return obj;
  }

  /**
   * Example output: PostSeries =
   * proxy[{subject:Foo},{seriesPostList:RealmList<PostSeriesItem>[2]},{saveDate:5}]. The list
   * shows only its size, and a null subject prints as null.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.V5(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PostSeries = proxy[");
    stringBuilder.append("{subject:");
    stringBuilder.append(getSubject() != null ? getSubject() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seriesPostList:");
    stringBuilder.append("RealmList<PostSeriesItem>[").append(getSeriesPostList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{saveDate:");
    stringBuilder.append(getSaveDate());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> Y3() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and row index with the usual multiply-by-31 scheme; the long
   * row index is folded to an int by XOR of its high and low halves, so row 5 adds 5. Field values
   * do not take part.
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
   * Two proxies are equal only if they are the same class, share realm path, agree on m0, have
   * equal version IDs from e, and point to the same table name and row index.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Q2_2 aPostSeries = (Q2_2)o;

    BaseRealm realm = proxyState.f();
    BaseRealm otherRealm = aPostSeries.proxyState.f();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.m0() != otherRealm.m0()) {
      return false;
    }
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.g().b().P();
    String otherTableName = aPostSeries.proxyState.g().b().P();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.g().A() != aPostSeries.proxyState.g().A()) return false;

    return true;
  }

  /**
   * Holds the table name as a constant.
   */
  public static final class a_2 {
    public static final String NAME = "PostSeries";
  }

  /**
   * Stores the column index for each of the three fields of PostSeries, looked up by name in the
   * schema.
   */
  static final class b extends ColumnInfo {
    long subjectIndex;
    long seriesPostListIndex;
    long saveDateIndex;

    b(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostSeries");
      this.subjectIndex = b("subject", "subject", objectSchemaInfo);
      this.seriesPostListIndex = b("seriesPostList", "seriesPostList", objectSchemaInfo);
      this.saveDateIndex = b("saveDate", "saveDate", objectSchemaInfo);
    }

    /**
     * Copy constructor: the three indices are copied from src through d.
     */
    b(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      d(src, this);
    }

    /**
     * Makes a copy of this column info with the given mutable flag.
     */
    @Override
    protected final ColumnInfo c(boolean mutable) {
      return new b(this, mutable);
    }

    /**
     * Both arguments must be b instances; the casts throw ClassCastException otherwise.
     */
    @Override
    protected final void d(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final b src = (b) rawSrc;
      final b dst = (b) rawDst;
      dst.subjectIndex = src.subjectIndex;
      dst.seriesPostListIndex = src.seriesPostListIndex;
      dst.saveDateIndex = src.saveDateIndex;
    }
  }
}
