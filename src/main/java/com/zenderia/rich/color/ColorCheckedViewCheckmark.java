/*
 * Plain AppCompatImageView subtype used by ColorView as the checkmark. ColorView supplies its
 * image and layout.
 */
package com.zenderia.rich.color;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ColorCheckedViewCheckmark extends AppCompatImageView {

    public ColorCheckedViewCheckmark(@NonNull Context context) {
        super(context);
    }

}
