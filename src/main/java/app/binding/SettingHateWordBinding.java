/*
 * Turns the setting_hate_word layout into typed view references. An inflate method builds the view
 * tree, attaches it if asked, and passes the root to the private constructor, which looks up every
 * child once. Callers then read the public fields and reach the whole tree through getRoot. The
 * binding holds nothing but these references, set once and never replaced.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.zenderia.app.R;
import com.zenderia.app.view.ClearableEditText;

/**
 * Binds the setting_hate_word layout: the word input with its add button, the word list and the footer with copy and delete-all.
 */
public final class SettingHateWordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final Button hateWordSettingBtn;

    @NonNull
    public final RecyclerView hateWordSettingRecycler;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Button hateWordSettingCopy;

    @NonNull
    public final Button hateWordSettingRemoveAll;

    /**
     * Each lookup goes through View.requireViewById, which throws IllegalArgumentException instead
     * of returning null. A layout missing any of the nine ids therefore fails here at
     * construction, and every public field is non-null afterwards.
     */
    private SettingHateWordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.requireViewById(R.id.app_bar);
        this.toolbar = rootView.requireViewById(R.id.toolbar);
        this.subTitle = rootView.requireViewById(R.id.sub_title);
        this.searchInput = rootView.requireViewById(R.id.search_input);
        this.hateWordSettingBtn = rootView.requireViewById(R.id.hate_word_setting_btn);
        this.hateWordSettingRecycler = rootView.requireViewById(R.id.hate_word_setting_recycler);
        this.footerLayout = rootView.requireViewById(R.id.footer_layout);
        this.hateWordSettingCopy = rootView.requireViewById(R.id.hate_word_setting_copy);
        this.hateWordSettingRemoveAll = rootView.requireViewById(R.id.hate_word_setting_remove_all);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingHateWordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the layout_
        // attributes on the root of setting_hate_word are dropped. Use the three-argument form
        // when the view goes into a known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingHateWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the inflater gives the root layout
        // params of the parent's type. Attaching is done by hand below, so this method returns the
        // inflated root rather than the parent, which inflating with true would return.
        View root = inflater.inflate(R.layout.setting_hate_word, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is used here
            // without a check.
            parent.addView(root);
        }
        // The cast assumes the layout's root element is a LinearLayout; any other root type fails
        // here with ClassCastException.
        return new SettingHateWordBinding((LinearLayout) root);
    }
}
