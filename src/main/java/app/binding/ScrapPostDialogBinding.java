/*
 * Inflates scrap_post_dialog and holds the login avatar views, login ID text, folder name and
 * confirm control, all resolved in the private constructor that the single inflate method reaches.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds scrap_post_dialog: the signed-in account, the folder the post was scrapped to and the
 * button that confirms it.
 */
public final class ScrapPostDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View scrapLoginCircle;

  @NonNull
  public final ImageView scrapLoginImage;

  @NonNull
  public final TextView scrapLoginId;

  @NonNull
  public final TextView scrapFolderName;

  /**
   * Typed as a TextView, not a Button, so callers use the plain View click listener and TextView
   * text methods.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Five requireViewById calls; any missing ID throws IllegalArgumentException, so every field is
   * non-null once the binding exists.
   */
  private ScrapPostDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.scrapLoginCircle = rootView.requireViewById(R.id.scrap_login_circle);
    this.scrapLoginImage = rootView.requireViewById(R.id.scrap_login_image);
    this.scrapLoginId = rootView.requireViewById(R.id.scrap_login_id);
    this.scrapFolderName = rootView.requireViewById(R.id.scrap_folder_name);
    this.confirmButton = rootView.requireViewById(R.id.confirm_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrapPostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrap_post_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ScrapPostDialogBinding((LinearLayout) root);
  }
}
