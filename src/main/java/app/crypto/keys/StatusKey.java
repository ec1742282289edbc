package app.crypto.keys;

import com.google.crypto.tink.internal.KeyStatusTypeProtoConverter;
import com.google.crypto.tink.tinkkey.KeyHandle;
import com.google.crypto.tink.tinkkey.TinkKey;

public final class StatusKey extends KeyHandle {
    /**
     * status passes through KeyStatusTypeProtoConverter.fromProto before reaching the superclass.
     * keyId is passed unchanged.
     */
    public StatusKey(
            TinkKey key, com.google.crypto.tink.proto.KeyStatusType status, int keyId) {
        super(key, KeyStatusTypeProtoConverter.fromProto(status), keyId);
    }
}
