/*
 * Bound service that builds its AppAccountAuthenticator in onCreate, which Android runs before
 * onBind, and then hands out that authenticator's binder.
 */
package com.zenderia.app.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticationService extends Service {
    private AppAccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new AppAccountAuthenticator(this);
    }
}
