/*
 * Shows heating temperatures read from the shared protocol object held by MyApplication. On each
 * resume it opens a waiting dialog, registers as an observer and sends a remoteClima request, and
 * the protocol later calls update with a string event. "readClimaState" closes the dialog and
 * copies the outdoor, mandata, ritorno and unita temperatures from tempData.climaState into the
 * views, while each listed error event closes the dialog and shows its own alert. The observer is
 * removed on pause, so events reach the screen only between onResume and onPause.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensaro.sweethomemobile.databinding.ActivityHeaterBinding
import java.util.Observable
import java.util.Observer

class HeaterActivity : AppCompatActivity(), Observer {
    /**
     * Set in onCreate, before onResume registers the observer, so update and showData never read
     * it uninitialised.
     */
    private lateinit var binding : ActivityHeaterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        val text = getString(R.string.lettura_dati_in_corso)
        startDialog(text,this)
        // Registration comes before the request, so even a quick reply finds the observer already
        // in place.
        MyApplication.myProtocol!!.addObserver(this)
        MyApplication.myProtocol!!.remoteClima(8)
    }

    override fun onPause() {
        super.onPause()
        // The paused activity stops getting events and leaves the protocol's observer list, and
        // the next onResume registers and requests again.
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun showData(){
        // update runs on whichever thread notifies the observers, so the view writes are posted to
        // the UI thread.
        runOnUiThread {
            // toInt drops the fractional part, so a reading of 21.8 shows as "21 °C".
            binding.textViewTExt.text = "${MyApplication.myProtocol!!.tempData.climaState.outdoorTemperature.toInt()} \u00B0C"
            // Indexes 0 to 3 feed four numbered views, so each of the three temperature arrays
            // needs at least four entries, or this throws.
            binding.textViewTM1.text = getString(R.string.t_mandata) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureMandata[0].toInt()} \u00B0C"
            binding.textViewTM2.text = getString(R.string.t_mandata) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureMandata[1].toInt()} \u00B0C"
            binding.textViewTM3.text = getString(R.string.t_mandata) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureMandata[2].toInt()} \u00B0C"
            binding.textViewTM4.text = getString(R.string.t_mandata) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureMandata[3].toInt()} \u00B0C"
            binding.textViewTR1.text = getString(R.string.t_ritorno) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureRitorno[0].toInt()} \u00B0C"
            binding.textViewTR2.text = getString(R.string.t_ritorno) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureRitorno[1].toInt()} \u00B0C"
            binding.textViewTR3.text = getString(R.string.t_ritorno) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureRitorno[2].toInt()} \u00B0C"
            binding.textViewTR4.text = getString(R.string.t_ritorno) +"\n"+ "${MyApplication.myProtocol!!.tempData.climaState.temperatureRitorno[3].toInt()} \u00B0C"
            binding.textViewTU1.text = "${MyApplication.myProtocol!!.tempData.climaState.temperatureUnita[0].toInt()} \u00B0C"
            binding.textViewTU2.text = "${MyApplication.myProtocol!!.tempData.climaState.temperatureUnita[1].toInt()} \u00B0C"
            binding.textViewTU3.text = "${MyApplication.myProtocol!!.tempData.climaState.temperatureUnita[2].toInt()} \u00B0C"
            binding.textViewTU4.text = "${MyApplication.myProtocol!!.tempData.climaState.temperatureUnita[3].toInt()} \u00B0C"
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Any other argument, including null, matches no branch and leaves the dialog open.
        when (arg) {
            "readClimaState" -> {
                stopDialog(this)
                showData()
            }
            "timeoutResp" -> {
                stopDialog(this)
                val message = getString(R.string.timeout_connessione)
                showAlert(message,this)
            }
            "timeoutCloud" -> {
                stopDialog(this)
                val message = getString(R.string.timeout_di_connessione_al_cloud)
                showAlert(message,this)
            }
            "notFoundCloud" -> {
                stopDialog(this)
                val message = getString(R.string.centrale_non_connessa_al_cloud)
                showAlert(message,this)

            }
            "notRegisteredCloud" -> {
                stopDialog(this)
                val message = getString(R.string.centrale_non_registrata_al_cloud)
                showAlert(message,this)
            }
            "busyCloud", "sleepCloud" -> {
                stopDialog(this)
                val message = getString(R.string.centrale_occupata)
                showAlert(message,this)

            }
            "passErrorCloud" -> {
                stopDialog(this)
                val message = getString(R.string.password_cloud_errata)
                showAlert(message,this)
            }
        }
    }
}
