/*
 * Binds a layout rooted in a LinearLayout that holds three VideoEncoderStateView children, exposed
 * as uploadState, encodeState and finishState. Both inflate overloads end in bind, which looks up
 * the three in that order and throws on the first missing one. Only then is the root cast and
 * stored twice, as the private rootView returned by getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.post.fragments.VideoEncoderStateView;

public final class VideoEncoderStatesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VideoEncoderStateView uploadState;

    @NonNull
    public final VideoEncoderStateView encodeState;

    @NonNull
    public final VideoEncoderStateView finishState;

    @NonNull
    public final LinearLayout container;

    private VideoEncoderStatesBinding(
        @NonNull LinearLayout rootView,
        @NonNull VideoEncoderStateView uploadState,
        @NonNull VideoEncoderStateView encodeState,
        @NonNull VideoEncoderStateView finishState,
        @NonNull LinearLayout container
    ) {
        this.rootView = rootView;
        this.uploadState = uploadState;
        this.encodeState = encodeState;
        this.finishState = finishState;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoEncoderStatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoEncoderStatesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used only for layout params, and addView below does the attaching. That call
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624703, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoEncoderStatesBinding bind(@NonNull View rootView) {
        VideoEncoderStateView uploadState;
        int uploadStateView = 2131431941;
        uploadState = ViewBindings.findChildViewById(rootView, uploadStateView);
        // A null result throws a NullPointerException with the resource name of the ID, so the
        // constructor never gets a null state view.
        if (uploadState == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(uploadStateView)
                )
            );
        }

        VideoEncoderStateView encodeState;
        int encodeStateView = 2131431942;
        encodeState = ViewBindings.findChildViewById(rootView, encodeStateView);
        if (encodeState == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(encodeStateView)
                )
            );
        }

        VideoEncoderStateView finishState;
        int finishStateView = 2131431943;
        finishState = ViewBindings.findChildViewById(rootView, finishStateView);
        // finishState is checked last. If it and uploadState are both missing, the message names
        // uploadState's ID.
        if (finishState == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(finishStateView)
                )
            );
        }

        // Throws ClassCastException when the root is not a LinearLayout.
        LinearLayout container = (LinearLayout) rootView;

        // container is passed as both rootView and the public container field.
        return new VideoEncoderStatesBinding(
            container,
            uploadState,
            encodeState,
            finishState,
            container
        );
    }
}
