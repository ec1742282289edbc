/*
 * Callback for a RichEditText, called with its text on change and after change, and on selection
 * change.
 */
package com.zenderia.rich;

import android.text.Editable;

import androidx.annotation.NonNull;

public interface RichTextWatcher {

    void onTextChanged(@NonNull RichEditText editText, @NonNull CharSequence s);

    void onAfterTextChanged(@NonNull RichEditText editText, @NonNull Editable s);

    void onSelectionChanged(@NonNull RichEditText editText);

}
