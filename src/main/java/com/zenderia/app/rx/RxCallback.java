/*
 * Callback contract with a single no-argument fire method, within a coroutine scope.
 */
package com.zenderia.app.rx;

import kotlinx.coroutines.CoroutineScope;

public interface RxCallback extends CoroutineScope {

    void fire();
}
