/*
 * Holds one event record and turns its numbers into display text. The raw fields (date parts,
 * EventCode, Event1) must be set before any formatter runs. date pads them into a timestamp on
 * demand, setIMXEventStringWithEventCode switches on EventCode to build EventString and
 * FamilyAssigned, and setInfiniteEventFamily assigns only a family from ranges of much larger
 * codes. Name lookups read fixed-size slots indexed by Event1 from the nameCodes, nameChannels and
 * nameLines buffers of MyApplication.myProtocol.myCentral, and leave the result in Codice, Canale
 * or Linea. Group-mask events go through setSystemStateString, which writes systemStateString just
 * before the event text reads it.
 */
package com.fensaro.sweethomemobile.protocol.utils

import android.content.Context
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.NumericFunction

/**
 * Eventi di allarme
 */
const val EVT_ALARM = 1

/**
 * Eventi di stato sistema
 */
const val EVT_SYSTEM_STATE = 2

/**
 * Eventi di programmazione
 */
const val EVT_PROGRAMMING = 3

/**
 * Eventi da impianti tecnologici
 */
const val EVT_TECHNICALS = 4

/**
 * Eventi vari
 */
const val EVT_VARIOUS = 5

/**
 * Eventi di debug
 */
const val EVT_DEBUG = 6

/**
 * Eventi rivelatori
 */
const val EVT_DETECTOR = 7

/**
 *  Eventi Utente
 */
const val EVT_USER = 8

/**
 *  Eventi domotica
 */
const val EVT_DOMOTIC = 9

/**
 * Every field is public and mutable and nothing here validates it, so the formatters work on
 * whatever values were last assigned, and results from a previous call stay in place until
 * overwritten.
 */
class EventData {

    /**
     * Two-digit year: date prefixes it with "20", so 24 renders as 2024.
     */
    var Anno: Int = 0
    var Mese: Int = 0
    var Giorno: Int = 0
    var Ore: Int = 0
    var Minuti: Int = 0
    var Secondi: Int = 0
    /**
     * Selects the branch in setIMXEventStringWithEventCode and the range in
     * setInfiniteEventFamily. Values matching no case fall back to the unknown-event text or to
     * family 5 respectively.
     */
    var EventCode: Int = 0
    /**
     * Written only by setSystemStateString. It is read by the group-mask branches 58, 115, 134 and
     * 135, and by 150/151 when the firmware check fails.
     */
    var systemStateString = ""
    /**
     * Codice, Linea and Canale hold the last name looked up. Branches that do no lookup leave them
     * unchanged, so they keep contents from an earlier call on the same instance.
     */
    var Codice = ""
    var Linea = ""
    var Canale = ""
    var Gruppo = ""
    var Numero = ""
    /**
     * Event parameter whose meaning depends on EventCode. It can be a slot index into a name
     * table, a group bitmask, a reset sub-code (66), a flag (152), or a number printed as is,
     * scaled by 10 or shifted by one.
     */
    var Event1: Int = 0
    /**
     * Family number 1–9. The values coincide numerically with the EVT_* constants declared above;
     * for example, 1 equals EVT_ALARM and 9 equals EVT_DOMOTIC.
     */
    var FamilyAssigned: Int = 0
    /**
     * Built by setIMXEventStringWithEventCode from a localized resource string plus, for most
     * codes, a space and a suffix.
     */
    var EventString = ""

    /**
     * Formats as dd/MM/20yy - HH:mm:ss, giving each part below 10 a leading zero. For example,
     * Giorno=3, Mese=11, Anno=24, Ore=9, Minuti=5, Secondi=30 gives "03/11/2024 - 09:05:30".
     */
    val date: String
        get() {
            val g = if (Giorno < 10) "0" + Giorno else Giorno.toString()
            val m = if (Mese < 10) "0" + Mese else Mese.toString()
            // The year gets no zero padding. Anno is concatenated after "20" exactly as stored.
            val a = "20" + Anno
            val ore = if (Ore < 10) "0" + Ore else Ore.toString()
            val min = if (Minuti < 10) "0" + Minuti else Minuti.toString()
            val sec = if (Secondi < 10) "0" + Secondi else Secondi.toString()
            return g + "/" + m + "/" + a + " - " + ore + ":" + min + ":" + sec
        }

    // Builds an 8-char mask from the low bits of Event1: group number where set, '-' otherwise
    private fun setSystemStateString() {
        // Starts from eight dashes so unset bits stay '-'. Only the low eight bits of Event1 are
        // examined; higher bits have no effect on the result.
        systemStateString = "--------"
        val gruppi = systemStateString.toCharArray()
        // Bit n maps to position n and the digit n+1. Event1 = 0x05 (bits 0 and 2) yields
        // "1-3-----"; 0xFF yields "12345678"; 0 leaves "--------".
        if (Event1 and 0x01 != 0) gruppi[0] = '1'
        if (Event1 and 0x02 != 0) gruppi[1] = '2'
        if (Event1 and 0x04 != 0) gruppi[2] = '3'
        if (Event1 and 0x08 != 0) gruppi[3] = '4'
        if (Event1 and 0x10 != 0) gruppi[4] = '5'
        if (Event1 and 0x20 != 0) gruppi[5] = '6'
        if (Event1 and 0x40 != 0) gruppi[6] = '7'
        if (Event1 and 0x80 != 0) gruppi[7] = '8'
        // Replaces the field with the built mask. The calling branches read systemStateString
        // immediately afterwards, so this must run before the text is built.
        systemStateString = String(gruppi)
    }

    /**
     * Sets only FamilyAssigned and never touches EventString or the name fields. It works on code
     * ranges in the thousands rather than the small codes handled by
     * setIMXEventStringWithEventCode.
     */
    fun setInfiniteEventFamily() {

        // Default for any code outside every range below; for example, 0, 1200, 6000 or 9500 all
        // stay 5.
        FamilyAssigned = 5

        // The checks are independent ifs evaluated in sequence, not a when, so a later match
        // overwrites an earlier one. Only the 8003..8005 overlap at the end actually depends on
        // this.
        if (EventCode in 1000..1099) {
            FamilyAssigned = 1
        }
        // 1100–1199 directly follows the 1000–1099 family-1 range; 1099 gives 1 and 1100 gives 7.
        if (EventCode in 1100..1199) {
            FamilyAssigned = 7
        }
        if (EventCode in 2000..2099) {
            FamilyAssigned = 2
        }
        // 3000–3199 and 4000–4299 both map to 4; codes 3200–3999 match nothing and stay 5.
        if (EventCode in 3000..3199) {
            FamilyAssigned = 4
        }
        if (EventCode in 4000..4299) {
            FamilyAssigned = 4
        }
        // 5000–5299 and 5300–5399 are adjacent: 5299 gives 8 and 5300 gives 3.
        if (EventCode in 5000..5299) {
            FamilyAssigned = 8
        }
        if (EventCode in 5300..5399) {
            FamilyAssigned = 3
        }
        // Codes 7000–7299 share family 1 with 1000–1099 and 9000–9099.
        if (EventCode in 7000..7299) {
            FamilyAssigned = 1
        }
        // 8000 alone gets 8. Codes 8001–8099 get 4 unless the last check overrides them.
        if (EventCode == 8000) {
            FamilyAssigned = 8
        }
        if (EventCode in 8001..8099) {
            FamilyAssigned = 4
        }
        if (EventCode in 9000..9099) {
            FamilyAssigned = 1
        }
        // The only range that yields family 9.
        if (EventCode in 10000..10099) {
            FamilyAssigned = 9
        }
        // Runs after the 8001..8099 check, so 8003, 8004 and 8005 end at 6 rather than 4. Moving
        // this check above that one would turn them back into 4.
        if (EventCode in 8003..8005) {
            FamilyAssigned = 6
        }

    }

    /**
     * Maps EventCode to localized text through myContext.getString and to a family number. Every
     * lookup branch, and codes 150/151, dereference MyApplication.myProtocol with !!, so it must
     * be non-null or a NullPointerException is thrown. Codes without a branch (such as 0, 56, 67
     * or anything above 158) get only the unknown-event text and leave FamilyAssigned as it was.
     */
    fun setIMXEventStringWithEventCode(myContext: Context) {
        when (EventCode) {

            // User-code names sit in 16-byte slots of nameCodes, so Event1 = 3 reads bytes 48–63.
            // The result is stored in Codice and appended after a space.
            1 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.variazione_stato) + " " + Codice
                FamilyAssigned = 2
            }
            // Same nameCodes lookup as code 1 with a different prefix; codes 1–3 all use family 2.
            2 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.variazione_stato_da_app) + " " + Codice
                FamilyAssigned = 2
            }
            3 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.variazione_stato_da_comunicatore) + " " + Codice
                FamilyAssigned = 2
            }
            // Channel names use 32-byte slots of nameChannels: Event1 = 2 reads bytes 64–95 into
            // Canale.
            4 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_canale) + " " + Canale
                FamilyAssigned = 1
            }
            5 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            // Codes 4–7 share the channel lookup and family 1, differing only in prefix.
            6 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_tamper_canale) + " " + Canale
                FamilyAssigned = 1
            }
            7 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_tamper_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            // Same channel lookup, but family 5 instead of the 1 used by codes 4–7.
            8 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.impulso_and_canale) + " " + Canale
                FamilyAssigned = 5
            }
            // Line names come from nameLines in 32-byte slots, the same stride as channels. Event1
            // = 5 reads bytes 160–191 into Linea.
            9 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_linea) + " " + Linea
                FamilyAssigned = 1
            }
            10 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_linea_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            // Codes 11–13 carry no name and do not read Event1; Codice keeps its previous value.
            11 -> {
                EventString = myContext.getString(R.string.codice_errato)
                FamilyAssigned = 5
            }
            12 -> {
                EventString = myContext.getString(R.string.codice_errato_da_app)
                FamilyAssigned = 5
            }
            13 -> {
                EventString = myContext.getString(R.string.codice_errato_da_comunicatore)
                FamilyAssigned = 5
            }
            // Codes 14, 15 and 24 are family 1 without any suffix.
            14 -> {
                EventString = myContext.getString(R.string.allarme_codice)
                FamilyAssigned = 1
            }
            15 -> {
                EventString = myContext.getString(R.string.allarme_tamper_periferiche)
                FamilyAssigned = 1
            }
            // Codes 16–19 all belong to family 4.
            16 -> {
                EventString = myContext.getString(R.string.assenza_rete)
                FamilyAssigned = 4
            }
            17 -> {
                EventString = myContext.getString(R.string.ritorno_rete)
                FamilyAssigned = 4
            }
            // Event1 is multiplied by 10 before display, so Event1 = 12 shows 120. Code 19 applies
            // the same scaling.
            18 -> {
                EventString = myContext.getString(R.string.insufficienza_batterie) + " " + Event1 * 10
                FamilyAssigned = 4
            }
            19 -> {
                EventString = myContext.getString(R.string.sufficienza_batterie) + " " + Event1 * 10
                FamilyAssigned = 4
            }
            // Codes 20–22 print Event1 as a raw number with no nameCodes lookup, unlike codes 1–3.
            20 -> {
                EventString = myContext.getString(R.string.digitazione_codice) + " " + Event1
                FamilyAssigned = 5
            }
            21 -> {
                EventString = myContext.getString(R.string.digitazione_codice_da_app) + " " + Event1
                FamilyAssigned = 5
            }
            22 -> {
                EventString = myContext.getString(R.string.digitazione_codice_da_comunicatore) + " " + Event1
                FamilyAssigned = 5
            }
            // Codes 23, 25 and 26 are family 2 without a suffix, so Event1 is ignored.
            23 -> {
                EventString = myContext.getString(R.string.variazione_stato_da_timer)
                FamilyAssigned = 2
            }
            24 -> {
                EventString = myContext.getString(R.string.allarme_tamper_centrale)
                FamilyAssigned = 1
            }
            25 -> {
                EventString = myContext.getString(R.string.variazione_gruppi_automatici)
                FamilyAssigned = 2
            }
            26 -> {
                EventString = myContext.getString(R.string.autoriattivazione_gruppi)
                FamilyAssigned = 2
            }
            // Codes 27–29 repeat the nameCodes lookup of codes 1–3 with the same three source
            // variants, but use family 5.
            27 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.codice_fuori_orario) + " " + Codice
                FamilyAssigned = 5
            }
            28 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.codice_fuori_orario_da_app) + " " + Codice
                FamilyAssigned = 5
            }
            29 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.codice_fuori_orario_da_comunicatore) + " " + Codice
                FamilyAssigned = 5
            }
            30 -> {
                EventString = myContext.getString(R.string.allarme_gruppo)
                FamilyAssigned = 1
            }
            // Codes 31 and 62 are family 4 and carry no suffix.
            31 -> {
                EventString = myContext.getString(R.string.impostazione_ora_legale)
                FamilyAssigned = 4
            }
            // The only code in the 32–37 programming group that reads a name; 33, 34 and 37 are
            // family 3 without a suffix.
            32 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.digitazione_codice_programmazione) + " " + Codice
                FamilyAssigned = 3
            }
            33 -> {
                EventString = myContext.getString(R.string.reset_programmazione)
                FamilyAssigned = 3
            }
            34 -> {
                EventString = myContext.getString(R.string.variazione_programmazione_da_comunicatore)
                FamilyAssigned = 3
            }
            35 -> {
                EventString = myContext.getString(R.string.inizio_telecollegamento_comunicatore)
                FamilyAssigned = 5
            }
            36 -> {
                EventString = myContext.getString(R.string.fine_telecollegamento_comunicatore)
                FamilyAssigned = 5
            }
            37 -> {
                EventString = myContext.getString(R.string.variazione_programmazione_da_pc)
                FamilyAssigned = 3
            }
            // Codes 38–40 and 42–44 repeat the nameCodes lookup at Event1 * 16 in family 5, with
            // one variant per source.
            38 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.digitazione_codice_esclusioni) + " " + Codice
                FamilyAssigned = 5
            }
            39 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.digitazione_codice_esclusioni_da_app) + " " + Codice
                FamilyAssigned = 5
            }
            40 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.digitazione_codice_esclusioni_da_comunicatore) + " " + Codice
                FamilyAssigned = 5
            }
            41 -> {
                EventString = myContext.getString(R.string.chiamata_eventi_fallita)
                FamilyAssigned = 4
            }
            42 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.tacitazione_allarme) + " " + Codice
                FamilyAssigned = 5
            }
            43 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.tacitazione_allarme_da_app) + " " + Codice
                FamilyAssigned = 5
            }
            44 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.tacitazione_allarme_da_comunicatore) + " " + Codice
                FamilyAssigned = 5
            }
            45 -> {
                EventString = myContext.getString(R.string.sopravvivenza_comunicatore)
                FamilyAssigned = 4
            }
            46 -> {
                EventString = myContext.getString(R.string.chiamata_rapina)
                FamilyAssigned = 1
            }
            47 -> {
                EventString = myContext.getString(R.string.avviso_prepagata_comunicatore)
                FamilyAssigned = 5
            }
            48 -> {
                EventString = myContext.getString(R.string.assenza_segnale_comunicatore)
                FamilyAssigned = 5
            }
            // Event1 is printed as a plain number after the resource text; family 4.
            49 -> {
                EventString = myContext.getString(R.string.guasto_comunicatore) + " " + Event1
                FamilyAssigned = 4
            }
            // Channel lookup as in code 4, but in family 7. Code 51 uses the same lookup with
            // family 4.
            50 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.batteria_bassa_canale) + " " + Canale
                FamilyAssigned = 7
            }
            51 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.mancata_supervisione_canale) + " " + Canale
                FamilyAssigned = 4
            }
            52 -> {
                EventString = myContext.getString(R.string.codice_falso_radio)
                FamilyAssigned = 5
            }
            // Codes 53 and 54 print Event1 as a number rather than looking up a channel name.
            53 -> {
                EventString = myContext.getString(R.string.mascheramento_radio) + " " + Event1
                FamilyAssigned = 5
            }
            54 -> {
                EventString = myContext.getString(R.string.evento_panico_radio) + " " + Event1
                FamilyAssigned = 5
            }
            // Code 56 has no branch and falls through to the unknown-event text.
            55 -> {
                EventString = myContext.getString(R.string.inizializzazione)
                FamilyAssigned = 6
            }
            57 -> {
                EventString = myContext.getString(R.string.attivazione_rapida)
                FamilyAssigned = 2
            }
            // Event1 is a group bitmask here. setSystemStateString must run first because the text
            // appends the string it builds; Event1 = 0x03 gives the suffix "12------".
            58 -> {
                setSystemStateString()
                EventString = myContext.getString(R.string.nuovo_stato_sistema) + " " + systemStateString
                FamilyAssigned = 2
            }
            59 -> {
                EventString = myContext.getString(R.string.cancellazione_memoria)
                FamilyAssigned = 6
            }
            60 -> {
                EventString = myContext.getString(R.string.scadenza_sim_prepagata)
                FamilyAssigned = 5
            }
            61 -> {
                EventString = myContext.getString(R.string.assenza_operatore)
                FamilyAssigned = 5
            }
            62 -> {
                EventString = myContext.getString(R.string.impostazione_ora_solare)
                FamilyAssigned = 4
            }
            63 -> {
                EventString = myContext.getString(R.string.timeout_supervisione_telesound)
                FamilyAssigned = 5
            }
            64 -> {
                EventString = myContext.getString(R.string.batteria_bassa_telesound)
                FamilyAssigned = 5
            }
            // Codes 55, 59, 65 and 66 are the family-6 entries in this switch.
            65 -> {
                EventString = myContext.getString(R.string.reset_2)
                FamilyAssigned = 6
            }
            // Event1 is a sub-code selecting one of six reset texts. Any other value, for example
            // 9, gives reset_sistema followed by " (9)". FamilyAssigned is set to 6 after the
            // inner when, whichever text was chosen.
            66 -> {
                when (Event1) {
                    0x01 -> EventString = myContext.getString(R.string.power_up)
                    0x02 -> EventString = myContext.getString(R.string.watchdog_reset)
                    0x03 -> EventString = myContext.getString(R.string.software_reset)
                    0x04 -> EventString = myContext.getString(R.string.ind_watchdog_reset)
                    0x05 -> EventString = myContext.getString(R.string.win_watchdog_reset)
                    0x06 -> EventString = myContext.getString(R.string.low_power_reset)
                    else -> EventString = myContext.getString(R.string.reset_sistema) + " (" + Event1 + ")"
                }
                FamilyAssigned = 6
            }
            // Code 67 has no branch. Codes 68–72 each read a line name at Event1 * 32 and use
            // family 1.
            68 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_tamper_linea) + " " + Linea
                FamilyAssigned = 1
            }
            69 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_tamper_linea_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            70 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_cortocircuito_linea) + " " + Linea
                FamilyAssigned = 1
            }
            71 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_cortocircuito_linea_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            72 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.impulso_and_linea) + " " + Linea
                FamilyAssigned = 1
            }
            // Codes 73–82 append Event1 as a number without lookup. The family varies per code: 1
            // for tamper and proximity, 4 for faults, 5 for wrong codes and battery tests.
            73 -> {
                EventString = myContext.getString(R.string.allarme_tamper_terminale) + " " + Event1
                FamilyAssigned = 1
            }
            74 -> {
                EventString = myContext.getString(R.string.codice_errato_terminale) + " " + Event1
                FamilyAssigned = 5
            }
            75 -> {
                EventString = myContext.getString(R.string.codice_errato_proxy) + " " + Event1
                FamilyAssigned = 5
            }
            76 -> {
                EventString = myContext.getString(R.string.guasto_batteria_sirena) + " " + Event1
                FamilyAssigned = 4
            }
            77 -> {
                EventString = myContext.getString(R.string.guasto_comunicazione_sirena) + " " + Event1
                FamilyAssigned = 4
            }
            78 -> {
                EventString = myContext.getString(R.string.guasto_altoparlante_sirena) + " " + Event1
                FamilyAssigned = 4
            }
            79 -> {
                EventString = myContext.getString(R.string.allarme_tamper_sirena) + " " + Event1
                FamilyAssigned = 1
            }
            80 -> {
                EventString = myContext.getString(R.string.inizio_test_batteria_sirena) + " " + Event1
                FamilyAssigned = 5
            }
            81 -> {
                EventString = myContext.getString(R.string.fine_test_batteria_sirena) + " " + Event1
                FamilyAssigned = 5
            }
            82 -> {
                EventString = myContext.getString(R.string.allarme_prossimità_sirena) + " " + Event1
                FamilyAssigned = 1
            }
            // Codes 83, 84 and 86 carry no suffix; only 85 among 83–86 looks up a name.
            83 -> {
                EventString = myContext.getString(R.string.codice_errato_da_gprs)
                FamilyAssigned = 5
            }
            84 -> {
                EventString = myContext.getString(R.string.codice_non_abilitato_da_gprs)
                FamilyAssigned = 5
            }
            // nameCodes lookup at Event1 * 16; Event1 = 0 reads the first slot, bytes 0–15.
            85 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.connessione_gprs) + " " + Codice
                FamilyAssigned = 5
            }
            86 -> {
                EventString = myContext.getString(R.string.programmazione_da_gprs)
                FamilyAssigned = 3
            }
            // Codes 87–94 share the channel lookup in family 1. Codes 91–94 use the _in_prova
            // variants of the texts for 87–90.
            87 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_c1_canale) + " " + Canale
                FamilyAssigned = 1
            }
            88 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_c2_canale) + " " + Canale
                FamilyAssigned = 1
            }
            89 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_vibrazione_canale) + " " + Canale
                FamilyAssigned = 1
            }
            90 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_rimozione_canale) + " " + Canale
                FamilyAssigned = 1
            }
            91 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_c1_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            92 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_c2_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            93 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_vibrazione_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            94 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_rimozione_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            // Codes 95–100 append Event1 as a plain number. Family 1 for tamper and supervision,
            // family 5 for low battery.
            95 -> {
                EventString = myContext.getString(R.string.allarme_tamper_wlinkextender) + " " + Event1
                FamilyAssigned = 1
            }
            96 -> {
                EventString = myContext.getString(R.string.allarme_supervisione_wlinkextender) + " " + Event1
                FamilyAssigned = 1
            }
            97 -> {
                EventString = myContext.getString(R.string.batteria_bassa_wlinkextender) + " " + Event1
                FamilyAssigned = 5
            }
            98 -> {
                EventString = myContext.getString(R.string.allarme_tamper_sirena_wlink) + " " + Event1
                FamilyAssigned = 1
            }
            99 -> {
                EventString = myContext.getString(R.string.allarme_supervisione_sirena_wlink) + " " + Event1
                FamilyAssigned = 1
            }
            100 -> {
                EventString = myContext.getString(R.string.batteria_bassa_sirena_wlink) + " " + Event1
                FamilyAssigned = 5
            }
            // Channel lookup in family 7, whereas code 102 appends a number in family 4.
            101 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.supervisione_canale) + " " + Canale
                FamilyAssigned = 7
            }
            102 -> {
                EventString = myContext.getString(R.string.supervisione_sirena_wlink) + " " + Event1
                FamilyAssigned = 4
            }
            // Codes 103 and 104 read a channel name; 105–114 switch to line names.
            103 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.mascheramento_rivelatore) + " " + Canale
                FamilyAssigned = 1
            }
            104 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.mascheramento_rivelatore_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            // Codes 105–114 each read nameLines at Event1 * 32 into Linea and use family 1; only
            // the prefix text changes.
            105 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.mascheramento_linea_dac) + " " + Linea
                FamilyAssigned = 1
            }
            106 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.mascheramento_linea_dac_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            107 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.vibrazione_linea_dac) + " " + Linea
                FamilyAssigned = 1
            }
            108 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.vibrazione_linea_dac_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            109 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.rimozione_linea_dac) + " " + Linea
                FamilyAssigned = 1
            }
            110 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.rimozione_linea_dac_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            111 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.apertura_linea_dac) + " " + Linea
                FamilyAssigned = 1
            }
            112 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.apertura_linea_dac_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            113 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_microonda_linea) + " " + Linea
                FamilyAssigned = 1
            }
            114 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_microonda_linea_in_prova) + " " + Linea
                FamilyAssigned = 1
            }
            // Group-mask text built the same way as code 58.
            115 -> {
                setSystemStateString()
                EventString = myContext.getString(R.string.variazione_stato_da_input) + " " + systemStateString
                FamilyAssigned = 2
            }
            // Event1 sits between two resource strings, each joined with a single space: Event1 =
            // 2 gives "<start> 2 <continue>".
            116 -> {
                EventString = myContext.getString(R.string.start_comunicatore) + " " + Event1 + " " + myContext.getString(R.string.continue_start_comunicatore)
                FamilyAssigned = 4
            }
            // Codes 117 and 118 print Event1 as a number in family 5.
            117 -> {
                EventString = myContext.getString(R.string.autoesclusione_accensione) + " " + Event1
                FamilyAssigned = 5
            }
            118 -> {
                EventString = myContext.getString(R.string.autoesclusione_accesione_automatica) + " " + Event1
                FamilyAssigned = 5
            }
            // Codes 119–122 reuse the texts and families of codes 2, 28, 43 and 12 respectively,
            // including the same nameCodes lookup where those do one.
            119 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.variazione_stato_da_app) + " " + Codice
                FamilyAssigned = 2
            }
            120 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.codice_fuori_orario_da_app) + " " + Codice
                FamilyAssigned = 5
            }
            121 -> {
                Codice =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.tacitazione_allarme_da_app) + " " + Codice
                FamilyAssigned = 5
            }
            122 -> {
                EventString = myContext.getString(R.string.codice_errato_da_app)
                FamilyAssigned = 5
            }
            123 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.impulso_allarme_linea) + " " + Linea
                FamilyAssigned = 1
            }
            124 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.impulso_vibrazione_canale) + " " + Canale
                FamilyAssigned = 1
            }
            // Codes 125–128 carry no suffix and do not read Event1.
            125 -> {
                EventString = myContext.getString(R.string.aggiornamento_firmware_centrale)
                FamilyAssigned = 4
            }
            126 -> {
                EventString = myContext.getString(R.string.aggiornamento_firmware_periferiche)
                FamilyAssigned = 4
            }
            127 -> {
                EventString = myContext.getString(R.string.jamming_comunicatore)
                FamilyAssigned = 5
            }
            128 -> {
                EventString = myContext.getString(R.string.fine_jamming_comunicatore)
                FamilyAssigned = 5
            }
            129 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_microonda_canale) + " " + Canale
                FamilyAssigned = 1
            }
            130 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_microonda_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            // Event1 is shown as a number; family 4.
            131 -> {
                EventString = myContext.getString(R.string.guasto_comunicazione_iplus) + " " + Event1
                FamilyAssigned = 4
            }
            132 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_stazionamento_canale) + " " + Canale
                FamilyAssigned = 1
            }
            133 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.allarme_stazionamento_canale_in_prova) + " " + Canale
                FamilyAssigned = 1
            }
            // Codes 134 and 135 both rebuild the group mask before building the text; only the
            // prefix differs.
            134 -> {
                setSystemStateString()
                EventString = myContext.getString(R.string.gruppo_on) + " " + systemStateString
                FamilyAssigned = 2
            }
            135 -> {
                setSystemStateString()
                EventString = myContext.getString(R.string.gruppo_off) + " " + systemStateString
                FamilyAssigned = 2
            }
            // Codes 136–141 look up a line or channel name at Event1 * 32, all in family 7.
            136 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.esclusione_linea) + " " + Linea
                FamilyAssigned = 7
            }
            137 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.attivazione_linea) + " " + Linea
                FamilyAssigned = 7
            }
            138 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.esclusione_canale) + " " + Canale
                FamilyAssigned = 7
            }
            139 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.attivazione_canale) + " " + Canale
                FamilyAssigned = 7
            }
            140 -> {
                Canale =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.ripristino_canale) + " " + Canale
                FamilyAssigned = 7
            }
            141 -> {
                Linea =
                    NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                EventString = myContext.getString(R.string.ripristino_linea) + " " + Linea
                FamilyAssigned = 7
            }
            // Codes 142–144 append Event1 as a number in family 4.
            142 -> {
                EventString = myContext.getString(R.string.assenza_rete_extender) + " " + Event1
                FamilyAssigned = 4
            }
            143 -> {
                EventString = myContext.getString(R.string.ripristino_batteria_extender) + " " + Event1
                FamilyAssigned = 4
            }
            144 -> {
                EventString = myContext.getString(R.string.ripristino_rete_extender) + " " + Event1
                FamilyAssigned = 4
            }
            // No lookup here: Canale keeps whatever an earlier call on this instance left in it,
            // which is "" on a new instance. Codes 146 and 148 behave the same way.
            145 -> {
                EventString = myContext.getString(R.string.temperatura_massima_rilevatore) + " " + Canale
                FamilyAssigned = 7
            }
            146 -> {
                EventString = myContext.getString(R.string.temperatura_massima_rilevatore_prova) + " " + Canale
                FamilyAssigned = 7
            }
            147 -> {
                EventString = myContext.getString(R.string.radio_fine_mascheramento)
                FamilyAssigned = 4
            }
            148 -> {
                EventString = myContext.getString(R.string.recorded_frame) + " " + Canale
                FamilyAssigned = 7
            }
            // Codice is appended without a lookup and carries over in the same way as Canale in
            // code 145.
            149 -> {
                EventString = myContext.getString(R.string.remote_programming_user) + " " + Codice
                FamilyAssigned = 3
            }
            // Chooses between a line name and the group mask depending on the unit type and
            // firmware check.
            150 -> {
                var zoneOCentrale: String? = null

                // typeCentr 2 checks isFirmwareUpdated(1, 16); any other type yields false here.
                val centrale_versione_1 = if (MyApplication.myProtocol!!.typeCentr == 2)
                    isFirmwareUpdated(1, 16) else false

                // typeCentr 0 checks isFirmwareUpdated(11, 16), and any other type inherits
                // centrale_versione_1. So typeCentr 1 ends false and takes the mask path.
                val centrale_versione_2 = if (MyApplication.myProtocol!!.typeCentr == 0) isFirmwareUpdated(11, 16) else centrale_versione_1


                // Runs unconditionally, so systemStateString is rewritten even when the line name
                // is chosen.
                setSystemStateString()

                // Newer firmware reports a line index; older reports the group mask
                if (centrale_versione_2) {
                    // Event1 is treated as a line index here: Event1 = 4 reads bytes 128–159 of
                    // nameLines. The result is also kept in Linea.
                    zoneOCentrale = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameLines, Event1 * 32, 32))
                    Linea = zoneOCentrale
                } else {
                    // The mask path leaves Linea untouched.
                    zoneOCentrale = systemStateString
                }

                EventString = myContext.getString(R.string.attivazione_controllo_linea) + " " + zoneOCentrale
                FamilyAssigned = 7
            }
            // Same type and firmware decision as code 150; only the prefix resource differs.
            151 -> {
                var zoneOCentrale: String? = null

                val centrale_versione_1 = if (MyApplication.myProtocol!!.typeCentr == 2 )
                    isFirmwareUpdated(1, 16) else false

                val centrale_versione_2 = if (MyApplication.myProtocol!!.typeCentr == 0 )
                    isFirmwareUpdated(11, 16) else centrale_versione_1

                setSystemStateString()

                if (centrale_versione_2) {
                    zoneOCentrale = NumericFunction.bytes2String(
                        DataDecoder.readString(
                            MyApplication.myProtocol!!.myCentral.nameLines,
                            Event1 * 32,
                            32
                        )
                    )
                    Linea = zoneOCentrale
                } else {
                    zoneOCentrale = systemStateString
                }

                EventString =
                    myContext.getString(R.string.ripristino_controllo_linea) + " " + zoneOCentrale
                FamilyAssigned = 7
            }
            // Event1 == 0 selects inizio and any other value selects fine. Both are followed by a
            // space and condizionamento_batteria.
            152 -> {
                EventString = if (Event1 == 0) myContext.getString(R.string.inizio) + " " + myContext.getString(R.string.condizionamento_batteria)
                else myContext.getString(R.string.fine) + " " + myContext.getString(R.string.condizionamento_batteria)
                FamilyAssigned = 4
            }
            153 -> {
                EventString = myContext.getString(R.string.ripristino_mlogic)
                FamilyAssigned = 4
            }
            154 -> {
                Canale = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.ripristino_super_canali) + " " + Canale
                FamilyAssigned = 4
            }
            // Event1 is shown one-based: 0 prints 1, 3 prints 4.
            155 -> {
                EventString = myContext.getString(R.string.ripristino_super_sirene) + " " + (Event1 + 1)
                FamilyAssigned = 4
            }
            // nameCodes lookup in family 8, the only branch of this switch that assigns 8.
            156 -> {
                Codice = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameCodes, Event1 * 16, 16))
                EventString = myContext.getString(R.string.memo_remote_access) + " " + Codice
                FamilyAssigned = 8
            }
            // Codes 157 and 158 both read a channel name at Event1 * 32 and use family 1.
            157 -> {
                Canale = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.memo_rs_supervision_alarm) + " " + Canale
                FamilyAssigned = 1
            }
            158 -> {
                Canale = NumericFunction.bytes2String(DataDecoder.readString(MyApplication.myProtocol!!.myCentral.nameChannels, Event1 * 32, 32))
                EventString = myContext.getString(R.string.memo_rs_supervision_restore) + " " + Canale
                FamilyAssigned = 1
            }

            else -> EventString = myContext.getString(R.string.evento_unknowkn)
        }

    }

}
