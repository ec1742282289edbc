/*
 * Declares getter and setter pairs for one long and one String value.
 */
package io.realm;

public interface H1_2 {
  public void V3(long value);
  public void e(String value);
  public String f();
  public long k4();
}
