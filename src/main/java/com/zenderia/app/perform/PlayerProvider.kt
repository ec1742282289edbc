package com.zenderia.app.perform

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * Keeps one object of each type per screen, made by its factory on first use, and hands it the
 * screen's resume, pause, stop and destroy; the object is dropped when the screen is destroyed.
 */
object PlayerProvider {

    private val owned = WeakHashMap<AppCompatActivity, MutableMap<Class<*>, LifecycleAware>>()

    fun <T : LifecycleAware> provide(activity: AppCompatActivity, factory: TypedFactory<T>): T {
        val objects = owned.getOrPut(activity) { mutableMapOf() }
        @Suppress("UNCHECKED_CAST")
        objects[factory.type()]?.let { return it as T }
        val created = factory.create(activity)
        objects[factory.type()] = created
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = created.onResume(activity)
            override fun onPause(owner: LifecycleOwner) = created.onPause(activity)
            override fun onStop(owner: LifecycleOwner) = created.onStop(activity)
            override fun onDestroy(owner: LifecycleOwner) {
                created.onDestroy(activity)
                owned[activity]?.remove(factory.type())
            }
        })
        return created
    }
}
