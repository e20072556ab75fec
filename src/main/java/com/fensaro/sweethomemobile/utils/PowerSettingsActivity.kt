/*
 * A fullscreen screen listing one MaterialSwitch per power controller. Each switch is named from
 * the central's consumi table, and its position is remembered in a text file. That file is in a
 * folder whose path is read from column 5 of the current central's database row. Every change
 * appends a line, and on resume the lines are replayed so the last entry for each switch wins.
 * onResume runs loadSwitchStates first, but it posts the loaded values to the main looper. They
 * therefore land after setNamesAndVisibility has reset each switch and attached its listener.
 */
package com.fensaro.sweethomemobile.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.ActivityPowerSettingsBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.google.android.material.materialswitch.MaterialSwitch
import java.io.File

class PowerSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPowerSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPowerSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window: Window = this.window
        // Hides the status bar for this window while the activity is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        setListeners()
        loadSwitchStates()
        setNamesAndVisibility()

    }

    override fun onPause() {
        super.onPause()
    }

    private fun setListeners() {
        binding.imageViewBackPowerSettings.setOnClickListener {
            finish()
        }
    }

    private fun setNamesAndVisibility() {
        binding.listSwitches.children.forEachIndexed { index, view ->
            if (view is MaterialSwitch) {
                // Only the first powerControllerNumber children are shown. For example, with 3
                // controllers, children 0 to 2 are visible and later switches are GONE. index
                // counts every child of listSwitches. consumi is read for hidden switches too, so
                // it needs an entry for each child index.
                if (index < MyApplication.myProtocol!!.myCentral.powerControllerNumber.toInt()) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
                view.text = NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.domotic.consumi[index].nome)
                view.isChecked = loadSwitchState(index)
                view.setOnCheckedChangeListener { _, isChecked ->
                    saveSwitchState(index, isChecked)
                }
            }
        }
    }

    private fun saveSwitchState(index: Int, state: Boolean) {
        val cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
        cursor.moveToNext()
        // Ottieni il percorso della cartella
        val path = cursor.getString(5)
        cursor.close()
        val fos = File("$path/switch_states.txt")
        // Appends instead of rewriting. For example, turning switch 2 on adds the line "Switch 2:
        // ON", and loadSwitchStates reads this whole history.
        val stateString = "Switch $index: ${if (state) "ON" else "OFF"}\n"
        fos.appendText(stateString)
    }

    private fun loadSwitchStates() {
        val cursor = MyApplication.db!!.readCentrale(MyApplication.idCentral)
        cursor.moveToNext()
        // Ottieni il percorso della cartella
        val path = cursor.getString(5)
        cursor.close()
        val file = File("$path/switch_states.txt")

        // If the file does not exist, no switch is touched, so each one keeps the false set by
        // setNamesAndVisibility.
        if (file.exists()) {
            val switchStates = mutableMapOf<Int, Boolean>()
            file.forEachLine { line ->
                val matchResult = Regex("Switch (\\d+): (ON|OFF)").find(line)
                matchResult?.let {
                    val index = it.groupValues[1].toInt()
                    val state = it.groupValues[2] == "ON"
                    // Later lines overwrite earlier ones, so "Switch 1: ON" followed by "Switch 1:
                    // OFF" leaves index 1 mapped to false. Lines that do not match the pattern are
                    // skipped.
                    switchStates[index] = state
                }
            }

            // Posting defers the update until after the current onResume work, so these values are
            // applied after setNamesAndVisibility has set every switch to false.
            Handler(Looper.getMainLooper()).post {
                binding.listSwitches.children.forEachIndexed { index, view ->
                    if (view is MaterialSwitch) {
                        val state = switchStates[index] ?: false
                        view.isChecked = state
                        Log.d("ContentValues", "Switch $index set to: ${if (state) "ON" else "OFF"}")
                        view.invalidate()
                        view.requestLayout()
                    } else {
                        Log.e("ContentValues", "View at index $index is not a MaterialSwitch")
                    }
                }
            }
        }
    }

    // Saved states are applied later by loadSwitchStates
    private fun loadSwitchState(index: Int): Boolean {
        return false
    }
}
