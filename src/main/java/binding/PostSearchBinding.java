/*
 * Gives the post search screen typed access to its views. The bar fields sit at the top level, and
 * three nested holders group the options, the result list and the recent keywords. inflate builds
 * post_search with a CoordinatorLayout root. The constructor fills the top fields first, then
 * builds Head, Content and Recent from that same root. Each holder searches the whole tree, so the
 * grouping is by purpose only and does not follow a view subtree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;

/**
 * Binds R.layout.post_search: the search bar, the search options (head), the result list
 * (content) and the recent keywords header (recent).
 */
public final class PostSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final AppBarLayout postSearchAppBar;
  @NonNull
  public final LinearLayout postSearchCollapsing;
  @NonNull
  public final Toolbar postSearchToolbar;
  @NonNull
  public final ClearableEditText postSearchText;
  @NonNull
  public final View postSearchConfirm;
  @NonNull
  public final View postSearchMoveTotalSearch;
  @NonNull
  public final Head head;
  @NonNull
  public final Content content;
  @NonNull
  public final Recent recent;

  private PostSearchBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    postSearchAppBar = rootView.findViewById(R.id.post_search_app_bar);
    postSearchCollapsing = rootView.findViewById(R.id.post_search_collapsing);
    postSearchToolbar = rootView.findViewById(R.id.post_search_toolbar);
    postSearchText = rootView.findViewById(R.id.post_search_text);
    postSearchConfirm = rootView.findViewById(R.id.post_search_confirm);
    postSearchMoveTotalSearch = rootView.findViewById(R.id.post_search_move_total_search);
    // The holders are built after the root is stored and take the root itself, so their lookups
    // reach views anywhere in the hierarchy.
    head = new Head(rootView);
    content = new Content(rootView);
    recent = new Recent(rootView);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to use or add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it, and
    // attaching happens separately. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires post_search to have a CoordinatorLayout root.
    return new PostSearchBinding((CoordinatorLayout) root);
  }

  /** The search options: gallery, sort type, head, recommended only and date. */
  public static final class Head {
    @NonNull public final Spinner postSearchGallery;
    @NonNull public final Spinner postSearchType;
    @NonNull public final Spinner postSearchHead;
    @NonNull public final ImageView postSearchHeadIc;
    @NonNull public final TextView postSearchHeadStatus;
    @NonNull public final ProgressBar postSearchHeadProgress;
    @NonNull public final CheckBox postSearchRecommend;
    @NonNull public final View postSearchCalendar;
    @NonNull public final ImageView postSearchCalendarIcon;
    @NonNull public final TextView postSearchDate;

    /**
     * Package-private, so only the binding's constructor builds this holder; root is the binding's
     * own root view.
     */
    Head(View root) {
      postSearchGallery = root.findViewById(R.id.post_search_gallery);
      postSearchType = root.findViewById(R.id.post_search_type);
      postSearchHead = root.findViewById(R.id.post_search_head);
      postSearchHeadIc = root.findViewById(R.id.post_search_head_ic);
      postSearchHeadStatus = root.findViewById(R.id.post_search_head_status);
      postSearchHeadProgress = root.findViewById(R.id.post_search_head_progress);
      postSearchRecommend = root.findViewById(R.id.post_search_recommend);
      postSearchCalendar = root.findViewById(R.id.post_search_calendar);
      postSearchCalendarIcon = root.findViewById(R.id.post_search_calendar_icon);
      postSearchDate = root.findViewById(R.id.post_search_date);
    }
  }

  /**
   * Its two views come from the same whole-tree lookup on the root as Head's views.
   */
  public static final class Content {
    @NonNull public final RecyclerView postSearchRecycler;
    @NonNull public final View postSearchEmpty;

    Content(View root) {
      postSearchRecycler = root.findViewById(R.id.post_search_recycler);
      postSearchEmpty = root.findViewById(R.id.post_search_empty);
    }
  }

  public static final class Recent {
    @NonNull public final View postSearchRecent;
    @NonNull public final View postSearchClear;

    Recent(View root) {
      postSearchRecent = root.findViewById(R.id.post_search_recent);
      postSearchClear = root.findViewById(R.id.post_search_clear);
    }
  }
}
