/*
 * Binds the views of the settings_scroll layout, whose root is a ScrollView, to typed final
 * fields. inflate builds the tree and hands it to bind. bind looks up each required child id in a
 * fixed order and stops at the first absent one; otherwise it passes every view to the private
 * constructor, which stores them one per field. Field order, constructor parameter order and
 * lookup order match, so adding or removing a view means editing all three in step, plus the
 * constructor call at the end of bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsScrollBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the root to ScrollView, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final ScrollView scrollRoot;

  /**
   * Every public field is final, set once in the constructor, and non-null: bind only constructs a
   * binding after every lookup found a view, so callers can use these fields without null checks.
   */
  @NonNull
  public final View rowDividerA;

  @NonNull
  public final View rowDividerB;

  @NonNull
  public final View rowDividerC;

  @NonNull
  public final View rowDividerD;

  @NonNull
  public final View rowDividerE;

  /**
   * SwitchCompat is the AppCompat switch; the view with this id must be a SwitchCompat or a
   * subclass of it, or bind fails with ClassCastException on the assignment.
   */
  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final TextView labelFirst;

  /**
   * Row containers are bound separately from the views inside them, so a caller can act on a whole
   * row or on one child of it.
   */
  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final LinearLayout rowSecond;

  /**
   * ImageView fields accept any ImageView subclass, since the inferred cast in bind only checks
   * for ImageView.
   */
  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final TextView subtitleSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView titleThird;

  @NonNull
  public final TextView subtitleThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final TextView titleFourth;

  @NonNull
  public final TextView subtitleFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final TextView titleFifth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final TextView titleSixth;

  @NonNull
  public final TextView subtitleSixth;

  @NonNull
  public final TextView captionSixth;

  @NonNull
  public final LinearLayout rowSixth;

  /**
   * One of three ConstraintLayout fields; changing that element's type in the layout means
   * changing this field, the matching constructor parameter and the local variable in bind
   * together.
   */
  @NonNull
  public final ConstraintLayout layoutSeventh;

  /**
   * Like the dividers A to E, typed as plain View, so a view of any class with this id satisfies
   * its lookup.
   */
  @NonNull
  public final View rowDividerF;

  @NonNull
  public final View rowDividerG;

  @NonNull
  public final View rowDividerH;

  @NonNull
  public final View rowDividerI;

  @NonNull
  public final View rowDividerJ;

  @NonNull
  public final SwitchCompat switchEighth;

  @NonNull
  public final TextView labelEighth;

  @NonNull
  public final LinearLayout rowEighth;

  @NonNull
  public final SwitchCompat switchNinth;

  @NonNull
  public final TextView labelNinth;

  @NonNull
  public final LinearLayout rowNinth;

  @NonNull
  public final ImageView iconNinth;

  @NonNull
  public final TextView titleNinth;

  @NonNull
  public final TextView subtitleTenth;

  @NonNull
  public final LinearLayout rowTenth;

  @NonNull
  public final ImageView iconTenth;

  @NonNull
  public final TextView titleEleventh;

  @NonNull
  public final TextView subtitleEleventh;

  @NonNull
  public final LinearLayout rowEleventh;

  @NonNull
  public final ImageView iconTwelfth;

  @NonNull
  public final TextView titleTwelfth;

  @NonNull
  public final TextView subtitleTwelfth;

  @NonNull
  public final LinearLayout rowTwelfth;

  @NonNull
  public final TextView labelThirteenth;

  @NonNull
  public final ImageView iconThirteenth;

  @NonNull
  public final TextView titleFourteenth;

  @NonNull
  public final TextView subtitleFourteenth;

  @NonNull
  public final TextView captionFourteenth;

  @NonNull
  public final LinearLayout rowFourteenth;

  @NonNull
  public final ConstraintLayout panelFifteenth;

  @NonNull
  public final ImageView iconFifteenth;

  @NonNull
  public final TextView titleFifteenth;

  @NonNull
  public final TextView subtitleFifteenth;

  @NonNull
  public final ConstraintLayout panelSixteenth;

  @NonNull
  public final LinearLayout rowSixteenth;

  @NonNull
  public final TextView labelSixteenth;

  @NonNull
  public final LinearLayout rowSeventeenth;

  /**
   * Parameters follow the field order. Many neighbours share a type (View, TextView, ImageView,
   * LinearLayout), so swapping two of them in the call at the end of bind still compiles but
   * stores each view in the other's field; check that call whenever this list changes.
   */
  private SettingsScrollBinding(@NonNull ScrollView rootView, @NonNull View rowDividerA,
      @NonNull View rowDividerB, @NonNull View rowDividerC, @NonNull View rowDividerD,
      @NonNull View rowDividerE, @NonNull SwitchCompat switchFirst, @NonNull TextView labelFirst,
      @NonNull LinearLayout rowFirst, @NonNull SwitchCompat switchSecond,
      @NonNull TextView labelSecond, @NonNull LinearLayout rowSecond, @NonNull ImageView iconSecond,
      @NonNull TextView titleSecond, @NonNull TextView subtitleSecond,
      @NonNull LinearLayout rowThird, @NonNull ImageView iconThird, @NonNull TextView titleThird,
      @NonNull TextView subtitleThird, @NonNull LinearLayout rowFourth,
      @NonNull ImageView iconFourth, @NonNull TextView titleFourth,
      @NonNull TextView subtitleFourth, @NonNull LinearLayout rowFifth,
      @NonNull TextView titleFifth, @NonNull ImageView iconFifth, @NonNull TextView titleSixth,
      @NonNull TextView subtitleSixth, @NonNull TextView captionSixth,
      @NonNull LinearLayout rowSixth, @NonNull ConstraintLayout layoutSeventh,
      @NonNull View rowDividerF, @NonNull View rowDividerG, @NonNull View rowDividerH,
      @NonNull View rowDividerI, @NonNull View rowDividerJ, @NonNull SwitchCompat switchEighth,
      @NonNull TextView labelEighth, @NonNull LinearLayout rowEighth,
      @NonNull SwitchCompat switchNinth, @NonNull TextView labelNinth,
      @NonNull LinearLayout rowNinth, @NonNull ImageView iconNinth, @NonNull TextView titleNinth,
      @NonNull TextView subtitleTenth, @NonNull LinearLayout rowTenth,
      @NonNull ImageView iconTenth, @NonNull TextView titleEleventh,
      @NonNull TextView subtitleEleventh, @NonNull LinearLayout rowEleventh,
      @NonNull ImageView iconTwelfth, @NonNull TextView titleTwelfth,
      @NonNull TextView subtitleTwelfth, @NonNull LinearLayout rowTwelfth,
      @NonNull TextView labelThirteenth, @NonNull ImageView iconThirteenth,
      @NonNull TextView titleFourteenth, @NonNull TextView subtitleFourteenth,
      @NonNull TextView captionFourteenth, @NonNull LinearLayout rowFourteenth,
      @NonNull ConstraintLayout panelFifteenth, @NonNull ImageView iconFifteenth,
      @NonNull TextView titleFifteenth, @NonNull TextView subtitleFifteenth,
      @NonNull ConstraintLayout panelSixteenth, @NonNull LinearLayout rowSixteenth,
      @NonNull TextView labelSixteenth, @NonNull LinearLayout rowSeventeenth) {
    // Assignments only: nothing in the view tree is read or changed here, so creating a binding
    // has no effect on what is shown.
    this.scrollRoot = rootView;
    this.rowDividerA = rowDividerA;
    this.rowDividerB = rowDividerB;
    this.rowDividerC = rowDividerC;
    this.rowDividerD = rowDividerD;
    this.rowDividerE = rowDividerE;
    this.switchFirst = switchFirst;
    this.labelFirst = labelFirst;
    this.rowFirst = rowFirst;
    this.switchSecond = switchSecond;
    this.labelSecond = labelSecond;
    this.rowSecond = rowSecond;
    this.iconSecond = iconSecond;
    this.titleSecond = titleSecond;
    this.subtitleSecond = subtitleSecond;
    this.rowThird = rowThird;
    this.iconThird = iconThird;
    this.titleThird = titleThird;
    this.subtitleThird = subtitleThird;
    this.rowFourth = rowFourth;
    this.iconFourth = iconFourth;
    this.titleFourth = titleFourth;
    this.subtitleFourth = subtitleFourth;
    this.rowFifth = rowFifth;
    this.titleFifth = titleFifth;
    this.iconFifth = iconFifth;
    this.titleSixth = titleSixth;
    this.subtitleSixth = subtitleSixth;
    this.captionSixth = captionSixth;
    this.rowSixth = rowSixth;
    this.layoutSeventh = layoutSeventh;
    this.rowDividerF = rowDividerF;
    this.rowDividerG = rowDividerG;
    this.rowDividerH = rowDividerH;
    this.rowDividerI = rowDividerI;
    this.rowDividerJ = rowDividerJ;
    this.switchEighth = switchEighth;
    this.labelEighth = labelEighth;
    this.rowEighth = rowEighth;
    this.switchNinth = switchNinth;
    this.labelNinth = labelNinth;
    this.rowNinth = rowNinth;
    this.iconNinth = iconNinth;
    this.titleNinth = titleNinth;
    this.subtitleTenth = subtitleTenth;
    this.rowTenth = rowTenth;
    this.iconTenth = iconTenth;
    this.titleEleventh = titleEleventh;
    this.subtitleEleventh = subtitleEleventh;
    this.rowEleventh = rowEleventh;
    this.iconTwelfth = iconTwelfth;
    this.titleTwelfth = titleTwelfth;
    this.subtitleTwelfth = subtitleTwelfth;
    this.rowTwelfth = rowTwelfth;
    this.labelThirteenth = labelThirteenth;
    this.iconThirteenth = iconThirteenth;
    this.titleFourteenth = titleFourteenth;
    this.subtitleFourteenth = subtitleFourteenth;
    this.captionFourteenth = captionFourteenth;
    this.rowFourteenth = rowFourteenth;
    this.panelFifteenth = panelFifteenth;
    this.iconFifteenth = iconFifteenth;
    this.titleFifteenth = titleFifteenth;
    this.subtitleFifteenth = subtitleFifteenth;
    this.panelSixteenth = panelSixteenth;
    this.rowSixteenth = rowSixteenth;
    this.labelSixteenth = labelSixteenth;
    this.rowSeventeenth = rowSeventeenth;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can use
   * scrolling methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies LayoutParams for the root.
    // Attaching is done by addView instead, which needs a non-null parent whenever attachToParent
    // is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing when attachToParent is true, the exception
    // propagates while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsScrollBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Any break skips the return and falls to the throw with id still holding the lookup that
    // failed. Lookups run top to bottom, so when several views are missing only the first in this
    // order is reported. For example, with both switch_first and row_first absent, the message
    // names switch_first; once that view is added, the next run names row_first.
    missingId: {
      id = R.id.row_divider_a;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null if rootView is not a ViewGroup, in which case this first lookup
      // fails and the message names row_divider_a. If two views share an id, the first match
      // found, searching children in order, is used.
      View rowDividerA = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerA == null) {
        break missingId;
      }

      id = R.id.row_divider_b;
      View rowDividerB = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerB == null) {
        break missingId;
      }

      id = R.id.row_divider_c;
      View rowDividerC = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerC == null) {
        break missingId;
      }

      id = R.id.row_divider_d;
      View rowDividerD = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerD == null) {
        break missingId;
      }

      id = R.id.row_divider_e;
      View rowDividerE = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerE == null) {
        break missingId;
      }

      id = R.id.switch_first;
      // The result type is inferred from this local variable, so a view with this id that is not a
      // SwitchCompat throws ClassCastException here instead of reaching the missing-id exception.
      SwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.row_first;
      // The same holds for each LinearLayout lookup: a row declared as another ViewGroup type
      // fails with ClassCastException at its own assignment.
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.switch_second;
      SwitchCompat switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.row_second;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.title_second;
      TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id.subtitle_second;
      TextView subtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSecond == null) {
        break missingId;
      }

      id = R.id.row_third;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.title_third;
      TextView titleThird = ViewBindings.findChildViewById(rootView, id);
      if (titleThird == null) {
        break missingId;
      }

      id = R.id.subtitle_third;
      TextView subtitleThird = ViewBindings.findChildViewById(rootView, id);
      if (subtitleThird == null) {
        break missingId;
      }

      id = R.id.row_fourth;
      LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.title_fourth;
      TextView titleFourth = ViewBindings.findChildViewById(rootView, id);
      if (titleFourth == null) {
        break missingId;
      }

      id = R.id.subtitle_fourth;
      TextView subtitleFourth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFourth == null) {
        break missingId;
      }

      id = R.id.row_fifth;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = R.id.title_fifth;
      // title_fifth is looked up before icon_fifth; swapping the two changes only which id is
      // reported when both are missing, not the binding that results.
      TextView titleFifth = ViewBindings.findChildViewById(rootView, id);
      if (titleFifth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.title_sixth;
      TextView titleSixth = ViewBindings.findChildViewById(rootView, id);
      if (titleSixth == null) {
        break missingId;
      }

      id = R.id.subtitle_sixth;
      TextView subtitleSixth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSixth == null) {
        break missingId;
      }

      id = R.id.caption_sixth;
      TextView captionSixth = ViewBindings.findChildViewById(rootView, id);
      if (captionSixth == null) {
        break missingId;
      }

      id = R.id.row_sixth;
      LinearLayout rowSixth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = R.id.layout_seventh;
      ConstraintLayout layoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventh == null) {
        break missingId;
      }

      id = R.id.row_divider_f;
      View rowDividerF = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerF == null) {
        break missingId;
      }

      id = R.id.row_divider_g;
      View rowDividerG = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerG == null) {
        break missingId;
      }

      id = R.id.row_divider_h;
      View rowDividerH = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerH == null) {
        break missingId;
      }

      id = R.id.row_divider_i;
      View rowDividerI = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerI == null) {
        break missingId;
      }

      id = R.id.row_divider_j;
      View rowDividerJ = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerJ == null) {
        break missingId;
      }

      id = R.id.switch_eighth;
      // Second group of switch, label and row lookups, checked in the same order as the first
      // group starting at switch_first.
      SwitchCompat switchEighth = ViewBindings.findChildViewById(rootView, id);
      if (switchEighth == null) {
        break missingId;
      }

      id = R.id.label_eighth;
      TextView labelEighth = ViewBindings.findChildViewById(rootView, id);
      if (labelEighth == null) {
        break missingId;
      }

      id = R.id.row_eighth;
      LinearLayout rowEighth = ViewBindings.findChildViewById(rootView, id);
      if (rowEighth == null) {
        break missingId;
      }

      id = R.id.switch_ninth;
      SwitchCompat switchNinth = ViewBindings.findChildViewById(rootView, id);
      if (switchNinth == null) {
        break missingId;
      }

      id = R.id.label_ninth;
      TextView labelNinth = ViewBindings.findChildViewById(rootView, id);
      if (labelNinth == null) {
        break missingId;
      }

      id = R.id.row_ninth;
      LinearLayout rowNinth = ViewBindings.findChildViewById(rootView, id);
      if (rowNinth == null) {
        break missingId;
      }

      id = R.id.icon_ninth;
      ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
      if (iconNinth == null) {
        break missingId;
      }

      id = R.id.title_ninth;
      TextView titleNinth = ViewBindings.findChildViewById(rootView, id);
      if (titleNinth == null) {
        break missingId;
      }

      id = R.id.subtitle_tenth;
      TextView subtitleTenth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTenth == null) {
        break missingId;
      }

      id = R.id.row_tenth;
      LinearLayout rowTenth = ViewBindings.findChildViewById(rootView, id);
      if (rowTenth == null) {
        break missingId;
      }

      id = R.id.icon_tenth;
      ImageView iconTenth = ViewBindings.findChildViewById(rootView, id);
      if (iconTenth == null) {
        break missingId;
      }

      id = R.id.title_eleventh;
      TextView titleEleventh = ViewBindings.findChildViewById(rootView, id);
      if (titleEleventh == null) {
        break missingId;
      }

      id = R.id.subtitle_eleventh;
      TextView subtitleEleventh = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEleventh == null) {
        break missingId;
      }

      id = R.id.row_eleventh;
      LinearLayout rowEleventh = ViewBindings.findChildViewById(rootView, id);
      if (rowEleventh == null) {
        break missingId;
      }

      id = R.id.icon_twelfth;
      ImageView iconTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelfth == null) {
        break missingId;
      }

      id = R.id.title_twelfth;
      TextView titleTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (titleTwelfth == null) {
        break missingId;
      }

      id = R.id.subtitle_twelfth;
      TextView subtitleTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwelfth == null) {
        break missingId;
      }

      id = R.id.row_twelfth;
      LinearLayout rowTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (rowTwelfth == null) {
        break missingId;
      }

      id = R.id.label_thirteenth;
      TextView labelThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteenth == null) {
        break missingId;
      }

      id = R.id.icon_thirteenth;
      ImageView iconThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (iconThirteenth == null) {
        break missingId;
      }

      id = R.id.title_fourteenth;
      TextView titleFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (titleFourteenth == null) {
        break missingId;
      }

      id = R.id.subtitle_fourteenth;
      TextView subtitleFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFourteenth == null) {
        break missingId;
      }

      id = R.id.caption_fourteenth;
      TextView captionFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (captionFourteenth == null) {
        break missingId;
      }

      id = R.id.row_fourteenth;
      LinearLayout rowFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourteenth == null) {
        break missingId;
      }

      id = R.id.panel_fifteenth;
      // panel_fifteenth and panel_sixteenth are the last ConstraintLayout lookups; both must keep
      // that type in the layout for bind to succeed.
      ConstraintLayout panelFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (panelFifteenth == null) {
        break missingId;
      }

      id = R.id.icon_fifteenth;
      ImageView iconFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifteenth == null) {
        break missingId;
      }

      id = R.id.title_fifteenth;
      TextView titleFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (titleFifteenth == null) {
        break missingId;
      }

      id = R.id.subtitle_fifteenth;
      TextView subtitleFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFifteenth == null) {
        break missingId;
      }

      id = R.id.panel_sixteenth;
      ConstraintLayout panelSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (panelSixteenth == null) {
        break missingId;
      }

      id = R.id.row_sixteenth;
      LinearLayout rowSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixteenth == null) {
        break missingId;
      }

      id = R.id.label_sixteenth;
      TextView labelSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixteenth == null) {
        break missingId;
      }

      id = R.id.row_seventeenth;
      // Last lookup: passing this check means every required view was found and the binding can be
      // built.
      LinearLayout rowSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (rowSeventeenth == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The cast runs only after
      // all lookups have succeeded, so a root that is not a ScrollView but contains every id fails
      // here with ClassCastException, not with the missing-id message.
      return new SettingsScrollBinding((ScrollView) rootView, rowDividerA, rowDividerB, rowDividerC,
          rowDividerD, rowDividerE, switchFirst, labelFirst, rowFirst, switchSecond, labelSecond,
          rowSecond, iconSecond, titleSecond, subtitleSecond, rowThird, iconThird, titleThird,
          subtitleThird, rowFourth, iconFourth, titleFourth, subtitleFourth, rowFifth, titleFifth,
          iconFifth, titleSixth, subtitleSixth, captionSixth, rowSixth, layoutSeventh, rowDividerF,
          rowDividerG, rowDividerH, rowDividerI, rowDividerJ, switchEighth, labelEighth, rowEighth,
          switchNinth, labelNinth, rowNinth, iconNinth, titleNinth, subtitleTenth, rowTenth,
          iconTenth, titleEleventh, subtitleEleventh, rowEleventh, iconTwelfth, titleTwelfth,
          subtitleTwelfth, rowTwelfth, labelThirteenth, iconThirteenth, titleFourteenth,
          subtitleFourteenth, captionFourteenth, rowFourteenth, panelFifteenth, iconFifteenth,
          titleFifteenth, subtitleFifteenth, panelSixteenth, rowSixteenth, labelSixteenth,
          rowSeventeenth);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // the entry, for example id/row_seventeenth when that was the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so the @NonNull return of bind and of both
    // inflate overloads holds on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
