/*
 * Immutable pair of nullable strings, url then referrer, stored as given; the constructor's
 * argument order decides which getter returns which, and neither value is checked.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class UrlPairEvent {

    @Nullable
    private final String url;

    @Nullable
    private final String referrer;

    public UrlPairEvent(@Nullable String url, @Nullable String referrer) {
        this.url = url;
        this.referrer = referrer;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    @Nullable
    public final String getReferrer() {
        return referrer;
    }
}
