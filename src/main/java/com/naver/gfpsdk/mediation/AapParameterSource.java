/*
 * Each constant picks a different way of turning a provider type, the renderer parameter bundle
 * and targeting parameters into one string through resolve$library_core_externalRelease. One reads
 * the bundle, one serialises Prebid targeting values, and one always yields an empty string.
 * getAllSources lets callers run every source in turn.
 */
package com.naver.gfpsdk.mediation;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.StringSearchKt;
import unnamed.TargetingParams;

public enum AapParameterSource {

    PROVIDER_SIGNAL() {
        @Override
        public String resolve$library_core_externalRelease(
            @NonNull final ProviderType provider,
            @NonNull final Bundle adRendererParams,
            @NonNull final TargetingParams targetingParams
        ) {
            // Looks up the bundle entry whose key is the provider's enum name. Bundle.getString
            // returns null when that key is absent.
            return adRendererParams.getString(provider.name());
        }
    },

    APS() {
        @Override
        public String resolve$library_core_externalRelease(
            @NonNull final ProviderType provider,
            @NonNull final Bundle adRendererParams,
            @NonNull final TargetingParams targetingParams
        ) {
            return "";
        }
    },

    PREBID_TARGETING() {
        @Override
        public String resolve$library_core_externalRelease(
            @NonNull final ProviderType provider,
            @NonNull final Bundle adRendererParams,
            @NonNull final TargetingParams targetingParams
        ) {
           String result = "";

            // Any provider other than PREBID gets the empty string.
            if (provider == ProviderType.PREBID) {
                final LinkedHashMap values = targetingParams.values;
                final ArrayList<String> prebidData = new ArrayList<>(values.size());
                for (final Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    final String key = (String) entry.getKey();
                    final String value = (String) entry.getValue();
                    // A blank key or value yields a null placeholder that the join skips.
                    // Non-blank ones are percent-encoded by Uri.encode, so a ':' or ',' inside
                    // them cannot break the format.
                    prebidData.add(
                        !StringSearchKt.isBlank(key) && !StringSearchKt.isBlank(value)
                            ? Uri.encode(key) + ":" + Uri.encode(value)
                            : null
                    );
                }
                // Joins the non-null "key:value" pairs with commas.
                for (final String data : prebidData) {
                    if (data == null) {
                        continue;
                    }
                    // Example: values {a=1, b=" ", c="x y"} give "a:1,c:x%20y", because b is
                    // skipped and the space becomes %20.
                    result = StringSearchKt.isBlank(result) ? data : result + "," + data;
                }
            }
            return result;
        }
    };

    public abstract String resolve$library_core_externalRelease(
        @NonNull ProviderType providerType,
        @NonNull Bundle adRendererParams,
        @NonNull TargetingParams targetingParams
    );

    @NonNull
    public static AapParameterSource[] getAllSources() {
        // Returns a fresh array on each call, in declaration order.
        return new AapParameterSource[] {
            PROVIDER_SIGNAL,
            APS,
            PREBID_TARGETING,
        };
    }
}
