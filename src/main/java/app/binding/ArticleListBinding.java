/*
 * Inflates activity_dccon_list_setting and keeps its app bar, toolbar, loading view, list and two
 * text actions as final fields, found once in the private constructor. Both inflate overloads end
 * in the three-argument one, which casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.StateAnnounceView;
import com.google.android.material.appbar.AppBarLayout;

/** Binds R.layout.activity_dccon_list_setting, the dccon list settings screen. */
public final class ArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final AppBarLayout appBar;
  @NonNull public final DcToolbar toolbar;
  @NonNull public final StateAnnounceView loadingView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView settingDcconShop;
  @NonNull public final TextView settingDcconListSave;

  /**
   * Each lookup goes through ViewerPagerBinding.find, whose generic result takes its type from the
   * field it is assigned to, so a view of another class under the same id throws
   * ClassCastException here.
   */
  private ArticleListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    appBar = ViewerPagerBinding.find(rootView, R.id.appBar);
    toolbar = ViewerPagerBinding.find(rootView, R.id.toolbar);
    loadingView = ViewerPagerBinding.find(rootView, R.id.loadingView);
    recyclerView = ViewerPagerBinding.find(rootView, R.id.recyclerView);
    settingDcconShop = ViewerPagerBinding.find(rootView, R.id.settingDcconShop);
    settingDcconListSave = ViewerPagerBinding.find(rootView, R.id.settingDcconListSave);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no parent to build params
    // from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dccon_list_setting, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ArticleListBinding((LinearLayout) root);
  }
}
