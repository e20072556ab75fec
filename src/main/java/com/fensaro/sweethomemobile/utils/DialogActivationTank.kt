/*
 * Shows an untitled dialog built from a view-binding layout and listens, as a java.util Observer,
 * to the application's shared protocol object. It registers in onStart and unregisters when the
 * window detaches. A readSingleDetectorType notification copies the detector type from the
 * protocol's temporary data into id.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.databinding.DialogActivationsTankBinding
import java.util.Observable
import java.util.Observer

class DialogActivationTank(private val myContext: Context): Dialog(myContext, R.style.Theme_SweetHomeMobile), Observer {

    private val superActivity: Activity = myContext as Activity
    /**
     * -1 marks that no detector type has been received yet.
     */
    private var id: Byte = -1
    private val binding = DialogActivationsTankBinding.inflate(layoutInflater,null, false)
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // The !! throws NullPointerException if the protocol has not been created before the
        // dialog starts.
        MyApplication.myProtocol!!.addObserver(this)
        setListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only the exact string readSingleDetectorType is handled, and any other argument,
        // including null, is ignored.
        when(arg){
            "readSingleDetectorType" -> {
                id = MyApplication.myProtocol!!.tempData.typeDetector
                System.out.println("Eccomi");
            }
        }
    }

    private fun setListeners() {
    }
}
