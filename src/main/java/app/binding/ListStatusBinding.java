/*
 * Binds a ConstraintLayout-rooted screen with a header layout, a footer layout, a RecyclerView, a
 * progress bar, a ViewStub and several text views, and hands them out as public final fields.
 * Every instance comes from bind, either directly or after inflate and inflateWithParent have
 * produced the tree. contentLayout and the private root are the same object, because bind passes
 * the cast root to the constructor twice. Binding stops at the first child it cannot find and
 * throws with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Same instance as the root returned by getRoot, since bind supplies the root view for this
   * argument.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as a ViewStub at bind time; if the stub is inflated later it leaves the hierarchy, and
   * this class does not update the field.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ListStatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView authorView,
      @NonNull TextView countView, @NonNull TextView dateView, @NonNull TextView emptyView,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub stub, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.authorView = authorView;
    this.countView = countView;
    this.dateView = dateView;
    this.emptyView = emptyView;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.stub = stub;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ListStatusBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; with attachToParent true
    // the parent must be non-null for addView.
    View view = inflater.inflate(2131624636, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ListStatusBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the error message below. The
    // order here, RecyclerView first and header layout last, decides which missing view is named
    // when several are absent.
    missingId: {
      id = 2131431515;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131431516;
      TextView authorView = ViewBindings.findChildViewById(view, id);
      if (authorView == null) {
        break missingId;
      }

      id = 2131431517;
      ViewStub stub = ViewBindings.findChildViewById(view, id);
      if (stub == null) {
        break missingId;
      }

      id = 2131431520;
      TextView countView = ViewBindings.findChildViewById(view, id);
      if (countView == null) {
        break missingId;
      }

      id = 2131431521;
      TextView dateView = ViewBindings.findChildViewById(view, id);
      if (dateView == null) {
        break missingId;
      }

      // The root is not searched with findChildViewById, which looks only among the view's
      // children, so it is taken by cast. At this point a root that is not a ConstraintLayout
      // throws ClassCastException after the first five lookups have passed and before the rest
      // run.
      ConstraintLayout rootLayout = (ConstraintLayout) view;

      id = 2131431523;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131431524;
      TextView emptyView = ViewBindings.findChildViewById(view, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131431525;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131431526;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131431527;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131431528;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new ListStatusBinding(rootLayout, authorView, countView, dateView,
          emptyView, footerLayout, rootLayout, headerLayout, progressBar, recyclerView, stub,
          subtitleView, titleView);
    }
    // getResourceName converts the numeric id to its package:type/entry form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
