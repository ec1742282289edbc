package app.crypto.keys;

import annotations.KeyMarker;

import com.google.crypto.tink.proto.k2_2;
import com.google.crypto.tink.t_2;
import com.google.crypto.tink.tinkkey.d;

@KeyMarker
public final class KeysetKeyEntry implements d {

    private final boolean usable;
    private final k2_2 keyData;
    private final t_2.b options;

    public KeysetKeyEntry(k2_2 keyData, t_2.b options) {
        // Fixed once here. A null keyData throws at this point, because isUsableMaterial
        // dereferences it.
        this.usable = isUsableMaterial(keyData);
        this.keyData = keyData;
        this.options = options;
    }

    /**
     * UNKNOWN_KEYMATERIAL, SYMMETRIC and ASYMMETRIC_PRIVATE count as usable. Any other material
     * type gives false.
     */
    private static boolean isUsableMaterial(k2_2 keyData) {
        return keyData.E0() == k2_2.c_2.UNKNOWN_KEYMATERIAL ||
                keyData.E0() == k2_2.c_2.SYMMETRIC ||
                keyData.E0() == k2_2.c_2.ASYMMETRIC_PRIVATE;
    }

    @Override
    public boolean a() {
        return this.usable;
    }

    /**
     * Always throws. The stored options are only reachable through getOptions.
     */
    @Override
    public t_2 b() {
        throw new UnsupportedOperationException();
    }

    public t_2.b getOptions() {
        return this.options;
    }

    public k2_2 getKeyData() {
        return this.keyData;
    }
}
