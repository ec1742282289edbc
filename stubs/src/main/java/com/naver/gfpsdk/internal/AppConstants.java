// Stand-in for the Naver GFP SDK's constants: the package its full-screen broadcasts are limited
// to, the host app's own.
package com.naver.gfpsdk.internal;

public final class AppConstants {
    private AppConstants() {
    }

    public static final class Packages {
        public static final String HOST = "com.zenderia.app";

        private Packages() {
        }
    }
}
