package datastate

/**
 * One state of a load: [LOADING], [ERROR] with its cause, or [CONTENT] with the loaded data.
 */
class DataState<out T> private constructor(
    private val state: Int,
    private val data: T?,
    private val error: Throwable?,
) {
    fun state(): Int = state

    /** The loaded data; only a [CONTENT] state has it. */
    fun data(): T = data ?: throw IllegalStateException("no data in state $state")

    fun error(): Throwable? = error

    companion object {
        /** Nothing is loading and nothing failed: the state view shows nothing. */
        const val IDLE = 1
        const val LOADING = 2
        const val ERROR = 4
        const val CONTENT = 8

        @JvmStatic
        fun idle(): DataState<Nothing> = DataState(IDLE, null, null)

        @JvmStatic
        fun loading(): DataState<Nothing> = DataState(LOADING, null, null)

        @JvmStatic
        fun <T> error(error: Throwable): DataState<T> = DataState(ERROR, null, error)

        @JvmStatic
        fun <T> content(data: T): DataState<T> = DataState(CONTENT, data, null)
    }
}
