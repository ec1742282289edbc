/*
 * Inflates dialog_post_write_video_fail and holds its message, description and three buttons, each
 * looked up once through PostWriteBinding.find in the private constructor. The root is a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds R.layout.dialog_post_write_video_fail, the dialog shown when a video of a post fails.
 */
public final class DialogPostWriteVideoFailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView messageText;
  @NonNull public final TextView dialogPostWriteVideoEncodeFailDesc;
  @NonNull public final Button dialogPostWriteVideoEncodeRetry;
  @NonNull public final Button dialogPostWriteVideoDeleteRetry;
  @NonNull public final Button dialogPostWriteVideoEncodeSaveTemp;

  /**
   * find is generic, so its result is cast to each field's own type at assignment; a view of
   * another class under one of these ids throws ClassCastException and stops construction.
   */
  private DialogPostWriteVideoFailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.messageText = PostWriteBinding.find(rootView, R.id.message_text);
    this.dialogPostWriteVideoEncodeFailDesc = PostWriteBinding.find(rootView, R.id.dialog_post_write_video_encode_fail_desc);
    this.dialogPostWriteVideoEncodeRetry = PostWriteBinding.find(rootView, R.id.dialog_post_write_video_encode_retry);
    this.dialogPostWriteVideoDeleteRetry = PostWriteBinding.find(rootView, R.id.dialog_post_write_video_delete_retry);
    this.dialogPostWriteVideoEncodeSaveTemp = PostWriteBinding.find(rootView, R.id.dialog_post_write_video_encode_save_temp);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostWriteVideoFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout params from the
    // parent and still returns the root itself for the cast below; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_post_write_video_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogPostWriteVideoFailBinding((LinearLayout) root);
  }
}
