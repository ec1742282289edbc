/*
 * Declares the full asset set a normal native ad exposes on top of the simple provider: nullable
 * text fields, each paired with a styled TextStyle variant, plus an icon, a notice, and a flag for
 * whether the body is handled.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import unnamed.AdIcon;
import unnamed.TextStyle;

public interface NativeAssetProvider extends NativeSimpleAssetProvider {

    @Nullable
    String getTitle();

    @Nullable
    TextStyle getTitleWithOption();

    @Nullable
    String getBody();

    @Nullable
    TextStyle getBodyWithOption();

    @Nullable
    String getSocialContext();

    @Nullable
    TextStyle getSocialContextWithOption();

    @Nullable
    String getCallToAction();

    @Nullable
    TextStyle getCallToActionWithOption();

    @Nullable
    String getAdvertiserName();

    @Nullable
    TextStyle getAdvertiserNameWithOption();

    @Nullable
    AdIcon getIcon();

    @Nullable
    String getNotice();

    @Nullable
    TextStyle getNoticeWithOption();

    boolean isBodyHandled();
}
