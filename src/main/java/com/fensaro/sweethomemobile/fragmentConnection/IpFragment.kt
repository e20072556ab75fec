/*
 * Inflates fragment_ip and keeps its address and port fields in a small hand-written holder, so
 * the host activity can read them. A connection test is handed to the activity.
 */
package com.fensaro.sweethomemobile.fragmentConnection

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.fensaro.sweethomemobile.ConfigCentral2
import com.fensaro.sweethomemobile.R

/**
 * Connessione diretta: indirizzo IP e porta della centrale (layout fragment_ip), letti da
 * ConfigCentral2.
 */
class IpFragment : Fragment() {

    lateinit var binding: Binding

    /**
     * requireViewById throws IllegalArgumentException when an id is absent, so a layout without
     * either field fails in onCreateView rather than later.
     */
    class Binding(val root: View) {
        val editIpCentral: EditText = root.requireViewById(R.id.editIpCentral)
        val editPortCentral: EditText = root.requireViewById(R.id.editPortCentral)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the inflated layout is returned and the fragment manager attaches it.
        binding = Binding(inflater.inflate(R.layout.fragment_ip, container, false))
        return binding.root
    }

    /**
     * Throws if the fragment is detached or hosted by an activity that is not ConfigCentral2.
     */
    fun testConnection() {
        (activity as ConfigCentral2).testConnectionIp()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
