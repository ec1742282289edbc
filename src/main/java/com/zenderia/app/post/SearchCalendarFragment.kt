/*
 * Opens a DatePickerDialog on the previously chosen day, or on today, and reports either the
 * chosen day or a reset through the activity's event bus.
 */
package com.zenderia.app.post

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zenderia.app.R
import com.zenderia.app.rx.bus.TimestampEvent
import com.zenderia.app.rx.bus.postEvent
import java.util.Calendar

/**
 * Picks the day the gallery search looks back from. The pick is posted as a TimestampEvent that
 * searches at once; the neutral button clears the date (0).
 */
class SearchCalendarFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument or key yields 0, which leaves the calendar on the current moment.
        val selected = arguments?.getLong(EXTRA_SELECTED_DATE) ?: 0L
        val calendar = Calendar.getInstance().apply { if (selected > 0L) timeInMillis = selected }
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                // Clearing first zeroes the hours, minutes, seconds and milliseconds, so the
                // posted value is local midnight of the chosen day rather than that day at the
                // current time.
                clear()
                set(year, month, day)
            }
            requireActivity().postEvent(TimestampEvent(picked.timeInMillis, true))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Future days cannot be selected.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.common_reset)) { _, _ ->
            requireActivity().postEvent(TimestampEvent(0L, true))
        }
        return dialog
    }

    companion object {
        const val EXTRA_SELECTED_DATE = "SearchCalendarFragment_EXTRA_SELECTED_DATE"
    }
}
