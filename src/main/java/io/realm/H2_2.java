package io.realm;

/**
 * java RealmObject interface used as intermediate class
 * Policy
 */
public interface H2_2 {
  /**
   * Pairs as G2_2 uses them: n/q id, H4/p1 campaignTime, W1/c5 notificationLogin, S2/R4
   * hitGallogCheckDate.
   */
  public long H4();
  public void R4(String value);
  public String S2();
  public boolean W1();
  public void c5(boolean value);
  public String n();
  public void p1(long value);
  public void q(String value);
}
