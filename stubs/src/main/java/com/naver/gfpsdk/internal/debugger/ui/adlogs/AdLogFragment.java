// Stand-in for the Naver GFP SDK's ad debugger log page: the log lines recorded for an event id.
package com.naver.gfpsdk.internal.debugger.ui.adlogs;

import com.naver.gfpsdk.internal.debugger.DebuggerState;
import com.naver.gfpsdk.internal.debugger.ui.DebuggerTextFragment;

public final class AdLogFragment extends DebuggerTextFragment {
    public AdLogFragment() {
        this(null);
    }

    public AdLogFragment(String eventId) {
        setArguments(args("EVENT_ID", eventId));
    }

    @Override
    protected CharSequence text() {
        String eventId = arg("EVENT_ID");
        return "Ad logs\nEvent id: " + eventId + "\n" + lines(DebuggerState.logs, eventId);
    }
}
