/*
 * Declares getters and setters for blockDate, isCancel and key, which C2_2 implements.
 */
package io.realm;

public interface D2_2 {
    long getBlockDate();

    boolean isCancel();

    String getKey();

    void setBlockDate(long blockDate);

    void setCancel(boolean cancel);

    void setKey(String key);
}
