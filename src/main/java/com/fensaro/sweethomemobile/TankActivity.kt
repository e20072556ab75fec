/*
 * Shows one of four tanks reported by the central unit. For that tank it draws a fill gauge, level
 * sensor state, the four pump-level inputs and the four pump animations and labels. Configuration
 * comes from MyApplication.myProtocol.myCentral.domotic.tank and live readings from
 * myProtocol.tempData.irrigationState, both indexed by indexZone. onResume registers this activity
 * as an observer, opens a dialog and sends remoteIrrigation(2). Replies arrive in update() as
 * string keys: a successful read calls showData(), and error keys show a message. onPause
 * deregisters, and the arrow buttons change indexZone and redraw from the readings already held,
 * without a new request.
 */
package com.fensaro.sweethomemobile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.fensaro.sweethomemobile.databinding.ActivityTankBinding
import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.utils.WaveView
import androidx.appcompat.app.AppCompatActivity
import java.util.Observable
import java.util.Observer
import oupson.apng.decoder.ApngDecoder

/**
 * Implements java.util.Observer so that myProtocol can call update() with a string key for each
 * reply. This only works while the activity is registered, which is from onResume to onPause.
 */
class TankActivity : AppCompatActivity(), Observer {

    /**
     * Assigned in onCreate. Any access before onCreate throws, because the property is lateinit.
     */
    private lateinit var binding: ActivityTankBinding
    /**
     * Index into the tank configuration array and into every irrigationState array. The arrow
     * listeners keep it within 0..3. It is not saved in the instance state, so each new instance
     * starts at tank 0.
     */
    private var indexZone = 0x00
    /**
     * True while a sync started from the sync button is pending. Any reply handled in update()
     * clears it.
     */
    private var isSyncing: Boolean = false

    /**
     * Only builds the view here and sets the wave gauge to a circle. Data loading waits for
     * onResume, so it repeats each time the activity returns to the foreground.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTankBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.waveViewTank.setShapeType(WaveView.ShapeType.CIRCLE)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun onResume() {
        super.onResume()

        // onResume already runs on the UI thread, so runOnUiThread executes this block immediately
        // rather than posting it.
        this.runOnUiThread {
            //Setta i valori di default per tutti
            binding.waveViewTank.setBorder(16,
                getColor(R.color.greyCustom)
            )
            // The title is decoded from the tank's nome byte field and trimmed. It is shown before
            // any reply arrives because it depends only on configuration.
            binding.textViewTankComunicatorTitle.setText(
                NumericFunction.bytes2String(
                    MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].nome
                ).trim().replaceFirst("\\s++$", ""))
            // Card visibility also depends only on configuration, so it can be set before the
            // irrigation state is read.
            showLoadCards()
        }

        //Ottiene i dati di irrigazione
        val strMsg = getString(R.string.lettura_dati_in_corso)
        // The dialog is opened before the request is sent. Every reply key handled in update()
        // calls stopDialog, which closes it.
        startDialog(strMsg, this)

        //Si mette in attesa della risposta del server centrale
        MyApplication.myProtocol!!.addObserver(this)

        // The request is sent only after addObserver, so a quick reply is not missed. The initial
        // read does not set isSyncing, so the sync button still works while this first read is
        // pending.
        MyApplication.myProtocol!!.remoteIrrigation(2)

        //Gestisce il click sui controlli
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop, so activityTracker sees this activity only while
        // it is started.
        MyApplication.activityTracker.activityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        MyApplication.activityTracker.activityStopped()
    }

    override fun onPause() {
        super.onPause()

        //Si annulla dalla ricezione dei dati dalla centrale
        MyApplication.myProtocol!!.deleteObserver(this)
    }

    private fun setListeners() {
        //Seleziona una tank a sinistra
        binding.imageViewLeftZona2.setOnClickListener {
            // Wraps around when moving left. For example, index 0 becomes 3, and index 2 becomes
            // 1.
            indexZone = if(indexZone == 0x00) {
                0x03
            } else {
                --indexZone
            }
            // Redraws from the data already held for the new index. No request is sent, so the
            // readings may be older than the last sync.
            showData()
        }

        //Seleziona una tank a destra
        binding.imageViewRightZona2.setOnClickListener {
            // Wraps around when moving right. For example, index 3 becomes 0, and index 1 becomes
            // 2.
            indexZone = if(indexZone == 0x03) {
                0x00
            } else {
                ++indexZone
            }
            showData()
        }

        binding.syncTank.setOnClickListener {
            // While a sync started here is pending, further taps are ignored. This prevents
            // stacked dialogs and duplicate requests.
            if(!isSyncing) {
                val strMsg = getString(R.string.lettura_dati_in_corso)
                startDialog(strMsg, this)

                isSyncing = true
                MyApplication.myProtocol!!.remoteIrrigation(2)
            }
        }

        //Pulsante indietro
        binding.backTank.setOnClickListener {
            // Finishing leads to onPause, which removes the observer, so later replies do not
            // reach this closed screen.
            finish()
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    /** Shows each load card only when the current tank's uscita_pompa_carico entry is non-zero. */
    private fun showLoadCards() {
        // Card N is shown when uscita_pompa_carico[N-1] is non-zero. The check uses the current
        // indexZone, so the cards change when the arrows switch tanks.
        binding.cardViewCTank1.setVisibility(if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].uscita_pompa_carico[0].toInt() == 0) View.GONE else View.VISIBLE)
        binding.cardViewCTank2.setVisibility(if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].uscita_pompa_carico[1].toInt() == 0) View.GONE else View.VISIBLE)
        binding.cardViewCTank3.setVisibility(if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].uscita_pompa_carico[2].toInt() == 0) View.GONE else View.VISIBLE)
        binding.cardViewCTank4.setVisibility(if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].uscita_pompa_carico[3].toInt() == 0) View.GONE else View.VISIBLE)
    }

    /**
     * Rebuilds every tank widget for indexZone from configuration and from the last irrigation
     * reading. It is called after a successful read and after each arrow tap.
     */
    private fun showData() {
        this.runOnUiThread {
            //Visualizza il nome del comunicatore tank
            binding.textViewTankComunicatorTitle.setText(
                NumericFunction.bytes2String(
                    MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].nome
                ).trim().replaceFirst("\\s++$", ""))
            showLoadCards()

            //Se il sensore è di volume, visualizza le informazioni relative ad esso
            if(((MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].flags).toUInt() and 0x01u) != 0x00u) {
                // This runs only when bit 0x01 of flags is set. The percentage is volume /
                // capacity × 100, rounded to two decimals by multiplying by 100, rounding and
                // dividing by 100.0. Example: 1.5 / 4.0 gives 37.5, then 3750, which rounds to
                // 3750 and divides back to 37.5, shown as "37.5%".
                val perc = (Math.round(MyApplication.myProtocol!!.tempData.irrigationState.tankWaterVolume[indexZone] /
                            MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].volume * 100f * 100.0) / 100.0)
                binding.textPerctank.setText(
                    (
                            if(perc > 100)
                            { "100%" }
                            else
                            { perc.toString() + "%"})
                )
                binding.textPerctank.setVisibility(View.VISIBLE)
                // The gauge receives the raw ratio (1.5 / 4.0 = 0.375). Unlike the text, which
                // caps at "100%", the ratio is not clamped here.
                binding.waveViewTank.setWaterLevelRatio(MyApplication.myProtocol!!.tempData.irrigationState.tankWaterVolume[indexZone] /
                        MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].volume)
                // Volume rounded to two decimals. For example, 1.2345 becomes 123.45, which
                // Math.round turns into 123, and 123 / 100f gives "1.23 m³".
                binding.textViewStateTank.setText(
                    "${Math.round(MyApplication.myProtocol!!.tempData.irrigationState.tankWaterVolume[indexZone] * 100f) / 100f} m³"
                )
            } else {
                //Nasconde la percentuale di riempimento
                binding.textPerctank.setVisibility(View.GONE)

                //Il sensore di livello è digitale, quindi acquisisce il solo booleano "vuoto" o "pieno"
                val lowLevel: Int
                val highLevel: Int
                // Each level is 1 when the bit chosen by bitwise[0] or bitwise[1] is set in the
                // tank's tankLevelState byte. The value is masked with 0xff first, so only the low
                // 8 bits take part.
                lowLevel =
                    if(( MyApplication.myProtocol!!.tempData.irrigationState.tankLevelState[indexZone].toInt()
                            and 0xff).toUInt() and bitwise[0] != 0x00u) 1 else 0
                // highLevel uses bitwise[1] in the same way that lowLevel uses bitwise[0].
                highLevel =
                    if(( MyApplication.myProtocol!!.tempData.irrigationState.tankLevelState[indexZone].toInt()
                            and 0xff).toUInt() and bitwise[1] != 0x00u) 1 else 0

                //Visualizza livello del tank tramite oggetto iconografico
                if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].ingresso_sensore_livello_minimo == 0u ||
                    MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone].ingresso_sensore_livello == 0u) {
                    // This branch is taken when either sensor input is 0 in the configuration. In
                    // that case only highLevel is used: when set, the gauge shows full at 1.0;
                    // otherwise it shows 0.25 with the "not full" text.
                    if(highLevel != 0) {
                        binding.waveViewTank.setWaterLevelRatio(1f)
                        binding.textViewStateTank.setText(getString(R.string.serbatoio_pieno))
                    } else {
                        binding.waveViewTank.setWaterLevelRatio(0.25f)
                        binding.textViewStateTank.setText(getString(R.string.serbatoio_non_pieno))
                    }
                } else {
                    // Both sensor inputs are configured, giving three states. When both levels are
                    // 0 the gauge shows 0; when only lowLevel is set it shows 0.5. Any case with
                    // highLevel set, including highLevel without lowLevel, falls to full.
                    if(lowLevel == 0 && highLevel == 0) {
                        binding.waveViewTank.setWaterLevelRatio(0f)
                        binding.textViewStateTank.setText(getString(R.string.serbatoio_vuoto))
                    } else if(lowLevel != 0 && highLevel == 0) {
                        binding.waveViewTank.setWaterLevelRatio(0.5f)
                        binding.textViewStateTank.setText(getString(R.string.serbatoio_parzialmente_pieno))
                    } else {
                        binding.waveViewTank.setWaterLevelRatio(1f)
                        binding.textViewStateTank.setText(getString(R.string.serbatoio_pieno))
                    }
                }
            }

            //Controllo stati pompe
            if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[0].toInt() == 0
            ) {
                // Pump-level input 1 is hidden when ingresso_livello_pompa[0] is 0. Otherwise its
                // icon shows full or empty from the bitwise[0] bit of tankPumpLevelState. The
                // three blocks below repeat this pattern for indices 1 to 3.
                binding.imageViewDisp1.setVisibility(View.GONE)
            } else {
                binding.imageViewDisp1.setVisibility(View.VISIBLE)
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                            and bitwise[0].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.imageViewDisp1.setImageDrawable(
                        getDrawable(R.drawable.well_full)
                    )
                } else {
                    binding.imageViewDisp1.setImageDrawable(
                        getDrawable(R.drawable.well_empty)
                    )
                }
            }

            if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[1].toInt() == 0
            ) {
                binding.imageViewDisp2.setVisibility(View.GONE)
            } else {
                binding.imageViewDisp2.setVisibility(View.VISIBLE)
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                            and bitwise[1].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.imageViewDisp2.setImageDrawable(
                        getDrawable(R.drawable.well_full)
                    )
                } else {
                    binding.imageViewDisp2.setImageDrawable(
                        getDrawable(R.drawable.well_empty)
                    )
                }
            }

            if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[2].toInt() == 0
            ) {
                binding.imageViewDisp3.setVisibility(View.GONE)
            } else {
                binding.imageViewDisp3.setVisibility(View.VISIBLE)
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                            and bitwise[2].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.imageViewDisp3.setImageDrawable(
                        getDrawable(R.drawable.well_full)
                    )
                } else {
                    binding.imageViewDisp3.setImageDrawable(
                        getDrawable(R.drawable.well_empty)
                    )
                }
            }

            if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[3].toInt() == 0
            ) {
                binding.imageViewDisp4.setVisibility(View.GONE)
            } else {
                binding.imageViewDisp4.setVisibility(View.VISIBLE)
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                            and bitwise[3].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.imageViewDisp4.setImageDrawable(
                        getDrawable(R.drawable.well_full)
                    )
                } else {
                    binding.imageViewDisp4.setImageDrawable(
                        getDrawable(R.drawable.well_empty)
                    )
                }
            }
            // Each pump animates while its bit in tankPumpState is set. startAnimation decodes the
            // animation again on every showData call, so every redraw restarts it.
            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                        and bitwise[0].toUByte()) != 0x00u.toUByte()
            ) {
                startAnimation(binding.imageViewPump1)
            } else {
                stopAnimation(binding.imageViewPump1)
            }
            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                        and bitwise[1].toUByte()) != 0x00u.toUByte()
            ) {
                startAnimation(binding.imageViewPump2)
            } else {
                stopAnimation(binding.imageViewPump2)
            }
            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                        and bitwise[2].toUByte()) != 0x00u.toUByte()
            ) {
                startAnimation(binding.imageViewPump3)
            } else {
                stopAnimation(binding.imageViewPump3)
            }
            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                        and bitwise[3].toUByte()) != 0x00u.toUByte()
            ) {
                startAnimation(binding.imageViewPump4)
            } else {
                stopAnimation(binding.imageViewPump4)
            }

            //Visualizza lo stato della pompa
            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                        and bitwise[0].toUByte()) != 0x00u.toUByte()
            ) {
                // This is reached only when the pump's level bit is set. The label then shows
                // active or inactive from the same bit of tankPumpState.
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                            and bitwise[0].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.textViewPump1.setText(getString(R.string.pompa_attiva))
                } else {
                    binding.textViewPump1.setText(getString(R.string.pompa_inattiva))
                }
            } else  if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[0].toInt() != 0
            ) {
                // The level bit is clear but a level input is configured, so the label shows that
                // water is missing instead of the pump state.
                binding.textViewPump1.setText(getString(R.string.acqua_assente))
            } else {
                // No level input is configured and the level bit is clear, so the label falls back
                // to inactive whatever tankPumpState says.
                binding.textViewPump1.setText(getString(R.string.pompa_inattiva))
            }

            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                        and bitwise[1].toUByte()) != 0x00u.toUByte()
            ) {
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                            and bitwise[1].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.textViewPump2.setText(getString(R.string.pompa_attiva))
                } else {
                    binding.textViewPump2.setText(getString(R.string.pompa_inattiva))
                }
            } else  if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[1].toInt() != 0
            ) {
                // For pumps 2 to 4 the label rules are the same as for pump 1, using bitwise[1] to
                // bitwise[3] and ingresso_livello_pompa[1] to [3].
                binding.textViewPump2.setText(getString(R.string.acqua_assente))
            } else {
                binding.textViewPump2.setText(getString(R.string.pompa_inattiva))
            }

            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                        and bitwise[2].toUByte()) != 0x00u.toUByte()
            ) {
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                            and bitwise[2].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.textViewPump3.setText(getString(R.string.pompa_attiva))
                } else {
                    binding.textViewPump3.setText(getString(R.string.pompa_inattiva))
                }
            } else  if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[2].toInt() != 0
            ) {
                binding.textViewPump3.setText(getString(R.string.acqua_assente))
            } else {
                binding.textViewPump3.setText(getString(R.string.pompa_inattiva))
            }

            if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpLevelState[indexZone]
                        and bitwise[3].toUByte()) != 0x00u.toUByte()
            ) {
                if (( MyApplication.myProtocol!!.tempData.irrigationState.tankPumpState[indexZone]
                            and bitwise[3].toUByte()) != 0x00u.toUByte()
                ) {
                    binding.textViewPump4.setText(getString(R.string.pompa_attiva))
                } else {
                    binding.textViewPump4.setText(getString(R.string.pompa_inattiva))
                }
            } else  if (MyApplication.myProtocol!!.myCentral.domotic.tank[indexZone]
                    .ingresso_livello_pompa[3].toInt() != 0
            ) {
                binding.textViewPump4.setText(getString(R.string.acqua_assente))
            } else {
                binding.textViewPump4.setText(getString(R.string.pompa_inattiva))
            }
        }
    }

    /**
     * Looks up the raw resource "gear_tank" by name and decodes it asynchronously into imgView.
     * The view is made visible immediately, before decoding finishes.
     */
    private fun startAnimation(imgView: ImageView) {
        this.runOnUiThread {
            // getIdentifier returns 0 when no raw resource with that name exists in the package.
            ApngDecoder.decodeApngAsyncInto(
                this, resources.getIdentifier("gear_tank", "raw", packageName), imgView)
            imgView.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, so the pump layout does not shift when the
     * animation stops. The static gear drawable replaces any decoded animation.
     */
    private fun stopAnimation(imgView: ImageView) {
        this.runOnUiThread {
            imgView.visibility = View.INVISIBLE
            imgView.setImageDrawable(getDrawable(R.drawable.gear_tank))
        }
    }

    /*OBSERVABLE METHOD*/
    //Ad osservare le risposte dalla centrale e muovere l'interfaccia di conseguenza
    override fun update(o: Observable?, arg: Any?) {
        // Every listed reply clears isSyncing. A successful read refreshes the views; error replies
        // close the dialog and show a message, and keys not listed here are ignored.
        if (arg == "irrigationStateRead") {
            isSyncing = false
            stopDialog(this)
            // showData reads the irrigation state arrays at the current indexZone. A reply
            // therefore refreshes whichever tank is selected when it arrives, not necessarily the
            // one selected when the request was sent.
            showData()
        } else if (arg == "timeoutResp") {
            isSyncing = false
            stopDialog(this)
            val strError = getString(R.string.timeout_connessione)
            showAlert(strError, this)
        } else if (arg == "timeoutCloud") {
            isSyncing = false
            stopDialog(this)
            val strError = getString(R.string.timeout_di_connessione_al_cloud)
            showAlert(strError, this)
        } else if (arg == "notFoundCloud") {
            isSyncing = false
            stopDialog(this)
            val strError = getString(R.string.centrale_non_connessa_al_cloud)
            showAlert(strError, this)
        } else if (arg == "notRegisteredCloud") {
            isSyncing = false
            stopDialog(this)
            val strError = getString(R.string.centrale_non_registrata_al_cloud)
            showAlert(strError, this)
        } else if (arg == "busyCloud" || arg == "sleepCloud") {
            isSyncing = false
            stopDialog(this)
            val strError = getString(R.string.centrale_occupata)
            showAlert(strError, this)
        } else if (arg == "passErrorCloud") {
            isSyncing = false
            stopDialog(this)
            val strError = getString(R.string.password_cloud_errata)
            showAlert(strError, this)
        } else if (arg == "restrictedUser") {
            isSyncing = false
            stopDialog(this)
            // This key uses showMessageError rather than showAlert, but it still clears isSyncing
            // and closes the dialog like the other keys.
            showMessageError(this, getString(R.string.utente_ristretto), false)
        }
    }
}
