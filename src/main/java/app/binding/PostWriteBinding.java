/*
 * Binds the post_write screen, exposing its toolbar, header list, guest name and password fields,
 * title, encoder state view, image list, AI input, progress row and album, temp-save and submit
 * buttons. The inflate methods funnel into bind, which casts the root and runs the constructor,
 * and the constructor resolves every view through the shared find helper. Because bind is public,
 * a view already inflated elsewhere can be wrapped without inflating again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;
import com.zenderia.app.post.fragments.VideoEncoderStateView;

/**
 * Binds R.layout.post_write, the write screen.
 */
public final class PostWriteBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RecyclerView postWriteHead;
  @NonNull public final View postWriteWarning;
  @NonNull public final LinearLayout postWriteGuest;
  @NonNull public final EditText postWriteGuestName;
  @NonNull public final EditText postWriteGuestPassword;
  @NonNull public final TextView postWriteDefNick;
  @NonNull public final ViewStub postWriteDefNickGuide;
  @NonNull public final EditText writeTitle;
  @NonNull public final VideoEncoderStateView postWriteEncoderState;
  @NonNull public final RecyclerView imageList;
  @NonNull public final TextView postWriteNotice;
  @NonNull public final LinearLayout postWriteAiEasyWrap;
  @NonNull public final EditText postWriteAiInput;
  @NonNull public final LinearLayout postWriteProgress;
  @NonNull public final TextView postWriteProgressText;
  @NonNull public final Button postWriteAlbum;
  @NonNull public final Button postWriteTemp;
  @NonNull public final Button postWriteSubmit;

  private PostWriteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The field is named toolbar while its ID is post_write_toolbar; renaming one does not rename
    // the other.
    this.toolbar = find(rootView, R.id.post_write_toolbar);
    this.postWriteHead = find(rootView, R.id.post_write_head);
    this.postWriteWarning = find(rootView, R.id.post_write_warning);
    this.postWriteGuest = find(rootView, R.id.post_write_guest);
    this.postWriteGuestName = find(rootView, R.id.post_write_guest_name);
    this.postWriteGuestPassword = find(rootView, R.id.post_write_guest_password);
    this.postWriteDefNick = find(rootView, R.id.post_write_def_nick);
    // The field holds the ViewStub itself, not the view it inflates into; a layout inflated from
    // the stub must be found by the caller.
    this.postWriteDefNickGuide = find(rootView, R.id.post_write_def_nick_guide);
    this.writeTitle = find(rootView, R.id.write_title);
    this.postWriteEncoderState = find(rootView, R.id.post_write_encoder_state);
    this.imageList = find(rootView, R.id.image_list);
    this.postWriteNotice = find(rootView, R.id.post_write_notice);
    this.postWriteAiEasyWrap = find(rootView, R.id.post_write_ai_easy_wrap);
    this.postWriteAiInput = find(rootView, R.id.post_write_ai_input);
    this.postWriteProgress = find(rootView, R.id.post_write_progress);
    this.postWriteProgressText = find(rootView, R.id.post_write_progress_text);
    this.postWriteAlbum = find(rootView, R.id.post_write_album);
    this.postWriteTemp = find(rootView, R.id.post_write_temp);
    this.postWriteSubmit = find(rootView, R.id.post_write_submit);
  }

  /** Every view is required; a missing one is named in the exception. */
  static <T extends View> T find(View rootView, int id) {
    // The generic findViewById return is erased inside this method, so a view of the wrong type is
    // not caught here but at the field assignment in the constructor, as a ClassCastException.
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric ID into its package:type/entry name for the message; an
      // ID unknown to these resources makes it throw Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind keeps one construction path for freshly inflated and already inflated
    // roots.
    return bind(root);
  }

  @NonNull
  public static PostWriteBinding bind(@NonNull View rootView) {
    // Requires the root to be a LinearLayout; any other type throws ClassCastException before a
    // lookup runs.
    return new PostWriteBinding((LinearLayout) rootView);
  }
}
