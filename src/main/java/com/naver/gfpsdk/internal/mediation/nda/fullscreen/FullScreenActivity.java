/*
 * Hosts a full-screen ad in an immersive window and reports its lifecycle to the host package
 * through broadcasts. onCreate reads a channel id, an orientation and an ad call id from the
 * launching intent. It hides the system bars, registers a close receiver, attaches the handler
 * stored under that id in FullScreenAdHandler.REGISTRY, and finally broadcasts ready_to_show.
 * Every outgoing broadcast carries the channel id under "GFP_FULL_SCREEN_AD_KEY", and a close
 * broadcast finishes the activity only when it carries the same id. onDestroy undoes each
 * registration and removes the registry entry before sending destroy.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.naver.gfpsdk.mediation.nda.R;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.naver.ads.util.AdLogger;
import com.naver.gfpsdk.internal.AppConstants;
import com.naver.gfpsdk.internal.debugger.ContainerRunnable;
import com.naver.gfpsdk.internal.debugger.DebugState;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenActivity extends AppCompatActivity {

    public static final String FULL_SCREEN_NAME = "FullScreen";
    /**
     * Intent extra key for the id that links this activity to its registry entry and to every
     * broadcast it sends or accepts.
     */
    public static final String EXTRA_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id";
    public static final String EXTRA_ORIENTATION = "gfp_orientation";
    public static final String EXTRA_AD_CALL_ID = "gfp_ad_call_id";

    /**
     * Set only by attachAdToContainer. onDestroy uses it and pendingTask to cancel the delayed
     * runnable, then clears both.
     */
    public View adContainer;
    public Runnable pendingTask;

    public static final String TAG = "FullScreenActivity";

    /**
     * Sentinel for "no orientation extra given". applyOrientationForPortraitLandscape then locks
     * the current orientation instead of requesting one.
     */
    public static final int UNSET_ORIENTATION = Integer.MIN_VALUE;

    /**
     * Starts true so the first onResume reports shown before any focus callback arrives.
     * Afterwards it holds the last reported focus, so each transition is broadcast once.
     */
    public boolean windowFocused = true;
    public String receiveChannelId = "";
    public int orientation = UNSET_ORIENTATION;

    public OnBackInvokedCallback backCallback;

    public String adCallId;

    /**
     * Compares the incoming "GFP_FULL_SCREEN_AD_KEY" with this activity's channel id, so a close
     * aimed at another full-screen instance is ignored. A null intent is compared as a null id.
     */
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String receivedId = intent == null ? null : intent.getStringExtra("GFP_FULL_SCREEN_AD_KEY");
            if (Intrinsics.areEqual(receivedId, getReceiveChannelId())) {
                AdLogger.d(1, TAG, "closeReceiver onReceive - finishing activity", new Object[0]);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String id = getIntent().getStringExtra(EXTRA_RECEIVE_CHANNEL_ID);
        // A missing extra becomes "", so the registry lookup and every broadcast use a non-null
        // key.
        setReceiveChannelId(id == null ? "" : id);
        setOrientation(getIntent().getIntExtra(EXTRA_ORIENTATION, UNSET_ORIENTATION));
        adCallId = getIntent().getStringExtra(EXTRA_AD_CALL_ID);

        applyFullScreenMode();

        // Registered before ready_to_show goes out at the end of onCreate, so a close sent in
        // reply to that broadcast can be received.
        registerCloseReceiver();

        registerBackCallbackIfSupported();

        // With no entry under this id, no handler is attached, but the activity still runs and
        // still broadcasts ready_to_show.
        FullScreenAdHandler.Registry.Entry record = FullScreenAdHandler.REGISTRY.get(getReceiveChannelId());
        if (record != null) {
            record.getHandler().attach(this, record.getArgs());
        }

        attachAdToContainer();

        sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show", null);

        AdLogger.d(1, TAG, "activity onCreate receiveChannelId: " + getReceiveChannelId(), new Object[0]);
    }

    @Override
    public void onDestroy() {
        // The callback can only have been registered on API 33 and above. Unregistration failures
        // are logged, and the field is cleared either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedCallback callback = backCallback;
            if (callback != null) {
                Object result;
                // The try stores either Unit or a Failure, and ResultUtils.exceptionOrNull pulls
                // the throwable back out for logging.
                try {
                    getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
                    result = Unit.INSTANCE;
                } catch (Throwable t) {
                    result = new Failure(t);
                }
                Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
                if (error != null) {
                    AdLogger.e(TAG, "Failed to unregister back invoked callback. " + error);
                }
            }
            backCallback = null;
        }

        View container = adContainer;
        if (container != null) {
            // Cancels the delayed ContainerRunnable if it has not run yet, so it does not fire
            // after the activity is gone.
            container.removeCallbacks(pendingTask);
        }
        adContainer = null;
        pendingTask = null;

        // Failures to unregister the receiver are ignored.
        try {
            unregisterReceiver(closeReceiver);
        } catch (Throwable ignored) {
        }

        // Drops this id's handler entry so the registry does not hold it after the activity ends.
        FullScreenAdHandler.REGISTRY.remove(getReceiveChannelId());

        sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.destroy", null);

        // Releases the orientation that applyFullScreenMode requested or locked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause is reported as hidden only if focus was already lost. Otherwise the loss of
        // focus reports it, so the two paths do not double-report.
        if (!windowFocused) {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (windowFocused) {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.shown", null);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Repeated values are ignored, so onResume/onPause and focus changes never send the same
        // state twice in a row.
        if (windowFocused == hasFocus) {
            return;
        }
        windowFocused = hasFocus;

        if (hasFocus) {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.shown", null);
        } else {
            sendBroadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden", null);
        }
    }

    @Override
    @CallSuper
    public void onBackPressed() {
        AdLogger.d(1, TAG, "activity onBackPressed", new Object[0]);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration travels as a Parcelable extra under "gfp_new_config", alongside
        // the channel id.
        sendBroadcastAction(
                "com.naver.gfpsdk.nda.fullscreen.config_change",
                Collections.singletonMap("gfp_new_config", newConfig)
        );
    }

    public static final void onBackNavigationBlocked() {
        AdLogger.d(1, TAG, "back navigation blocked", new Object[0]);
    }


    public final void setReceiveChannelId(String id) {
        this.receiveChannelId = id;
    }


    public final String getReceiveChannelId() {
        return receiveChannelId;
    }


    public final int getOrientation() {
        return orientation;
    }


    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }


    public final OnBackInvokedCallback getBackCallback() {
        return backCallback;
    }


    public final void setBackCallback(OnBackInvokedCallback callback) {
        this.backCallback = callback;
    }

    public final BroadcastReceiver getCloseReceiver() {
        return closeReceiver;
    }


    public final void registerCloseReceiver() {
        // On API 33 and above the receiver is registered as not exported, so broadcasts from
        // outside the app are not delivered to it. Older versions use the two-argument form.
        IntentFilter filter = new IntentFilter("com.naver.gfpsdk.nda.fullscreen.close");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(getCloseReceiver(), filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(getCloseReceiver(), filter);
        }
    }


    public final void registerBackCallbackIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerBackCallback();
        }
    }


    /**
     * Returns early once a callback is stored, so repeated calls register only once. The callback
     * is stored only after registration succeeds, so onDestroy never unregisters one that was not
     * registered.
     */
    public final void registerBackCallback() {
        if (getBackCallback() != null) {
            return;
        }


        OnBackInvokedCallback callback = FullScreenActivity::onBackNavigationBlocked;
        Object result;
        try {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            setBackCallback(callback);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new Failure(t);
        }

        Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
        if (error != null) {
            AdLogger.e(TAG, "Failed to register back invoked callback. " + error);
        }
    }


    public final void applyFullScreenMode() {
        // An orientation failure is logged and does not stop the window from going full screen.
        try {
            applyOrientationForPortraitLandscape();
        } catch (Exception e) {
            AdLogger.e(TAG, "Failed to set orientation: " + e.getMessage());
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // On API 30 and above the insets controller hides status and navigation bars, which
        // reappear transiently on a swipe. The cutout mode is set on the window attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }

            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        } else {
            // Older versions reach the same effect with the legacy system UI visibility flags on
            // the decor view.
            @SuppressWarnings("deprecation")
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }


    public final void applyOrientationForPortraitLandscape() {
        // In multi-window mode no orientation is requested at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            AdLogger.e(TAG, "Skip orientation setting in multi window mode");
            return;
        }

        if (getOrientation() != UNSET_ORIENTATION) {
            setRequestedOrientation(getOrientation());
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }


    /**
     * Builds the intent and adds the channel id plus every dataMap entry as a Parcelable extra; a
     * null map adds nothing. Delivery is limited to AppConstants.Packages.HOST. For example,
     * onConfigurationChanged passes a one-entry map that puts the Configuration under
     * "gfp_new_config".
     */
    public final void sendBroadcastAction(String action, Map<String, ? extends Parcelable> dataMap) {
        Intent intent = new Intent(action);

        intent.putExtra("GFP_FULL_SCREEN_AD_KEY", getReceiveChannelId());

        if (dataMap != null) {
            for (Map.Entry<String, ? extends Parcelable> entry : dataMap.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        intent.setPackage(AppConstants.Packages.HOST);

        AdLogger.d(1, TAG, "broadcastAction " + action + " id: " + getReceiveChannelId(), new Object[0]);

        sendBroadcast(intent);
    }


    /**
     * Does nothing without an ad call id, when DebugState.ENABLED is off, or when the container
     * view is absent. Otherwise it posts a ContainerRunnable on the container after 300 ms and
     * keeps it in pendingTask so onDestroy can cancel it.
     */
    public final void attachAdToContainer() {
        String callId = adCallId;
        if (callId == null) {
            return;
        }
        AtomicBoolean enabled = DebugState.ENABLED;
        if (!enabled.get()) {
            return;
        }
        View loadingView = findViewById(R.id.gfp__ad__fullscreen_ad_container);
        if (loadingView == null) {
            return;
        }

        adContainer = loadingView;

        File cacheDir = getCacheDir();

        ContainerRunnable runnable;
        if (!enabled.get()) {
            runnable = null;
        } else {
            runnable = new ContainerRunnable(loadingView, 10, callId, cacheDir);
            loadingView.postDelayed(runnable, 300L);
        }

        pendingTask = runnable;
    }


    /**
     * Builds an explicit intent for this activity without extras and starts it from the caller.
     */
    public static final class Launcher {

        public final Intent buildIntent(Activity activity) {
            return new Intent(activity, FullScreenActivity.class);
        }

        public final void launch(Activity activity, Intent intent) {
            activity.startActivity(intent);
        }
    }

    /**
     * The returned intent has no extras. Callers add EXTRA_RECEIVE_CHANNEL_ID and the others, or
     * onCreate falls back to "", UNSET_ORIENTATION and a null call id.
     */
    public static final Intent createIntent(Activity activity) {
        return companion.buildIntent(activity);
    }

    public static final FullScreenActivity.Launcher companion = new FullScreenActivity.Launcher();

}
