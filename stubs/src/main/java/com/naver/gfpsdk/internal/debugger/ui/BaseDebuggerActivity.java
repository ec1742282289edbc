// Stand-in for the Naver GFP SDK's ad debugger base screen: a plain frame whose fragment container
// each debugger screen fills once, on its first creation.
package com.naver.gfpsdk.internal.debugger.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.android.R;

public abstract class BaseDebuggerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.gfp__ad__debugger_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            setupFragment();
        }
    }

    public abstract void setupFragment();
}
