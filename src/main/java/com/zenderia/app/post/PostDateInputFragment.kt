/*
 * Caps a date picker at the present moment and, when the confirm view is pressed, formats the
 * chosen day and hands it to the enclosing move dialog.
 */
package com.zenderia.app.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import java.util.Locale

/**
 * The date tab of PostMoveDialogFragment: a picked day goes to the dialog as "yyyy-MM-dd".
 */
class PostDateInputFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.post_date_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picker = view.findViewById<DatePicker>(R.id.post_date_picker)
        // No day after today can be picked.
        picker.maxDate = System.currentTimeMillis()
        view.findViewById<View>(R.id.post_date_confirm).launchOnClick {
            // If this tab is not hosted inside a PostMoveDialogFragment, the press does nothing.
            val dialog = parentFragment as? PostMoveDialogFragment ?: return@launchOnClick
            // DatePicker months count from zero, so January (0) becomes "01". Locale.US keeps the
            // digits in ASCII whatever the device language.
            dialog.moveToDate(String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth))
        }
    }
}
