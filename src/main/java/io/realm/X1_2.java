/*
 * Getter and setter contract for the four BlockPostImage fields, which W1_2 implements against a
 * row.
 */
package io.realm;

public interface X1_2 {
    void A(long value);

    String G();

    String X4();

    void Z(String value);

    String b3();

    void h3(String value);

    void r2(String value);

    long v();
}
