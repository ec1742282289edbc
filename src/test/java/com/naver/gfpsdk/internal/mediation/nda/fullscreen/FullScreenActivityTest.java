/*
 * Registers a handler for channel ch-1 in FullScreenAdHandler.REGISTRY, opens FullScreenActivity
 * for that channel and follows the screen from start to end. The test checks the orientation
 * requested from the intent, the content the handler built, the ready-to-show broadcast the screen
 * sends, and that it closes only on a close broadcast carrying its own channel id. Destroying the
 * activity is expected to remove the channel's entry from the registry.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    @Test
    public void opensForItsChannelAndClosesOnlyOnItsOwnCloseBroadcast() {
        // The handler builds the screen from the arguments stored with it, so the shown title
        // proves the entry for ch-1 was the one used.
        FullScreenAdHandler.REGISTRY.put("ch-1", (activity, args) -> {
            TextView view = new TextView(activity);
            view.setText(args.getString("title"));
            activity.setContentView(view);
        }, bundle("title", "Full screen ad"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
                .putExtra(FullScreenActivity.EXTRA_RECEIVE_CHANNEL_ID, "ch-1")
                .putExtra(FullScreenActivity.EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ActivityController<FullScreenActivity> controller = Robolectric.buildActivity(FullScreenActivity.class, intent).setup();
        FullScreenActivity activity = controller.get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("Full screen ad", textOf(activity));
        // Robolectric records the broadcasts the app sent, and the first must be the ready signal
        // keyed by the channel id.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.naver.gfpsdk.nda.fullscreen.ready_to_show", sent.get(0).getAction());
        assertEquals("ch-1", sent.get(0).getStringExtra("GFP_FULL_SCREEN_AD_KEY"));

        // A close for another channel must be ignored, and only the one for ch-1 finishes this
        // activity.
        closeBroadcast("ch-2");
        assertFalse(activity.isFinishing());
        closeBroadcast("ch-1");
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertEquals(null, FullScreenAdHandler.REGISTRY.get("ch-1"));
    }

    private static String textOf(FullScreenActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private static android.os.Bundle bundle(String key, String value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    private static void closeBroadcast(String channelId) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.naver.gfpsdk.nda.fullscreen.close")
                        .putExtra("GFP_FULL_SCREEN_AD_KEY", channelId)
                        .setPackage("com.zenderia.app"));
        // Broadcast receivers run on the main looper, so idling it delivers the close before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
