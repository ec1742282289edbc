package search

/** When the gallery search runs by itself and when it asks for typing. */
object SearchTextPolicy {
    /** A search opened with text searches at once; blank text waits for the user. */
    @JvmStatic
    fun shouldSearch(text: String): Boolean = text.isNotBlank()

    /** With no text given, the keyboard comes up on the search field. */
    @JvmStatic
    fun shouldFocus(text: String?): Boolean = text.isNullOrBlank()
}
