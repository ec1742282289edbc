/*
 * Gives typed access to the views of the scrap_archive layout under a CoordinatorLayout root. bind
 * finds twenty-one required children by ID and throws NullPointerException naming the first one
 * absent. The constructor then points five more fields at views already found. It fetches seven
 * others from the root with requireViewById, which throws IllegalArgumentException instead. A
 * binding exists only when all of these views are present, and both inflate overloads reach it
 * through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.archive.view.ArchiveFolderSelectView;
import com.zenderia.app.scrap.view.ScrapPageView;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ScrapArchiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView folderLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DcToolbar toolbar;

  /**
   * divider and separator are typed as plain View, so bind accepts any kind of view under those
   * IDs.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final ArchiveFolderSelectView folderSelect;

  @NonNull
  public final ScrapPageView scrapPage;

  /** The names ScrapActivity uses: the list, pager, save button, empty text and sheet wrap above. */
  @NonNull
  public final RecyclerView scrapItems;

  @NonNull
  public final ScrapPageView scrapPageView;

  @NonNull
  public final Button scrapSave;

  @NonNull
  public final TextView empty;

  @NonNull
  public final FrameLayout bottomSheetWrap;

  /** The signed-in account (opens the account picker) and the picked gallery. */
  @NonNull
  public final View scrapUserSelectWrap;

  /**
   * Typed as plain View, like scrapUserSelectWrap and gallerySelectWrap. The other four
   * requireViewById fields are ImageView or TextView, checked only by the cast at their
   * assignment.
   */
  @NonNull
  public final View scrapLoginCircle;

  @NonNull
  public final ImageView scrapLoginImage;

  @NonNull
  public final TextView scrapLoginName;

  @NonNull
  public final View gallerySelectWrap;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final TextView galleryName;

  /**
   * Parameters follow neither the field order nor bind's lookup order. Many share a type (four
   * ImageView, four TextView, three ConstraintLayout, two View), so a misplaced argument still
   * compiles. Adding a view means changing the field, this list, the assignment, the lookup in
   * bind and the call at its end together.
   */
  private ScrapArchiveBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout bottomBar, @NonNull FrameLayout container,
      @NonNull TextView countText, @NonNull CheckBox selectAll, @NonNull ImageView actionIcon,
      @NonNull ImageView icon, @NonNull ImageView menuIcon, @NonNull ImageView sortIcon,
      @NonNull RecyclerView list, @NonNull TextView emptyText, @NonNull TextView folderLabel,
      @NonNull TextView title, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout footer,
      @NonNull ConstraintLayout header, @NonNull DcToolbar toolbar, @NonNull View divider,
      @NonNull View separator, @NonNull ArchiveFolderSelectView folderSelect,
      @NonNull ScrapPageView scrapPage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomBar = bottomBar;
    this.container = container;
    this.countText = countText;
    this.selectAll = selectAll;
    this.actionIcon = actionIcon;
    this.icon = icon;
    this.menuIcon = menuIcon;
    this.sortIcon = sortIcon;
    this.list = list;
    this.emptyText = emptyText;
    this.folderLabel = folderLabel;
    this.title = title;
    this.appBar = appBar;
    this.footer = footer;
    this.header = header;
    this.toolbar = toolbar;
    this.divider = divider;
    this.separator = separator;
    this.folderSelect = folderSelect;
    this.scrapPage = scrapPage;
    // scrapItems is list, scrapPageView is scrapPage, scrapSave is actionButton, empty is
    // emptyText and bottomSheetWrap is container. They are the same objects, so a change through
    // one name shows through the other, and none of these five assignments can fail.
    this.scrapItems = list;
    this.scrapPageView = scrapPage;
    this.scrapSave = actionButton;
    this.empty = emptyText;
    this.bottomSheetWrap = container;
    // These seven lookups run at construction, after bind has found the other twenty-one, and
    // search the whole tree under the root. An absent one throws IllegalArgumentException from
    // requireViewById, not the NullPointerException bind builds, so it never passes through
    // missingId.
    this.scrapUserSelectWrap = rootView.requireViewById(R.id.scrap_user_select_wrap);
    this.scrapLoginCircle = rootView.requireViewById(R.id.scrap_login_circle);
    this.scrapLoginImage = rootView.requireViewById(R.id.scrap_login_image);
    this.scrapLoginName = rootView.requireViewById(R.id.scrap_login_name);
    this.gallerySelectWrap = rootView.requireViewById(R.id.gallery_select_wrap);
    this.galleryImage = rootView.requireViewById(R.id.gallery_image);
    this.galleryName = rootView.requireViewById(R.id.gallery_name);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrapArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrapArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, because
    // the root is added to it next.
    View root = inflater.inflate(R.layout.scrap_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrapArchiveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error message.
    int id;
    // Lookups run in this fixed order, which differs from the field order, and the first null
    // leaves the block with id still set. Example: if count_text is found but container is not, id
    // holds R.id.container and the message names that resource.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.folder_select;
      ArchiveFolderSelectView folderSelect = ViewBindings.findChildViewById(rootView, id);
      if (folderSelect == null) {
        break missingId;
      }

      id = R.id.folder_label;
      TextView folderLabel = ViewBindings.findChildViewById(rootView, id);
      if (folderLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      // scrapPage must be a ScrapPageView; a view of another class under this ID throws
      // ClassCastException at this assignment rather than the missing-view error.
      id = R.id.scrap_page;
      ScrapPageView scrapPage = ViewBindings.findChildViewById(rootView, id);
      if (scrapPage == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a CoordinatorLayout. Arguments
      // follow the constructor's parameter order, not the lookup order above.
      return new ScrapArchiveBinding((CoordinatorLayout) rootView, actionButton, bottomBar,
          container, countText, selectAll, actionIcon, icon, menuIcon, sortIcon, list, emptyText,
          folderLabel, title, appBar, footer, header, toolbar, divider, separator, folderSelect,
          scrapPage);
    }
    // getResourceName expands the ID left in id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
