/*
 * Inflates scrap_item and resolves its eight distinct views once, then exposes five of them again
 * under archive edit names. Both holder types read one instance; a write through either name lands
 * on the same view object, since the alias fields are plain reference copies. Only the
 * three-argument inflate exists, and it ends in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds scrap_item, one archived post with its check box: a row of the scrap screen
 * (ScrapViewHolder) and of the archive edit list (ArchiveEditHolder), which name the same views
 * differently.
 */
public final class ScrapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox scrapLayout;

  /** Shown when the post was scrapped before. */
  @NonNull
  public final View scrappedWrap;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final TextView scrapTitle;

  @NonNull
  public final TextView scrapSubject;

  @NonNull
  public final TextView scrapPath;

  @NonNull
  public final TextView scrapContent;

  @NonNull
  public final TextView archiveEditItemFolder;

  @NonNull
  public final CheckBox archiveEditItemCheck;

  @NonNull
  public final TextView archiveEditItemTitle;

  @NonNull
  public final TextView archiveEditItemAuthor;

  @NonNull
  public final TextView archiveEditItemPath;

  @NonNull
  public final TextView archiveEditItemUrl;

  private ScrapItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.scrapLayout = rootView.requireViewById(R.id.scrap_layout);
    this.scrappedWrap = rootView.requireViewById(R.id.scrapped_wrap);
    this.galleryImage = rootView.requireViewById(R.id.gallery_image);
    this.scrapTitle = rootView.requireViewById(R.id.scrap_title);
    this.scrapSubject = rootView.requireViewById(R.id.scrap_subject);
    this.scrapPath = rootView.requireViewById(R.id.scrap_path);
    this.scrapContent = rootView.requireViewById(R.id.scrap_content);
    // archiveEditItemFolder is the only archive field with its own lookup; every other archive
    // field reuses a view found above.
    this.archiveEditItemFolder = rootView.requireViewById(R.id.archive_edit_item_folder);
    // These assignments must follow the lookups they copy, or they would copy unset fields. For
    // example, setting archiveEditItemUrl's text changes scrapContent, and checking
    // archiveEditItemCheck checks scrapLayout.
    this.archiveEditItemCheck = scrapLayout;
    this.archiveEditItemTitle = scrapTitle;
    this.archiveEditItemAuthor = scrapSubject;
    this.archiveEditItemPath = scrapPath;
    this.archiveEditItemUrl = scrapContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Requires the layout root to be a LinearLayout; otherwise ClassCastException.
    return new ScrapItemBinding((LinearLayout) root);
  }
}
