/*
 * Runs the first step of setting up a central: it resets the shared configuration in
 * MyApplication.infoConfigCentr, shows the stored code and type, and saves the user's choices back
 * to that shared object before opening ConfigCentral2. onCreate seeds the configuration once, and
 * onResume reads it back into the views and then attaches listeners. The Next button is enabled
 * only while the code has 4 to 8 characters. Both back paths open ListCentral.
 */
package com.fensaro.sweethomemobile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent.ACTION_UP
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityConfigCentralBinding
import com.fensaro.sweethomemobile.protocol.MyProtocol

class ConfigCentral : AppCompatActivity() {
    private lateinit var binding: ActivityConfigCentralBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigCentralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        //initial info centr
        MyApplication.infoConfigCentr.apply {
            nameCloud = ""
            code = "11111111"
            ip = ""
            port = 1000
            uid = ""
            pwd = ""
            key = ""
        }
    }

    override fun onResume() {
        super.onResume()
        // A new MyProtocol replaces the shared one on every resume.
        MyApplication.myProtocol = MyProtocol()

        checkExistentValue()
        setListeners()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            startActivity(Intent(this@ConfigCentral, ListCentral::class.java))
        }

    }

    /**
     * Copies the stored values into the views; a typeCentr other than 0, 1 or 2 marks no button.
     */
    private fun checkExistentValue(){
        //check existing code
        if (MyApplication.infoConfigCentr.code != ""){
            binding.editCodeCentral.setText(MyApplication.infoConfigCentr.code)
        }
        //check existing type centr
        when (MyApplication.infoConfigCentr.typeCentr){
            0 -> binding.typeCentriMX.isSelected = true
            1 -> binding.typeCentrInfinite.isSelected = true
            2 -> binding.typeCentrGate.isSelected = true
        }
    }

    private fun setListeners(){
        // Only the checked button's matching branch assigns typeCentr; with none checked the
        // previous value stays.
        binding.nextConfigCentral.setOnClickListener{
            MyApplication.infoConfigCentr.code = binding.editCodeCentral.text.toString()

            if (binding.radioGroupTypeCentr.checkedButtonId == binding.typeCentrInfinite.id)
                MyApplication.infoConfigCentr.typeCentr = 1

            if (binding.radioGroupTypeCentr.checkedButtonId == binding.typeCentriMX.id)
                MyApplication.infoConfigCentr.typeCentr = 0

            if (binding.radioGroupTypeCentr.checkedButtonId == binding.typeCentrGate.id)
                MyApplication.infoConfigCentr.typeCentr = 2

            startActivity(Intent(this, ConfigCentral2::class.java))
        }
        // Returning true consumes every touch, and navigation fires only on ACTION_UP, so one tap
        // starts ListCentral once.
        binding.backConfigCentral.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == ACTION_UP){
                startActivity(Intent(this, ListCentral::class.java))
            }
            true
        }
        binding.editCodeCentral.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, "123" disables Next, "12345678" enables it and "123456789" disables
                // it again.
                when(s.length){
                    in 4..8 -> {
                        runOnUiThread{
                            binding.nextConfigCentral.isEnabled = true
                        }
                    }
                    else -> {
                        runOnUiThread{
                            binding.nextConfigCentral.isEnabled = false
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}

        })

    }
}
