/*
 * Shows a time picker dialog that opens at the time passed in the navigation arguments and reports
 * the chosen time back as a fragment result. When the user confirms, onTimeSet builds a LocalTime
 * from the picked hour and minute and sends it under REQUEST_KEY, which SettingsFragment listens
 * for.
 */
package com.draronex.gratitudejournal.presentation.settings

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import java.time.LocalTime

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        const val REQUEST_KEY = "timePicker"
        const val TIME_KEY = "time"
    }

    private val args: TimePickerFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TimePickerDialog(
            activity,
            this,
            args.time.hour,
            args.time.minute,
            DateFormat.is24HourFormat(activity)
        )
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Seconds are always zero; for example, hour 7 and minute 30 give 07:30.
        setFragmentResult(REQUEST_KEY, bundleOf(TIME_KEY to LocalTime.of(hourOfDay, minute)))
    }
}
