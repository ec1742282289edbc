/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zenderia.app.backup.process;

public final class BackupProcessMarker {
}
