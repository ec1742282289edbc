/*
 * Binds a layout whose root is a ScrollView and exposes twenty-four child views as public final
 * fields: four image views, six LinearLayouts, four RoundedCheckbox views, seven text views, two
 * Space views and one inner ConstraintLayout. inflate builds the tree from a fixed layout resource
 * and passes it to bind. bind searches for each child in a fixed order through a deeply nested
 * chain and constructs the binding only when all twenty-four are found. The constructor's
 * parameter order, the field order and the lookup order all line up position by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenderia.app.view.RoundedCheckbox;

public final class ScrollFormBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the inflated view itself cast to ScrollView, not a looked-up
     * child.
     */
    @NonNull
    private final ScrollView root;

    /**
     * First view bind looks up, an ImageView; its ID is the lowest of the twenty-four consecutive
     * IDs searched.
     */
    @NonNull
    public final ImageView iconTop;

    /**
     * Second lookup, typed as LinearLayout; if the found view has another type, the implicit
     * generic cast at the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rowTop;

    /**
     * Third lookup, an ImageView stored from the constructor's third argument.
     */
    @NonNull
    public final ImageView iconFirst;

    /**
     * Fourth lookup, also an ImageView; it is searched immediately after iconFirst, with the next
     * ID.
     */
    @NonNull
    public final ImageView iconSecond;

    /**
     * Fifth lookup, a LinearLayout; the binding does not record which views sit inside it.
     */
    @NonNull
    public final LinearLayout rowFirst;

    /**
     * Sixth lookup. The declared type is the app's RoundedCheckbox, so the found view must be
     * assignable to that class or the assignment in bind fails.
     */
    @NonNull
    public final RoundedCheckbox checkFirst;

    /**
     * Seventh lookup, a TextView stored directly after checkFirst in both the constructor and
     * bind.
     */
    @NonNull
    public final TextView labelFirst;

    /**
     * Eighth lookup, the second of the six LinearLayout fields.
     */
    @NonNull
    public final LinearLayout rowSecond;

    /**
     * Ninth lookup, the second RoundedCheckbox; the same assignability rule as checkFirst applies.
     */
    @NonNull
    public final RoundedCheckbox checkSecond;

    /**
     * Tenth lookup, a TextView.
     */
    @NonNull
    public final TextView labelSecond;

    /**
     * Eleventh lookup, a LinearLayout.
     */
    @NonNull
    public final LinearLayout rowThird;

    /**
     * Twelfth lookup, the third RoundedCheckbox.
     */
    @NonNull
    public final RoundedCheckbox checkThird;

    /**
     * Thirteenth lookup, a TextView.
     */
    @NonNull
    public final TextView labelThird;

    /**
     * Fourteenth lookup, a LinearLayout.
     */
    @NonNull
    public final LinearLayout rowFourth;

    /**
     * Fifteenth lookup, the fourth and last RoundedCheckbox.
     */
    @NonNull
    public final RoundedCheckbox checkFourth;

    /**
     * Sixteenth lookup, a TextView.
     */
    @NonNull
    public final TextView labelFourth;

    /**
     * Seventeenth lookup, the last of the four ImageView fields.
     */
    @NonNull
    public final ImageView iconBottom;

    /**
     * Eighteenth lookup, the last of the six LinearLayout fields.
     */
    @NonNull
    public final LinearLayout rowBottom;

    /**
     * Nineteenth lookup, a TextView.
     */
    @NonNull
    public final TextView labelBottom;

    /**
     * Twentieth lookup, a Space; findChildViewById still requires it to exist, even though a Space
     * draws nothing.
     */
    @NonNull
    public final Space spacerTop;

    /**
     * Twenty-first lookup, the only ConstraintLayout field. It is a descendant found by ID, not
     * the root.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * Twenty-second lookup, the second Space view.
     */
    @NonNull
    public final Space spacerBottom;

    /**
     * Twenty-third lookup, a TextView.
     */
    @NonNull
    public final TextView noteView;

    /**
     * Twenty-fourth and final lookup; the binding is constructed only after this view is found.
     */
    @NonNull
    public final TextView footerView;

    /**
     * Private, so instances come only from bind, which guarantees that every argument is non-null.
     * The parameter names differ from the field names, but each argument is stored in the field of
     * the same position.
     */
    private ScrollFormBinding(
            @NonNull ScrollView root,
            @NonNull ImageView googleIcon,
            @NonNull LinearLayout googleRow,
            @NonNull ImageView naverIcon,
            @NonNull ImageView facebookIcon,
            @NonNull LinearLayout naverRow,
            @NonNull RoundedCheckbox naverCheck,
            @NonNull TextView naverLabel,
            @NonNull LinearLayout facebookRow,
            @NonNull RoundedCheckbox facebookCheck,
            @NonNull TextView facebookLabel,
            @NonNull LinearLayout gscRow,
            @NonNull RoundedCheckbox gscCheck,
            @NonNull TextView gscLabel,
            @NonNull LinearLayout naverAppRow,
            @NonNull RoundedCheckbox naverAppCheck,
            @NonNull TextView naverAppLabel,
            @NonNull ImageView gscOpenIcon,
            @NonNull LinearLayout gscOpenRow,
            @NonNull TextView gscOpenLabel,
            @NonNull Space emailSpace,
            @NonNull ConstraintLayout loginLayout,
            @NonNull Space quickSpace,
            @NonNull TextView gscNote,
            @NonNull TextView facebookNote) {
        this.root = root;
        this.iconTop = googleIcon;
        this.rowTop = googleRow;
        this.iconFirst = naverIcon;
        this.iconSecond = facebookIcon;
        this.rowFirst = naverRow;
        this.checkFirst = naverCheck;
        this.labelFirst = naverLabel;
        this.rowSecond = facebookRow;
        this.checkSecond = facebookCheck;
        this.labelSecond = facebookLabel;
        this.rowThird = gscRow;
        this.checkThird = gscCheck;
        this.labelThird = gscLabel;
        this.rowFourth = naverAppRow;
        this.checkFourth = naverAppCheck;
        this.labelFourth = naverAppLabel;
        this.iconBottom = gscOpenIcon;
        this.rowBottom = gscOpenRow;
        this.labelBottom = gscOpenLabel;
        this.spacerTop = emailSpace;
        this.innerLayout = loginLayout;
        this.spacerBottom = quickSpace;
        this.noteView = gscNote;
        this.footerView = facebookNote;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView passed in as the root, which is the same object handed to bind.
        return root;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root and parent only
        // supplies layout params. The root is then attached manually, which requires a non-null
        // parent whenever attachToParent is true.
        View view = inflater.inflate(2131624129, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        // missingId always holds the ID of the lookup in progress, and each step adds one to the
        // previous value. When a lookup fails, missingId minus the first ID gives its zero-based
        // position: for example, 2131427995 means the sixth lookup, checkFirst's view, was
        // missing.
        int missingId;
        missingId = 2131427990;
        ImageView googleIcon = ViewBindings.findChildViewById(view, missingId);
        if (googleIcon != null) {
            missingId = 2131427991;
            LinearLayout googleRow = ViewBindings.findChildViewById(view, missingId);
            if (googleRow != null) {
                missingId = 2131427992;
                ImageView naverIcon = ViewBindings.findChildViewById(view, missingId);
                if (naverIcon != null) {
                    missingId = 2131427993;
                    ImageView facebookIcon = ViewBindings.findChildViewById(view, missingId);
                    if (facebookIcon != null) {
                        missingId = 2131427994;
                        LinearLayout naverRow = ViewBindings.findChildViewById(view, missingId);
                        if (naverRow != null) {
                            missingId = 2131427995;
                            RoundedCheckbox naverCheck = ViewBindings.findChildViewById(view, missingId);
                            if (naverCheck != null) {
                                missingId = 2131427996;
                                TextView naverLabel = ViewBindings.findChildViewById(view, missingId);
                                if (naverLabel != null) {
                                    missingId = 2131427997;
                                    LinearLayout facebookRow = ViewBindings.findChildViewById(view, missingId);
                                    if (facebookRow != null) {
                                        missingId = 2131427998;
                                        RoundedCheckbox facebookCheck = ViewBindings.findChildViewById(view, missingId);
                                        if (facebookCheck != null) {
                                            missingId = 2131427999;
                                            TextView facebookLabel = ViewBindings.findChildViewById(view, missingId);
                                            if (facebookLabel != null) {
                                                missingId = 2131428000;
                                                LinearLayout gscRow = ViewBindings.findChildViewById(view, missingId);
                                                if (gscRow != null) {
                                                    missingId = 2131428001;
                                                    RoundedCheckbox gscCheck = ViewBindings.findChildViewById(view, missingId);
                                                    if (gscCheck != null) {
                                                        missingId = 2131428002;
                                                        TextView gscLabel = ViewBindings.findChildViewById(view, missingId);
                                                        if (gscLabel != null) {
                                                            missingId = 2131428003;
                                                            LinearLayout naverAppRow = ViewBindings.findChildViewById(view, missingId);
                                                            if (naverAppRow != null) {
                                                                missingId = 2131428004;
                                                                RoundedCheckbox naverAppCheck = ViewBindings.findChildViewById(view, missingId);
                                                                if (naverAppCheck != null) {
                                                                    missingId = 2131428005;
                                                                    TextView naverAppLabel = ViewBindings.findChildViewById(view, missingId);
                                                                    if (naverAppLabel != null) {
                                                                        missingId = 2131428006;
                                                                        ImageView gscOpenIcon = ViewBindings.findChildViewById(view, missingId);
                                                                        if (gscOpenIcon != null) {
                                                                            missingId = 2131428007;
                                                                            LinearLayout gscOpenRow = ViewBindings.findChildViewById(view, missingId);
                                                                            if (gscOpenRow != null) {
                                                                                missingId = 2131428008;
                                                                                TextView gscOpenLabel = ViewBindings.findChildViewById(view, missingId);
                                                                                if (gscOpenLabel != null) {
                                                                                    missingId = 2131428009;
                                                                                    Space emailSpace = ViewBindings.findChildViewById(view, missingId);
                                                                                    if (emailSpace != null) {
                                                                                        missingId = 2131428010;
                                                                                        ConstraintLayout loginLayout = ViewBindings.findChildViewById(view, missingId);
                                                                                        if (loginLayout != null) {
                                                                                            missingId = 2131428011;
                                                                                            Space quickSpace = ViewBindings.findChildViewById(view, missingId);
                                                                                            if (quickSpace != null) {
                                                                                                missingId = 2131428012;
                                                                                                TextView gscNote = ViewBindings.findChildViewById(view, missingId);
                                                                                                if (gscNote != null) {
                                                                                                    missingId = 2131428013;
                                                                                                    TextView facebookNote = ViewBindings.findChildViewById(view, missingId);
                                                                                                    if (facebookNote != null) {
                                                                                                        // The root is cast to ScrollView only here, after
                                                                                                        // all lookups succeed. A wrongly typed root
                                                                                                        // therefore surfaces as ClassCastException only when
                                                                                                        // no child is missing.
                                                                                                        return new ScrollFormBinding((ScrollView) view,
                                                                                                                googleIcon,
                                                                                                                googleRow,
                                                                                                                naverIcon,
                                                                                                                facebookIcon,
                                                                                                                naverRow,
                                                                                                                naverCheck,
                                                                                                                naverLabel,
                                                                                                                facebookRow,
                                                                                                                facebookCheck,
                                                                                                                facebookLabel,
                                                                                                                gscRow,
                                                                                                                gscCheck,
                                                                                                                gscLabel,
                                                                                                                naverAppRow,
                                                                                                                naverAppCheck,
                                                                                                                naverAppLabel,
                                                                                                                gscOpenIcon,
                                                                                                                gscOpenRow,
                                                                                                                gscOpenLabel,
                                                                                                                emailSpace,
                                                                                                                loginLayout,
                                                                                                                quickSpace,
                                                                                                                gscNote,
                                                                                                                facebookNote);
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
        }
        // Control falls through to here from whichever nested check first found null;
        // getResourceName converts the remembered ID into a readable package:type/entry name.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
