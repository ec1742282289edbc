/*
 * Binds the write_form layout, a ConstraintLayout root holding 37 required child views, four of
 * them ViewStubs. inflate creates the tree and hands the root to bind, which resolves every child
 * by ID in one fixed sequence. The first ID not found stops the sequence and is reported by
 * resource name in a NullPointerException. Only when all are present does the private constructor
 * run, storing each view in a public final field for callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.StateAnnounceView;

public final class WriteFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub object itself. Once the stub is inflated it removes itself from its parent,
   * so this field no longer points at anything on screen, and a second inflate call on it throws
   * IllegalStateException; the same holds for middleStub, bottomStub and bodyStub.
   */
  @NonNull
  public final ViewStub topStub;

  @NonNull
  public final ViewStub middleStub;

  @NonNull
  public final ViewStub bottomStub;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ClearableEditText titleInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView headerHint;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ViewStub bodyStub;

  @NonNull
  public final ImageView bodyIcon;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ImageView bodyAction;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerHint;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final AppCompatTextView footerButtonText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ClearableEditText footerInput;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final TextView stateTitle;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateSubtitle;

  @NonNull
  public final ClearableEditText stateInput;

  /**
   * tag_text must be a StateAnnounceView in the layout, or bind fails on the cast.
   */
  @NonNull
  public final StateAnnounceView stateAnnounce;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final View noteDivider;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Arguments are positional, and several share a type (there are nine TextView parameters and six
   * ImageView ones), so swapping two in the call from bind still compiles but binds views to the
   * wrong fields.
   */
  private WriteFormBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub topStub,
      @NonNull ViewStub middleStub, @NonNull ViewStub bottomStub, @NonNull View divider,
      @NonNull LinearLayout headerRow, @NonNull ImageView headerIcon,
      @NonNull ClearableEditText titleInput, @NonNull ImageView clearIcon,
      @NonNull TextView headerLabel, @NonNull TextView headerHint,
      @NonNull ConstraintLayout bodyLayout, @NonNull ViewStub bodyStub,
      @NonNull ImageView bodyIcon, @NonNull TextView bodyLabel, @NonNull ImageView bodyAction,
      @NonNull FrameLayout bodyFrame, @NonNull TextView footerLabel,
      @NonNull TextView footerHint, @NonNull TextView footerNote,
      @NonNull AppCompatTextView footerButtonText, @NonNull LinearLayout footerRow,
      @NonNull ConstraintLayout footerLayout, @NonNull ClearableEditText footerInput,
      @NonNull ConstraintLayout stateLayout, @NonNull TextView stateTitle,
      @NonNull ImageView stateIcon, @NonNull TextView stateSubtitle,
      @NonNull ClearableEditText stateInput, @NonNull StateAnnounceView stateAnnounce,
      @NonNull EditText noteInput, @NonNull ConstraintLayout noteLayout,
      @NonNull View noteDivider, @NonNull AppCompatImageButton leftButton,
      @NonNull AppCompatImageButton rightButton, @NonNull ImageView actionIcon,
      @NonNull TextView actionLabel, @NonNull ConstraintLayout actionLayout) {
    this.rootView = rootView;
    this.topStub = topStub;
    this.middleStub = middleStub;
    this.bottomStub = bottomStub;
    this.divider = divider;
    this.headerRow = headerRow;
    this.headerIcon = headerIcon;
    this.titleInput = titleInput;
    this.clearIcon = clearIcon;
    this.headerLabel = headerLabel;
    this.headerHint = headerHint;
    this.bodyLayout = bodyLayout;
    this.bodyStub = bodyStub;
    this.bodyIcon = bodyIcon;
    this.bodyLabel = bodyLabel;
    this.bodyAction = bodyAction;
    this.bodyFrame = bodyFrame;
    this.footerLabel = footerLabel;
    this.footerHint = footerHint;
    this.footerNote = footerNote;
    this.footerButtonText = footerButtonText;
    this.footerRow = footerRow;
    this.footerLayout = footerLayout;
    this.footerInput = footerInput;
    this.stateLayout = stateLayout;
    this.stateTitle = stateTitle;
    this.stateIcon = stateIcon;
    this.stateSubtitle = stateSubtitle;
    this.stateInput = stateInput;
    this.stateAnnounce = stateAnnounce;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.noteDivider = noteDivider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding
    // requires.
    return rootView;
  }

  @NonNull
  public static WriteFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root that bind
    // needs, not parent.
    View root = inflater.inflate(R.layout.write_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteFormBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the shared error path after the labeled block can name
    // it.
    int id;
    missingId: {
      // The stubs are looked up first, and bind expects them uninflated: an inflated ViewStub has
      // removed itself from its parent, so its ID no longer leads to that stub.
      id = R.id.top_stub;
      ViewStub topStub = ViewBindings.findChildViewById(rootView, id);
      if (topStub == null) {
        break missingId;
      }

      id = R.id.middle_stub;
      ViewStub middleStub = ViewBindings.findChildViewById(rootView, id);
      if (middleStub == null) {
        break missingId;
      }

      id = R.id.bottom_stub;
      ViewStub bottomStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomStub == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view class at this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_row;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      // title_text must resolve to a ClearableEditText; the generic result is cast on assignment,
      // so another class at this ID throws ClassCastException rather than the missing-view error.
      ClearableEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.title_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.title_hint;
      TextView headerHint = ViewBindings.findChildViewById(rootView, id);
      if (headerHint == null) {
        break missingId;
      }

      id = R.id.body_layout;
      // Every lookup starts from the root, not from an enclosing layout such as this one. A body_*
      // view moved elsewhere in write_form still binds, and when two views share an ID, the one
      // reached first in child order wins.
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.body_stub;
      ViewStub bodyStub = ViewBindings.findChildViewById(rootView, id);
      if (bodyStub == null) {
        break missingId;
      }

      id = R.id.body_icon;
      ImageView bodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyIcon == null) {
        break missingId;
      }

      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.body_action;
      ImageView bodyAction = ViewBindings.findChildViewById(rootView, id);
      if (bodyAction == null) {
        break missingId;
      }

      id = R.id.body_frame;
      FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      // From here the field names stop following the IDs: note_* IDs feed the footer fields, tag_*
      // IDs the state fields and stub_* IDs the note fields, so an error naming one of these IDs
      // refers to a field in the other group.
      id = R.id.note_title;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.note_hint;
      TextView footerHint = ViewBindings.findChildViewById(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      id = R.id.note_info;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      id = R.id.note_button_text;
      // This lookup requires an AppCompatTextView or a subclass; a plain TextView at
      // note_button_text would fail the cast.
      AppCompatTextView footerButtonText = ViewBindings.findChildViewById(rootView, id);
      if (footerButtonText == null) {
        break missingId;
      }

      id = R.id.note_button_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.note_button_edittext;
      ClearableEditText footerInput = ViewBindings.findChildViewById(rootView, id);
      if (footerInput == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tag_label;
      TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.tag_info;
      TextView stateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stateSubtitle == null) {
        break missingId;
      }

      id = R.id.tag_edittext;
      ClearableEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.tag_text;
      StateAnnounceView stateAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (stateAnnounce == null) {
        break missingId;
      }

      id = R.id.stub_content;
      // stub_content needs only to be an EditText or a subclass, unlike the three
      // ClearableEditText lookups.
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.stub_layout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.stub_divider;
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.action_button_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_button_text;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.action_button_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded; the root cast here still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new WriteFormBinding((ConstraintLayout) rootView, topStub, middleStub, bottomStub,
          divider, headerRow, headerIcon, titleInput, clearIcon, headerLabel, headerHint,
          bodyLayout, bodyStub, bodyIcon, bodyLabel, bodyAction, bodyFrame, footerLabel,
          footerHint, footerNote, footerButtonText, footerRow, footerLayout, footerInput,
          stateLayout, stateTitle, stateIcon, stateSubtitle, stateInput, stateAnnounce, noteInput,
          noteLayout, noteDivider, leftButton, rightButton, actionIcon, actionLabel, actionLayout);
    }
    // Example: if note_info is absent, note_title and note_hint resolve, id stays at note_info,
    // and the message ends with that ID's package:id/note_info name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
