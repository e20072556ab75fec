/*
 * Shows the cloud connection form through its generated binding and passes a connection test to
 * the host activity.
 */
package com.fensaro.sweethomemobile.fragmentConnection

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fensaro.sweethomemobile.ConfigCentral2
import com.fensaro.sweethomemobile.databinding.FragmentCloudBinding

/**
 * Connessione cloud: UID, password e chiave push della centrale, letti da ConfigCentral2.
 */
class CloudFragment : Fragment() {

    /**
     * Is set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCloudBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCloudBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Works only while the fragment is attached to a ConfigCentral2; under any other host the cast
     * throws.
     */
    fun testConnection() {
        (activity as ConfigCentral2).testConnectionCloud()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
