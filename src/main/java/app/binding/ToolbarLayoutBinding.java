/*
 * Exposes the toolbar_layout layout as thirteen required child views held under its
 * CoordinatorLayout root. These are an app bar, a barrier, six text views, three LinearLayout
 * containers and a toolbar. inflate and inflateWithParent build the tree and pass it to bind,
 * which looks up each child by ID in a fixed order. Only when all thirteen are found does bind
 * call the private constructor. The first missing child ends the process with a
 * NullPointerException naming its resource, so a caller never sees a partly filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A ConstraintLayout Barrier, which places itself at the outer edge of the views it references
     * so that other views can be constrained to it. It does not draw anything of its own.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final DcToolbar toolbar;

    private ToolbarLayoutBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
                                @NonNull Barrier barrier, @NonNull TextView title, @NonNull TextView subtitle,
                                @NonNull TextView info, @NonNull TextView description,
                                @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
                                @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
                                @NonNull LinearLayout footerContainer, @NonNull DcToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.barrier = barrier;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.description = description;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.footerContainer = footerContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        AppBarLayout appBar;
        Barrier barrier;
        TextView title;
        TextView subtitle;
        TextView info;
        TextView description;
        LinearLayout leftContainer;
        LinearLayout rightContainer;
        TextView label1;
        TextView label2;
        TextView label3;
        LinearLayout footerContainer;
        DcToolbar toolbar;
        // Before every lookup, id is set to the ID about to be searched. If app_bar through info
        // are found but description is not, id equals description when the block is left. The
        // message names description, and the containers, labels and toolbar are not searched.
        int id = app.dcdv.R.id.app_bar;
        // A missing view leaves the block and is reported by its ID
        label0: {
            // findChildViewById searches below view only, so a root with a matching ID would not
            // count. A non-ViewGroup root makes this first lookup fail with app_bar reported. A
            // match of the wrong class throws ClassCastException on assignment.
            appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break label0;
            }
            id = app.dcdv.R.id.barrier;
            barrier = ViewBindings.findChildViewById(view, id);
            if (barrier == null) {
                break label0;
            }
            id = app.dcdv.R.id.title;
            title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break label0;
            }
            id = app.dcdv.R.id.subtitle;
            subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break label0;
            }
            id = app.dcdv.R.id.info;
            info = ViewBindings.findChildViewById(view, id);
            if (info == null) {
                break label0;
            }
            id = app.dcdv.R.id.description;
            description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break label0;
            }
            id = app.dcdv.R.id.left_container;
            leftContainer = ViewBindings.findChildViewById(view, id);
            if (leftContainer == null) {
                break label0;
            }
            id = app.dcdv.R.id.right_container;
            rightContainer = ViewBindings.findChildViewById(view, id);
            if (rightContainer == null) {
                break label0;
            }
            id = app.dcdv.R.id.label_1;
            label1 = ViewBindings.findChildViewById(view, id);
            if (label1 == null) {
                break label0;
            }
            id = app.dcdv.R.id.label_2;
            label2 = ViewBindings.findChildViewById(view, id);
            if (label2 == null) {
                break label0;
            }
            id = app.dcdv.R.id.label_3;
            label3 = ViewBindings.findChildViewById(view, id);
            if (label3 == null) {
                break label0;
            }
            id = app.dcdv.R.id.footer_container;
            footerContainer = ViewBindings.findChildViewById(view, id);
            if (footerContainer == null) {
                break label0;
            }
            id = app.dcdv.R.id.toolbar;
            toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break label0;
            }
            // Assumes the root of the tree is a CoordinatorLayout; any other root type throws
            // ClassCastException here after all thirteen children were found.
            return new ToolbarLayoutBinding(
                (CoordinatorLayout) view,
                appBar,
                barrier,
                title,
                subtitle,
                info,
                description,
                leftContainer,
                rightContainer,
                label1,
                label2,
                label3,
                footerContainer,
                toolbar
            );
        }
        // Reached only through a break. The resource name of the recorded ID makes the message
        // point at the layout entry that is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's XML layout parameters are not resolved against any
        // container.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params, with attachToRoot false. The view is
        // attached only when z is true, and a true z requires a non-null viewGroup.
        View view = layoutInflater.inflate(app.dcdv.R.layout.toolbar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
