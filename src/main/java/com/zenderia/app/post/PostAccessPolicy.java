/*
 * Decides whether the current user may open a gallery's posts and returns one of the int codes
 * below. A null gallery gives UNKNOWN_GALLERY. An adult-only gallery needs a Realm, a current
 * LoginAccount and an adult flag of 1; otherwise the result is LOGIN_REQUIRED or
 * MEMBERSHIP_REQUIRED. Any other gallery is ALLOWED, and an exception during the check becomes
 * UNKNOWN_GALLERY.
 */
package com.zenderia.app.post;

import com.facebook.infer.annotation.ThreadSafe;

import com.zenderia.app.realm.LoginAccount;
import com.zenderia.app.response.GalleryInfo;

import io.realm.Realm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.Nullable;

public final class PostAccessPolicy {
    public static final PostAccessPolicy INSTANCE = new PostAccessPolicy();

    public static final int ALLOWED = 0;
    public static final int LOGIN_REQUIRED = 1;
    public static final int MEMBERSHIP_REQUIRED = 2;
    public static final int UNKNOWN_GALLERY = 3;
    public static final int NOT_SUPPORTED = 4;
    public static final int RESTRICTED = 5;

    private PostAccessPolicy() {
    }

    @ThreadSafe
    @AccessCheck
    public static final int checkAccess(@Nullable Realm realm, @Nullable GalleryInfo galleryInfo) {
        if (galleryInfo == null) {
            return UNKNOWN_GALLERY;
        }
        int result;
        try {
            if (galleryInfo.isAdultOnly()) {
                // Without a Realm the current account cannot be read, so the user is treated as
                // not logged in.
                if (realm == null) {
                    return LOGIN_REQUIRED;
                }
                LoginAccount account = LoginAccount.Companion.findCurrent(realm);
                if (account == null) {
                    return LOGIN_REQUIRED;
                }
                // An adult flag of 1 gives ALLOWED; any other value, for example 0, gives
                // MEMBERSHIP_REQUIRED.
                return account.getAdult() == 1 ? ALLOWED : MEMBERSHIP_REQUIRED;
            }
            result = ALLOWED;
        } catch (Exception ignored) {
            result = UNKNOWN_GALLERY;
        }
        return result;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface AccessCheck {}
    /**
     * Carries one of the access codes so a catcher can tell, for example, LOGIN_REQUIRED from
     * MEMBERSHIP_REQUIRED.
     */
    public static final class AccessDeniedException extends Exception {
        private final int accessCode;

        public AccessDeniedException(int accessCode) {
            super("User Access Deny.");
            this.accessCode = accessCode;
        }

        public final int getAccessCode() {
            return accessCode;
        }
    }

    /** A post the list has marked as one of a blocked writer is not shown. */
    public static boolean isBlocked(com.zenderia.app.response.PostItem post, @Nullable String galleryId) {
        // The result comes only from the post's own flag.
        return post.isBlocked();
    }
}
