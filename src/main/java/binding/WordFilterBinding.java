/*
 * Gives the word filter screen typed access to the sixteen views of the word_filter layout. These
 * are three switches, an opener row with its label and arrow, and an options panel with a
 * two-button radio group. The rest are a go-edit text and an edit panel with a word list field, a
 * count label, a save button and a close icon. The static inflate builds the layout, and the
 * private constructor resolves every view once. getRoot returns the LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the word_filter layout: the three filter switches, the mode opener with its two modes, and the
 * word list editor with its counter, save and close.
 */
public final class WordFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat hideSwitch;

    @NonNull
    public final SwitchCompat basicSwitch;

    @NonNull
    public final SwitchCompat editSwitch;

    @NonNull
    public final LinearLayout wordFilterOpenerWrap;

    @NonNull
    public final TextView modeLabel;

    @NonNull
    public final ImageView openerArrow;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RadioGroup group;

    @NonNull
    public final RadioButton firstButton;

    @NonNull
    public final RadioButton secondButton;

    @NonNull
    public final TextView wordFilterGoEdit;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final EditText wordFilterWordList;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final Button wordFilterWordSave;

    @NonNull
    public final ImageView wordFilterEditClose;

    /**
     * Every lookup uses requireViewById, so the layout must hold all sixteen ids. The first
     * missing one throws, and no binding is created.
     */
    private WordFilterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.hideSwitch = rootView.requireViewById(R.id.hide_switch);
        this.basicSwitch = rootView.requireViewById(R.id.basic_switch);
        this.editSwitch = rootView.requireViewById(R.id.edit_switch);
        this.wordFilterOpenerWrap = rootView.requireViewById(R.id.word_filter_opener_wrap);
        this.modeLabel = rootView.requireViewById(R.id.mode_label);
        this.openerArrow = rootView.requireViewById(R.id.opener_arrow);
        this.optionsLayout = rootView.requireViewById(R.id.options_layout);
        this.group = rootView.requireViewById(R.id.group);
        // firstButton and secondButton are looked up from the root like every other view, not
        // through group. They resolve wherever they sit in the tree.
        this.firstButton = rootView.requireViewById(R.id.first_button);
        this.secondButton = rootView.requireViewById(R.id.second_button);
        this.wordFilterGoEdit = rootView.requireViewById(R.id.word_filter_go_edit);
        this.editLayout = rootView.requireViewById(R.id.edit_layout);
        this.wordFilterWordList = rootView.requireViewById(R.id.word_filter_word_list);
        this.countLabel = rootView.requireViewById(R.id.count_label);
        this.wordFilterWordSave = rootView.requireViewById(R.id.word_filter_word_save);
        this.wordFilterEditClose = rootView.requireViewById(R.id.word_filter_edit_close);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout without a parent, so the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params based on that
        // parent. addView follows only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.word_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if word_filter's root is not a LinearLayout.
        return new WordFilterBinding((LinearLayout) root);
    }
}
