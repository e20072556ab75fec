/*
 * Edits one menu item held in MyApplication.draftObjectMenu. On create it fills the screen from
 * the item's function id: default name, which views are shown, component lists and icons. The save
 * button writes the chosen values back into the same draft, then hands it to the menu manager and
 * the database. The draft must be non-null before this screen opens, since almost every method
 * dereferences it with !!. Component choices come from spinners whose items are TextViews with
 * integer tags carrying indexes; for automations and TVCC two indexes are packed into one Int, and
 * for day and night activation the checked groups are ORed into a mask.
 */
package com.fensaro.sweethomemobile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.get
import com.fensaro.sweethomemobile.customViews.CheckTag
import com.fensaro.sweethomemobile.databinding.ActivityObjectMenuSettingsBinding
import com.fensaro.sweethomemobile.menuItems.MenuFunction
import com.fensaro.sweethomemobile.menuItems.ObjectMenuItem
import com.fensaro.sweethomemobile.menuItems.setDirt
import com.fensaro.sweethomemobile.menuItems.setOrdine
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.random.Random

/**
 * Marks a gallery pick for the first (active) icon; the result callback compares
 * MyApplication.requestCode against 1 and 2.
 */
const val PICK_IMAGE_ICON1 = 1

/**
 * Marks a gallery pick for the second (deactivated) icon.
 */
const val PICK_IMAGE_ICON2 = 2

/**
 * Apart from the draft item, the chosen values live in the views themselves until setParameters
 * reads them: the tags of the icon views and of the spinner items, and the check state of the
 * group tags.
 */
class ObjectMenuSettings : AppCompatActivity() {

    private var isDarkMode = false
    private var value36 = 0
    /**
     * Set only while restoring a stored automation; when it is null, tipoComponente2 leaves the
     * optional spinner on the adapter's first entry.
     */
    private var selectedOptional: Int? = null //for optional components

    /**
     * Read from outside by ObjectMenuSettingsSpinnerItemListener, which reaches the spinners and
     * the name field through it; assigned in onCreate, so it must not be used before then.
     */
    lateinit var binding: ActivityObjectMenuSettingsBinding

    /**
     * Reports this activity to the app-wide tracker on every start; onStop reports the matching
     * stop.
     */
    override fun onStart() {
        super.onStart()
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
        checkDarkMode()
    }

    /**
     * setContent runs after setContentView because every setup step writes into the inflated
     * views; textCheck attaches the name-length check last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityObjectMenuSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        value36 = resources.getDimension(R.dimen.size36).toInt()
        setContent()
        textCheck()
    }

    /**
     * Leaving with Back discards the draft and clears the edit flag, so nothing from this screen
     * is kept; only the save button path calls setParameters.
     */
    override fun onBackPressed() {
        MyApplication.draftObjectMenu = null
        MyApplication.isEdit = false
        super.onBackPressed()
    }


    private fun checkDarkMode() {
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        isDarkMode = (currentNightMode == Configuration.UI_MODE_NIGHT_YES)
    }

    /**
     * Order matters here. defaultValues sets visibility and radio state before any listener is
     * attached, so its radio check does not run the handler from setupRadioListener. The component
     * lists are filled before the spinner listener is set. readCheckedRadio runs last to apply
     * list-mode hiding to the button that is already checked.
     */
    private fun setContent() {

        defaultValues()
        setupIdComponente()
        setupRadioListener()
        setupSpinnerListener()
        setupIcon(1)

        // The first icon is always set up; the second is skipped for day activation, night
        // activation, TVCC and climate items.
        if (MyApplication.draftObjectMenu!!.idFunzione != MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value && MyApplication.draftObjectMenu!!.idFunzione != MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value && MyApplication.draftObjectMenu!!.idFunzione != MenuFunction.MN_FUN_TVCC.value && MyApplication.draftObjectMenu!!.idFunzione != MenuFunction.MN_FUN_CLIMA.value) {
            setupIcon(2)
        }

        setListenersButtons()
        readCheckedRadio()
    }

    /**
     * Picks per-function defaults; any function not named here keeps the layout's own state and an
     * empty name field. For day and night activation the radio is forced to single-element and
     * then hidden, so those items always take the group-mask path in setParameters.
     */
    private fun defaultValues() {
        if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value || MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value) {
            //for activation day and activation night show only text "Icona:"
            binding.textView26.visibility = View.VISIBLE
            binding.scrollView6.visibility = View.VISIBLE
            //set visible only radio of choose single elem
            binding.radioGroupTypeComponent.check(binding.singleElementObject.id)
            binding.radioGroupTypeComponent.visibility = View.GONE
            //only one icon visible
            binding.linearIconDeactive.visibility = View.GONE
            // With the second icon hidden, the first icon's label becomes a plain "Icona:".
            binding.textView18.text = "Icona:"
        } else if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_CLIMA.value) {
            //not visible one of icon
            binding.linearIconDeactive.visibility = View.GONE
            //set default name
            binding.editTextNameObjectMenu.setText("Clima")
        } else if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_COMANDO_USCITE.value) {
            //set default name
            binding.editTextNameObjectMenu.setText("Uscite")
            //visible select icon on click
            binding.textViewSelectIcon1.visibility = View.VISIBLE
            binding.textViewSelectIcon2.visibility = View.VISIBLE
        } else if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_IRRIGAZIONE.value) {
            //set default name
            binding.editTextNameObjectMenu.setText("Irriga")
        } else if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
            //set default name
            binding.editTextNameObjectMenu.setText("Automazioni")
            //not visible text "Icona:"
            binding.constraintLayout8.visibility = View.GONE
            //not visible one of icon
            binding.linearIconDeactive.visibility = View.GONE
        } else if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_SCENARI.value) {
            //set default name
            binding.editTextNameObjectMenu.setText("Scenari")
        }
    }

    /**
     * Only items flagged isWithComponente get a component chooser. Day and night activation get a
     * list of group checkboxes; every other function gets the spinner built by tipoComponente.
     */
    private fun setupIdComponente() {
        if (MyApplication.draftObjectMenu!!.isWithComponente) {
            if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value || MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value) {
                listaGruppiAttivazioni()
            } else {
                tipoComponente()
            }
        }
    }

    /**
     * Automation items need a second spinner for the single automation, so choosing a component
     * rebuilds it. For every other function, choosing a component only copies its label into the
     * name field.
     */
    private fun setupSpinnerListener() {
        if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
            binding.spinnerIdComponente.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // The adapter items are the TextViews themselves, so the selected item's tag
                    // is the automation index assigned by generateText.
                    val itemSelected = binding.spinnerIdComponente.selectedItem as TextView
                    setupIdComponente2(itemSelected.tag as Int)

                    // Replaces any listener on the optional spinner with one that does nothing, so
                    // picking a single automation changes no other view here.
                    binding.spinnerOptional.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parentView: AdapterView<*>?,
                            selectedItemView: View?,
                            position: Int,
                            id: Long
                        ) {
                            //none
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>?) {
                            //none
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    //none
                }
            }
        } else {
            binding.spinnerIdComponente.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each selection overwrites whatever name is in the field with the component's
                    // label.
                    val itemSelected = binding.spinnerIdComponente.selectedItem as TextView
                    //set and change name to edit text on spinner change
                    binding.editTextNameObjectMenu.setText(itemSelected.text)
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    //none
                }
            }
        }


    }

    /**
     * Reacts only to a button becoming checked; the unchecked event of the previous button is
     * ignored.
     */
    private fun setupRadioListener() {
        binding.radioGroupTypeComponent.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) when (checkedId) {
                // List mode covers all components of the function. The component chooser and the
                // second icon are hidden, the name falls back to the function default, and
                // setParameters stores -1 for this mode.
                binding.listObject.id -> {
                    // hide text "Icona:"
                    binding.constraintLayout8.visibility = View.INVISIBLE
                    //invisible icon deactivate
                    binding.linearIconDeactive.visibility = View.INVISIBLE
                    //hide name id_composite and the spinner for choice zone in list mode
                    binding.textIdComponente.visibility = View.GONE
                    binding.spinnerIdComponente.visibility = View.GONE
                    //set name based on function
                    when (MyApplication.draftObjectMenu!!.idFunzione) {
                        MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                            binding.editTextNameObjectMenu.setText("Uscite")
                        }
                        MenuFunction.MN_FUN_CLIMA.value -> {
                            binding.editTextNameObjectMenu.setText("Clima")
                        }
                        MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                            binding.editTextNameObjectMenu.setText("Irriga")
                        }
                        MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                            binding.editTextNameObjectMenu.setText("Automazioni")
                        }
                        MenuFunction.MN_FUN_SCENARI.value -> {
                            binding.editTextNameObjectMenu.setText("Scenari")
                        }
                        else -> {}
                    }

                }
                // Single mode restores what list mode hid; automation items show the
                // single-automation label and spinner instead of the icon label and second icon.
                binding.singleElementObject.id -> {
                    runOnUiThread {
                        //show name id_composite and the spinner for choice zone in single mode
                        binding.textIdComponente.visibility = View.VISIBLE
                        binding.spinnerIdComponente.visibility = View.VISIBLE
                        if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
                            //for automatisms visible the name automatisms and the spinner for choose the single automatisms
                            findViewById<TextView>(R.id.nameAutomatismi).visibility =
                                View.VISIBLE
                            binding.spinnerOptional.visibility = View.VISIBLE
                        } else {
                            //show text "Icona:"
                            binding.constraintLayout8.visibility = View.VISIBLE
                            //visible icon deactivate
                            binding.linearIconDeactive.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * The checked listener fires only on later changes, so an item that opens already in list mode
     * needs this pass to hide the icon label and the second icon.
     */
    private fun readCheckedRadio() {
        val checkedId = binding.radioGroupTypeComponent.checkedButtonId
        when (checkedId) {
            binding.listObject.id -> {
                runOnUiThread {
                    // hide text "Icona:"
                    binding.constraintLayout8.visibility = View.INVISIBLE
                    //invisible icon deactivate
                    binding.linearIconDeactive.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Slot 1 is always filled. Slot 2 is filled only for items with a component, and for
     * automation items regardless of that flag.
     */
    private fun setupIcon(icon: Int) {
        if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
            tipoIcon(icon)
        }

        if (MyApplication.draftObjectMenu!!.isWithComponente || icon == 1) {
            tipoIcon(icon)
        }

    }

    /**
     * The touch listeners act on ACTION_UP and return true for every event, so they consume the
     * whole gesture and no click listener on these views runs.
     */
    private fun setListenersButtons() {

        binding.saveSmartBlock.setOnTouchListener(OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // setParameters must run before finish. isEdit is cleared only after it,
                    // because setParameters reads isEdit to choose between update and add and to
                    // decide the order.
                    setParameters()
                    MyApplication.isEdit = false
                    finish()
                }
            }
            true
        })

        binding.deleteConfig.setOnTouchListener(OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Discards the draft without writing anything to the menu manager or the
                    // database.
                    MyApplication.draftObjectMenu = null
                    finish()
                }
            }
            true
        })

        //on click select icon on text or default icon
        binding.textViewSelectIcon1.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Open gallery
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // The shared requestCode, not the launcher, tells the single resultLauncher
                // callback which icon view to fill.
                MyApplication.requestCode = 1
                resultLauncher.launch(Intent.createChooser(intent, "Scegli icona attivazione"))
            }
            true
        }

        binding.textViewSelectIcon2.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Open gallery
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                // A value of 2 sends the picked image to the deactivated icon.
                MyApplication.requestCode = 2
                resultLauncher.launch(Intent.createChooser(intent, "Scegli icona disattivazione"))
            }
            true
        }
    }


    /**
     * Copies the screen into the draft, then hands it to the menu manager and calls addToDB.
     * Precondition: iconActive.tag must already hold a String, set either by tipoIcon for the
     * listed functions or by the gallery callback. An empty name field keeps the draft's existing
     * name.
     */
    private fun setParameters() {
        //general settings
        if (binding.editTextNameObjectMenu.text.toString() != "") {
            MyApplication.draftObjectMenu!!.nome = binding.editTextNameObjectMenu.text.toString()
        }
        MyApplication.draftObjectMenu!!.icona1 = binding.iconActive.tag as String
        // The second icon is stored only in single-element mode and only when its view has a tag.
        // Otherwise it is stored as "void", which tipoIcon treats as no stored icon.
        if (binding.iconDeactive.tag != null) {
            if (binding.radioGroupTypeComponent.checkedButtonId == binding.singleElementObject.id) {
                MyApplication.draftObjectMenu!!.icona2 = binding.iconDeactive.tag as String
            } else {
                MyApplication.draftObjectMenu!!.icona2 = "void"
            }
        } else {
            MyApplication.draftObjectMenu!!.icona2 = "void"
        }
        MyApplication.draftObjectMenu!!.idCentrale = MyApplication.idCentral

        // idComponente depends on the case. List mode stores -1. Automations and TVCC store a
        // packed Int from two spinners. Day and night activation store a group mask. The other
        // settable functions store the first spinner's tag. A function outside all of these keeps
        // its earlier idComponente.
        if (binding.radioGroupTypeComponent.checkedButtonId == binding.listObject.id) {
            MyApplication.draftObjectMenu!!.idComponente = -1
        } else {
            if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value) {
                MyApplication.draftObjectMenu!!.idComponente = idComponenteAutomazioni()
            }
            if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_TVCC.value) {
                MyApplication.draftObjectMenu!!.idComponente = idComponenteTVCC()
            }
            if (isSettable(MyApplication.draftObjectMenu!!.idFunzione)) {

                if (MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value || MyApplication.draftObjectMenu!!.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value) {
                    // Starts from 0 and ORs in the bitwise entry indexed by each checked
                    // CheckTag's tag. For example, checking tags 0 and 2 stores bitwise[0] or
                    // bitwise[2]; checking none stores 0.
                    MyApplication.draftObjectMenu!!.idComponente = 0
                    for (checkTag: View in binding.listGroupsCheck.children) {
                        checkTag as CheckTag
                        if (checkTag.isChecked()) {
                            MyApplication.draftObjectMenu!!.idComponente =
                                MyApplication.draftObjectMenu!!.idComponente!! or bitwise[checkTag.tag as Int].toInt()
                        }
                    }
                } else {
                    // If the spinner is empty or its item has no Int tag, the previous
                    // idComponente is kept.
                    MyApplication.draftObjectMenu!!.idComponente =
                        ((binding.spinnerIdComponente.selectedItem as? TextView)?.tag as? Int) ?: MyApplication.draftObjectMenu!!.idComponente
                }
            }
        }
        // Marks the draft as changed, and as new unless this screen was opened to edit.
        MyApplication.draftObjectMenu!!.setDirt(true)
        MyApplication.draftObjectMenu!!.setNew(!MyApplication.isEdit)
        val infoCursor: Cursor = MyApplication.db!!.readAllMenuItems()
        // The order is the count of menu items already stored, so a new item goes after the
        // existing ones; an edited item keeps its order. The cursor is needed only for this count
        // and is closed once the manager has the item.
        if (!MyApplication.isEdit) MyApplication.draftObjectMenu!!.setOrdine(infoCursor.count)
        if (MyApplication.isEdit) {
            MyApplication.menuManager!!.updateObjectMenu(MyApplication.draftObjectMenu!!)
        } else {
            MyApplication.menuManager!!.addObjectMenu(MyApplication.draftObjectMenu!!)
        }
        infoCursor.close()

        // Persists after the item has been added to or updated in the manager; addToDB runs on
        // both paths.
        MyApplication.menuManager!!.addToDB()
    }

    /**
     * Sets the function's built-in icon for the given slot (1 is iconActive, 2 is iconDeactive)
     * and tags the view with the drawable's name. Any stored custom name then overrides it. Slot 2
     * has a built-in icon only for partial, outputs, irrigation and scenarios. Example: an outputs
     * item with icona1 null shows "light" and is tagged "light"; with icona1 "pers/42" it shows
     * that saved file instead.
     */
    private fun tipoIcon(icon: Int) {

        //default icons by function
        when (MyApplication.draftObjectMenu!!.idFunzione) {
            MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.system_on))
                    binding.iconActive.tag = "system_on"
                }
            }
            MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.system_off))
                    binding.iconActive.tag = "system_off"
                }
            }
            MenuFunction.MN_FUN_PARZIALE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.led_on))
                    binding.iconActive.tag = "led_on"
                } else if (icon == 2) {
                    binding.iconDeactive.setImageDrawable(getDrawable(R.drawable.led_off))
                    binding.iconDeactive.tag = "led_off"
                }
            }
            MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.sun))
                    binding.iconActive.tag = "sun"
                }
            }
            MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.moon))
                    binding.iconActive.tag = "moon"
                }
            }
            MenuFunction.MN_FUN_TACITAZIONE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.mute))
                    binding.iconActive.tag = "mute"
                }
            }
            MenuFunction.MN_FUN_ALLARMI.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.detector_alarm))
                    binding.iconActive.tag = "detector_alarm"
                }
            }
            MenuFunction.MN_FUN_RILEVATORI.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.detector))
                    binding.iconActive.tag = "detector"
                }
            }
            MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.events))
                    binding.iconActive.tag = "events"
                }
            }
            MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.automation))
                    binding.iconActive.tag = "automation"
                }
            }
            MenuFunction.MN_FUN_SNAPSHOT.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.camera))
                    binding.iconActive.tag = "camera"
                }
            }
            MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.electricity))
                    binding.iconActive.tag = "electricity"
                }
            }
            MenuFunction.MN_FUN_TVCC.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.tvcc))
                    binding.iconActive.tag = "tvcc"
                }
            }
            MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.light))
                    binding.iconActive.tag = "light"
                } else if (icon == 2) {
                    binding.iconDeactive.setImageDrawable(getDrawable(R.drawable.light_off))
                    binding.iconDeactive.tag = "light_off"
                }
            }
            MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.irrigation))
                    binding.iconActive.tag = "irrigation"
                } else if (icon == 2) {
                    binding.iconDeactive.setImageDrawable(getDrawable(R.drawable.irrigation_off))
                    binding.iconDeactive.tag = "irrigation_off"
                }
            }
            MenuFunction.MN_FUN_CLIMA.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.clima))
                    binding.iconActive.tag = "clima"
                }
            }
            MenuFunction.MN_FUN_SCENARI.value -> {
                if (icon == 1) {
                    binding.iconActive.setImageDrawable(getDrawable(R.drawable.scenario))
                    binding.iconActive.tag = "scenario"
                } else if (icon == 2) {
                    binding.iconDeactive.setImageDrawable(getDrawable(R.drawable.scenario_off))
                    binding.iconDeactive.tag = "scenario_off"
                }
            }
        }

        //in case of settings of personalized icon images
        if (MyApplication.draftObjectMenu!!.icona1 != null && MyApplication.draftObjectMenu!!.icona1 != "" && MyApplication.draftObjectMenu!!.icona1 != "void"
        ) {
            // setImagePers is evaluated before the tag is assigned. If it falls back and rewrites
            // icona1 to a default name, the tag receives that default rather than the name that
            // failed. A null, empty or "void" icona1 leaves the built-in icon set above.
            binding.iconActive.setImageDrawable(setImagePers(MyApplication.draftObjectMenu!!.icona1!!, MyApplication.draftObjectMenu!!))
            binding.iconActive.tag = MyApplication.draftObjectMenu!!.icona1
        }
        if (MyApplication.draftObjectMenu!!.icona2 != null && MyApplication.draftObjectMenu!!.icona2 != "" && MyApplication.draftObjectMenu!!.icona2 != "void"
        ) {
            binding.iconDeactive.setImageDrawable(setImagePers(MyApplication.draftObjectMenu!!.icona2!!, MyApplication.draftObjectMenu!!))
            binding.iconDeactive.tag = MyApplication.draftObjectMenu!!.icona2
        }
    }

    /**
     * Resolves a stored icon name. Names starting with "pers/" are files under
     * MyApplication.filesDir; any other name is looked up as a drawable resource of this package.
     * Any exception, including the !! on a null drawable from an unreadable file, lands in the
     * catch. The catch resets the passed item's icona1 and icona2 to the function's defaults and
     * returns the default first icon. The item is changed in place, so the reset reaches
     * setParameters later. A function with no case gets the generic image icon.
     */
    private fun setImagePers(icona: String, myData: ObjectMenuItem): Drawable {
        return try {
            // Matches the "pers/<name>" tags that resultLauncher writes after saving a picked
            // image.
            if (icona.startsWith("pers/")) {
                //personalized image
                Drawable.createFromPath(MyApplication.filesDir.toString() + "/" + icona)!!
            } else {
                AppCompatResources.getDrawable(
                    this, resources.getIdentifier(
                        icona, "drawable", packageName
                    )
                )!!
            }

        } catch (e: Exception) {
            when {
                myData.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                    myData.icona1 = "system_on"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.system_on
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                    myData.icona1 = "system_off"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.system_off
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_PARZIALE.value -> {
                    myData.icona1 = "system_partial"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.system_partial
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                    myData.icona1 = "sun"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.sun
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                    myData.icona1 = "moon"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.moon
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_TACITAZIONE.value -> {
                    myData.icona1 = "mute"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.mute
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    myData.icona1 = "automation"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.automation
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_ALLARMI.value -> {
                    myData.icona1 = "detector_alarm"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.detector_alarm
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_RILEVATORI.value -> {
                    myData.icona1 = "detector"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.detector
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                    myData.icona1 = "light"
                    myData.icona2 = "light_off"
                    AppCompatResources.getDrawable(
                        this, R.drawable.light
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                    myData.icona1 = "events"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.events
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_CLIMA.value -> {
                    myData.icona1 = "clima"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.clima
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                    myData.icona1 = "irrigation"
                    myData.icona2 = "irrigation_off"
                    AppCompatResources.getDrawable(
                        this, R.drawable.irrigation
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    myData.icona1 = "automation"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.automation
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_SCENARI.value -> {
                    myData.icona1 = "scenario"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.scenario
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_SNAPSHOT.value -> {
                    myData.icona1 = "camera"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.camera
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                    myData.icona1 = "electricity"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.electricity
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_TVCC.value -> {
                    myData.icona1 = "tvcc"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.tvcc
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                    myData.icona1 = "image"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.image
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_UTENTE.value -> {
                    myData.icona1 = "user"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.user
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_COMUNICATORE.value -> {
                    myData.icona1 = "communicator"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.communicator
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_TIMER.value -> {
                    myData.icona1 = "timer"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.timer
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                    myData.icona1 = "control_temp"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.control_temp
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_TANK.value -> {
                    myData.icona1 = "tank"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.tank
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_OUT_TIMER.value -> {
                    myData.icona1 = "out_timer"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.out_timer
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_EASY_VISION.value -> {
                    myData.icona1 = "easy_vision"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.easy_vision
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                    myData.icona1 = "accesso_remoto"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.accesso_remoto
                    )!!
                }
                myData.idFunzione == MenuFunction.MN_FUN_SMARTBOX.value -> {
                    myData.icona1 = "smartbox"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.smartbox
                    )!!
                }
                else -> {
                    myData.icona1 = "image"
                    myData.icona2 = "void"
                    AppCompatResources.getDrawable(
                        this, R.drawable.image
                    )!!
                }
            }
        }
    }


    /**
     * Forwards the selected automation's index, which tipoComponente2 uses to list that
     * automation's single names.
     */
    private fun setupIdComponente2(itemPosition: Int) {
        tipoComponente2(itemPosition)
    }

    /**
     * Registered in a property initializer, which runs while the activity is constructed, before
     * it reaches STARTED, as registerForActivityResult requires. The pers folder is created on
     * every result, even a cancelled one. On RESULT_OK the picked image is decoded and shown
     * scaled to 120x120 pixels without filtering. The displayed bitmap is then saved as a PNG
     * under a fresh random name, and the view's tag becomes "pers/<name>", which setParameters
     * stores and setImagePers resolves.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            val isOk = result.resultCode
            val folder: File = File(MyApplication.filesDir.toString() + "/pers")
            if (!folder.exists()) {
                folder.mkdir()
            }
            if (isOk == Activity.RESULT_OK) {
                if (MyApplication.requestCode == 1) {
                    //chosen icon
                    val inputStream: InputStream =
                        contentResolver.openInputStream(data?.data!!)!!
                    val img: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }!!
                    binding.iconActive.setImageBitmap(
                        Bitmap.createScaledBitmap(
                            img, 120, 120, false
                        )
                    )
                    //save
                    val accountImg = getRndFileName()
                    val imageFile = File(MyApplication.filesDir.toString() + "/pers/" + accountImg)
                    try {
                        FileOutputStream(imageFile.path).use { fos ->
                           (binding.iconActive.drawable).toBitmap()
                                .compress(Bitmap.CompressFormat.PNG, 100, fos)
                        }
                        // Set only after the PNG is written; if writing throws IOException, the
                        // tag keeps its previous value.
                        binding.iconActive.tag = "pers/$accountImg"
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Same steps as above, applied to the deactivated icon.
                if (MyApplication.requestCode == 2) {
                    //chosen icon
                    val inputStream: InputStream =
                        contentResolver.openInputStream(data?.data!!)!!
                    val img: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }!!
                    binding.iconDeactive.setImageBitmap(
                        Bitmap.createScaledBitmap(
                            img, 120, 120, false
                        )
                    )
                    //save
                    val accountImg = getRndFileName()
                    val imageFile = File(MyApplication.filesDir.toString() + "/pers/" + accountImg)
                    try {
                        FileOutputStream(imageFile.path).use { fos ->
                            (binding.iconDeactive.drawable).toBitmap()
                                .compress(Bitmap.CompressFormat.PNG, 100, fos)
                        }
                        binding.iconDeactive.tag = "pers/$accountImg"
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

    //choose the single automatisms for activation
    private fun tipoComponente2(idAutomatism: Int) {

        // Positions 0 and 1 are always the two whole-zone entries, tagged -2 and -3. The selected
        // automation's single names follow from position 2, with tags starting at 0, so a single
        // with tag t sits at position t + 2.
        val spinnerArrayOptional: MutableList<TextView> = mutableListOf()
        //add base element for the spinner
        val textIntAllArea = TextView(this@ObjectMenuSettings)
        textIntAllArea.text = "Lista zona intera"
        textIntAllArea.tag = -2
        spinnerArrayOptional.add(textIntAllArea)

        //add base element for the spinner
        val textIntAll = TextView(this@ObjectMenuSettings)
        textIntAll.text = "Comando zona intera"
        textIntAll.tag = -3
        spinnerArrayOptional.add(textIntAll)

        generateText(spinnerArrayOptional, "Automazione2", idAutomatism)

        val adapterOptional =
            TextAdapter(
                this, android.R.layout.simple_spinner_item, 0,
                spinnerArrayOptional
            )

        adapterOptional.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerOptional.adapter = adapterOptional
        // Restores a stored choice from the low 16 bits. 65534 (written for tag -2) selects
        // position 0; 65533 (written for tag -3) and 65535 select position 1; any other value v
        // selects v + 2. Example: a stored idComponente of 131075 has low bits 3, so position 5 is
        // selected, the fourth single name.
        if (selectedOptional != null) {
            if (getSingleActivation() == 65535) {
                binding.spinnerOptional.setSelection(1)
            } else if (getSingleActivation() == 65534) {
                binding.spinnerOptional.setSelection(0)
            } else if (getSingleActivation() == 65533) {
                binding.spinnerOptional.setSelection(1)
            } else {
                binding.spinnerOptional.setSelection(getSingleActivation() + 2)
            }
        }

    }

    /**
     * Builds the component spinner for the draft's function and restores the stored choice; only
     * the six functions listed in the first when get entries.
     */
    @SuppressLint("Recycle")
    private fun tipoComponente() {

        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        obtainStyledAttributes(
            typedValue.data, intArrayOf(
                android.R.attr.textColorPrimary
            )
        ).recycle()

        val spinnerArray: MutableList<TextView> = mutableListOf()
        when (MyApplication.draftObjectMenu!!.idFunzione) {
            MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                generateText(spinnerArray, "Comando")
            }
            MenuFunction.MN_FUN_CLIMA.value -> {
                generateText(spinnerArray, "Clima")
            }
            MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                generateText(spinnerArray, "Irrigatore")
            }
            MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                generateText(spinnerArray, "Automazione")
            }
            MenuFunction.MN_FUN_SCENARI.value -> {
                generateText(spinnerArray, "Scenario")
            }
            MenuFunction.MN_FUN_TVCC.value -> {
                generateText(spinnerArray, "TVCC")
            }
        }

        setAdapterList(spinnerArray)

        if (MyApplication.draftObjectMenu!!.idComponente != null) {
            when (MyApplication.draftObjectMenu!!.idFunzione) {
                MenuFunction.MN_FUN_PARZIALE.value, MenuFunction.MN_FUN_COMANDO_USCITE.value, MenuFunction.MN_FUN_CLIMA.value, MenuFunction.MN_FUN_IRRIGAZIONE.value, MenuFunction.MN_FUN_SCENARI.value -> {
                    // -1 is the marker setParameters writes in list mode; any other value selects
                    // the entry whose tag matches it.
                    if (MyApplication.draftObjectMenu!!.idComponente!! == -1) {
                        binding.spinnerIdComponente.setSelection(0)
                    } else {
                        // Matches by tag rather than by position because the outputs list can skip
                        // indexes. indexOfFirst gives -1 when no tag matches, and coerceAtLeast(0)
                        // turns that into the first entry.
                        binding.spinnerIdComponente.setSelection(spinnerArray.indexOfFirst { it.tag == MyApplication.draftObjectMenu!!.idComponente }.coerceAtLeast(0))
                    }
                }

                // Any packed value other than -1 is decoded. The automation spinner moves to the
                // decoded index, and selectedOptional becomes non-null. Non-null is the
                // only thing tipoComponente2 reads from it, since the entry itself is re-derived
                // from getSingleActivation(). A value of -1, written in list mode, selects
                // position 0.
                MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    if (MyApplication.draftObjectMenu!!.idComponente == null || MyApplication.draftObjectMenu!!.idComponente != -1) {
                        if (getSingleActivation() == 65533) {
                            // The high 16 bits are the automation index, which is also its spinner
                            // position, because generateText tags automations 0 to n-1 in order.
                            // Example: 131075 ushr 16 = 2, so the third automation is selected.
                            binding.spinnerIdComponente.setSelection(getZoneActivation())
                            selectedOptional = 0
                        } else if (getSingleActivation() == 65534) {
                            binding.spinnerIdComponente.setSelection(getZoneActivation())
                            selectedOptional = 1
                        } else {
                            binding.spinnerIdComponente.setSelection(getZoneActivation())
                            selectedOptional = getSingleActivation() + 2

                        }
                    } else {
                        binding.spinnerIdComponente.setSelection(0)
                    }
                }
            }
        }
    }

    /**
     * The TextViews themselves are the adapter items, so listeners read tags and text straight
     * from selectedItem.
     */
    private fun setAdapterList(spinnerArray: MutableList<TextView>) {
        val adapter =
            TextAdapter(
                this,
                android.R.layout.simple_spinner_item,
                0,
                spinnerArray
            )


        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerIdComponente.adapter = adapter
    }


    /**
     * Appends one TextView per entry of the chosen source to spinnerArray. Each tag is the entry's
     * index in its source, and that index later becomes idComponente or part of it. idForCams is
     * required for "Automazione2", where it selects the automation. Text colour comes from the
     * typed array for textColorPrimary, white if that index has no value, and the array is
     * recycled at the end.
     */
    private fun generateText(
        spinnerArray: MutableList<TextView>,
        what: String,
        idForCams: Int? = null
    ) {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        val a = obtainStyledAttributes(
            typedValue.data, intArrayOf(
                android.R.attr.textColorPrimary
            )
        )

        // The key strings must match the callers' literals exactly; an unknown key adds nothing.
        when (what) {
            "Automazione" -> {
                for (i in 0 until MyApplication.myProtocol!!.myCentral.domotic.automatismi.size) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i
                    textView.setTextColor(a.getColor(0, Color.WHITE))
                    textView.text = NumericFunction.bytes2StringTrim(
                        MyApplication.myProtocol!!.myCentral.domotic.automatismi[i].nome
                    )
                    spinnerArray.add(textView)

                }
            }
            "Automazione2" -> {
                // The tags index nomi_singoli of this one automation, and tipoComponente2 places
                // these entries after its two whole-zone entries.
                val nomi_singoli =
                    MyApplication.myProtocol!!.myCentral.domotic.automatismi[idForCams!!].nomi_singoli
                for (i in nomi_singoli.indices) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i

                    textView.setTextColor(a.getColor(0, Color.WHITE))

                    textView.text = NumericFunction.bytes2StringTrim(nomi_singoli[i])
                    spinnerArray.add(textView)
                }
            }
            "Irrigatore" -> {
                for (i in 0 until MyApplication.myProtocol!!.myCentral.domotic.irrigazione.size) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i

                    textView.setTextColor(a.getColor(0, Color.WHITE))

                    textView.text = NumericFunction.bytes2StringTrim(
                        MyApplication.myProtocol!!.myCentral.domotic.irrigazione[i].nome
                    )
                    spinnerArray.add(textView)
                }
            }
            "Comando" -> {
                // With typeCentr 1, only commands whose output value is nonzero are listed, but
                // each keeps its original index as its tag, so tags can have gaps. For example,
                // outputs 1, 0, 5 give entries tagged 0 and 2.
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    val comandi = MyApplication.myProtocol!!.myCentral.domotic.comandi
                    for (i in 0 until comandi.nome.size) {
                        if (comandi.output[i].toInt() != 0) {
                            val textView = TextView(this@ObjectMenuSettings)
                            textView.textSize = 18f
                            textView.tag = i
                            textView.setTextColor(a.getColor(0, Color.WHITE))
                            textView.text = NumericFunction.bytes2StringTrim(comandi.nome[i])
                            spinnerArray.add(textView)
                        }
                    }
                } else {
                    // Other centrals keep output names in one byte block, 24 bytes per name, so
                    // name i starts at byte 24 * i. The count is 3 for the device IDs in the
                    // second group below and 6 otherwise.
                    val nameOutputs = MyApplication.myProtocol!!.myCentral.nameOutputs
                    //number of outputs depends on the device
                    var maxI = 6
                    when (MyApplication.myProtocol!!.myCentral.deviceID) {
                        0x3C.toUByte(), 0x02.toUByte(), 0x42.toUByte() -> {
                            maxI = 6
                        }
                        0x43.toUByte(), 0x44.toUByte(), 0x23.toUByte(), 0x9B.toUByte() -> {
                            maxI = 3
                        }
                    }
                    for (i in 0 until maxI) {
                        val textView = TextView(this@ObjectMenuSettings)
                        textView.textSize = 18f
                        textView.tag = i
                        textView.setTextColor(a.getColor(0, Color.WHITE))
                        textView.text =
                            NumericFunction.bytes2StringTrim(DataDecoder.readString(nameOutputs, 24 * i, 24))
                        spinnerArray.add(textView)
                    }
                }
            }
            "Scenario" -> {
                for (i in 0 until MyApplication.myProtocol!!.myCentral.domotic.scenarios.size) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i
                    textView.setTextColor(a.getColor(0, Color.WHITE))
                    textView.text =
                        NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.domotic.scenarios[i].nome)
                    spinnerArray.add(textView)
                }
            }
            "TVCC" -> {
                // One entry per video record row, in cursor order, tagged with its row position
                // and labelled with column 2.
                val video = MyApplication.db!!.readAllVideoRec()
                var i = 0
                while (video.moveToNext()) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i
                    textView.setTextColor(a.getColor(0, Color.WHITE))
                    textView.text = video.getString(2)
                    spinnerArray.add(textView)
                    i++
                }
                video.close()
            }
            "Clima" -> {
                for (i in 0 until MyApplication.myProtocol!!.myCentral.domotic.clima.termostato.size) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i
                    textView.setTextColor(a.getColor(0, Color.WHITE))
                    textView.text =
                        NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.domotic.clima.termostato[i].nome)
                    spinnerArray.add(textView)
                }
            }
            "TVCC2" -> {
                val video = MyApplication.db!!.readAllVideoRec()
                video.moveToPosition(idForCams!!)

                for (i in 0 until MyApplication.myCam!!.getNCams(video.getInt(7))) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i
                    textView.setTextColor(a.getColor(0, Color.WHITE))
                    textView.text = "Canale ${i + 1}"
                    spinnerArray.add(textView)
                }
                video.close()
            }
            "Gruppo" -> {
                for (i in 0 until MyApplication.myProtocol!!.myCentral.generalArea.groups.size) {
                    val textView = TextView(this@ObjectMenuSettings)
                    textView.textSize = 18f
                    textView.tag = i

                    textView.setTextColor(a.getColor(0, Color.WHITE))

                    textView.text =
                        NumericFunction.bytes2StringTrim(MyApplication.myProtocol!!.myCentral.generalArea.groups[i].nome)
                    spinnerArray.add(textView)
                }
            }
        }
        a.recycle()

    }

    /**
     * Rebuilds the group checkboxes, then re-checks each one whose bitwise mask is set in the
     * stored idComponente, the reverse of the OR in setParameters. Checkboxes are addressed by
     * child position in listGroupsCheck: typeCentr 1 tests positions 0 to 31, other centrals
     * positions 0 to 7.
     */
    private fun listaGruppiAttivazioni() {
        generateTextCheck(binding.listGroupsCheck)
        if (MyApplication.draftObjectMenu!!.idComponente != null) {
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                for (i in 0 until 32) {
                    if ((MyApplication.draftObjectMenu!!.idComponente!! and bitwise[i].toInt()) != 0) {
                        (binding.listGroupsCheck[i] as CheckTag).isChecked = true
                    }
                }
            } else {
                for (i in 0 until 8) {
                    if ((MyApplication.draftObjectMenu!!.idComponente!! and bitwise[i].toInt()) != 0) {
                        (binding.listGroupsCheck[i] as CheckTag).isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Adds one CheckTag per group, with its index as the tag that setParameters uses to pick the
     * mask. typeCentr 1 takes names from the group list; other centrals read 8 names from
     * nameGroups, 32 bytes each, so group i starts at byte 32 * i.
     */
    private fun generateTextCheck(linearLayout: LinearLayout) {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            for (i in 0 until MyApplication.myProtocol!!.myCentral.generalArea.groups.size) {
                val textView = CheckTag(
                    this@ObjectMenuSettings,
                    NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.groups[i].nome)
                )
                textView.textSize = 18f
                textView.tag = i
                textView.text =
                    NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.groups[i].nome)
                linearLayout.addView(textView)
            }
        } else {
            val stringName = MyApplication.myProtocol!!.myCentral.nameGroups
            for (i in 0 until 8) {
                val textView = CheckTag(
                    this@ObjectMenuSettings,
                    NumericFunction.bytes2String(DataDecoder.readString(stringName, 32 * i, 32))
                )
                textView.textSize = 18f
                textView.tag = i
                linearLayout.addView(textView)
            }
        }
    }

    /**
     * Shows an error once the name reaches 20 characters but does not block input; returning false
     * lets the key event continue to the field.
     */
    private fun textCheck() {
        binding.editTextNameObjectMenu.setOnKeyListener { v, keyCode, event ->
            if (binding.editTextNameObjectMenu.text.toString().length >= 20) {
                binding.editTextNameObjectMenu.error = "Limite caratteri raggiunto"
            }
            false
        }
    }


    /**
     * True for the functions whose idComponente setParameters takes from the component spinner or,
     * for day and night activation, from the group checks.
     */
    private fun isSettable(idFunction: Int): Boolean {
        return (idFunction == MenuFunction.MN_FUN_PARZIALE.value || idFunction == MenuFunction.MN_FUN_CLIMA.value || idFunction == MenuFunction.MN_FUN_COMANDO_USCITE.value || idFunction == MenuFunction.MN_FUN_IRRIGAZIONE.value || idFunction == MenuFunction.MN_FUN_SCENARI.value || idFunction == MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value || idFunction == MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value)
    }

    /**
     * The whole-zone tags -3 and -2 are stored as 65533 and 65534, because ORing a raw negative
     * tag would set every high bit and wipe out the automation index. Example: automation 1 with
     * "Comando zona intera" gives (1 shl 16) or 65533 = 131069. Returns -1 when the optional
     * spinner has no parent view.
     */
    private fun idComponenteAutomazioni(): Int {
        //tag[31..16] = automatisms; tag[15..0] = optional
        var idComponent = -1

        if (binding.spinnerOptional.parent != null) {
            val zoneTag = binding.spinnerIdComponente.selectedItem as TextView
            val intZoneTag: Int = zoneTag.tag as Int
            val optionalTag = binding.spinnerOptional.selectedItem as TextView
            var intOptionalTag: Int = optionalTag.tag as Int
            if (intOptionalTag == -3) {
                intOptionalTag = 65533
                idComponent = intZoneTag shl 16
            } else if (intOptionalTag == -2) {
                intOptionalTag = 65534
                idComponent = intZoneTag shl 16
            } else {
                idComponent = intZoneTag shl 16
            }
            idComponent = idComponent or intOptionalTag
        }
        return idComponent
    }

    /**
     * Same packing for TVCC, with no special tags. Returns -1 when the optional spinner has no
     * parent, or when either spinner has no TextView selected.
     */
    private fun idComponenteTVCC(): Int {
        //tag[31..16] = component; tag[15..0] = optional
        var idComponent = -1

        if (binding.spinnerOptional.parent != null) {
            val zoneTag = binding.spinnerIdComponente.selectedItem as? TextView ?: return idComponent
            val intZoneTag: Int = zoneTag.tag as Int
            val optionalTag = binding.spinnerOptional.selectedItem as? TextView ?: return idComponent
            val intOptionalTag: Int = optionalTag.tag as Int
            idComponent = intZoneTag shl 16
            idComponent = idComponent or intOptionalTag
        }
        return idComponent
    }

    /**
     * ushr fills with zeros, so the high half always decodes as a non-negative index.
     */
    private fun getZoneActivation(): Int {
        return MyApplication.draftObjectMenu!!.idComponente!! ushr 16
    }

    /**
     * Keeps the low 16 bits; 65533 and 65534 here are the encoded whole-zone choices from
     * idComponenteAutomazioni.
     */
    private fun getSingleActivation(): Int {
        return MyApplication.draftObjectMenu!!.idComponente!! and 65535
    }

    /**
     * Draws random Ints until no file of that name exists in pers. The name is the decimal Int,
     * possibly negative, with no extension.
     */
    private fun getRndFileName(): String {
        val accountImg = Random.nextInt()
        val file = File(MyApplication.filesDir.toString() + "/pers/" + accountImg)
        return if (file.exists()) getRndFileName() else accountImg.toString()
    }

    private fun convertUri2Bitmap(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (Uri.parse(uri.path) != null) {
                bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    Uri.parse(uri.path)
                )
            }
        } catch (e: Exception) {
            //none
        }
        return bitmap
    }

}
