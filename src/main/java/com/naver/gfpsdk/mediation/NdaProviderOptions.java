/*
 * Holds NDA provider options: an ad theme and an out-stream video cache size in megabytes.
 * Instances are built through Builder and looked up by getInstance from the SDK's registered
 * provider options. They are immutable once built.
 */
package com.naver.gfpsdk.mediation;

import com.naver.gfpsdk.internal.InternalSdk;

import java.util.Objects;

import unnamed.AdTheme;
import unnamed.AdThemeMode;
import unnamed.DefaultConstructorMarker;
import unnamed.ExperimentalApi;
import unnamed.SdkProperties;

public final class NdaProviderOptions implements GfpProviderOptions {
    public static final Companion Companion = new Companion(null);
    public final AdTheme theme;
    public final int outStreamVideoCacheSizeMb;
    public final ProviderType providerType = ProviderType.NDA;

    public NdaProviderOptions(AdTheme theme, int outStreamVideoCacheSizeMb) {
        // Only the theme is checked; any cache size, including a negative one, is stored as given.
        Objects.requireNonNull(theme);
        this.theme = theme;
        this.outStreamVideoCacheSizeMb = outStreamVideoCacheSizeMb;
    }

    public final AdTheme getTheme() {
        return theme;
    }

    public final int getOutStreamVideoCacheSizeMb() {
        return outStreamVideoCacheSizeMb;
    }

    @Override
    public ProviderType getProviderType() {
        return providerType;
    }

    public static final NdaProviderOptions getInstance() {
        return Companion.getInstance();
    }

    @ExperimentalApi
    public static void getTheme$annotations() {
    }

    public static final class Builder {
        /**
         * Defaults used when a setter is not called: a cache size of -1 and the light theme.
         */
        public int outStreamVideoCacheSizeMb = -1;
        public AdTheme theme = AdThemeMode.LIGHT;

        @ExperimentalApi
        public final NdaProviderOptions.Builder setTheme(AdTheme theme) {
            Objects.requireNonNull(theme);
            this.theme = theme;
            return this;
        }

        public final NdaProviderOptions.Builder setOutStreamVideoCacheSizeMb(int OutStreamVideoCacheSizeMb) {
            this.outStreamVideoCacheSizeMb = OutStreamVideoCacheSizeMb;
            return this;
        }

        /**
         * Each call creates a new options object from the builder's current values, so the builder
         * can be reused.
         */
        public final NdaProviderOptions build() {
            return new NdaProviderOptions(theme, outStreamVideoCacheSizeMb);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the first registered provider options of type NDA, or null.
        public final NdaProviderOptions getInstance() {
            // The registry list is scanned in order and the first entry whose type is NDA wins.
            // For entries of another type followed by an NDA type, the second entry is returned.
            SdkProperties providerRegistry = InternalSdk.INSTANCE.getProperties();
            ProviderType providerType = ProviderType.NDA;

            GfpProviderOptions out = null;
            for (GfpProviderOptions item : providerRegistry.providerOptions) {
                if (item.getProviderType() == providerType) {
                    out = item;
                    break;
                }
            }

            // The cast assumes that any NDA-typed entry is an NdaProviderOptions; another class
            // reporting that type would throw ClassCastException. With no match, the result is
            // null.
            NdaProviderOptions sos = (NdaProviderOptions) out;

            return sos;
        }

        public Companion() {
        }

        public static void getInstance$annotations() {
        }
    }
}
