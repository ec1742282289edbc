/*
 * Exposes the progress_list layout as sixteen public view fields on a CoordinatorLayout root. One
 * of them, contentLayout, is that root itself rather than a child. inflate and inflateWithParent
 * build the tree from the layout and pass it to bind, which looks up the other fifteen views by ID
 * in a fixed order. It builds the instance only when every lookup succeeds. The first ID that
 * yields no view is reported in a NullPointerException, and no later lookups run after it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class ProgressListBinding3 implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final ProgressBar progressFirst;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final ProgressBar progressSecond;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View divider;

    /**
     * A ConstraintLayout Group; setting its visibility applies that visibility to every view it
     * references in the layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView textThree;

    /**
     * Holds the same object as rootLayout, because bind takes it by casting the root view rather
     * than by searching for an ID.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DcToolbar toolbar;

    private ProgressListBinding3(@NonNull CoordinatorLayout rootLayout, @NonNull ProgressBar progressFirst,
                                 @NonNull LinearLayout container, @NonNull TextView textOne,
                                 @NonNull ProgressBar progressSecond, @NonNull AppBarLayout appBar,
                                 @NonNull TextView textTwo, @NonNull View divider,
                                 @NonNull Group group, @NonNull SwitchCompat switchView,
                                 @NonNull TextView textThree, @NonNull CoordinatorLayout contentLayout,
                                 @NonNull TextView textFour, @NonNull ImageView imageView,
                                 @NonNull TextView textFive, @NonNull RecyclerView recyclerView,
                                 @NonNull DcToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.progressFirst = progressFirst;
        this.container = container;
        this.textOne = textOne;
        this.progressSecond = progressSecond;
        this.appBar = appBar;
        this.textTwo = textTwo;
        this.divider = divider;
        this.group = group;
        this.switchView = switchView;
        this.textThree = textThree;
        this.contentLayout = contentLayout;
        this.textFour = textFour;
        this.imageView = imageView;
        this.textFive = textFive;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ProgressListBinding3 bind(@NonNull View view) {
        ProgressBar progressFirst;
        LinearLayout container;
        TextView textOne;
        ProgressBar progressSecond;
        AppBarLayout appBar;
        TextView textTwo;
        View divider;
        Group group;
        SwitchCompat switchView;
        TextView textThree;
        CoordinatorLayout contentLayout;
        TextView textFour;
        ImageView imageView;
        TextView textFive;
        RecyclerView recyclerView;
        DcToolbar toolbar;
        // id tracks the lookup in progress, so a failure can be reported by name. For example, if
        // everything up to text_two is found but divider is not, id equals divider when the block
        // is left. The message then names divider, and group through progress_list_toolbar are
        // never searched.
        int id = app.dcdv.R.id.progress_first;
        // A missing view leaves the block and is reported by its ID
        label0: {
            // findChildViewById searches the descendants of view and skips view itself, which is
            // why the root cannot be found this way. When view is not a ViewGroup, this first
            // lookup already returns null. A match of the wrong class throws ClassCastException on
            // assignment.
            progressFirst = ViewBindings.findChildViewById(view, id);
            if (progressFirst == null) {
                break label0;
            }
            id = app.dcdv.R.id.container;
            container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_one;
            textOne = ViewBindings.findChildViewById(view, id);
            if (textOne == null) {
                break label0;
            }
            id = app.dcdv.R.id.progress_second;
            progressSecond = ViewBindings.findChildViewById(view, id);
            if (progressSecond == null) {
                break label0;
            }
            id = app.dcdv.R.id.progress_list_app_bar;
            appBar = ViewBindings.findChildViewById(view, id);
            if (appBar == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_two;
            textTwo = ViewBindings.findChildViewById(view, id);
            if (textTwo == null) {
                break label0;
            }
            id = app.dcdv.R.id.divider;
            divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break label0;
            }
            id = app.dcdv.R.id.group;
            group = ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break label0;
            }
            id = app.dcdv.R.id.switch_view;
            switchView = ViewBindings.findChildViewById(view, id);
            if (switchView == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_three;
            textThree = ViewBindings.findChildViewById(view, id);
            if (textThree == null) {
                break label0;
            }
            // The cast sits between the text_three and text_four lookups. A root that is not a
            // CoordinatorLayout therefore throws ClassCastException here, before any check on the
            // remaining views runs.
            contentLayout = (CoordinatorLayout) view;
            id = app.dcdv.R.id.text_four;
            textFour = ViewBindings.findChildViewById(view, id);
            if (textFour == null) {
                break label0;
            }
            id = app.dcdv.R.id.imageView;
            imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_five;
            textFive = ViewBindings.findChildViewById(view, id);
            if (textFive == null) {
                break label0;
            }
            id = app.dcdv.R.id.recyclerView;
            recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break label0;
            }
            id = app.dcdv.R.id.progress_list_toolbar;
            toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break label0;
            }
            // contentLayout is passed both as the root and as its own field, so getRoot() and
            // contentLayout return the same view.
            return new ProgressListBinding3(
                contentLayout,
                progressFirst,
                container,
                textOne,
                progressSecond,
                appBar,
                textTwo,
                divider,
                group,
                switchView,
                textThree,
                contentLayout,
                textFour,
                imageView,
                textFive,
                recyclerView,
                toolbar
            );
        }
        // Only breaks reach this point. getResourceName turns the recorded numeric ID into its
        // resource name for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ProgressListBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout parameters are not resolved against a container.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressListBinding3 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only to build matching layout params, with attachToRoot false. The
        // view is attached afterwards when z is true, which then requires a non-null viewGroup.
        View view = layoutInflater.inflate(app.dcdv.R.layout.progress_list, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
