/*
 * A full-screen dialog lets the user bind an alarm source (the control unit, an IPLUS module or a
 * channel) to a video recorder camera channel, and saves that binding through
 * MyApplication.alarmManager. Every row sits in one vertical LinearLayout and is found by its
 * index: recorder (TVCC) at 0, its camera channel at 1, the peripheral kind at 2, then an optional
 * peripheral row and a line row, with the buttons last. The item-selected listeners remove and
 * reinsert rows at fixed indices, and they use the child count (4, 5 or 6) to tell which optional
 * rows are present. Each spinner entry is a TextView: its text is compared against fixed labels,
 * and its tag is an index into the list it was built from. The Associa button reads these tags to
 * fill an AlarmBlock.
 */
package com.fensaro.sweethomemobile.allarmBlock

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.menuItems.utils.TextAdapter
import com.fensaro.sweethomemobile.protocol.NumericFunction.bytes2String

/**
 * superActivity is kept only to be handed to each AlarmBlock that the Associa button creates; the
 * theme gives a full-screen dialog with no title bar.
 */
class DialogSettingBind (context:Context, private val superActivity:Activity) : Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen) {
    private var isDarkMode = false
    /**
     * Root container for every row; the listeners depend on its children staying in the order
     * TVCC, channel, peripheral, optional rows, buttons.
     */
    private val linearLayout : LinearLayout = LinearLayout(context)
    private val spinner : Spinner = Spinner(context)
    /**
     * Lists IPLUS modules or channels, depending on the peripheral kind; its row exists only when
     * the kind is not Centrale.
     */
    private val spinnerOptional : Spinner = Spinner(context)
    /**
     * Lists the lines (io entries) of the chosen unit; its row exists for Centrale and IPLUS but
     * not for Canale.
     */
    private val spinnerOptional2 : Spinner = Spinner(context)
    private val spinnerChannel : Spinner = Spinner(context)
    /**
     * Each entry's tag is its row position in the video recorder cursor, which setupChannelSpinner
     * reuses to find the same recorder again.
     */
    private val spinnerDVR : Spinner = Spinner(context)
    private val buttonAdd : Button = Button(context)
    private val buttonCancel : Button = Button(context)




    /**
     * The spinners get their listeners before the dialog is shown; when they are first laid out,
     * Android reports their initial selection, and that first report inserts the Linea row for the
     * default Centrale.
     */
    init {
        setLayout()
        setContent()
        checkDarkMode()
    }






    //METODO CHE CONTROLLA LA MODALITA OSCURO ABILITATA SUL TELEFONO
    private fun checkDarkMode() {
        // Masking with UI_MODE_NIGHT_MASK keeps only the night-mode bits of uiMode; any result
        // other than UI_MODE_NIGHT_YES leaves isDarkMode false.
        val nightModeFlags: Int = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            //DARK MODE ABILITATA
            Configuration.UI_MODE_NIGHT_YES -> {
                isDarkMode = true
            }
        }
    }






    //METODO PER IMPOSTARE IL LAYOUT DI DialogSettingBind
    private fun setLayout(){
        val params =  LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        linearLayout.orientation = LinearLayout.VERTICAL
        // Width fills the dialog and height wraps the rows, so the dialog's content grows as rows
        // are added or removed.
        addContentView(linearLayout, params)
    }






    //METODO PER AGGIUNGERE GLI ELEMENTI ALL'INTERNO DIA LAYOUT
    private fun setContent() {
        //AGGIUNGO GLI SPINNER
        setupSpinners()

        //AGGIUNGO I LISTENER AGLI SPNNER
        setupSpinnersListener()

        //AGGIUNGO I BOTONI
        setupButtons()
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE I SPINNER
    private fun setupSpinners(){
        // Call order fixes the row indices: Periferica is appended first, TVCC is inserted at 0
        // and the camera channel at 1, which gives TVCC, Canale, Periferica.
        setupSpinner()
        setupDVRSPinner()
        setupChannelSpinner(0)
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE RADIO PERIFERICA
    private fun setupSpinner(){
        val relLayout = RelativeLayout(context)
        setupRelLine(relLayout)

        //AGGIUNGO LA SCRITTA "PERIFERICA"
        val title = TextView(context)
        title.textSize = 18F
        title.setTextColor(Color.BLACK)
        title.setTypeface(title.typeface, Typeface.BOLD)
        relLayout.addView(title)

        // The adapter holds TextView objects rather than strings, so each entry can carry an index
        // in its tag.
        val items = mutableListOf<TextView>()
        title.text = "Periferica: "
        val paramsT = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        paramsT.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        paramsT.addRule(RelativeLayout.CENTER_VERTICAL)
        paramsT.marginStart = 16
        title.layoutParams = paramsT
        //AGGIUNGO I "RADIOBUTTON" ALL'ARRAY CHE LO SPINNER UTILIZZERA
        val centralCheckBox = TextView(context)
        // The labels Centrale, IPLUS and Canale are compared literally in the listeners and in
        // getUnity, getPeripheralType and getAddress, so renaming one here changes which branch
        // those methods take.
        centralCheckBox.text = "Centrale"
        centralCheckBox.textSize = 18F
        items.add(centralCheckBox)

        val iplusCheckBox = TextView(context)
        iplusCheckBox.text = "IPLUS"
        iplusCheckBox.textSize = 18F
        items.add(iplusCheckBox)

        val canaleCheckBox = TextView(context)
        canaleCheckBox.text = "Canale"
        canaleCheckBox.textSize = 18F
        items.add(canaleCheckBox)

        //CREO UN NUOVO NADAPTER
        val adapter: ArrayAdapter<TextView> = TextAdapter(context, android.R.layout.simple_spinner_item, 0, items)
        // Impostazione del layout a discesa dello spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Applicazione dell'adattatore allo spinner
        spinner.adapter = adapter

        val params =  RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.marginEnd = 16

        spinner.layoutParams = params
        relLayout.addView(spinner)
        // Appended while the layout is still empty; the two inserts in setupSpinners that follow
        // move this row to index 2.
        linearLayout.addView(relLayout)
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE IL SECONDO SPINNER:IPLUS:CANALE;S/N
    private fun setupOptionalSpinner(){
        val relLayout = RelativeLayout(context)
        setupRelLine(relLayout)

        val title = TextView(context)
        title.textSize = 18F
        title.setTextColor(Color.BLACK)
        title.setTypeface(title.typeface, Typeface.BOLD)

        val paramsT = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        paramsT.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        paramsT.addRule(RelativeLayout.CENTER_VERTICAL)
        paramsT.marginStart = 16
        title.layoutParams = paramsT
        relLayout.addView(title)



        val items = mutableListOf<TextView>()
        title.text = "Periferica: "
        // Reads the peripheral kind selected at this moment; the listener calls this method only
        // when that kind is not Centrale, so the list is filled for IPLUS or Canale.
        val selectedItem = spinner.selectedItem as TextView
        if(selectedItem.text == "IPLUS"){
            val numIplus = MyApplication.myProtocol!!.myCentral.generalArea.iplus
            for (i in numIplus.indices){
                val item = TextView(context)
                item.text = bytes2String(numIplus[i].nome)
                // The tag is the module's index in generalArea.iplus; setupOptionalSpinner2 and
                // getAddress use it as an index into myCentral.iplus.
                item.tag = i
                items.add(item)
            }
        } else if(selectedItem.text == "Canale"){
            val numChannel = MyApplication.myProtocol!!.myCentral.channels
            for (i in numChannel.indices) {
                val item = TextView(context)
                val nameChannel = bytes2String(numChannel[i].nome)
                item.text = nameChannel
                item.tag = i
                items.add(item)
            }
        }

        //CREO UN NUOVO 'NADAPTER'
        val adapter: ArrayAdapter<TextView> = TextAdapter(context, android.R.layout.simple_spinner_item, 0, items)
        // Impostazione del layout a discesa dello spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Applicazione dell'adattatore allo spinner
        spinnerOptional.adapter = adapter

        val params =  RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.marginEnd = 16

        spinnerOptional.layoutParams = params
        relLayout.addView(spinnerOptional)
        // Index 3 puts this row directly below the Periferica row, ahead of the Linea row and the
        // buttons.
        linearLayout.addView(relLayout,3)
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE IL TERZO SPINNER:LINEA
    private fun setupOptionalSpinner2(){
        val relLayout = RelativeLayout(context)
        setupRelLine(relLayout)

        val title = TextView(context)
        title.textSize = 18F
        title.setTextColor(Color.BLACK)
        title.setTypeface(title.typeface, Typeface.BOLD)

        relLayout.addView(title)

        val items = mutableListOf<TextView>()
        title.text = "Linea: "
        val paramsT = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        paramsT.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        paramsT.addRule(RelativeLayout.CENTER_VERTICAL)
        paramsT.marginStart = 16
        title.layoutParams = paramsT

        var idIplus  = 0
        val selectedSpinnerItem = spinner.selectedItem as TextView
        if (selectedSpinnerItem.text != "Centrale")
            // For IPLUS the chosen module index selects whose io list is shown; for Centrale the
            // value stays 0 and is not used.
            idIplus = (spinnerOptional.selectedItem as TextView).tag as Int

        val selectedItem = spinner.selectedItem as TextView
        when (selectedItem.text) {
            "Centrale" -> {
                val numberIO =MyApplication.myProtocol!!.myCentral.generalArea.io
                for (i in numberIO.indices){
                    val item = TextView(context)
                    item.text = bytes2String(numberIO[i].nome).trim()
                    item.tag = i
                    items.add(item)
                }
            }
            "IPLUS" -> {
                // The io list of the module picked in spinnerOptional; each line's tag is its
                // index in that list and becomes the unity of the saved block.
                val numberIO = MyApplication.myProtocol!!.myCentral.iplus[idIplus].io
                for (i in numberIO.indices) {
                    val item = TextView(context)
                    item.text = bytes2String(numberIO[i].nome).trim()
                    item.tag = i
                    items.add(item)
                }
            }
            "Canale" -> {
                val numberChannel = MyApplication.myProtocol!!.myCentral.channels
                for (i in numberChannel.indices) {
                    val item = TextView(context)
                    val nameChannel = bytes2String(numberChannel[i].nome)
                    item.text = nameChannel.trim()
                    item.tag = i
                    items.add(item)
                }
            }
        }

        //CREO UN NUOVO 'NADAPTER'
        val adapter: ArrayAdapter<TextView> = TextAdapter(context, android.R.layout.simple_spinner_item, 0, items)
        // Impostazione del layout a discesa dello spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Applicazione dell'adattatore allo spinner
        spinnerOptional2.adapter = adapter

        val params =  RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.marginEnd = 16

        spinnerOptional2.layoutParams = params
        relLayout.addView(spinnerOptional2)
        // With 4 children (Centrale, no optional row) the Linea row goes to index 3; with 5
        // (IPLUS, optional row at 3) it goes to index 4, leaving 6 children.
        if(linearLayout.childCount == 4)
            linearLayout.addView(relLayout,3)
        else
            linearLayout.addView(relLayout,4)
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE I CANALI DELLA VIDEO-REGISTRAZIONE
    private fun setupDVRSPinner(){
        val relLayout = RelativeLayout(context)
        setupRelLine(relLayout)

        val title = TextView(context)
        title.textSize = 18F
        title.setTextColor(Color.BLACK)
        title.setTypeface(title.typeface, Typeface.BOLD)
        relLayout.addView(title)

        val items = mutableListOf<TextView>()
        title.text = "TVCC: "
        val paramsT = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        paramsT.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        paramsT.addRule(RelativeLayout.CENTER_VERTICAL)
        paramsT.marginStart = 16
        title.layoutParams = paramsT

        // The rows come from the local database; each one is a video recorder.
        val arrayList = MyApplication.db!!.readAllVideoRec()

        var index = 0
        while(arrayList.moveToNext()){
            val item = TextView(context)
            // Column 2 supplies the label, and index counts rows from 0, so tag n means cursor
            // position n.
            item.text = arrayList.getString(2)
            item.tag = index
            items.add(item)
            index++
        }
        // Closed here because setupChannelSpinner opens its own cursor on the same query.
        arrayList.close()

        val adapter: ArrayAdapter<TextView> = TextAdapter(context, android.R.layout.simple_spinner_item, 0, items)
        // Impostazione del layout a discesa dello spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Applicazione dell'adattatore allo spinner
        spinnerDVR.adapter = adapter

        val params =  RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.marginEnd = 16

        spinnerDVR.layoutParams = params
        relLayout.addView(spinnerDVR)
        // Index 0 puts the TVCC row above the Periferica row that was already appended.
        linearLayout.addView(relLayout,0)
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE I CANALI DEL VIDEOREGISTRATORE SELEZIONATO
    private fun setupChannelSpinner(nDVR : Int){
        val relLayout = RelativeLayout(context)
        setupRelLine(relLayout)

        val title = TextView(context)
        title.textSize = 18F
        title.setTextColor(Color.BLACK)
        title.setTypeface(title.typeface, Typeface.BOLD)
        relLayout.addView(title)

        val items = mutableListOf<TextView>()
        title.text = "Canale: "
        val paramsT = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        paramsT.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        paramsT.addRule(RelativeLayout.CENTER_VERTICAL)
        paramsT.marginStart = 16
        title.layoutParams = paramsT

        val arrayList = MyApplication.db!!.readAllVideoRec()
        // If position nDVR is missing (for example, no recorders are stored), nCams is 0 and the
        // channel spinner is left empty; otherwise column 7 of that row goes to getNCams.
        val nCams = if (arrayList.moveToPosition(nDVR)) MyApplication.myCam!!.getNCams(arrayList.getInt(7)) else 0
        arrayList.close()

        // Entries are numbered from 1 for display but tagged from 0: with nCams 4, the entries are
        // Canale 1 to Canale 4 with tags 0 to 3, and the tag becomes the block's videoChannel.
        for (i in 0..< nCams) {
            val item = TextView(context)
            item.text = "Canale ${i + 1}"
            item.tag = i
            items.add(item)
        }

        val adapter: ArrayAdapter<TextView> = TextAdapter(context, android.R.layout.simple_spinner_item, 0, items)
        // Impostazione del layout a discesa dello spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Applicazione dell'adattatore allo spinner
        spinnerChannel.adapter = adapter

        val params =  RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.marginEnd = 16

        spinnerChannel.layoutParams = params
        relLayout.addView(spinnerChannel)
        // Index 1 keeps the camera channel row directly below its recorder, both at first build
        // and when it is rebuilt after a recorder change.
        linearLayout.addView(relLayout,1)
    }






    //METODO CHE AGGIUNGE I LISTENER AI SPINNER E RIMUOVE GLI ELEMENTI PRECEDENTI AD OGNI CAMBIO DI SCELTA
    private fun setupSpinnersListener(){
        // Each change of peripheral kind first removes the optional and Linea rows, then rebuilds
        // only the rows that kind needs.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = spinner.selectedItem as TextView


                //RIMUOVO I PRECEDENTI VIEW DALLO SPINNER[1]
                if (linearLayout.childCount == 6) {
                    val linearLayoutToRemove = linearLayout.getChildAt(4) as ViewGroup
                    linearLayoutToRemove.removeAllViews()
                    linearLayout.removeView(linearLayoutToRemove)
                }

                //RIMUOVO I PRECEDENTI VIEW DALLO SPINNERAGGIUNTIVO[2]
                if (linearLayout.childCount == 5) {
                    val linearLayoutToRemove = linearLayout.getChildAt(3) as ViewGroup
                    linearLayoutToRemove.removeAllViews()
                    linearLayout.removeView(linearLayoutToRemove)
                }

                //MI ASSICURO CHE NON SIA CENTRALE
                if(selectedItem.text.toString() != "Centrale")
                    setupOptionalSpinner()

                //MI ASSICURO CHE NON SIA CANALE
                if(selectedItem.text.toString() != "Canale")
                    setupOptionalSpinner2()
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        spinnerOptional.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // A new IPLUS module changes which lines exist, so the Linea row at index 4 is
                // replaced; for Canale the optional spinner itself holds the final choice, so no
                // row is rebuilt.
                if ((spinner.selectedItem as TextView).text.toString() == "IPLUS" && linearLayout.childCount == 6) {
                    val linearLayoutToRemove = linearLayout.getChildAt(4) as ViewGroup
                    linearLayoutToRemove.removeAllViews()
                    linearLayout.removeView(linearLayoutToRemove)
                    setupOptionalSpinner2()
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }

        spinnerDVR.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = spinnerDVR.selectedItem as TextView

                // Index 1 is always the camera channel row, because the TVCC row stays at 0 and
                // the peripheral rows come after it.
                val linearLayoutToRemove = linearLayout[1] as ViewGroup

                for (i in 0..< linearLayoutToRemove.childCount) {
                    (linearLayout[1] as ViewGroup).removeAllViews()
                }
                linearLayout.removeViewAt(1)

                // The tag is the recorder's cursor position, which setupChannelSpinner looks up to
                // get that recorder's channel count.
                setupChannelSpinner(selectedItem.tag as Int)
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }






    //METODO CHE SI OCCUPA DI AGGIUNGERE I BUTTON
    private fun setupButtons(){
        val relLayout = RelativeLayout(context)
        setupRelLine(relLayout)
        setLayoutButtons()
        relLayout.addView(buttonAdd)
        relLayout.addView(buttonCancel)

        // Added after every spinner row exists, so the buttons start as the last child; later
        // inserts use fixed indices lower than this row.
        linearLayout.addView(relLayout)

        setListenersButtons()
    }






    //UTILITY PER IMPOSTARE I LAYOUT RELATIVI
    private fun setupRelLine(relLayout: RelativeLayout){
        val paramsTv = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // Layout margins set in code are raw pixels, so 16 here is not scaled to screen density;
        // the same holds for the other margins set in this class.
        paramsTv.bottomMargin = 16
        relLayout.layoutParams = paramsTv
    }







    //METODO CHE SI OCCUPA DI SETTARE LE CARATTERISTICHE DEI BUTTON
    private fun setLayoutButtons(){
        // Text and colours are set in code, so isDarkMode has no effect on them.
        buttonAdd.text = "Associa"
        buttonAdd.setPadding(8, 0, 8 ,0)
        buttonAdd.background = AppCompatResources.getDrawable(context, R.drawable.custom_button)
        buttonAdd.setTextColor(context.getColor(R.color.colorPrimaryText))
        val paramsTv = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        paramsTv.leftMargin = 16
        paramsTv.topMargin = 32
        paramsTv.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        buttonAdd.layoutParams = paramsTv

        buttonCancel.text = "Annulla"
        buttonCancel.background = AppCompatResources.getDrawable(context, R.drawable.custom_button_red)
        buttonCancel.setPadding(8, 0, 8 ,0)
        buttonCancel.setTextColor(context.getColor(R.color.colorPrimaryText))
        val paramsCancel = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        paramsCancel.rightMargin = 16
        paramsCancel.topMargin = 32
        paramsCancel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        buttonCancel.layoutParams = paramsCancel
    }






    //LISTENER DEI BUTTON PER EFFETTUARE L'AZIONE SCELTA
    private fun setListenersButtons(){
        buttonAdd.setOnClickListener {
            // Every field is read from the current spinner selections at the moment of the click;
            // each read casts selectedItem to TextView and its tag to Int.
            val block = AlarmBlock(context,superActivity)
            block.idCentrale = MyApplication.idCentral
            // The recorder's cursor row position, not a database key.
            block.idVideoRecorder = (spinnerDVR.selectedItem as TextView).tag as Int
            block.peripheralType = getPeripheralType()
            block.unity = getUnity()
            block.peripheralAddress = getAddress()
            block.videoChannel = (spinnerChannel.selectedItem as TextView).tag as Int

            // The block is saved before the toast, and cancel() then closes the dialog.
            MyApplication.alarmManager!!.addToDB(block)
            Toast.makeText(context,"Associazione salvata",Toast.LENGTH_SHORT).show()
            cancel()
        }

        buttonCancel.setOnClickListener {
            cancel()
        }
    }







    //METODO CHE RESTITUISCE L'UNITA SELEZIONATA
    private fun getUnity() : Int{
        // Returns the tag of the selected entry: an index into the io list that
        // setupOptionalSpinner2 built, or into the channel list that setupOptionalSpinner built.
        var unity = 0

        val selectedItem = spinner.selectedItem as TextView

        // For Centrale and IPLUS the unit is the line chosen in the Linea spinner; for Canale it
        // is the channel index in spinnerOptional. Example: choosing the third channel under
        // Canale stores 2.
        if (selectedItem.text != "Canale")
            unity = (spinnerOptional2.selectedItem as TextView).tag as Int
        else
            unity = (spinnerOptional.selectedItem as TextView).tag as Int

        return unity
    }






    //METODO CHE RESTITUISCE L'ELEMENTO SELEZIONATO
    private fun getPeripheralType() : Int{
        // Stays -1 if the selected text matches no label below.
        var result = -1

        val selectedItem = spinner.selectedItem as TextView

        // Maps the label to the numeric peripheral kind stored on the block: Centrale 0, IPLUS 1,
        // XPO 2, Canale 4.
        when(selectedItem.text){
            "Centrale" -> result = 0
            "IPLUS" -> result = 1
            "XPO" -> result = 2
            "Canale" -> result = 4
        }

        return result
    }







    //METODO CHE RESTITUISCE IL RELATIVO INDIRIZZO
    private fun getAddress() : Int{
        // Stays -1 if the selected text matches no label below; Centrale and Canale map to address
        // 0.
        var adress = -1

        val selectedItem = spinner.selectedItem as TextView

        when(selectedItem.text){
            "Centrale" -> adress = 0
            "IPLUS" -> {val idIplus  = (spinnerOptional.selectedItem as TextView).tag as Int
                        // The IPLUS module is found by the tag from spinnerOptional, and its
                        // rs_address is stored.
                        adress = MyApplication.myProtocol!!.myCentral.iplus[idIplus].rs_address.toInt()}
            "XPO" ->{ val idXpo  = (spinnerOptional.selectedItem as TextView).tag as Int
                      // The mask keeps only the low eight bits, so the result falls between 0 and
                      // 255; for example, a value whose toInt() is -1 becomes 255.
                      adress = MyApplication.myProtocol!!.myCentral.xpo[idXpo].prg_address.toInt() and 0xff}
            "Canale" -> adress = 0
        }

        return adress
    }






    //METODO CHE RESTITUISCE IL CANALE SELEZIONATO (-1 SE NON VALIDO)
    private fun getChannel() : Int{
        // Tags 0 to 3 map to the same value; any other tag, including channels beyond the fourth,
        // gives -1.
        var channel = -1

        val selectedItem = spinnerChannel.selectedItem as TextView

        when(selectedItem.tag){
            0 -> channel = 0
            1 -> channel = 1
            2 -> channel = 2
            3 -> channel = 3
        }

        return channel
    }
}
