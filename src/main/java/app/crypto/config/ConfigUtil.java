package app.crypto.config;

import com.google.crypto.tink.O_2;
import com.google.crypto.tink.config.internal.c_2;

import java.security.GeneralSecurityException;

public final class ConfigUtil {
    /**
     * Both methods only delegate. A GeneralSecurityException from initialize reaches the caller
     * unchanged.
     */
    public static void initialize() throws GeneralSecurityException {
        O_2.J();
    }

    public static boolean isEnabled() {
        return c_2.e();
    }

    private ConfigUtil() {
    }
}
