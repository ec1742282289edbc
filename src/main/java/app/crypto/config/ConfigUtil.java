/*
 * Wraps Tink's FIPS mode: initialize restricts the registry to FIPS-only primitives, which Tink
 * permits only while the registry is empty, and isEnabled reports the mode.
 */
package app.crypto.config;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

public final class ConfigUtil {
    public static void initialize() throws GeneralSecurityException {
        Registry.restrictToFipsIfEmpty();
    }

    public static boolean isEnabled() {
        return TinkFipsUtil.useOnlyFips();
    }

    private ConfigUtil() {
    }
}
