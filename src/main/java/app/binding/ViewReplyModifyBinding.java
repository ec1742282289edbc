/*
 * Holds the views of the reply-editing form as final fields, so code driving the form reaches them
 * by name. Unlike the inflating bindings, it has no factory. The caller builds the view tree and
 * passes each child in, and getRoot returns the ConstraintLayout it was given.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of view_reply_modify, the inline form that edits a comment; ReplyModifyView finds and hands them in. */
public final class ViewReplyModifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout progressWrap;
    @NonNull
    public final TextView remainTime;
    @NonNull
    public final EditText replyEditText;
    @NonNull
    public final TextView save;

    public ViewReplyModifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel, @NonNull View divider,
            @NonNull View dividerBottom, @NonNull LinearLayout progressWrap, @NonNull TextView remainTime,
            @NonNull EditText replyEditText, @NonNull TextView save) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.progressWrap = progressWrap;
        this.remainTime = remainTime;
        this.replyEditText = replyEditText;
        this.save = save;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
