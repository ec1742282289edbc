/*
 * Duplicate key whose data-class equality compares only the name string.
 */
package com.zenderia.app.read

internal data class ReplyDuplicateKeyAnonym(val name: String) : DuplicateKey
