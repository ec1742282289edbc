/*
 * Holds typed references to the views of one layout. inflate builds the layout with no parent, and
 * the constructor then looks up each view by id once. After that, getRoot gives the LinearLayout
 * that the screen sets as its content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.StateAnnounceView;
import com.google.android.material.appbar.AppBarLayout;

/** Binds R.layout.activity_dccon_favorite_folder_setting: a favourite folder's name and icons. */
public final class ActivityDcconFavoriteFolderSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final AppBarLayout appBar;
    @NonNull public final DcToolbar toolbar;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final EditText settingDcconFolderInput;
    @NonNull public final TextView countText;
    @NonNull public final TextView settingDcconFolderSave;
    @NonNull public final StateAnnounceView stateView;
    @NonNull public final RecyclerView list;

    /**
     * requireViewById throws when an id is missing from the layout, so a layout without one of
     * these views fails here instead of leaving a field null.
     */
    private ActivityDcconFavoriteFolderSettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        appBar = rootView.requireViewById(R.id.appBar);
        toolbar = rootView.requireViewById(R.id.toolbar);
        contentLayout = rootView.requireViewById(R.id.contentLayout);
        settingDcconFolderInput = rootView.requireViewById(R.id.settingDcconFolderInput);
        countText = rootView.requireViewById(R.id.countText);
        settingDcconFolderSave = rootView.requireViewById(R.id.settingDcconFolderSave);
        stateView = rootView.requireViewById(R.id.stateView);
        list = rootView.requireViewById(R.id.list);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDcconFavoriteFolderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's own layout_ attributes are not
        // applied; whoever shows the root attaches it.
        View root = inflater.inflate(R.layout.activity_dccon_favorite_folder_setting, null, false);
        // The cast requires the layout's root to be a LinearLayout, else it throws
        // ClassCastException.
        return new ActivityDcconFavoriteFolderSettingBinding((LinearLayout) root);
    }
}
