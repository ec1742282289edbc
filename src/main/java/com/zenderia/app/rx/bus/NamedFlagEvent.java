/*
 * Immutable pairing of a nullable name with a checked flag, both fixed by the constructor; a null
 * name is stored and returned without substitution.
 */
package com.zenderia.app.rx.bus;

import org.jetbrains.annotations.Nullable;

public final class NamedFlagEvent {

    @Nullable
    private final String name;

    private final boolean checked;

    public NamedFlagEvent(@Nullable String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final boolean getChecked() {
        return checked;
    }
}
