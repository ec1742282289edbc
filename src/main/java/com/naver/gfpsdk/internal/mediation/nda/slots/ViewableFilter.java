/*
 * Filter used to decide whether any slot still has viewable impressions to track: it keeps those
 * not yet fired.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.ViewImpression;

import unnamed.ArityLambda;
import unnamed.SingleArgFunction;

public final class ViewableFilter extends ArityLambda implements SingleArgFunction<ViewImpression, Boolean> {

    public static final ViewableFilter INSTANCE = new ViewableFilter();

    public ViewableFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(@NonNull ViewImpression impression) {
        return !impression.fired;
    }
}
