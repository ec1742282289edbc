package com.zenderia.app.ad.support;

import org.jetbrains.annotations.NotNull;

public interface AdSupportListener {
    /**
     * ads is declared non-null; onAdFailed carries no payload.
     */
    void onAdReceived(@NotNull AdSequence ads);

    void onAdFailed();
}
