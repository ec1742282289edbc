/*
 * Lets Gson skip fields marked with ExcludeField. The strategy checks each field for that runtime
 * annotation and never skips a whole class.
 */
package com.zenderia.app.util

@Suppress("UNUSED")
class Exclusions {
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    internal annotation class ExcludeField

    internal class ExcludeFieldStrategy : com.google.gson.ExclusionStrategy {
        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }

        override fun shouldSkipField(f: com.google.gson.FieldAttributes): Boolean {
            // RUNTIME retention is what lets this reflective lookup find the annotation.
            return f.getAnnotation(ExcludeField::class.java) != null
        }
    }
}
