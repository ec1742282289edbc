/*
 * Holds one profile entry whose key and value Gson maps from "name" and "value", plus a content
 * string that normalize derives for display. Call normalize after the entry is filled: it trims
 * both fields and picks a formatter by key, with two JSON array helpers for names and jobs. All
 * three strings pass through a Parcel in one fixed order.
 */
package com.zenderia.app.model

import android.os.Parcel
import android.os.Parcelable
import com.zenderia.app.internal.toDisplayText
import com.zenderia.app.post.ProfileField
import com.zenderia.app.util.Exclusions
import com.zenderia.app.util.TextUtils2
import com.google.gson.annotations.SerializedName
import org.json.JSONArray

data class ProfileInfo(
    @SerializedName("name")
    var key: String = "",
    @SerializedName("value")
    var value: String = "",
    @Exclusions.ExcludeField
    var content: String = "",
) : Parcelable {
    /**
     * Overwrites key and value with their trimmed forms, so the key match and every formatter see
     * trimmed text; content is replaced on each call.
     */
    fun normalize() {
        key = key.trim()
        value = value.trim()

        content = when (key) {
            ProfileField.NAME.key -> formatNames(value).toDisplayText()
            // Codes M and F map to Korean words, X maps to an empty string, and any other code
            // passes through unchanged.
            ProfileField.GENDER.key -> when (value) {
                "M" -> "남성"
                "F" -> "여성"
                "X" -> ""
                else -> value
            }.toDisplayText()
            ProfileField.JOB.key -> formatJobs(value).toDisplayText()
            // Site and image entries keep the trimmed value as is, without toDisplayText.
            ProfileField.SITE.key, ProfileField.IMG.key -> value
            // When formatBirthDate returns null, content becomes an empty string.
            ProfileField.BIRTH.key -> TextUtils2.formatBirthDate(value)
                ?.toDisplayText()
                ?: ""
            else -> value.toDisplayText()
        }
    }

    /**
     * Joins the non-empty items of a JSON array with commas, so ["a","","b"] gives "a, b"; text
     * that does not parse, or an array with no non-empty item such as [], comes back unchanged.
     */
    private fun formatJobs(jobsJson: String): String {
        val jsonArray =
            try {
                JSONArray(jobsJson)
            } catch (e: Exception) {
                return jobsJson
            }
        val list = mutableListOf<String>()

        for (i in 0 until jsonArray.length()) {
            val word = jsonArray.getString(i)

            if (word.isNotEmpty()) {
                list.add(word)
            }
        }

        return if (list.isNotEmpty()) {
            list.joinToString(", ")
        } else {
            jobsJson
        }
    }

    /**
     * JSON 배열 문자열을 파싱하여 이름 항목을 표시용 문자열로 만드는 함수.
     *
     * @param namesJson JSON 배열 형식의 문자열
     * @return 첫 항목 뒤에 비어 있지 않은 전체 항목을 괄호로 묶어 붙인 문자열, 항목이 없으면 빈 문자열, 파싱 실패 시 원본 문자열
     */
    private fun formatNames(namesJson: String): String {
        // 배열 파싱에 실패하면 원본 문자열을 반환
        val jsonArray =
            try {
                JSONArray(namesJson)
            } catch (e: Exception) {
                return namesJson
            }
        val words = mutableListOf<String>()

        // JSONArray를 순회하며 문자열을 추출
        for (i in 0 until jsonArray.length()) {
            val word = jsonArray.getString(i)
            if (word.isNotEmpty()) {
                words.add(word)
            }
        }

        if (words.isEmpty()) {
            return ""
        }

        var name = words.firstOrNull() ?: return namesJson
        if (words.isNotEmpty()) {
            // Appends all words, the first included, in parentheses after the first, so
            // ["Kim","Lee"] becomes "Kim(Kim, Lee)".
            name = words.joinTo(StringBuilder(name), ", ", "(", ")").toString()
        }
        return name
    }

    // --- Parcelable 구현 ---

    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
    )

    override fun describeContents() = 0

    /**
     * Writes key, value and content in the order the Parcel constructor reads them; changing
     * either side alone swaps fields.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<ProfileInfo> {
        override fun createFromParcel(parcel: Parcel): ProfileInfo = ProfileInfo(parcel)

        override fun newArray(size: Int): Array<ProfileInfo?> = arrayOfNulls(size)
    }
}
