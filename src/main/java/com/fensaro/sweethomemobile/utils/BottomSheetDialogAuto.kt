/*
 * Bottom sheet that sends remote automation commands for one zone. Each of the four buttons calls
 * remoteAutomation on MyApplication.myProtocol with the same first three arguments and a different
 * final command code. It then gives a short vibration and broadcasts a string event through
 * EventDispatcher. The binding is created in onCreateView and must exist before onViewCreated
 * wires the listeners.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.databinding.BottomSheetAutomationLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDialogAuto(private var dataZone: UInt, private var nAutomation: UInt?, extra: Any?) : BottomSheetDialogFragment(), View.OnClickListener {

    private var binding: BottomSheetAutomationLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and returned unattached, so the fragment framework can attach
        // it.
        binding = BottomSheetAutomationLayoutBinding.inflate(inflater,null,false)
        return binding!!.root
    }

    override fun onClick(v: View) {

    }

    /**
     * Gives a 200 ms one-shot vibration at default amplitude on API 26 and later; older versions
     * use the pattern 0 ms wait then 200 ms on, and the repeat index -1 makes it play once.
     */
    private fun vibrate() {
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 200 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            v.vibrate(longArrayOf(0, 200), -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The temperature button is made visible only when an automation number is given; with
        // nAutomation null it keeps the visibility set in the layout.
        if(nAutomation != null)
        {
            binding!!.autoUpTemp.visibility = View.VISIBLE
        }

        // Command codes are autoUp 0, autoUpTemp 3, autoPause 1 and autoDown 2; if myProtocol is
        // null, the !! throws before the vibration or the event.
        binding!!.autoUp.setOnClickListener {
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(), dataZone,nAutomation, 0)
            vibrate()
            EventDispatcher.sendEvent("upBottom")
        }
        binding!!.autoUpTemp.setOnClickListener {
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(), dataZone,nAutomation, 3)
            vibrate()
            EventDispatcher.sendEvent("upBottom")
        }
        binding!!.autoPause.setOnClickListener {
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(), dataZone,nAutomation, 1)
            vibrate()
            EventDispatcher.sendEvent("stopBottom")
        }
        binding!!.autoDown.setOnClickListener {
            MyApplication.myProtocol!!.remoteAutomation(3.toByte(), dataZone,nAutomation, 2)
            vibrate()
            EventDispatcher.sendEvent("downBottom")
        }
    }
}
