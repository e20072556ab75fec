package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

//-----------------------------------------------------------------------//

class Prg_periferica : Serializable {

    /**
     * Bit 0x2 means different things by family: partial signalling on terminals, alarm reset on
     * communicators, proxy alarm on sirens. Decode it only after checking the family.
     */
    var flags: UInt = 0u
    var out_template: UByte = 0u
    var output: UInt = 0u
    /**
     * Tipo, modello and seriale start at 0xFF. Serial is not needed by every model.
     */
    var tipo: UByte = 0xFFu                 //0xFF
    var modello: UByte = 0xFFu
    var seriale: UByte = 0xFFu
    /**
     * All 32 bits set means the peripheral belongs to every group.
     */
    var gruppi: UInt = 0xFFFFFFFFu
    var nome: UByteArray = UByteArray(24)
    var free: UByteArray = UByteArray(8)

    init {
        // This replaces the 24-byte buffer, so the name's length comes from string2Bytes, not from
        // the NOME size of 24.
        nome = NumericFunction.string2Bytes("Nome_periferica_numero")
    }

}

//-----------------------------------------------------------------------//
//TIPO 	//Codice	1	//Vedi lista
//MODELLO 	//Codice	1	//Vedi lista
//SERIALE	//Numero	1	//Non tutti i modelli richiedono questo campo
//GRUPPI	//Bitfield	4	//0xFFFFFFFF: tutti
//NOME	//Stringa	24
//FREE      //Cifre vari	8
//-----------------------------------------------------------------------//
const val PERIPH_RECORD_UNCONNECTION: Int = 0x00000001           //Il record è cancellato in fase di upload verso Supervisore
//-----------------------------------------------------------------------//
const val FAMILY_TERMINALE_STD: Int = 1
/**
 * Family codes jump from 4 to 10, and no family here uses 5–9.
 */
const val FAMILY_IPLUS: Int = 2
const val FAMILY_XPO: Int = 3
const val FAMILY_COMMUNICATOR: Int = 4
const val FAMILY_REM: Int = 10
const val FAMILY_THERMOPOINT: Int = 11
const val FAMILY_SIRENA: Int = 12
const val FAMILY_POWERCONTROLLER: Int = 13
const val FAMILY_TERMINALE_ARM: Int = 14
//-----------------------------------------------------------------------//
const val TRM_FLAG_PARTIAL: Int = 0x00000002              //Terminale con segnalazione parziale in chiaro
const val TRM_FLAG_BEEP_DELAYS: Int = 0x00000008
/**
 * Chime (0x4) is listed after beep delays (0x8). Chime with delayed beeps is its own bit, 0x200,
 * not these two combined.
 */
const val TRM_FLAG_CHIME: Int = 0x00000004            //In terhi col chime
const val TRM_FLAG_VOICE_STATE: Int = 0x00000010
const val TRM_FLAG_VOICE_ANOMALY: Int = 0x00000020
const val TRM_FLAG_ENTRY_ACCESS: Int = 0x00000040     //In terhi con transito per l'ingresso
const val TRM_FLAG_EXIT_ACCESS: Int = 0x00000080      //In terhi con transito per l'uscita
const val TRM_FLAG_SYSTEM_ALARMS: Int = 0x00000100    //Se =1 esegue segnalazioni di allarme sia esterne (remoti, thermopoint) sia sulla base centrale
const val TRM_FLAG_CHIME_BEEP: Int = 0x00000200       //In terhi con chime e beep ritardati
const val TRM_FLAG_ANTI_PASSBACK: Int = 0x00000400    //Terminale ARM con Anti-Passback
//-----------------------------------------------------------------------//
const val COMM_FLAG_STOP_ALLA_DISATTIVAZIONE: Int = 0x00000002    //Communicator con ripristino allarmi al prossimo comando di inserimento
//-----------------------------------------------------------------------//
const val SIR_FLAG_PROXY_ALARM: Int = 0x00000002  //Allarme in base al presentarsi del segnale di allarme
// sul Proxy associato
//-----------------------------------------------------------------------//
