/*
 * Maps a PostHistory record onto a Realm table row: each getter and setter reads or writes one
 * column of the row held in proxyState, using column indexes that PostHistoryColumnInfo resolves
 * by name from the "PostHistory" schema. Static helpers create or update rows keyed on the string
 * column "key". They take their input from a JSONObject, a streamed JsonReader or another
 * PostHistory, and they bulk-insert through native Table calls with a cache map that ties each
 * source object to one row. createDetachedCopy goes the other way, copying a managed row into a
 * plain PostHistory. Building a proxy needs a fixed call order: the caller fills the thread's
 * BaseRealm.q object context with g, constructs the proxy so p2 can read that context, and then
 * calls a() on the context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.PostHistory;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The getters and setters all route through the instance fields proxyState and columnInfo, which
 * only p2 fills. The static helpers never use those fields; they take column info from an argument
 * or from realm.c0().j(PostHistory.class) and work on Table, OsObjectBuilder or a proxy they
 * obtained.
 */
public class PostHistoryRealmProxy extends PostHistory
        implements RealmObjectProxy, PostHistoryProxyInterface {

    /**
     * Holds one column index per stored field, 17 in all, matching super(17) and the 17 entries in
     * createExpectedObjectSchema. Accessors and bulk writers address columns only through these
     * indexes. A field added to one list has to be added to the constructor, to d and to the
     * schema builder together.
     */
    static final class PostHistoryColumnInfo extends ColumnInfo {
        long historyKeyIndex;
        long galleryIdIndex;
        long galleryNameIndex;
        long galleryGradeIndex;
        long postNumberIndex;
        long readIndex;
        long writeIndex;
        long replyIndex;
        long likesIndex;
        long dislikesIndex;
        long hitToIndex;
        long dcBestToIndex;
        long hideIndex;
        long subjectIndex;
        long dateIndex;
        long nameIndex;
        long timeIndex;

        /**
         * Looks up each field by name in the "PostHistory" object schema taken from schemaInfo.
         * The same literal is used by ClassNameHelper, the schema builder and getSimpleClassName,
         * so a change to the table name has to reach all of them.
         */
        PostHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("PostHistory");
            // The Java-side field is historyKeyIndex, but the stored column and the JSON field are
            // both named "key". This column is the primary key that every lookup in the create,
            // copy and insert helpers searches.
            this.historyKeyIndex = b("key", "key", objectSchemaInfo);
            this.galleryIdIndex = b("galleryId", "galleryId", objectSchemaInfo);
            this.galleryNameIndex = b("galleryName", "galleryName", objectSchemaInfo);
            this.galleryGradeIndex = b("galleryGrade", "galleryGrade", objectSchemaInfo);
            this.postNumberIndex = b("postNumber", "postNumber", objectSchemaInfo);
            this.readIndex = b("read", "read", objectSchemaInfo);
            this.writeIndex = b("write", "write", objectSchemaInfo);
            this.replyIndex = b("reply", "reply", objectSchemaInfo);
            this.likesIndex = b("likes", "likes", objectSchemaInfo);
            this.dislikesIndex = b("dislikes", "dislikes", objectSchemaInfo);
            this.hitToIndex = b("hitTo", "hitTo", objectSchemaInfo);
            this.dcBestToIndex = b("dcBestTo", "dcBestTo", objectSchemaInfo);
            this.hideIndex = b("hide", "hide", objectSchemaInfo);
            this.subjectIndex = b("subject", "subject", objectSchemaInfo);
            this.dateIndex = b("date", "date", objectSchemaInfo);
            this.nameIndex = b("name", "name", objectSchemaInfo);
            this.timeIndex = b("time", "time", objectSchemaInfo);
        }

        /**
         * Copy constructor used by c. The parent first copies its own state with the mutable flag,
         * then d copies the 17 indexes, so the new instance resolves every column exactly as src
         * does.
         */
        PostHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            d(src, this);
        }

        @Override
        protected final ColumnInfo c(boolean mutable) {
            // Returns a copy of this index set, mutable or not as requested, built through the
            // copy constructor above.
            return new PostHistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to PostHistoryColumnInfo, so a ColumnInfo of another class
            // fails with ClassCastException before any index is copied.
            final PostHistoryColumnInfo srcInfo = (PostHistoryColumnInfo) src;
            final PostHistoryColumnInfo dstInfo = (PostHistoryColumnInfo) dst;
            dstInfo.historyKeyIndex = srcInfo.historyKeyIndex;
            dstInfo.galleryIdIndex = srcInfo.galleryIdIndex;
            dstInfo.galleryNameIndex = srcInfo.galleryNameIndex;
            dstInfo.galleryGradeIndex = srcInfo.galleryGradeIndex;
            dstInfo.postNumberIndex = srcInfo.postNumberIndex;
            dstInfo.readIndex = srcInfo.readIndex;
            dstInfo.writeIndex = srcInfo.writeIndex;
            dstInfo.replyIndex = srcInfo.replyIndex;
            dstInfo.likesIndex = srcInfo.likesIndex;
            dstInfo.dislikesIndex = srcInfo.dislikesIndex;
            dstInfo.hitToIndex = srcInfo.hitToIndex;
            dstInfo.dcBestToIndex = srcInfo.dcBestToIndex;
            dstInfo.hideIndex = srcInfo.hideIndex;
            dstInfo.subjectIndex = srcInfo.subjectIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Table name literal. It must stay equal to the "PostHistory" string used in
         * PostHistoryColumnInfo, createExpectedObjectSchema and getSimpleClassName.
         */
        public static final String CLASS_NAME = "PostHistory";
    }

    private static final String NO_ALIAS = "";
    /**
     * Assigned only in p2, from the thread's object context, and read by every getter and setter.
     * A proxy whose p2 never ran fails with NullPointerException on its first field access.
     */
    private PostHistoryColumnInfo columnInfo;
    /**
     * Also assigned only in p2. It supplies the row that the accessors read and write, and Y3,
     * equals and hashCode expose or compare its realm and row.
     */
    private ProxyState<PostHistory> proxyState;
    /**
     * Built once when the class loads, so every caller of getExpectedObjectSchemaInfo gets the
     * same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    PostHistoryRealmProxy() {
        // This line needs proxyState to be non-null already. p2 is the only method here that
        // assigns it, so p2 must have run on this instance before this constructor body.
        proxyState.p();
    }

    @Override
    public void p2() {
        // This guard makes p2 idempotent. A second call keeps the first context instead of
        // re-reading a thread context that may by then describe another row.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that g filled in newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject. The context's column info becomes columnInfo, and four
        // further values from it are handed to the new ProxyState in a fixed order.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        this.columnInfo = (PostHistoryColumnInfo) context.c();
        this.proxyState = new ProxyState<PostHistory>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Every getter in this class starts with proxyState.f().m() and then reads the row by the
        // column index from columnInfo. The String getters cast without a null test, so a null
        // cell comes back as null.
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.historyKeyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // Setters take one of two branches depending on proxyState.i(). For the key, the first
        // branch returns without writing anything. The other branch throws every time it is
        // reached, so this setter never changes the key of an existing managed object.
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            // proxyState.f().m() runs before the throw, so if m throws, its exception is seen
            // instead of the RealmException below.
            proxyState.f().m();
            // Primary Key
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$galleryId() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.galleryIdIndex);
    }

    @Override
    public void realmSet$galleryId(String value) {
        // Shared setter pattern. When proxyState.i() is true, the write goes to the row's table
        // b() at the row's index A() with a trailing true argument, and it is dropped without
        // error when proxyState.d() is false. Otherwise the value is written through the row
        // itself after proxyState.f().m().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            // In the first branch a null value goes to v0 and a non-null value to y0. The column
            // accepts null, as the JSON importers show by passing null straight to this setter.
            if (value == null) {
                row.b().v0(columnInfo.galleryIdIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.galleryIdIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();
        if (value == null) {
            // On the direct branch, null is written with H and any other value with a. The other
            // nullable String setters use the same split.
            proxyState.g().H(columnInfo.galleryIdIndex);
        } else {
            proxyState.g().a(columnInfo.galleryIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$galleryName() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.galleryNameIndex);
    }

    @Override
    public void realmSet$galleryName(String value) {
        // Same two-branch pattern as realmSet$galleryId, applied to galleryNameIndex.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.galleryNameIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.galleryNameIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.galleryNameIndex);
        } else {
            proxyState.g().a(columnInfo.galleryNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$galleryGrade() {
        proxyState.f().m();
        // galleryGrade is nullable, so the null test f comes first. Only a non-null cell is read
        // with r and narrowed to int; for example, a stored 4294967297 narrows to 1 because the
        // cast keeps only the low 32 bits.
        if (proxyState.g().f(columnInfo.galleryGradeIndex)) {
            return null;
        }
        return (int) proxyState.g().r(columnInfo.galleryGradeIndex);
    }

    @Override
    public void realmSet$galleryGrade(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.galleryGradeIndex, row.A(), true);
            } else {
                // The Integer is unboxed when passed to u0. This cannot throw here, because a null
                // value was already routed to v0 on the branch above.
                row.b().u0(columnInfo.galleryGradeIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.galleryGradeIndex);
        } else {
            // The direct branch unboxes the same way. A null value never reaches e because H
            // handles it first.
            proxyState.g().e(columnInfo.galleryGradeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$postNumber() {
        proxyState.f().m();
        // postNumber is non-nullable, so unlike realmGet$galleryGrade there is no null test; the
        // long from r is narrowed to int directly.
        return (int) proxyState.g().r(columnInfo.postNumberIndex);
    }

    @Override
    public void realmSet$postNumber(int value) {
        // Primitive setters have no null branch. An int cannot be null, and both JSON importers
        // reject a null postNumber before ever calling this setter.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            // The int goes to u0, the same call the first branch uses for galleryGrade and time,
            // so all three integer columns share one write path there.
            row.b().u0(columnInfo.postNumberIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        // On the direct branch e writes the value; galleryGrade and time use e as well.
        proxyState.g().e(columnInfo.postNumberIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$read() {
        proxyState.f().m();
        // Boolean columns are read with O and cast to boolean. read, write, reply, hitTo, dcBestTo
        // and hide all follow this form with no null test, and the JSON importers reject null for
        // each of them.
        return (boolean) proxyState.g().O(columnInfo.readIndex);
    }

    @Override
    public void realmSet$read(boolean value) {
        // Boolean setters follow the same two branches: the table's m0 in the first branch and the
        // row's o on the direct branch.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().m0(columnInfo.readIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        proxyState.g().o(columnInfo.readIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$write() {
        proxyState.f().m();
        return (boolean) proxyState.g().O(columnInfo.writeIndex);
    }

    @Override
    public void realmSet$write(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().m0(columnInfo.writeIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        proxyState.g().o(columnInfo.writeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$reply() {
        proxyState.f().m();
        return (boolean) proxyState.g().O(columnInfo.replyIndex);
    }

    @Override
    public void realmSet$reply(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().m0(columnInfo.replyIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        proxyState.g().o(columnInfo.replyIndex, value);
    }

    @Override
    public Date realmGet$likes() {
        proxyState.f().m();
        // likes is a nullable DATE column. A null cell returns null before P is read, so callers
        // have to handle a missing value.
        if (proxyState.g().f(columnInfo.likesIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.g().P(columnInfo.likesIndex);
    }

    @Override
    public void realmSet$likes(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.likesIndex, row.A(), true);
            } else {
                // A non-null Date goes to n0 in the first branch and to K on the direct branch.
                // Null goes to v0 or H, as in the String setters.
                row.b().n0(columnInfo.likesIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();

        if (value == null) {
            proxyState.g().H(columnInfo.likesIndex);
        } else {
            proxyState.g().K(columnInfo.likesIndex, value);
        }
    }

    @Override
    public Date realmGet$dislikes() {
        proxyState.f().m();
        if (proxyState.g().f(columnInfo.dislikesIndex)) {
            return null;
        }
        // Same null-first read as realmGet$likes, applied to dislikesIndex.
        return (java.util.Date) proxyState.g().P(columnInfo.dislikesIndex);
    }

    @Override
    public void realmSet$dislikes(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.dislikesIndex, row.A(), true);
            } else {
                row.b().n0(columnInfo.dislikesIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();

        if (value == null) {
            proxyState.g().H(columnInfo.dislikesIndex);
        } else {
            proxyState.g().K(columnInfo.dislikesIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hitTo() {
        proxyState.f().m();
        return (boolean) proxyState.g().O(columnInfo.hitToIndex);
    }

    @Override
    public void realmSet$hitTo(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().m0(columnInfo.hitToIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        proxyState.g().o(columnInfo.hitToIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$dcBestTo() {
        proxyState.f().m();
        return (boolean) proxyState.g().O(columnInfo.dcBestToIndex);
    }

    @Override
    public void realmSet$dcBestTo(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().m0(columnInfo.dcBestToIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        proxyState.g().o(columnInfo.dcBestToIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hide() {
        proxyState.f().m();
        return (boolean) proxyState.g().O(columnInfo.hideIndex);
    }

    @Override
    public void realmSet$hide(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().m0(columnInfo.hideIndex, row.A(), value, true);
            return;
        }

        proxyState.f().m();

        proxyState.g().o(columnInfo.hideIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subject() {
        proxyState.f().m();
        // subject, date and name are nullable String columns handled exactly like galleryName.
        return (java.lang.String) proxyState.g().S(columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$subject(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.subjectIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.subjectIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.subjectIndex);
        } else {
            proxyState.g().a(columnInfo.subjectIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.f().m();
        // date is a STRING column, unlike the DATE-typed likes and dislikes. Its text is stored
        // and returned as given, and nothing in this class parses it.
        return (java.lang.String) proxyState.g().S(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.dateIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.dateIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.dateIndex);
        } else {
            proxyState.g().a(columnInfo.dateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().m();
        return (java.lang.String) proxyState.g().S(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.b().v0(columnInfo.nameIndex, row.A(), true);
            } else {
                row.b().y0(columnInfo.nameIndex, row.A(), value, true);
            }
            return;
        }

        proxyState.f().m();
        if (value == null) {
            proxyState.g().H(columnInfo.nameIndex);
        } else {
            proxyState.g().a(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$time() {
        proxyState.f().m();
        // time is a long column read with r without narrowing, unlike postNumber and galleryGrade.
        return (long) proxyState.g().r(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();

            row.b().u0(columnInfo.timeIndex, row.A(), value, true);
            return;

        }

        proxyState.f().m();

        proxyState.g().e(columnInfo.timeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // Declares the 17 columns in the same order as PostHistoryColumnInfo. The builder receives
        // the class name "PostHistory", the field count 17 and a second count of 0. Each d call
        // then names one column and its RealmFieldType, followed by three flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PostHistory", false, 17, 0);
        // Only "key" has the first flag set, matching its use as the primary key column in every
        // lookup below.
        builder.d("", "key", io.realm.RealmFieldType.STRING, true, false, false );
        // galleryId and time are the only two columns whose second flag is set.
        builder.d("", "galleryId", io.realm.RealmFieldType.STRING, false, true, false );
        builder.d("", "galleryName", io.realm.RealmFieldType.STRING, false, false, false );
        builder.d("", "galleryGrade", io.realm.RealmFieldType.INTEGER, false, false, false );
        // The third flag is set on exactly eight columns: postNumber, read, write, reply, hitTo,
        // dcBestTo, hide and time. These are the same eight that both JSON importers reject as
        // null.
        builder.d("", "postNumber", io.realm.RealmFieldType.INTEGER, false, false, true );
        builder.d("", "read", io.realm.RealmFieldType.BOOLEAN, false, false, true );
        builder.d("", "write", io.realm.RealmFieldType.BOOLEAN, false, false, true );
        builder.d("", "reply", io.realm.RealmFieldType.BOOLEAN, false, false, true );
        // likes and dislikes are DATE columns. That is why the JSON importers turn strings and
        // numbers into java.util.Date before setting them.
        builder.d("", "likes", io.realm.RealmFieldType.DATE, false, false, false );
        builder.d("", "dislikes", io.realm.RealmFieldType.DATE, false, false, false );
        builder.d("", "hitTo", io.realm.RealmFieldType.BOOLEAN, false, false, true );
        builder.d("", "dcBestTo", io.realm.RealmFieldType.BOOLEAN, false, false, true );
        builder.d("", "hide", io.realm.RealmFieldType.BOOLEAN, false, false, true );
        builder.d("", "subject", io.realm.RealmFieldType.STRING, false, false, false );
        builder.d("", "date", io.realm.RealmFieldType.STRING, false, false, false );
        builder.d("", "name", io.realm.RealmFieldType.STRING, false, false, false );
        // time is INTEGER like postNumber and galleryGrade, but its getter returns the full long,
        // while the other two are narrowed to int.
        builder.d("", "time", io.realm.RealmFieldType.INTEGER, false, true, true );
        return builder.g();
    }

    /**
     * 해당 클래스의 ColumnInfo를 생성합니다. 이를 활용하여 컬럼의 변수들을 관리합니다.
     */
    public static PostHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new index set from schemaInfo on each call; nothing in this method keeps the
        // result.
        return new PostHistoryColumnInfo(schemaInfo);
    }

    /**
     * 해당 클래스의 실제 Name 객체를 리턴합니다. 실제 Name을 String으로 리턴합니다.
     */
    public static String getSimpleClassName() {
        return "PostHistory";
    }

    /**
     * 해당 클래스의 스키마 정보를 반환합니다.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load, not a new one.
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static PostHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // excludeFields stays empty and is passed to G2 when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        PostHistoryRealmProxy obj = null;
        // With update true, the method first looks for an existing row whose "key" equals the JSON
        // key. A null key is searched with u and a String key with w, and -1 means no match.
        if (update) {
            Table table = realm.l4(PostHistory.class);
            // The column info comes from realm.c0().j(PostHistory.class) and is cast to
            // PostHistoryColumnInfo, so its historyKeyIndex names the "key" column.
            long pkColumnIndex = ((PostHistoryColumnInfo) realm.c0().j(PostHistory.class)).historyKeyIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when "key" is absent. So with update true, a JSON
            // object lacking "key" searches for the null-key row, and if such a row exists it is
            // updated without reaching the missing-key check below.
            if (json.isNull("key")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != -1L) {
                // A match is wrapped by filling the thread context with the realm, the row from
                // table.U and the column info, then constructing the proxy. a() sits in finally,
                // so it runs even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                try {
                    objectContext.g(realm, table.U(rowIndex), realm.c0().j(PostHistory.class), false, Collections.<String> emptyList());
                    obj = new io.realm.PostHistoryRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // This block runs when no existing row was found or update was false. "key" must then be
        // present, though it may be null. realm.G2 receives that key, null or a String, and its
        // result is cast to this proxy class.
        if (obj == null) {
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (io.realm.PostHistoryRealmProxy) realm.G2(PostHistory.class, null, true, excludeFields);
            } else {
                obj = (io.realm.PostHistoryRealmProxy) realm.G2(PostHistory.class, json.getString("key"), true, excludeFields);
            }
        }

        // From here on, only fields present in the JSON are touched, in a fixed order. An absent
        // field keeps the row's current value, and an explicit null clears a nullable field.
        if (json.has("galleryId")) {
            if (json.isNull("galleryId")) {
                obj.realmSet$galleryId(null);
            } else {
                obj.realmSet$galleryId(json.getString("galleryId"));
            }
        }
        if (json.has("galleryName")) {
            if (json.isNull("galleryName")) {
                obj.realmSet$galleryName(null);
            } else {
                obj.realmSet$galleryName(json.getString("galleryName"));
            }
        }
        if (json.has("galleryGrade")) {
            if (json.isNull("galleryGrade")) {
                obj.realmSet$galleryGrade(null);
            } else {
                // galleryGrade is read with getInt, so the stored value is within int range.
                obj.realmSet$galleryGrade(json.getInt("galleryGrade"));
            }
        }
        // A null for a non-nullable field throws IllegalArgumentException, but fields earlier in
        // this order have already been written. For example,
        // {"key":"a","galleryId":"g","read":null} sets galleryId to "g" before the throw.
        if (json.has("postNumber")) {
            if (json.isNull("postNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'postNumber' to null.");
            } else {
                obj.realmSet$postNumber(json.getInt("postNumber"));
            }
        }
        if (json.has("read")) {
            if (json.isNull("read")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'read' to null.");
            } else {
                obj.realmSet$read(json.getBoolean("read"));
            }
        }
        if (json.has("write")) {
            if (json.isNull("write")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'write' to null.");
            } else {
                obj.realmSet$write(json.getBoolean("write"));
            }
        }
        if (json.has("reply")) {
            if (json.isNull("reply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reply' to null.");
            } else {
                obj.realmSet$reply(json.getBoolean("reply"));
            }
        }
        if (json.has("likes")) {
            if (json.isNull("likes")) {
                obj.realmSet$likes(null);
            } else {
                // A String timestamp is passed to JsonUtils.b. Any other non-null value is read
                // with getLong as milliseconds since the epoch; for example, 1500 gives a Date 1.5
                // seconds after it. Negative numbers are accepted here, unlike in
                // createUsingJsonStream.
                Object timestamp = json.get("likes");
                if (timestamp instanceof String) {
                    obj.realmSet$likes(JsonUtils.b((String) timestamp));
                } else {
                    obj.realmSet$likes(new Date(json.getLong("likes")));
                }
            }
        }
        if (json.has("dislikes")) {
            if (json.isNull("dislikes")) {
                obj.realmSet$dislikes(null);
            } else {
                Object timestamp = json.get("dislikes");
                if (timestamp instanceof String) {
                    obj.realmSet$dislikes(JsonUtils.b((String) timestamp));
                } else {
                    obj.realmSet$dislikes(new Date(json.getLong("dislikes")));
                }
            }
        }
        if (json.has("hitTo")) {
            if (json.isNull("hitTo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hitTo' to null.");
            } else {
                obj.realmSet$hitTo(json.getBoolean("hitTo"));
            }
        }
        if (json.has("dcBestTo")) {
            if (json.isNull("dcBestTo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dcBestTo' to null.");
            } else {
                obj.realmSet$dcBestTo(json.getBoolean("dcBestTo"));
            }
        }
        if (json.has("hide")) {
            if (json.isNull("hide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hide' to null.");
            } else {
                obj.realmSet$hide(json.getBoolean("hide"));
            }
        }
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                obj.realmSet$subject(null);
            } else {
                obj.realmSet$subject(json.getString("subject"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                obj.realmSet$date(json.getString("date"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        // time is checked last, so a null time throws after every other present field has been
        // set.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                obj.realmSet$time(json.getLong("time"));
            }
        }
        // Returns the managed proxy, either the existing one or the newly created one, with the
        // present fields applied.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static PostHistory createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set whenever "key" is seen, even with a null value. So {"key":null} passes the check
        // after the loop, and only a missing key fails.
        boolean jsonHasPrimaryKey = false;
        final PostHistory obj = new PostHistory();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // Each field peeks first. A NULL token is consumed with skipValue before the null
                // is set or the exception is thrown, so the reader ends up past the value.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("galleryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$galleryId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$galleryId(null);
                }
            } else if (name.equals("galleryName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$galleryName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$galleryName(null);
                }
            } else if (name.equals("galleryGrade")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt keeps galleryGrade within int range, matching its Integer setter.
                    obj.realmSet$galleryGrade(reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$galleryGrade(null);
                }
            } else if (name.equals("postNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$postNumber(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'postNumber' to null.");
                }
            } else if (name.equals("read")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$read(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'read' to null.");
                }
            } else if (name.equals("write")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$write(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'write' to null.");
                }
            } else if (name.equals("reply")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reply(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reply' to null.");
                }
            } else if (name.equals("likes")) {
                // likes accepts three kinds of token: NULL clears it, NUMBER is read as epoch
                // milliseconds, and any other token is read as a string and passed to JsonUtils.b.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$likes(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps above -1 are stored. A value of -1 or any other negative
                    // number leaves likes unchanged, while 0 stores the epoch itself.
                    if (timestamp > -1) {
                        obj.realmSet$likes(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$likes(JsonUtils.b(reader.nextString()));
                }
            } else if (name.equals("dislikes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dislikes(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule for dislikes: a negative number is consumed but not stored.
                    if (timestamp > -1) {
                        obj.realmSet$dislikes(new Date(timestamp));
                    }
                } else {
                    obj.realmSet$dislikes(JsonUtils.b(reader.nextString()));
                }
            } else if (name.equals("hitTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hitTo(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hitTo' to null.");
                }
            } else if (name.equals("dcBestTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$dcBestTo(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dcBestTo' to null.");
                }
            } else if (name.equals("hide")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hide(reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hide' to null.");
                }
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$subject(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$subject(null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$date(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$date(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    // time is read with nextLong, the only integer field here read as a long.
                    obj.realmSet$time(reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else {
                // Names not in the schema are skipped together with their whole value, nested
                // objects included, so extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs only after endObject. A missing key is therefore reported after the
        // whole object has been consumed, and the unmanaged object is discarded.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The filled unmanaged obj is passed to realm.R1, and R1's result is returned.
        return realm.R1(obj);
    }

    static PostHistoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // 스레드별 객체 컨텍스트에 realm/행/컬럼 정보를 채운 뒤 프록시를 생성합니다.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // g has to run before the constructor, because p2 reads this context to build the proxy's
        // ProxyState. a() follows once the proxy holds its own state.
        objectContext.g(realm, row, realm.c0().j(PostHistory.class), false, Collections.<String>emptyList());
        io.realm.PostHistoryRealmProxy obj = new io.realm.PostHistoryRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * 객체를 이 realm으로 복사하거나, 같은 기본키의 행이 있으면 그 행을 갱신합니다.
     * @param realm 복사 대상 realm
     * @param columnInfo 변수 column info
     * @param object 복사할 객체
     * @param update 기본키가 같은 행을 갱신할지 여부
     * @param cache 한번 복사한 객체를 갖고 있는 테이블
     * @param flags 가져오기 플래그
     * @return 복사되거나 갱신된 객체를 리턴합니다.
     */
    public static PostHistory copyOrUpdate(Realm realm, PostHistoryColumnInfo columnInfo, PostHistory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy for which RealmObject.S5 is false is checked against this realm. Its realm
        // throws when its b differs from this realm's b, and at the same path the object is
        // returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    //다른 스레드의 realm은 안됨!!!
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
        // cache maps each source object to the proxy already made for it, so a source met twice
        // yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PostHistory) cachedRealmObject;
        }

        PostHistory realmObject = null;
        // canUpdate starts as update and drops to false when no row has the source's key. A
        // missing row therefore falls through to copy, which creates one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(PostHistory.class);
            long pkColumnIndex = columnInfo.historyKeyIndex;
            long rowIndex = -1L;
            String value = ((PostHistoryProxyInterface) object).realmGet$key();
            if (value == null) {
                // A null key is looked up with u and any other key with w; -1 from either means no
                // row matches.
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    realmContext.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.PostHistoryRealmProxy();
                    // The proxy over the existing row is cached before updateUsingBuilder runs, so
                    // the same source met again returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return updateUsingBuilder(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy receives the original update flag, not canUpdate, so a missing row under update
            // mode still passes update true on to copy.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * 객체를 복제합니다.
     * @param realm 복사 대상 realm
     * @param columnInfo 변수들 column info
     * @param newObject 복사할 객체
     * @param update 갱신 모드 여부
     * @param cache 한번 복사된 객체를 갖고있는 테이블
     * @param flags 가져오기 플래그
     * @return 복사된 객체를 리턴합니다.
     */
    public static PostHistory copy(Realm realm, PostHistoryColumnInfo columnInfo, PostHistory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked here too, so a direct call to copy also returns the earlier copy
        // for a source already cached.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PostHistory) cachedRealmObject;
        }

        PostHistoryProxyInterface realmObjectSource = (PostHistoryProxyInterface) newObject;

        Table table = realm.l4(PostHistory.class);
        // All 17 values, key included, are staged in an OsObjectBuilder built with the caller's
        // flags. builder.t4() then yields the row that newProxyInstance wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.l4(columnInfo.historyKeyIndex, realmObjectSource.realmGet$key());
        builder.l4(columnInfo.galleryIdIndex, realmObjectSource.realmGet$galleryId());
        builder.l4(columnInfo.galleryNameIndex, realmObjectSource.realmGet$galleryName());
        builder.t2(columnInfo.galleryGradeIndex, realmObjectSource.realmGet$galleryGrade());
        builder.t2(columnInfo.postNumberIndex, realmObjectSource.realmGet$postNumber());
        builder.z0(columnInfo.readIndex, realmObjectSource.realmGet$read());
        builder.z0(columnInfo.writeIndex, realmObjectSource.realmGet$write());
        builder.z0(columnInfo.replyIndex, realmObjectSource.realmGet$reply());
        builder.d1(columnInfo.likesIndex, realmObjectSource.realmGet$likes());
        builder.d1(columnInfo.dislikesIndex, realmObjectSource.realmGet$dislikes());
        builder.z0(columnInfo.hitToIndex, realmObjectSource.realmGet$hitTo());
        builder.z0(columnInfo.dcBestToIndex, realmObjectSource.realmGet$dcBestTo());
        builder.z0(columnInfo.hideIndex, realmObjectSource.realmGet$hide());
        builder.l4(columnInfo.subjectIndex, realmObjectSource.realmGet$subject());
        builder.l4(columnInfo.dateIndex, realmObjectSource.realmGet$date());
        builder.l4(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.x2(columnInfo.timeIndex, realmObjectSource.realmGet$time());

        io.realm.PostHistoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.t4());
        // Caching the new proxy under newObject lets later references to the same source reuse
        // this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its row index. cache receives the
     * object-to-row mapping so callers can find the rows of objects already written.
     */
    public static long insert(Realm realm, PostHistory object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at the same path is not rewritten. Its current row
        // index A() is returned, and nothing is added to cache.
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).Y3().g().A();
            }
        }
        final Table table = realm.l4(PostHistory.class);
        // Native calls take the raw table pointer, which is fetched once here and reused for every
        // field write.
        final long tableNativePtr = table.getNativePtr();
        final PostHistoryColumnInfo columnInfo = (PostHistoryColumnInfo) realm.c0().j(PostHistory.class);
        final long pkColumnIndex = columnInfo.historyKeyIndex;

        long rowIndex = -1L;
        String primaryKeyValue = ((PostHistoryProxyInterface)object).realmGet$key();
        if (primaryKeyValue == null) {
            // Primary-key search: a null key uses nativeFindFirstNull, any other key uses
            // nativeFindFirstString, and -1 means absent.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An absent key gets a new row from OsObject.createRowWithPrimaryKey. A key that already
        // has a row is passed to Table.B0 instead of creating a row, and if that call returns, the
        // existing row is written over.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.B0(primaryKeyValue);
        }
        // The row is cached before the field writes, so the mapping exists even if a later native
        // write throws.
        cache.put(object, rowIndex);
        String realmGet$galleryId = ((PostHistoryProxyInterface)object).realmGet$galleryId();
        // insert writes a nullable field only when its value is non-null, so a null leaves the
        // cell as it was; insertOrUpdate writes nativeSetNull instead.
        if (realmGet$galleryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryIdIndex, rowIndex, realmGet$galleryId, false);
        }
        String realmGet$galleryName = ((PostHistoryProxyInterface)object).realmGet$galleryName();
        if (realmGet$galleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
        }

        Number realmGet$galleryGrade = ((PostHistoryProxyInterface)object).realmGet$galleryGrade();
        if (realmGet$galleryGrade != null) {
            // The Integer is held as a Number and widened with longValue(); for example, a grade
            // of 3 is written as 3L. A null grade is not written at all.
            Table.nativeSetLong(tableNativePtr, columnInfo.galleryGradeIndex, rowIndex, realmGet$galleryGrade.longValue(), false);
        }
        // Non-nullable primitives are written unconditionally, with the trailing false flag that
        // every native setter in this class passes.
        Table.nativeSetLong(tableNativePtr, columnInfo.postNumberIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$postNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$read(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$write(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$reply(), false);
        java.util.Date realmGet$likes = ((PostHistoryProxyInterface)object).realmGet$likes();
        if (realmGet$likes != null) {
            // Dates are stored as getTime(), in milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes.getTime(), false);
        }
        java.util.Date realmGet$dislikes = ((PostHistoryProxyInterface)object).realmGet$dislikes();
        if (realmGet$dislikes != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dislikesIndex, rowIndex, realmGet$dislikes.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hitToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hitTo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dcBestToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$dcBestTo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hideIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hide(), false);
        String realmGet$subject = ((PostHistoryProxyInterface)object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        }
        String realmGet$date = ((PostHistoryProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        }
        String realmGet$name = ((PostHistoryProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // time is the last write, and the returned index is the one cached above.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table pointer, column info and key index are resolved once for the
     * whole iterator, and each element then goes through the same steps as insert.
     */
    public static void insertIterator(Realm realm, Iterator<? extends RealmModel> objectIterator, Map<RealmModel,Long> cache) {
        Table table = realm.l4(PostHistory.class);
        long tableNativePtr = table.getNativePtr();
        PostHistoryColumnInfo columnInfo = (PostHistoryColumnInfo) realm.c0().j(PostHistory.class);
        long pkColumnIndex = columnInfo.historyKeyIndex;
        PostHistory object = null;
        while (objectIterator.hasNext()) {
            object = (PostHistory) objectIterator.next();
            // An object already in cache, whether from earlier in this iterator or from an earlier
            // call sharing the map, is skipped, so a duplicate in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // A managed object from a realm at the same path is cached with its
                        // existing row index and skipped without touching the table.
                        cache.put(object, ((RealmObjectProxy)object).Y3().g().A());
                        continue;
                    }
                }
                String primaryKeyValue = ((PostHistoryProxyInterface)object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Same Table.B0 call as in insert, for a key that already has a row.
                    Table.B0(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$galleryId = ((PostHistoryProxyInterface)object).realmGet$galleryId();
                if (realmGet$galleryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.galleryIdIndex, rowIndex, realmGet$galleryId, false);
                }
                String realmGet$galleryName = ((PostHistoryProxyInterface)object).realmGet$galleryName();
                if (realmGet$galleryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
                }

                Number realmGet$galleryGrade = ((PostHistoryProxyInterface)object).realmGet$galleryGrade();
                if (realmGet$galleryGrade != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.galleryGradeIndex, rowIndex, realmGet$galleryGrade.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.postNumberIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$postNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.readIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$read(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$write(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$reply(), false);
                java.util.Date realmGet$likes = ((PostHistoryProxyInterface)object).realmGet$likes();
                if (realmGet$likes != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes.getTime(), false);
                }
                java.util.Date realmGet$dislikes = ((PostHistoryProxyInterface)object).realmGet$dislikes();
                if (realmGet$dislikes != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dislikesIndex, rowIndex, realmGet$dislikes.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hitToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hitTo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dcBestToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$dcBestTo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hideIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hide(), false);
                String realmGet$subject = ((PostHistoryProxyInterface)object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                }
                String realmGet$date = ((PostHistoryProxyInterface)object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
                }
                String realmGet$name = ((PostHistoryProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$time(), false);
            }
        }
    }

    /**
     * Works like insert, with two differences. An existing key row is reused directly without
     * Table.B0, and every nullable field is written, null included, so the row ends up matching
     * the object field for field.
     */
    public static long insertOrUpdate(Realm realm, PostHistory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).Y3().g().A();
            }
        }
        final Table table = realm.l4(PostHistory.class);
        final long tableNativePtr = table.getNativePtr();
        final PostHistoryColumnInfo columnInfo = (PostHistoryColumnInfo) realm.c0().j(PostHistory.class);
        final long pkColumnIndex = columnInfo.historyKeyIndex;

        long rowIndex = -1L;
        String primaryKeyValue = ((PostHistoryProxyInterface)object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$galleryId = ((PostHistoryProxyInterface)object).realmGet$galleryId();
        if (realmGet$galleryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryIdIndex, rowIndex, realmGet$galleryId, false);
        } else {
            // A null value clears the cell with nativeSetNull. For example, a row whose galleryId
            // was "g" becomes null when the object's galleryId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.galleryIdIndex, rowIndex, false);
        }
        String realmGet$galleryName = ((PostHistoryProxyInterface)object).realmGet$galleryName();
        if (realmGet$galleryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, false);
        }

        Number realmGet$galleryGrade = ((PostHistoryProxyInterface)object).realmGet$galleryGrade();
        if (realmGet$galleryGrade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.galleryGradeIndex, rowIndex, realmGet$galleryGrade.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.galleryGradeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.postNumberIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$postNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.readIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$read(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$write(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$reply(), false);
        java.util.Date realmGet$likes = ((PostHistoryProxyInterface)object).realmGet$likes();
        if (realmGet$likes != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.likesIndex, rowIndex, false);
        }
        java.util.Date realmGet$dislikes = ((PostHistoryProxyInterface)object).realmGet$dislikes();
        if (realmGet$dislikes != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dislikesIndex, rowIndex, realmGet$dislikes.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dislikesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hitToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hitTo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dcBestToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$dcBestTo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hideIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hide(), false);
        String realmGet$subject = ((PostHistoryProxyInterface)object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
        }
        String realmGet$date = ((PostHistoryProxyInterface)object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$name = ((PostHistoryProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It resolves the table once and skips cached duplicates and
     * same-path managed objects exactly as insertIterator does.
     */
    public static void insertOrUpdateIterator(Realm realm, Iterator<? extends RealmModel> objectIterator, Map<RealmModel,Long> cache) {
        Table table = realm.l4(PostHistory.class);
        long tableNativePtr = table.getNativePtr();
        PostHistoryColumnInfo columnInfo = (PostHistoryColumnInfo) realm.c0().j(PostHistory.class);
        long pkColumnIndex = columnInfo.historyKeyIndex;
        PostHistory object = null;
        while (objectIterator.hasNext()) {
            object = (PostHistory) objectIterator.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                    final BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy)object).Y3().g().A());
                        continue;
                    }
                }
                String primaryKeyValue = ((PostHistoryProxyInterface)object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Existing rows are overwritten as in insertOrUpdate, without a Table.B0 call.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$galleryId = ((PostHistoryProxyInterface)object).realmGet$galleryId();
                if (realmGet$galleryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.galleryIdIndex, rowIndex, realmGet$galleryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.galleryIdIndex, rowIndex, false);
                }
                String realmGet$galleryName = ((PostHistoryProxyInterface)object).realmGet$galleryName();
                if (realmGet$galleryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, realmGet$galleryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.galleryNameIndex, rowIndex, false);
                }

                Number realmGet$galleryGrade = ((PostHistoryProxyInterface)object).realmGet$galleryGrade();
                if (realmGet$galleryGrade != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.galleryGradeIndex, rowIndex, realmGet$galleryGrade.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.galleryGradeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.postNumberIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$postNumber(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.readIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$read(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$write(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.replyIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$reply(), false);
                java.util.Date realmGet$likes = ((PostHistoryProxyInterface)object).realmGet$likes();
                if (realmGet$likes != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.likesIndex, rowIndex, realmGet$likes.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.likesIndex, rowIndex, false);
                }
                java.util.Date realmGet$dislikes = ((PostHistoryProxyInterface)object).realmGet$dislikes();
                if (realmGet$dislikes != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dislikesIndex, rowIndex, realmGet$dislikes.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dislikesIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hitToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hitTo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dcBestToIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$dcBestTo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hideIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$hide(), false);
                String realmGet$subject = ((PostHistoryProxyInterface)object).realmGet$subject();
                if (realmGet$subject != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subjectIndex, rowIndex, realmGet$subject, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subjectIndex, rowIndex, false);
                }
                String realmGet$date = ((PostHistoryProxyInterface)object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                String realmGet$name = ((PostHistoryProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PostHistoryProxyInterface)object).realmGet$time(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged PostHistory. It returns null when realmObject
     * is null or when currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2.
     */
    public static PostHistory createDetachedCopy(PostHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache holds one CacheData per source. A new entry is constructed from currentDepth and
        // the new unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PostHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PostHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached entry whose a is at or below currentDepth is returned as is; otherwise its
            // object is refilled and a is lowered. For example, a copy first made at depth 2 and
            // requested again at depth 1 is refilled and recorded at 1, and a later request at
            // depth 3 returns it unchanged.
            if (currentDepth >= cachedObject.a) {
                return (PostHistory) cachedObject.b;
            }
            unmanagedObject = (PostHistory) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        PostHistoryProxyInterface unmanagedCopy = (PostHistoryProxyInterface) unmanagedObject;
        PostHistoryProxyInterface realmSource = (PostHistoryProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).Y3().f();
        // All 17 fields are copied through the getters, so each value is read from the managed row
        // at the moment of this call.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$galleryId(realmSource.realmGet$galleryId());
        unmanagedCopy.realmSet$galleryName(realmSource.realmGet$galleryName());
        unmanagedCopy.realmSet$galleryGrade(realmSource.realmGet$galleryGrade());
        unmanagedCopy.realmSet$postNumber(realmSource.realmGet$postNumber());
        unmanagedCopy.realmSet$read(realmSource.realmGet$read());
        unmanagedCopy.realmSet$write(realmSource.realmGet$write());
        unmanagedCopy.realmSet$reply(realmSource.realmGet$reply());
        unmanagedCopy.realmSet$likes(realmSource.realmGet$likes());
        unmanagedCopy.realmSet$dislikes(realmSource.realmGet$dislikes());
        unmanagedCopy.realmSet$hitTo(realmSource.realmGet$hitTo());
        unmanagedCopy.realmSet$dcBestTo(realmSource.realmGet$dcBestTo());
        unmanagedCopy.realmSet$hide(realmSource.realmGet$hide());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values, key
     * included, staged in an OsObjectBuilder. builder.v4() is called after staging, and the proxy
     * passed in is returned, so the caller keeps the same instance.
     */
    static PostHistory updateUsingBuilder(Realm realm, PostHistoryColumnInfo columnInfo, PostHistory realmObject, PostHistory newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final Table table = realm.l4(PostHistory.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key restaged here is the value copyOrUpdate used to find this row, so it matches the
        // row's existing key.
        builder.l4(columnInfo.historyKeyIndex, ((PostHistoryProxyInterface) newObject).realmGet$key());
        builder.l4(columnInfo.galleryIdIndex, ((PostHistoryProxyInterface) newObject).realmGet$galleryId());
        builder.l4(columnInfo.galleryNameIndex, ((PostHistoryProxyInterface) newObject).realmGet$galleryName());
        builder.t2(columnInfo.galleryGradeIndex, ((PostHistoryProxyInterface) newObject).realmGet$galleryGrade());
        builder.t2(columnInfo.postNumberIndex, ((PostHistoryProxyInterface) newObject).realmGet$postNumber());
        builder.z0(columnInfo.readIndex, ((PostHistoryProxyInterface) newObject).realmGet$read());
        builder.z0(columnInfo.writeIndex, ((PostHistoryProxyInterface) newObject).realmGet$write());
        builder.z0(columnInfo.replyIndex, ((PostHistoryProxyInterface) newObject).realmGet$reply());
        builder.d1(columnInfo.likesIndex, ((PostHistoryProxyInterface) newObject).realmGet$likes());
        builder.d1(columnInfo.dislikesIndex, ((PostHistoryProxyInterface) newObject).realmGet$dislikes());
        builder.z0(columnInfo.hitToIndex, ((PostHistoryProxyInterface) newObject).realmGet$hitTo());
        builder.z0(columnInfo.dcBestToIndex, ((PostHistoryProxyInterface) newObject).realmGet$dcBestTo());
        builder.z0(columnInfo.hideIndex, ((PostHistoryProxyInterface) newObject).realmGet$hide());
        builder.l4(columnInfo.subjectIndex, ((PostHistoryProxyInterface) newObject).realmGet$subject());
        builder.l4(columnInfo.dateIndex, ((PostHistoryProxyInterface) newObject).realmGet$date());
        builder.l4(columnInfo.nameIndex, ((PostHistoryProxyInterface) newObject).realmGet$name());
        builder.x2(columnInfo.timeIndex, ((PostHistoryProxyInterface) newObject).realmGet$time());

        builder.v4();

        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.V5 is false, the method returns the fixed text "Invalid object" without
        // reading any column.
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        // The output looks like PostHistory = proxy[{key:a},{galleryId:null},...,{time:0}], with
        // nullable fields shown as the text null and primitives printed directly. Each nullable
        // getter is called twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("PostHistory = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryId:");
        stringBuilder.append(realmGet$galleryId() != null ? realmGet$galleryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryName:");
        stringBuilder.append(realmGet$galleryName() != null ? realmGet$galleryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{galleryGrade:");
        stringBuilder.append(realmGet$galleryGrade() != null ? realmGet$galleryGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postNumber:");
        stringBuilder.append(realmGet$postNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{write:");
        stringBuilder.append(realmGet$write());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply:");
        stringBuilder.append(realmGet$reply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likes:");
        stringBuilder.append(realmGet$likes() != null ? realmGet$likes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dislikes:");
        stringBuilder.append(realmGet$dislikes() != null ? realmGet$dislikes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hitTo:");
        stringBuilder.append(realmGet$hitTo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dcBestTo:");
        stringBuilder.append(realmGet$dcBestTo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hide:");
        stringBuilder.append(realmGet$hide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> Y3() {
        // Exposes proxyState. The static helpers use Y3().f() to compare realms and Y3().g().A()
        // to get a row index.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class and share realm path, m0()
        // value, version ID, table name and row index A(). Field values are not compared, so two
        // rows with identical data stay unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostHistoryRealmProxy aPostHistory = (PostHistoryRealmProxy)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aPostHistory.proxyState.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        // A different version ID makes two proxies over the same row unequal, so equality depends
        // on the version each realm instance holds.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().b().P();
        String otherTableName = aPostHistory.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once realm and table match, the row index A() is the deciding test.
        if (proxyState.g().A() != aPostHistory.proxyState.g().A()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the path, table name and row index. equals compares all three, so equal
        // proxies hash equally; leaving out version ID and m0 still keeps that contract.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().b().P();
        long rowIndex = proxyState.g().A();

        // Uses the 17/31 scheme: result = 31*(31*(31*17 + hash(path)) + hash(table)) + folded row
        // index, with 0 standing in for a null path or table name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by XORing its two halves. For example, 5
        // stays 5, and 4294967301 (2^32 + 5) gives 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }


}
