/*
 * Single-value flag type; m6 and l6 pass sets of it on to OsObjectBuilder.
 */
package io.realm;

public enum W_2 {
    CHECK_SAME_VALUES_BEFORE_SET
}
