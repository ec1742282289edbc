// Stand-in for kr.better.widget's BetterTextView (no registry serves the library): a TextView.
package kr.better.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BetterTextView extends AppCompatTextView {
    public BetterTextView(Context context) {
        this(context, null);
    }

    public BetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
