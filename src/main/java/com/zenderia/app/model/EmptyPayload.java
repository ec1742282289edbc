/*
 * Has no fields, so any JSON object maps to an empty instance.
 */
package com.zenderia.app.model;

public final class EmptyPayload {
}
