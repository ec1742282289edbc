/*
 * Pairs a section date label with an integer count that selects its header kind.
 */
package com.zenderia.app.history

class DateItem(val count: Int, val date: String)
