/*
 * Stored memo entry with required text, optional user id and color string. parseColorOrNull
 * converts the string to a color int and returns null for null or unparseable input.
 */
package com.zenderia.app.memo

import android.graphics.Color
import io.realm.annotations.Required
import io.realm.RealmObject

open class UserMemoItem
    constructor() : RealmObject()
{

    @Required
    var memoText: String? = null

    var userId: String? = null

    var colorCode: String? = null

    companion object {

        fun parseColorOrNull(color: String?): Int? {
            return if (color == null) {
                null
            } else {
                try {
                    Color.parseColor(color)
                } catch (ignored: Exception) {
                    null
                }
            }
        }

    }
}
