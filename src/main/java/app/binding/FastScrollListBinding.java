/*
 * Gives typed access to a list screen laid out in a ConstraintLayout: a RecyclerView with a fast
 * scroller in its own container, a divider layout, text views for info and actions, a bottom
 * container and a row of bottom buttons. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all fifteen child views by id and builds the binding only when each
 * one is found. A missing view stops the lookups and raises an exception naming that view's
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DividerConstraintLayout;
import com.futuremind.recyclerviewfastscroll.FastScroller;

/**
 * Instances exist only through bind, so each public field is set to a view that was found, and
 * none is null.
 */
public final class FastScrollListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final DividerConstraintLayout dividerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FastScroller recyclerViewFastScroller;

    @NonNull
    public final FrameLayout recyclerViewFastScrollerContainer;

    @NonNull
    public final TextView infoTextView2;

    /**
     * Typed as a plain View, so callers get only generic view operations on it without a cast; the
     * same holds for topLine.
     */
    @NonNull
    public final View infoTextLine;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View topLine;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout infoTextLineArea;

    @NonNull
    public final TextView bottomTextView;

    @NonNull
    public final LinearLayout bottomButtons;

    /**
     * Parameter order must match the argument list at the end of bind; several TextView and
     * FrameLayout parameters sit side by side, so a swap would compile and bind the wrong views.
     */
    private FastScrollListBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView actionTextView, @NonNull TextView infoText,
                                  @NonNull DividerConstraintLayout dividerLayout,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull FastScroller recyclerViewFastScroller,
                                  @NonNull FrameLayout recyclerViewFastScrollerContainer,
                                  @NonNull TextView infoTextView2, @NonNull View infoTextLine,
                                  @NonNull FrameLayout bottomContainer, @NonNull TextView textView,
                                  @NonNull View topLine, @NonNull ImageView icon,
                                  @NonNull ConstraintLayout infoTextLineArea,
                                  @NonNull TextView bottomTextView,
                                  @NonNull LinearLayout bottomButtons) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.infoText = infoText;
        this.dividerLayout = dividerLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewFastScroller = recyclerViewFastScroller;
        this.recyclerViewFastScrollerContainer = recyclerViewFastScrollerContainer;
        this.infoTextView2 = infoTextView2;
        this.infoTextLine = infoTextLine;
        this.bottomContainer = bottomContainer;
        this.textView = textView;
        this.topLine = topLine;
        this.icon = icon;
        this.infoTextLineArea = infoTextLineArea;
        this.bottomTextView = bottomTextView;
        this.bottomButtons = bottomButtons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the listed order and stop at the first failure, so the exception reports only
     * the earliest missing view. The final cast requires the root to be a ConstraintLayout,
     * otherwise a ClassCastException follows.
     */
    @NonNull
    public static FastScrollListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be reported by name.
        int id;
        // A break from this block skips the return and lands on the error path, with id left at
        // the value of the lookup that failed.
        missingId: {
            // Setting id before each lookup is what lets the error path name the view; moving an
            // assignment after its lookup would make a failure report the previous id.
            id = 2131427634;
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = 2131427641;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131427642;
            DividerConstraintLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividerLayout == null) {
                break missingId;
            }

            id = 2131427660;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131427661;
            FastScroller recyclerViewFastScroller = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFastScroller == null) {
                break missingId;
            }

            id = 2131427662;
            FrameLayout recyclerViewFastScrollerContainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFastScrollerContainer == null) {
                break missingId;
            }

            id = 2131427672;
            TextView infoTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (infoTextView2 == null) {
                break missingId;
            }

            id = 2131428693;
            // Looked up as a plain View, so any view type carrying this id satisfies the check.
            View infoTextLine = ViewBindings.findChildViewById(rootView, id);
            if (infoTextLine == null) {
                break missingId;
            }

            id = 2131428696;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = 2131428724;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131428729;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = 2131428731;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131428781;
            ConstraintLayout infoTextLineArea = ViewBindings.findChildViewById(rootView, id);
            if (infoTextLineArea == null) {
                break missingId;
            }

            id = 2131431291;
            TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTextView == null) {
                break missingId;
            }

            id = 2131431356;
            LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtons == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded.
            return new FastScrollListBinding((ConstraintLayout) rootView, actionTextView, infoText,
                    dividerLayout, recyclerView, recyclerViewFastScroller,
                    recyclerViewFastScrollerContainer, infoTextView2, infoTextLine, bottomContainer,
                    textView, topLine, icon, infoTextLineArea, bottomTextView, bottomButtons);
        }
        // getResourceName converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent; the caller must attach getRoot itself.
     */
    @NonNull
    public static FastScrollListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastScrollListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root; parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(2131624165, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, because the root is added to it
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
