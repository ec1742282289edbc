/*
 * Registers Tink's deterministic AEAD, hybrid, PRF, signature and streaming AEAD primitives with
 * the global registry, once automatically when the class is first loaded and again on each
 * explicit registerAll call.
 */
package app.crypto.config;

import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.prf.PrfConfig;
import com.google.crypto.tink.proto.RegistryConfig;
import com.google.crypto.tink.signature.SignatureConfig;
import com.google.crypto.tink.streamingaead.StreamingAeadConfig;

import java.security.GeneralSecurityException;

public final class CryptoConfig {
    /**
     * Empty default RegistryConfig values; reading any of them loads the class and so runs the
     * registration.
     */
    @Deprecated
    public static final RegistryConfig templateA = RegistryConfig.getDefaultInstance();

    @Deprecated
    public static final RegistryConfig templateB = RegistryConfig.getDefaultInstance();

    @Deprecated
    public static final RegistryConfig templateC = RegistryConfig.getDefaultInstance();

    static {
        try {
            registerAllDeprecated();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Deprecated
    public static void registerAllDeprecated() throws GeneralSecurityException {
        registerAll();
    }

    public static void registerAll() throws GeneralSecurityException {
        DeterministicAeadConfig.register();
        HybridConfig.register();
        PrfConfig.register();
        SignatureConfig.register();
        StreamingAeadConfig.register();
    }

    private CryptoConfig() {
    }
}
