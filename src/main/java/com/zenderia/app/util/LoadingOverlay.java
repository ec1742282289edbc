/*
 * Shows and hides a loading overlay, inflated from a layout, over an activity's window or over any
 * given ViewGroup. The overlay view is stored as a tag on its target, so repeated show calls reuse
 * one instance and hide calls can find it; hiding only detaches the view and keeps the tag. The
 * overlay takes clicks so they do not reach views underneath, and any exception while attaching or
 * removing it is printed and swallowed.
 */
package com.zenderia.app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zenderia.app.R;

public final class LoadingOverlay {

    private LoadingOverlay() {}

    private static void consumeClick(View v) {
        // 삼켜서 뒤로 전달 안 함
    }

    public static void showOverlay(Activity activity) {
        showOverlayMessage(activity, null, false);
    }

    public static void showOverlayRes(Activity activity, @StringRes int messageResId) {
        String msg = activity.getString(messageResId);
        showOverlayMessage(activity, msg, false);
    }

    /**
     * With no window there is nothing to attach to, so the call does nothing; the decor view cast
     * sits outside attachOverlay's try block.
     */
    public static void showOverlayMessage(Activity activity, String message, boolean transparent) {
        Window window = activity.getWindow();
        if (window == null) return;

        FrameLayout decorView = (FrameLayout) window.getDecorView();
        attachOverlay(decorView, message, transparent);
    }

    public static void showOverlay(ViewGroup target) {
        attachOverlay(target, null, false);
    }

    public static void showOverlayRes(ViewGroup target, @StringRes int messageResId) {
        String msg = target.getContext().getString(messageResId);
        attachOverlay(target, msg, false);
    }

    /**
     * Shows the message in the overlay's text view on every call, so a null message clears the
     * text left by an earlier call.
     */
    public static void attachOverlay(ViewGroup target, String message, boolean transparent) {
        try {
            // Returns the overlay from an earlier call on this target, or null the first time.
            View overlay = (View) target.getTag(R.id.id_loading_overlay);

            if (overlay == null) {
                overlay = LayoutInflater.from(target.getContext()).inflate(R.layout.overlay_loading, target, false);

                overlay.setClickable(true);
                overlay.setOnClickListener(LoadingOverlay::consumeClick);

                // Transparency is applied only when the overlay is first inflated, so a reused
                // overlay keeps the background it got then.
                if (transparent) {
                    overlay.setBackgroundColor(Color.TRANSPARENT);
                }

                target.addView(overlay);
                target.setTag(R.id.id_loading_overlay, overlay);
            } else if (overlay.getParent() == null) {
                target.addView(overlay);
            }
            ((TextView) overlay.findViewById(R.id.loading_message)).setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showOverlayTransparent(Activity activity) {
        showOverlayMessage(activity, null, true);
    }

    public static void hideOverlay(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return;

        FrameLayout decorView = (FrameLayout) window.getDecorView();
        removeOverlay(decorView);
    }

    /**
     * Leaves the tag in place, so the next show on the same target reuses this view.
     */
    public static void removeOverlay(ViewGroup target) {
        try {
            View overlay = (View) target.getTag(R.id.id_loading_overlay);

            // Checking the parent makes a second hide, or a hide before any show, do nothing.
            if (overlay != null && overlay.getParent() != null) {
                target.removeView(overlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
