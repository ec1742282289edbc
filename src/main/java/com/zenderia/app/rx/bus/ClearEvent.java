/*
 * Empty marker type with no state; instances differ only by identity.
 */
package com.zenderia.app.rx.bus;

public final class ClearEvent {
}
