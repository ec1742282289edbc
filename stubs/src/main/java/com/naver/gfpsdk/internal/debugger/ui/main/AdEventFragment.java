// Stand-in for the Naver GFP SDK's ad debugger event page: the ad events recorded for an event id.
package com.naver.gfpsdk.internal.debugger.ui.main;

import com.naver.gfpsdk.internal.debugger.DebuggerState;
import com.naver.gfpsdk.internal.debugger.ui.DebuggerTextFragment;

public final class AdEventFragment extends DebuggerTextFragment {
    public AdEventFragment() {
        this(null);
    }

    public AdEventFragment(String eventId) {
        setArguments(args("EVENT_ID", eventId));
    }

    @Override
    protected CharSequence text() {
        String eventId = arg("EVENT_ID");
        return "Ad events\nEvent id: " + eventId + "\n" + lines(DebuggerState.events, eventId);
    }
}
