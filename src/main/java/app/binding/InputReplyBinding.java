/*
 * Binds an already inflated input_reply LinearLayout and resolves its 33 children once: warning
 * rows and mode bar, guest nick and password fields, the code image and input, the text box with
 * its type buttons, and several ViewStubs. Every lookup goes through the private find helper,
 * which turns an absent id into a NullPointerException naming the resource, so a binding either
 * holds all views or is not built. The stubs are stored as stubs; nothing here inflates them.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;
import com.zenderia.app.view.StateAnnounceView;

/** The views of input_reply: the comment writer under the read screen's list. */
public final class InputReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout inputReplyModeWarningWrap;
    @NonNull
    public final TextView inputReplyModeWarningMsg;
    @NonNull
    public final TextView inputReplyModeWarningDetail;
    @NonNull
    public final LinearLayout inputReplyModeWrap;
    @NonNull
    public final TextView inputReplyModeName;
    @NonNull
    public final ImageView inputReplyModeClose;
    @NonNull
    public final LinearLayout inputReplyUser;
    @NonNull
    public final FrameLayout inputReplyDefGuestWrap;
    @NonNull
    public final TextView inputReplyDefGuestNick;
    @NonNull
    public final ImageView inputReplyDeleteDefNick;
    @NonNull
    public final TextView inputReplyUseDefNick;
    @NonNull
    public final TextView inputReplyGuestAnonymous;
    @NonNull
    public final EditText inputReplyNick;
    @NonNull
    public final EditText inputReplyPw;
    /**
     * This field is the ViewStub, not its inflated content; once a ViewStub is inflated it removes
     * itself from its parent, so the field then points at a detached stub.
     */
    @NonNull
    public final ViewStub inputReplyDefNickGuide;
    @NonNull
    public final LinearLayout inputReplyCode;
    @NonNull
    public final ImageView inputReplyCodeImage;
    @NonNull
    public final ImageView inputReplyCodeRefresh;
    @NonNull
    public final EditText inputReplyCodeInput;
    @NonNull
    public final StateAnnounceView inputReplyState;
    @NonNull
    public final LinearLayout inputReplyTextContainer;
    @NonNull
    public final ImageView inputReplyProfileAnonymous;
    @NonNull
    public final ImageView inputReplyProfileIcon;
    @NonNull
    public final TextView inputReplyProfileName;
    @NonNull
    public final EditText inputReplyText;
    @NonNull
    public final ImageView inputReplyTypeDccon;
    @NonNull
    public final ImageView inputReplyTypeVoice;
    @NonNull
    public final TextView inputReplyConfirm;
    @NonNull
    public final View inputReplyUnder;
    @NonNull
    public final CheckBox inputReplyCheckAdult;
    /**
     * bind has to run before any of these stubs is inflated: an inflated ViewStub leaves the tree,
     * so its id then finds nothing or a view that is not a ViewStub, and construction throws.
     */
    @NonNull
    public final ViewStub dcconPickerRecentTagStub;
    @NonNull
    public final ViewStub dcconTagSearchStub;
    @NonNull
    public final ViewStub dcconPickerDetailViewStub;

    /**
     * Lookups run in declaration order; the first id find cannot resolve aborts the constructor
     * with its exception, so no instance with unset fields escapes.
     */
    private InputReplyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.inputReplyModeWarningWrap = find(rootView, R.id.input_reply_mode_warning_wrap);
        this.inputReplyModeWarningMsg = find(rootView, R.id.input_reply_mode_warning_msg);
        this.inputReplyModeWarningDetail = find(rootView, R.id.input_reply_mode_warning_detail);
        this.inputReplyModeWrap = find(rootView, R.id.input_reply_mode_wrap);
        this.inputReplyModeName = find(rootView, R.id.input_reply_mode_name);
        this.inputReplyModeClose = find(rootView, R.id.input_reply_mode_close);
        this.inputReplyUser = find(rootView, R.id.input_reply_user);
        this.inputReplyDefGuestWrap = find(rootView, R.id.input_reply_def_guest_wrap);
        this.inputReplyDefGuestNick = find(rootView, R.id.input_reply_def_guest_nick);
        this.inputReplyDeleteDefNick = find(rootView, R.id.input_reply_delete_def_nick);
        this.inputReplyUseDefNick = find(rootView, R.id.input_reply_use_def_nick);
        this.inputReplyGuestAnonymous = find(rootView, R.id.input_reply_guest_anonymous);
        this.inputReplyNick = find(rootView, R.id.input_reply_nick);
        this.inputReplyPw = find(rootView, R.id.input_reply_pw);
        this.inputReplyDefNickGuide = find(rootView, R.id.input_reply_def_nick_guide);
        this.inputReplyCode = find(rootView, R.id.input_reply_code);
        this.inputReplyCodeImage = find(rootView, R.id.input_reply_code_image);
        this.inputReplyCodeRefresh = find(rootView, R.id.input_reply_code_refresh);
        this.inputReplyCodeInput = find(rootView, R.id.input_reply_code_input);
        this.inputReplyState = find(rootView, R.id.input_reply_state);
        this.inputReplyTextContainer = find(rootView, R.id.input_reply_text_container);
        this.inputReplyProfileAnonymous = find(rootView, R.id.input_reply_profile_anonymous);
        this.inputReplyProfileIcon = find(rootView, R.id.input_reply_profile_icon);
        this.inputReplyProfileName = find(rootView, R.id.input_reply_profile_name);
        this.inputReplyText = find(rootView, R.id.input_reply_text);
        this.inputReplyTypeDccon = find(rootView, R.id.input_reply_type_dccon);
        this.inputReplyTypeVoice = find(rootView, R.id.input_reply_type_voice);
        this.inputReplyConfirm = find(rootView, R.id.input_reply_confirm);
        this.inputReplyUnder = find(rootView, R.id.input_reply_under);
        this.inputReplyCheckAdult = find(rootView, R.id.input_reply_check_adult);
        this.dcconPickerRecentTagStub = find(rootView, R.id.dccon_picker_recent_tag_stub);
        this.dcconTagSearchStub = find(rootView, R.id.dccon_tag_search_stub);
        this.dcconPickerDetailViewStub = find(rootView, R.id.dccon_picker_detail_view_stub);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No inflate is offered; the caller passes a view built from input_reply, and a root that is
     * not a LinearLayout throws ClassCastException before any lookup.
     */
    @NonNull
    public static InputReplyBinding bind(@NonNull View rootView) {
        return new InputReplyBinding((LinearLayout) rootView);
    }

    /**
     * T is inferred from the field being assigned and the unchecked cast is erased, so a wrong
     * view class surfaces as ClassCastException at the assignment in the constructor, not inside
     * this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches rootView and all its descendants depth-first and returns the first
        // match, or null.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message; an id unknown to the resources would throw Resources.NotFoundException here
            // instead.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
