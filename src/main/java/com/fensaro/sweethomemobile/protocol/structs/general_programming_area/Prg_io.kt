package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

class Prg_io : Serializable {
    /*NOTE: sono in little endian i campi */
    var nome = UByteArray(32)
    /**
     * Fields are little endian, so an in_flags of 0x100 is stored as bytes 00 01 00 00.
     */
    var in_flags: UInt = 0u /* inversione,tempo controllo,... */
    var tipo: UByte = 0u /* per tipo di collegamento */
    var tempo_ingresso: UShort = 0u
    var tempo_uscita: UShort = 0u
    var attivazione: UByte = 0u /* numero di tocchi per attivazione */
    /**
     * Counted in 15-second units, so the default 120 gives 1800 seconds, or 30 minutes.
     */
    var inibizione: UShort = 120u /* tempo di inibizione  * 15 sec */
    var attivazione_diretta: UShort = 0u /* tempo di attivazione diretta  * 15 sec */
    var gruppi: UInt = 0u /* gruppi di appartenenza 0x00:nessuno - 0xff:tutti */
    var inerzia: UByte = 5u /* tempo di passaggio da UNKNOWN ad OFF */
    var stato: UByte = 0u /* Stato iniziale ON-OFF-UNKNOWN */
    /**
     * Counted in eights, so 3 means 24 pulses.
     */
    var impulsi: UByte = 0u /* impulsi da controllare (x8) */
    var autoesclusione: UByte = 6u /* 6*30 sec=3 minuti */
    var inibizione_impulsi: UByte = 0u /* tempo di inibizione impulsi (x10) */
    var out_flags: UInt = 0u
    var outputs = UIntArray(6)
    var out_functions = UByteArray(6)
    var vminima: UByte = 10u
    var vmassima: UByte = 100u
    var ritardo_attivazione_out: UShort = 0u
    var ritardo_disattivazione_out: UShort = 0u
    var integrazione: UByte = 0u
    var tempo_attivazione_out: UShort = 120u
    var tempo_on_out: UByte = 5u
    var tempo_off_out: UByte = 5u
    var port_type: UByte = 0u /* port type */
    var out_template: UByte = 0u
    var domotic: UShort = 0u
    var free = UByteArray(24)
}

/**
 * Bits for in_flags. The values reach 0x40000, past 16 bits, so in_flags needs a UInt.
 */
const val IO_INVERSION = 0x01
const val IO_ALLARME_PARZIALE = 0x02
const val IO_CORTESIA = 0x04
const val IO_SCAVALCA_RITARDI_PARZIALE = 0x08
const val IO_ESCLUSIONE_IN_ATTIVAZIONE = 0x10
const val IO_AUTORIPRISTINO_ESCLUSIONE = 0x20
const val IO_NO_ESCLUSIONE_SENZA_CONTROLLO = 0x40
const val IO_MEMO_ESCLUSIONE_IN_ATTIVAZIONE = 0x80
const val IO_CONTROLLO_RITARDATA = 0x100
const val IO_AUTOLUX = 0x200
const val IO_AUTOLUX_SYSTEM_ON = 0x400
const val IO_CONTROL = 0x800
const val IO_INERZIA_IN_MINUTI = 0x1000
const val IO_CONTROL_SYSTEM_ON = 0x2000
const val IO_AUTOLUX_NOTIMECHECK = 0x8000
const val IO_ALARM_SILENCED = 0x4000
const val IO_SCENARIO_ON_ALARM = 0x40000
const val IO_RECORD_RESTORE = 0x20000
const val IO_ALWAYS_COMMUNICATE = 0x10000
/**
 * This has the same value as IO_INVERSION, so it only has meaning in a flag field other than
 * in_flags.
 */
const val IO_ANTIMASK_SOLO_SE_ACCESO = 0x01

/**
 * Values for tipo. Each is a whole value, not a bit to combine with others.
 */
const val IO_TIPO_NA = 0x00
const val IO_TIPO_NC = 0x01
const val IO_TIPO_DAC = 0x02
const val IO_TIPO_BILANCIATO = 0x03
const val IO_TIPO_MULTI_BILANCIATO = 0x04
const val IO_TIPO_FASTSWITCH = 0x05
const val IO_TIPO_VMIN = 0x06
const val IO_TIPO_VMAX = 0x07
const val IO_TIPO_VMIN_VMAX = 0x08
const val IO_TIPO_OUT_MONOSTABILE = 0x09
const val IO_TIPO_OUT_BISTABILE = 0x0a
const val IO_TIPO_OUT_INTERMITTENTE = 0x0b

/* indicazione per la tipologia */
const val PORT_TYPE_GENERIC = 0x00
const val PORT_TYPE_BURGLARY = 0x01
const val PORT_TYPE_FIRE = 0x02
const val PORT_TYPE_GAS = 0x03
const val PORT_TYPE_WATER = 0x04
const val PORT_TYPE_PANIC = 0x05
const val PORT_TYPE_MEDICAL = 0x06
