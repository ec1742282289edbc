/*
 * A single-method contract for receiving a non-null AutoHideScrollListener through bindReadData.
 */
package com.zenderia.app.post;

import com.zenderia.app.read.AutoHideScrollListener;

import org.jetbrains.annotations.NotNull;

public interface ReadDataConsumer {
    void bindReadData(@NotNull AutoHideScrollListener autoHideScrollListener);
}
