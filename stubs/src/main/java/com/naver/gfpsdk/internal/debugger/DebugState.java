// Stand-in for the Naver GFP SDK's ad debugger switch: whether the debugger is on. Nothing turns
// it on in this app, so debugger-only work stays off.
package com.naver.gfpsdk.internal.debugger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DebugState {
    public static final AtomicBoolean ENABLED = new AtomicBoolean(false);

    private DebugState() {
    }
}
