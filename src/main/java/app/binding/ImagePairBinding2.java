/*
 * Binds a LinearLayout root holding a left and a right image view, which bind finds by id; inflate
 * builds the layout and passes its root through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imagePairLeftImage;

    @NonNull
    public final ImageView imagePairRightImage;

    private ImagePairBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imagePairLeftImage,
                              @NonNull ImageView imagePairRightImage) {
        this.rootView = rootView;
        this.imagePairLeftImage = imagePairLeftImage;
        this.imagePairRightImage = imagePairRightImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the left image first and then the right one; if the left is missing, the right is
     * never checked and the exception names the left. The root must be a LinearLayout for the
     * final cast.
     */
    @NonNull
    public static ImagePairBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be reported by name.
        int id;
        // Breaking out leaves id at the failed lookup's value and skips to the error path.
        missingId: {
            id = 2131427880;
            ImageView imagePairLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (imagePairLeftImage == null) {
                break missingId;
            }

            id = 2131427887;
            ImageView imagePairRightImage = ViewBindings.findChildViewById(rootView, id);
            if (imagePairRightImage == null) {
                break missingId;
            }

            return new ImagePairBinding2((LinearLayout) rootView, imagePairLeftImage,
                    imagePairRightImage);
        }
        // Reached only through a break; the message names the resource of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImagePairBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePairBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so root is the layout's own root, then attaches it manually if
        // asked.
        View root = inflater.inflate(2131624386, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
