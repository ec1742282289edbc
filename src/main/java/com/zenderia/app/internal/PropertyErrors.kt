/*
 * Non-instantiable holder for the shared missing-getter error.
 */
package com.zenderia.app.internal

class PropertyErrors private constructor() {

    companion object {

        const val NO_GETTER_MESSAGE = "Property does not have a getter"

        /**
         * Returning Nothing lets a call stand in for any getter's value expression.
         */
        fun throwMissingGetter(): Nothing {
            throw MissingGetterException(NO_GETTER_MESSAGE)
        }
    }
}
