/*
 * Ties Policy to a Realm table: an instance wraps one row, and every getter and setter goes
 * through the column keys held in i and the ProxyState held in j. The static methods move data in
 * four ways: r6, q6 and E6 copy plain Policy objects in; t6 copies them out; v6 and w6 read JSON;
 * z6, A6, B6 and C6 write straight into the table by primary key. Each new proxy takes its row
 * from a shared context. Callers fill that context with context.g(...) before constructing the
 * proxy and reset it with context.a() afterwards. The schema is built once, into l, by u6.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.Policy;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy for Policy: a managed instance whose accessors read and write its table row.
 */
public class G2_2 extends Policy
    implements RealmObjectProxy, H2_2 {

  private static final String k = "";

  /**
   * Holds the column keys for the four Policy columns: e for id, f for campaignTime, g for
   * notificationLogin and h for hitGallogCheckDate. Every accessor and static writer indexes rows
   * through these.
   */
  static final class b extends ColumnInfo {
    long e;
    long f;
    long g;
    long h;

    b(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Policy");
      this.e = this.b("id",
          "id", objectSchemaInfo);
      this.f = this.b("campaignTime",
          "campaignTime", objectSchemaInfo);
      this.g = this.b("notificationLogin",
          "notificationLogin", objectSchemaInfo);
      this.h = this.b("hitGallogCheckDate",
          "hitGallogCheckDate", objectSchemaInfo);
    }

    /**
     * Copy constructor: the base constructor takes the source and the mutability flag, then
     * copy(...) moves across the four keys, which are fields of this subclass only.
     */
    b(ColumnInfo rawSrcColumnInfo, boolean mutable) {
      super(rawSrcColumnInfo, mutable);
      copy(rawSrcColumnInfo, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new b(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
      // Both casts throw ClassCastException if either argument is not a b.
      final b src = (b) rawSrcColumnInfo;
      final b dst = (b) rawDstColumnInfo;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
    }
  }

  /**
   * Column keys for this proxy, assigned once in p2.
   */
  private b i;
  /**
   * Null until p2 runs, and p2 checks exactly this to set up only once.
   */
  private ProxyState<Policy> j;

  G2_2() {
    j.p();
  }

  @Override
  public void p2() {
    // Returning when j already exists keeps a second call from replacing the state taken from the
    // context.
    if (j != null) {
      return;
    }
    // The context supplies the column info and the values handed to j. D6, r6 and v6 fill it with
    // context.g(...) just before they construct a proxy.
    final BaseRealm.h_2 context = BaseRealm.q.get();
    i = (b) context.c();
    j = new ProxyState<Policy>(this);
    j.r(context.e());
    j.s(context.f());
    j.o(context.b());
    j.q(context.d());
  }

  @Override
  public String n() {
    // Every getter calls j.f().m() first, then reads row j.g() at the matching column key in i.
    j.f().m();
    return j.g().S(i.e);
  }

  @Override
  public void q(String value) {
    // While j.i() is true the value is dropped without being written. Otherwise every call reaches
    // the throw, whatever the value.
    if (j.i()) {
      // Primary key can only be set when a new object is first created.
      return;
    }
    j.f().m();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public long H4() {
    j.f().m();
    return j.g().r(i.f);
  }

  @Override
  public void p1(long value) {
    // When j.i() is true, the write goes through the row's table using the index from row.A(), and
    // it is skipped entirely if j.d() is false. Otherwise j.f().m() runs first and the row is
    // written directly.
    if (j.i()) {
      if (!j.d()) {
        return;
      }
      final Row row = j.g();
      row.b().u0(i.f, row.A(), value, true);
      return;
    }
    j.f().m();
    j.g().e(i.f, value);
  }

  @Override
  public boolean W1() {
    j.f().m();
    return j.g().O(i.g);
  }

  @Override
  public void c5(boolean value) {
    // Same two paths as p1, for the boolean column g.
    if (j.i()) {
      if (!j.d()) {
        return;
      }
      final Row row = j.g();
      row.b().m0(i.g, row.A(), value, true);
      return;
    }
    j.f().m();
    j.g().o(i.g, value);
  }

  @Override
  public String S2() {
    j.f().m();
    return j.g().S(i.h);
  }

  @Override
  public void R4(String value) {
    if (j.i()) {
      if (!j.d()) {
        return;
      }
      final Row row = j.g();
      // A null takes its own call (v0 here, H on the direct path); only a non-null value reaches
      // the string writer.
      if (value == null) {
        row.b().v0(i.h, row.A(), true);
      } else {
        row.b().y0(i.h, row.A(), value, true);
      }
      return;
    }
    j.f().m();
    if (value == null) {
      j.g().H(i.h);
    } else {
      j.g().a(i.h, value);
    }
  }

  @Override
  public ProxyState<?> Y3() {
    return j;
  }

  /**
   * Two proxies are equal only when they share class, Realm path, m0() result, version ID, table
   * name and row index. A plain Policy never matches, because its getClass differs.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final G2_2 other = (G2_2) o;

    final BaseRealm ams = other.j.f();
    final BaseRealm thisStand = j.f();
    final String pathStand = thisStand.getPath();
    final String pathA = ams.getPath();
    // Null-safe comparison: two null paths count as equal.
    if (pathStand != null ? !pathStand.equals(pathA) : pathA != null) {
      return false;
    }
    if (thisStand.m0() != ams.m0()) {
      return false;
    }
    if (!thisStand.e.getVersionID().equals(ams.e.getVersionID())) {
      return false;
    }

    final String nameStand = j.g().b().P();
    final String nameA = other.j.g().b().P();
    if (nameStand != null ? !nameStand.equals(nameA) : nameA != null) {
      return false;
    }
    final long rowIndex = j.g().A();
    final long aRowIndex = other.j.g().A();
    if (rowIndex == aRowIndex) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    final String pathStand = j.f().getPath();
    final String nameStand = j.g().b().P();
    final long rowIndex = j.g().A();

    int result = 17;
    result = 31 * result + ((pathStand != null) ? pathStand.hashCode() : 0);
    result = 31 * result + ((nameStand != null) ? nameStand.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Output looks like Policy =
    // proxy[{id:abc},{campaignTime:0},{notificationLogin:false},{hitGallogCheckDate:null}], with
    // null strings printed as the text null. An object for which V5 is false prints only Invalid
    // object.
    if (!RealmObject.V5(this)) {
      return "Invalid object";
    }
    final StringBuilder stringBuilder = new StringBuilder("Policy = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id");
    stringBuilder.append(":");
    stringBuilder.append(n() != null ? n() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("campaignTime");
    stringBuilder.append(":");
    stringBuilder.append(H4());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("notificationLogin");
    stringBuilder.append(":");
    stringBuilder.append(W1());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("hitGallogCheckDate");
    stringBuilder.append(":");
    stringBuilder.append(S2() != null ? S2() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");

    return stringBuilder.toString();
  }

  // Writes newObject's values into the existing row behind realmObject.
  static Policy E6(Realm target, b columnInfo, Policy realmObject, Policy newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Loads the same four columns as q6 but ends with builder.v4() instead of t4(). It hands back
    // the caller's proxy rather than building a new one.
    final Table realmTable = target.l4(Policy.class);
    OsObjectBuilder builder = new OsObjectBuilder(realmTable, flags);

    builder.l4(columnInfo.e, newObject.n());
    builder.x2(columnInfo.f, newObject.H4());
    builder.z0(columnInfo.g, newObject.W1());
    builder.l4(columnInfo.h, newObject.S2());
    builder.v4();
    return realmObject;
  }

  public static OsObjectSchemaInfo x6() {
    return l;
  }

  // Wraps an existing row in a new proxy.
  static G2_2 D6(BaseRealm realm, Row row) {
    // context.a() after the constructor resets what context.g(...) set, so the next proxy built
    // starts from a cleared context.
    final BaseRealm.h_2 context = BaseRealm.q.get();
    context.g(realm, row, realm.c0().j(Policy.class), false, Collections.<String>emptyList());
    final G2_2 obj = new G2_2();
    context.a();
    return obj;
  }

  // Creates a new managed object from newObject's values.
  public static Policy q6(Realm realm, b columnInfo, Policy newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checking the cache first means an unmanaged object met twice in one copy yields one managed
    // object, not two.
    final RealmObjectProxy cached = cache.get(newObject);
    if (cached != null) {
      return (Policy) cached;
    }

    final Table realmTable = realm.l4(Policy.class);
    OsObjectBuilder builder = new OsObjectBuilder(realmTable, flags);

    builder.l4(columnInfo.e, newObject.n());
    builder.x2(columnInfo.f, newObject.H4());
    builder.z0(columnInfo.g, newObject.W1());
    builder.l4(columnInfo.h, newObject.S2());

    // The row returned by builder.t4() is wrapped by D6, and the source-to-proxy pair is cached
    // before returning.
    final G2_2 realmObject = D6(realm, builder.t4());
    cache.put(newObject, realmObject);
    return realmObject;
  }

  // Returns object if this Realm already manages it; else updates the row with its primary key or copies it.
  public static Policy r6(Realm realm, b columnInfo, Policy object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A proxy whose Realm has the target's path is returned unchanged. A proxy whose Realm has a
    // different b field than the target is rejected with the exception below.
    if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
      RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm realmStand = existingRealmObjectProxy.Y3().f();
      if (realmStand != null) {
        if (realmStand.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // already managed by this Realm
        if (realmStand.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }

    Policy realmObject = null;
    // flush starts as update and drops to false when no row has the key, so the last line picks E6
    // to overwrite a found row or q6 to add a new one. Example: with update true and id p1 found
    // at row 3, a proxy for row 3 is cached and E6 writes over it. With update false, q6 always
    // runs.
    boolean flush = update;

    final BaseRealm.h_2 context = BaseRealm.q.get();
    final RealmObjectProxy cached = cache.get(object);
    if (cached != null) {
      return (Policy) cached;
    }

    long rowIndex = -1L;
    if (update) {
      Table realmTable = realm.l4(Policy.class);
      long pkColumnIndex = columnInfo.e;
      String primaryKeyValue = object.n();
      if (primaryKeyValue == null) {
        // A null id is looked up with u and any other id with w; -1 means no row holds that key.
        rowIndex = realmTable.u(pkColumnIndex);
      } else {
        rowIndex = realmTable.w(pkColumnIndex, primaryKeyValue);
      }
      // add new object while not existing
      if (rowIndex == -1L) {
        flush = false;
      } else {
        // The finally clears the context even if the constructor throws.
        try {
          context.g(realm, realmTable.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new G2_2();
          // add cache to find cross linked references
          cache.put(object, realmObject);
        } finally {
          context.a();
        }
      }
    }
    return (flush) ? E6(realm, columnInfo, realmObject, object, cache, flags) : q6(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds a plain Policy copy of a managed one, returning null past maxDepth or for null input.
   */
  public static Policy t6(Policy realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }

    final RealmObjectProxy.CacheData<RealmModel> cachedStand = cache.get(realmObject);
    final Policy standalone;
    if (cachedStand == null) {
      standalone = new Policy();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standalone));
    } else {
      // reuse existing object
      if (currentDepth >= cachedStand.a) {
        return (Policy) cachedStand.b;
      }
      standalone = (Policy) cachedStand.b;
      // update data
      cachedStand.a = currentDepth;
    }
    final Realm device = (Realm)((RealmObjectProxy) realmObject).Y3().f();

    // These setters run on the Policy made with new Policy(), not on a proxy, so G2_2's refusal to
    // change id does not apply here.
    standalone.q(realmObject.n());
    standalone.p1(realmObject.H4());
    standalone.c5(realmObject.W1());
    standalone.R4(realmObject.S2());

    return standalone;
  }

  public static Policy v6(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();

    Policy obj = null;
    // With update, an existing row matching id is wrapped and reused. org.json's isNull is also
    // true when the key is absent, so a missing id looks up the null-key row.
    if (update) {
      Table realmTable = realm.l4(Policy.class);
      long pkColumnIndex = ((b)realm.c0().j(Policy.class)).e;
      long rowIndex = -1L;
      if (json.isNull("id")) {
        rowIndex = realmTable.u(pkColumnIndex);
      } else {
        rowIndex = realmTable.w(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.h_2 context = BaseRealm.q.get();
        try {
          context.g(realm, realmTable.U(rowIndex), realm.c0().j(Policy.class), false, Collections.<String> emptyList());
          obj = new G2_2();
        } finally {
          context.a();
        }
      }
    }

    // When no row was reused, the object is created with the given id, or with a null id when the
    // value is JSON null. A missing id key throws here instead.
    if (obj == null) {
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      if (json.isNull("id")) {
        obj = (G2_2) realm.G2(Policy.class, null, true, excludeFields);
      } else {
        obj = (G2_2) realm.G2(Policy.class, json.getString("id"), true, excludeFields);
      }
    }

    // Absent keys leave a field untouched. An explicit null throws for campaignTime and
    // notificationLogin but clears hitGallogCheckDate. Any such throw comes after the object was
    // already created or found.
    if (json.has("campaignTime")) {
      if (json.isNull("campaignTime")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'campaignTime' to null.");
      } else {
        obj.p1((long) json.getLong("campaignTime"));
      }
    }
    if (json.has("notificationLogin")) {
      if (json.isNull("notificationLogin")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'notificationLogin' to null.");
      } else {
        obj.c5((boolean) json.getBoolean("notificationLogin"));
      }
    }
    if (json.has("hitGallogCheckDate")) {
      if (json.isNull("hitGallogCheckDate")) {
        obj.R4((String) null);
      } else {
        obj.R4((String) json.getString("hitGallogCheckDate"));
      }
    }
    return obj;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static Policy w6(Realm realm, JsonReader reader)
      throws IOException {
    // Reads the stream into a plain Policy and skips unknown names. If id never appeared, it
    // throws once the object is closed.
    boolean jsonHasPrimaryKey = false;
    final Policy obj = new Policy();
    reader.beginObject();
    while (reader.hasNext()) {
      final String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.q((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.q((String) null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("campaignTime")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token before the throw, so the reader has moved past it.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'campaignTime' to null.");
        } else {
          obj.p1((long) reader.nextLong());
        }
      } else if (name.equals("notificationLogin")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'notificationLogin' to null.");
        } else {
          obj.c5((boolean) reader.nextBoolean());
        }
      } else if (name.equals("hitGallogCheckDate")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.R4((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.R4((String) null);
        }
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Only a fully read object that carried id reaches realm.R1.
    return realm.R1(obj);
  }

  public static long z6(Realm realm, Policy object, Map<RealmModel,Long> cache) {
    // A proxy already in this Realm needs no write; its own row index is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.Y3().f() != null &&
          proxy.Y3().f().getPath().equals(realm.getPath())) {
        return proxy.Y3().g().A();
      }
    }
    Table table = realm.l4(Policy.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(Policy.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    String primaryKeyValue = object.n();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing key creates a row holding that key. A found row goes to Table.B0 with the key
    // before the columns are written.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.B0(primaryKeyValue);
    }
    // The row index is cached before the columns are written, mapping this object to its row for
    // the caller.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.H4(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.W1(), false);
    String realmStrS2 = object.S2();
    // A null hitGallogCheckDate writes nothing, so a reused row keeps whatever string it held; B6
    // and C6 write null instead.
    if (realmStrS2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmStrS2, false);
    }
    return rowIndex;
  }

  public static void A6(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel,Long> cache) {
    Table table = realm.l4(Policy.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(Policy.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
      // Runs the same steps as z6 for each item. Objects already in the cache are skipped, so a
      // duplicate in the iterator is written once. Proxies of this Realm are only recorded with
      // their row index.
      while (object.hasNext()) {
        Policy OsList = (Policy) object.next();
        if (cache.containsKey(OsList)) {
          continue;
        }
        if (OsList instanceof RealmObjectProxy && !RealmObject.S5(OsList)) {
          RealmObjectProxy proxy = (RealmObjectProxy) OsList;
          if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
            cache.put(OsList, proxy.Y3().g().A());
            continue;
          }
        }
        String primaryKeyValue = OsList.n();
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
        cache.put(OsList, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, OsList.H4(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, OsList.W1(), false);
        String realmStrS2 = OsList.S2();
        if (realmStrS2 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmStrS2, false);
        }
      }
    }

  public static long B6(Realm realm, Policy object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.Y3().f() != null &&
          proxy.Y3().f().getPath().equals(realm.getPath())) {
        return proxy.Y3().g().A();
      }
    }
    Table table = realm.l4(Policy.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(Policy.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    String primaryKeyValue = object.n();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Unlike z6, a found row is reused directly, with no B0 call.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.H4(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.W1(), false);
    String realmStrS2 = object.S2();
    if (realmStrS2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmStrS2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    return rowIndex;
  }

  public static void C6(Realm realm,
                        Iterator<? extends RealmModel> object,
                        Map<RealmModel,Long> cache) {
    Table table = realm.l4(Policy.class);
    long tableNativePtr = table.getNativePtr();
    b columnInfo = (b) realm.c0().j(Policy.class);
    long pkColumnIndex = columnInfo.e;
    long rowIndex = -1L;
    // Batch form of B6, with the same duplicate and same-Realm skips as A6.
    while (object.hasNext()) {
      Policy OsList = (Policy) object.next();
      if (cache.containsKey(OsList)) {
        continue;
      }
      if (OsList instanceof RealmObjectProxy && !RealmObject.S5(OsList)) {
        RealmObjectProxy proxy = (RealmObjectProxy)OsList;
        if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
          cache.put(OsList, proxy.Y3().g().A());
          continue;
        }
      }
      String primaryKeyValue = OsList.n();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(OsList, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, OsList.H4(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, OsList.W1(), false);
      String realmStrS2 = OsList.S2();
      if (realmStrS2 != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmStrS2, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }
    }
  }

  /**
   * Builds fresh column keys for Policy from the given schema.
   */
  public static b s6(OsSchemaInfo schemaInfo) {
    return new b(schemaInfo);
  }

  // Cached schema object information {{{

  private static final OsObjectSchemaInfo l = u6();

    /**
     * Describes Policy with four properties. The first flag is set only for id, the column every
     * primary-key lookup uses. The last flag is set only for campaignTime and notificationLogin,
     * the two fields the JSON readers refuse to set to null.
     */
    private static OsObjectSchemaInfo u6() {
      final OsObjectSchemaInfo.b builderDriver = new OsObjectSchemaInfo.b("",
          "Policy", false, 4, 0);
      builderDriver.d("",
          "id",
          RealmFieldType.STRING,
          true,
          false,
          false);
      builderDriver.d("",
          "campaignTime",
          RealmFieldType.INTEGER,
          false,
          false,
          true);
      builderDriver.d("",
          "notificationLogin",
          RealmFieldType.BOOLEAN,
          false,
          false,
          true);
      builderDriver.d("",
          "hitGallogCheckDate",
          RealmFieldType.STRING,
          false,
          false,
          false);

      return builderDriver.g();
    }// }}}

      /**
       * Returns the same class name that a_2.a holds.
       */
      public static String y6() {
        return "Policy";
      }

      public static final class a_2 {
        public static final String a = "Policy";
      }
    }
