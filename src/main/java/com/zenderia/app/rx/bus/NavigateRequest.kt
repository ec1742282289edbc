/*
 * Carries navigation options and whether history should be cleared, which is false by default.
 */
package com.zenderia.app.rx.bus

import com.zenderia.app.util.navigate.NavigationTarget

class NavigateRequest(
    val options: NavigationTarget.NavigationOptions,
    val clearHistory: Boolean = false
)
