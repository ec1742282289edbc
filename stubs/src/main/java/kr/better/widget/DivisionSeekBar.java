// Stand-in for kr.better.widget's DivisionSeekBar (no registry serves the library): a SeekBar.
package kr.better.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DivisionSeekBar extends AppCompatSeekBar {
    public DivisionSeekBar(Context context) {
        this(context, null);
    }

    public DivisionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
