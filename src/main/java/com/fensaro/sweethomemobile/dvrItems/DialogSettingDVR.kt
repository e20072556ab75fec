/*
 * Builds a DVR settings dialog entirely in code, stacking one row per setting in a vertical
 * LinearLayout, and copies the user's edits back into the ObjectDVR passed in. The init block lays
 * out the rows once; each input is prefilled from the DVR's current fields. "Salva" writes every
 * non-empty input and the chosen brand into the DVR, marks it dirty, redraws the card and sends
 * "saveSettings". "Elimina" takes the card out of the manager and its parent view, lowers the
 * DVRSettings position counter and sends "saveSettings". Both buttons then close the dialog.
 */
package com.fensaro.sweethomemobile.dvrItems

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.settings.DVRSettings
import com.fensaro.sweethomemobile.utils.EventDispatcher

/**
 * The dialog edits the given ObjectDVR in place and only on "Salva"; closing it any other way
 * leaves every DVR field unchanged.
 */
class DialogSettingDVR(context: Context, private val dvr: ObjectDVR) :Dialog(context) {
    /**
     * Root container for all rows; it is the only view added to the dialog's content, and each
     * setup method appends its row to it in call order.
     */
    private val linearLayout = LinearLayout(context)
    /**
     * Kept as fields because setParameters reads their checked state after the user's edits, long
     * after setRadioCam built them.
     */
    private val radioTVT = RadioButton(context)
    private val radioDahua = RadioButton(context)
    /**
     * The edit boxes are fields for the same reason: setParameters reads their text when "Salva"
     * is pressed.
     */
    private val editName = EditText(context)
    private val editIp = EditText(context)
    private val editPort = EditText(context)
    private val editUser = EditText(context)
    private val editPass = EditText(context)
    private val editSerial = EditText(context)
    private val buttonSetup = Button(context)
    private val buttonDelete = Button(context)

    /**
     * setLayout must run first, because every setup method in setContent adds its row to
     * linearLayout.
     */
    init {
        setLayout()
        setContent()
    }

    private fun setLayout(){
        // The width is a fixed 800 pixels, not density-scaled, and the height wraps the rows.
        val params = LinearLayout.LayoutParams(800, LinearLayout.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        addContentView(linearLayout, params)
    }

    /**
     * The call order here is the top-to-bottom order of the rows on screen.
     */
    private fun setContent(){
        setTitleText()
        setSeparator()
        setRadioCam()
        setName()
        setIP()
        setupPort()
        setupUser()
        setupPass()
        setupSerial()
        setupButtons()
    }

    private fun setTitleText(){
        val rel = RelativeLayout(context)
        setupRelLine(rel)
        // The cast holds because setupRelLine has just installed LinearLayout params. Their
        // 16-pixel bottom margin is reset to 0 so the title sits right above the separator row.
        val linearParams = rel.layoutParams as LinearLayout.LayoutParams
        linearParams.bottomMargin = 0
        rel.setLayoutParams(linearParams)
        val textView = TextView(context)
        textView.textSize = 30f //dimensioni testo
        textView.text = "Configura DVR"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        textView.layoutParams = params
        rel.addView(textView)
        linearLayout.addView(rel)
    }

    private fun setSeparator(){
        val rel = RelativeLayout(context)
        setupRelLine(rel)
        val empty = View(context)
        // A full-width view 1 pixel high, used as a divider under the title.
        empty.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1)
        rel.addView(empty)
        linearLayout.addView(rel)
    }

    private fun setRadioCam(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val radioGroup = RadioGroup(context)
        radioGroup.orientation = RadioGroup.HORIZONTAL
        radioDahua.text = "Dahua"
        radioDahua.textSize = 24f
        radioTVT.text = "TVT"
        radioTVT.textSize = 24f
        // Both buttons sit in one RadioGroup, so checking one unchecks the other.
        radioGroup.addView(radioDahua)
        radioGroup.addView(radioTVT)
        // tipoVideo 0 checks Dahua and 1 checks TVT. A null or any other value leaves both
        // unchecked, and setParameters then leaves tipoVideo as it is.
        if(dvr.tipoVideo != null){
            when(dvr.tipoVideo){
                0 -> radioDahua.isChecked = true
                1 -> radioTVT.isChecked = true
            }
        }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        radioGroup.layoutParams = params
        relative.addView(radioGroup)
        linearLayout.addView(relative)
    }

    @SuppressLint("SetTextI18n")
    private fun setName(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val textView = TextView(context)
        textView.textSize = 24f
        textView.text = "Nome"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        textView.layoutParams = params
        relative.addView(textView)
        // Each input row is built the same way: a label on the left, a bordered 500-pixel box on
        // the right, and a prefill from the matching DVR field when that field isn't null.
        editName.background = AppCompatResources.getDrawable(context, R.drawable.custom_border_edit)
        if(dvr.nome != null){ editName.setText(dvr.nome) }
        editName.textSize = 24f
        editName.setPadding(16, 8, 16, 8)
        editName.setSingleLine()
        val textParams = RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        textParams.addRule(RelativeLayout.CENTER_VERTICAL)
        textParams.marginEnd = 16
        editName.layoutParams = textParams
        relative.addView(editName)
        linearLayout.addView(relative)
    }

    @SuppressLint("SetTextI18n")
    private fun setIP(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val textView = TextView(context)
        textView.textSize = 24f
        textView.text = "Indirizzo IP"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        textView.layoutParams = params
        relative.addView(textView)
        editIp.background = AppCompatResources.getDrawable(context, R.drawable.custom_border_edit)
        if(dvr.hostname != null) editIp.setText(dvr.hostname.toString())
        editIp.textSize = 24f
        editIp.setPadding(16, 8, 16, 8)
        val textParams = RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        textParams.addRule(RelativeLayout.CENTER_VERTICAL)
        textParams.marginEnd = 16
        editIp.layoutParams = textParams
        relative.addView(editIp)
        linearLayout.addView(relative)
    }

    @SuppressLint("SetTextI18n")
    private fun setupPort(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val textView = TextView(context)
        textView.textSize = 24f
        textView.text = "Porta"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        textView.layoutParams = params
        relative.addView(textView)
        editPort.background = AppCompatResources.getDrawable(context, R.drawable.custom_border_edit)
        // port is an Int, so it is shown as its decimal text, for example 8000 becomes "8000".
        if(dvr.port != null) editPort.setText(dvr.port.toString())
        editPort.textSize = 24f
        editPort.setPadding(16, 8, 16, 8)
        val textParams = RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        textParams.addRule(RelativeLayout.CENTER_VERTICAL)
        textParams.marginEnd = 16
        editPort.layoutParams = textParams
        relative.addView(editPort)
        linearLayout.addView(relative)
    }

    @SuppressLint("SetTextI18n")
    private fun setupUser(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val textView = TextView(context)
        textView.textSize = 24f
        textView.text = "Username"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        textView.layoutParams = params
        relative.addView(textView)
        editUser.background = AppCompatResources.getDrawable(context, R.drawable.custom_border_edit)
        if(dvr.username != null) editUser.setText(dvr.username.toString())
        editUser.textSize = 24f
        editUser.setPadding(16, 8, 16, 8)
        val textParams = RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        textParams.addRule(RelativeLayout.CENTER_VERTICAL)
        textParams.marginEnd = 16
        editUser.layoutParams = textParams
        relative.addView(editUser)
        linearLayout.addView(relative)
    }

    @SuppressLint("SetTextI18n")
    private fun setupPass(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val textView = TextView(context)
        textView.textSize = 24f
        textView.text = "Password"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        textView.layoutParams = params
        relative.addView(textView)
        editPass.background = AppCompatResources.getDrawable(context, R.drawable.custom_border_edit)
        if(dvr.password != null) editPass.setText(dvr.password.toString())
        editPass.textSize = 24f
        editPass.setPadding(16, 8, 16, 8)
        val textParams = RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        textParams.addRule(RelativeLayout.CENTER_VERTICAL)
        textParams.marginEnd = 16
        editPass.layoutParams = textParams
        relative.addView(editPass)
        linearLayout.addView(relative)
    }

    @SuppressLint("SetTextI18n")
    private fun setupSerial(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        val textView = TextView(context)
        textView.textSize = 24f
        textView.text = "Seriale"
        textView.hint = "Non obbligatorio"
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.marginStart = 16
        textView.layoutParams = params
        relative.addView(textView)
        editSerial.background = AppCompatResources.getDrawable(context, R.drawable.custom_border_edit)
        if(dvr.serialNumber != null) editSerial.setText(dvr.serialNumber.toString())
        editSerial.textSize = 24f
        editSerial.setPadding(16, 8, 16, 8)
        val textParams = RelativeLayout.LayoutParams(500, RelativeLayout.LayoutParams.WRAP_CONTENT)
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        textParams.addRule(RelativeLayout.CENTER_VERTICAL)
        textParams.marginEnd = 16
        editSerial.layoutParams = textParams
        relative.addView(editSerial)
        linearLayout.addView(relative)
    }

    /**
     * setLayoutButtons sets the layout params before the buttons are added. The listeners are
     * attached last, once both buttons are in the row.
     */
    private fun setupButtons(){
        val relative = RelativeLayout(context)
        setupRelLine(relative)
        // Save is aligned to the row's left edge and delete to its right edge, both inside a
        // 16-pixel margin.
        setLayoutButtons()
        relative.addView(buttonSetup)
        relative.addView(buttonDelete)
        linearLayout.addView(relative)
        setListenersButtons()
    }

    private fun setLayoutButtons(){
        //LAYOUT BUTTON SALVA
        buttonSetup.text = "Salva"
        buttonSetup.textSize = 18f
        buttonSetup.setPadding(32, 0, 32, 0)
        buttonSetup.background = AppCompatResources.getDrawable(context, R.drawable.custom_button)
        buttonSetup.setTextColor(context.getColor(R.color.colorPrimaryText))
        val paramsBtn = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        paramsBtn.leftMargin = 16
        paramsBtn.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        buttonSetup.layoutParams = paramsBtn
        buttonSetup.setPadding(0,4,4,4)

        //LAYOUT BUTTON ELIMINA
        buttonDelete.text = "Elimina"
        buttonDelete.setPadding(32, 0, 32, 0)
        // The delete button uses a separate red background drawable to set it apart from save.
        buttonDelete.background = AppCompatResources.getDrawable(context, R.drawable.custom_button_red)
        buttonDelete.setTextColor(context.getColor(R.color.colorPrimaryText))
        buttonDelete.textSize = 18f
        val paramsBtn2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        paramsBtn2.rightMargin = 16
        paramsBtn2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        buttonDelete.layoutParams = paramsBtn2
        buttonDelete.setPadding(4,4,0,4)
    }

    private fun setListenersButtons(){
        // Order matters: fields are written first, then the card is marked dirty and invalidated
        // so its redraw sees the new values. The save event is sent only after the DVR holds them.
        buttonSetup.setOnClickListener {
            setParameters()
            dvr.isDirt = true
            // Asks the card to redraw; ObjectDVR rebuilds its children in onDraw, so the warning
            // icon and name label follow the new values.
            dvr.invalidate()
            Toast.makeText(context, "Impostazioni salvate", Toast.LENGTH_SHORT).show()
            EventDispatcher.sendEvent("saveSettings")
            // Closes the dialog; its views are not reused, since a new DialogSettingDVR is built
            // on each open.
            cancel()
        }
        // The card is removed from the manager and from its parent view, and DVRSettings.position
        // is decremented by one before the save event goes out. The cast requires that the card
        // was built with a DVRSettings activity, or it throws ClassCastException.
        buttonDelete.setOnClickListener {
            Toast.makeText(context, "Blocco eliminato", Toast.LENGTH_SHORT).show()
            // The !! throws a NullPointerException if MyApplication.dvrManager has not been set.
            MyApplication.dvrManager!!.removeObjectMenu(this.dvr)
            (dvr.parent as ViewGroup).removeView(dvr)
            (dvr.superActivity as DVRSettings).position = (dvr.superActivity as DVRSettings).position - 1
            //ESEGUO IL SALVATAGGIO DEI DATI
            EventDispatcher.sendEvent("saveSettings")
            cancel()
        }
    }

    /**
     * An empty box means "keep the current value", so clearing a field in the dialog can never set
     * it back to null.
     */
    private fun setParameters(){
        if(editName.text.toString() != ""){
            dvr.nome = editName.text.toString()
        }
        if(editIp.text.toString() != ""){
            dvr.hostname = editIp.text.toString()
        }
        if(editPort.text.toString() != ""){
            // Port text that isn't a valid Int leaves the port unchanged, with no error shown. For
            // example, "554" sets 554, while "55a" gives null from toIntOrNull and changes
            // nothing.
            editPort.text.toString().toIntOrNull()?.let { dvr.port = it }
        }
        if(editUser.text.toString() != ""){
            dvr.username = editUser.text.toString()
        }
        if(editPass.text.toString() != ""){
            dvr.password = editPass.text.toString()
        }
        if(editSerial.text.toString() != ""){
            dvr.serialNumber = editSerial.text.toString()
        }
        // tipoVideo is written only when one radio is checked. The group allows at most one, so
        // just one of the two assignments below ever runs.
        if(radioDahua.isChecked || radioTVT.isChecked){
            if(radioTVT.isChecked) { dvr.tipoVideo = 1 }
            if(radioDahua.isChecked) { dvr.tipoVideo = 0 }
        }
        // Every save ties the DVR to the application's current central ID, replacing the default
        // of 1 or any earlier value.
        dvr.idCentrale = MyApplication.idCentral
        dvr.isDirt = true
    }

    /**
     * Shared by every row: full width, height wrapping its content, and 16 pixels of space below.
     */
    private fun setupRelLine(relative: RelativeLayout){
        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.bottomMargin = 16
        relative.layoutParams = params
    }
}
