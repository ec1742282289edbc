/*
 * Getter and setter pairs for a model's string, int, long and boolean fields, plus a getter and
 * setter (R3, m5) for an i1_2 of strings.
 */
package io.realm;

public interface X2_2 {
    String e3();

    int J();

    long d();

    String a();

    boolean i1();

    void Y4(int value);

    void j(String value);

    i1_2<String> R3();

    String k();

    int D4();

    int c4();

    boolean Y2();

    void Y1(boolean value);

    void P(int value);

    void l2(boolean value);

    void s2(String value);

    void b(String value);

    void e2(int value);

    void c(long value);

    void m5(i1_2<String> values);
}
