/*
 * Keeps at most one observer for each adapter in a map. register first removes any observer it
 * registered earlier, so each change reaches only the newest callback. Each kind of change has a
 * code: 0 for the whole set, 1 for changed, 2 for inserted, 3 for removed and 4 for moved.
 */
package com.zenderia.app.util

import androidx.recyclerview.widget.RecyclerView

/** Follows every change of an adapter with one callback (kind, start, count, to). */
object AdapterObservers {
    /**
     * Holds each adapter and its observer until unregister is called.
     */
    private val observers = HashMap<RecyclerView.Adapter<*>, RecyclerView.AdapterDataObserver>()

    fun register(adapter: RecyclerView.Adapter<*>?, onChange: (kind: Int, start: Int, count: Int, to: Int) -> Unit) {
        adapter ?: return
        unregister(adapter)
        val observer = object : RecyclerView.AdapterDataObserver() {
            // A whole-set change reports start 0 and the item count at that moment.
            override fun onChanged() = onChange(0, 0, adapter.itemCount, 0)
            override fun onItemRangeChanged(start: Int, count: Int) = onChange(1, start, count, 0)
            override fun onItemRangeInserted(start: Int, count: Int) = onChange(2, start, count, 0)
            override fun onItemRangeRemoved(start: Int, count: Int) = onChange(3, start, count, 0)
            // For a move, start is the old position and to the new one.
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) = onChange(4, from, count, to)
        }
        adapter.registerAdapterDataObserver(observer)
        observers[adapter] = observer
    }

    fun unregister(adapter: RecyclerView.Adapter<*>?) {
        adapter ?: return
        observers.remove(adapter)?.let { adapter.unregisterAdapterDataObserver(it) }
    }
}
