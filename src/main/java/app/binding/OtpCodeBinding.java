/*
 * Inflates the otp_code layout and resolves its five named children once, so callers reach the app
 * bar, toolbar, content frame, account list and speed dial through final fields. Instances come
 * only from the static inflate methods, and the one-argument form delegates to the three-argument
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.zenderia.app.R;

/**
 * Binds the otp_code layout: the app bar with its toolbar, the content holding the account list,
 * and the speed dial that adds accounts.
 */
public final class OtpCodeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpeedDialView speedDial;

    /**
     * Each requireViewById throws IllegalArgumentException when no descendant has the ID, so a
     * layout missing any view fails here, at inflation, and never yields a half-filled binding.
     */
    private OtpCodeBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.requireViewById(R.id.appBar);
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.content = rootView.requireViewById(R.id.content);
        this.recyclerView = rootView.requireViewById(R.id.recyclerView);
        this.speedDial = rootView.requireViewById(R.id.speedDial);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent type from the XML without attaching; attaching happens by hand below.
        View root = inflater.inflate(R.layout.otp_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a CoordinatorLayout; any other root
        // type throws ClassCastException.
        return new OtpCodeBinding((CoordinatorLayout) root);
    }
}
