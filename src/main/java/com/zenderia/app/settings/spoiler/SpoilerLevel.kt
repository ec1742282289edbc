/*
 * Maps each stored integer code to a spoiler level that says whether a title, a body, both or
 * neither are hidden.
 */
package com.zenderia.app.settings.spoiler

/**
 * 스포일러 표시 레벨.
 *
 * `code`는 설정에 저장되는 int 값이다.
 */
enum class SpoilerLevel(
    val code: Int,
    val hidesTitle: Boolean,
    val hidesBody: Boolean,
) {
    ALL(0, hidesTitle = true, hidesBody = true),

    TITLE(1, hidesTitle = true, hidesBody = false),

    READ(2, hidesTitle = false, hidesBody = true),

    NONE(3, hidesTitle = false, hidesBody = false);

    companion object {
        /**
         * Any code outside 0 to 3, such as -1 or 7, falls back to NONE, which hides nothing.
         */
        fun fromCode(code: Int): SpoilerLevel {
            return when (code) {
                ALL.code -> ALL
                TITLE.code -> TITLE
                READ.code -> READ
                NONE.code -> NONE
                else -> NONE
            }
        }
    }
}
