/*
 * Opens the debugger's ad log screen by reading the EVENT_ID extra, which may be null when absent,
 * and replacing the fragment container's content with an AdLogFragment built from it.
 */
package com.naver.gfpsdk.internal.debugger.ui.adlogs;

import com.zenderia.app.android.R;

import com.naver.gfpsdk.internal.debugger.ui.BaseDebuggerActivity;

public class GfpAdDebuggerAdLogActivity extends BaseDebuggerActivity {

    public static final int STABILITY = 0;

    @Override
    public final void setupFragment() {
        final String eventId = getIntent().getStringExtra("EVENT_ID");

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gfp__ad__debugger_fragment_container, new AdLogFragment(eventId))
                .commit();
    }

}
