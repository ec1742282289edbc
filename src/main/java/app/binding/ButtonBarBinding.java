/*
 * Wraps the views of the gallery_buttonbar layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload produces a fresh view tree and hands it to
 * bind, and bind can also be called directly on a tree that is already inflated. bind looks up
 * every child id in a fixed order and builds the instance only when all nine are found; the first
 * absent one aborts with a NullPointerException naming that id. The object keeps only these final
 * references, so it stays tied to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather
     * than a plain View; bind casts the layout root to that type, so the narrower type holds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton firstButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatImageButton secondButton;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageButton thirdButton;

    @NonNull
    public final AppCompatImageButton fourthButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final TextView infoText;

    private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton firstButton,
            @NonNull LinearLayout buttonLayout, @NonNull AppCompatImageButton secondButton,
            @NonNull View separator, @NonNull AppCompatImageButton thirdButton,
            @NonNull AppCompatImageButton fourthButton, @NonNull TextView labelText,
            @NonNull RelativeLayout infoLayout, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.buttonLayout = buttonLayout;
        this.secondButton = secondButton;
        this.separator = separator;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.labelText = labelText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachToRoot stays false so inflate returns the layout root itself rather than the
        // parent; attaching is done separately below.
        View root = inflater.inflate(com.zenderia.app.R.layout.gallery_buttonbar, parent, false);
        if (attachToParent) {
            // Passing true requires a non-null parent, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so a break out of this labeled block leaves id
        // holding the first view that could not be found; the lookup order therefore decides which
        // name the error reports.
        missingId: {
            id = com.zenderia.app.R.id.firstButton;
            AppCompatImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.secondButton;
            AppCompatImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.thirdButton;
            AppCompatImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.fourthButton;
            AppCompatImageButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.infoLayout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = com.zenderia.app.R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast throws ClassCastException if
            // the view passed in is not a LinearLayout.
            return new ButtonBarBinding((LinearLayout) rootView, firstButton, buttonLayout, secondButton, separator, thirdButton, fourthButton, labelText, infoLayout, infoText);
        }
        // Converts the numeric id into its resource name so the message is readable; for example,
        // a layout lacking separator reports that name even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
