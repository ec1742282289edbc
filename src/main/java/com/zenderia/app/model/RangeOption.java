/*
 * Immutable label and value pair with optional min and max bounds, set only through its
 * constructor.
 */
package com.zenderia.app.model;

import org.jetbrains.annotations.Nullable;

public final class RangeOption {

    private final @Nullable Integer max;
    private final @Nullable Integer min;
    private final @Nullable String label;
    private final @Nullable String value;

    /**
     * The arguments run label, value, min, max, the reverse of the field order. No check ensures
     * that min is at most max, and either bound may be null.
     */
    public RangeOption(@Nullable String str, @Nullable String str2, @Nullable Integer num, @Nullable Integer num2) {
        this.label = str;
        this.value = str2;
        this.min = num;
        this.max = num2;
    }

    public final @Nullable Integer getMax() {
        return this.max;
    }

    public final @Nullable String getLabel() {
        return this.label;
    }

    public final @Nullable String getValue() {
        return this.value;
    }

    public final @Nullable Integer getMin() {
        return this.min;
    }
}
