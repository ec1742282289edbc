/*
 * Caches display size, density, text scale and system bar heights in static fields and converts
 * between dp, sp and pixels with them. init must run before any conversion or cached getter. Until
 * then every field is zero, so dpToPx returns 0 and pxToDp divides by zero. The window-based
 * methods read live metrics from the WindowManager on API 30 and later. Below it they fall back to
 * the cached or default-display sizes.
 */
package com.zenderia.app.util;

import com.facebook.infer.annotation.ThreadSafe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.DimenRes;
import androidx.annotation.IntegerRes;

import com.zenderia.app.Application;

public final class ViewUtils {
    private static int screenWidthPx;
    private static int screenHeightPx;
    private static float density;
    private static float scaledDensity;

    private static int navBarHeight;

    private static int statusBarHeight;

    private ViewUtils() {}

    public static float getDimension(@DimenRes int id) {
        return Application.getInstance().getResources().getDimension(id);
    }

    /**
     * Unlike getDimension, the size is rounded to whole pixels, and a nonzero dimension never
     * becomes 0.
     */
    public static int getDimensionPixelSize(@DimenRes int id) {
        return Application.getInstance().getResources().getDimensionPixelSize(id);
    }

    /** An integer resource that holds a size in dp, in pixels. */
    public static int getResourceSize(@IntegerRes int id) {
        return dpToPx(Application.getInstance().getResources().getInteger(id));
    }

    public static float dpToPxF(float dp) {
        return (dp * density + 0.5f);
    }

    public static int dpToPx(int dp) {
        // Rounds by adding 0.5 before truncating: 10 dp at density 2.625 is 26.25, plus 0.5 is
        // 26.75, giving 26. Negative values are not rounded to nearest: -10 dp gives -25.
        return (int) (dp * density + 0.5f);
    }

    public static float pxToDp(float px) {
        return px / density;
    }

    public static int pxToDpInt(int px) {
        // Truncates: 100 px at density 3 gives 33.
        return (int) (px / density);
    }

    public static float pxToSp(float px) {
        return px / scaledDensity;
    }

    public static float spToPx(float sp) {
        return sp * scaledDensity;
    }

    public static int spToPxInt(int sp) {
        // Truncates with no half-pixel rounding, unlike dpToPx.
        return (int) (sp * scaledDensity);
    }

    private static int getDisplayCutoutTop(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm =
                    (WindowManager) context.getSystemService(
                            Context.WINDOW_SERVICE);
            // Only the top cutout inset is returned; before API 30 the result is always 0.
            return wm.getCurrentWindowMetrics()
                    .getWindowInsets()
                    .getInsets(
                            WindowInsets.Type.displayCutout()).top;
        } else {
            return 0;
        }
    }

    @ThreadSafe
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth;
        int screenHeight;
        // On API 30+ these are the current window bounds, which can be smaller than the display in
        // split screen; older versions return the full display size cached by init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = wm.getCurrentWindowMetrics();
            Rect bounds = metrics.getBounds();
            screenWidth = bounds.width();
            screenHeight = bounds.height();
        } else {
            screenWidth = getScreenWidth();
            screenHeight = getScreenHeight();
        }

        return new Pair<>(screenWidth, screenHeight);
    }

    public static int getUsableWidth(Context context) {
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = wm.getCurrentWindowMetrics();
            // Insets are taken ignoring visibility, so hidden navigation bars still count: a 1080
            // px window with a 126 px right navigation bar gives 954.
            Insets insets =
                    metrics.getWindowInsets()
                            .getInsetsIgnoringVisibility(
                                    WindowInsets.Type.navigationBars() |
                                            WindowInsets.Type.displayCutout());
            int insetsWidth = insets.right + insets.left;
            Rect bounds = metrics.getBounds();
            int windowWidth = bounds.width();
            return windowWidth - insetsWidth;
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            return size.x;
        }
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    public static int getUsableHeight(Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = wm.getCurrentWindowMetrics();
            Insets insets =
                    metrics.getWindowInsets()
                            .getInsetsIgnoringVisibility(
                                    WindowInsets.Type.navigationBars() |
                                            WindowInsets.Type.displayCutout());
            // The top inset includes the top cutout, which getScreenHeightDp relies on.
            int insetsHeight = insets.top + insets.bottom;
            Rect bounds = metrics.getBounds();
            int windowHeight = bounds.height();
            return windowHeight - insetsHeight;
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            return size.y;
        }
    }

    public static int getScreenHeightDp(Context context) {
        // Both branches return pixels. On API 35+, usable height already excludes the top cutout,
        // so only the part of the status bar beyond it is subtracted: usable 2274, status bar 84
        // and cutout 84 give 2274; with no cutout, 2190. Older versions convert the
        // configuration's dp height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // For Android API 35+, calculate the height from the window metrics
            int heightPx = getUsableHeight(context);
            int displayCutoutTop = getDisplayCutoutTop(context);
            int statusBarHeight = getStatusBarHeight();
            int statusBarHeightReal = Math.max(0, statusBarHeight - displayCutoutTop);
            heightPx -= statusBarHeightReal;

            return heightPx;
        } else {
            return dpToPx(context.getResources().getConfiguration().screenHeightDp);
        }
    }

    public static int getScreenWidthDp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Also pixels: the inset-trimmed window width on API 35+, the configuration width
            // converted from dp below it.
            return getUsableWidth(context);
        } else {
            return dpToPx(context.getResources().getConfiguration().screenWidthDp);
        }
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static int getScreenHeight() {
        return screenHeightPx;
    }

    public static int getScreenWidth() {
        return screenWidthPx;
    }

    public static void init(final Context context) {
        Resources resources = context.getResources();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = (wm == null) ? null : wm.getDefaultDisplay();
        Point pt = new Point();
        if (display == null) {
            // Without a display a 1080 by 1920 size is assumed; getRealSize includes the system
            // bars.
            pt.set(1080, 1920);
        } else {
            display.getRealSize(pt);
        }

        screenWidthPx = pt.x;
        screenHeightPx = pt.y;

        DisplayMetrics dm = resources.getDisplayMetrics();
        density = dm.density;
        // scaledDensity includes the user's font scale, so sp conversions follow it.
        scaledDensity = dm.scaledDensity;

        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // If the platform dimension is missing, navBarHeight keeps its previous value, 0 on the
        // first call; otherwise it takes the platform height only when hasNavigationBar finds a
        // bar.
        if (resourceId > 0) {
            navBarHeight = hasNavigationBar(display) ? resources.getDimensionPixelSize(resourceId) : 0;
        }

        resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static boolean hasNavigationBar(Display display) {
        if (display == null) return false;

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // A positive gap in either width or height between the real metrics and getMetrics counts
        // as a navigation bar; equal sizes mean none.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /** The text scale of a list text size step: 2 is 1.0, each step 0.1 more or less. */
    public static float textScaleOf(int step) {
        // Step 4 gives 1.2 and step 0 gives 0.8; steps are not clamped.
        return 1.0f + (step - 2) * 0.1f;
    }
}
