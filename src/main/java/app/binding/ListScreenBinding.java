/*
 * Inflates a list-screen layout and gathers its views into one holder of final references, so
 * callers reach each view without repeated id searches. Both inflate overloads end in bind, which
 * looks up every required child under the root in a fixed order inside one labeled block. The
 * first lookup that returns null jumps past the constructor to an exception naming the failed id.
 * The root must be a PinchInterceptLayout, and one included child is wrapped by a nested
 * ArticleSearchBinding instead of being stored as a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcListToolbar;
import com.zenderia.app.view.PinchInterceptLayout;
import com.zenderia.app.view.SwipeHandleTabLayout;
import com.zenderia.app.view.TouchPressConsumeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.better.widget.BetterTextView;

/**
 * Instances come only from bind because the constructor is private; every field is final and set
 * once, so a binding keeps pointing at the views it found when it was built.
 */
public final class ListScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * PinchInterceptLayout.
   */
  @NonNull
  private final PinchInterceptLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final PinchInterceptLayout thumbnail;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final SwipeHandleTabLayout tabLayout;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Barrier bottomStart;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar pageProgress;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final BetterTextView jsNumber;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final BetterTextView infoText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TouchPressConsumeView touchConsumeView;

  @NonNull
  public final RecyclerView nestedScroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Like the other ViewStub fields, this holds the stub found at bind time; once a stub is
   * inflated it leaves the hierarchy, and this reference does not follow to the view that replaces
   * it.
   */
  @NonNull
  public final ViewStub replyTree;

  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final ViewStub footerStub;

  @NonNull
  public final DcListToolbar listToolbar;

  @NonNull
  public final ConstraintLayout pageTextLayout;

  @NonNull
  public final View pageDivider;

  @NonNull
  public final Barrier pageBarrier;

  @NonNull
  public final ViewStub extraStub;

  @NonNull
  public final ViewStub overlayStub;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final View progressDim;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A nested binding built from one child view, so that child's own views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final ArticleSearchBinding included;

  @NonNull
  public final ViewStub bottomStub;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument arrives null; it
   * simply stores each reference.
   */
  private ListScreenBinding(@NonNull PinchInterceptLayout rootView, @NonNull FrameLayout frame,
      @NonNull View headerDivider, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout toolbar, @NonNull PinchInterceptLayout thumbnail,
      @NonNull ImageView emptyImage, @NonNull SwipeHandleTabLayout tabLayout,
      @NonNull TextView caption, @NonNull TextView emptyText, @NonNull Barrier bottomStart,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView headerImage,
      @NonNull TextView footerText, @NonNull ProgressBar pageProgress, @NonNull TextView pageText,
      @NonNull BetterTextView jsNumber, @NonNull Barrier headerBarrier,
      @NonNull RecyclerView mediaList, @NonNull BetterTextView infoText,
      @NonNull Guideline guideline, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout overlayFrame, @NonNull View overlayView,
      @NonNull TouchPressConsumeView touchConsumeView, @NonNull RecyclerView nestedScroll,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewStub replyTree,
      @NonNull ViewStub headerStub, @NonNull ViewStub footerStub,
      @NonNull DcListToolbar listToolbar, @NonNull ConstraintLayout pageTextLayout,
      @NonNull View pageDivider, @NonNull Barrier pageBarrier, @NonNull ViewStub extraStub,
      @NonNull ViewStub overlayStub, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull View progressDim,
      @NonNull ConstraintLayout footerLayout, @NonNull ArticleSearchBinding included,
      @NonNull ViewStub bottomStub) {
    this.rootView = rootView;
    this.frame = frame;
    this.headerDivider = headerDivider;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.thumbnail = thumbnail;
    this.emptyImage = emptyImage;
    this.tabLayout = tabLayout;
    this.caption = caption;
    this.emptyText = emptyText;
    this.bottomStart = bottomStart;
    this.bottomLayout = bottomLayout;
    this.headerImage = headerImage;
    this.footerText = footerText;
    this.pageProgress = pageProgress;
    this.pageText = pageText;
    this.jsNumber = jsNumber;
    this.headerBarrier = headerBarrier;
    this.mediaList = mediaList;
    this.infoText = infoText;
    this.guideline = guideline;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.overlayView = overlayView;
    this.touchConsumeView = touchConsumeView;
    this.nestedScroll = nestedScroll;
    this.swipeRefresh = swipeRefresh;
    this.replyTree = replyTree;
    this.headerStub = headerStub;
    this.footerStub = footerStub;
    this.listToolbar = listToolbar;
    this.pageTextLayout = pageTextLayout;
    this.pageDivider = pageDivider;
    this.pageBarrier = pageBarrier;
    this.extraStub = extraStub;
    this.overlayStub = overlayStub;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressDim = progressDim;
    this.footerLayout = footerLayout;
    this.included = included;
    this.bottomStub = bottomStub;
  }

  @Override
  @NonNull
  public PinchInterceptLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout parameters from, so layout
   * attributes on the root apply only once the caller adds it to a parent.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call needs a real
   * parent.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the new root itself while still
    // building its layout parameters from parent; inflating with attach true would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(2131624201, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same attached result while bind still receives the layout
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; the view must be a PinchInterceptLayout or the casts
   * throw ClassCastException, and every required id must resolve under it or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping every later lookup and the constructor.
    // For example, if frame is found but headerDivider is not, id still holds the header divider's
    // id, the remaining 38 lookups never run, and control reaches the name lookup after the block.
    missingId: {
      id = 2131427456;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131428876;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = 2131429298;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131429304;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no null check applies here; a root of
      // another type throws ClassCastException at this cast.
      PinchInterceptLayout thumbnail = (PinchInterceptLayout) rootView;

      id = 2131429306;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131429313;
      SwipeHandleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131429315;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131429316;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131429317;
      Barrier bottomStart = ViewBindings.findChildViewById(rootView, id);
      if (bottomStart == null) {
        break missingId;
      }

      id = 2131429318;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131429319;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131429321;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131429322;
      ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      id = 2131429323;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = 2131429324;
      BetterTextView jsNumber = ViewBindings.findChildViewById(rootView, id);
      if (jsNumber == null) {
        break missingId;
      }

      id = 2131429325;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = 2131429326;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = 2131429327;
      BetterTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131429330;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131429335;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131429336;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = 2131429337;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131429338;
      TouchPressConsumeView touchConsumeView = ViewBindings.findChildViewById(rootView, id);
      if (touchConsumeView == null) {
        break missingId;
      }

      id = 2131429340;
      RecyclerView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = 2131429341;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131429343;
      ViewStub replyTree = ViewBindings.findChildViewById(rootView, id);
      if (replyTree == null) {
        break missingId;
      }

      id = 2131429344;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = 2131429345;
      ViewStub footerStub = ViewBindings.findChildViewById(rootView, id);
      if (footerStub == null) {
        break missingId;
      }

      id = 2131429348;
      DcListToolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      id = 2131429349;
      ConstraintLayout pageTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTextLayout == null) {
        break missingId;
      }

      id = 2131429615;
      View pageDivider = ViewBindings.findChildViewById(rootView, id);
      if (pageDivider == null) {
        break missingId;
      }

      id = 2131429616;
      Barrier pageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pageBarrier == null) {
        break missingId;
      }

      id = 2131429619;
      ViewStub extraStub = ViewBindings.findChildViewById(rootView, id);
      if (extraStub == null) {
        break missingId;
      }

      id = 2131430085;
      ViewStub overlayStub = ViewBindings.findChildViewById(rootView, id);
      if (overlayStub == null) {
        break missingId;
      }

      id = 2131430318;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131430319;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = 2131430320;
      View progressDim = ViewBindings.findChildViewById(rootView, id);
      if (progressDim == null) {
        break missingId;
      }

      id = 2131430324;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131430711;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The found view is handed to ArticleSearchBinding.bind before the final lookup, so whatever
      // that call does happens ahead of the bottomStub check.
      ArticleSearchBinding includedBinding = ArticleSearchBinding.bind(included);

      id = 2131431678;
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned views; the root is cast again for the private
      // root field, giving the same object as thumbnail.
      return new ListScreenBinding((PinchInterceptLayout) rootView, frame, headerDivider, appBar,
          toolbar, thumbnail, emptyImage, tabLayout, caption, emptyText, bottomStart,
          bottomLayout, headerImage, footerText, pageProgress, pageText, jsNumber, headerBarrier,
          mediaList, infoText, guideline, contentFrame, overlayFrame, overlayView,
          touchConsumeView, nestedScroll, swipeRefresh, replyTree, headerStub, footerStub,
          listToolbar, pageTextLayout, pageDivider, pageBarrier, extraStub, overlayStub,
          progressBar, progressLayout, progressDim, footerLayout, includedBinding, bottomStub);
    }
    // Runs only after a break, with id holding the lookup that failed, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
