/*
 * One-method interface with no arguments or result, so a lambda can implement it.
 */
package com.zenderia.app.auth;

public interface AuthCallback {
    void onAuthFinished();
}
