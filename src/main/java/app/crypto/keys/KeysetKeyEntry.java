/*
 * Adapts a keyset's KeyData and output prefix type to Tink's TinkKey interface, deciding once at
 * construction whether the key holds secret material.
 */
package app.crypto.keys;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.tinkkey.TinkKey;
import com.google.errorprone.annotations.Immutable;

@Immutable
public final class KeysetKeyEntry implements TinkKey {

    private final boolean usable;
    private final KeyData keyData;
    private final KeyTemplate.OutputPrefixType options;

    public KeysetKeyEntry(KeyData keyData, KeyTemplate.OutputPrefixType options) {
        // Computed before the fields are set; a null keyData throws NullPointerException here.
        this.usable = isUsableMaterial(keyData);
        this.keyData = keyData;
        this.options = options;
    }

    /**
     * Unknown, symmetric and asymmetric private material count as secret; any other type, such as
     * asymmetric public, gives false.
     */
    private static boolean isUsableMaterial(KeyData keyData) {
        return keyData.getKeyMaterialType() == KeyData.KeyMaterialType.UNKNOWN_KEYMATERIAL ||
                keyData.getKeyMaterialType() == KeyData.KeyMaterialType.SYMMETRIC ||
                keyData.getKeyMaterialType() == KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE;
    }

    @Override
    public boolean hasSecret() {
        return this.usable;
    }

    @Override
    public KeyTemplate getKeyTemplate() {
        throw new UnsupportedOperationException();
    }

    public KeyTemplate.OutputPrefixType getOptions() {
        return this.options;
    }

    public KeyData getKeyData() {
        return this.keyData;
    }
}
