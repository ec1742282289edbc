// Stand-in for the Naver GFP SDK's ad debugger cached ad page: an ad unit's cached capture, the
// file named TARGET_FILE_NAME in the cache folder.
package com.naver.gfpsdk.internal.debugger.ui.cachedads;

import com.naver.gfpsdk.internal.debugger.ui.DebuggerTextFragment;

import java.io.File;

public final class CachedAdDetailFragment extends DebuggerTextFragment {
    public CachedAdDetailFragment() {
        this(null, null);
    }

    public CachedAdDetailFragment(String adUnitId, String targetFileName) {
        setArguments(args("AD_UNIT_ID", adUnitId, "TARGET_FILE_NAME", targetFileName));
    }

    @Override
    protected CharSequence text() {
        String adUnitId = arg("AD_UNIT_ID");
        String targetFileName = arg("TARGET_FILE_NAME");
        File file = targetFileName == null ? null : new File(requireContext().getCacheDir(), targetFileName);
        String state = file != null && file.isFile() ? file.length() + " bytes" : "not cached";
        return "Cached ad\nAd unit: " + adUnitId + "\nFile: " + targetFileName + " (" + state + ")";
    }
}
