/*
 * Filter used when sending 1px impressions: it keeps impressions that have not yet fired, so each
 * one is sent at most once.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.ViewImpression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImpressionDispatchFilter extends Lambda<Boolean> implements Function1<ViewImpression, Boolean> {

    public static final ImpressionDispatchFilter INSTANCE = new ImpressionDispatchFilter();

    public ImpressionDispatchFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(@NonNull ViewImpression impression) {
        // True only while the fired flag is false.
        return !impression.fired;
    }
}
