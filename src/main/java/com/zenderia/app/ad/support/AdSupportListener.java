package com.zenderia.app.ad.support;

import org.jetbrains.annotations.NotNull;

public interface AdSupportListener {
    /**
     * ads is declared non-null; onAdSequenceConsumed carries no payload.
     */
    void onAdLoaded(@NotNull AdSequence ads);

    void onAdSequenceConsumed();
}
