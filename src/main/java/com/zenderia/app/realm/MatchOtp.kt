/*
 * Keeps one-time codes paired with phone numbers in the Realm database, one row per primary key
 * id, and offers static helpers to read, save and delete those rows. The lookups and the
 * synchronous delete work on a Realm the caller passes in. saveAsync and deleteByIdAsync open the
 * default Realm themselves and report through a callback that gets null on success or the thrown
 * error.
 */
package com.zenderia.app.realm

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MatchOtp : RealmObject() {

    @PrimaryKey
    private var id: String? = null
    private var phoneNumber: String? = null
    private var otp: String? = null

    fun readMatchId():String? = id
    fun readPhoneNumber():String? = phoneNumber
    fun readOtp():String? = otp

    fun writeMatchId(value:String?) {id = value }
    fun writePhoneNumber(value:String?) {phoneNumber = value }
    fun writeOtp(value:String?) {otp = value }

    companion object {

        /**
         * 식별자로 데이터 삭제
         *
         * @param realm [Realm] 객체
         * @param id 기록데이터 식별자
         */
        @JvmStatic
        fun deleteById(realm: Realm?, id: String?) {
            val localRealm = realm ?: return
            if (localRealm.isClosed) {
                // A closed instance can't be queried, so the delete runs on a fresh default
                // instance that use closes when the block ends, even if it throws.
                Realm.getDefaultInstance().use { defaultRealm ->
                    val row = defaultRealm.where(MatchOtp::class.java).equalTo("id", id).findFirst() ?: return
                    // Inside the caller's open transaction the row is only deleted; committing or
                    // cancelling stays with that caller.
                    if (defaultRealm.isInTransaction) {
                        row.deleteFromRealm()
                    } else {
                        defaultRealm.beginTransaction()
                        try {
                            row.deleteFromRealm()
                            defaultRealm.commitTransaction()
                        } catch (e: Throwable) {
                            // Cancel only if the failure left the transaction open, then rethrow
                            // the original error to the caller.
                            if (defaultRealm.isInTransaction) {
                                defaultRealm.cancelTransaction()
                            }
                            throw e
                        }
                    }
                }
            } else {
                // Same steps as the closed branch but on the caller's instance, which stays open;
                // an id with no row returns quietly.
                val row = localRealm.where(MatchOtp::class.java).equalTo("id", id).findFirst() ?: return
                if (localRealm.isInTransaction) {
                    row.deleteFromRealm()
                } else {
                    localRealm.beginTransaction()
                    try {
                        row.deleteFromRealm()
                        localRealm.commitTransaction()
                    } catch (e: Throwable) {
                        if (localRealm.isInTransaction) {
                            localRealm.cancelTransaction()
                        }
                        throw e
                    }
                }
            }
        }

        /**
         * 식별자로 데이터를 비동기로 삭제
         *
         * @param id 기록데이터 식별자
         * @param onCompletion 성공 시 null, 실패 시 발생한 오류를 전달받는다
         */
        @JvmStatic
        fun deleteByIdAsync(id: String, onCompletion:(Throwable?)->Unit) {
            // use closes this instance once the async call is queued; the write block gets its own
            // background instance as it.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransactionAsync(
                    {
                        // An id with no row still counts as success: the block returns early and
                        // the success callback fires with null.
                        val row = it.where(MatchOtp::class.java).equalTo("id", id)
                            .findFirst() ?: return@executeTransactionAsync
                        row.deleteFromRealm()
                    },
                    {
                        onCompletion(null)
                    }
                ) {
                    onCompletion(it)
                }
            }
        }

        @JvmStatic
        fun findPhoneNumber(realm: Realm?, id: String?): String? {
            // A null Realm and an id with no row both give null, the same as a stored null phone
            // number.
            return realm?.where(MatchOtp::class.java)
                ?.equalTo("id", id)
                ?.findFirst()
                ?.readPhoneNumber()
        }

        @JvmStatic
        fun findOtp(realm: Realm?, id: String?): String? {
            return realm?.where(MatchOtp::class.java)
                ?.equalTo("id",id)
                ?.findFirst()
                ?.readOtp()
        }

        /**
         * 데이터를 비동기로 저장
         *
         * @param matchOtp 저장할 데이터, [MatchOtp]
         * @param onCompletion 성공 시 null, 실패 시 발생한 오류를 전달받는다
         */
        @JvmStatic
        fun saveAsync(matchOtp: MatchOtp, onCompletion:(Throwable?)->Unit) {
            // insertOrUpdate adds a row or overwrites every field of the row with the same id, so
            // a null field on matchOtp replaces the stored value.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransactionAsync(
                    { it.insertOrUpdate(matchOtp) },
                    {
                        onCompletion(null)
                    }
                ) {
                    onCompletion(it)
                }
            }
        }
    }

}
