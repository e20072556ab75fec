/*
 * Builds one row of the group list in code for the group at index. Init wires the tap to
 * SetupGroupDialog, builds the view tree and then registers the row with EventDispatcher. After
 * that, every "updateElement" broadcast re-reads the name from prgNomiGruppi. The registration is
 * dropped when the row leaves the window.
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
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.setup.dialogs.SetupGroupDialog
import com.fensaro.sweethomemobile.utils.EventDispatcher
import java.util.Observable
import java.util.Observer

/*
 * One row of the group list, laid out like SetupOutputElement:
 *  -- main layout (linear)
 *          | icon
 *          | Linear text
 *          |       | text (group name)
 *          |       | info text (group number)
 * -- bottom separator
 * */

class SetupGroupElement(private var myContext: Context, private var index: Int, private val isDarkMode: Boolean) : LinearLayout(myContext), Observer {

    private val icon = ImageView(context)
    private val infoText = TextView(context)
    private val text = TextView(context)
    private val bottomSeparator = View(context)
    private val linear = LinearLayout(context)
    private val linearText = LinearLayout(context)

    /**
     * Dimension resources are converted to pixels and truncated by toInt.
     */
    private val value48 = resources.getDimension(R.dimen.size48).toInt()
    private val value8 = resources.getDimension(R.dimen.size8).toInt()
    private val value2 = resources.getDimension(R.dimen.size2).toInt()

    init {
        this.setOnClickListener {
            SetupGroupDialog(myContext, index, isDarkMode).show()
        }
        drawProcedure()
        EventDispatcher.addObserver(this)
    }

    private fun drawProcedure() {
        this.orientation = VERTICAL
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linear.orientation = HORIZONTAL
        val linearParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // These margins are raw pixel values, unlike the dimension-based sizes, so they do not
        // scale with screen density.
        linearParam.bottomMargin = 24
        linearParam.marginStart = 24
        linearParam.topMargin = 16
        linear.layoutParams = linearParam
        this.addView(linear)

        icon.layoutParams = LayoutParams(value48, value48)
        icon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.system_on))
        linear.addView(icon)

        linearText.orientation = VERTICAL
        linearText.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        linear.addView(linearText)

        // Fills the name before the text view gets its layout params; setName only changes the
        // text.
        setName()
        text.textSize = 18f
        val textParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textParam.gravity = 4
        textParam.marginStart = 16
        textParam.bottomMargin = 24
        text.layoutParams = textParam
        linearText.addView(text)

        // Shows a 1-based number, so index 0 appears as "Gruppo 1".
        infoText.text = "Gruppo ${index + 1}"
        infoText.textSize = 14f
        infoText.setTextColor(context.getColor(R.color.colorPrimaryLightDark))
        val infoTextParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        infoTextParam.gravity = 4
        infoTextParam.marginStart = 16
        infoTextParam.bottomMargin = 8
        infoText.layoutParams = infoTextParam
        linearText.addView(infoText)

        val separatorParam = LayoutParams(LayoutParams.MATCH_PARENT, value2)
        separatorParam.marginStart = value8
        separatorParam.marginEnd = value8
        bottomSeparator.layoutParams = separatorParam
        bottomSeparator.setBackgroundColor(context.getColor(R.color.lightGreyLight))
        this.addView(bottomSeparator)
    }

    // Group names are 32-byte slots of the programme being edited
    private fun setName() {
        // Reads the 32 bytes that start at index*32, so index 3 covers bytes 96 to 127. trim then
        // strips NUL padding from both ends. This throws if myProtocol is null.
        text.text = NumericFunction.bytes2String(
            DataDecoder.readString(MyApplication.myProtocol!!.myCentral.prgNomiGruppi, index * 32, 32)
        ).trim('\u0000')
    }

    /**
     * Unregisters the row so that the dispatcher stops sending updates to a detached row.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Every other broadcast argument is ignored; == compares arg with the string through
        // equals.
        if (arg == "updateElement") setName()
    }
}
