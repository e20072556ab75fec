/*
 * Edits one timer slot of the central's model held in MyApplication.myProtocol, chosen by the
 * "timerIndex" intent extra. Two storage layouts are handled. When typeCentr is 1, the slot is an
 * event in generalArea.timer with flags, a minute value and a 32-bit group mask. Otherwise it is
 * spread across three timeriMX arrays: an on/off byte, a minute value and an 8-bit group mask.
 * Each resume first loads the slot into the views (setData) and then attaches listeners
 * (setListener). From then on, every user change is written straight into the shared model, and
 * delete stores empty markers and closes the screen.
 */
package com.fensaro.sweethomemobile

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityTimerSettingBinding
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.Days

class TimerSettingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTimerSettingBinding

    // 0 --> lunedi domenica --> 6
    private var giornoSelezionato = 0

    /**
     * Current hour and minute of the selection. They seed the TimePicker and, together with
     * giornoSelezionato, feed setNewDate.
     */
    private var hourPicker = 0
    private var minutePicker = 0

    /**
     * Slot index taken from the launching intent, 0 if absent, and used directly as the index into
     * the event array and the timeriMX arrays.
     */
    private var timerIndex : Int = 0

    /**
     * One checked flag per group checkbox, indexed by the checkbox tag. changeGroups rebuilds the
     * whole mask from it, using all 32 entries for typeCentr 1 and only the first 8 otherwise.
     */
    private var tempState = BooleanArray(32)

    /**
     * Counts picker changes since the dialog opened. timeDialog holds the open dialog so the
     * picker listener can cancel the dialog it sits in.
     */
    private var timeTouch = 0
    private var timeDialog : Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        timerIndex = intent.getIntExtra("timerIndex",0)
    }

    override fun onResume() {
        super.onResume()
        // setData runs before setListener, so the check() calls made while loading happen before
        // the checked listeners in setListener are added.
        setData()
        setListener()
    }

    private fun setData(){
        val protocol=MyApplication.myProtocol!!
        if(protocol.typeCentr==1){
            // For typeCentr 1 the active state is bit 1 of flags (mask 2). The activation button
            // writes 3 and deactivation writes 1, so 3 reads as active and 1 as inactive.
            if((protocol.myCentral.generalArea.timer.eventi[timerIndex].flags!!.toInt() and 0xffff) and (1 shl 1) != 0) {
                binding.radioGroupTimer.check(binding.groupActivation.id)
            } else {
                binding.radioGroupTimer.check(binding.groupDeactivation.id)
            }
        }else{
            // For the other layout only bit 0 of the on/off byte is tested, which matches the 1
            // and 0 written by the activation buttons.
            if((protocol.myCentral.timeriMX.prgTimerOnOff[timerIndex].toInt() and 0xff) and (1 shl 0) != 0) {
                binding.radioGroupTimer.check(binding.groupActivation.id)
            } else {
               binding.radioGroupTimer.check(binding.groupDeactivation.id)
            }

        }
        listaGruppiAttivazioni()
        dayAndHourSelected()

    }

    private fun setListener(){
        binding.backSetupT.setOnClickListener {
            finish()
        }

        // Returning true consumes every touch, so the field never handles touches itself. Only
        // ACTION_UP opens the time picker dialog.
        binding.editTextHourTimer.setOnTouchListener { v, event ->
            val eventAction = event.action
            when(eventAction){
                MotionEvent.ACTION_UP -> {
                    // Reset so the two-change countdown starts fresh for each new dialog.
                    timeTouch=0
                    val depatureTimePicker = TimePicker(this)
                    // The picker opens on the current selection, which dayAndHourSelected or
                    // earlier picker changes have set.
                    depatureTimePicker.hour=hourPicker
                    depatureTimePicker.minute=minutePicker
                    depatureTimePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
                        var min=""
                        // Minutes are zero-padded for display while the hour is not, so 7 and 5
                        // show as "7:05".
                        if(minute<10){
                            min="0$minute"
                        }else{
                            min=minute.toString()
                        }
                        hourPicker=hourOfDay
                        minutePicker=minute
                        // Each change is written to the model at once through setNewDate, before
                        // the dialog closes.
                        setNewDate()
                        binding.editTextHourTimer.setText("$hourOfDay:$min")
                        timeTouch++
                        // the dialog closes after the second change (hour, then minute)
                        if (timeTouch==2){
                            timeTouch=0
                            timeDialog!!.cancel()
                        }
                    }
                    depatureTimePicker.setIs24HourView(true)
                    startDialogTime(depatureTimePicker)
                }
            }
            return@setOnTouchListener true
        }

        // Maps the checked day button to its Days value, then re-encodes the stored minute with
        // the new day and the current hour and minute.
        binding.radioGroupGiorniTimer.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if(isChecked){
                when(checkedId){
                    binding.radioLunediTimer.id -> giornoSelezionato = Days.LUNEDI.value
                    binding.radioMartediTimer.id -> giornoSelezionato = Days.MARTEDI.value
                    binding.radioMercolediTimer.id -> giornoSelezionato = Days.MERCOLEDI.value
                    binding.radioGiovediTimer.id -> giornoSelezionato = Days.GIOVEDI.value
                    binding.radioVenerdiTimer.id -> giornoSelezionato = Days.VENERDI.value
                    binding.radioSabatoTimer.id -> giornoSelezionato = Days.SABATO.value
                    binding.radioDomenicaTimer.id -> giornoSelezionato = Days.DOMENICA.value
                }
                setNewDate()
            }
        }

        binding.radioGroupTimer.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if(isChecked){
                when(checkedId){
                    binding.groupActivation.id -> {
                        if(MyApplication.myProtocol!!.typeCentr==1){
                            // Assigning flags replaces the whole value, not just bit 1.
                            MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].flags = 3.toUShort()
                        }else{
                            MyApplication.myProtocol!!.myCentral.timeriMX.prgTimerOnOff[timerIndex] = 1u
                        }
                    }
                    binding.groupDeactivation.id -> {
                        if(MyApplication.myProtocol!!.typeCentr==1){
                            MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].flags = 1.toUShort()
                        }else{
                            MyApplication.myProtocol!!.myCentral.timeriMX.prgTimerOnOff[timerIndex] = 0u
                        }
                    }

                }
            }
        }

        // Delete stores 65535 as the minute and clears flags or the on/off byte and the group
        // mask. dayAndHourSelected treats a 65535 minute or an empty mask as an unset slot.
        binding.imageViewDeleteTimer.setOnClickListener {
          if(MyApplication.myProtocol!!.typeCentr==1){
              MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].minuto=65535.toUShort()
              MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].flags=0.toUShort()
              MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].gruppi=0U
          }else{
              MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[timerIndex] = 65535u
              MyApplication.myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[timerIndex] = 0u
              MyApplication.myProtocol!!.myCentral.timeriMX.prgTimerOnOff[timerIndex] = 0u
          }
          finish()
        }
    }

    /**
     * Encodes the time as minutes from the start of day 0. Wednesday (2) at 7:05 gives 5 + 7*60 +
     * 2*1440 = 3305. Sunday 23:59 gives 10079, which fits a UShort and stays below the 65535 empty
     * marker.
     */
    private fun setNewDate(){
        val valore = minutePicker + hourPicker * 60 + giornoSelezionato * (24 * 60)
        if(MyApplication.myProtocol!!.typeCentr==1){
            MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].minuto=valore.toUShort()
        }else{
            MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[timerIndex] = valore.toUShort()
        }
    }

    private fun listaGruppiAttivazioni(){
        // Clearing first means that each resume rebuilds the list instead of appending a second
        // copy of the checkboxes.
        binding.listGroupsTimer.removeAllViews()
        if(MyApplication.myProtocol!!.typeCentr==1){
            val protocolTimer = MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex]
            val protocolGroup = MyApplication.myProtocol!!.myCentral.generalArea.groups
            for (i in protocolGroup.indices){
                val checkBox = CheckBox(this)
                checkBox.textSize=18f
                // The tag holds the group index, so the listener can update the matching tempState
                // entry.
                checkBox.tag=i
                checkBox.text = NumericFunction.bytes2String(protocolGroup[i].nome)
                // The checked state is set before the listener is attached, so loading does not
                // call changeGroups.
                if(protocolTimer.gruppi!! and bitwise[i] != 0U){
                    checkBox.isChecked=true
                    tempState[i]=true
                }else{
                    checkBox.isChecked=false
                    tempState[i]=false
                }
                checkBox.setOnCheckedChangeListener { compoundButton, b ->
                    tempState[checkBox.tag as Int]=b
                    changeGroups()
                }
                binding.listGroupsTimer.addView(checkBox)
            }

        }else{
            val groups =MyApplication.myProtocol!!.myCentral.nameGroups
            // This layout always shows 8 groups, which matches the 8-bit mask stored in
            // prgGruppiTimerSistema.
            for (i in 0 until 8){
                val checkBox = CheckBox(this)
                checkBox.textSize=18f
                checkBox.tag=i
                // each group name takes 32 bytes
                checkBox.text = NumericFunction.bytes2String(DataDecoder.readString(groups,i*32,32))

                if(MyApplication.myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[timerIndex].toUInt() and bitwise[i] != 0U){
                    checkBox.isChecked=true
                    tempState[i]=true
                }else{
                    checkBox.isChecked=false
                    tempState[i]=false
                }
                checkBox.setOnCheckedChangeListener { compoundButton, b ->
                    tempState[checkBox.tag as Int]=b
                    changeGroups()
                }
                binding.listGroupsTimer.addView(checkBox)
            }
        }
    }

    /**
     * Rebuilds the full group mask from tempState on each checkbox change rather than toggling a
     * single bit, so the stored mask reflects every checkbox at once.
     */
    private fun changeGroups(){
        if(MyApplication.myProtocol!!.typeCentr==1){
            var tmp=0u
            for (i in 0 until 32){
                if(tempState[i]){
                    tmp = tmp or bitwise[i]
                }
            }
            MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].gruppi=tmp

        }else{
            // The other layout uses only the first 8 entries, each mask narrowed to a UByte.
            var tmp=0u.toUByte()
            for (i in 0 until 8){
                if(tempState[i]){
                    tmp = tmp or (bitwise[i]).toUByte()
                }
            }
            MyApplication.myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[timerIndex] = tmp
        }
    }

    /**
     * Decodes the stored minute value into day, hour and minute only when the slot is set, meaning
     * the minute is not 65535 and the group mask is non-zero. Otherwise the view shows Monday and
     * "0:0".
     */
    private fun dayAndHourSelected(){
        if(MyApplication.myProtocol!!.typeCentr==1){
            if((MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].minuto!=65535.toUShort())&&
                (MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].gruppi!=0U)){
                var timerEvento=MyApplication.myProtocol!!.myCentral.generalArea.timer.eventi[timerIndex].minuto!!
                var hour = 0
                var giorno = 0
                // Repeated subtraction of 60 counts hours and rolls every 24 hours into a day. For
                // 3305, 55 steps leave 5 minutes, and the 55 hours roll into day 2, hour 7.
                while (timerEvento.toInt()>=60){
                    timerEvento = (timerEvento.toInt()-60).toUShort()
                    hour++
                    if (hour>=24){
                        hour -= 24
                        giorno++
                    }
                }

                // A day value above 6 matches no branch and leaves the day buttons unchanged.
                when(giorno){
                    0 -> binding.radioGroupGiorniTimer.check(binding.radioLunediTimer.id)
                    1 -> binding.radioGroupGiorniTimer.check(binding.radioMartediTimer.id)
                    2 -> binding.radioGroupGiorniTimer.check(binding.radioMercolediTimer.id)
                    3 -> binding.radioGroupGiorniTimer.check(binding.radioGiovediTimer.id)
                    4 -> binding.radioGroupGiorniTimer.check(binding.radioVenerdiTimer.id)
                    5 -> binding.radioGroupGiorniTimer.check(binding.radioSabatoTimer.id)
                    6 -> binding.radioGroupGiorniTimer.check(binding.radioDomenicaTimer.id)
                }
                // The remainder left by the loop is the minute.
                minutePicker=timerEvento.toInt()
                hourPicker = hour
                giornoSelezionato=giorno

                // The minute is padded to two digits, so 3305 shows as "7:05" with Wednesday
                // checked.
                binding.editTextHourTimer.setText("$hour:${timerEvento.toString().padStart(2, '0')}")
            }else{
                binding.radioGroupGiorniTimer.check(binding.radioLunediTimer.id)
                // The unset case shows "0:0" unpadded and resets hour and minute, but leaves
                // giornoSelezionato as it was.
                binding.editTextHourTimer.setText("0:0")
                minutePicker=0
                hourPicker=0
            }
        }else{
            // Same decoding for the other layout, where the group mask is a UByte compared against
            // 0.
            if((MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[timerIndex]!=65535.toUShort()) &&
                (MyApplication.myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[timerIndex]!=0.toUByte())){
                var timerEvento=MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[timerIndex]
                var hour = 0
                var giorno = 0
                while (timerEvento.toInt()>=60){
                    timerEvento = (timerEvento.toInt()-60).toUShort()
                    hour++
                    if (hour>=24){
                        hour -= 24
                        giorno++
                    }
                }

                when(giorno){
                    0 -> binding.radioGroupGiorniTimer.check(binding.radioLunediTimer.id)
                    1 -> binding.radioGroupGiorniTimer.check(binding.radioMartediTimer.id)
                    2 -> binding.radioGroupGiorniTimer.check(binding.radioMercolediTimer.id)
                    3 -> binding.radioGroupGiorniTimer.check(binding.radioGiovediTimer.id)
                    4 -> binding.radioGroupGiorniTimer.check(binding.radioVenerdiTimer.id)
                    5 -> binding.radioGroupGiorniTimer.check(binding.radioSabatoTimer.id)
                    6 -> binding.radioGroupGiorniTimer.check(binding.radioDomenicaTimer.id)
                }
                minutePicker=timerEvento.toInt()
                hourPicker = hour
                giornoSelezionato=giorno

                binding.editTextHourTimer.setText("$hour:${timerEvento.toString().padStart(2, '0')}")
            }else{
                binding.radioGroupGiorniTimer.check(binding.radioLunediTimer.id)
                binding.editTextHourTimer.setText("0:0")
                minutePicker=0
                hourPicker=0
            }

        }
    }

    /**
     * Wraps the picker in a plain Dialog and stores it in timeDialog, which the picker listener
     * cancels after two changes. Each tap creates a new Dialog.
     */
    private fun startDialogTime(picker: TimePicker) {
        timeDialog=Dialog(this)
        timeDialog!!.setTitle( "Seleziona ora")
        timeDialog!!.setContentView(picker)
        timeDialog!!.show()
    }

}
