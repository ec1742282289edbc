/*
 * Gives typed access to the block-settings screen, whose root is a ScrollView. The fields form two
 * parallel sets, one prefixed gallery and one global. In field order, each set has a block row, a
 * switch and a container, then word, id, nick and IP rows each followed by a count TextView, then
 * a strict row with its own switch. switchFirst takes the place of the global set's switch.
 * inflate builds the tree, and the private constructor resolves all twenty-eight children in one
 * pass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.zenderia.app.R;

/**
 * Binds the fragment_block_post_setting layout: the gallery's and the global block lists (switch, word, id, nick and IP rows with their counts, strict switch), the hate word and backup buttons.
 */
public final class FragmentBlockPostSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView galleryBlockRow;

    @NonNull
    public final SwitchCompat gallerySwitch;

    /**
     * This is the only LinearLayout in the gallery set. The rows and counts after it are looked up
     * from the root, not from this container, so they are found wherever they sit in the tree.
     */
    @NonNull
    public final LinearLayout galleryBlockContainer;

    @NonNull
    public final TextView galleryWordRow;

    /**
     * It follows galleryWordRow in field order even though its name says domain; its id is
     * gallery_domain_count, and that id is what the lookup uses.
     */
    @NonNull
    public final TextView galleryDomainCount;

    @NonNull
    public final TextView galleryIdRow;

    @NonNull
    public final TextView galleryUserIdCount;

    @NonNull
    public final TextView galleryNickRow;

    @NonNull
    public final TextView galleryNicknameCount;

    @NonNull
    public final TextView galleryIpRow;

    @NonNull
    public final TextView galleryIpPrefixCount;

    @NonNull
    public final TextView galleryStrictRow;

    @NonNull
    public final SwitchCompat galleryStrictSwitch;

    @NonNull
    public final TextView globalBlockRow;

    /**
     * This is the global set's switch by field order. Its id, switch_first, does not follow the
     * global_ naming of its neighbours, so a layout change must keep that exact id.
     */
    @NonNull
    public final SwitchCompat switchFirst;

    @NonNull
    public final LinearLayout globalBlockContainer;

    @NonNull
    public final TextView globalWordRow;

    /**
     * Like galleryDomainCount, it follows the word row in field order and is found by its own id,
     * global_domain_count.
     */
    @NonNull
    public final TextView globalDomainCount;

    @NonNull
    public final TextView globalIdRow;

    @NonNull
    public final TextView globalUserIdCount;

    @NonNull
    public final TextView globalNickRow;

    @NonNull
    public final TextView globalNicknameCount;

    @NonNull
    public final TextView globalIpRow;

    @NonNull
    public final TextView globalIpPrefixCount;

    @NonNull
    public final TextView globalStrictRow;

    @NonNull
    public final SwitchCompat globalStrictSwitch;

    @NonNull
    public final Button hateSettingButton;

    @NonNull
    public final Button backupButton;

    /**
     * All twenty-eight lookups call requireViewById on the root, which searches the whole tree and
     * throws IllegalArgumentException at the first missing id. A layout change that drops or
     * renames any id therefore breaks this constructor rather than leaving a null field.
     */
    private FragmentBlockPostSettingBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.galleryBlockRow = rootView.requireViewById(R.id.gallery_block_row);
        this.gallerySwitch = rootView.requireViewById(R.id.gallery_switch);
        this.galleryBlockContainer = rootView.requireViewById(R.id.gallery_block_container);
        this.galleryWordRow = rootView.requireViewById(R.id.gallery_word_row);
        this.galleryDomainCount = rootView.requireViewById(R.id.gallery_domain_count);
        this.galleryIdRow = rootView.requireViewById(R.id.gallery_id_row);
        this.galleryUserIdCount = rootView.requireViewById(R.id.gallery_user_id_count);
        this.galleryNickRow = rootView.requireViewById(R.id.gallery_nick_row);
        this.galleryNicknameCount = rootView.requireViewById(R.id.gallery_nickname_count);
        this.galleryIpRow = rootView.requireViewById(R.id.gallery_ip_row);
        this.galleryIpPrefixCount = rootView.requireViewById(R.id.gallery_ip_prefix_count);
        this.galleryStrictRow = rootView.requireViewById(R.id.gallery_strict_row);
        this.galleryStrictSwitch = rootView.requireViewById(R.id.gallery_strict_switch);
        this.globalBlockRow = rootView.requireViewById(R.id.global_block_row);
        this.switchFirst = rootView.requireViewById(R.id.switch_first);
        this.globalBlockContainer = rootView.requireViewById(R.id.global_block_container);
        this.globalWordRow = rootView.requireViewById(R.id.global_word_row);
        this.globalDomainCount = rootView.requireViewById(R.id.global_domain_count);
        this.globalIdRow = rootView.requireViewById(R.id.global_id_row);
        this.globalUserIdCount = rootView.requireViewById(R.id.global_user_id_count);
        this.globalNickRow = rootView.requireViewById(R.id.global_nick_row);
        this.globalNicknameCount = rootView.requireViewById(R.id.global_nickname_count);
        this.globalIpRow = rootView.requireViewById(R.id.global_ip_row);
        this.globalIpPrefixCount = rootView.requireViewById(R.id.global_ip_prefix_count);
        this.globalStrictRow = rootView.requireViewById(R.id.global_strict_row);
        this.globalStrictSwitch = rootView.requireViewById(R.id.global_strict_switch);
        this.hateSettingButton = rootView.requireViewById(R.id.hate_setting_button);
        this.backupButton = rootView.requireViewById(R.id.backup_button);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlockPostSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout_ attributes on the ScrollView root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockPostSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent passed without attaching still gives the root layout params of the parent's
        // type.
        View root = inflater.inflate(R.layout.fragment_block_post_setting, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        return new FragmentBlockPostSettingBinding((ScrollView) root);
    }
}
