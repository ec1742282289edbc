// Stand-in for the andcolorpicker library's RGB seek bar (not served by any registry): a plain seek bar over one channel's 0..255.
package codes.side.andcolorpicker.rgb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RGBColorPickerSeekBar extends SeekBar {
    public RGBColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public RGBColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
    }
}
