/*
 * Opens the debugger's cached ad detail screen by reading the AD_UNIT_ID and TARGET_FILE_NAME
 * extras, either of which may be null when absent, and replacing the fragment container's content
 * with a CachedAdDetailFragment built from both.
 */
package com.naver.gfpsdk.internal.debugger.ui.cachedads;

import com.zenderia.app.android.R;

import com.naver.gfpsdk.internal.debugger.ui.BaseDebuggerActivity;

public final class GfpAdDebuggerCachedAdDetailActivity extends BaseDebuggerActivity {

    public static final int STABILITY = 0;

    @Override
    public final void setupFragment() {
        final String AD_UNIT_ID = getIntent().getStringExtra("AD_UNIT_ID");
        final String TARGET_FILE_NAME = getIntent().getStringExtra("TARGET_FILE_NAME");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gfp__ad__debugger_fragment_container, new CachedAdDetailFragment(AD_UNIT_ID, TARGET_FILE_NAME))
                .commit();
    }

}
