/*
 * Puts a biometric check in front of access. If the device has no usable strong biometric, or the
 * check succeeds, the "bioAccepted" event goes through EventDispatcher. Cancelling, pressing the
 * negative button, other errors and rejected attempts all open ListCentral. displayAuth builds the
 * prompt, and createCallbackOnAuth supplies the handlers that pick between these outcomes.
 */
package com.fensaro.sweethomemobile.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fensaro.sweethomemobile.ListCentral
import com.fensaro.sweethomemobile.R

/**
 * Returns true only for BIOMETRIC_SUCCESS with strong authenticators. Any other status, such as no
 * hardware or nothing enrolled, returns false.
 */
fun isDeviceWithBio(context: Context):Boolean {
    val biometricManager = BiometricManager.from(context)
    val canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
    println("Biometric $canAuthenticate")
    return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
}

/**
 * The context must be a FragmentActivity, because the casts below throw ClassCastException
 * otherwise.
 */
fun displayAuth(context: Context){

    if (isDeviceWithBio(context)) {
        // The main executor delivers the callback methods on the UI thread.
        val executor = ContextCompat.getMainExecutor(context)
        val biometricPrompt = BiometricPrompt(
            context as FragmentActivity, executor,
            createCallbackOnAuth(context as Activity)
        )

        // The biometric library requires negative button text when device credentials are not
        // allowed. setConfirmationRequired asks for an explicit confirm tap after passive
        // biometrics such as face.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Accesso tramite dati biometrici")
            .setSubtitle(context.getString(R.string.accedi))
            .setConfirmationRequired(true)
            .setNegativeButtonText(context.getString(R.string.annulla))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
    else
    {
        // A device without usable strong biometrics is let through as if it had been
        // authenticated.
        EventDispatcher.sendEvent("bioAccepted")
    }

}

fun createCallbackOnAuth(activity: Activity):BiometricPrompt.AuthenticationCallback{
    return object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int, errString: CharSequence
        ) {
            when(errorCode)
            {
                // An error code of 0 is handled the same way as a success.
                0 -> {
                    EventDispatcher.sendEvent("bioAccepted")
                }
                // If the user dismisses the prompt or presses the negative button, no event is
                // sent and ListCentral is opened instead.
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    ContextCompat.startActivity(activity,
                        Intent(
                            activity,
                            ListCentral::class.java
                        ),null
                    )
                }
                else -> {
                    // For any other error, the system's error message is shown before ListCentral
                    // is opened.
                    Toast.makeText(
                        activity,
                        errString, Toast.LENGTH_SHORT
                    ).show()
                    ContextCompat.startActivity(activity,
                        Intent(
                            activity,
                            ListCentral::class.java
                        ),null
                    )
                }
            }
        }

        /**
         * The library calls this for each rejected attempt while the prompt stays open. Here the
         * first rejection already shows a toast and opens ListCentral.
         */
        override fun onAuthenticationFailed() {
            activity.runOnUiThread {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.autenticazione_fallita),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ContextCompat.startActivity(activity,
                Intent(
                    activity,
                    ListCentral::class.java
                ),null
            )
        }

        override fun onAuthenticationSucceeded(
            result: BiometricPrompt.AuthenticationResult
        ) {
            // Sends the same event as the branch for devices without biometrics, so listeners
            // cannot tell the two cases apart.
            super.onAuthenticationSucceeded(result)
            EventDispatcher.sendEvent("bioAccepted")
        }
    }
}
