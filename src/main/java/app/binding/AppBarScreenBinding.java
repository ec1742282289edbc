/*
 * Gives typed access to the views of one screen layout whose root is a CoordinatorLayout holding
 * an app bar, a collapsing toolbar, spinners, switches, text views, a list and a clearable text
 * field. The inflate overloads inflate the layout and hand the new root to bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it did
 * not find. Once built, the binding holds fixed references to those views: callers read the public
 * fields and use getRoot to place the screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds one final reference per required view, all set together in the private constructor, so a
 * binding only exists when bind found every one of them; instances come only from bind or inflate.
 */
public final class AppBarScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout so callers get the concrete root without a cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final SwitchCompat switch_;

    @NonNull
    public final ConstraintLayout firstArea;

    @NonNull
    public final TextView caption;

    @NonNull
    public final ConstraintLayout secondArea;

    @NonNull
    public final AppCompatSpinner linkSpinner;

    @NonNull
    public final AppCompatSpinner listSpinner;

    @NonNull
    public final ConstraintLayout subArea;

    @NonNull
    public final TextView subCaption;

    @NonNull
    public final TextView subText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout thirdArea;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final AppCompatSpinner optionSpinner;

    @NonNull
    public final AppCompatImageView img1;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final SwitchCompat noti;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout seventhArea;

    @NonNull
    public final AppCompatImageView img2;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final ConstraintLayout bottomArea;

    @NonNull
    public final SwitchCompat switch2;

    @NonNull
    public final TextView text4;

    @NonNull
    public final ConstraintLayout eighthArea;

    @NonNull
    public final ClearableEditText areaEdittext;

    @NonNull
    public final DcToolbar toolbar;

    private AppBarScreenBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull TextView titleText,
        @NonNull ProgressBar progressBar,
        @NonNull FrameLayout contentFrame,
        @NonNull TextView subtitleText,
        @NonNull TextView summaryText,
        @NonNull ImageView iconImage,
        @NonNull SwitchCompat switch_,
        @NonNull ConstraintLayout firstArea,
        @NonNull TextView caption,
        @NonNull ConstraintLayout secondArea,
        @NonNull AppCompatSpinner linkSpinner,
        @NonNull AppCompatSpinner listSpinner,
        @NonNull ConstraintLayout subArea,
        @NonNull TextView subCaption,
        @NonNull TextView subText,
        @NonNull RecyclerView recyclerView,
        @NonNull ConstraintLayout thirdArea,
        @NonNull TextView subTitle,
        @NonNull AppCompatSpinner optionSpinner,
        @NonNull AppCompatImageView img1,
        @NonNull TextView tv1,
        @NonNull ConstraintLayout layout1,
        @NonNull SwitchCompat noti,
        @NonNull TextView title,
        @NonNull ConstraintLayout layout2,
        @NonNull ConstraintLayout seventhArea,
        @NonNull AppCompatImageView img2,
        @NonNull TextView tv2,
        @NonNull TextView tv3,
        @NonNull ConstraintLayout bottomArea,
        @NonNull SwitchCompat switch2,
        @NonNull TextView text4,
        @NonNull ConstraintLayout eighthArea,
        @NonNull ClearableEditText areaEdittext,
        @NonNull DcToolbar toolbar) {
        // Plain field assignments with no checks; the non-null guarantee comes entirely from bind.
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.switch_ = switch_;
        this.firstArea = firstArea;
        this.caption = caption;
        this.secondArea = secondArea;
        this.linkSpinner = linkSpinner;
        this.listSpinner = listSpinner;
        this.subArea = subArea;
        this.subCaption = subCaption;
        this.subText = subText;
        this.recyclerView = recyclerView;
        this.thirdArea = thirdArea;
        this.subTitle = subTitle;
        this.optionSpinner = optionSpinner;
        this.img1 = img1;
        this.tv1 = tv1;
        this.layout1 = layout1;
        this.noti = noti;
        this.title = title;
        this.layout2 = layout2;
        this.seventhArea = seventhArea;
        this.img2 = img2;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.bottomArea = bottomArea;
        this.switch2 = switch2;
        this.text4 = text4;
        this.eighthArea = eighthArea;
        this.areaEdittext = areaEdittext;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same CoordinatorLayout that bind received; the binding keeps no other state, so
     * repeated calls return that one instance.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated view tree, such as the one inflate produces. Lookups run in a
     * fixed sequence and stop at the first one that returns null, so when several views are absent
     * the exception names only the earliest in this order. On success the root is cast to
     * CoordinatorLayout, so a root of another type fails with a ClassCastException after all
     * lookups have succeeded.
     */
    @NonNull
    public static AppBarScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be reported by name.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error path
        // below; id still holds the value of the lookup that failed, which is how the message can
        // name it.
        missingId: {
            // Each step writes id before its lookup so that, if the lookup fails, id already holds
            // the value the error path reports; moving an assignment after its lookup would make a
            // failure report the previous view's id.
            id = 2131427606;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            // A null here means no view with this id was found under rootView; a view with the id
            // but of a different class would instead fail the assignment above with a
            // ClassCastException rather than taking this branch.
            if (appBar == null) {
                break missingId;
            }

            id = 2131430125;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131430126;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131430127;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131430128;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = 2131430129;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131430130;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131430131;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131430132;
            SwitchCompat switch_ = ViewBindings.findChildViewById(rootView, id);
            if (switch_ == null) {
                break missingId;
            }

            id = 2131430133;
            ConstraintLayout firstArea = ViewBindings.findChildViewById(rootView, id);
            if (firstArea == null) {
                break missingId;
            }

            id = 2131430134;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = 2131430135;
            ConstraintLayout secondArea = ViewBindings.findChildViewById(rootView, id);
            if (secondArea == null) {
                break missingId;
            }

            id = 2131430136;
            AppCompatSpinner linkSpinner = ViewBindings.findChildViewById(rootView, id);
            if (linkSpinner == null) {
                break missingId;
            }

            id = 2131430137;
            AppCompatSpinner listSpinner = ViewBindings.findChildViewById(rootView, id);
            if (listSpinner == null) {
                break missingId;
            }

            id = 2131430138;
            ConstraintLayout subArea = ViewBindings.findChildViewById(rootView, id);
            if (subArea == null) {
                break missingId;
            }

            id = 2131430139;
            TextView subCaption = ViewBindings.findChildViewById(rootView, id);
            if (subCaption == null) {
                break missingId;
            }

            id = 2131430140;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            id = 2131430141;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131430142;
            ConstraintLayout thirdArea = ViewBindings.findChildViewById(rootView, id);
            if (thirdArea == null) {
                break missingId;
            }

            id = 2131430143;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = 2131430144;
            AppCompatSpinner optionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (optionSpinner == null) {
                break missingId;
            }

            id = 2131430145;
            AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = 2131430146;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = 2131430147;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = 2131430148;
            SwitchCompat noti = ViewBindings.findChildViewById(rootView, id);
            if (noti == null) {
                break missingId;
            }

            id = 2131430149;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131430154;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = 2131430156;
            ConstraintLayout seventhArea = ViewBindings.findChildViewById(rootView, id);
            if (seventhArea == null) {
                break missingId;
            }

            id = 2131430157;
            AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = 2131430158;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = 2131430159;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = 2131430160;
            ConstraintLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = 2131430161;
            SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
            if (switch2 == null) {
                break missingId;
            }

            id = 2131430162;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = 2131430163;
            ConstraintLayout eighthArea = ViewBindings.findChildViewById(rootView, id);
            if (eighthArea == null) {
                break missingId;
            }

            id = 2131430164;
            ClearableEditText areaEdittext = ViewBindings.findChildViewById(rootView, id);
            if (areaEdittext == null) {
                break missingId;
            }

            // Last lookup; getting past this check means all of the required views were found.
            id = 2131430165;
            DcToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; switch_, noti and
            // switch2 are all SwitchCompat, for instance, so swapping two of them here would
            // compile and silently wire the wrong switch to a field.
            return new AppBarScreenBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
                    titleText, progressBar, contentFrame, subtitleText, summaryText, iconImage,
                    switch_, firstArea, caption, secondArea, linkSpinner, listSpinner, subArea,
                    subCaption, subText, recyclerView, thirdArea, subTitle, optionSpinner, img1, tv1,
                    layout1, noti, title, layout2, seventhArea, img2, tv2, tv3, bottomArea, switch2,
                    text4, eighthArea, areaEdittext, toolbar);
        }
        // Reached only through a break, so id is the id whose lookup returned null;
        // getResourceName turns it into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a missing view surfaces when binding, instead of
        // later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment; the caller is responsible for adding getRoot to a
     * view hierarchy.
     */
    @NonNull
    public static AppBarScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be the non-null container that the new root is added
     * to; with false, parent may be null.
     */
    @NonNull
    public static AppBarScreenBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passes false so the inflater uses parent, when given, only to build layout params for
        // the root; attaching is done separately below, so root here is the inflated layout's own
        // root and not the parent.
        View root = inflater.inflate(2131624010, parent, false);
        if (attachToParent) {
            // Adds the root only after inflation, keeping the layout params that were created from
            // parent above.
            parent.addView(root);
        }
        // Routes through bind so inflated views pass the same required-view checks as any other
        // root.
        return bind(root);
    }
}
