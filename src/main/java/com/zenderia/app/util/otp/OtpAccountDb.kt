package com.zenderia.app.util.otp

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.common.io.BaseEncoding
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The OTP accounts kept on the device, each with the shared key its codes come from. A code is the
 * RFC 6238 TOTP value: HMAC-SHA1 of the current time step, cut to six digits.
 */
class OtpAccountDb(context: Context) : SQLiteOpenHelper(context, "otp_accounts.db", null, 1) {

    enum class OtpType { TOTP }

    class OtpAccount(val id: Long, val name: String, val secret: String, val type: OtpType, val period: Int) {

        /** The code for the time step that holds [timeMillis]. */
        fun code(timeMillis: Long = System.currentTimeMillis()): String {
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(decodeKey(secret), "HmacSHA1")) }
            val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMillis / 1000 / period).array())
            val offset = hash[hash.size - 1].toInt() and 0x0f
            val value = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
            return (value % 1_000_000).toString().padStart(6, '0')
        }

        /** Seconds until the code changes. */
        fun remainingSeconds(timeMillis: Long = System.currentTimeMillis()): Int = period - (timeMillis / 1000 % period).toInt()
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, secret TEXT NOT NULL, type TEXT NOT NULL, period INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The accounts in the order they were added. */
    fun loadAccounts(): List<OtpAccount> =
        readableDatabase.query("accounts", arrayOf("_id", "name", "secret", "type", "period"), null, null, null, null, "_id").use { c ->
            List(c.count) {
                c.moveToPosition(it)
                OtpAccount(c.getLong(0), c.getString(1), c.getString(2), OtpType.valueOf(c.getString(3)), c.getInt(4))
            }
        }

    /**
     * Adds an account named after [username], or else [issuer]; a key that isn't Base32 is refused with
     * IllegalArgumentException. [counter] belongs to counter-based codes, which aren't kept.
     */
    fun add(issuer: String?, secret: String?, type: OtpType, period: Int, counter: Long?, username: String?) {
        val key = secret?.uppercase()?.filterNot { it == ' ' || it == '-' || it == '=' }.orEmpty()
        require(decodeKey(key).isNotEmpty()) { "empty key" }
        val name = username?.takeIf { it.isNotEmpty() } ?: issuer.orEmpty()
        writableDatabase.insertOrThrow("accounts", null, ContentValues().apply {
            put("name", name)
            put("secret", key)
            put("type", type.name)
            put("period", period)
        })
    }

    fun delete(account: OtpAccount) {
        writableDatabase.delete("accounts", "_id = ?", arrayOf(account.id.toString()))
    }

    companion object {
        const val DEFAULT_PERIOD = 30

        /** The key's bytes from its Base32 text; IllegalArgumentException when it isn't Base32. */
        fun decodeKey(secret: String): ByteArray = BaseEncoding.base32().omitPadding().decode(secret)
    }
}
