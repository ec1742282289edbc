/*
 * The EditText that Util and RichTextWatcher work on; its text and Layout are those of the
 * AppCompat EditText it extends.
 */
package com.zenderia.rich;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class RichEditText extends AppCompatEditText {

    public RichEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
