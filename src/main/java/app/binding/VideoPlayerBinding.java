/*
 * Binds the video_player layout: a ConstraintLayout root whose playback buttons, TextureVideoView,
 * position and time labels, loading bar, message area, control containers and RangeSeekBar are
 * resolved into final fields. Both inflate overloads end in bind, which looks up seventeen ids one
 * after another. At the first absent id, bind breaks out of its labeled block and throws a
 * NullPointerException naming that id. Only a tree with every id present, and each view of its
 * declared type, yields a binding; getRoot then returns the root those lookups started from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.gif.view.RangeSeekBar;
import com.zenderia.app.gif.view.TextureVideoView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class VideoPlayerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; it is not one of the seventeen looked-up
     * children.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView buttonForward;

    /**
     * Declared as an ImageView like the other button fields, so the view under
     * R.id.button_forward_btn_text must be an ImageView or a subclass for bind to succeed.
     */
    @NonNull public final ImageView buttonForwardBtnText;

    @NonNull public final ImageView buttonNext;

    @NonNull public final ImageView buttonPlay;

    @NonNull public final ImageView buttonPlayMute;

    @NonNull public final ImageView buttonPrevious;

    @NonNull public final ImageView buttonRewind;

    @NonNull public final ImageView buttonRewindBtnText;

    @NonNull public final ImageView buttonStop;

    /**
     * Typed as TextureVideoView, so if the view under R.id.video_player is any other class, the
     * assignment in bind throws a ClassCastException.
     */
    @NonNull public final TextureVideoView videoPlayer;

    @NonNull public final TextView currentpos;

    @NonNull public final ConstraintLayout extendedcontrols;

    /**
     * Typed as the progress bar class from the smoothprogressbar library; a plain ProgressBar
     * under R.id.loading fails the assignment in bind.
     */
    @NonNull public final SmoothProgressBar loading;

    @NonNull public final FrameLayout messageArea;

    @NonNull public final ConstraintLayout mplayercontrols;

    /**
     * Must be a RangeSeekBar or a subclass, since bind assigns the lookup result straight to this
     * type.
     */
    @NonNull public final RangeSeekBar mplayerseek;

    @NonNull public final TextView playertime;

    /**
     * Only bind calls this constructor. It stores the seventeen checked views and the root without
     * further checks.
     */
    private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonForward, @NonNull ImageView buttonForwardBtnText,
            @NonNull ImageView buttonNext, @NonNull ImageView buttonPlay,
            @NonNull ImageView buttonPlayMute, @NonNull ImageView buttonPrevious,
            @NonNull ImageView buttonRewind, @NonNull ImageView buttonRewindBtnText,
            @NonNull ImageView buttonStop, @NonNull TextureVideoView videoPlayer,
            @NonNull TextView currentpos, @NonNull ConstraintLayout extendedcontrols,
            @NonNull SmoothProgressBar loading, @NonNull FrameLayout messageArea,
            @NonNull ConstraintLayout mplayercontrols, @NonNull RangeSeekBar mplayerseek,
            @NonNull TextView playertime) {
        this.rootView = rootView;
        this.buttonForward = buttonForward;
        this.buttonForwardBtnText = buttonForwardBtnText;
        this.buttonNext = buttonNext;
        this.buttonPlay = buttonPlay;
        this.buttonPlayMute = buttonPlayMute;
        this.buttonPrevious = buttonPrevious;
        this.buttonRewind = buttonRewind;
        this.buttonRewindBtnText = buttonRewindBtnText;
        this.buttonStop = buttonStop;
        this.videoPlayer = videoPlayer;
        this.currentpos = currentpos;
        this.extendedcontrols = extendedcontrols;
        this.loading = loading;
        this.messageArea = messageArea;
        this.mplayercontrols = mplayercontrols;
        this.mplayerseek = mplayerseek;
        this.playertime = playertime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container LayoutParams and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams match it. Attaching is left to addView, so
        // bind gets the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id of the first missing
        // view.
        int id;
        // Each failed lookup breaks here to the throw after the block; only a full set of views
        // reaches the return inside.
        missingId: {
            id = R.id.button_forward;
            // findChildViewById looks only among rootView's descendants and returns null when none
            // has the id.
            ImageView buttonForward = ViewBindings.findChildViewById(rootView, id);
            if (buttonForward == null) {
                break missingId;
            }

            id = R.id.button_forward_btn_text;
            ImageView buttonForwardBtnText = ViewBindings.findChildViewById(rootView, id);
            if (buttonForwardBtnText == null) {
                break missingId;
            }

            id = R.id.button_next;
            ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.button_play;
            ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = R.id.button_play_mute;
            ImageView buttonPlayMute = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayMute == null) {
                break missingId;
            }

            id = R.id.button_previous;
            ImageView buttonPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrevious == null) {
                break missingId;
            }

            id = R.id.button_rewind;
            ImageView buttonRewind = ViewBindings.findChildViewById(rootView, id);
            if (buttonRewind == null) {
                break missingId;
            }

            id = R.id.button_rewind_btn_text;
            ImageView buttonRewindBtnText = ViewBindings.findChildViewById(rootView, id);
            if (buttonRewindBtnText == null) {
                break missingId;
            }

            id = R.id.button_stop;
            ImageView buttonStop = ViewBindings.findChildViewById(rootView, id);
            if (buttonStop == null) {
                break missingId;
            }

            // video_player is checked tenth, after all nine buttons. If a layout lacks both this
            // view and a button, the error reports the button, because the first missing id wins.
            id = R.id.video_player;
            TextureVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.currentpos;
            TextView currentpos = ViewBindings.findChildViewById(rootView, id);
            if (currentpos == null) {
                break missingId;
            }

            id = R.id.extendedcontrols;
            ConstraintLayout extendedcontrols = ViewBindings.findChildViewById(rootView, id);
            if (extendedcontrols == null) {
                break missingId;
            }

            id = R.id.loading;
            SmoothProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.message_area;
            FrameLayout messageArea = ViewBindings.findChildViewById(rootView, id);
            if (messageArea == null) {
                break missingId;
            }

            id = R.id.mplayercontrols;
            ConstraintLayout mplayercontrols = ViewBindings.findChildViewById(rootView, id);
            if (mplayercontrols == null) {
                break missingId;
            }

            id = R.id.mplayerseek;
            RangeSeekBar mplayerseek = ViewBindings.findChildViewById(rootView, id);
            if (mplayerseek == null) {
                break missingId;
            }

            id = R.id.playertime;
            TextView playertime = ViewBindings.findChildViewById(rootView, id);
            if (playertime == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws a ClassCastException
            // here, after all seventeen lookups have passed.
            return new VideoPlayerBinding((ConstraintLayout) rootView, buttonForward,
                    buttonForwardBtnText, buttonNext, buttonPlay, buttonPlayMute, buttonPrevious,
                    buttonRewind, buttonRewindBtnText, buttonStop, videoPlayer, currentpos,
                    extendedcontrols, loading, messageArea, mplayercontrols, mplayerseek,
                    playertime);
        }
        // getResourceName supplies the full resource name. For example, if only playertime is
        // missing, sixteen lookups succeed and the message names playertime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
