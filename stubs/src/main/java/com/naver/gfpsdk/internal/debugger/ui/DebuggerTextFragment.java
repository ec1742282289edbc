// Stand-in for the Naver GFP SDK's ad debugger pages: each shows, as text, what it was opened for
// and the matching entries the debugger recorded.
package com.naver.gfpsdk.internal.debugger.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class DebuggerTextFragment extends Fragment {
    protected abstract CharSequence text();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text());
        return view;
    }

    /** The given keys and values, in pairs, as fragment arguments that survive re-creation. */
    protected static Bundle args(String... keysAndValues) {
        Bundle args = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return args;
    }

    protected String arg(String key) {
        return getArguments() == null ? null : getArguments().getString(key);
    }

    /** One entry a line, or "(none)". */
    protected static String lines(java.util.List<?> entries, String id) {
        StringBuilder text = new StringBuilder();
        for (Object entry : entries) {
            if (id == null || String.valueOf(entry).contains(id)) {
                text.append(entry).append('\n');
            }
        }
        return text.length() == 0 ? "(none)" : text.toString();
    }
}
