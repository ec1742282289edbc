/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zenderia.app.barcode;

public final class BarcodeUtil {
}
