/*
 * Models a video ad schedule response as nested Parcelable value types: a Head, ad breaks that
 * each hold a list of ad sources, and an Error. Each type is built from an org.json JSONObject
 * through its companion createFromJSONObject, which returns null on null input or on any thrown
 * exception. Each type can also be written to a Parcel and rebuilt from it. AdBreak parsing hands
 * each array element to AdSource parsing and stamps it with its index. AdBreak parceling writes a
 * count and then each AdSource's own parcel layout. Every CREATOR must read fields in exactly the
 * order its writeToParcel writes them.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * The outer class holds no state and only groups the nested types.
 */
class VideoScheduleResponse {

    data class Head(
        val version: String,
        val description: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in constructor order, and createFromParcel reads them back in that
         * order; a null string read back becomes empty.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(version)
            dest.writeString(description)
        }

        companion object {
            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"

            @JvmField
            val CREATOR: Parcelable.Creator<Head> = object : Parcelable.Creator<Head> {
                override fun createFromParcel(source: Parcel): Head =
                    Head(
                        source.readString().orEmpty(),
                        source.readString().orEmpty()
                    )

                override fun newArray(size: Int): Array<Head?> = arrayOfNulls(size)
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): Head? = jsonObject?.let {
                runCatching {
                    Head(
                        version = it.optString(KEY_VERSION),
                        description = it.optString(KEY_DESCRIPTION)
                    )
                }.getOrNull()
            }
        }
    }

    data class AdBreak(
        val id: String,
        val startDelay: Long,
        val preFetch: Long,
        val adUnitId: String,
        val adSources: List<AdSource>
    ) : Parcelable {

        // A start delay of 0 marks a pre-roll, -2 a post-roll, anything else a mid-roll.
        val linearAdType: LinearAdType
            get() = when (startDelay) {
                0L -> LinearAdType.PRE_ROLL
                -2L -> LinearAdType.POST_ROLL
                else -> LinearAdType.MID_ROLL
            }

        /**
         * For pre-roll and post-roll the result is startDelay times 1000, so a pre-roll gives 0
         * and a post-roll gives -2000. The streamPositionMillis argument is read only for
         * mid-rolls.
         */
        fun getTimeOffsetMillis(streamPositionMillis: Long): Long = when (linearAdType) {
            LinearAdType.PRE_ROLL, LinearAdType.POST_ROLL -> startDelay * 1000
            else -> streamPositionMillis + startDelay * 1000
        }

        /**
         * Multiplies preFetch by 1000 into milliseconds, so 5 becomes 5000, and clamps zero or
         * negative values to 0.
         */
        val preFetchMillis: Long
            get() = if (preFetch > 0L) {
                preFetch * 1000L
            } else {
                0L
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeLong(startDelay)
            dest.writeLong(preFetch)
            dest.writeString(adUnitId)
            // The count goes before the sources so that createFromParcel knows how many AdSource
            // records to read back. Each source then writes its own fields inline, with no
            // separator.
            dest.writeInt(adSources.size)
            adSources.forEach { adSource ->
                adSource.writeToParcel(dest, flags)
            }
        }

        companion object {
            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"

            @JvmField
            val CREATOR: Parcelable.Creator<AdBreak> = object : Parcelable.Creator<AdBreak> {
                override fun createFromParcel(source: Parcel): AdBreak =
                    AdBreak(
                        source.readString().orEmpty(),
                        source.readLong(),
                        source.readLong(),
                        source.readString().orEmpty(),
                        ArrayList<AdSource>().also { list ->
                            repeat(source.readInt()) {
                                // This relies on AdSource.CREATOR consuming exactly the fields
                                // that AdSource.writeToParcel wrote, so the stream stays aligned
                                // for the next source.
                                list.add(AdSource.CREATOR.createFromParcel(source))
                            }
                        }
                    )

                override fun newArray(size: Int): Array<AdBreak?> = arrayOfNulls(size)
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): AdBreak? = jsonObject?.let {
                runCatching {
                    AdBreak(
                        id = it.optString(KEY_ID),
                        startDelay = it.optLong(KEY_START_DELAY),
                        preFetch = it.optLong(KEY_PRE_FETCH),
                        adUnitId = it.optString(KEY_AD_UNIT_ID),
                        adSources = it.optJSONArray(KEY_AD_SOURCES)?.let { jsonArray ->
                            mutableListOf<AdSource>().apply {
                                // An element that is not a JSON object yields null and is skipped,
                                // but it still uses up an index, so the array [obj, 5, obj] gives
                                // sequences 0 and 2.
                                for (index in 0 until jsonArray.length()) {
                                    // Each ad source takes its position in the array as its sequence.
                                    AdSource.createFromJSONObject(jsonArray.optJSONObject(index))?.let { adSource ->
                                        add(adSource.copy(sequence = index))
                                    }
                                }
                            }
                        } ?: emptyList()
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * Default arguments with JvmOverloads give Java callers shorter constructors. INVALID_SEQUENCE
     * (-1) marks a source that was not placed by AdBreak parsing.
     */
    data class AdSource @JvmOverloads constructor(
        val id: String,
        val withRemindAd: Int,
        val delayMills: Long = 0L,
        val isLiveContent: Boolean = false,
        val sequence: Int = INVALID_SEQUENCE,
        val isNonSkippableAd: Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(withRemindAd)
            dest.writeLong(delayMills)
            // Booleans travel as the ints 1 or 0; on read, only 1 becomes true.
            dest.writeInt(if (isLiveContent) 1 else 0)
            dest.writeInt(sequence)
            dest.writeInt(if (isNonSkippableAd) 1 else 0)
        }

        companion object {
            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"
            const val INVALID_SEQUENCE = -1

            @JvmField
            val CREATOR: Parcelable.Creator<AdSource> = object : Parcelable.Creator<AdSource> {
                override fun createFromParcel(source: Parcel): AdSource =
                    AdSource(
                        id = source.readString().orEmpty(),
                        withRemindAd = source.readInt(),
                        delayMills = source.readLong(),
                        isLiveContent = source.readInt() == 1,
                        sequence = source.readInt(),
                        isNonSkippableAd = source.readInt() == 1
                    )

                override fun newArray(size: Int): Array<AdSource?> = arrayOfNulls(size)
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): AdSource? = jsonObject?.let {
                // Only id and withRemindAd come from JSON, and optInt gives 0 when withRemindAd is
                // missing. delayMills, isLiveContent, sequence and isNonSkippableAd keep their
                // defaults unless a copy changes them.
                runCatching {
                    AdSource(
                        id = it.optString(KEY_ID),
                        withRemindAd = it.optInt(KEY_WITH_REMIND_AD)
                    )
                }.getOrNull()
            }
        }
    }

    data class Error(
        val code: Int,
        val message: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The code is written before the message, matching the read order in CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(message)
        }

        companion object {
            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                override fun createFromParcel(source: Parcel): Error =
                    Error(
                        source.readInt(),
                        source.readString().orEmpty()
                    )

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): Error? = jsonObject?.let {
                runCatching {
                    // optInt and optString turn a missing code into 0 and a missing message into
                    // an empty string. As a result, any non-null object yields an Error rather
                    // than null.
                    Error(
                        code = it.optInt(KEY_CODE),
                        message = it.optString(KEY_MESSAGE)
                    )
                }.getOrNull()
            }
        }
    }
}
