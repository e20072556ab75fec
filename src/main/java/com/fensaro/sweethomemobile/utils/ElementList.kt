/*
 * ElementList builds one row of a menu list as a CardView: a bold label on the left and, on the
 * right, either one icon or three icons in a row for MN_FUN_AUTOMAZIONI, all chosen from
 * idFunzione and the current state. The state is read from MyApplication.myProtocol into the
 * fields on and stateLineChannel. Construction runs setDrawProcedure, which clears the views,
 * reads the state, rebuilds the children and attaches the touch listener. A finger release goes to
 * logicaGenerale, which picks a handler by idFunzione. Most handlers send a protocol command or
 * write shared protocol state, and then call setDrawProcedure again so the row shows the new
 * state.
 */
package com.fensaro.sweethomemobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensaro.sweethomemobile.BlockListActivity
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.TVCCActivity
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.menuItems.MenuFunction.*
import java.util.Observer

/**
 * idComponente is an index into the protocol state arrays for most functions; for
 * MN_FUN_AUTOMAZIONI it packs a zone and an element, read back through zoneActivation and
 * singleActivation. The context has to be an Activity: the superActivity initializer casts it
 * during construction and throws ClassCastException otherwise.
 */
class ElementList(
    private var myContext: Context,
    private var name: String,
    private var idComponente: Int,
    private var idFunzione: Int,
    private var icona1: String,
    private var icona2: String,
    private var icona3: String? = null,
    private var typeChannelLine: Int? = null,
    private var nIplus: Int? = null
) : CardView(myContext) {
    //Values
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    /**
     * Resource dimensions converted to whole pixels: value8 is used for margins and value48 for
     * the side of each square icon; the touch areas in logicaAutomazioni use the same two values.
     */
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value96 = resources.getDimension(R.dimen.size96).toInt()
    /**
     * The text view and the image views are created once and reused on every redraw, which is why
     * cleanAll has to detach them before they are added again.
     */
    private var text: TextView = TextView(context)
    private val image: ImageView = ImageView(context)
    /**
     * These three views are filled and shown only for MN_FUN_AUTOMAZIONI; every other function
     * uses the single image.
     */
    private val imageUp: ImageView = ImageView(context)
    private val imageStop: ImageView = ImageView(context)
    private val imageDown: ImageView = ImageView(context)
    private val relative: RelativeLayout = RelativeLayout(context)
    /**
     * This cast runs once, and its result is used to start TVCCActivity and to show the command
     * bottom sheet.
     */
    private var superActivity: Activity = context as Activity
    /**
     * Public on/off state for the toggle-style functions; getState sets it and setImage reads it
     * to pick the icon.
     */
    var on = false
    /**
     * Detector state for MN_FUN_RILEVATORI: 0, 1 or 2 pick the active, excluded or test icon, and
     * logicaEsclusioni cycles through them.
     */
    var stateLineChannel = 0

    init {
        // The init block runs after all the property initializers above it, so the views and
        // dimensions already exist when the first draw happens.
        setDrawProcedure()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Rebuilds the children from the current state, so a state change calls this to refresh the
     * icon. cleanAll() must run first: adding the same text or image
     * views again while they still have a parent throws IllegalStateException.
     */
    private fun setDrawProcedure() {
        cleanAll()
        setCardBackgroundColor(myContext.getColor(R.color.greyMutable))
        // The state arrays are indexed by idComponente, so a negative id would throw. Rows with a
        // negative id keep their current on and stateLineChannel, which start as false and 0.
        if (idComponente >= 0) {
            getState()
        }
        // relative is added to the card first, then setImage and setText add their views into it,
        // so the image sits before the text in the child order.
        setRelativeLayout()
        setImage()
        setText()
        setListener()
        // The card expects a LinearLayout parent. There is no bottom margin, so rows stacked one
        // after another are separated only by each row's 8-unit top margin.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = value8
        params.leftMargin = value8
        params.rightMargin = value8
        this.radius = 10f
        this.elevation = 0f
        layoutParams = params
    }

    private fun setRelativeLayout() {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        relative.layoutParams = params
        addView(relative)
    }

    private fun setText() {
        text.text = name
        text.textAlignment = TEXT_ALIGNMENT_CENTER
        text.textSize = 14f
        text.setTypeface(null, Typeface.BOLD)
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // The label is pinned to the left edge and centred vertically, so it lines up with the
        // 48-unit icon on the right.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params.leftMargin = value8
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.topMargin = value8
        params.bottomMargin = value8
        text.layoutParams = params
        relative.addView(text)
    }

    private fun setImage() {
        // Every function except MN_FUN_RILEVATORI and MN_FUN_AUTOMAZIONI gets one icon. Some icons
        // are fixed, and some (PARZIALE, COMANDO_USCITE, IRRIGAZIONE, SCENARI) switch on the value
        // of on.
        if (idFunzione != MN_FUN_RILEVATORI.value && idFunzione != MN_FUN_AUTOMAZIONI.value) {
            when (idFunzione) {
                MN_FUN_ATTIVAZIONE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.system_on)
                    )
                }
                MN_FUN_DISATTIVAZIONE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.system_off)
                    )
                }
                MN_FUN_PARZIALE.value -> {
                    if (on) {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.system_on)
                        )
                    } else {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.system_off)
                        )
                    }
                }
                MN_FUN_ATTIVAZIONE_GIORNO.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.sun)
                    )
                }
                MN_FUN_ATTIVAZIONE_NOTTE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.moon)
                    )
                }
                MN_FUN_TACITAZIONE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.mute)
                    )
                }
                MN_FUN_ALLARMI.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.detector_alarm)
                    )
                }
                MN_FUN_COMANDO_USCITE.value -> {
                    if (on) {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.light)
                        )
                    } else {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.light_off)
                        )
                    }
                }
                MN_FUN_EVENTS_MEMORY.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.events)
                    )
                }
                MN_FUN_CLIMA.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.clima)
                    )
                }
                MN_FUN_IRRIGAZIONE.value -> {
                    if (on) {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.irrigation)
                        )
                    } else {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.irrigation_off)
                        )
                    }
                }
                MN_FUN_SCENARI.value -> {
                    if (on) {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.scenario)
                        )
                    } else {
                        image.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.scenario_off)
                        )
                    }
                }
                MN_FUN_SNAPSHOT.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.camera)
                    )
                }
                MN_FUN_POWERCONTROLLER.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.electricity)
                    )
                }
                MN_FUN_TVCC.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.tvcc)
                    )
                }
                MN_FUN_VIDEOCITOFONIA.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.image)
                    )
                }
                MN_FUN_UTENTE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.user)
                    )
                }
                MN_FUN_COMUNICATORE.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.communicator)
                    )
                }
                MN_FUN_TIMER.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.timer)
                    )
                }
                MN_FUN_CONTROLLO_TEMP.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.control_temp)
                    )
                }
                MN_FUN_TANK.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.tank)
                    )
                }
                MN_FUN_OUT_TIMER.value -> {
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.out_timer)
                    )
                }
                else -> {
                    // Any idFunzione not matched above falls back to the generic image drawable
                    // and is still laid out.
                    image.setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.image)
                    )
                }
            }
            // setImage and setParamsImage are called once for each redraw, so image is added to
            // relative exactly once after cleanAll.
            setParamsImage()
        } else {
            when (idFunzione) {
                MN_FUN_RILEVATORI.value -> {
                    // If stateLineChannel is not 0, 1 or 2, no drawable is set, and the image
                    // keeps the drawable from an earlier draw (none on the first draw) while still
                    // being added.
                    when (stateLineChannel) {
                        0 -> {
                            image.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    context, R.drawable.detector_active
                                )
                            )
                        }
                        1 -> {
                            image.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    context, R.drawable.detector_excluded
                                )
                            )
                        }
                        2 -> {
                            image.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    context, R.drawable.detector_test
                                )
                            )
                        }
                    }
                    setParamsImage()
                }
                MN_FUN_AUTOMAZIONI.value -> {
                    imageUp.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context, R.drawable.detector_active
                        )
                    )
                    imageStop.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context, R.drawable.detector_active
                        )
                    )
                    imageDown.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context, R.drawable.detector_active
                        )
                    )
                    // The three automation icons are placed by setParamsAutomationImages instead
                    // of setParamsImage, so image is not added for this function.
                    setParamsAutomationImages()
                }
            }
        }
    }

    /**
     * A square of value48 on each side, aligned to the parent's right edge with an 8-unit margin
     * on the right, top and bottom.
     */
    private fun setParamsImage() {
        val params =
            RelativeLayout.LayoutParams(value48, value48)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = value8
        params.topMargin = value8
        params.bottomMargin = value8
        image.layoutParams = params
        relative.addView(image)
    }

    /**
     * Places the icons from right to left, with each right margin growing by one icon plus one
     * gap. With value8 = 8 px and value48 = 48 px, the down icon gets rightMargin 8, stop gets 64
     * and up gets 120, matching the touch areas checked in logicaAutomazioni.
     */
    private fun setParamsAutomationImages() {
        var params =
            RelativeLayout.LayoutParams(value48, value48)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = value8
        params.topMargin = value8
        params.bottomMargin = value8
        imageDown.layoutParams = params
        relative.addView(imageDown)
        params = RelativeLayout.LayoutParams(value48, value48)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = value8 + value48 + value8
        params.topMargin = value8
        params.bottomMargin = value8
        imageStop.layoutParams = params
        relative.addView(imageStop)
        params = RelativeLayout.LayoutParams(value48, value48)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.rightMargin = value8 + value48 + value8 + value48 + value8
        params.topMargin = value8
        params.bottomMargin = value8
        imageUp.layoutParams = params
        relative.addView(imageUp)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListener() {
        // The listener returns true for every event, including ACTION_DOWN; that is what makes the
        // view receive the later ACTION_UP, and only ACTION_UP triggers an action.
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    // The release event is passed on because the automation handler needs its x
                    // and y to tell which icon was hit.
                    logicaGenerale(motionEvent)
                }
            }
            true
        }
    }

    private fun logicaGenerale(motionEvent: MotionEvent? = null) {
        // Functions not listed here, such as ATTIVAZIONE or ALLARMI, do nothing when tapped.
        when (idFunzione) {
            MN_FUN_PARZIALE.value -> {
                logicaGruppi()
            }
            MN_FUN_COMANDO_USCITE.value -> {
                logicaComandi()
            }
            MN_FUN_IRRIGAZIONE.value -> {
                logicaIrrigazione()
            }
            MN_FUN_AUTOMAZIONI.value -> {
                // The motion event must not be null here. setListener always passes one, but
                // calling logicaGenerale() with no argument for an automation row throws
                // NullPointerException.
                logicaAutomazioni(motionEvent!!)
            }
            MN_FUN_SCENARI.value -> {
                logicaScenari()
            }
            MN_FUN_TVCC.value -> {
                // A TVCC row only opens TVCCActivity from the host activity; it sends no protocol
                // command.
                val intent = Intent(superActivity, TVCCActivity::class.java)
                ContextCompat.startActivity(superActivity, intent, null)
            }
            MN_FUN_RILEVATORI.value -> {
                logicaEsclusioni()
            }
        }
    }

    private fun logicaGruppi() {
        // The order matters. tempState is written before the redraw because setDrawProcedure calls
        // getState, which reads tempState[idComponente] back into on; without this write, the
        // toggle would be undone on screen.
        on = !on
        val protocol = MyApplication.myProtocol
        protocol!!.tempData.tempState[idComponente] = on
        sendInfo()
        setDrawProcedure()
    }

    /**
     * Every branch dereferences MyApplication.myProtocol with !!, so a missing protocol throws
     * NullPointerException. An index that is out of range for the function's array throws too.
     */
    private fun getState() {
        when (idFunzione) {
            MN_FUN_PARZIALE.value -> {
                val protocol = MyApplication.myProtocol
                on = protocol!!.tempData.tempState[idComponente]
            }
            MN_FUN_COMANDO_USCITE.value -> {
                val protocol = MyApplication.myProtocol
                // When typeCentr is 1, the state comes from the boolean commandState list; for any
                // other central type it comes from outputState, where only the value 1 counts as
                // on.
                if (protocol!!.typeCentr == 1) {
                    val protocol1 = MyApplication.myProtocol
                    on = protocol1!!.tempData.commandState[idComponente]
                } else {
                    val protocol1 = MyApplication.myProtocol
                    on = protocol1!!.myCentral.outputState[idComponente].toInt() == 1
                }
            }
            MN_FUN_SCENARI.value -> {
                val protocol = MyApplication.myProtocol
                // on is true when scenarioState and bitwise[idComponente] share at least one set
                // bit; bitwise is indexed by the scenario id.
                on = (((protocol!!.tempData.scenarioState) and bitwise[idComponente].toUShort()) != 0.toUShort())
            }
            MN_FUN_IRRIGAZIONE.value -> {
                val protocol = MyApplication.myProtocol
                // Any non-zero byte in cicloIrrigazioneInCorso for this component counts as on.
                on =
                    (protocol!!.tempData.irrigationState.cicloIrrigazioneInCorso[idComponente] != 0.toUByte())
            }
            // Example: idComponente 0x00020005 gives zoneActivation 2 and singleActivation 5, so
            // the bit bitwise[5] is tested in entry 2 of automazioneUltimoComandoSalita. A
            // zone-wide id of 0x0002FFFF tests bitwise[2] in the group byte instead.
            MN_FUN_AUTOMAZIONI.value -> {
                // 0xFFFF: the command addresses the whole zone
                if (singleActivation == 0xFFFF) {
                    val protocol = MyApplication.myProtocol
                    on =
                        (((protocol!!.tempData.automationState.automazioneUltimoComandoSalitaGruppo) and bitwise[zoneActivation].toUByte()) != 0.toUByte())
                } else {
                    val protocol = MyApplication.myProtocol
                    on =
                        (((protocol!!.tempData.automationState.automazioneUltimoComandoSalita[zoneActivation]) and bitwise[singleActivation].toUShort()) != 0.toUShort())
                }
            }
            MN_FUN_RILEVATORI.value -> {
                // typeChannelLine selects the source: 0 for lines, 1 for the lines of the
                // expansion at nIplus, 2 for channels. A null or other value leaves
                // stateLineChannel unchanged. The mask with 0xFF keeps only the low 8 bits, giving
                // a value from 0 to 255.
                when (typeChannelLine) {
                    0 -> {
                        val protocol = MyApplication.myProtocol
                        stateLineChannel =
                            protocol!!.tempData.lnChnStates.lines[idComponente].toInt() and 0xFF
                    }
                    1 -> {
                        val protocol = MyApplication.myProtocol
                        stateLineChannel =
                            protocol!!.tempData.lnChnStates.iplusStates!![nIplus!!]!!.lines[idComponente].toInt() and 0xFF
                    }
                    2 -> {
                        val protocol = MyApplication.myProtocol
                        stateLineChannel =
                            protocol!!.tempData.lnChnStates.channels[idComponente]!!.toInt() and 0xFF
                    }
                }
            }
        }
    }

    /**
     * Only MN_FUN_PARZIALE posts an event: an array of the new on as 1 or 0, the component id and
     * the function value. Every other function posts nothing from here.
     */
    private fun sendInfo() {
        when (idFunzione) {
            MN_FUN_PARZIALE.value -> {
                EventDispatcher.sendEvent(arrayOf(if (on) 1 else 0, idComponente, MN_FUN_PARZIALE.value))
            }
        }
    }

    /**
     * Public refresh for callers after the protocol data has changed. It reads the state even when
     * idComponente is negative, and then rebuilds the row, which reads the state again for
     * non-negative ids.
     */
    fun reset() {
        getState()
        setDrawProcedure()
    }

    private fun logicaComandi() {
        val protocol = MyApplication.myProtocol
        if (protocol!!.typeCentr == 1) {
            // Ids from 64 up address the extended tables at idComponente - 64; for example, id 70
            // reads out_flags[6] of comandi_ext and sends index 6 through remoteOutputsOnOffExt.
            if (idComponente >= 64) {
                val protocol1 = MyApplication.myProtocol
                // An out_flags value of 2 opens a bottom sheet instead of sending a command. This
                // path casts superActivity to BlockListActivity and throws ClassCastException
                // inside any other activity.
                if ((protocol1!!.myCentral.domotic.comandi_ext.out_flags[idComponente - 64]) == 2.toUByte()) {
                    val dialog =
                        BottomSheetDialog(idFunzione, idComponente)
                    dialog.show(
                        (superActivity as BlockListActivity).supportFragmentManager,
                        "BottomSheetCommand"
                    )
                } else if (on) {
                    val protocol2 = MyApplication.myProtocol
                    protocol2!!.remoteOutputsOnOffExt(3, idComponente - 64, 1)
                } else {
                    val protocol2 = MyApplication.myProtocol
                    protocol2!!.remoteOutputsOnOffExt(3, idComponente - 64, 0)
                }
            } else {
                val protocol1 = MyApplication.myProtocol
                if ((protocol1!!.myCentral.domotic.comandi.out_flags[idComponente]) == 2.toUByte()) {
                    val dialog =
                        BottomSheetDialog(idFunzione, idComponente)
                    dialog.show(
                        (superActivity as BlockListActivity).supportFragmentManager,
                        "BottomSheetCommand"
                    )
                } else if (on) {
                    val protocol2 = MyApplication.myProtocol
                    protocol2!!.remoteOutputsOnOff(3, idComponente, 1)
                } else {
                    val protocol2 = MyApplication.myProtocol
                    protocol2!!.remoteOutputsOnOff(3, idComponente, 0)
                }
            }
        } else {
            // For other central types, the local outputState entry is flipped (1 becomes 0, any
            // other value becomes 1) before remoteOutputStateCommand runs; the redraw then reads
            // this new value back through getState.
            val protocol1 = MyApplication.myProtocol
            protocol1!!.myCentral.outputState[idComponente] =
                if ((protocol1.myCentral.outputState[idComponente]).toInt() == 1) 0 else 1
            val protocol2 = MyApplication.myProtocol
            protocol2!!.remoteOutputStateCommand(0u, true)
        }
        setDrawProcedure()
    }

    private fun logicaEsclusioni() {
        // Advances the detector state in the cycle 0 → 1 → 2 → 0. Any other value stays unchanged
        // but is still written back below.
        when (stateLineChannel) {
            0 -> {
                stateLineChannel = 1
            }
            1 -> {
                stateLineChannel = 2
            }
            2 -> {
                stateLineChannel = 0
            }
        }
        // The write goes to the same array that getState reads for this typeChannelLine, so the
        // redraw below shows the new state instead of reloading the old one.
        when (typeChannelLine) {
            0 -> {
                val protocol = MyApplication.myProtocol
                protocol!!.tempData.lnChnStates.lines[idComponente] =
                    stateLineChannel.toUByte()
            }
            1 -> {
                val protocol = MyApplication.myProtocol
                protocol!!.tempData.lnChnStates.iplusStates!![nIplus!!]!!.lines[idComponente] =
                    stateLineChannel.toUByte()
            }
            2 -> {
                val protocol = MyApplication.myProtocol
                protocol!!.tempData.lnChnStates.channels[idComponente] =
                    stateLineChannel.toUByte()
            }
        }
        // Observers of EventDispatcher are told with a plain string event, which carries no id, so
        // they have to re-read the protocol state themselves.
        EventDispatcher.sendEvent("changedExclusion")
        setDrawProcedure()
    }

    private fun logicaIrrigazione() {
        // Sends 5 while on and 4 while off. on is not changed here: the redraw re-reads
        // irrigationState, so the icon changes only once that state changes.
        if (on) {
            val protocol = MyApplication.myProtocol
            protocol!!.remoteIrrigation(3, idComponente, 0, 5)
        } else {
            val protocol = MyApplication.myProtocol
            protocol!!.remoteIrrigation(3, idComponente, 0, 4)
        }
        setDrawProcedure()
    }

    /**
     * Same pattern as irrigation: 5 while on, 4 while off. The icon follows scenarioState when the
     * redraw re-reads it.
     */
    private fun logicaScenari() {
        if (on) {
            val protocol = MyApplication.myProtocol
            protocol!!.remoteScenario(5, idComponente)
        } else {
            val protocol = MyApplication.myProtocol
            protocol!!.remoteScenario(4, idComponente)
        }
        setDrawProcedure()
    }

    /**
     * Returns true at the first index where action equals 1 and action_flags at the same index
     * equals 0. It returns false for an empty action list, and it reads action_flags at every
     * index of action.
     */
    private fun existDeactivation(): Boolean {
        val protocol = MyApplication.myProtocol
        for (i in 0 until protocol!!.myCentral.domotic.scenarios[idComponente].action.size) {
            val protocol1 = MyApplication.myProtocol
            val scenario =
                protocol1!!.myCentral.domotic.scenarios[idComponente]
            if (scenario.action[i] == 1.toUShort() && scenario.action_flags[i] == 0.toUByte()) {
                return true
            }
        }
        return false
    }

    /**
     * Hit-tests the release point against the three icon squares, measured from the right and
     * bottom edges. With width 400, value8 = 8 and value48 = 48, down covers x 344–392 and sends
     * 2, stop covers 288–336 and sends 1, and up covers 232–280 and sends 0. A release outside
     * these squares or exactly on a border sends nothing.
     */
    private fun logicaAutomazioni(motionEvent: MotionEvent) {
        val zoneActivation = zoneActivation
        val singleActivation = singleActivation
        // null tells remoteAutomation that the command is for the whole zone; otherwise it carries
        // the element index from the low 16 bits.
        val singleActivationOff: UInt?
        val width = width
        val height = height
        // 0xFFFF: the command addresses the whole zone
        singleActivationOff = if (singleActivation == 0xFFFF) {
            null
        } else {
            singleActivation.toUInt()
        }
        // Touch areas of the down, stop and up images, from the right edge
        if (motionEvent.x > width - value8 - value48 && motionEvent.x < width - value8
            && motionEvent.y < height - value8 && motionEvent.y > height - value8 - value48
        ) {
            // The vertical band for all three squares runs from height - value8 - value48 to
            // height - value8, matching the top and bottom margins set in
            // setParamsAutomationImages.
            val protocol = MyApplication.myProtocol
            protocol!!.remoteAutomation(3, zoneActivation.toUInt(), singleActivationOff, 2)
        }
        if (motionEvent.x > width - value8 - value48 - value8 - value48 && motionEvent.x < width - value8 - value8 - value48 && motionEvent.y < height - value8 && motionEvent.y > height - value8 - value48) {
            val protocol = MyApplication.myProtocol
            protocol!!.remoteAutomation(3, zoneActivation.toUInt(), singleActivationOff, 1)
        }
        if (motionEvent.x > width - value8 - value48 - value8 - value48 - value8 - value48 && motionEvent.x < width - value8 - value8 - value48 - value8 - value48 && motionEvent.y < height - value8 && motionEvent.y > height - value8 - value48) {
            val protocol = MyApplication.myProtocol
            protocol!!.remoteAutomation(3, zoneActivation.toUInt(), singleActivationOff, 0)
        }
    }

    // Upper 16 bits of idComponente
    private val zoneActivation: Int
        get() = (idComponente.toUInt() shr 16).toInt()

    // Lower 16 bits of idComponente
    private val singleActivation: Int
        get() = (idComponente.toUInt() and 0xFFFFu).toInt()

    /**
     * The children of relative are removed first, so text and the image views lose their parent;
     * then relative itself is detached from the card. setDrawProcedure can then add all of them
     * again.
     */
    private fun cleanAll() {
        relative.removeAllViews()
        removeAllViews()
    }

    /**
     * Delegates to EventDispatcher, the same dispatcher that sendInfo and logicaEsclusioni post
     * to; this class keeps no reference to the observer.
     */
    fun addObserver(observer: Observer) {
        EventDispatcher.addObserver(observer)
    }
}
