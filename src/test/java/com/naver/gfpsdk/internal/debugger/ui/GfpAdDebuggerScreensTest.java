/*
 * Launches three debugger screens under Robolectric with their ids in intent extras and checks
 * what each one shows by reading the first view in its fragment container. The main screen's test
 * first fills the static event list in DebuggerState, then checks that destroying the screen
 * empties that list and clears the listener. The cached-ad test writes a file into the app cache
 * directory and passes only its name to the screen.
 */
package com.naver.gfpsdk.internal.debugger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.naver.gfpsdk.internal.debugger.DebuggerState;
import com.naver.gfpsdk.internal.debugger.ui.adlogs.GfpAdDebuggerAdLogActivity;
import com.naver.gfpsdk.internal.debugger.ui.cachedads.GfpAdDebuggerCachedAdDetailActivity;
import com.naver.gfpsdk.internal.debugger.ui.main.GfpAdDebuggerMainActivity;
import com.zenderia.app.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GfpAdDebuggerScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenShowsTheEventsOfItsIdAndResetsTheStateWhenClosed() {
        // Two events, and only the first belongs to the id ev-1 passed below, so the second must
        // be left out of the shown text.
        DebuggerState.events = java.util.Arrays.asList("ev-1 loaded", "ev-2 clicked");
        // setup() drives create, start and resume, so the screen has filled its container before
        // shownText reads it.
        ActivityController<GfpAdDebuggerMainActivity> controller = Robolectric.buildActivity(
                GfpAdDebuggerMainActivity.class, intent(GfpAdDebuggerMainActivity.class).putExtra("EVENT_ID", "ev-1")).setup();

        String text = shownText(controller.get());
        assertTrue(text, text.contains("ev-1 loaded"));
        assertTrue(text, !text.contains("ev-2"));

        // The shared DebuggerState is read only after destroy, the step expected to reset it.
        controller.pause().stop().destroy();
        assertEquals(Collections.emptyList(), DebuggerState.events);
        assertNull(DebuggerState.listener);
    }

    @Test
    public void logScreenShowsItsEventId() {
        Activity activity = Robolectric.buildActivity(GfpAdDebuggerAdLogActivity.class,
                intent(GfpAdDebuggerAdLogActivity.class).putExtra("EVENT_ID", "ev-7")).setup().get();

        assertTrue(shownText(activity).contains("Event id: ev-7"));
    }

    @Test
    public void cachedAdScreenShowsItsUnitAndCapture() throws Exception {
        // A 12-byte file named call-9, so the screen is expected to show that name with its size
        // as call-9 (12 bytes).
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "call-9"))) {
            out.write(new byte[12]);
        }
        Activity activity = Robolectric.buildActivity(GfpAdDebuggerCachedAdDetailActivity.class,
                intent(GfpAdDebuggerCachedAdDetailActivity.class)
                        .putExtra("AD_UNIT_ID", "unit-3").putExtra("TARGET_FILE_NAME", "call-9")).setup().get();

        String text = shownText(activity);
        assertTrue(text, text.contains("Ad unit: unit-3") && text.contains("call-9 (12 bytes)"));
    }

    private Intent intent(Class<?> screen) {
        return new Intent(context, screen);
    }

    private static String shownText(Activity activity) {
        // Reads only the container's first child, so each screen must put a TextView at index 0 or
        // the cast fails.
        ViewGroup container = activity.findViewById(R.id.gfp__ad__debugger_fragment_container);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }
}
