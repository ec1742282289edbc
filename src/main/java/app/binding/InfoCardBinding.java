/*
 * Exposes the info_card layout as twenty public view fields: two images, thirteen text views,
 * three constraint groups and two ConstraintLayouts. One of the two ConstraintLayouts, layoutA, is
 * the root itself. inflate and inflateWithParent build the tree from that layout and pass it to
 * bind, which resolves the other nineteen views by ID in a fixed order and then calls the private
 * constructor. Any single missing child stops construction with a NullPointerException naming the
 * first missing ID, so a partly bound instance is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    /**
     * Like groupB and groupC, this is a ConstraintLayout Group, and setting its visibility applies
     * that visibility to the views it references in the layout.
     */
    @NonNull
    public final Group groupA;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final TextView textE;

    @NonNull
    public final TextView textF;

    @NonNull
    public final Group groupB;

    @NonNull
    public final TextView textG;

    @NonNull
    public final TextView textH;

    @NonNull
    public final TextView textI;

    @NonNull
    public final TextView textJ;

    @NonNull
    public final Group groupC;

    @NonNull
    public final TextView textK;

    @NonNull
    public final TextView textL;

    @NonNull
    public final TextView textM;

    /**
     * Not found by search: bind assigns the root view itself here, so layoutA and getRoot() return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout layoutA;

    /**
     * A nested ConstraintLayout found by ID under the root, unlike layoutA.
     */
    @NonNull
    public final ConstraintLayout layoutB;

    private InfoCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageOne,
                            @NonNull ImageView imageTwo, @NonNull TextView textA,
                            @NonNull TextView textB, @NonNull Group groupA,
                            @NonNull TextView textC, @NonNull TextView textD,
                            @NonNull TextView textE, @NonNull TextView textF,
                            @NonNull Group groupB, @NonNull TextView textG,
                            @NonNull TextView textH, @NonNull TextView textI,
                            @NonNull TextView textJ, @NonNull Group groupC,
                            @NonNull TextView textK, @NonNull TextView textL,
                            @NonNull TextView textM, @NonNull ConstraintLayout layoutA,
                            @NonNull ConstraintLayout layoutB) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textA = textA;
        this.textB = textB;
        this.groupA = groupA;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.groupB = groupB;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.groupC = groupC;
        this.textK = textK;
        this.textL = textL;
        this.textM = textM;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View view) {
        ImageView imageOne;
        ImageView imageTwo;
        TextView textA;
        TextView textB;
        Group groupA;
        TextView textC;
        TextView textD;
        TextView textE;
        TextView textF;
        Group groupB;
        TextView textG;
        TextView textH;
        TextView textI;
        TextView textJ;
        Group groupC;
        TextView textK;
        TextView textL;
        TextView textM;
        ConstraintLayout layoutA;
        // id is updated before each lookup, so after a break it holds the ID that came back null.
        // For example, if image_one through text_c are all present and text_d is not, id equals
        // text_d and the message names it. The later views are not looked up at all.
        int id = app.dcdv.R.id.image_one;
        // A missing view leaves the block and is reported by its ID
        label0: {
            // findChildViewById searches only below view, never view itself. If view is not a
            // ViewGroup, every lookup returns null and image_one is the ID reported. A view with
            // the right ID but the wrong class fails with ClassCastException on assignment.
            imageOne = ViewBindings.findChildViewById(view, id);
            if (imageOne == null) {
                break label0;
            }
            id = app.dcdv.R.id.image_two;
            imageTwo = ViewBindings.findChildViewById(view, id);
            if (imageTwo == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_a;
            textA = ViewBindings.findChildViewById(view, id);
            if (textA == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_b;
            textB = ViewBindings.findChildViewById(view, id);
            if (textB == null) {
                break label0;
            }
            id = app.dcdv.R.id.group_a;
            groupA = ViewBindings.findChildViewById(view, id);
            if (groupA == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_c;
            textC = ViewBindings.findChildViewById(view, id);
            if (textC == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_d;
            textD = ViewBindings.findChildViewById(view, id);
            if (textD == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_e;
            textE = ViewBindings.findChildViewById(view, id);
            if (textE == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_f;
            textF = ViewBindings.findChildViewById(view, id);
            if (textF == null) {
                break label0;
            }
            id = app.dcdv.R.id.group_b;
            groupB = ViewBindings.findChildViewById(view, id);
            if (groupB == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_g;
            textG = ViewBindings.findChildViewById(view, id);
            if (textG == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_h;
            textH = ViewBindings.findChildViewById(view, id);
            if (textH == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_i;
            textI = ViewBindings.findChildViewById(view, id);
            if (textI == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_j;
            textJ = ViewBindings.findChildViewById(view, id);
            if (textJ == null) {
                break label0;
            }
            id = app.dcdv.R.id.group_c;
            groupC = ViewBindings.findChildViewById(view, id);
            if (groupC == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_k;
            textK = ViewBindings.findChildViewById(view, id);
            if (textK == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_l;
            textL = ViewBindings.findChildViewById(view, id);
            if (textL == null) {
                break label0;
            }
            id = app.dcdv.R.id.text_m;
            textM = ViewBindings.findChildViewById(view, id);
            if (textM == null) {
                break label0;
            }
            // The cast runs before the layout_b lookup. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here, even if layout_b would also have been
            // missing.
            layoutA = (ConstraintLayout) view;
            id = app.dcdv.R.id.layout_b;
            ConstraintLayout layoutB = ViewBindings.findChildViewById(view, id);
            if (layoutB == null) {
                break label0;
            }
            // The root is passed twice, once as rootLayout and once through layoutA. layoutB is
            // the only layout reached by searching.
            return new InfoCardBinding(
                (ConstraintLayout) view,
                imageOne,
                imageTwo,
                textA,
                textB,
                groupA,
                textC,
                textD,
                textE,
                textF,
                groupB,
                textG,
                textH,
                textI,
                textJ,
                groupC,
                textK,
                textL,
                textM,
                layoutA,
                layoutB
            );
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name so the exception text identifies the layout entry rather than a number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating without a parent means the root's layout parameters from the XML are not
        // resolved against any container. Use inflateWithParent when the view will be placed in a
        // known ViewGroup.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static InfoCardBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is given only to build matching layout params, with attachToRoot false. The
        // view is added afterwards only when z is true, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(app.dcdv.R.layout.info_card, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
