package com.zenderia.app.internal

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm

object ActivityUtils {

    /** True while the activity is neither finishing nor destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    /**
     * The live screen, list, adapter and position of a row that is still bound; null when the row is
     * detached, unbound or its screen is gone.
     */
    @JvmStatic
    fun findParents(holder: RecyclerView.ViewHolder): RecyclerViewHolderParents<AppCompatActivity, RecyclerView.Adapter<*>>? {
        val recyclerView = holder.itemView.parent as? RecyclerView ?: return null
        val activity = recyclerView.context as? AppCompatActivity ?: return null
        val adapter = recyclerView.adapter ?: return null
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || !isAlive(activity)) return null
        return RecyclerViewHolderParents(activity, recyclerView, adapter, position)
    }

    /**
     * Ends typing before a row acts on its list: the view that has the focus in the row's screen
     * loses it, so a text row keeps what was typed before rows move or go.
     */
    /** [color] as "#AARRGGBB", the form Color.parseColor reads back. */
    @JvmStatic
    fun colorToString(color: Int): String = String.format("#%08X", color)

    @JvmStatic
    fun prepareAction(holder: RecyclerView.ViewHolder) {
        (holder.itemView.parent as? RecyclerView)?.findFocus()?.clearFocus()
    }
}

fun Activity.isAlive(): Boolean = ActivityUtils.isAlive(this)

fun Activity.isFinishingOrDestroyed(): Boolean = !isAlive()

/** Runs [block] in the open transaction, or in one of its own that fails as a whole. */
inline fun <T> Realm.executeTransactionIfNeeded(block: Realm.(Realm) -> T): T {
    if (isInTransaction) return block(this)
    beginTransaction()
    try {
        return block(this).also { commitTransaction() }
    } catch (e: Throwable) {
        if (isInTransaction) cancelTransaction()
        throw e
    }
}
