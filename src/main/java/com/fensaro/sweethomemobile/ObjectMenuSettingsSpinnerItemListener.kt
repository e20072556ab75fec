/*
 * Fills the name field from the single-automation spinner's current choice, reading all views
 * through the settings activity's public binding.
 */
package com.fensaro.sweethomemobile

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.TextView

class ObjectMenuSettingsSpinnerItemListener(private val settings: ObjectMenuSettings ) : OnItemSelectedListener
{

    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long)
    {
        val itemSO = settings.binding.spinnerOptional.selectedItem as TextView
        // Whole-zone options take their name from the selected component instead
        if ( ( itemSO.text.toString() == "Lista zona intera" ) || ( itemSO.text.toString() == "Comando zona intera" ) )
        {
            settings.binding.editTextNameObjectMenu.setText(
                ((settings.binding.spinnerIdComponente.selectedItem as TextView).text).trim('\u0000')
            )
        }
        else
        {
            settings.binding.editTextNameObjectMenu.setText(itemSO.text.trim('\u0000'))
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?)
    {
    }

}
