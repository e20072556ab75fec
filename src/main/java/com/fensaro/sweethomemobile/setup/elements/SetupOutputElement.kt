/*
 * Builds one clickable setup-list row for the output at index: an icon, the output's name taken
 * from prgOutputNames, and beneath it a line naming its type from prgTipoOut. Construction lays
 * out and fills the row, then registers it with EventDispatcher. An "updateElement" notification
 * rewrites both texts in place, and detaching from the window unregisters the row. A click opens
 * SetupOutputDialog for the same index. Texts are filled only when getTypeCentr() returns 0 or 2.
 */
package com.fensaro.sweethomemobile.setup.elements

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.setup.dialogs.SetupOutputDialog
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer

/*
 * This class is an element of a setup list layout.
 * The layout consists of:
 *  -- main layout (linear)
 *          | icon
 *          | Linear text
 *          |       | text
 *          |       | info text
 * -- bottom separator
 * */

class SetupOutputElement(private var myContext: Context, private var index: Int, private val isDarkMode: Boolean) : LinearLayout(myContext), Observer {

    // ---------------------------------------
    // Layout elements declaration and definition
    // ---------------------------------------

    private val icon = ImageView(context)
    /**
     * These views come from the LinearLayout's context, which is myContext. They are kept as
     * fields so update can change their text without rebuilding the row.
     */
    private val infoText = TextView(context)
    private val text = TextView(context)
    private val bottomSeparator = View(context)
    private val linear = LinearLayout(context)

    private val linearText = LinearLayout(context)

    /**
     * Dimension resources truncated to whole pixels: value48 sizes the icon, while value8 and
     * value2 set the separator's margins and height.
     */
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value8  = resources.getDimension(R.dimen.size8).toInt()
    private val value2  = resources.getDimension(R.dimen.size2).toInt()

    // ---------------------------------------
    // Listener
    // ---------------------------------------

    private fun setListener() {
        // Each click builds and shows a new SetupOutputDialog for this row's index.
        this.setOnClickListener {
            val setupOutputDialog = SetupOutputDialog(myContext, index, isDarkMode)
            setupOutputDialog.show()
        }
    }

    // ---------------------------------------
    // Basic layout drawing procedure
    // ---------------------------------------

    init {
        // Property initializers and init blocks run in textual order, so this block must stay
        // below the view fields or drawProcedure would meet uninitialized views. Registering last
        // means notifications only reach a fully built row.
        setListener()
        drawProcedure()
        // add this element as observer of EventDispatcher as specified in Observer interface
        EventDispatcher.addObserver(this)
    }

    private fun drawProcedure() {
        // Call order sets the visual order: linear is added before the separator so the separator
        // sits below it, and setText precedes setInfoText so the name shows above the type.
        setLinearLayout()

        setIcon()

        setLinearText()
            setText()
            setInfoText()

        setBottomSeparator()
    }

    private fun setLinearLayout() {
        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)

        linear.orientation = HORIZONTAL
        val linearParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        // These are plain pixel values, not dimension resources like value8, so these margins do
        // not scale with screen density.
        linearParam.bottomMargin = 24
        linearParam.marginStart = 24
        linearParam.topMargin = 16
        linear.layoutParams = linearParam
        this.addView(linear)
    }

    private fun setIcon() {
        icon.layoutParams = LayoutParams(value48, value48)
        val icon2 = AppCompatResources.getDrawable(context, R.drawable.light)
        icon.setImageDrawable(icon2)
        linear.addView(icon)
    }

    private fun setLinearText() {
        linearText.orientation = VERTICAL
        val linearTextParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        linearText.layoutParams = linearTextParam
        linear.addView(linearText)
    }

    private fun setInfoText() {
        val typeCenter = MyApplication.myProtocol!!.getTypeCentr()
        when (typeCenter){
            0, 2 -> {
                // prgTipoOut entries are compared as UByte, so the Int constants are converted
                // with toUByte. Code 0 shows "Monostabile", code 1 shows "Bistabile", and any
                // other code shows "Tipo sconosciuto".
                when (MyApplication.myProtocol!!.getMyCentral().prgTipoOut[index]) {
                    USCITA_MONOSTABILE.toUByte() -> {
                        infoText.text = "Monostabile"
                    }
                    USCITA_BISTABILE.toUByte() -> {
                        infoText.text = "Bistabile"
                    }
                    else -> {
                        infoText.text = "Tipo sconosciuto"
                    }
                }
            }
        }
        infoText.textSize = 14f
        infoText.setTextColor(this.resources.getColor(R.color.colorPrimaryLightDark))
        val infoTextParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        infoTextParam.gravity = 4
        infoTextParam.marginStart = 16
        infoTextParam.bottomMargin = 8
        infoText.layoutParams = infoTextParam
        linearText.addView(infoText)
    }

    private fun setText() {
        val typeCenter = MyApplication.myProtocol!!.getTypeCentr()
        when (typeCenter){
            0, 2 -> {
                text.text = MyApplication.myProtocol!!.getMyCentral().prgOutputNames[index].joinToString("")
            }
        }
        text.textSize = 18f
        val textParam = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        textParam.gravity = 4
        textParam.marginStart = 16
        textParam.bottomMargin = 24
        text.layoutParams = textParam
        linearText.addView(text)
    }

    private fun setBottomSeparator() {
        val separatorParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            value2)
        separatorParam.marginStart = value8
        separatorParam.marginEnd = value8
        bottomSeparator.layoutParams = separatorParam
        bottomSeparator.setBackgroundColor(context.getColor(R.color.lightGreyLight))
        this.addView(bottomSeparator)
    }

    // ---------------------------------------
    // Killer
    // ---------------------------------------

    override fun onDetachedFromWindow() {
        // Unregistering stops the dispatcher from holding and notifying a row that has left the
        // window.
        super.onDetachedFromWindow()
        // delete this element as observer of EventDispatcher as specified in Observer interface
        EventDispatcher.deleteObserver(this)
    }

    /**
     * Only the "updateElement" argument triggers a refresh; any other arg, including null, is
     * ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        // update element
        if (arg == "updateElement") {
            val typeCenter = MyApplication.myProtocol!!.getTypeCentr()
            when (typeCenter){
                0, 2 -> {
                    // Repeats the content steps of setText and setInfoText without adding views,
                    // so repeated notifications only overwrite text. For a type other than 0 or 2,
                    // both texts keep their previous values.
                    text.text = MyApplication.myProtocol!!.getMyCentral().prgOutputNames[index].joinToString("")
                    when (MyApplication.myProtocol!!.getMyCentral().prgTipoOut[index]) {
                        USCITA_MONOSTABILE.toUByte() -> {
                            infoText.text = "Monostabile"
                        }
                        USCITA_BISTABILE.toUByte() -> {
                            infoText.text = "Bistabile"
                        }
                        else -> {
                            infoText.text = "Tipo sconosciuto"
                        }
                    }
                }
            }
        }
    }
}
