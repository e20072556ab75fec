/*
 * Lists the valve outputs configured for one irrigation zone, each with its time, and edits the
 * time of the selected one. The edited value is written directly into the shared irrigazione
 * entry. onResume reads the padding sizes, builds the list with populateListTime and selects the
 * first entry. Every edit in the text field stores the value and rebuilds the list so that the
 * labels stay current. The host activity must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.fensaro.sweethomemobile.utils.irriga

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.FragmentTimeValvBinding
import com.fensaro.sweethomemobile.getIOName
import com.fensaro.sweethomemobile.getIdComponente
import com.fensaro.sweethomemobile.utils.ModuloUInt32

// The default lets the system recreate the page; IrrigationValSettings replaces it once the
// programme is read again.
class TimeValvFragment(private var indexZone: Int = 0) : Fragment() {
    private lateinit var binding: FragmentTimeValvBinding
    private var listener: OnFragmentInteractionListener? = null
    private var superActivity: Activity? = null
    /**
     * Holds the views currently shown, one per non-zero output. Each view's tag is its slot index,
     * not its list position.
     */
    private val listValvs = ArrayList<TextView>()
    /**
     * Stays -1 until onResume, which keeps onTextChanged from writing before a valve is chosen.
     */
    private var indexSelected = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTimeValvBinding.inflate(inflater, container, false)
        setListeners()
        return binding.root
    }
    /**
     * Pixel paddings that populateListTime reads with !!, so they must be set first, as onResume
     * does.
     */
    private var value8: Int? = null
    private var value16: Int? = null
    override fun onResume() {
        super.onResume()
        value8 = resources.getDimension(R.dimen.size8).toInt()
        value16 = resources.getDimension(R.dimen.size16).toInt()
        populateListTime()
        // Takes the tag of the first view, which is a slot number. For example, if slots 0 and 1
        // are empty and slot 2 is used, this is 2. With no views it is 0.
        indexSelected = if (listValvs.isNotEmpty()) listValvs[0].tag as Int else 0
        if (listValvs.isNotEmpty()) {
            superActivity!!.runOnUiThread {
                // onResume runs on the UI thread, so this block runs at once. setText fires the
                // watcher, which writes the same value back and rebuilds the list before the next
                // line colours the new first view.
                binding.editTextTimeIrrVal.setText(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].tempo_elettrovalvola[indexSelected].toString())
                listValvs[0].setBackgroundColor(ContextCompat.getColor(superActivity!!, R.color.colorSecondary))
            }
            // Runs after the block above, so the selected view ends up with backOpacityCard and
            // all the others become transparent.
            setOthersUnselected(indexSelected)
        }
    }
    private fun setListeners() {
        binding.editTextTimeIrrVal.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            // Empty text is stored as 0. Text that does not parse as an unsigned 32-bit number
            // makes toUInt throw.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (indexSelected != -1) {
                    val value = if (binding.editTextTimeIrrVal.text.toString() != "")
                        binding.editTextTimeIrrVal.text.toString().toUInt()
                    else
                        0u
                    MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].tempo_elettrovalvola[indexSelected] = value
                    // Rebuilds the list so the label shows the new time. For example, slot 2 set
                    // to 15 reads "Valvola 3[15]".
                    populateListTime()
                }
            }
            override fun afterTextChanged(s: Editable) {

            }


        })
    }

    /**
     * Clears both the container and listValvs, then adds a view for each of the 32 slots whose
     * output is non-zero. The irrigazione arrays must therefore hold at least 32 entries.
     */
    private fun populateListTime() {
        if (binding.listValvsTimeSettings.childCount != 0) {
            superActivity!!.runOnUiThread {
                binding.listValvsTimeSettings.removeAllViews()
            }
        }
        while (listValvs.size > 0) {
            listValvs.removeAt(0)
        }
        for (i in 0 until 32) {
            if (MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[i] != 0u){
                val time = MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].tempo_elettrovalvola[i]
                val textValv = TextView(context)
                val idComp = getIdComponente(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[i])
                // Outputs whose module is neither Centrale nor Iplus get the 1-based slot label.
                // Others take their name from getIOName, followed by the time after a space.
                textValv.text = if (idComp.modulo != ModuloUInt32.Centrale.value  && idComp.modulo != ModuloUInt32.Iplus.value) {
                        "Valvola ${i+1}[${time}]"
                    }
                else {
                    getIOName(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].uscita_elettrovalvola[i]) + " [${time}]"
                }
                // The tag is read back by the touch listener and by setOthersUnselected to
                // identify the slot.
                textValv.tag = i
                textValv.textSize = 18F
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                textValv.setPadding(value16!!, value8!!,0, value8!!)
                textValv.gravity = Gravity.CENTER
                textValv.layoutParams = layoutParams
                listValvs.add(textValv)
                superActivity!!.runOnUiThread{
                    binding.listValvsTimeSettings.addView(textValv)
                }
                // On ACTION_UP, selects the slot and loads its time into the editor. The watcher
                // then writes that time back and rebuilds the list.
                textValv.setOnTouchListener { view, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        val tag = view.tag as Int
                        indexSelected = tag
                        superActivity!!.runOnUiThread {
                            binding.editTextTimeIrrVal.setText(MyApplication.myProtocol!!.myCentral.domotic.irrigazione[indexZone].tempo_elettrovalvola[tag].toString())
                            view.setBackgroundColor(ContextCompat.getColor(superActivity!!, R.color.colorSecondary))
                        }
                        setOthersUnselected(tag)
                    }
                    true
                }
            }
        }

    }
    /**
     * The tag is compared by value against the boxed Int. The matching view gets backOpacityCard
     * and every other view becomes transparent.
     */
    private fun setOthersUnselected(indexValv: Int) {
        for (singleTextView in listValvs) {
            if (singleTextView.tag != indexValv) {
                singleTextView.setBackgroundColor(Color.TRANSPARENT)
            } else
            {
                singleTextView.setBackgroundColor(ContextCompat.getColor(superActivity!!, R.color.backOpacityCard))
            }

        }
    }
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
    /**
     * The Activity is kept for runOnUiThread and for resolving colours throughout the fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        superActivity = context as Activity
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
