/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenderia.app;

public final class ReservedMarker {
}
