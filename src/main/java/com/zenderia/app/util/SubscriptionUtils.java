package com.zenderia.app.util;

import rx.Subscription;

public class SubscriptionUtils {
    private SubscriptionUtils() {
        // Private Contstructor
    }

    /**
     * True for a null or empty array; null entries are ignored and the first entry that is still
     * subscribed gives false.
     */
    public static boolean allDisposed(Subscription... subscribes) {
        if (subscribes == null || subscribes.length <= 0) {
            return true;
        }

        for (Subscription subscribe : subscribes) {
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null entries are skipped, but the array itself must not be null or the loop throws.
     */
    public static void unsubscribeAll(Subscription... subscribes) {
        for (Subscription subscribe : subscribes) {
            if (subscribe != null) {
                subscribe.unsubscribe();
            }
        }
    }
}
