package app.crypto.config;

import com.google.crypto.tink.hybrid.c_2;
import com.google.crypto.tink.prf.l;
import com.google.crypto.tink.proto.G2_2;
import com.google.crypto.tink.signature.y_2;

import java.security.GeneralSecurityException;

public final class CryptoConfig {
    @Deprecated
    public static final G2_2 templateA = G2_2.T2();

    @Deprecated
    public static final G2_2 templateB = G2_2.T2();

    @Deprecated
    public static final G2_2 templateC = G2_2.T2();

    static {
        // Runs registration at class load. A failure becomes ExceptionInInitializerError, and
        // later uses of this class then fail with NoClassDefFoundError.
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

    /**
     * Calls each registration in turn. If one throws, the ones after it do not run.
     */
    public static void registerAll() throws GeneralSecurityException {
        com.google.crypto.tink.daead.b.b();
        c_2.b();
        l.a();
        y_2.b();
        com.google.crypto.tink.streamingaead.l.b();
    }

    private CryptoConfig() {
    }
}
