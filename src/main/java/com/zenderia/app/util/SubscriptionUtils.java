package com.zenderia.app.util;

import rx.o_2;

public class SubscriptionUtils {
    private SubscriptionUtils() {
        // Private Contstructor
    }

    /**
     * True for a null or empty array; null entries are ignored and the first entry whose h() is
     * false gives false.
     */
    public static boolean allDisposed(o_2... subscribes) {
        if (subscribes == null || subscribes.length <= 0) {
            return true;
        }

        for (o_2 subscribe : subscribes) {
            if (subscribe != null && !subscribe.h()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null entries are skipped, but the array itself must not be null or the loop throws.
     */
    public static void unsubscribeAll(o_2... subscribes) {
        for (o_2 subscribe : subscribes) {
            if (subscribe != null) {
                subscribe.l();
            }
        }
    }
}
