/*
 * Binds a form layout whose root is a ConstraintLayout, exposing twenty-three typed child views:
 * two parallel groups of color view, frame, clearable input, label and row, plus action rows, a
 * button, checkboxes, labels, icons and a footer row. Inflation hands the new root to bind, which
 * looks up every child in a fixed order and builds the binding only when all were found. A missing
 * child ends binding with a NullPointerException that names the resource of the first view not
 * found. The binding holds only final references and adds no behavior of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.colorpicker.SelectedColorView;

public final class ColorPickerFormBinding implements ViewBinding {
    /**
     * The view given to bind; it is a different object from optionsLayout, which is a
     * ConstraintLayout found beneath this root.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * With the next five fields, filled from the first six lookups in bind; the secondary fields
     * mirror this group with the next five lookups.
     */
    @NonNull
    public final SelectedColorView primaryColorPicker;

    @NonNull
    public final FrameLayout primaryColorFrame;

    @NonNull
    public final ClearableEditText primaryInput;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final LinearLayout primaryRow;

    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final SelectedColorView secondaryColorPicker;

    @NonNull
    public final FrameLayout secondaryColorFrame;

    @NonNull
    public final ClearableEditText secondaryInput;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final LinearLayout secondaryRow;

    /**
     * The two action rows and confirmButton are found after both color groups, so they are checked
     * only when both groups are present.
     */
    @NonNull
    public final LinearLayout firstActionRow;

    @NonNull
    public final LinearLayout secondActionRow;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final CheckBox firstCheckBox;

    /**
     * A nested layout, found by ID among the root's descendants rather than taken from the root,
     * so its absence is reported like any other missing child.
     */
    @NonNull
    public final ConstraintLayout optionsLayout;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView optionLabel;

    @NonNull
    public final ImageView optionIcon;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final LinearLayout footerRow;

    /**
     * Many parameters share a type (five LinearLayout, five TextView, three ImageView, and pairs
     * of SelectedColorView, FrameLayout, ClearableEditText, CheckBox and ConstraintLayout), so the
     * compiler cannot catch two swapped arguments; position alone decides which field a view lands
     * in.
     */
    private ColorPickerFormBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SelectedColorView selectedColorView, @NonNull FrameLayout frameLayout, @NonNull ClearableEditText clearableEditText, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull SelectedColorView selectedColorView2, @NonNull FrameLayout frameLayout2, @NonNull ClearableEditText clearableEditText2, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull Button button, @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout2, @NonNull CheckBox checkBox2, @NonNull TextView textView4, @NonNull ImageView imageView3, @NonNull TextView textView5, @NonNull LinearLayout linearLayout5) {
        this.rootLayout = constraintLayout;
        this.primaryColorPicker = selectedColorView;
        this.primaryColorFrame = frameLayout;
        this.primaryInput = clearableEditText;
        this.primaryLabel = textView;
        this.primaryRow = linearLayout;
        this.primaryIcon = imageView;
        this.secondaryColorPicker = selectedColorView2;
        this.secondaryColorFrame = frameLayout2;
        this.secondaryInput = clearableEditText2;
        this.secondaryLabel = textView2;
        this.secondaryRow = linearLayout2;
        this.firstActionRow = linearLayout3;
        this.secondActionRow = linearLayout4;
        this.confirmButton = button;
        this.hintLabel = textView3;
        this.hintIcon = imageView2;
        this.firstCheckBox = checkBox;
        this.optionsLayout = constraintLayout2;
        this.secondCheckBox = checkBox2;
        this.optionLabel = textView4;
        this.optionIcon = imageView3;
        this.footerLabel = textView5;
        this.footerRow = linearLayout5;
    }

    @NonNull
    public static ColorPickerFormBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress so that the throw at the end can report exactly
        // which view was absent; each nested if moves on only when the previous lookup was
        // non-null.
        int i = 2131431872;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when the root is not a ViewGroup, which ends binding at this first lookup.
        SelectedColorView selectedColorView = (SelectedColorView) ViewBindings.findChildViewById(view, i);
        if (selectedColorView != null) {
            i = 2131431873;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = 2131431874;
                ClearableEditText clearableEditText = (ClearableEditText) ViewBindings.findChildViewById(view, i);
                if (clearableEditText != null) {
                    i = 2131431875;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = 2131431876;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = 2131431878;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = 2131431879;
                                // A second SelectedColorView under its own ID; a layout that
                                // reused the primary ID would bind the same view twice or fail
                                // here, depending on which match the search finds.
                                SelectedColorView selectedColorView2 = (SelectedColorView) ViewBindings.findChildViewById(view, i);
                                if (selectedColorView2 != null) {
                                    i = 2131431880;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout2 != null) {
                                        i = 2131431881;
                                        ClearableEditText clearableEditText2 = (ClearableEditText) ViewBindings.findChildViewById(view, i);
                                        if (clearableEditText2 != null) {
                                            i = 2131431882;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = 2131431883;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout2 != null) {
                                                    // The chain stops at the first null, so if
                                                    // firstActionRow is absent, the button, checkboxes
                                                    // and footer are never looked up and the message
                                                    // names this ID.
                                                    i = 2131431892;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout3 != null) {
                                                        i = 2131431893;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout4 != null) {
                                                            i = 2131431894;
                                                            // The cast checks the view's class, so a view of
                                                            // another type under this ID throws
                                                            // ClassCastException instead of the missing-view
                                                            // exception.
                                                            Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                            if (button != null) {
                                                                i = 2131431902;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView3 != null) {
                                                                    i = 2131431903;
                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView2 != null) {
                                                                        i = 2131431904;
                                                                        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                                                                        if (checkBox != null) {
                                                                            i = 2131431905;
                                                                            // Unlike the root, which is cast at the end, this
                                                                            // ConstraintLayout must be found by ID, so a layout
                                                                            // lacking it fails even though the root has the same
                                                                            // type.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (constraintLayout != null) {
                                                                                i = 2131431906;
                                                                                CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, i);
                                                                                if (checkBox2 != null) {
                                                                                    i = 2131431907;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView4 != null) {
                                                                                        i = 2131431908;
                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (imageView3 != null) {
                                                                                            i = 2131431909;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView5 != null) {
                                                                                                i = 2131431910;
                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (linearLayout5 != null) {
                                                                                                    // Reached only after all twenty-three lookups
                                                                                                    // succeed; the argument list must follow the
                                                                                                    // constructor's parameter order exactly, since
                                                                                                    // same-typed views can be swapped unnoticed.
                                                                                                    return new ColorPickerFormBinding((ConstraintLayout) view, selectedColorView, frameLayout, clearableEditText, textView, linearLayout, imageView, selectedColorView2, frameLayout2, clearableEditText2, textView2, linearLayout2, linearLayout3, linearLayout4, button, textView3, imageView2, checkBox, constraintLayout, checkBox2, textView4, imageView3, textView5, linearLayout5);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last ID tried, so getResourceName reports the first missing view in lookup
        // order; views after it are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ColorPickerFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The null parent means the inflater cannot build layout params for the root, so its
        // layout attributes are not applied here.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ColorPickerFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but false applies that parent's layout params while deferring
        // attachment; when z is true the parent must be non-null, and addView runs before bind, so
        // the view stays attached if bind then throws.
        View inflate = layoutInflater.inflate(2131624700, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, typed as ConstraintLayout through the cast in bind.
        return this.rootLayout;
    }
}
