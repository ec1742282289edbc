/*
 * Gives typed, non-null access to the views of the view_archive_edit layout, so callers avoid
 * repeated ID lookups. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up twelve required child views in a fixed order and stops at the first one that is
 * absent. The constructor then resolves six more views directly from the root, so a finished
 * binding holds eighteen view references plus the root. Every field is final and set during
 * construction, and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.archive.view.ArchiveEditTextScrollLayout;

public final class ArchiveEditBinding implements ViewBinding {
    /**
     * The inflated FrameLayout root; getRoot returns it, and the constructor searches it for the
     * six views that bind does not pass in.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView loginHint;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * A custom layout type from the app's archive view package; the generic lookup result is
     * assigned to this type, so a view of another class under scrollLayout fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final ArchiveEditTextScrollLayout scrollLayout;

    @NonNull
    public final Button submitButton;

    // The sheet's own views: its sliding body, the header that drags it, the title and its buttons.
    @NonNull
    public final LinearLayout archiveSheetWrap;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView archiveSheetEdit;

    @NonNull
    public final TextView addFolder;

    private ArchiveEditBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton,
            @NonNull View divider, @NonNull EditText editText, @NonNull TextView emptyText,
            @NonNull TextView loginButton, @NonNull TextView loginHint,
            @NonNull View overlayView,
            @NonNull ConstraintLayout profileLayout, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout toolbarLayout, @NonNull ArchiveEditTextScrollLayout scrollLayout,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.editText = editText;
        this.emptyText = emptyText;
        this.loginButton = loginButton;
        this.loginHint = loginHint;
        this.overlayView = overlayView;
        this.profileLayout = profileLayout;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.scrollLayout = scrollLayout;
        this.submitButton = submitButton;
        // Unlike the twelve views checked in bind, these six are found with requireViewById, which
        // searches the root and its descendants. It throws IllegalArgumentException rather than
        // the NullPointerException bind raises, and it requires API level 28 or higher.
        this.archiveSheetWrap = rootView.requireViewById(R.id.archiveSheetWrap);
        this.contentLayout = rootView.requireViewById(R.id.contentLayout);
        this.separator = rootView.requireViewById(R.id.separator);
        this.subtitleText = rootView.requireViewById(R.id.subtitleText);
        this.archiveSheetEdit = rootView.requireViewById(R.id.archiveSheetEdit);
        this.addFolder = rootView.requireViewById(R.id.addFolder);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchiveEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes produce no LayoutParams, and the view
        // comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become LayoutParams for that
        // container; attachToRoot is false so inflate returns the layout's own root, which bind
        // needs, instead of the parent.
        View root = inflater.inflate(R.layout.view_archive_edit, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveEditBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id holding exactly the ID that
        // failed; only the first missing view in this order is reported.
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches the root's children and their subtrees, and its generic
            // result is cast to the declared type, so a view of the wrong class under this ID
            // throws ClassCastException here.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.loginButton;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.loginHint;
            TextView loginHint = ViewBindings.findChildViewById(rootView, id);
            if (loginHint == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.profileLayout;
            ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.scrollLayout;
            ArchiveEditTextScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The passed root must be a FrameLayout or this cast throws ClassCastException, even
            // after all twelve lookups succeed; the constructor then performs its own six lookups.
            return new ArchiveEditBinding((FrameLayout) rootView, actionButton, divider, editText,
                    emptyText, loginButton, loginHint, overlayView, profileLayout,
                    recyclerView, toolbarLayout, scrollLayout, submitButton);
        }
        // Reached only through a break; getResourceName turns the saved numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
