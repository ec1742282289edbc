/*
 * Keeps the two child views of an inflated article_card row, found once, so a caller can set the
 * folder name and the picked mark without searching again. inflateAndAttach builds the row and
 * hands its LinearLayout root to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenderia.app.R;

/**
 * Binds the article_card layout: one server scrap folder in the folder picker, its name and the
 * mark of the picked one.
 */
public final class ArticleCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView check;

    /**
     * requireViewById throws IllegalArgumentException if either id is absent under the root, so a
     * layout without these views fails at construction.
     */
    private ArticleCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.content = rootView.requireViewById(R.id.content);
        this.check = rootView.requireViewById(R.id.check);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleCardBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row rather than the parent, so the cast
        // below holds, while a non-null parent still supplies layout params; attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.article_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ArticleCardBinding((LinearLayout) root);
    }
}
