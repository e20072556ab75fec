/*
 * Edits the weekly start times of 28 irrigation cycle slots for one zone, writing straight into
 * the shared irrigation array reached through MyApplication.myProtocol. Each slot holds a minute
 * of the week (day*1440 + hour*60 + minute), and 65535 marks an unset slot. onResume builds the 28
 * list rows from that array and selects the first one. Touching a row loads its value into the day
 * radio group and the time picker, and any change to either control writes the slot back and
 * rebuilds the list. The host activity must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.fensaro.sweethomemobile.utils.irriga

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.FragmentCycleValBinding

// The default lets the system recreate the page; IrrigationValSettings replaces it once the
// programme is read again.
class CycleValFragment(private var indexZone : Int = 0) : Fragment() {

    /**
     * Kept from the host in onAttach but not read elsewhere in this fragment.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Used to post view changes with runOnUiThread and to resolve colours; set in onAttach.
     */
    private var superActivity: Activity?= null
    /**
     * Mirrors the rows currently in the list, so that setOthersUnselected can recolour them by
     * tag.
     */
    private var listValvs = arrayListOf<TextView>()
    /**
     * Slot being edited; -1 until onResume picks the first row, and the switch listener ignores it
     * while it is -1.
     */
    private var indexSelected = -1
    /**
     * Pixel paddings read from dimensions in onResume; populateListCycle unwraps them with !!, so
     * it must run after they are set.
     */
    private var value8 : Int ?= null
    private var value16 : Int ?= null
    /**
     * Day index from the radio group, 0 for Monday through 6 for Sunday, multiplied by 1440 when a
     * slot is written.
     */
    private var daySelected = 0

    private lateinit var binding: FragmentCycleValBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentCycleValBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.timePickerIrrSettings.setIs24HourView(true)
        value8 = resources.getDimension(R.dimen.size8).toInt()
        value16 = resources.getDimension(R.dimen.size16).toInt()

        // Listeners are attached before setValues, so the radio and picker changes made there also
        // fire them and write to the selected slot.
        setListeners()
        populateListCycle()

        // Must be set before setValues, because the listeners it triggers write to slot
        // indexSelected.
        indexSelected = 0
        setValues(0)
        setOthersUnselected(indexSelected)
    }

    private fun setListeners() {
        binding.radioGroupDaysIrr.setOnCheckedChangeListener { _, checkedId ->
            changeBackRadio()

            when (checkedId) {
                binding.radioButtonLunIrr.id -> daySelected = 0
                binding.radioButtonMarIrr.id -> daySelected = 1
                binding.radioButtonMerIrr.id -> daySelected = 2
                binding.radioButtonGioIrr.id -> daySelected = 3
                binding.radioButtonVenIrr.id -> daySelected = 4
                binding.radioButtonSabIrr.id -> daySelected = 5
                binding.radioButtonDomIrr.id -> daySelected = 6
            }

            changeTimeSelected()
        }

        binding.timePickerIrrSettings.setOnTimeChangedListener { _, _, _ ->
            changeTimeSelected()
        }
    }

    private fun changeTimeSelected() {
        // Example: Wednesday (2) at 07:30 gives 2*1440 + 7*60 + 30 = 3330. The largest value,
        // 10079 for Sunday 23:59, fits in a UShort.
        MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].minuto_settimanale_start_ciclo[indexSelected] =
            (daySelected * 1440 + binding.timePickerIrrSettings.hour * 60 + binding.timePickerIrrSettings.minute).toUShort()

        populateListCycle()
    }

    private fun restoreData() {
        // Marks the slot as unset, so the list shows it as " - ".
        MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].minuto_settimanale_start_ciclo[indexSelected] = 65535U

        populateListCycle()
    }

    private fun populateListCycle() {
        // Every edit rebuilds all 28 rows, so the old rows are removed first.
        if (binding.listValvsCycleSettings.childCount != 0)
            superActivity!!.runOnUiThread {
                binding.listValvsCycleSettings.removeAllViews()
            }

        while (listValvs.size > 0)
            listValvs.removeAt(0)

        // Each zone has 28 start slots, one row per slot.
        for (i in 0 until 28) {
            val valueStart = MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].minuto_settimanale_start_ciclo[i].toInt()
            val dayStart = getDay(valueStart)
            val hourStart = getHour(valueStart, dayStart)
            val minuteStart = getMinute(valueStart, dayStart, hourStart)

            val textView = TextView(context)

            if (valueStart != 65535)
                when (dayStart) {
                    // Hours and minutes are printed without zero padding, so 07:05 shows as 7:5.
                    0 -> textView.text = "Lunedì - " + hourStart.toString() + ":" + minuteStart.toString()
                    1 -> textView.text = "Martedì - " + hourStart.toString() + ":" + minuteStart.toString()
                    2 -> textView.text = "Mercoledì - " + hourStart.toString() + ":" + minuteStart.toString()
                    3 -> textView.text = "Giovedì - " + hourStart.toString() + ":" + minuteStart.toString()
                    4 -> textView.text = "Venerdì - " + hourStart.toString() + ":" + minuteStart.toString()
                    5 -> textView.text = "Sabato - " + hourStart.toString() + ":" + minuteStart.toString()
                    6 -> textView.text = "Domenica - " + hourStart.toString() + ":" + minuteStart.toString()
                }
            else textView.text = " - "

            // The tag holds the slot index, which the touch listener and setOthersUnselected read
            // back.
            textView.tag = i
            textView.textSize = 18f
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            textView.setPadding(value16!!, value8!!, 0, value8!!)
            textView.gravity = Gravity.CENTER

            listValvs.add(textView)

            superActivity!!.runOnUiThread{
                binding.listValvsCycleSettings.addView(textView)
            }

            // Returns true to consume every event; only ACTION_UP selects the row.
            textView.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    indexSelected = view.tag as Int
                    setValues(indexSelected)
                    setOthersUnselected(indexSelected)
                }

                true
            }

            // Reassigned on each pass of the loop with the same body. Only unchecking clears the
            // selected slot; checking does nothing.
            binding.switchActivateCycleIrr.setOnCheckedChangeListener { _, isChecked ->
                if (indexSelected != -1 && !isChecked) {
                    restoreData()
                }
            }
        }
    }

    /**
     * Loads slot indexValv into the controls. An unset slot is shown as Monday 00:00, and
     * changeTimeSelected then stores it as 0, so selecting an empty row fills it.
     */
    private fun setValues(indexValv: Int) {
        val valueStart = MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].minuto_settimanale_start_ciclo[indexValv].toInt()

        // Shown checked for every selected row, because the controls now hold a stored time.
        binding.switchActivateCycleIrr.isChecked = true

        if (valueStart == 65535) {
            binding.radioButtonLunIrr.isChecked = true
            binding.timePickerIrrSettings.hour = 0
            binding.timePickerIrrSettings.minute = 0

            changeTimeSelected()
        }
        else {
            val dayStart = getDay(valueStart)
            val hourStart = getHour(valueStart, dayStart)
            val minuteStart = getMinute(valueStart, dayStart, hourStart)

            (binding.radioGroupDaysIrr.getChildAt(dayStart) as RadioButton).isChecked = true
            binding.timePickerIrrSettings.hour = hourStart
            binding.timePickerIrrSettings.minute = minuteStart
        }

        changeBackRadio()
    }

    /**
     * Highlights the row whose tag equals indexValv and clears the background of every other row.
     */
    private fun setOthersUnselected(indexValv: Int) {
        for (textView in listValvs) {
            if (textView.tag != indexValv)
                textView.setBackgroundColor(Color.TRANSPARENT)
            else textView.setBackgroundColor(ContextCompat.getColor(superActivity!!, R.color.backOpacityCard))
        }
    }

    /**
     * Marks the checked day with the custom_button drawable and removes the background from the
     * other days.
     */
    private fun changeBackRadio() {
        for (radioButton in binding.radioGroupDaysIrr.children)
            if ((radioButton as RadioButton).isChecked)
                radioButton.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.custom_button) }
            else radioButton.background = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
            superActivity = context as Activity?
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Integer division by 1440 by repeated subtraction: 3330 goes to 1890, then to 450, which
     * returns 2.
     */
    private fun getDay(timeStart: Int) : Int {
        var ii = 0
        var timeStartPriv = timeStart
        while (timeStartPriv >= 1440) {
            ii++

            timeStartPriv -= 1440
        }

        return ii
    }

    /**
     * Removes whole days, then counts full hours: 3330 - 2*1440 = 450, which gives 7.
     */
    private fun getHour(timeStart: Int, dayStart: Int) : Int {
        var ii = 0
        var timeStartPriv = timeStart
        timeStartPriv -= dayStart*1440
        while (timeStartPriv >= 60) {
            ii++

            timeStartPriv -= 60
        }

        return ii
    }

    /**
     * The remainder after days and hours: 3330 - 2880 - 420 = 30.
     */
    private fun getMinute(timeStart: Int, dayStart: Int, hourStart: Int) : Int {
        var timeStartPriv = timeStart
        return timeStartPriv - dayStart*1440 - hourStart*60
    }

    /**
     * The host activity must implement this interface, which onAttach checks.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
