/*
 * Filter used to decide whether any slot still has viewable impressions to track: it keeps those
 * not yet fired.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.ViewImpression;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewableFilter extends Lambda<Boolean> implements Function1<ViewImpression, Boolean> {

    public static final ViewableFilter INSTANCE = new ViewableFilter();

    public ViewableFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(@NonNull ViewImpression impression) {
        return !impression.fired;
    }
}
