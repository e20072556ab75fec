/*
 * Draws one DVR as a square card with a camera icon and a bold name, plus an alert icon in the
 * top-left corner while any required setting is still missing. The connection fields are public
 * mutable state, written by DialogSettingDVR and read here. The card's children are torn down and
 * rebuilt in init and again on every onDraw, so after an invalidate() the card reflects the
 * current field values. A touch released in the top-right region opens DialogSettingDVR on this
 * card.
 */
package com.fensaro.sweethomemobile.dvrItems

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.fensaro.sweethomemobile.R

/**
 * The context must be an Activity, since superActivity casts it; any other Context throws
 * ClassCastException when the card is built.
 */
@SuppressLint("ViewConstructor", "Recycle")
class ObjectDVR(context : Context, idRecord : Int) : CardView(context) {

    // Nome del DVR (verrà mostrato nella cella del Menu)
    var nome : String? = null
    // Hostname del DVR
    var hostname : String? = null
    // Porta del DVR
    var port : Int? = null
    // Username del DVR
    var username : String? = null
    // Password del DVR
    var password : String? = null
    // ID del record del DVR
    @JvmField var idRecord : Int = idRecord
    // Seriale del DVR
    var serialNumber : String? = null
    // ID della centrale associata al DVR
    var idCentrale : Int = 1
    // 0 if Dahua | 1 if TVT
    var tipoVideo : Int? = null

    fun getIdRecord() = idRecord

    /**
     * isDirt is set to true by DialogSettingDVR on save.
     */
    var isDirt = false
    var isNew = false

    /**
     * Dimension resources are converted from dp to pixels by getDimension and truncated to Int.
     */
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value16 = resources.getDimension(R.dimen.size16).toInt()
    private val value96 = resources.getDimension(R.dimen.size96).toInt()

    private val imageConfig = ImageView(context)
    private val imageWarning = ImageView(context)

    private val image = ImageView(context)
    private val text = TextView(context)

    private val linear = LinearLayout(context)
    private val relative = RelativeLayout(context)

    /**
     * This is the Activity that hosts the settings dialog. DialogSettingDVR also casts it to
     * DVRSettings when the card is deleted.
     */
    var superActivity : Activity = context as Activity


    init {
        this.setDrawProcedure()
    }


    /**
     * Each draw pass rebuilds the children through setDrawProcedure, so edits made by the dialog
     * appear once the card is invalidated.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.setDrawProcedure()
    }

    private fun setDrawProcedure(){
        // Clearing comes first, because adding a view that still has a parent throws
        // IllegalStateException on the next rebuild.
        this.cleanAll() //rimuovo tutte le view contenute
        this.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backgroundCards))
        this.setRelativeLayout()
        this.setImageWarning()
        this.setImage() //creo l'immagine da inserire
        this.setText() //creo il testo da inserire e lo posiziono
        this.setLinearLayout() //creo il layout per l'allineamento tra testo e immagine
        this.setListener() //creo il listener dell'oggetto
        // The card is a fixed size96 square with size8 margins on all four sides; each
        // bottomMargin assignment below replaces the one before it.
        val params = LinearLayout.LayoutParams(resources.getDimension(R.dimen.size96).toInt(),
            resources.getDimension(R.dimen.size96).toInt())
        params.bottomMargin = 16
        this.cardElevation = 5F
        this.radius = 10F
        params.marginStart = this.value8
        params.marginEnd = this.value8
        params.bottomMargin = this.value8
        params.topMargin = this.value8
        this.layoutParams = params
    }

    /**
     * It returns true only when all six required fields are non-null. An empty string still counts
     * as set.
     */
    fun isAllSetted(): Boolean{
        // serialNumber is not required. After the first setText call, nome is never null.
        return (nome != null && hostname != null && port != null && username != null && password != null && tipoVideo != null)
    }

    private fun setRelativeLayout(){
        val params = RelativeLayout.LayoutParams(-1, -1)
        this.relative.layoutParams = params
        this.addView(this.relative)
    }

    /**
     * The alert icon is added only when isAllSetted is false, so a complete card shows no warning
     * after its next rebuild.
     */
    private fun setImageWarning(){
        if(!isAllSetted()) {
            this.imageWarning.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.alert
                )
            )
            val params = RelativeLayout.LayoutParams(
                resources.getDimension(R.dimen.size16).toInt(),
                resources.getDimension(R.dimen.size16).toInt()
            )
            params.topMargin = value8
            params.marginStart = value8
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            this.imageWarning.layoutParams = params
            this.relative.addView(this.imageWarning)
        }
    }

    private fun setImage(){
        this.image.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.tvcc))
        val params = LinearLayout.LayoutParams(resources.getDimension(R.dimen.size48).toInt(), resources.getDimension(R.dimen.size48).toInt())
        params.bottomMargin = value8
        this.image.layoutParams = params
        this.linear.addView(this.image)
    }

    /**
     * A null name is replaced by the default label before display, which also gives the card a
     * name before the user ever saves one.
     */
    private fun setText(){
        if(nome == null){
            this.text.text = "NVR"
            nome = "NVR"
        }else{
            this.text.text = nome
        }
        this.text.textAlignment = TEXT_ALIGNMENT_CENTER
        this.text.textSize = 24F
        this.text.setTypeface(null, Typeface.BOLD)
        this.linear.addView(this.text)
    }

    private fun setListener(){
        this.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_UP) {
                val width = v.width
                val size = resources.getDimension(R.dimen.size36).toInt()
                val margin = resources.getDimension(R.dimen.size8).toInt()
                // apre le impostazioni se il tocco cade nell'area in alto a destra della card
                if (event.x > width - margin - size && event.x < width - margin && event.y > margin && event.y < margin + size) {
                    DialogSettingDVR(superActivity, this).show()
                }
            }
            // Returning true consumes every touch event, so touches outside that area do nothing
            // and never reach other listeners.
            true
        }
    }

    private fun setLinearLayout(){
        this.linear.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
        this.linear.setVerticalGravity(Gravity.CENTER_VERTICAL)
        this.linear.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(-1, -1)
        this.linear.layoutParams = params
        this.addView(this.linear)
    }

    private fun cleanAll(){
        this.linear.removeAllViews()
        this.relative.removeAllViews()
        this.removeAllViews()
    }
}
