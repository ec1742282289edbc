package app.crypto.keys;

import com.google.crypto.tink.internal.f_2;
import com.google.crypto.tink.proto.m2_2;
import com.google.crypto.tink.tinkkey.b;
import com.google.crypto.tink.tinkkey.d;

public final class StatusKey extends b {
    /**
     * status passes through f_2.a before reaching the superclass. keyId is passed unchanged.
     */
    public StatusKey(d key, m2_2 status, int keyId) {
        super(key, f_2.a(status), keyId);
    }
}
