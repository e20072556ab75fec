package com.fensaro.sweethomemobile.protocol

import java.io.Serializable
import java.util.Observable

// Classe che descrive una centrale
@OptIn(ExperimentalUnsignedTypes::class)
class Central : Observable(), Serializable {




    // Configurazione radio
    var PrgRadioFlags: UShort = 0u                // Flags di programmazione

    // Configurazione comandi radio
    var PrgRadioCommandsAddress: UShort = 0u      // Indirizzo per comandi a distanza

    // Configurazione uscite radio e setup radio
    var PrgRadioUscitaSupervisioni: UByte = 0u                    // Uscite associate a supervisioni radio generiche
    /**
     * Plain setters: assigning this or any other field here notifies no Observer, because nothing
     * in this class calls setChanged or notifyObservers. Observable is not Serializable, so
     * registered observers are not written out, and a deserialized Central starts with none.
     */
    var PrgRadioUscitaVariazioneStato: UByte = 0u                 // Uscite associate a variazioni di stato ingressi/uscite
    var PrgRadioUscitaCodiciFalsi: UByte = 0u                     // Uscite associate ad attivazioni per errori password
    var PrgRadioUscitaRadiocheck: UByte = 0u                      // Uscite associate a radiocheck
    var PrgRadioUscitaTamperPeriferiche: UByte = 0u               // Uscite associate ad aperture di tamper su periferiche radio
    var PrgRadioUscitaMascheramento: UByte = 0u                   // Uscite associate a mascheramento radio
    var PrgRadioUscitaPanico: UByte = 0u                          // Uscite associate al panico
    var PrgRadioSetup: UShort = 0u                // Parametri di setup del sistema

    // Programmazione uscite
    var PrgUsciteAssenzaRete: UByte = 0u              // Usciter da abilitare in caso di assenza dalla rete
    var PrgUsciteInsufBatteria: UByte = 0u            // Usciter da abilitare in caso di batteria scarica
    var PrgUsciteBatteriePeriferiche: UByte = 0u      // Usciter da abilitare in caso di batterie scariche sulle periferiche
    var PrgUsciteErroriCodice: UByte = 0u             // Usciter da abilitare in caso di troppi errori di immissione codice
    /**
     * Not set by the constructor. Reading this or any other lateinit array here before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var PrgTipoOut : UByteArray                   // Array con il tipo delle uscite
    lateinit var PrgTempoOut: UShortArray                   // Tempo dell'attivazione

    // Programmazione timer di sistema
    lateinit var PrgEventoTimerSistema: UShortArray              // Evento che agisce sul gruppo associato
    lateinit var PrgGruppiTimerSistema: UByteArray              // Gruppo agito dal timer
    /**
     * Starts as one zero byte, so unlike the lateinit arrays it can be read right after
     * construction. A larger size needs a new array assigned to the property.
     */
    var PrgTimerOnOff = UByteArray(1)                  // Timer attivi di sistema

    // Programmazione anticipi di segnalazione
    lateinit var PrgAnticipoSegnalazioneGruppiTimer: UByteArray
    lateinit var PrgUsciteAnticipoTimer: UByteArray

    // Gruppi comandati da radiopad
    var PrgRadioGruppiOnRadiopad : UByte = 0u                     // Gruppi che possono essere comandati da radiopad
    var PrgRadioGruppiParziale1Radiopad : UByte = 0u              // Gruppi comandati da radiopad con parziale1
    var PrgRadioGruppiParziale2Radiopad : UByte = 0u              // Gruppi comandati da radiopad con parziale2
    lateinit var PrgMinimoAndCanaliGruppi: UByteArray
    lateinit var PrgAutoriattivazioneGruppi: UShortArray
    lateinit var PrgUsciteAllarmeGruppi: UByteArray
    lateinit var PrgUsciteGruppi: UByteArray

    // Gruppi pilota e servi
    lateinit var PrgGruppiPilota: UByteArray
    lateinit var PrgGruppiServi: UByteArray

    /**
     * UShort range is 0 to 65535. For example, 70000.toUShort() wraps to 4464 instead of failing.
     */
    var PrgRitardoAssenzaRete: UShort = 0u            // Ritardo di segnalazione dell'assenza della rete
    /**
     * UByte range is 0 to 255. For example, 300.toUByte() wraps to 44.
     */
    var PrgLingua: UByte = 0u                           // Lingua di riferimento

    var PrgRadioTempoAllarmeSirene: UShort = 0u       // Configurazione del tempo di allarme sirene
    var PrgRadioSupervisioneSirena: UByte = 0u        // Configurazione supervisione radio sirena

    // Programmazione comunicatore
    var PrgCommNumeriTelefonici = UByteArray(LunghezzaMemoriaDialer_005)                       // Numeri di telefono
    var PrgCommNomiNumeriTelefonici = UByteArray(LunghezzaMemoriaNomiDialer_004)                    // Nomi dei numeri di telefono
    var PrgCommFlags: UShort = 0u                         // Flags
    var PrgCommProtocolli = UByteArray(LunghezzaMemoriaProtocolli_008)                         // Protocolli per ogni numero di telefono
    var PrgCommTentativiTrasmissione: UByte = 0u          // Tentativi di trasmissione
    var PrgCommTempoTrasmissione: UByte = 0u              // Tempo tra una trasmissione e l'altra
    var PrgCommInvioSopravvivenza: UShort = 0u       	    // Tempo tra l'invio di una sopravvivenza e l'altra
    var PrgCommAbilitatiSopravvivenza: UShort = 0u        // Mappa che definisce quali numeri di telefono sono abilitati alla sopravvivenza
    var PrgCommLimitazioneChiamate: UShort = 0u           // numero di chiamate impostato
    var PrgCommTempoLimitazioneChiamate: UByte = 0u       // tempo associato alla limitazione delle chiamate
    var PrgCommRapina: UShort = 0u                        // Gruppo con funzione di rapina
    var PrgCommOperatoreCredito: UByte = 0u               // Richiesta di credito residuo da parte del modulo GSM
    var PrgCommVolume: UByte = 0u                         // Volume del vivavoce impostato
    var PrgCommCountdownPrepagata: UByte = 0u             // Tempo di aggiornamento del credito caricato
    var PrgCommChiamateVocali: UByte = 0u                 // numero di chiamate vocali impostato
    /**
     * Fixed at 16 bytes, all zero until written, so a longer number does not fit.
     */
    var PrgCommNumeroGestore: UByteArray = UByteArray(16)				// Numero del gestore
    var PrgCommNumeroCentralino: UByte = 0u               // Numero del centralino
    var PrgCommMotiviChiamata = UByteArray(LunghezzaMemoriaMotiviChiamata_001)                    // Motivi di chiamata
    var PrgCommPrioritaChiamata = UByteArray(LunghezzaMemoriaPrioritaChiamata_001)                   // Priorita di chiamata
    var PrgCommGruppi = UByteArray(LunghezzaMemoriaGruppi_001)                         // Abbinamento motivi chiamata / gruppi di controllo
    var PrgCommTipoArresto: UByte = 0u                // Tipo di arresto
    var PrgCommParziali: UShort = 0u                      // Parziali
    var PrgCommAbilitatiGprs: UShort = 0u                 // Contatti GPRS abilitati
    var PrgCommRapinaOut: UByte = 0u                      // Uscita di Rapina
    var PrgCommAbilitatiComandiSms: UShort = 0u           // Numeri autorizzati all'invio di comandi da SMS
    /**
     * Fixed at 29 bytes, zero-filled until written.
     */
    var PrgCommAccessPointName = UByteArray(29)
    var PrgCommGuastoOut: UByte = 0u                      // Uscita Guasto
    var PrgCommPrepayedOut: UByte = 0u                    // Uscita su scadenza periodo carica
    /**
     * Fixed at 161 bytes, zero-filled. Text longer than that cannot be stored here without
     * reassigning the array.
     */
    var PrgCommSmsTextBase = UByteArray(161)                  // Testo da usare come SMS

    // Generiche
    var PrgPowerSupplyFlags: UByte = 0u				                // Flags di alimentazione
    var PrgPowerDummy1: UByte = 0u

    // Generiche da conoscere
    var PrgProveCodicePermesse : UByte = 0u
    var PrgBatteryVoltage : UByte = 0u

}
