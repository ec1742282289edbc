/*
 * Filter used when sending viewable impressions: it keeps only impressions whose fired flag is
 * false, so each is sent at most once.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.ViewImpression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewableDispatchFilter extends Lambda<Boolean> implements Function1<ViewImpression, Boolean> {

    public static final ViewableDispatchFilter INSTANCE = new ViewableDispatchFilter();

    public ViewableDispatchFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(@NonNull ViewImpression impression) {
        return !impression.fired;
    }
}
