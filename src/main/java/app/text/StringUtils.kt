/*
 * Static string helpers on a companion object, exposed to Java through @JvmStatic. Helpers that
 * take nullable inputs return a fixed result for null instead of throwing. The vararg checks
 * containsAny, isAnyBlank and isAnyEmpty loop over the single-value contains, isBlank and isEmpty.
 * Each of them returns a fixed answer when given no arguments.
 */
package app.text

@Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
class StringUtils {
    companion object {

        @JvmStatic
        fun replace(
            str: String?,
            searchString: String,
            replacement: String
        ): String? {
            // Replaces every occurrence of searchString; a null str returns null.
            return str?.replace(searchString, replacement)
        }

        @JvmStatic
        fun trimEnd(
            text: String?,
            charsToTrim: String?
        ): String? {
            text ?: return null

            // len is the length of the prefix to keep, and it shrinks from the end; the result is
            // text.substring(0, len).
            var len = text.length

            if (len <= 0) {
                return text
            }

            // A null charsToTrim trims whitespace as Character.isWhitespace defines it, e.g. "ab
            // \t" gives "ab".
            if (charsToTrim == null) {
                while ((len != 0) && (Character.isWhitespace(text[len - 1]))) {
                    len--
                }
            } else {
                // An empty set of chars has nothing to trim, so the text comes back unchanged.
                if (charsToTrim.isEmpty()) {
                    return text
                }

                // Each char of charsToTrim counts on its own, e.g. "ab.,." trimmed with ".,"
                // gives "ab".
                while ((len != 0) && (charsToTrim.indexOf(text[len - 1]) != -1)) {
                    len--
                }
            }

            // When every char is trimmed, len reaches 0 and the result is "".
            return text.substring(0, len)
        }

        @JvmStatic
        fun contains(seq: CharSequence?, searchSeq: CharSequence?): Boolean {
            seq ?: return false
            searchSeq ?: return false

            // Uses Kotlin's CharSequence.contains, so an empty searchSeq is found in any non-null
            // seq.
            return seq.contains(searchSeq)
        }

        @JvmStatic
        fun containsAny(
            cs: CharSequence,
            vararg searchCharSequences: CharSequence
        ): Boolean {
            // Stops at the first match, e.g. ("abc", "x", "bc") returns true on "bc".
            if (isEmpty(cs) || (searchCharSequences.isEmpty())) {
                return false
            }

            for (searchCharSequence in searchCharSequences) {
                if (contains(cs, searchCharSequence)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun containsNone(
            cs: CharSequence?,
            vararg searchChars: Char
        ): Boolean {
            // A null sequence or an empty char list contains none of the chars, so both return
            // true.
            cs ?: return true

            if (searchChars.isEmpty()) {
                return true
            }

            val len = cs.length
            // The last indices guard the i + 1 and j + 1 lookups that surrogate pairs need.
            val csLast = len - 1
            val searchLast = searchChars.size - 1

            for (i in 0 until len) {
                val ch = cs[i]

                for (j in searchChars.indices) {
                    if (searchChars[j] == ch) {
                        if (ch.isHighSurrogate()) {
                            // A matching high surrogate that is the last search char has no
                            // following char to compare, so it counts as found.
                            if (j == searchLast) {
                                return false
                            }

                            // For surrogate pair cs and searchChars, if high surrogate is
                            // included but low surrogate is not, we will not consider this
                            // as found.
                            if (i < csLast && (searchChars[j + 1] == cs[i + 1])) {
                                return false
                            }
                        } else {
                            // Any other matching char is found, so the answer is false.
                            return false
                        }
                    }
                }
            }

            return true
        }

        @JvmStatic
        fun startsWith(
            str: String?,
            prefix: String?
        ): Boolean {
            // When either argument is null, the result is true only if both are null.
            return if (str == null || prefix == null) str == prefix else str.startsWith(prefix)
        }

        @JvmStatic
        fun startsWithIgnoreCase(
            str: String?,
            prefix: String?
        ): Boolean {
            // Same null rule as startsWith, but the prefix is compared ignoring case.
            return if (str == null || prefix == null) str == prefix else str.startsWith(prefix, true)
        }

        @JvmStatic
        fun isAnyBlank(vararg css: CharSequence): Boolean {
            // An empty argument list counts as blank.
            if (css.isEmpty()) {
                return true
            }

            for (cs in css) {
                if (isBlank(cs)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun isAnyEmpty(vararg css: CharSequence): Boolean {
            // An empty argument list counts as empty.
            if (css.isEmpty()) {
                return true
            }

            for (cs in css) {
                if (isEmpty(cs)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun isBlank(cs: CharSequence?): Boolean {
            // Blank means null, empty or only whitespace, e.g. " \n" is blank.
            return cs == null || cs.isBlank()
        }

        /**
         * Unlike isAnyBlank, this accepts null elements and returns false for an empty argument
         * list, because any over nothing is false.
         */
        @JvmStatic
        fun anyBlank(vararg values: CharSequence?): Boolean = values.any { isBlank(it) }

        @JvmStatic
        fun isEmpty(cs: CharSequence?): Boolean {
            // Only null or length 0 counts here, so " " is not empty.
            return cs == null || cs.isEmpty()
        }

        @JvmStatic
        fun isNotBlank(cs: CharSequence?): Boolean {
            return !isBlank(cs)
        }

        /** [str] without [remove] at its end; unchanged when it doesn't end with it. */
        @JvmStatic
        fun removeEnd(str: String?, remove: String?): String? =
            if (str.isNullOrEmpty() || remove.isNullOrEmpty()) str else str.removeSuffix(remove)

        /** Null equals only null. */
        @JvmStatic
        fun equals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

        /**
         * Null equals only null; otherwise the toString forms are compared ignoring case.
         */
        @JvmStatic
        fun equalsIgnoreCase(a: CharSequence?, b: CharSequence?): Boolean =
            if (a == null || b == null) a == b else a.toString().equals(b.toString(), ignoreCase = true)

        @JvmStatic
        fun isNotEmpty(cs: CharSequence?): Boolean {
            return !isEmpty(cs)
        }
    }

}
