/*
 * Gives typed, final-field access to the views of the main_gallery_search layout. Either inflate
 * overload creates the view tree and passes its root to bind. bind finds each required child by
 * resource id, throws the exception from missingId at the first child it cannot find, and
 * otherwise hands every view to the private constructor. The root view is stored twice: in the
 * private field that getRoot returns and in the public contentLayout field, so both refer to the
 * same ConstraintLayout. Instances never re-query the tree, so the fields describe the hierarchy
 * as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;

import kr.better.widget.BetterTextView;

/**
 * Callers can only get instances from inflate or bind, because the constructor is private and bind
 * is the only code that calls it.
 */
public final class ArticleSearchBinding implements ViewBinding {
    /**
     * Holds the root passed to bind, cast to ConstraintLayout; getRoot returns it, and
     * contentLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Not looked up by id: bind casts the root view itself into this field, because the child
     * lookups search beneath the root and would not match it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout topLinearLayout;

    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final LinearLayout bottomLinearLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ClearableEditText searchEditText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout resultFrame;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout listHeaderLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final BetterTextView descriptionText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout pageLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final EditText keywordEdit;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final ClearableEditText nameEdit;

    @NonNull
    public final ClearableEditText emailEdit;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * The parameter order must match the argument order in bind exactly, since many parameters
     * share a type (several ConstraintLayout, ImageView, TextView and FrameLayout slots), and a
     * swap would still compile while binding the wrong views.
     */
    private ArticleSearchBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout topLinearLayout,
            @NonNull Barrier contentBarrier,
            @NonNull LinearLayout bottomLinearLayout,
            @NonNull ImageView searchIcon,
            @NonNull ClearableEditText searchEditText,
            @NonNull ImageView clearIcon,
            @NonNull ImageView backIcon,
            @NonNull FrameLayout resultFrame,
            @NonNull TextView countText,
            @NonNull ConstraintLayout listHeaderLayout,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull BetterTextView descriptionText,
            @NonNull ImageView arrowImage,
            @NonNull View dividerView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout pageLayout,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull RecyclerView resultList,
            @NonNull TextView emptyText,
            @NonNull ConstraintLayout toolbarLayout,
            @NonNull ImageView menuIcon,
            @NonNull FrameLayout adFrame,
            @NonNull FrameLayout bannerFrame,
            @NonNull EditText keywordEdit,
            @NonNull ConstraintLayout filterLayout,
            @NonNull ImageView filterIcon,
            @NonNull ConstraintLayout sortLayout,
            @NonNull ClearableEditText nameEdit,
            @NonNull ClearableEditText emailEdit,
            @NonNull FrameLayout progressFrame,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout actionLayout,
            @NonNull TextView timeText,
            @NonNull AppCompatTextView badgeText
    ) {
        // No null checks happen here; the @NonNull annotations are only hints to tools, so bind's
        // own null tests are what keep every field non-null.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.topLinearLayout = topLinearLayout;
        this.contentBarrier = contentBarrier;
        this.bottomLinearLayout = bottomLinearLayout;
        this.searchIcon = searchIcon;
        this.searchEditText = searchEditText;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.resultFrame = resultFrame;
        this.countText = countText;
        this.listHeaderLayout = listHeaderLayout;
        this.emptyLayout = emptyLayout;
        this.descriptionText = descriptionText;
        this.arrowImage = arrowImage;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.pageLayout = pageLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.resultList = resultList;
        this.emptyText = emptyText;
        this.toolbarLayout = toolbarLayout;
        this.menuIcon = menuIcon;
        this.adFrame = adFrame;
        this.bannerFrame = bannerFrame;
        this.keywordEdit = keywordEdit;
        this.filterLayout = filterLayout;
        this.filterIcon = filterIcon;
        this.sortLayout = sortLayout;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.progressFrame = progressFrame;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root
        // without casting.
        return rootLayout;
    }

    @NonNull
    public static ArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to build layout params from,
        // so the root's own layout attributes are not turned into params until something adds it
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach set to false, even when attachToParent is true, so the call
        // returns the layout's own root; with true it would return the parent, and bind would then
        // search the wrong view.
        View root = inflater.inflate(R.layout.main_gallery_search, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the layout params computed from the parent. A null parent
            // combined with attachToParent set to true throws a NullPointerException here.
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child is reported only after the root
        // has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ArticleSearchBinding bind(@NonNull View rootView) {
        // A single variable is reused for every lookup, so whichever lookup fails, missingId
        // receives exactly the id that was being looked up.
        int id;

        id = R.id.main_post_write_post_editor_id_wrap_layout;
        // findChildViewById returns a generic type, so the cast to the local's type happens on
        // assignment. A view with this id but of another class throws ClassCastException rather
        // than reaching the null check.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            // Lookups run in order and stop at the first failure. If two ids are missing, the
            // message names only the earlier one.
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_post_editor_id_wrap_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // The root is cast after the first two lookups, so a root that is not a ConstraintLayout
        // fails here with ClassCastException only once those two children have been found.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.main_post_write_password_editor_icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_password_wrap_layout;
        LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLinearLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_password_editor_divider_barrier;
        Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
        if (contentBarrier == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_wrap_layout;
        LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLinearLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_icon_image;
        ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
        if (searchIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_password_editor_text_edit;
        // ClearableEditText is a custom widget, so the view under this id must be declared with
        // that class in the layout. A plain EditText there would fail the implicit cast.
        ClearableEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
        if (searchEditText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_password_clear_icon_image;
        ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
        if (clearIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_title_wrap_layout;
        // The field type drives the cast: the view under this id must be an ImageView or a
        // subclass of it.
        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_title_textbox_wrap;
        FrameLayout resultFrame = ViewBindings.findChildViewById(rootView, id);
        if (resultFrame == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_preformatted_title;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_preformatted_content;
        ConstraintLayout listHeaderLayout = ViewBindings.findChildViewById(rootView, id);
        if (listHeaderLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_deco_layout;
        ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_title_textview_hint_text;
        // BetterTextView comes from an external widget library. As with the other custom types,
        // only a view of that class or a subclass of it passes the implicit cast.
        BetterTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_deco_text_view2;
        ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
        if (arrowImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_deco_textview;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_category_layout1;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_title_textview_hint_pre_text;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_title_layout;
        ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
        if (pageLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_content_editor_deco_filler_view;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_category_textview;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_category_text_view2;
        // Only the view reference is captured; adapter and layout manager setup is left to whoever
        // uses the binding.
        RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
        if (resultList == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_radiobutton_container;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container2;
        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container;
        ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
        if (menuIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_title_textview;
        FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
        if (adFrame == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_title_checkbox;
        FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
        if (bannerFrame == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_preformatted_recycle_view;
        // A plain EditText field, unlike nameEdit and emailEdit, so any EditText subclass in the
        // layout is accepted here.
        EditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
        if (keywordEdit == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_title_linearlayout;
        ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
        if (filterLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_title_textview_sub;
        ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
        if (filterIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_description_textview_sub;
        ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
        if (sortLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_title_spinner;
        ClearableEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
        if (nameEdit == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_description_spinner;
        ClearableEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
        if (emailEdit == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_title_progressbar;
        FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
        if (progressFrame == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_description_textview;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_description_textview_textview_id;
        ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_description_content_textview;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.main_post_write_atcl_option_container_description_textview_sub_text;
        // This is the last lookup; reaching the constructor below means every required child was
        // found with a compatible type.
        AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            throw missingId(rootView, id);
        }

        // rootView is cast again for the root field; this second cast cannot fail, because the
        // same cast already succeeded for contentLayout.
        return new ArticleSearchBinding(
                (ConstraintLayout) rootView,
                headerLayout,
                titleText,
                contentLayout,
                iconImage,
                topLinearLayout,
                contentBarrier,
                bottomLinearLayout,
                searchIcon,
                searchEditText,
                clearIcon,
                backIcon,
                resultFrame,
                countText,
                listHeaderLayout,
                emptyLayout,
                descriptionText,
                arrowImage,
                dividerView,
                footerLayout,
                footerText,
                pageLayout,
                topDivider,
                bottomDivider,
                resultList,
                emptyText,
                toolbarLayout,
                menuIcon,
                adFrame,
                bannerFrame,
                keywordEdit,
                filterLayout,
                filterIcon,
                sortLayout,
                nameEdit,
                emailEdit,
                progressFrame,
                statusText,
                actionLayout,
                timeText,
                badgeText
        );
    }

    // Builds the exception reported when a required child view is absent from the layout.
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName returns the full package:type/entry form. It throws
        // Resources.NotFoundException instead of returning if the id is unknown to the root's
        // resources.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is returned rather than thrown, which lets the callers write throw
        // missingId(...) so the compiler sees that the path ends there. For an id named example in
        // package p, the message reads Missing required view with ID: p:id/example.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
