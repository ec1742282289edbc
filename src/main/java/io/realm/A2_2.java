/*
 * Binds the LoginAccount model to rows of the Realm table "Login" and moves its 22 fields between
 * Java objects, JSON and that table. The nested class b holds one column index per field, and
 * createExpectedObjectSchema declares the same 22 columns in the same order. Every accessor on a
 * bound instance reads or writes its column through proxyState, which p2 fills from the context
 * returned by BaseRealm.q.get(). Static methods find or create rows keyed by realId: from a
 * JSONObject or JsonReader, through an OsObjectBuilder in copy and update, or through Table's
 * static native setters in the insert family. createDetachedCopy goes the other way and fills a
 * plain LoginAccount from a bound one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zenderia.app.realm.LoginAccount;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * A2_2 extends LoginAccount and overrides its accessors so that reads and writes go to the row
 * held in proxyState, with column positions taken from columnInfo, instead of to LoginAccount's
 * own state. As a RealmObjectProxy it exposes that state through Y3, which the static helpers
 * below use to inspect other objects.
 */
@SuppressWarnings("all")
public class A2_2 extends LoginAccount implements RealmObjectProxy, B2_2 {

    /**
     * Maps each of the 22 Login columns to the index used by every Row and Table call in this
     * class. A new column needs a field here, a line in the first constructor and in d, and
     * matching entries in createExpectedObjectSchema, both JSON readers, copy, update, the four
     * insert methods, createDetachedCopy and toString; any path left out would use a stale index
     * or the default zero of an unassigned long.
     */
    static final class b extends ColumnInfo {
        /**
         * Each index field is assigned either by the schema constructor below or by d when copying
         * from another b.
         */
        long realIdIndex;
        long flagAutoIndex;
        long flagSimpleIndex;
        long flagChooseIndex;
        long userNumberIndex;
        long idIndex;
        long nameIndex;
        long genderIndex;
        long adultIndex;
        long isDormancyIndex;
        long isOtpIndex;
        long otpTokenIndex;
        long isBotIndex;
        long pwCampaignIndex;
        long mailSendIndex;
        long authModeIndex;
        long goNickStateIndex;
        long bestGallerStatusIndex;
        long bestGallerDateIndex;
        long lastLoginTimeIndex;
        long profileFileNameIndex;
        long profileIndexIndex;

        /**
         * Fills every index from the schema info passed in rather than from fixed numbers, so the
         * values depend on that schema and not on the order in which the fields are declared here.
         */
        b(OsSchemaInfo schemaInfo) {
            // The 22 handed to ColumnInfo matches both the number of index fields in b and the
            // number of columns declared in createExpectedObjectSchema.
            super(22);
            // All 22 lookups share the schema info obtained for the name "Login", the same literal
            // used by a_2, getSchemaClassName, createExpectedObjectSchema and toString.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Login");
            // The two name arguments are identical in all 22 calls.
            this.realIdIndex = this.b("realId", "realId", objectSchemaInfo);
            this.flagAutoIndex = this.b("flagAuto", "flagAuto", objectSchemaInfo);
            this.flagSimpleIndex = this.b("flagSimple", "flagSimple", objectSchemaInfo);
            this.flagChooseIndex = this.b("flagChoose", "flagChoose", objectSchemaInfo);
            this.userNumberIndex = this.b("userNumber", "userNumber", objectSchemaInfo);
            this.idIndex = this.b("id", "id", objectSchemaInfo);
            this.nameIndex = this.b("name", "name", objectSchemaInfo);
            this.genderIndex = this.b("gender", "gender", objectSchemaInfo);
            this.adultIndex = this.b("adult", "adult", objectSchemaInfo);
            this.isDormancyIndex = this.b("isDormancy", "isDormancy", objectSchemaInfo);
            this.isOtpIndex = this.b("isOtp", "isOtp", objectSchemaInfo);
            this.otpTokenIndex = this.b("otpToken", "otpToken", objectSchemaInfo);
            this.isBotIndex = this.b("isBot", "isBot", objectSchemaInfo);
            this.pwCampaignIndex = this.b("pwCampaign", "pwCampaign", objectSchemaInfo);
            this.mailSendIndex = this.b("mailSend", "mailSend", objectSchemaInfo);
            this.authModeIndex = this.b("authMode", "authMode", objectSchemaInfo);
            this.goNickStateIndex = this.b("goNickState", "goNickState", objectSchemaInfo);
            this.bestGallerStatusIndex = this.b("bestGallerStatus", "bestGallerStatus", objectSchemaInfo);
            this.bestGallerDateIndex = this.b("bestGallerDate", "bestGallerDate", objectSchemaInfo);
            this.lastLoginTimeIndex = this.b("lastLoginTime", "lastLoginTime", objectSchemaInfo);
            this.profileFileNameIndex = this.b("profileFileName", "profileFileName", objectSchemaInfo);
            this.profileIndexIndex = this.b("profileIndex", "profileIndex", objectSchemaInfo);
        }

        /**
         * Used by c: ColumnInfo's own constructor runs first with the mutable flag, then d copies
         * the 22 indices from src into the new instance.
         */
        b(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // d casts src to b, so passing any other ColumnInfo subclass fails here with
            // ClassCastException.
            d(src, this);
        }

        /**
         * Returns a fresh b carrying the same indices and the requested mutable flag; the receiver
         * itself is not changed.
         */
        @Override
        protected final ColumnInfo c(boolean mutable) {
            return new b(this, mutable);
        }

        /**
         * Copies field by field from src to dst; both arguments must be b instances because of the
         * casts. A field left out of this list would keep its previous index in dst while the
         * others follow src.
         */
        @Override
        protected final void d(ColumnInfo src, ColumnInfo dst) {
            final b srcInfo = (b)src;
            final b dstInfo = (b)dst;

            dstInfo.realIdIndex = srcInfo.realIdIndex;
            dstInfo.flagAutoIndex = srcInfo.flagAutoIndex;
            dstInfo.flagSimpleIndex = srcInfo.flagSimpleIndex;
            dstInfo.flagChooseIndex = srcInfo.flagChooseIndex;
            dstInfo.userNumberIndex = srcInfo.userNumberIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.genderIndex = srcInfo.genderIndex;
            dstInfo.adultIndex = srcInfo.adultIndex;
            dstInfo.isDormancyIndex = srcInfo.isDormancyIndex;
            dstInfo.isOtpIndex = srcInfo.isOtpIndex;
            dstInfo.otpTokenIndex = srcInfo.otpTokenIndex;
            dstInfo.isBotIndex = srcInfo.isBotIndex;
            dstInfo.pwCampaignIndex = srcInfo.pwCampaignIndex;
            dstInfo.mailSendIndex = srcInfo.mailSendIndex;
            dstInfo.authModeIndex = srcInfo.authModeIndex;
            dstInfo.goNickStateIndex = srcInfo.goNickStateIndex;
            dstInfo.bestGallerStatusIndex = srcInfo.bestGallerStatusIndex;
            dstInfo.bestGallerDateIndex = srcInfo.bestGallerDateIndex;
            dstInfo.lastLoginTimeIndex = srcInfo.lastLoginTimeIndex;
            dstInfo.profileFileNameIndex = srcInfo.profileFileNameIndex;
            dstInfo.profileIndexIndex = srcInfo.profileIndexIndex;
        }
    }

    /**
     * Index table for this proxy, assigned only in p2 from the object context; every getter and
     * setter reads its column index from here, so p2 must have run before any accessor is used.
     */
    private b columnInfo;
    /**
     * Holds the realm and row this proxy is bound to; it stays null until p2 runs, and p2 uses
     * that null as its signal that binding has not happened yet.
     */
    private ProxyState<LoginAccount> proxyState;

    /**
     * Publishes the table name as a constant; the same literal appears in b's schema lookup,
     * getSchemaClassName, createExpectedObjectSchema and the toString prefix, so all of them must
     * change together.
     */
    public static final class a_2 {
        public static final String TABLE_NAME = "Login";
    }

    /**
     * Built once during class initialization and returned by getExpectedObjectSchemaInfo to every
     * caller.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchema();

    /**
     * EMPTY is a compile-time constant, so createExpectedObjectSchema can use it even though
     * SCHEMA_INFO above is initialized first in textual order; a value computed at run time would
     * still be null when SCHEMA_INFO is built.
     */
    private static final String EMPTY = "";

    /**
     * Package-private; every construction site in this class places new A2_2() between
     * context.g(...) and context.a() on the same context object that p2 later reads its realm, row
     * and column info from.
     */
    A2_2() {
        // proxyState is dereferenced here, so by the time this body runs it must already hold the
        // ProxyState created in p2; a null field would throw NullPointerException.
        this.proxyState.p();
    }

    // Binds this proxy to the realm, row and column info held by the current object context.
    @Override
    public void p2() {
        // Binding happens at most once per instance: a second call finds proxyState already set
        // and keeps the existing realm, row and column info.
        if (this.proxyState != null) {
            return;
        }
        // The context read here is the same object the construction sites fill with g(...) before
        // calling new A2_2().
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The cast requires the context to carry a b; a context filled with another model's column
        // info fails here with ClassCastException.
        this.columnInfo = (b) context.c();
        // proxyState is created first and then receives four values from the context; accessors
        // called before this point would dereference a null proxyState.
        this.proxyState = new ProxyState<LoginAccount>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    /**
     * Reads the key column from the bound row on every call, with nothing cached in the proxy;
     * f().m() runs before the read, as in every accessor of this class, and S is the accessor used
     * for all String columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String getRealId2() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.realIdIndex);
    }

    /**
     * realId is never written through a bound proxy: when proxyState.i() is true the argument is
     * ignored, otherwise f().m() runs and a RealmException is thrown. In this class the key
     * reaches storage only as an argument to G2, to the builder in copy and update, or to
     * OsObject.createRowWithPrimaryKey.
     */
    @Override
    public void setRealId2(String realId) {
        // An empty branch, so any argument, null included, is discarded without error in this
        // state.
        if (proxyState.i()) {
            //Do Nothing
        }else {
            this.proxyState.f().m();
            throw new RealmException("Primary key field 'realId' cannot be changed after object was created.");
        }
    }

    /**
     * Boolean columns are read with O; a primitive return means no null case exists for this
     * column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isFlagAuto() {
        this.proxyState.f().m();
        return (boolean) this.proxyState.g().O(columnInfo.flagAutoIndex);
    }

    /**
     * Two write paths, chosen by proxyState.i(). When it is true, a false d() makes the call
     * return without writing, and a true d() writes through the row's table b() at row index A(),
     * passing true as the last argument. When i() is false, f().m() runs first and the value goes
     * through the row's own o setter. Every setter after this one follows the same shape.
     */
    @Override
    public void setFlagAuto(boolean flagAuto) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                // The value is dropped silently here, so a caller in this state cannot rely on the
                // write having happened.
                return;
            }
            // The row is fetched once and supplies both the table through b() and the row index
            // through A().
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.flagAutoIndex, row.A(), flagAuto, true);
        } else {
            // The same f().m() call precedes the read in every getter, so reads and writes pass
            // through the same step.
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.flagAutoIndex, flagAuto);
        }
    }

    /**
     * Same boolean read as isFlagAuto, against flagSimpleIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isFlagSimple() {
        this.proxyState.f().m();
        return (boolean) this.proxyState.g().O(columnInfo.flagSimpleIndex);
    }

    /**
     * Writes the flagSimple column through the two paths described at setFlagAuto; the primitive
     * argument rules out null.
     */
    @Override
    public void setFlagSimple(boolean flagSimple) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.flagSimpleIndex, row.A(), flagSimple, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.flagSimpleIndex, flagSimple);
        }
    }

    /**
     * The method name carries a 2 suffix while the column and the JSON key are plain flagChoose;
     * copy, update and the insert methods read this column through isFlagChoose2.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isFlagChoose2() {
        this.proxyState.f().m();
        return (boolean) this.proxyState.g().O(columnInfo.flagChooseIndex);
    }

    /**
     * setFlagChoose has no suffix although its getter has one; createDetachedCopy pairs the two
     * when it copies this column.
     */
    @Override
    public void setFlagChoose(boolean flagChoose) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.flagChooseIndex, row.A(), flagChoose, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.flagChooseIndex, flagChoose);
        }
    }

    /**
     * userNumber accepts null: the setter has a null branch and both JSON readers pass a JSON null
     * through to it; toString prints such a null as the text null.
     */
    @SuppressWarnings("cast")
    @Override
    public String getUserNumber2() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.userNumberIndex);
    }

    /**
     * String setters add a null split to the two write paths: null goes to the table's v0 or the
     * row's H, any other value to y0 or a.
     */
    @Override
    public void setUserNumber2(String userNumber2) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            // The null test must come first because y0 and a receive the String itself, while v0
            // and H take no value argument at all.
            if (userNumber2 == null) {
                row.b().v0(this.columnInfo.userNumberIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.userNumberIndex, row.A(), userNumber2, true);
            }
        } else {
            this.proxyState.f().m();
            // The same null split is repeated on the i() false path, after f().m().
            if (userNumber2 == null) {
                this.proxyState.g().H(this.columnInfo.userNumberIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.userNumberIndex, userNumber2);
            }
        }
    }


    /**
     * id is an ordinary String column separate from the realId key; nothing in this class looks
     * rows up by id.
     */
    @SuppressWarnings("cast")
    @Override
    public String getId() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.idIndex);
    }

    /**
     * Follows the String setter shape of setUserNumber2, against idIndex.
     */
    @Override
    public void setId(String id) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (id == null) {
                row.b().v0(this.columnInfo.idIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.idIndex, row.A(), id, true);
            }
        } else {
            this.proxyState.f().m();
            if (id == null) {
                this.proxyState.g().H(this.columnInfo.idIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.idIndex, id);
            }
        }
    }

    /**
     * getName3 and setName2 address the same name column despite their different suffixes; copy,
     * update and toString use getName3.
     */
    @SuppressWarnings("cast")
    @Override
    public String getName3() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.nameIndex);
    }

    /**
     * Null clears the name column through v0 or H; a JSON null for name reaches this setter as
     * null from both readers.
     */
    @Override
    public void setName2(String name) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (name == null) {
                row.b().v0(this.columnInfo.nameIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.nameIndex, row.A(), name, true);
            }
        } else {
            this.proxyState.f().m();
            if (name == null) {
                this.proxyState.g().H(this.columnInfo.nameIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.nameIndex, name);
            }
        }
    }

    /**
     * gender is read with S like the other String columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String getGender2() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.genderIndex);
    }

    /**
     * setGender has no suffix while its getter is getGender2; both use genderIndex.
     */
    @Override
    public void setGender(String gender) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (gender == null) {
                row.b().v0(this.columnInfo.genderIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.genderIndex, row.A(), gender, true);
            }
        } else {
            this.proxyState.f().m();
            if (gender == null) {
                this.proxyState.g().H(this.columnInfo.genderIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.genderIndex, gender);
            }
        }
    }

    /**
     * adult is an int column read through r, the same accessor getLastLoginTime uses for its long
     * column; only the cast applied differs.
     */
    @SuppressWarnings("cast")
    @Override
    public int getAdult2() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(columnInfo.adultIndex);
    }

    /**
     * Primitive setters have no null split: the table path uses u0 and the row path e, for the int
     * and long columns alike.
     */
    @Override
    public void setAdult2(int adult) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.adultIndex, row.A(), adult, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.adultIndex, adult);
        }
    }

    /**
     * isDormancy is stored as a String, not a boolean, so any text or null is accepted and callers
     * comparing it must handle null.
     */
    @SuppressWarnings("cast")
    @Override
    public String getIsDormancy() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.isDormancyIndex);
    }

    /**
     * Follows the String setter shape; JSON may set this column to null, unlike the boolean flags.
     */
    @Override
    public void setIsDormancy(String isDormancy) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (isDormancy == null) {
                row.b().v0(this.columnInfo.isDormancyIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.isDormancyIndex, row.A(), isDormancy, true);
            }
        } else {
            this.proxyState.f().m();
            if (isDormancy == null) {
                this.proxyState.g().H(this.columnInfo.isDormancyIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.isDormancyIndex, isDormancy);
            }
        }
    }

    /**
     * isOtp is likewise a nullable String column rather than a boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public String getIsOtp() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.isOtpIndex);
    }

    /**
     * Null goes to v0 or H, other values to y0 or a, as for isDormancy.
     */
    @Override
    public void setIsOtp(String isOtp) {
        if (proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (isOtp == null) {
                row.b().v0(this.columnInfo.isOtpIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.isOtpIndex, row.A(), isOtp, true);
            }
        } else {
            this.proxyState.f().m();
            if (isOtp == null) {
                this.proxyState.g().H(this.columnInfo.isOtpIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.isOtpIndex, isOtp);
            }
        }
    }

    /**
     * otpToken is a nullable String column; toString includes its full value.
     */
    @SuppressWarnings("cast")
    @Override
    public String getOtpToken2() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.otpTokenIndex);
    }

    /**
     * This setter reaches proxyState through an explicit this; its behaviour matches the earlier
     * setters that omit it.
     */
    @Override
    public void setOtpToken2(String otpToken2) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (otpToken2 == null) {
                row.b().v0(this.columnInfo.otpTokenIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.otpTokenIndex, row.A(), otpToken2, true);
            }
        } else {
            this.proxyState.f().m();
            if (otpToken2 == null) {
                this.proxyState.g().H(this.columnInfo.otpTokenIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.otpTokenIndex, otpToken2);
            }
        }
    }

    /**
     * isBot, unlike isOtp and isDormancy, is a real boolean column, and a JSON null for it is
     * rejected by both readers.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isBot() {
        this.proxyState.f().m();
        return (boolean) this.proxyState.g().O(columnInfo.isBotIndex);
    }

    /**
     * Boolean write through m0 on the table path and o on the row path.
     */
    @Override
    public void setIsBot(boolean isBot) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().m0(this.columnInfo.isBotIndex, row.A(), isBot, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().o(this.columnInfo.isBotIndex, isBot);
        }
    }

    /**
     * pwCampaign is an int column; both JSON readers refuse null for it.
     */
    @SuppressWarnings("cast")
    @Override
    public int getPwCampaign2() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(columnInfo.pwCampaignIndex);
    }

    /**
     * Int write through u0 or e, with no null case.
     */
    @Override
    public void setPwCampaign2(int pwCampaign2) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.pwCampaignIndex, row.A(), pwCampaign2, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.pwCampaignIndex, pwCampaign2);
        }
    }

    /**
     * mailSend is a nullable String column read through S.
     */
    @SuppressWarnings("cast")
    @Override
    public String getMailSend2() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.mailSendIndex);
    }

    /**
     * Follows the String setter shape against mailSendIndex.
     */
    @Override
    public void setMailSend2(String mailSend2) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (mailSend2 == null) {
                row.b().v0(this.columnInfo.mailSendIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.mailSendIndex, row.A(), mailSend2, true);
            }
        } else {
            this.proxyState.f().m();
            if (mailSend2 == null) {
                this.proxyState.g().H(this.columnInfo.mailSendIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.mailSendIndex, mailSend2);
            }
        }
    }

    /**
     * authMode is a nullable String column.
     */
    @SuppressWarnings("cast")
    @Override
    public String getAuthMode() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.authModeIndex);
    }

    /**
     * Null goes to v0 or H, other values to y0 or a.
     */
    @Override
    public void setAuthMode(String authMode) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (authMode == null) {
                row.b().v0(this.columnInfo.authModeIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.authModeIndex, row.A(), authMode, true);
            }
        } else {
            this.proxyState.f().m();
            if (authMode == null) {
                this.proxyState.g().H(this.columnInfo.authModeIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.authModeIndex, authMode);
            }
        }
    }

    /**
     * goNickState is an int column read through r.
     */
    @SuppressWarnings("cast")
    @Override
    public int getGoNickState() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(columnInfo.goNickStateIndex);
    }

    /**
     * Int write through u0 or e.
     */
    @Override
    public void setGoNickState(int goNickState) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.goNickStateIndex, row.A(), goNickState, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.goNickStateIndex, goNickState);
        }
    }

    /**
     * bestGallerStatus is a nullable String column.
     */
    @SuppressWarnings("cast")
    @Override
    public String getBestGallerStatus() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.bestGallerStatusIndex);
    }

    /**
     * Follows the String setter shape against bestGallerStatusIndex.
     */
    @Override
    public void setBestGallerStatus(String bestGallerStatus) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (bestGallerStatus == null) {
                row.b().v0(this.columnInfo.bestGallerStatusIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.bestGallerStatusIndex, row.A(), bestGallerStatus, true);
            }
        } else {
            this.proxyState.f().m();
            if (bestGallerStatus == null) {
                this.proxyState.g().H(this.columnInfo.bestGallerStatusIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.bestGallerStatusIndex, bestGallerStatus);
            }
        }
    }

    /**
     * bestGallerDate is kept as text, so this class does no date parsing or checking on it.
     */
    @SuppressWarnings("cast")
    @Override
    public String getBestGallerDate() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.bestGallerDateIndex);
    }

    /**
     * Any string or null is stored as given.
     */
    @Override
    public void setBestGallerDate(String bestGallerDate) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (bestGallerDate == null) {
                row.b().v0(this.columnInfo.bestGallerDateIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.bestGallerDateIndex, row.A(), bestGallerDate, true);
            }
        } else {
            this.proxyState.f().m();
            if (bestGallerDate == null) {
                this.proxyState.g().H(this.columnInfo.bestGallerDateIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.bestGallerDateIndex, bestGallerDate);
            }
        }
    }

    /**
     * lastLoginTime is the only long field; r's result is cast to long here and to int in the int
     * getters.
     */
    @SuppressWarnings("cast")
    @Override
    public long getLastLoginTime() {
        this.proxyState.f().m();
        return (long) this.proxyState.g().r(columnInfo.lastLoginTimeIndex);
    }

    /**
     * The long goes through the same u0 and e calls used by the int setters.
     */
    @Override
    public void setLastLoginTime(long lastLoginTime) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.lastLoginTimeIndex, row.A(), lastLoginTime, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.lastLoginTimeIndex, lastLoginTime);
        }
    }

    /**
     * profileFileName is a nullable String column.
     */
    @SuppressWarnings("cast")
    @Override
    public String getProfileFileName() {
        this.proxyState.f().m();
        return (java.lang.String) this.proxyState.g().S(columnInfo.profileFileNameIndex);
    }

    /**
     * Follows the String setter shape against profileFileNameIndex.
     */
    @Override
    public void setProfileFileName(String profileFileName) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (profileFileName == null) {
                row.b().v0(this.columnInfo.profileFileNameIndex, row.A(), true);
            } else {
                row.b().y0(this.columnInfo.profileFileNameIndex, row.A(), profileFileName, true);
            }
        } else {
            this.proxyState.f().m();
            if (profileFileName == null) {
                this.proxyState.g().H(this.columnInfo.profileFileNameIndex);
            } else {
                this.proxyState.g().a(this.columnInfo.profileFileNameIndex, profileFileName);
            }
        }
    }

    /**
     * profileIndex is an int column read through r.
     */
    @SuppressWarnings("cast")
    @Override
    public int getProfileIndex2() {
        this.proxyState.f().m();
        return (int) this.proxyState.g().r(columnInfo.profileIndexIndex);
    }

    /**
     * Int write through u0 or e, against profileIndexIndex.
     */
    @Override
    public void setProfileIndex2(int profileIndex2) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.b().u0(this.columnInfo.profileIndexIndex, row.A(), profileIndex2, true);
        } else {
            this.proxyState.f().m();
            this.proxyState.g().e(this.columnInfo.profileIndexIndex, profileIndex2);
        }
    }

    /**
     * Returns the bound ProxyState; copyOrUpdate, the insert methods and createDetachedCopy reach
     * another object's realm and row through it. Before p2 runs it returns null.
     */
    @Override
    public ProxyState<?> Y3() {
        return proxyState;
    }

    /**
     * Declares the Login table as this class expects it: 22 columns in the same order as the
     * fields of b. Each d call gives the column name, its RealmFieldType and three booleans.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The 22 here is the number of d calls below and matches super(22) in b.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(EMPTY, "Login", false, 22, 0);
        // realId alone has its first boolean set, and it is also the only column this class
        // searches when finding or creating rows.
        builder.d(EMPTY, "realId", RealmFieldType.STRING, true, false, false);
        // The three flag columns are the only ones with the second boolean set.
        builder.d(EMPTY, "flagAuto", RealmFieldType.BOOLEAN, false, true, true);
        builder.d(EMPTY, "flagSimple", RealmFieldType.BOOLEAN, false, true, true);
        builder.d(EMPTY, "flagChoose", RealmFieldType.BOOLEAN, false, true, true);
        // String columns carry false in the last position, and they are exactly the columns both
        // JSON readers allow to be null.
        builder.d(EMPTY, "userNumber", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "id", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "name", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "gender", RealmFieldType.STRING, false, false, false);
        // Every INTEGER and BOOLEAN column carries true in the last position, and these are
        // exactly the columns the JSON readers refuse to set to null.
        builder.d(EMPTY, "adult", RealmFieldType.INTEGER, false, false, true);
        builder.d(EMPTY, "isDormancy", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "isOtp", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "otpToken", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "isBot", RealmFieldType.BOOLEAN, false, false, true);
        builder.d(EMPTY, "pwCampaign", RealmFieldType.INTEGER, false, false, true);
        builder.d(EMPTY, "mailSend", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "authMode", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "goNickState", RealmFieldType.INTEGER, false, false, true);
        builder.d(EMPTY, "bestGallerStatus", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "bestGallerDate", RealmFieldType.STRING, false, false, false);
        // lastLoginTime is declared INTEGER although its Java type is long; the same INTEGER type
        // serves the int columns.
        builder.d(EMPTY, "lastLoginTime", RealmFieldType.INTEGER, false, false, true);
        builder.d(EMPTY, "profileFileName", RealmFieldType.STRING, false, false, false);
        builder.d(EMPTY, "profileIndex", RealmFieldType.INTEGER, false, false, true);
        // The finished schema comes from the builder's g() and the builder is not used again.
        return builder.g();
    }

    /**
     * Returns the single instance built at class initialization rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Literal table name, matching a_2.TABLE_NAME.
     */
    public static String getSchemaClassName() {
        return "Login";
    }

    /**
     * Each call builds a new b whose indices come from the given schema info.
     */
    public static b createColumnInfo(OsSchemaInfo schemaInfo) {
        return new b(schemaInfo);
    }

    /**
     * Loads one Login object from a JSONObject. With update true, an existing row whose realId
     * matches is bound to a new proxy and overwritten; otherwise, or when no row matches, obj
     * comes from realm.G2 with the key. Only keys present in the JSON are written, so absent keys
     * leave the row's values alone. A JSON null stores null in a String field and throws
     * IllegalArgumentException for a primitive field.
     */
    @SuppressWarnings("cast")
    public static LoginAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so G2 receives an empty list.
        final List<String> excludeFields = Collections.<String> emptyList();
        LoginAccount obj = null;
        if (update) {
            Table table = realm.l4(LoginAccount.class);
            // The key column index comes from the ColumnInfo that realm.c0().j returns for
            // LoginAccount, cast to b, not from SCHEMA_INFO.
            long pkColumnIndex = ((b)realm.c0().j(LoginAccount.class)).realIdIndex;
            long rowIndex;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so with
            // update true a JSON object without realId searches for the row whose key is null. If
            // such a row exists it is updated and the missing-key error below never fires.
            if (json.isNull("realId")) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                // getString runs only after isNull returned false, so the key is present here.
                rowIndex = table.w(pkColumnIndex, json.getString("realId"));
            }
            // A row index of -1 means no row matched; obj then stays null and the creation branch
            // below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext realmContext = BaseRealm.q.get();
                try {
                    // The context is filled with the found row and the realm's column info so that
                    // the proxy constructed next binds to that row.
                    realmContext.g(realm, table.U(rowIndex), realm.c0().j(LoginAccount.class), false, Collections.<String> emptyList());
                    // Constructed while the context is filled; the finally block clears it with
                    // a() even if construction throws.
                    obj = new A2_2();
                } finally {
                    realmContext.a();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Here has decides, not isNull: a key present with a null value passes null to G2,
            // while a missing key throws.
            if (json.has("realId")) {
                if (json.isNull("realId")) {
                    obj = (A2_2) realm.G2(LoginAccount.class, null, true, excludeFields);
                } else {
                    obj = (A2_2) realm.G2(LoginAccount.class, json.getString("realId"), true, excludeFields);
                }
            } else {
                // Also reached with update true when realId is absent and no row with a null key
                // exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realId'.");
            }
        }
        // Non-nullable fields are checked one at a time in declaration order, so a null in a later
        // field throws after earlier fields have already been written to obj.
        if (json.has("flagAuto")) {
            if (json.isNull("flagAuto")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flagAuto' to null.");
            } else {
                obj.setFlagAuto((boolean) json.getBoolean("flagAuto"));
            }
        }
        if (json.has("flagSimple")) {
            if (json.isNull("flagSimple")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flagSimple' to null.");
            } else {
                obj.setFlagSimple((boolean) json.getBoolean("flagSimple"));
            }
        }
        if (json.has("flagChoose")) {
            if (json.isNull("flagChoose")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flagChoose' to null.");
            } else {
                obj.setFlagChoose((boolean) json.getBoolean("flagChoose"));
            }
        }
        // For nullable String fields a JSON null clears the column, while a missing key leaves it
        // untouched, so the two cases give different results.
        if (json.has("userNumber")) {
            if (json.isNull("userNumber")) {
                obj.setUserNumber2(null);
            } else {
                obj.setUserNumber2((java.lang.String) json.getString("userNumber"));
            }
        }
        // id follows the same null-or-value rule as userNumber.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName2(null);
            } else {
                obj.setName2((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                obj.setGender(null);
            } else {
                obj.setGender((java.lang.String) json.getString("gender"));
            }
        }
        // getInt throws JSONException when the value cannot be read as an int, and the method
        // declares that exception rather than catching it.
        if (json.has("adult")) {
            if (json.isNull("adult")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'adult' to null.");
            } else {
                obj.setAdult2((int) json.getInt("adult"));
            }
        }
        if (json.has("isDormancy")) {
            if (json.isNull("isDormancy")) {
                obj.setIsDormancy(null);
            } else {
                obj.setIsDormancy((java.lang.String) json.getString("isDormancy"));
            }
        }
        if (json.has("isOtp")) {
            if (json.isNull("isOtp")) {
                obj.setIsOtp(null);
            } else {
                obj.setIsOtp((java.lang.String) json.getString("isOtp"));
            }
        }
        if (json.has("otpToken")) {
            if (json.isNull("otpToken")) {
                obj.setOtpToken2(null);
            } else {
                obj.setOtpToken2((java.lang.String) json.getString("otpToken"));
            }
        }
        // isBot refuses null like the three flags above.
        if (json.has("isBot")) {
            if (json.isNull("isBot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBot' to null.");
            } else {
                obj.setIsBot((boolean) json.getBoolean("isBot"));
            }
        }
        if (json.has("pwCampaign")) {
            if (json.isNull("pwCampaign")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pwCampaign' to null.");
            } else {
                obj.setPwCampaign2((int) json.getInt("pwCampaign"));
            }
        }
        if (json.has("mailSend")) {
            if (json.isNull("mailSend")) {
                obj.setMailSend2(null);
            } else {
                obj.setMailSend2((java.lang.String) json.getString("mailSend"));
            }
        }
        if (json.has("authMode")) {
            if (json.isNull("authMode")) {
                obj.setAuthMode(null);
            } else {
                obj.setAuthMode((java.lang.String) json.getString("authMode"));
            }
        }
        if (json.has("goNickState")) {
            if (json.isNull("goNickState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goNickState' to null.");
            } else {
                obj.setGoNickState((int) json.getInt("goNickState"));
            }
        }
        if (json.has("bestGallerStatus")) {
            if (json.isNull("bestGallerStatus")) {
                obj.setBestGallerStatus(null);
            } else {
                obj.setBestGallerStatus((java.lang.String) json.getString("bestGallerStatus"));
            }
        }
        if (json.has("bestGallerDate")) {
            if (json.isNull("bestGallerDate")) {
                obj.setBestGallerDate(null);
            } else {
                obj.setBestGallerDate((java.lang.String) json.getString("bestGallerDate"));
            }
        }
        // lastLoginTime is read with getLong, the only field that uses it.
        if (json.has("lastLoginTime")) {
            if (json.isNull("lastLoginTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastLoginTime' to null.");
            } else {
                obj.setLastLoginTime((long) json.getLong("lastLoginTime"));
            }
        }
        if (json.has("profileFileName")) {
            if (json.isNull("profileFileName")) {
                obj.setProfileFileName(null);
            } else {
                obj.setProfileFileName((java.lang.String) json.getString("profileFileName"));
            }
        }
        if (json.has("profileIndex")) {
            if (json.isNull("profileIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'profileIndex' to null.");
            } else {
                obj.setProfileIndex2((int) json.getInt("profileIndex"));
            }
        }
        // Returns the A2_2 bound to the found or new row, not a plain LoginAccount.
        return obj;
    }

    /**
     * Streams one JSON object into a plain LoginAccount, then returns what realm.R1 returns for
     * it. Unlike createOrUpdateUsingJsonObject there is no update flag, and the setters called are
     * LoginAccount's own because obj is constructed directly rather than as A2_2.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static LoginAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance, so setRealId2 here is LoginAccount's version and does not throw like
        // the proxy's override.
        LoginAccount obj = new LoginAccount();
        reader.beginObject();
        // Set whenever the realId name is seen, even with a null value; only a missing name fails
        // the check after the loop.
        boolean jsonHasPrimaryKey = false;
        // Names may arrive in any order; a name that appears twice is handled twice and its setter
        // runs again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("realId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also returns numbers in text form, so a numeric realId becomes
                    // its digits as a String.
                    obj.setRealId2((java.lang.String) reader.nextString());
                } else {
                    // A null value must still be consumed with skipValue before the loop moves on,
                    // or the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    obj.setRealId2(null);
                }
                // Placed after both branches so that null and non-null keys both count as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("flagAuto")) {
                // For non-nullable fields the null token is consumed before the exception, leaving
                // the reader positioned past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flagAuto' to null.");
                } else {
                    // nextBoolean throws IllegalStateException when the next token is not a JSON
                    // boolean, for instance a quoted "true".
                    obj.setFlagAuto((boolean) reader.nextBoolean());
                }
            } else if (name.equals("flagSimple")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flagSimple' to null.");
                } else {
                    obj.setFlagSimple((boolean) reader.nextBoolean());
                }
            } else if (name.equals("flagChoose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flagChoose' to null.");
                } else {
                    obj.setFlagChoose((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userNumber")) {
                // String fields accept JSON null and pass it on as null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.setUserNumber2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setUserNumber2(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setName2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setName2(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setGender((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setGender(null);
                }
            } else if (name.equals("adult")) {
                // nextInt throws NumberFormatException when the value cannot be represented
                // exactly as an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'adult' to null.");
                } else {
                    obj.setAdult2((int) reader.nextInt());
                }
            } else if (name.equals("isDormancy")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setIsDormancy((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setIsDormancy(null);
                }
            } else if (name.equals("isOtp")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setIsOtp((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setIsOtp(null);
                }
            } else if (name.equals("otpToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setOtpToken2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setOtpToken2(null);
                }
            } else if (name.equals("isBot")) {
                // isBot refuses null, matching the three flag fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBot' to null.");
                } else {
                    obj.setIsBot((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pwCampaign")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pwCampaign' to null.");
                } else {
                    obj.setPwCampaign2((int) reader.nextInt());
                }
            } else if (name.equals("mailSend")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setMailSend2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setMailSend2(null);
                }
            } else if (name.equals("authMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setAuthMode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setAuthMode(null);
                }
            } else if (name.equals("goNickState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goNickState' to null.");
                } else {
                    obj.setGoNickState((int) reader.nextInt());
                }
            } else if (name.equals("bestGallerStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setBestGallerStatus((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setBestGallerStatus(null);
                }
            } else if (name.equals("bestGallerDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setBestGallerDate((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setBestGallerDate(null);
                }
            } else if (name.equals("lastLoginTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastLoginTime' to null.");
                } else {
                    // nextLong reads lastLoginTime, the only long field in the stream.
                    obj.setLastLoginTime((long) reader.nextLong());
                }
            } else if (name.equals("profileFileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.setProfileFileName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.setProfileFileName(null);
                }
            } else if (name.equals("profileIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'profileIndex' to null.");
                } else {
                    obj.setProfileIndex2((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their values, nested objects and arrays
                // included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so a missing key is reported only after the whole
        // object has been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'realId'.");
        }
        // The filled object is passed to realm.R1 and that call's result is returned.
        return realm.R1(obj);
    }

    /**
     * Builds a proxy bound to row: fills the BaseRealm.q context, constructs A2_2 while it is
     * filled, then clears it with a().
     */
    static A2_2 newProxyInstance(BaseRealm realm, Row row) {

        BaseRealm.RealmObjectContext context = BaseRealm.q.get();

        // Column info comes from the realm for LoginAccount; the false and the empty list match
        // the other construction sites in this class.
        context.g(realm, row, realm.c0().j(LoginAccount.class), false, Collections.emptyList());

        A2_2 obj = new A2_2();

        // Clearing right after construction leaves the context empty for the next proxy creation.
        context.a();

        return obj;
    }

    /**
     * Returns a bound LoginAccount for object in this realm: the object itself when it already
     * lives at this realm's path, the cached result when this import has already handled it, the
     * existing row updated from it when update is true and realId matches, or a new row copied
     * from it otherwise.
     */
    public static LoginAccount copyOrUpdate(Realm realm, b columnInfo, LoginAccount object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies whose S5 returns false take this shortcut; plain LoginAccount instances go
        // straight to the cache check.
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            if (((RealmObjectProxy)object).Y3().f() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).Y3().f();
                // The realms' b fields are compared first, so a mismatch throws before the path is
                // checked.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already belongs to this realm file, so it is
                // returned unchanged instead of being copied onto itself.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // Fetched up front, though only the update branch uses it.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();

        // The cache maps source objects to the proxies created during this import, so an object
        // reached twice yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LoginAccount) cachedRealmObject;
        }

        A2_2 realmObject = null;
        // canUpdate starts as update and falls to false when no row has the key, so update mode
        // still creates rows for new keys.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.l4(LoginAccount.class);
            long pkColumnIndex = columnInfo.realIdIndex;
            long rowIndex;
            // Read through the source object's getter; for a plain LoginAccount this is its own
            // field value.
            String primaryKeyValue = object.getRealId2();
            if (primaryKeyValue == null) {
                rowIndex = table.u(pkColumnIndex);
            } else {
                rowIndex = table.w(pkColumnIndex, primaryKeyValue);
            }
            // For example, update true with a realId of k1 and no row holding k1 gives -1,
            // canUpdate becomes false and copy creates the row; when a row matches, the bound
            // proxy is cached and update overwrites it.
            if (rowIndex != -1L) {
                try {
                    // The found row is bound with the columnInfo parameter rather than one fetched
                    // from the realm.
                    context.g(realm, table.U(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new A2_2();
                    // The mapping is stored before update runs, so it already exists while the
                    // fields are written.
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // canUpdate is true here only when a matching row was found and realmObject holds its
        // proxy.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy still receives the caller's original update flag, not canUpdate.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy bound to it,
     * registering that proxy in cache.
     */
    public static LoginAccount copy(Realm realm, b columnInfo, LoginAccount newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it repeats the cache check instead of relying on the one in
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LoginAccount) cachedRealmObject;
        }

        Table table = realm.l4(LoginAccount.class);
        // The import flags are passed to the builder as given.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are collected with the call that matches each field's Java type: l4 for Strings,
        // z0 for booleans, t2 for ints and x2 for the long lastLoginTime; null Strings are handed
        // over as they are.
        builder.l4(columnInfo.realIdIndex, newObject.getRealId2());
        builder.z0(columnInfo.flagAutoIndex, newObject.isFlagAuto());
        builder.z0(columnInfo.flagSimpleIndex, newObject.isFlagSimple());
        builder.z0(columnInfo.flagChooseIndex, newObject.isFlagChoose2());
        builder.l4(columnInfo.userNumberIndex, newObject.getUserNumber2());
        builder.l4(columnInfo.idIndex, newObject.getId());
        builder.l4(columnInfo.nameIndex, newObject.getName3());
        builder.l4(columnInfo.genderIndex, newObject.getGender2());
        builder.t2(columnInfo.adultIndex, newObject.getAdult2());
        builder.l4(columnInfo.isDormancyIndex, newObject.getIsDormancy());
        builder.l4(columnInfo.isOtpIndex, newObject.getIsOtp());
        builder.l4(columnInfo.otpTokenIndex, newObject.getOtpToken2());
        builder.z0(columnInfo.isBotIndex, newObject.isBot());
        builder.t2(columnInfo.pwCampaignIndex, newObject.getPwCampaign2());
        builder.l4(columnInfo.mailSendIndex, newObject.getMailSend2());
        builder.l4(columnInfo.authModeIndex, newObject.getAuthMode());
        builder.t2(columnInfo.goNickStateIndex, newObject.getGoNickState());
        builder.l4(columnInfo.bestGallerStatusIndex, newObject.getBestGallerStatus());
        builder.l4(columnInfo.bestGallerDateIndex, newObject.getBestGallerDate());
        builder.x2(columnInfo.lastLoginTimeIndex, newObject.getLastLoginTime());
        builder.l4(columnInfo.profileFileNameIndex, newObject.getProfileFileName());
        builder.t2(columnInfo.profileIndexIndex, newObject.getProfileIndex2());

        // The Row returned by t4 is bound to a new proxy by newProxyInstance.
        A2_2 realmObject = newProxyInstance(realm, builder.t4());
        // Registered so later references to newObject in the same import reuse this proxy.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes object's fields into the table without creating a proxy and returns the row index.
     * When a row with the same key already exists, Table.B0 is called with the key before the
     * writes, and null String fields are skipped rather than written.
     */
    public static long insert(Realm realm, LoginAccount object, Map<RealmModel, Long> cache) {
        // A proxy already stored at this realm's path needs no write; its own row index A() is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(LoginAccount.class);
        // The native pointer is read once and reused by every write below.
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b)realm.c0().j(LoginAccount.class);
        long pkColumnIndex = columnInfo.realIdIndex;
        long rowIndex;
        // A null key is searched with nativeFindFirstNull and any other with
        // nativeFindFirstString; -1 means no row was found.
        String primaryKeyValue = object.getRealId2();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // New rows are created with the key already set, so the key column is never written
            // separately afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when a row with this key was found.
            Table.B0(primaryKeyValue);
        }
        // The index is cached before the field writes, keyed by the source object.
        cache.put(object, rowIndex);
        // Primitive fields are always written, so a false or zero in the source replaces the row's
        // value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagAutoIndex, rowIndex, object.isFlagAuto(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagSimpleIndex, rowIndex, object.isFlagSimple(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagChooseIndex, rowIndex, object.isFlagChoose2(), false);
        // Null Strings are not written, so a found row keeps its previous value in that column;
        // insertOrUpdate writes null in this case instead.
        String realmGet$userNumber = object.getUserNumber2();
        if (realmGet$userNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNumberIndex, rowIndex, realmGet$userNumber, false);
        }
        String realmGet$id = object.getId();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$name = object.getName3();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$gender = object.getGender2();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        }
        // adult is written with nativeSetLong, the same call used for every int column and for
        // lastLoginTime.
        Table.nativeSetLong(tableNativePtr, columnInfo.adultIndex, rowIndex, object.getAdult2(), false);
        String realmGet$isDormancy = object.getIsDormancy();
        if (realmGet$isDormancy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isDormancyIndex, rowIndex, realmGet$isDormancy, false);
        }
        String realmGet$isOtp = object.getIsOtp();
        if (realmGet$isOtp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isOtpIndex, rowIndex, realmGet$isOtp, false);
        }
        String realmGet$otpToken = object.getOtpToken2();
        if (realmGet$otpToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otpTokenIndex, rowIndex, realmGet$otpToken, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotIndex, rowIndex, object.isBot(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pwCampaignIndex, rowIndex, object.getPwCampaign2(), false);
        String realmGet$mailSend = object.getMailSend2();
        if (realmGet$mailSend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailSendIndex, rowIndex, realmGet$mailSend, false);
        }
        String realmGet$authMode = object.getAuthMode();
        if (realmGet$authMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authModeIndex, rowIndex, realmGet$authMode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goNickStateIndex, rowIndex, object.getGoNickState(), false);
        String realmGet$bestGallerStatus = object.getBestGallerStatus();
        if (realmGet$bestGallerStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bestGallerStatusIndex, rowIndex, realmGet$bestGallerStatus, false);
        }
        String realmGet$bestGallerDate = object.getBestGallerDate();
        if (realmGet$bestGallerDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bestGallerDateIndex, rowIndex, realmGet$bestGallerDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, object.getLastLoginTime(), false);
        String realmGet$profileFileName = object.getProfileFileName();
        if (realmGet$profileFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileFileNameIndex, rowIndex, realmGet$profileFileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.profileIndexIndex, rowIndex, object.getProfileIndex2(), false);
        // Returns the row index that was found or created.
        return rowIndex;
    }

    /**
     * Loop form of insert: the table, native pointer, column info and key column are fetched once
     * and shared by every object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        Table table = realm.l4(LoginAccount.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b)realm.c0().j(LoginAccount.class);
        long pkColumnIndex = columnInfo.realIdIndex;
        LoginAccount object = null;
        while (objectList.hasNext()) {
            // Each element is cast to LoginAccount, so any other RealmModel in the iterator throws
            // ClassCastException.
            object = (LoginAccount) objectList.next();
            // Objects already in cache are skipped, so a duplicate in the iterator, or an object
            // written earlier with the same map, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                    // Objects already stored at this realm's path are recorded under their
                    // existing row index and skipped.
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.getRealId2();
            // Key search as in insert: null keys through nativeFindFirstNull, others through
            // nativeFindFirstString.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Same handling of a found key as in insert.
                Table.B0(primaryKeyValue);
            }
            // Cached before the writes, so a later duplicate of this object is skipped by the
            // containsKey test.
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flagAutoIndex, rowIndex, object.isFlagAuto(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flagSimpleIndex, rowIndex, object.isFlagSimple(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flagChooseIndex, rowIndex, object.isFlagChoose2(), false);
            String realmGet$userNumber = object.getUserNumber2();
            if (realmGet$userNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNumberIndex, rowIndex, realmGet$userNumber, false);
            }
            String realmGet$id = object.getId();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
            }
            String realmGet$name = object.getName3();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$gender = object.getGender2();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.adultIndex, rowIndex, object.getAdult2(), false);
            String realmGet$isDormancy = object.getIsDormancy();
            if (realmGet$isDormancy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isDormancyIndex, rowIndex, realmGet$isDormancy, false);
            }
            String realmGet$isOtp = object.getIsOtp();
            if (realmGet$isOtp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isOtpIndex, rowIndex, realmGet$isOtp, false);
            }
            String realmGet$otpToken = object.getOtpToken2();
            if (realmGet$otpToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otpTokenIndex, rowIndex, realmGet$otpToken, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotIndex, rowIndex, object.isBot(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pwCampaignIndex, rowIndex, object.getPwCampaign2(), false);
            String realmGet$mailSend = object.getMailSend2();
            if (realmGet$mailSend != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mailSendIndex, rowIndex, realmGet$mailSend, false);
            }
            String realmGet$authMode = object.getAuthMode();
            if (realmGet$authMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authModeIndex, rowIndex, realmGet$authMode, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.goNickStateIndex, rowIndex, object.getGoNickState(), false);
            String realmGet$bestGallerStatus = object.getBestGallerStatus();
            if (realmGet$bestGallerStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bestGallerStatusIndex, rowIndex, realmGet$bestGallerStatus, false);
            }
            String realmGet$bestGallerDate = object.getBestGallerDate();
            if (realmGet$bestGallerDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bestGallerDateIndex, rowIndex, realmGet$bestGallerDate, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, object.getLastLoginTime(), false);
            String realmGet$profileFileName = object.getProfileFileName();
            if (realmGet$profileFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profileFileNameIndex, rowIndex, realmGet$profileFileName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.profileIndexIndex, rowIndex, object.getProfileIndex2(), false);
        }
    }

    /**
     * Like insert, but a row found by key is reused with no further call, and null String fields
     * are written as null so the row ends up matching object in every column.
     */
    public static long insertOrUpdate(Realm realm, LoginAccount object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                return proxy.Y3().g().A();
            }
        }
        Table table = realm.l4(LoginAccount.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b)realm.c0().j(LoginAccount.class);
        long pkColumnIndex = columnInfo.realIdIndex;
        long rowIndex;
        String primaryKeyValue = object.getRealId2();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: a found row is simply reused and overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache records the row index even when the row already existed.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagAutoIndex, rowIndex, object.isFlagAuto(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagSimpleIndex, rowIndex, object.isFlagSimple(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.flagChooseIndex, rowIndex, object.isFlagChoose2(), false);
        String realmGet$userNumber = object.getUserNumber2();
        if (realmGet$userNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNumberIndex, rowIndex, realmGet$userNumber, false);
        } else {
            // nativeSetNull clears the column; for example a source whose userNumber is null turns
            // a stored userNumber into null.
            Table.nativeSetNull(tableNativePtr, columnInfo.userNumberIndex, rowIndex, false);
        }
        String realmGet$id = object.getId();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$name = object.getName3();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$gender = object.getGender2();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.adultIndex, rowIndex, object.getAdult2(), false);
        String realmGet$isDormancy = object.getIsDormancy();
        if (realmGet$isDormancy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isDormancyIndex, rowIndex, realmGet$isDormancy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isDormancyIndex, rowIndex, false);
        }
        String realmGet$isOtp = object.getIsOtp();
        if (realmGet$isOtp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isOtpIndex, rowIndex, realmGet$isOtp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isOtpIndex, rowIndex, false);
        }
        String realmGet$otpToken = object.getOtpToken2();
        if (realmGet$otpToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otpTokenIndex, rowIndex, realmGet$otpToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otpTokenIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotIndex, rowIndex, object.isBot(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pwCampaignIndex, rowIndex, object.getPwCampaign2(), false);
        String realmGet$mailSend = object.getMailSend2();
        if (realmGet$mailSend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mailSendIndex, rowIndex, realmGet$mailSend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mailSendIndex, rowIndex, false);
        }
        String realmGet$authMode = object.getAuthMode();
        if (realmGet$authMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authModeIndex, rowIndex, realmGet$authMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authModeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goNickStateIndex, rowIndex, object.getGoNickState(), false);
        String realmGet$bestGallerStatus = object.getBestGallerStatus();
        if (realmGet$bestGallerStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bestGallerStatusIndex, rowIndex, realmGet$bestGallerStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bestGallerStatusIndex, rowIndex, false);
        }
        String realmGet$bestGallerDate = object.getBestGallerDate();
        if (realmGet$bestGallerDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bestGallerDateIndex, rowIndex, realmGet$bestGallerDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bestGallerDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, object.getLastLoginTime(), false);
        String realmGet$profileFileName = object.getProfileFileName();
        if (realmGet$profileFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileFileNameIndex, rowIndex, realmGet$profileFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileFileNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.profileIndexIndex, rowIndex, object.getProfileIndex2(), false);
        // Returns the found or created row index.
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate with the same cache skip and same-path shortcut as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objectList, Map<RealmModel, Long> cache) {
        Table table = realm.l4(LoginAccount.class);
        long tableNativePtr = table.getNativePtr();
        b columnInfo = (b)realm.c0().j(LoginAccount.class);
        long pkColumnIndex = columnInfo.realIdIndex;
        LoginAccount object = null;
        while (objectList.hasNext()) {
            object = (LoginAccount) objectList.next();
            // Skips objects already recorded in cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.S5(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.Y3().f() != null && proxy.Y3().f().getPath().equals(realm.getPath())) {
                    // An object stored at this realm's path keeps its row and is only recorded.
                    cache.put(object, proxy.Y3().g().A());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.getRealId2();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Creates the row only when the key is absent; otherwise every field below overwrites
            // the found row.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flagAutoIndex, rowIndex, object.isFlagAuto(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flagSimpleIndex, rowIndex, object.isFlagSimple(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flagChooseIndex, rowIndex, object.isFlagChoose2(), false);
            String realmGet$userNumber = object.getUserNumber2();
            if (realmGet$userNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNumberIndex, rowIndex, realmGet$userNumber, false);
            } else {
                // Nulls are written explicitly, as in insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.userNumberIndex, rowIndex, false);
            }
            String realmGet$id = object.getId();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }
            String realmGet$name = object.getName3();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$gender = object.getGender2();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.adultIndex, rowIndex, object.getAdult2(), false);
            String realmGet$isDormancy = object.getIsDormancy();
            if (realmGet$isDormancy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isDormancyIndex, rowIndex, realmGet$isDormancy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isDormancyIndex, rowIndex, false);
            }
            String realmGet$isOtp = object.getIsOtp();
            if (realmGet$isOtp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.isOtpIndex, rowIndex, realmGet$isOtp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isOtpIndex, rowIndex, false);
            }
            String realmGet$otpToken = object.getOtpToken2();
            if (realmGet$otpToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otpTokenIndex, rowIndex, realmGet$otpToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.otpTokenIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBotIndex, rowIndex, object.isBot(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pwCampaignIndex, rowIndex, object.getPwCampaign2(), false);
            String realmGet$mailSend = object.getMailSend2();
            if (realmGet$mailSend != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mailSendIndex, rowIndex, realmGet$mailSend, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mailSendIndex, rowIndex, false);
            }
            String realmGet$authMode = object.getAuthMode();
            if (realmGet$authMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authModeIndex, rowIndex, realmGet$authMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authModeIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.goNickStateIndex, rowIndex, object.getGoNickState(), false);
            String realmGet$bestGallerStatus = object.getBestGallerStatus();
            if (realmGet$bestGallerStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bestGallerStatusIndex, rowIndex, realmGet$bestGallerStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bestGallerStatusIndex, rowIndex, false);
            }
            String realmGet$bestGallerDate = object.getBestGallerDate();
            if (realmGet$bestGallerDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bestGallerDateIndex, rowIndex, realmGet$bestGallerDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bestGallerDateIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, object.getLastLoginTime(), false);
            String realmGet$profileFileName = object.getProfileFileName();
            if (realmGet$profileFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profileFileNameIndex, rowIndex, realmGet$profileFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profileFileNameIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.profileIndexIndex, rowIndex, object.getProfileIndex2(), false);
        }
    }

    /**
     * Builds a plain LoginAccount holding realmObject's current values. currentDepth and maxDepth
     * bound how deep copying goes, and cache records for each source the unmanaged copy and the
     * depth at which it was made.
     */
    public static LoginAccount createDetachedCopy(LoginAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth or for a null source the result is null; with maxDepth 0, depth 0 copies
        // and depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cached entry, if any, holds the depth in a and the copy in b.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LoginAccount unmanagedObject;
        // First visit: a new plain object is registered at the current depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new LoginAccount();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth is returned as it is; a source cached at
            // depth 1 and reached again at depth 2 returns the cached object.
            if (currentDepth >= cachedObject.a) {
                return (LoginAccount) cachedObject.b;
            }
            // Otherwise the source is now reached at a smaller depth, so the cached object is
            // reused, its recorded depth lowered, and its fields filled again below.
            unmanagedObject = (LoginAccount) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        BaseRealm baseRealm = (BaseRealm) ((RealmObjectProxy)realmObject).Y3().f();
        Realm realm = (Realm) baseRealm;
        // realId goes through LoginAccount's own setter on the plain object, where the proxy
        // override would ignore it or throw.
        unmanagedObject.setRealId2(realmObject.getRealId2());
        // Each getter on realmObject reads the row again, so the copy reflects the row at the time
        // of this call.
        unmanagedObject.setFlagAuto(realmObject.isFlagAuto());
        unmanagedObject.setFlagSimple(realmObject.isFlagSimple());
        unmanagedObject.setFlagChoose(realmObject.isFlagChoose2());
        unmanagedObject.setUserNumber2(realmObject.getUserNumber2());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName2(realmObject.getName3());
        unmanagedObject.setGender(realmObject.getGender2());
        unmanagedObject.setAdult2(realmObject.getAdult2());
        unmanagedObject.setIsDormancy(realmObject.getIsDormancy());
        unmanagedObject.setIsOtp(realmObject.getIsOtp());
        unmanagedObject.setOtpToken2(realmObject.getOtpToken2());
        unmanagedObject.setIsBot(realmObject.isBot());
        unmanagedObject.setPwCampaign2(realmObject.getPwCampaign2());
        unmanagedObject.setMailSend2(realmObject.getMailSend2());
        unmanagedObject.setAuthMode(realmObject.getAuthMode());
        unmanagedObject.setGoNickState(realmObject.getGoNickState());
        unmanagedObject.setBestGallerStatus(realmObject.getBestGallerStatus());
        unmanagedObject.setBestGallerDate(realmObject.getBestGallerDate());
        unmanagedObject.setLastLoginTime(realmObject.getLastLoginTime());
        unmanagedObject.setProfileFileName(realmObject.getProfileFileName());
        unmanagedObject.setProfileIndex2(realmObject.getProfileIndex2());
        return unmanagedObject;
    }
    /**
     * Writes every field of newObject, realId included, into the row already bound to realmObject,
     * then returns realmObject itself rather than a new proxy. Values are collected with the same
     * typed builder calls as copy, and the builder is finished with v4 instead of the t4 that copy
     * uses.
     */
    @SuppressWarnings("cast")
    static LoginAccount update(Realm realm, b columnInfo, LoginAccount realmObject, LoginAccount newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.l4(LoginAccount.class);
        // The realm's LoginAccount table and the import flags configure the builder as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.l4(columnInfo.realIdIndex, newObject.getRealId2());
        builder.z0(columnInfo.flagAutoIndex, newObject.isFlagAuto());
        builder.z0(columnInfo.flagSimpleIndex, newObject.isFlagSimple());
        builder.z0(columnInfo.flagChooseIndex, newObject.isFlagChoose2());
        builder.l4(columnInfo.userNumberIndex, newObject.getUserNumber2());
        builder.l4(columnInfo.idIndex, newObject.getId());
        builder.l4(columnInfo.nameIndex, newObject.getName3());
        builder.l4(columnInfo.genderIndex, newObject.getGender2());
        builder.t2(columnInfo.adultIndex, newObject.getAdult2());
        builder.l4(columnInfo.isDormancyIndex, newObject.getIsDormancy());
        builder.l4(columnInfo.isOtpIndex, newObject.getIsOtp());
        builder.l4(columnInfo.otpTokenIndex, newObject.getOtpToken2());
        builder.z0(columnInfo.isBotIndex, newObject.isBot());
        builder.t2(columnInfo.pwCampaignIndex, newObject.getPwCampaign2());
        builder.l4(columnInfo.mailSendIndex, newObject.getMailSend2());
        builder.l4(columnInfo.authModeIndex, newObject.getAuthMode());
        builder.t2(columnInfo.goNickStateIndex, newObject.getGoNickState());
        builder.l4(columnInfo.bestGallerStatusIndex, newObject.getBestGallerStatus());
        builder.l4(columnInfo.bestGallerDateIndex, newObject.getBestGallerDate());
        // lastLoginTime is the only field handed over with x2.
        builder.x2(columnInfo.lastLoginTimeIndex, newObject.getLastLoginTime());
        builder.l4(columnInfo.profileFileNameIndex, newObject.getProfileFileName());
        builder.t2(columnInfo.profileIndexIndex, newObject.getProfileIndex2());
        // Called once, after all 22 values have been collected.
        builder.v4();
        // The cache parameter is not used here; copyOrUpdate stored realmObject in it before
        // calling.
        return realmObject;
    }

    /**
     * Two proxies are equal only when their realms report the same path, the same m0() value and
     * the same version ID, and their rows share a table name and row index. A plain LoginAccount
     * never equals a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a subclass of A2_2 is never equal to an
        // A2_2.
        if (o == null || getClass() != o.getClass()) return false;

        A2_2 aLoginRealmProxy = (A2_2) o;

        // Both realms come from the proxies' states, so both proxies must already be bound.
        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aLoginRealmProxy.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Path comparison that tolerates null: two null paths count as equal, one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m0() != otherRealm.m0()) return false;
        // Proxies for the same row read at different versions compare unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        // Table names come from the row's table through P(); two null names compare equal.
        String tableName = proxyState.g().b().P();
        String otherTableName = aLoginRealmProxy.proxyState.g().b().P();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index A() is the final test.
        if (proxyState.g().A() != aLoginRealmProxy.proxyState.g().A()) return false;

        return true;
    }

    /**
     * Combines path, table name and row index, all of which equals also compares; leaving out the
     * version and m0() still gives equal proxies equal hash codes.
     */
    @Override
    public int hashCode() {
        BaseRealm realm = proxyState.f();
        String realmName = realm.getPath();
        String tableName = proxyState.g().b().P();
        long rowIndex = proxyState.g().A();

        // Worked example: with a null path, a null table name and row index 5, result becomes
        // 31*17 = 527, then 31*527 = 16337, then 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded by XOR of its high and low halves before the int cast; row
        // index 4294967297 XORs with 1 to 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Lists all 22 fields in schema order, in the form Login =
     * proxy[{realId:k1},{flagAuto:true},...,{profileIndex:0}].
     */
    @Override
    public String toString() {
        // V5 is checked before any row access; when it returns false the fixed text Invalid object
        // is returned and no getter runs.
        if (!RealmObject.V5(this)) {
            return "Invalid object";
        }
        // The prefix uses the table name Login, not the Java class name.
        StringBuilder stringBuilder = new StringBuilder("Login = proxy[");
        stringBuilder.append("{realId:");
        // String fields print the word null when unset, and each such getter runs twice, once for
        // the test and once for the value.
        stringBuilder.append(getRealId2() != null ? getRealId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagAuto:");
        // Primitive fields are appended directly, so booleans print as true or false and numbers
        // in decimal.
        stringBuilder.append(isFlagAuto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagSimple:");
        stringBuilder.append(isFlagSimple());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagChoose:");
        stringBuilder.append(isFlagChoose2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userNumber:");
        stringBuilder.append(getUserNumber2() != null ? getUserNumber2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName3() != null ? getName3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(getGender2() != null ? getGender2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adult:");
        stringBuilder.append(getAdult2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDormancy:");
        stringBuilder.append(getIsDormancy() != null ? getIsDormancy() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOtp:");
        stringBuilder.append(getIsOtp() != null ? getIsOtp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otpToken:");
        stringBuilder.append(getOtpToken2() != null ? getOtpToken2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBot:");
        stringBuilder.append(isBot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pwCampaign:");
        stringBuilder.append(getPwCampaign2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mailSend:");
        stringBuilder.append(getMailSend2() != null ? getMailSend2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authMode:");
        stringBuilder.append(getAuthMode() != null ? getAuthMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goNickState:");
        stringBuilder.append(getGoNickState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestGallerStatus:");
        stringBuilder.append(getBestGallerStatus() != null ? getBestGallerStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bestGallerDate:");
        stringBuilder.append(getBestGallerDate() != null ? getBestGallerDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastLoginTime:");
        stringBuilder.append(getLastLoginTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileFileName:");
        stringBuilder.append(getProfileFileName() != null ? getProfileFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileIndex:");
        stringBuilder.append(getProfileIndex2());
        stringBuilder.append("}");
        // The closing bracket ends the list; entries are separated by commas with no spaces.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
