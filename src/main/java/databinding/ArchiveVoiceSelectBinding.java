/*
 * Holds typed references to one inflated layout's views: inflate builds it with no parent, and the
 * constructor finds each view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;

/** Binds archive_voice_select: the app bar with its toolbar, and the frame that holds the archive page. */
public final class ArchiveVoiceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DcToolbar toolbar;

  @NonNull
  public final FrameLayout container;

  /**
   * requireViewById throws when an id is missing, so a changed layout fails as soon as the binding
   * is created.
   */
  private ArchiveVoiceSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.appBar = rootView.requireViewById(R.id.app_bar);
    this.toolbar = rootView.requireViewById(R.id.toolbar);
    this.container = rootView.requireViewById(R.id.container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ArchiveVoiceSelectBinding((LinearLayout) inflater.inflate(R.layout.archive_voice_select, null, false));
  }
}
