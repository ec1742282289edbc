package com.zenderia.app.perform

import androidx.appcompat.app.AppCompatActivity

/** Builds the one [T] that [PlayerProvider] keeps for a screen. */
interface TypedFactory<T : LifecycleAware> {
    fun type(): Class<T>
    fun create(context: AppCompatActivity): T
}
