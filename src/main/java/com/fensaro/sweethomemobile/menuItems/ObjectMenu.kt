/*
 * Drives a RecyclerView list of home-control menu entries, where each ObjectMenuItem's idFunzione
 * decides its label, icon, arrow and tap action. onBindViewHolder hands an item to
 * ViewHolder.bind, which fills the row through setImage, setOnValue, setText, setArrowVisibility
 * and setInfo, and several of these write defaults or live state back into the item. A tap outside
 * edit mode starts a worker thread that either asks for confirmation or goes straight to
 * logicaObjectMenu, which sends commands through MyApplication.myProtocol or opens another
 * activity. In edit mode a tap instead marks the item as MyApplication.selectedObjectMenu and
 * rebinds every row.
 */
package com.fensaro.sweethomemobile.menuItems

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fensaro.sweethomemobile.AlarmActivity
import com.fensaro.sweethomemobile.BlockListActivity
import com.fensaro.sweethomemobile.ComunicatorActivity
import com.fensaro.sweethomemobile.EasyVisionActivity
import com.fensaro.sweethomemobile.EventsActivity
import com.fensaro.sweethomemobile.IrrigationActivity
import com.fensaro.sweethomemobile.ListSnapshotDetector
import com.fensaro.sweethomemobile.LoginTVCC
import com.fensaro.sweethomemobile.MainActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.PowercontrollerActivity
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.SmartboxActivity
import com.fensaro.sweethomemobile.TankActivity
import com.fensaro.sweethomemobile.ThermopointActivity
import com.fensaro.sweethomemobile.UsersActivity
import com.fensaro.sweethomemobile.VTO
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.utils.BottomSheetDialog
import com.fensaro.sweethomemobile.utils.BottomSheetDialogAuto
import com.fensaro.sweethomemobile.utils.auto.AutomationActivity

import java.util.Date

/**
 * Adapter over a list of menu items that the caller owns. The context must be an Activity:
 * superActivity casts it when the adapter is built, and every dialog, toast and activity start
 * goes through that reference. Passing a plain Context fails with ClassCastException at
 * construction.
 */
class ObjectMenu(private var myContext: Context, var data: ArrayList<ObjectMenuItem>) :
    RecyclerView.Adapter<ObjectMenu.ViewHolder>() {
    private val value8: Int = myContext.resources.getDimension(R.dimen.size8).toInt()
    private val value36: Int = myContext.resources.getDimension(R.dimen.size36).toInt()

    private var mTouchListener: View.OnTouchListener? = null
    /**
     * Holds the same list object that is passed as data, not a copy. Edits made by the owner
     * through data, or made here through changePosition and binding, are seen on both sides.
     */
    private val mData: ArrayList<ObjectMenuItem>
    private val mInflater: LayoutInflater
    var superActivity: Activity = myContext as Activity
    private var climaState = 0
    private var dateDown = Date()

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * mData and mInflater are assigned here because they are declared without initializers.
     * mInflater inflates from the adapter's own context, not from the parent passed to
     * onCreateViewHolder.
     */
    init {
        mData = data
        mInflater = LayoutInflater.from(myContext)
    }

    /**
     * Every row uses the same object_menu layout whatever the item's function is. attachToRoot is
     * false because RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.object_menu, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binding reads fields of the item at this position and may write to them, such as nome,
     * icona1, icona2, on and objIsSelected. Showing a row can therefore change the list itself.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setOnTouchListener(itemTouchListener: View.OnTouchListener?) {
        mTouchListener = itemTouchListener
    }

    /**
     * Records only the new order value and flags the item as dirt. It neither reorders mData nor
     * notifies the RecyclerView, so moving rows and saving them are left to the caller. A position
     * outside mData throws IndexOutOfBoundsException.
     */
    fun changePosition(position: Int, num: Int) {
        mData[position].ordine = num
        mData[position].dirt = true
    }

    /**
     * Caches the five views of one row and installs the row's click behaviour once, when the
     * holder is created. The item a click acts on is looked up in mData at the moment of the
     * click, so a recycled holder acts on the row it is showing at that time.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView
        var textExtra: TextView
        var image: ImageView
        var arrow: ImageView
        var shield: ImageView

        /**
         * findViewById runs once per holder, so each later bind reuses these references instead of
         * searching the row again.
         */
        init {
            text = itemView.findViewById(R.id.textViewCustom)
            textExtra = itemView.findViewById(R.id.textViewExtra)
            image = itemView.findViewById(R.id.imageViewType)
            arrow = itemView.findViewById(R.id.arrowOpen)
            shield = itemView.findViewById(R.id.imageViewProtection)

            // The listener is attached once per holder, not once per bind. For that reason it
            // finds its item by the holder's position when clicked, rather than keeping a
            // reference to an item.
            itemView.setOnClickListener(View.OnClickListener {
                // Outside edit mode the action runs off the UI thread. This is why every UI step
                // reached from logicaObjectMenu is wrapped in runOnUiThread. Items whose varie is
                // 1 go through requestConfirm first; all other items run their action at once.
                if (!MyApplication.editMode) {
                    val logicaMenu = Thread {
                        if (mData[position].varie == 1) {
                            requestConfirm(position)
                        } else {
                            logicaObjectMenu(position)
                        }
                    }
                    logicaMenu.start()
                } else {
                    // aggiunta bg selected
                    MyApplication.selectedObjectMenu = mData[adapterPosition]
                    // Highlights this row immediately, using the objIsSelected value set by the
                    // last bind. notifyDataSetChanged then rebinds every row, and bind recomputes
                    // objIsSelected against the new selectedObjectMenu, so the previously selected
                    // row loses its highlight.
                    if (mData[adapterPosition].objIsSelected) {
                        itemView.background = AppCompatResources.getDrawable(
                            myContext,
                            R.drawable.back_card_rounded_selected
                        )
                    } else {
                        itemView.background =
                            AppCompatResources.getDrawable(myContext, R.drawable.back_card_rounded)
                    }
                    notifyDataSetChanged()
                }
            })

        }

        /**
         * The order of the calls matters. setImage runs before setOnValue, so the icon first
         * follows the on value already stored in the item. setOnValue then reads the current state
         * from the protocol, and for output items it redraws the icon to match. objIsSelected is
         * recomputed on each bind by comparing the item with MyApplication.selectedObjectMenu.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(myData: ObjectMenuItem) {
            myData.objIsSelected= MyApplication.selectedObjectMenu == myData
            setImage(myData, image)
            setOnValue(myData, image)
            setText(myData, text)
            setArrowVisibility(myData, arrow)
            setInfo(myData, textExtra)

            // Both branches set the background because holders are recycled: a row that was
            // highlighted for another item must be reset explicitly.
            if (myData.objIsSelected) {
                itemView.background = AppCompatResources.getDrawable(
                    myContext,
                    R.drawable.back_card_rounded_selected
                )
            } else {
                itemView.background =
                    AppCompatResources.getDrawable(myContext, R.drawable.back_card_rounded)
            }

            // The same varie value of 1 that makes the click listener ask for confirmation also
            // shows the shield icon. GONE in the else branch removes the shield's space from
            // recycled rows.
            if (myData.varie==1) {
                shield.visibility= View.VISIBLE
            } else {
                shield.visibility= View.GONE
            }

        }
    }

    /**
     * Refreshes myData.on from live protocol state for three item kinds that each refer to a
     * single component: outputs, irrigation lines and scenarios. Items whose idComponente is null
     * or -1 are left unchanged, and elsewhere -1 marks the generic entry that opens a list. Only
     * output items get a new icon here. For irrigation and scenarios, the new on value is used by
     * the next bind's setImage.
     */
    private fun setOnValue(myData: ObjectMenuItem, image: ImageView) {
        if (myData.idComponente != null && myData.idComponente!=-1 &&
            myData.idFunzione == MenuFunction.MN_FUN_COMANDO_USCITE.value
        ) {
            try {
                // Central type 1 keeps output states as booleans in getTempData().commandState.
                // Other types store one byte per output in myCentral.outputState, and only the
                // value 1 counts as on. Example: outputState[4] == 0x01 gives on = true for
                // idComponente 4.
                myData.on = if (MyApplication.myProtocol!!.typeCentr == 1) {
                    MyApplication.myProtocol!!.getTempData().commandState[myData.idComponente!!]
                } else {
                    MyApplication.myProtocol!!.myCentral.outputState[myData.idComponente!!] == 1.toByte()
                }
                try {
                    // A custom on or off icon is used only when its name is not null, empty or
                    // void. Otherwise the built-in light or light_off drawable is shown.
                    if (myData.on) {
                        if (myData.icona1 != null && myData.icona1 != "" && myData.icona1 != "void") {
                            image.setImageDrawable(setImagePers(myData.icona1!!, myData))
                        } else {
                            image.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    myContext,
                                    R.drawable.light
                                )
                            )
                        }
                    } else {
                        if (myData.icona2 != null && myData.icona2 != "" && myData.icona2 != "void") {
                            image.setImageDrawable(setImagePers(myData.icona2!!, myData))
                        } else {
                            image.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    myContext,
                                    R.drawable.light_off
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // If loading the icon throws, the built-in bulb is chosen from the state that
                    // was already read.
                    if (myData.on) {
                        image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.light))
                    } else {
                        image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.light_off))
                    }
                }
            } catch (e: Exception) {
                // Reached when reading the state throws, for example when idComponente is past the
                // end of the state array. In that case on keeps its previous value and the lit
                // bulb is shown.
                image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.light))
            }
        } else if (myData.idComponente != null && myData.idComponente!=-1 &&
            myData.idFunzione == MenuFunction.MN_FUN_IRRIGAZIONE.value
        ) {
            // An irrigation line counts as on while its entry in cicloIrrigazioneInCorso is
            // nonzero.
            myData.on = MyApplication.myProtocol!!.getTempData().irrigationState
                .cicloIrrigazioneInCorso[myData.idComponente!!] != 0x00.toUByte()
        } else if (myData.idComponente != null && myData.idComponente!=-1 &&
            myData.idFunzione == MenuFunction.MN_FUN_SCENARI.value
        ) {
            // A scenario counts as on when scenarioState shares a bit with bitwise[idComponente].
            // The mask is narrowed to UShort to match the type of scenarioState.
            myData.on = (MyApplication.myProtocol!!.getTempData().scenarioState and
                bitwise[myData.idComponente!!].toUShort()) != 0.toUShort()
        }
    }

    /**
     * Called from the worker thread, so only the builder is prepared here; the dialog is created
     * and shown on the UI thread. Choosing invia runs logicaObjectMenu from the dialog's click
     * callback, which runs on the UI thread, unlike the unconfirmed path. Choosing annulla only
     * closes the dialog.
     */
    private fun requestConfirm(position: Int) {
        val builder = AlertDialog.Builder(superActivity)
        builder.setTitle(mData[position].nome)
        builder.setMessage(myContext.getString(R.string.confermi_invio))
        builder.setPositiveButton(myContext.getString(R.string.invia)) { _: DialogInterface, _: Int -> logicaObjectMenu(position) }
        builder.setNegativeButton(myContext.getString(R.string.annulla)) { _: DialogInterface, _: Int -> }
        (superActivity).runOnUiThread {
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Shows the first value from DataDecoder.getSingleThermoExtraInfo as a temperature with one
     * decimal. This happens only for climate items bound to one thermostat, meaning idComponente 0
     * or more. The generic -1 entry and every other function hide the extra line. Example: 21.46
     * prints as 21.5 °C, or as 21,5 °C in a locale with a decimal comma, because String.format
     * uses the default locale.
     */
    private fun setInfo(myData: ObjectMenuItem, text: TextView) {
        if (myData.idFunzione == MenuFunction.MN_FUN_CLIMA.value && myData.idComponente!!>=0) {
            val value = DataDecoder.getSingleThermoExtraInfo(myData.idComponente!!)
            text.text = String.format("%.1f", value[0]) + " \u00B0C"
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }

    /**
     * A stored nome is shown as it is. When nome is null, the label is taken from the string for
     * the item's function and then written back into nome, so later binds take the stored-name
     * branch. Two of these labels, Videocitofono and Timer, are literals rather than string
     * resources.
     */
    @SuppressLint("ResourceType")
    private fun setText(myData: ObjectMenuItem, text: TextView) {
        val nome: String? = myData.nome
        val idFunzione = myData.idFunzione
        if (nome == null) {
            when (idFunzione) {
                MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                    text.text = myContext.getString(R.string.accendi)
                }
                MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                    text.text = myContext.getString(R.string.spegni)
                }
                MenuFunction.MN_FUN_PARZIALE.value -> {
                    text.text = myContext.getString(R.string.parziale)
                }
                MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                    text.text = myContext.getString(R.string.attivazione_giorno)
                }
                MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                    text.text = myContext.getString(R.string.attivazione_notte)
                }
                MenuFunction.MN_FUN_TACITAZIONE.value -> {
                    text.text = myContext.getString(R.string.tacita)
                }
                MenuFunction.MN_FUN_ALLARMI.value -> {
                    text.text = myContext.getString(R.string.test)
                }
                MenuFunction.MN_FUN_RILEVATORI.value -> {
                    text.text = myContext.getString(R.string.rivelatori)
                }
                MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                    text.text = myContext.getString(R.string.uscite)
                }
                MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                    text.text = myContext.getString(R.string.memoria)
                }
                MenuFunction.MN_FUN_CLIMA.value -> {
                    text.text = myContext.getString(R.string.clima)
                }
                MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                    text.text = myContext.getString(R.string.irriga)
                }
                MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    text.text = myContext.getString(R.string.automazioni)
                }
                MenuFunction.MN_FUN_SCENARI.value -> {
                    text.text = myContext.getString(R.string.scenari)
                }
                MenuFunction.MN_FUN_SNAPSHOT.value -> {
                    text.text = myContext.getString(R.string.snapshot)
                }
                MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                    text.text  = myContext.getString(R.string.consumi)
                }
                MenuFunction.MN_FUN_TVCC.value -> {
                    text.text = myContext.getString(R.string.tvcc)
                }
                MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                    text.text = "Videocitofono"
                }
                MenuFunction.MN_FUN_UTENTE.value -> {
                    text.text = myContext.getString(R.string.utenti)
                }
                MenuFunction.MN_FUN_COMUNICATORE.value -> {
                    text.text = myContext.getString(R.string.comunicatore)
                }
                MenuFunction.MN_FUN_TIMER.value -> {
                    text.text = "Timer"
                }
                MenuFunction.MN_FUN_TECH.value -> {
                    text.text = myContext.getString(R.string.diagnostica)
                }
                MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                    text.text = myContext.getString(R.string.controllo_temp)
                }
                MenuFunction.MN_FUN_TANK.value -> {
                    text.text = myContext.getString(R.string.serbatoi)
                }
                MenuFunction.MN_FUN_OUT_TIMER.value -> {
                    text.text = myContext.getString(R.string.timer_uscite)
                }
                MenuFunction.MN_FUN_EASY_VISION.value -> {
                    text.text = myContext.getString(R.string.easy_vision)
                }
                MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                    text.text = myContext.getString(R.string.accesso_remoto)
                }
                MenuFunction.MN_FUN_SMARTBOX.value -> {
                    text.text = myContext.getString(R.string.smartbox)
                }
            }
            myData.nome = text.text.toString()
        } else {
            text.text = nome
        }
    }

    /**
     * The arrow marks entries that lead to another screen or list. For outputs, irrigation and
     * scenarios only the generic entry with idComponente -1 shows it, because single components
     * are acted on in place by their logica methods. Automations hide it for any idComponente of
     * -1 or less. Instant commands and unlisted functions use INVISIBLE, which keeps the row's
     * layout unchanged.
     */
    private fun setArrowVisibility(myData: ObjectMenuItem, arrow: ImageView) {
        when (myData.idFunzione) {
            MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                arrow.visibility = View.INVISIBLE
            }
            MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                arrow.visibility = View.INVISIBLE
            }
            MenuFunction.MN_FUN_PARZIALE.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                arrow.visibility = View.INVISIBLE
            }
            MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                arrow.visibility = View.INVISIBLE
            }
            MenuFunction.MN_FUN_TACITAZIONE.value -> {
                arrow.visibility = View.INVISIBLE
            }
            MenuFunction.MN_FUN_ALLARMI.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_RILEVATORI.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                if (myData.idComponente!=null && myData.idComponente == -1) {
                    arrow.visibility = View.VISIBLE
                } else {
                    arrow.visibility = View.INVISIBLE
                }
            }
            MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_CLIMA.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                if (myData.idComponente!=null && myData.idComponente == -1) {
                    arrow.visibility = View.VISIBLE
                } else {
                    arrow.visibility = View.INVISIBLE
                }
            }
            MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                if (myData.idComponente!! <= -1) {
                    arrow.visibility = View.INVISIBLE
                } else {
                    arrow.visibility = View.VISIBLE
                }
            }
            MenuFunction.MN_FUN_SCENARI.value -> {
                if (myData.idComponente!=null && myData.idComponente == -1) {
                    arrow.visibility = View.VISIBLE
                } else {
                    arrow.visibility = View.INVISIBLE
                }
            }
            MenuFunction.MN_FUN_SNAPSHOT.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_TVCC.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_UTENTE.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_COMUNICATORE.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_TIMER.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_TECH.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_TANK.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_OUT_TIMER.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_EASY_VISION.value -> {
                arrow.visibility = View.VISIBLE
            }
            MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                arrow.visibility = View.INVISIBLE
            }
            MenuFunction.MN_FUN_SMARTBOX.value -> {
                arrow.visibility = View.VISIBLE
            }
            else -> {
                arrow.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Turns an icon name into a drawable. Names starting with pers/ are files under
     * MyApplication.filesDir and are loaded by full path; any other name is looked up as a
     * drawable resource of this package. If createFromPath returns null or the resource cannot be
     * loaded, the code ends in the catch. There the item's icona1 and icona2 are replaced with the
     * function's defaults, and that default drawable is returned.
     */
    private fun setImagePers(icona: String, myData: ObjectMenuItem): Drawable {
        try {
            // Example: the name pers/kitchen.png is read from filesDir followed by
            // /pers/kitchen.png.
            return if (icona.startsWith("pers/")) {
                val path = MyApplication.filesDir.toString() + "/" + icona
                Drawable.createFromPath(path)!!
            } else {
                AppCompatResources.getDrawable(
                    myContext,
                    myContext.resources.getIdentifier(
                        icona,
                        "drawable",
                        myContext.packageName
                    )
                )!!
            }
        } catch (e: Exception) {
            // The fallback rewrites the stored icon names, so a broken custom icon is replaced
            // inside the item and later binds use the default without trying the file again.
            // Outputs get the light and light_off pair, and irrigation gets irrigation for both
            // names. Every other listed function gets one icon with icona2 set to void, and
            // unlisted functions get image.
            when (myData.idFunzione) {
                MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                    myData.icona1 = "system_on"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.system_on)!!
                }
                MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                    myData.icona1 = "system_off"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.system_off)!!
                }
                MenuFunction.MN_FUN_PARZIALE.value -> {
                    myData.icona1 ="system_partial"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.system_partial)!!
                }
                MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                    myData.icona1 = "sun"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.sun)!!
                }
                MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                    myData.icona1 = "moon"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.moon)!!
                }
                MenuFunction.MN_FUN_TACITAZIONE.value -> {
                    myData.icona1 = "mute"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.mute)!!
                }
                MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    myData.icona1 = "automation"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.automation)!!
                }
                MenuFunction.MN_FUN_ALLARMI.value -> {
                    myData.icona1 = "detector_alarm"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.detector_alarm
                    )!!
                }
                MenuFunction.MN_FUN_RILEVATORI.value -> {
                    myData.icona1 = "detector"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.detector)!!
                }
                MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                    myData.icona1 = "light"
                    myData.icona2 = "light_off"
                    return AppCompatResources.getDrawable(myContext, R.drawable.light)!!
                }
                MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                    myData.icona1 = "events"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.events)!!
                }
                MenuFunction.MN_FUN_CLIMA.value -> {
                    myData.icona1 = "clima"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.clima)!!
                }
                MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                    myData.icona1 = "irrigation"
                    myData.icona2 = "irrigation"
                    return AppCompatResources.getDrawable(myContext, R.drawable.irrigation)!!
                }
                MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    myData.icona1 = "automation"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.automation)!!
                }
                MenuFunction.MN_FUN_SCENARI.value -> {
                    myData.icona1 = "scenario"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.scenario)!!
                }
                MenuFunction.MN_FUN_SNAPSHOT.value -> {
                    myData.icona1 = "camera"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.camera)!!
                }
                MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                    myData.icona1 = "electricity"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.electricity)!!
                }
                MenuFunction.MN_FUN_TVCC.value -> {
                    myData.icona1 = "tvcc"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.tvcc)!!
                }
                MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                    myData.icona1 = "image"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.image)!!
                }
                MenuFunction.MN_FUN_UTENTE.value -> {
                    myData.icona1 = "user"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.user)!!
                }
                MenuFunction.MN_FUN_COMUNICATORE.value -> {
                    myData.icona1 = "communicator"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.communicator
                    )!!
                }
                MenuFunction.MN_FUN_TIMER.value -> {
                    myData.icona1 = "timer"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.timer)!!
                }
                MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                    myData.icona1 = "control_temp"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.control_temp
                    )!!
                }
                MenuFunction.MN_FUN_TANK.value -> {
                    myData.icona1 = "tank"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.tank
                    )!!
                }
                MenuFunction.MN_FUN_OUT_TIMER.value -> {
                    myData.icona1 = "out_timer"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.out_timer
                    )!!
                }
                MenuFunction.MN_FUN_EASY_VISION.value -> {
                    myData.icona1 = "easy_vision"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.easy_vision
                    )!!
                }
                MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                    myData.icona1 = "accesso_remoto"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.accesso_remoto
                    )!!
                }
                MenuFunction.MN_FUN_SMARTBOX.value -> {
                    myData.icona1 = "smartbox"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(
                        myContext,
                        R.drawable.smartbox
                    )!!
                }
                else -> {
                    myData.icona1 = "image"
                    myData.icona2 = "void"
                    return AppCompatResources.getDrawable(myContext, R.drawable.image)!!
                }
            }
        }
    }

    /**
     * Picks the icon in three tiers. A usable icona2 means a two-state icon chosen by myData.on;
     * otherwise a non-empty icona1 gives a single icon; otherwise the function's built-in drawable
     * is shown. Example: icona1 light, icona2 light_off and on false shows light_off. Names go
     * through setImagePers, which swaps in the function's default when a name cannot be loaded.
     */
    private fun setImage(myData: ObjectMenuItem, image: ImageView) {
        if (myData.icona2 != null && myData.icona2 != "" && myData.icona2 != "void") {
            if (myData.on) {
                image.setImageDrawable(setImagePers(myData.icona1!!, myData))
            } else {
                image.setImageDrawable(setImagePers(myData.icona2!!, myData))
            }
        } else if (myData.icona1 != null && myData.icona1!="") {
            image.setImageDrawable(setImagePers(myData.icona1!!, myData))
        } else {
            // When no names are stored, icona2 becomes void and many functions record the default
            // drawable's name in icona1, so the next bind uses the single-icon tier. Some cases
            // only show the drawable and store no name, such as day and night activation,
            // silencing, events, climate, irrigation, scenarios, TVCC and video door entry. Those
            // cases reach this branch again on every bind.
            myData.icona2 = "void"
            when (myData.idFunzione) {
                MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.system_on)
                    )
                    myData.icona1 = "system_on"
                }
                MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.system_off)
                    )
                    myData.icona1 = "system_off"
                }
                MenuFunction.MN_FUN_PARZIALE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.system_partial)
                    )
                    myData.icona1 = "system_partial"
                }
                MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.sun))
                }
                MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.moon))
                }
                MenuFunction.MN_FUN_TACITAZIONE.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.mute))
                }
                MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.automation)
                    )
                    myData.icona1 = "automation"
                }
                MenuFunction.MN_FUN_ALLARMI.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.detector_alarm)
                    )
                    myData.icona1 = "detector_alarm"
                }
                MenuFunction.MN_FUN_RILEVATORI.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.detector)
                    )
                    myData.icona1 = "detector"
                }
                // Outputs store both names, so later binds use the two-state tier; setOnValue then
                // redraws the icon from the live state.
                MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.light))
                    myData.icona1 = "light"
                    myData.icona2 = "light_off"
                }
                MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.events))
                }
                MenuFunction.MN_FUN_CLIMA.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.clima))
                }
                MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.irrigation)
                    )
                }
                MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.automation)
                    )
                }
                MenuFunction.MN_FUN_SCENARI.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.scenario)
                    )
                }
                MenuFunction.MN_FUN_SNAPSHOT.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.camera))
                    myData.icona1 = "camera"
                }
                MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.electricity))
                    myData.icona1 = "electricity"
                }
                MenuFunction.MN_FUN_TVCC.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.tvcc))
                }
                MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.image))
                }
                MenuFunction.MN_FUN_UTENTE.value -> {
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.user))
                    myData.icona1 = "user"
                }
                MenuFunction.MN_FUN_COMUNICATORE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.communicator)
                    )
                    myData.icona1 = "communicator"
                }
                MenuFunction.MN_FUN_TIMER.value -> {
                    myData.icona1 = "timer"
                    image.setImageDrawable(AppCompatResources.getDrawable(myContext, R.drawable.timer))
                }
                MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                    myData.icona1 = "control_temp"
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.control_temp)
                    )
                }
                MenuFunction.MN_FUN_TANK.value -> {
                    myData.icona1 = "tank"
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.tank)
                    )
                }
                MenuFunction.MN_FUN_OUT_TIMER.value -> {
                    myData.icona1 = "out_timer"
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.out_timer)
                    )
                }
                MenuFunction.MN_FUN_EASY_VISION.value -> {
                    myData.icona1 = "easy_vision"
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.easy_vision)
                    )
                }
                MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                    myData.icona1 = "accesso_remoto"
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.accesso_remoto)
                    )
                }
                MenuFunction.MN_FUN_SMARTBOX.value -> {
                    myData.icona1 = "smartbox"
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(myContext, R.drawable.smartbox)
                    )
                }
            }
        }
    }

    /**
     * Gives a 200 ms buzz as tap feedback. From API 26 it uses a one-shot VibrationEffect at the
     * default amplitude. Older versions use the pattern form with repeat set to -1, which plays
     * the pattern once.
     */
    @Suppress("DEPRECATION")
    private fun vibrate() {
        val v = myContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // pattern: no delay, then 200 ms on
            @Suppress("DEPRECATION") v.vibrate(longArrayOf(0, 200), -1)
        }
    }

    /**
     * Runs the item's action according to idFunzione. It runs on the worker thread when it comes
     * from the click listener, or on the UI thread when it comes through requestConfirm's dialog.
     * For that reason toasts are wrapped in runOnUiThread, and activities are started through
     * ContextCompat with superActivity. Immediate commands end with vibrate, while entries that
     * only open a screen do not. A function that is not listed, such as MN_FUN_TECH, does nothing.
     */
    private fun logicaObjectMenu(position: Int) {
        when (mData[position].idFunzione) {
            MenuFunction.MN_FUN_ATTIVAZIONE.value -> {
                logicaAttivazione()
                vibrate()
            }
            MenuFunction.MN_FUN_DISATTIVAZIONE.value -> {
                logicaDisattivazione()
                vibrate()
            }
            // Partial activation sends no command here. It opens BlockListActivity with this
            // item's function as typeList, and does not vibrate.
            MenuFunction.MN_FUN_PARZIALE.value -> {
                logicaGruppi(position)
            }
            // Day and night activation share one handler, which takes the groups to arm from the
            // item's idComponente.
            MenuFunction.MN_FUN_ATTIVAZIONE_GIORNO.value, MenuFunction.MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                logicaAttivazioniRapide(position)
                vibrate()
            }
            MenuFunction.MN_FUN_TACITAZIONE.value -> {
                logicaTacitazione()
                vibrate()
            }
            MenuFunction.MN_FUN_ALLARMI.value -> {
                ContextCompat.startActivity(
                    superActivity,
                    Intent(superActivity, AlarmActivity::class.java),
                    null
                )
            }
            MenuFunction.MN_FUN_RILEVATORI.value -> {
                logicaEsclusioni()
            }
            MenuFunction.MN_FUN_COMANDO_USCITE.value -> {
                logicaComandi(position)
            }
            MenuFunction.MN_FUN_EVENTS_MEMORY.value -> {
                openEventsActivity()
            }
            MenuFunction.MN_FUN_CLIMA.value -> {
                logicaClima(position)
            }
            MenuFunction.MN_FUN_IRRIGAZIONE.value -> {
                logicaIrrigazione(position)
            }
            MenuFunction.MN_FUN_AUTOMAZIONI.value -> {
                logicaAutomazioni(position)
            }
            MenuFunction.MN_FUN_SCENARI.value -> {
                logicaScenari(position)
            }
            MenuFunction.MN_FUN_SNAPSHOT.value -> {
                ContextCompat.startActivity(
                    superActivity,
                    Intent(superActivity, ListSnapshotDetector::class.java),
                    null
                )
            }
            MenuFunction.MN_FUN_POWERCONTROLLER.value -> {
                // The power controller screen opens only when the central reports a nonzero
                // powerControllerNumber. Otherwise a long toast says that none was found.
                if (MyApplication.myProtocol!!.myCentral.powerControllerNumber != 0x00.toUByte()) {
                    ContextCompat.startActivity(
                        superActivity,
                        Intent(superActivity, PowercontrollerActivity::class.java),
                        null
                    )
                } else {
                    superActivity.runOnUiThread {
                        Toast.makeText(
                            superActivity,
                            "Nessun powercontroller rilevato!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            MenuFunction.MN_FUN_TVCC.value -> {
                logicaTVCC()
            }
            MenuFunction.MN_FUN_VIDEOCITOFONIA.value -> {
                ContextCompat.startActivity(
                    superActivity,
                    Intent(superActivity, VTO::class.java),
                    null
                )
            }
            MenuFunction.MN_FUN_UTENTE.value -> {
                ContextCompat.startActivity(
                    superActivity,
                    Intent(superActivity, UsersActivity::class.java),
                    null
                )
            }
            MenuFunction.MN_FUN_COMUNICATORE.value -> {
                ContextCompat.startActivity(
                    superActivity,
                    Intent(superActivity, ComunicatorActivity::class.java),
                    null
                )
            }
            MenuFunction.MN_FUN_TIMER.value -> {
                logicaTimer()
            }
            MenuFunction.MN_FUN_CONTROLLO_TEMP.value -> {
                logicaControllo()
            }
            MenuFunction.MN_FUN_TANK.value -> {
                logicaTank()
            }
            MenuFunction.MN_FUN_OUT_TIMER.value -> {
                logicaOutTimer()
            }
            MenuFunction.MN_FUN_EASY_VISION.value -> {
                // Easy vision needs a minimum firmware for each central type, checked with
                // isFirmwareUpdated: 11.20 for type 0 and 3.43 for type 1. Type 2 is refused
                // outright with a toast, and any other typeCentr value does nothing.
                when(MyApplication.myProtocol!!.typeCentr){
                    0 -> {
                        if (isFirmwareUpdated(11, 20)) {
                            ContextCompat.startActivity(
                                superActivity,
                                Intent(superActivity, EasyVisionActivity::class.java),
                                null
                            )
                        } else {
                            superActivity.runOnUiThread {
                                Toast.makeText(
                                    superActivity,
                                    "Aggiornare la centrale alla versione 11.20",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    1 -> {
                        if (isFirmwareUpdated(3, 43)) {
                            ContextCompat.startActivity(
                                superActivity,
                                Intent(superActivity, EasyVisionActivity::class.java),
                                null
                            )
                        } else {
                            superActivity.runOnUiThread {
                                Toast.makeText(
                                    superActivity,
                                    "Aggiornare la centrale alla versione 3.43",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    2 -> {
                        superActivity.runOnUiThread {
                            Toast.makeText(
                                superActivity,
                                "Funzione non supportata",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            MenuFunction.MN_FUN_ACCESSO_REMOTO.value -> {
                // Remote access calls remoteUnrestriction only when the firmware meets the minimum
                // for the central type: 12.06 for type 0, 4.06 for type 1 and 2.06 for type 2.
                // Otherwise a short toast names the version needed. Other typeCentr values do
                // nothing.
                when(MyApplication.myProtocol!!.typeCentr){
                    0 -> {
                        if (isFirmwareUpdated(12, 6)) {
                            MyApplication.myProtocol!!.remoteUnrestriction()
                        } else {
                            superActivity.runOnUiThread {
                                Toast.makeText(
                                    superActivity,
                                    "Aggiornare la centrale alla versione 12.06",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    1 -> {
                        if (isFirmwareUpdated(4, 6)) {
                            MyApplication.myProtocol!!.remoteUnrestriction()
                        } else {
                            superActivity.runOnUiThread {
                                Toast.makeText(
                                    superActivity,
                                    "Aggiornare la centrale alla versione 4.06",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    2 -> {
                        if (isFirmwareUpdated(2, 6)) {
                            MyApplication.myProtocol!!.remoteUnrestriction()
                        } else {
                            superActivity.runOnUiThread {
                                Toast.makeText(
                                    superActivity,
                                    "Aggiornare la centrale alla versione 2.06",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            MenuFunction.MN_FUN_SMARTBOX.value -> {
                ContextCompat.startActivity(
                    superActivity,
                    Intent(superActivity, SmartboxActivity::class.java),
                    null
                )
            }
        }
    }

    /**
     * Arms the system from the current state returned by getStatoSistema. A reading of 0xFFFFFFFF
     * sends nothing and shows showAlert(0). Any other reading is xor-ed with codePermission for
     * central type 1, or with myCentral.gruppiCodice for the other types, and the result is sent.
     * Example: code 0b0011 and gruppiCodice 0b0111 send 0b0100.
     */
    private fun logicaAttivazione() {
        val code = MyApplication.myProtocol!!.myCentral.getStatoSistema("logicaAttivazioneObj")
        if (code != 0xFFFFFFFFu) {
            // With code 0 the xor would return codePermission or gruppiCodice unchanged. This
            // branch sends those values directly, which gives the same command as the xor path.
            if (code != 0u) {
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    MyApplication.myProtocol!!.remoteSystemStateCommand(
                        (code xor MyApplication.codePermission).toUInt(),
                        false
                    )
                } else {
                    MyApplication.myProtocol!!.remoteSystemStateCommand(
                        code xor MyApplication.myProtocol!!.myCentral.gruppiCodice.toUInt(),
                        false
                    )
                }
            } else {
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    MyApplication.myProtocol!!.remoteSystemStateCommand(
                        MyApplication.codePermission,
                        false
                    )
                } else {
                    MyApplication.myProtocol!!.remoteSystemStateCommand(
                        MyApplication.myProtocol!!.myCentral.gruppiCodice.toUInt(),
                        false
                    )
                }
            }
        } else {
            showAlert(0)
        }
    }

    /**
     * Disarms from the current state. For a nonzero reading, central type 1 sends the reading
     * and-ed with codePermission, and other types send the reading as it is. A zero reading sends
     * nothing and shows showAlert(1). The 0xFFFFFFFF reading, which blocks arming, sends
     * codePermission or gruppiCodice here. Example: code 0b0110 and codePermission 0b0011 send
     * 0b0010.
     */
    private fun logicaDisattivazione() {
        val code = MyApplication.myProtocol!!.myCentral.getStatoSistema("logicaDisattivazioneObj")
        if (code != 0xFFFFFFFFu) {
            if (code != 0u) {
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    MyApplication.myProtocol!!.remoteSystemStateCommand(
                        (code and MyApplication.codePermission).toUInt(),
                        false
                    )
                } else {
                    MyApplication.myProtocol!!.remoteSystemStateCommand(code, false)
                }
            } else {
                showAlert(1)
            }
        } else {
            if (MyApplication.myProtocol!!.typeCentr == 1) {
                MyApplication.myProtocol!!.remoteSystemStateCommand(MyApplication.codePermission, false)
            } else {
                MyApplication.myProtocol!!.remoteSystemStateCommand(
                    MyApplication.myProtocol!!.myCentral.gruppiCodice.toUInt(),
                    false
                )
            }
        }
    }

    /**
     * Shows a popup without a title, chosen by type: 0 and 1 use the layout_sistema_attivo and
     * layout_sistema_disattivo layouts, and any other value uses the not-supported layout. A
     * separate thread sleeps for 2000 ms and then cancels the popup, so it closes by itself about
     * two seconds after appearing. The caller does not wait for it.
     */
    @SuppressLint("ResourceType")
    private fun showAlert(type: Int) {
       (superActivity).runOnUiThread {
            val popup = Dialog(superActivity, R.style.Theme_SweetHomeMobile)
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val vg = superActivity.layoutInflater.inflate(
                when (type) {
                    0 -> {
                        R.layout.layout_sistema_attivo
                    }
                    1 -> {
                        R.layout.layout_sistema_disattivo
                    }
                    else -> {
                        R.layout.layout_not_supported
                    }
                }, null
            )
            popup.setContentView(vg)
            popup.show()
            val background: Thread = object : Thread() {
                override fun run() {
                    // The sleep blocks only this helper thread, not the UI thread that showed the
                    // popup.
                    sleep((2 * 1000).toLong())
                    popup.cancel()
                }
            }
            background.start()
        }
    }

    /**
     * Sends the remote alarm shutdown and then shows a short confirmation toast on the UI thread.
     */
    private fun logicaTacitazione() {
        MyApplication.myProtocol!!.remoteAlarmShutdown()
        (superActivity).runOnUiThread { Toast.makeText(superActivity, "Tacitazione inviata!", Toast.LENGTH_SHORT).show() }
    }

    /**
     * These two helpers, like logicaOutTimer and logicaTimer below, open BlockListActivity with a
     * fixed typeList. openBlockListActivity does the same thing using the item's own function.
     */
    private fun logicaEsclusioni() {
        val intent = Intent(superActivity, BlockListActivity::class.java)
        intent.putExtra("typeList", MenuFunction.MN_FUN_RILEVATORI.value)
        ContextCompat.startActivity(superActivity, intent, null)
    }

    private fun logicaControllo() {
        val intent = Intent(superActivity, BlockListActivity::class.java)
        intent.putExtra("typeList", MenuFunction.MN_FUN_CONTROLLO_TEMP.value)
        ContextCompat.startActivity(superActivity, intent, null)
    }

    private fun logicaGruppi(position: Int) {
        openBlockListActivity(position)
    }

    /**
     * Arms only the groups named in the item's idComponente that are not already active.
     * DataDecoder.activeGroupsArray turns the current state into one flag per group. For each
     * index whose bitwise entry overlaps idComponente and whose flag is false, that entry is OR-ed
     * into c. Example: if idComponente overlaps bitwise[0] and bitwise[2], attive[0] is true and
     * attive[2] is false, only bitwise[2] is sent.
     */
    private fun logicaAttivazioniRapide(position: Int) {
        var c = 0x00u
        val attive = DataDecoder.activeGroupsArray(
            MyApplication.myProtocol!!.myCentral.getStatoSistema("logicaAttivazioniRapideObj")
        )
        for (i in attive.indices) {
            if ((mData[position].idComponente!!.toUInt() and bitwise[i]) != 0x00u && !attive[i]) {
                c = c or bitwise[i]
            }
        }
        // When every requested group is already active, c stays 0, so no command is sent and a
        // toast says so.
        if (c != 0x00u) {
            MyApplication.myProtocol!!.remoteSystemStateCommand(c, false)
        } else {
            (superActivity).runOnUiThread {
                Toast.makeText(
                    (superActivity),
                    "Gruppi già attivi!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Toggles a single output, or opens the output list for the generic entry with idComponente
     * -1. On central type 1, an output whose out_flags entry is 2 opens a BottomSheetDialog
     * instead of toggling. That sheet uses MainActivity's fragment manager, so superActivity must
     * be a MainActivity there. vibrate runs after either the sheet or the toggle.
     */
    private fun logicaComandi(position: Int) {
        if (mData[position].idComponente==null || mData[position].idComponente!=-1) {
            if (MyApplication.myProtocol!!.typeCentr == 1 && MyApplication.myProtocol!!.myCentral.domotic.comandi.out_flags[mData[position].idComponente!!] == 2.toUByte()) {
                val modalDirection = BottomSheetDialog(
                    mData[position].idFunzione,
                    mData[position].idComponente!!
                )
                modalDirection.show(
                    (superActivity as MainActivity).supportFragmentManager,
                    "BottomSheetCommand"
                )
            } else {
                // The command is based on the state before the flip. Type 1 calls
                // remoteOutputsOnOff with 1 for an output that is on and 0 for one that is off.
                // Other types write the new byte, 0 or 1, into outputState, which setOnValue reads
                // back on the next bind.
                if (mData[position].on) {
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        MyApplication.myProtocol!!.remoteOutputsOnOff(
                            3,
                            mData[position].idComponente,
                            1
                        )
                    } else {
                        MyApplication.myProtocol!!.myCentral.outputState[mData[position].idComponente!!] = 0x00
                    }
                } else {
                    if (MyApplication.myProtocol!!.typeCentr == 1) {
                        MyApplication.myProtocol!!.remoteOutputsOnOff(
                            3,
                            mData[position].idComponente,
                            0
                        )
                    } else {
                        MyApplication.myProtocol!!.myCentral.outputState[mData[position].idComponente!!] = 0x01
                    }
                }
                // Flips the stored state and rebinds only this row on the UI thread, so the icon
                // changes without waiting for a reply from the central.
                mData[position].on = !mData[position].on
                (superActivity).runOnUiThread { notifyItemChanged(position) }
                // Type 1 follows with remoteOutputsOnOff(2). Other types call
                // remoteOutputStateCommand and then remoteOutputStateRequest, both after the local
                // outputState edit above.
                if (MyApplication.myProtocol!!.typeCentr == 1) {
                    MyApplication.myProtocol!!.remoteOutputsOnOff(2)
                } else {
                    MyApplication.myProtocol!!.remoteOutputStateCommand(0x00u, false)
                    MyApplication.myProtocol!!.remoteOutputStateRequest(0x00u)
                }
            }
            vibrate()
        } else {
            openBlockListActivity(position)
        }
    }

    /**
     * The generic climate entry with idComponente -1 opens the thermostat list; any other entry
     * opens ThermopointActivity for its own thermostat.
     */
    private fun logicaClima(position: Int) {
        if (mData[position].idComponente!=null && mData[position].idComponente == -1) {
            openBlockListActivity(position)
        } else {
            openThermopointActivity(position)
        }
    }

    /**
     * A single irrigation line calls remoteIrrigation with 5 when it is on and 4 when it is off.
     * myData.on is not flipped here; the next bind reads it again from irrigationState.
     */
    private fun logicaIrrigazione(position: Int) {
        // logica con irrigazione generica
        if (mData[position].idComponente!=null && mData[position].idComponente == -1) {
            ContextCompat.startActivity(
                superActivity,
                Intent(superActivity, IrrigationActivity::class.java),
                null
            )
        } else {
            if (mData[position].on) {
                MyApplication.myProtocol!!.remoteIrrigation(
                    3,
                    mData[position].idComponente,
                    0,
                    5
                )
            } else {
                MyApplication.myProtocol!!.remoteIrrigation(
                    3,
                    mData[position].idComponente,
                    0,
                    4
                )
            }
            vibrate()
        }
    }

    /**
     * idComponente holds two values, its upper and lower 16 bits, which getZoneActivation and
     * getSingleActivation split apart. The generic -1 entry, or a lower half of 0xfffe, opens
     * AutomationActivity. Otherwise a BottomSheetDialogAuto receives both values, with a lower
     * half of 0xfffd passed as null. Example: idComponente 0x0003000A gives 3 and 10. The sheet
     * uses MainActivity's fragment manager.
     */
    private fun logicaAutomazioni(position: Int) {
        val zoneActivation: UInt = getZoneActivation(position)
        val singleActivation: UInt = getSingleActivation(position)

        if ((mData[position].idComponente==null || mData[position].idComponente!=-1) && singleActivation!=0xfffeu) {
            val modalDirection = BottomSheetDialogAuto(
                zoneActivation,
                if (singleActivation == 0xfffdu) {
                    null
                } else {
                    singleActivation
                },
                null
            )
            modalDirection.show(
                (superActivity as MainActivity).supportFragmentManager,
                "BottomSheetAuto"
            )
        } else {
            ContextCompat.startActivity(
                superActivity,
                Intent(superActivity, AutomationActivity::class.java),
                null
            )
        }
    }

    /**
     * The shift is unsigned, so a negative idComponente such as -1 gives 0xFFFF rather than a
     * sign-extended value.
     */
    private fun getZoneActivation(position: Int): UInt {
        return mData[position].idComponente!!.toUInt() shr 16
    }

    /**
     * Keeps only the low 16 bits; for example, -1 gives 0xFFFF.
     */
    private fun getSingleActivation(position: Int): UInt {
        return mData[position].idComponente!!.toUInt() and 0xffffu
    }

    /**
     * Calls remoteScenario with 4 for a scenario that is off and 5 for one that is on, and opens
     * the scenario list for the generic -1 entry. As with irrigation, on is not changed here; the
     * next bind refreshes it from scenarioState.
     */
    private fun logicaScenari(position: Int) {
        if (mData[position].idComponente==null || mData[position].idComponente!=-1) {
            if (mData[position].on) {
                MyApplication.myProtocol!!.remoteScenario(5, mData[position].idComponente)
            } else {
                MyApplication.myProtocol!!.remoteScenario(4, mData[position].idComponente)
            }
            vibrate()
        } else {
            openBlockListActivity(position)
        }
    }

    private fun logicaTVCC() {
        ContextCompat.startActivity(superActivity, Intent(superActivity, LoginTVCC::class.java), null)
    }

    private fun logicaTank() {
        ContextCompat.startActivity(
            superActivity,
            Intent(superActivity, TankActivity::class.java),
            null
        )
    }

    private fun logicaOutTimer() {
        val intent = Intent(superActivity, BlockListActivity::class.java)
        intent.putExtra("typeList", MenuFunction.MN_FUN_OUT_TIMER.value)
        ContextCompat.startActivity(superActivity, intent, null)
    }

    private fun logicaTimer() {
        val intent = Intent(superActivity, BlockListActivity::class.java)
        intent.putExtra("typeList", MenuFunction.MN_FUN_TIMER.value)
        ContextCompat.startActivity(superActivity, intent, null)
    }

    private fun getChannel(position: Int): Int {
        return mData[position].idComponente!! and 0xffff
    }

    /**
     * Passes the item's idFunzione as the typeList extra. Partial activation and the generic -1
     * entries for outputs, climate and scenarios open BlockListActivity through this method.
     */
    private fun openBlockListActivity(position: Int) {
        val intent = Intent(superActivity, BlockListActivity::class.java)
        intent.putExtra("typeList", mData[position].idFunzione)
        ContextCompat.startActivity(superActivity, intent, null)
    }

    private fun openEventsActivity() {
        val intent = Intent(superActivity, EventsActivity::class.java)
        ContextCompat.startActivity(superActivity, intent, null)
    }

    /**
     * Passes the item's idComponente to ThermopointActivity under the nThermo extra.
     */
    private fun openThermopointActivity(position: Int) {
        val intent = Intent(superActivity, ThermopointActivity::class.java)
        intent.putExtra("nThermo", mData[position].idComponente)
        ContextCompat.startActivity(superActivity, intent, null)
    }
}
