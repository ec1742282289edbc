/*
 * Unchecked exception that PropertyErrors throws when a property without a getter is read.
 */
package com.zenderia.app.internal

class MissingGetterException(message: String): RuntimeException(message)
