/*
 * Inflates dialog_ai_prompt_detail and keeps its close control and the two prompt text views,
 * found once in the private constructor. The LinearLayout root is exposed twice, through getRoot
 * and as dialogAiPromptDetail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds R.layout.dialog_ai_prompt_detail, the full prompts of an AI image.
 */
public final class DialogAiPromptDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout dialogAiPromptDetail;
  @NonNull public final View dialogAiPromptDetailClose;
  @NonNull public final TextView dialogAiPromptDetailPrompt;
  @NonNull public final TextView dialogAiPromptDetailNegativePrompt;

  private DialogAiPromptDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // No lookup is made for this field: it is the root object itself under a second public name.
    this.dialogAiPromptDetail = rootView;
    // Child lookups go through PostWriteBinding.find; the close control is typed as plain View, so
    // any widget class under that id satisfies the assignment.
    this.dialogAiPromptDetailClose = PostWriteBinding.find(rootView, R.id.dialog_ai_prompt_detail_close);
    this.dialogAiPromptDetailPrompt = PostWriteBinding.find(rootView, R.id.dialog_ai_prompt_detail_prompt);
    this.dialogAiPromptDetailNegativePrompt = PostWriteBinding.find(rootView, R.id.dialog_ai_prompt_detail_negative_prompt);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPromptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the new root, which the LinearLayout cast needs;
    // attaching to parent happens by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_ai_prompt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DialogAiPromptDetailBinding((LinearLayout) root);
  }
}
