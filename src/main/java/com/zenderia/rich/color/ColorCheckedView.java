/*
 * Square white View that ColorView shows as its check indicator. The constructor gives it
 * LinearLayout params of the given size on both sides, centered, so it sits in the middle of the
 * swatch.
 */
package com.zenderia.rich.color;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ColorCheckedView extends View {

    public ColorCheckedView(@NonNull Context context, int size) {
        super(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        this.setLayoutParams(layoutParams);
        this.setBackgroundColor(Color.WHITE);
    }

}
