/*
 * Empty marker type; it keys the caches used by W1_2's copy and insert methods.
 */
package io.realm;

public interface X0_2 { }
