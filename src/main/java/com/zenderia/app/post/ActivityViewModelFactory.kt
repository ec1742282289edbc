/*
 * Returns the activity's default view-model provider factory, read again each time it is invoked
 * rather than stored at construction.
 */
package com.zenderia.app.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
