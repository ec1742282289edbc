/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenderia.app.write;

public final class WriteStub {}
