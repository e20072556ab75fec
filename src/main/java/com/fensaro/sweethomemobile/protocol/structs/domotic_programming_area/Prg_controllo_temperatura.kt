package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import java.io.Serializable

// Controllo temperatura consumo

const val TC_COOLER=1                  // attuatore controllato è il COOLER
const val TC_TEMPERATURE_RECORD=2      // controllo della temperatura con registrazione della temperatura nel file history

class Prg_controllo_temperatura: Serializable {
    var sonda:UInt=0u                   // numero sonda di controllo
    var attuatore:UInt=0u               // uscita da controllare in funzione della temperatura
    var temperatura:Short=0             // temperatura di riferimento
    var temperatura_allarme:Short=0     // temperatura da raggiungere per avere l'allarme positivo oppure negativo (se la temperatura di allarme è sopra alla temperatura target l'allarme scatta quando la temeperatra supera
    /**
     * Holds the TC_ values; 1 and 2 are separate bits, so both can be set at once.
     */
    var flags:UShort=0u                // *** see before
    var delta:UByte=0u                 // delta temperatura
    var out_template:UByte=0u          // 1 allarme disattivato, 0 out template
    var out_allarme:UInt=0u            // uscita da attivare in caso di allarme se il template è > 0
    var sonda_generatore:UInt=0u
    var generatore:UInt=0u
    var temperatura_generatore:Short=0
    var temperatura_differenziale:Short=0
    var nome:UByteArray=UByteArray(24)
    /**
     * By type width the fields add up to 128 bytes: 56 used plus these 72 free.
     */
    var free:UByteArray=UByteArray(72)
}
