/*
 * Holds one call destination and maps it to a 64-byte block: data packs it, and setData reads it
 * back at fixed offsets, using the protocol, event, flag and stop codes defined below. Bytes run
 * digits 0-15 and nome 16-39, then 32-bit fields at 40, 44 and 48 and 16-bit fields at 52, 54 and
 * 56. protocollo, tipo_arresto and numero_chiamate sit at 58-60, and free is not copied, so bytes
 * 61-63 stay zero.
 */
package com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT

import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.WriteFunction
import java.io.Serializable

class Prg_numero : Serializable {

    /**
     * All 16 digit slots start as 0xff rather than zero.
     */
    var digits = UByteArray(16){0xff.toUByte()}
    var nome = UByteArray(24)
    /**
     * 0x81 equals EV_ALLARMI or'd with EV_TECNICI, and flags 0x2 below equals
     * NUM_FLAG_GSM_PRIORITY.
     */
    var eventi = 0x81u
    var flags = 0x2u
    var gruppi = 0u
    var limitazione_chiamate:UShort = 0u
    var port:UShort = 1000u

    var sopravvivenza:UShort = 0u

    var protocollo:UByte = PRT_VOCALE.toUByte()
    var tipo_arresto:UByte = ARRESTO_NESSUNO.toUByte()
    var numero_chiamate:UByte = 2u

    var free = UByteArray(3){ 0u }

    val data:UByteArray
    get() {
        val r = UByteArray(64){ 0u }
        var num:Int
        var b = 0

        num = 0
        // Here b indexes digits and ends at 16, so the nome loop below writes at 16 + num, which
        // is bytes 16-39.
        while(num< 16) r[num++] = digits[b++]
        num = 0
        while(num< 24) {
            r[num + b] = nome[num]
            num++
        }
        WriteFunction.writeInt32(eventi,r,40)
        WriteFunction.writeInt32(flags,r,44)
        WriteFunction.writeInt32(gruppi,r,48)
        WriteFunction.writeInt16(limitazione_chiamate,r,52)
        WriteFunction.writeInt16(port,r,54)
        WriteFunction.writeInt16(sopravvivenza,r,56)
        r[58] = protocollo
        r[59] = tipo_arresto
        r[60] = numero_chiamate
        return r
    }

    fun setData(array: UByteArray, plusIndex: Int? = 0){
        var num : Int
        // Every read is offset by b; a null plusIndex throws, and the array needs 61 bytes from
        // it.
        var b = plusIndex!!

        num = 0
        while(num< 16) digits[num] = array[num++ + b]
        num = 0
        // nome segue le 16 cifre
        while(num< 24) nome[num] = array[num++ + b + 16]
        eventi = DataDecoder.readInt32(array,b+40)
        flags = DataDecoder.readInt32(array,b+44)
        gruppi = DataDecoder.readInt32(array,b+48)
        limitazione_chiamate = DataDecoder.readInt16(array,b+52)
        port = DataDecoder.readInt16(array,b+54)
        sopravvivenza = DataDecoder.readInt16(array,b+56)
        protocollo = array[b+58]
        tipo_arresto = array[b+59]
        numero_chiamate = array[b+60]
    }
}

// eventi chiamata
const val EV_ALLARMI = 		            1
/**
 * Each EV_ value, EV_ALLARMI included, is a single bit from 0 to 19, so several can be or'd into
 * one 32-bit mask.
 */
const val EV_ALLARMI_TAMPER_PROXY =        2
const val EV_FUNZIONALI_LINEE_CANALI = 	4
const val EV_VARIAZIONI_STATO = 	        8
const val EV_VARIAZIONI_STATO_AUTOMATICHE = 16
const val EV_ALIMENTAZIONI = 		        32
const val EV_FUNZIONALI_ALIMENTAZIONI = 	64
const val EV_TECNICI = 			            128
const val EV_TECNICI_GSM = 			    256
const val EV_TECNICI_WLINK = 		        512
const val EV_UTENTI = 				        1024
const val EV_UTENTI_PROGRAMMAZIONE = 1 shl 11
const val EV_UTENTI_ALLARMI = 1 shl 12
const val EV_UTENTI_RONDA = 1 shl 13
const val EV_REGISTRAZIONI_FUNZIONALI =     1 shl 14
const val EV_RAPINA =     		    1 shl 15
const val EV_PANICO =     		    1 shl 16
const val EV_DOMOTICI =     		    1 shl 17
const val EV_INFO_GSM =     		    1 shl 18
const val EV_SOPRAVVIVENZA_COMUNICATORE = 1 shl 19

// chiamate
const val PRT_VOCALE = 0
/**
 * PRT_ codes, starting with PRT_VOCALE above, fit in the single protocollo byte.
 */
const val PRT_SMS = 1
const val PRT_VOCALE_SMS = 2
const val PRT_TCP_IP = 3
const val PRT_CONTACT_ID = 4

const val PRT_CONTACT_ID_UDP = 5
const val PRT_CONTACT_ID_TCP = 6

/**
 * NUM_FLAG_ values are single bits 0 to 7.
 */
const val NUM_FLAG_PSTN_FORCED =     		1
const val NUM_FLAG_GSM_PRIORITY =     	2
const val NUM_FLAG_PARTIAL_ALARM =     	4
const val NUM_FLAG_SMS_COMMANDS =     	8
const val NUM_FLAG_GPRS_COMMANDS =    	16
const val NUM_FLAG_ROBBERY =        	32
const val NUM_FLAG_SMS_CHECK =    		64
const val NUM_FLAG_ACTIVE_SECTORS =   	128

/**
 * ARRESTO_ codes fit the single tipo_arresto byte, whose default is ARRESTO_NESSUNO.
 */
const val ARRESTO_NESSUNO = 			0
const val ARRESTO_ALLA_RISPOSTA = 		1
const val ARRESTO_TOTALE_ALLA_RISPOSTA =	2
