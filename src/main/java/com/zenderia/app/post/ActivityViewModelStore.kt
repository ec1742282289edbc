/*
 * Returns the activity's view-model store, looked up again on each invocation rather than stored
 * at construction.
 */
package com.zenderia.app.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
