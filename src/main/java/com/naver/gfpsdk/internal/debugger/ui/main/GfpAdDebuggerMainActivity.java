/*
 * Shows one AdEventFragment for the event id carried in the launching intent. When destroyed, it
 * resets the shared DebuggerState so its lists are empty and no listener stays attached.
 */
package com.naver.gfpsdk.internal.debugger.ui.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenderia.app.android.R;

import java.util.concurrent.ExecutorService;

import com.naver.gfpsdk.internal.debugger.DebuggerState;
import com.naver.gfpsdk.internal.debugger.ui.BaseDebuggerActivity;

import kotlin.collections.EmptyList;

public class GfpAdDebuggerMainActivity extends BaseDebuggerActivity{

    public static final int STABLE = 0;
    @Override
    public final void setupFragment() {
        // May be null when the intent has no EVENT_ID extra; the value goes to the fragment
        // unchanged.
        String eventId = getIntent().getStringExtra("EVENT_ID");

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        AdEventFragment fragment = new AdEventFragment(eventId);
        transaction.replace(
                R.id.gfp__ad__debugger_fragment_container,
                fragment,
                null
        );
        transaction.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executor = DebuggerState.executor;
        EmptyList emptyList = EmptyList.INSTANCE;
        // All three lists get the same EmptyList instance, so later readers see empty lists rather
        // than null.
        DebuggerState.filters = emptyList;
        DebuggerState.events = emptyList;
        DebuggerState.logs = emptyList;
        DebuggerState.listener = null;
    }
}
