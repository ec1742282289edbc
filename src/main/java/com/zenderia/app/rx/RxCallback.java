package com.zenderia.app.rx;

import kotlinx.coroutines.S_2;

/**
 * Single no-argument callback; implementations run their action each time fire is called.
 */
public interface RxCallback extends S_2 {

    void fire();
}
