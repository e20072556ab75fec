/*
 * Shows a dialog where the user picks a date and a time by tapping two text fields, each of which
 * opens a nested dialog holding a fresh CalendarView or TimePicker. Each choice is written back
 * into its field as text. The nested dialog is stored in a field so that the change listener can
 * close it. On confirm, both texts are parsed back into one Date and sent with the type through
 * EventDispatcher.sendDate, then the dialog closes. The listeners are attached in onStart, so they
 * only work once the dialog has been shown.
 */
package com.fensaro.sweethomemobile.utils.tvcc

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.widget.CalendarView

import com.fensaro.sweethomemobile.databinding.DateTimePickerBinding
import com.fensaro.sweethomemobile.utils.EventDispatcher

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A type of 0 sets the header to "Seleziona inizio" and 1 sets it to "Seleziona fine"; any other
 * value leaves it unchanged. The type is also sent as the first element on confirm.
 */
class DateTimePicker(context: Context, private val activity: Activity, private val type: Int): Dialog(context) {
    private var startDate: CalendarView? = null
    private var startTime: android.widget.TimePicker? = null

    private var startDateDialog: Dialog? = null
    private var startTimeDialog: Dialog? = null

    /**
     * Counts time-change callbacks since the time dialog opened; it is reset to 0 on each open and
     * after reaching 2.
     */
    private var timeTouch = 0

    private var binding = DateTimePickerBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each listener replaces the previous one instead of stacking.
        setListeners()
        when(type){
            0 -> activity.runOnUiThread {
                binding.textView47.text = "Seleziona inizio"
            }

            1 -> activity.runOnUiThread {
                binding.textView47.text = "Seleziona fine"
            }
        }
    }

    private fun setListeners() {
        // A new CalendarView is built on each finger lift; returning true consumes every touch
        // event from the field.
        binding.editTextStartDate.setOnTouchListener{_,MT ->
            if(MT.action == MotionEvent.ACTION_UP){
                startDate = CalendarView(context).apply {
                    // The calendar's month is zero-based, hence +1: day 5 with month index 2
                    // becomes "5/3/<year>".
                    setOnDateChangeListener { calendarView, year, month, dayOfMonth ->
                        binding.editTextStartDate.setText("${dayOfMonth}/${month+1}/$year")
                        // Picking a day closes the calendar dialog at once.
                        startDateDialog?.cancel()
                    }
                }
                startDialogDate(startDate!!, true)
            }
            true
        }

        binding.editTextStartTime.setOnTouchListener{_,MT ->
            if(MT.action == MotionEvent.ACTION_UP){
                timeTouch = 0
                startTime = android.widget.TimePicker(context).apply {
                    // Only the minute is padded to two digits: hour 9 and minute 5 give "9:05".
                    setOnTimeChangedListener { timePicker, hourOfDay, minute ->
                        val m = if(minute < 10){
                            "0$minute"}else{
                            "$minute"
                        }
                        binding.editTextStartTime.setText("$hourOfDay:${m}")
                        // The dialog closes after the hour and the minute have both been picked
                        ++timeTouch
                        if(timeTouch == 2){
                            // Reset so that any later callback in the same dialog starts counting
                            // again from zero.
                            timeTouch = 0
                            startTimeDialog?.cancel()
                        }
                    }
                    // 24-hour display matches the "HH:mm" pattern parsed on confirm.
                    setIs24HourView(true)
                }
                startDialogTime(startTime!!, true)
            }
            true
        }

        binding.buttonConfirmPB.setOnClickListener{
            val dateStart = Date()
            val date = Date()
            // When parsing, SimpleDateFormat ignores the letter count of numeric fields separated
            // by '/', so the unpadded "5/3/<year>" text still matches.
            val dateStartTime = SimpleDateFormat("dd/MM/yyyy")
            val dateStartTimeTime = SimpleDateFormat("HH:mm")
            // An unparsable date falls back to the current moment. An unparsable time keeps the
            // parsed day at midnight, since a date-only parse yields 00:00.
            val startDateD = try{
                dateStartTime.parse(binding.editTextStartDate.text.toString()).apply {
                    try{
                        val date = dateStartTimeTime.parse(binding.editTextStartTime.text.toString())
                        // Copies only the hour and minute from the parsed time onto the parsed
                        // day.
                        hours = date.hours
                        minutes = date.minutes
                    }catch (e: ParseException){
                        e.printStackTrace()
                    }
                }
            }catch (e: ParseException){
                e.printStackTrace()
                date
            }

            // Payload layout: index 0 is the type, index 1 is the resulting Date.
            val os: Array<Any> = arrayOf(type, startDateD)
            EventDispatcher.sendDate(os)
            cancel()
        }
        binding.buttonCancelPB.setOnClickListener {
            cancel()
        }
    }

    /**
     * With a false flag nothing is opened; both callers pass true.
     */
    private fun startDialogDate(ds: CalendarView, startDialogDate: Boolean){
        if (startDialogDate){
            // Kept in a field so that the date listener can cancel this dialog.
            startDateDialog = Dialog(context).apply {
                setTitle("Seleziona data inizio")
                setContentView(ds)
                show()
            }
        }
    }

    private fun startDialogTime(ds: android.widget.TimePicker, startDialogTime: Boolean){
        if (startDialogTime){
            // Kept in a field so that the time listener can cancel it after two changes.
            startTimeDialog = Dialog(context).apply {
                setTitle("Seleziona ora inizio")
                setContentView(ds)
                show()
            }
        }
    }
}
