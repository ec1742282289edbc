package app.annotation

/**
 * Source-only annotation that may be repeated on classes and properties.
 */
@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class RepeatableAnnotation()
