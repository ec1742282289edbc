package callback

/** A callback that takes nothing, as the archive sheets hold them (close, edit, add folder). */
typealias ActionCallback<T> = () -> T

/** A callback of two values, as the archive folder sheet reports a picked folder (key, name). */
typealias SuspendFunction2<A, B, R> = (A, B) -> R
