/*
 * Declares the assets every native ad offers: a main image, a style option, native meta, and extra
 * images and texts looked up by string key, all nullable.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.AdMetaHolder;

import unnamed.AdIcon;
import unnamed.AdStyleOption;
import unnamed.TextStyle;

public interface NativeSimpleAssetProvider {

    @Nullable
    AdStyleOption getAdStyleOption();

    @Nullable
    AdIcon getImage();

    @Nullable
    AdMetaHolder.NativeMeta getNativeMeta();

    @Nullable
    AdIcon getExtraImage(@NonNull String key);

    @Nullable
    String getExtraText(@NonNull String key);

    @Nullable
    TextStyle getExtraTextWithOption(@NonNull String key);
}
