/*
 * Inflates the view_tab_pager layout into a container supplied by the caller, then binds that
 * container itself instead of a root created here. As a result, getRoot returns the caller's
 * container. bind requires all eight child views and throws on the first absent one. Because the
 * layout always goes into an existing container, there is no overload without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenderia.app.R;
import com.zenderia.app.view.StateAnnounceView;
import com.zenderia.app.view.SwipeHandleTabLayout;

public final class TabPagerBinding implements ViewBinding {
    /**
     * Declared as a plain View because it is whatever container was passed in; bind never casts
     * it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StateAnnounceView announceView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final ConstraintLayout pagerLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final SwipeHandleTabLayout tabLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Parameter order follows bind's lookup order, not the field order.
     */
    private TabPagerBinding(@NonNull View rootView, @NonNull View headerDivider,
            @NonNull ConstraintLayout pagerLayout, @NonNull ViewPager2 viewPager,
            @NonNull ImageView leftIcon, @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView rightIcon, @NonNull StateAnnounceView announceView,
            @NonNull SwipeHandleTabLayout tabLayout) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.pagerLayout = pagerLayout;
        this.viewPager = viewPager;
        this.leftIcon = leftIcon;
        this.footerLayout = footerLayout;
        this.rightIcon = rightIcon;
        this.announceView = announceView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this check fails early with the
        // parameter's name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent; the returned view is parent itself and is not needed.
        inflater.inflate(R.layout.view_tab_pager, parent);
        return bind(parent);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the view being sought so the error after the block can name it; the eight
            // lookups run in this fixed order.
            id = R.id.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.pager_layout;
            ConstraintLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (pagerLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.announceView;
            // announceView and tabLayout must be instances of the app's custom view classes; a
            // different class under these IDs fails the implicit cast.
            StateAnnounceView announceView = ViewBindings.findChildViewById(rootView, id);
            if (announceView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SwipeHandleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted; a root that holds
            // none of these views fails at the first lookup instead.
            return new TabPagerBinding(rootView, headerDivider, pagerLayout, viewPager, leftIcon,
                    footerLayout, rightIcon, announceView, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
