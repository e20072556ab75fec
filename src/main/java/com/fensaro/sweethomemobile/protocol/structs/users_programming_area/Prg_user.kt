package com.fensaro.sweethomemobile.protocol.structs.users_programming_area

import java.io.Serializable

/**
 * Each value is a distinct power of two, bits 0 to 16, so several can be OR-ed into one mask.
 */
const val CODICE_ATTIVAZIONE = 1
const val CODICE_SPEGNIMENTO = 2
const val CODICE_PROGRAMMAZIONE = 4
const val CODICE_VEDI_MEMORIA = 8
const val CODICE_TELEGESTIONE = 16
const val CODICE_STATO_CANALI = 32
const val CODICE_CODICI_UTENTE = 64
const val CODICE_WARNINGS = 128
const val CODICE_USCITE = 256
const val CODICE_DOMOTICA = 512
const val CODICE_BOOTLOAD_FIRMWARE = 1024
const val CODICE_TACITAZIONE = 2048
const val CODICE_TEST_SISTEMA = 4096
const val CODICE_PROGRAMMAZIONI_UTENTE = 8192
const val CODICE_BYPASS_SETTORI_TERMINALI = 16384
const val CODICE_ENTRY_ACCESS = 32768
/**
 * Bit 16 does not fit in 16 bits, so this mask needs a 32-bit field such as UInt.
 */
const val CODICE_EXIT_ACCESS = 65536

const val CODICE_NUMERICO = 1
const val CODICE_PROXY = 2
const val CODICE_CRYPTO = 4
const val CODICE_FLAG_ACCENSIONE_SEMPRE = 8
const val CODICE_FLAG_RAPINA = 16
const val CODICE_FLAG_ESCLUDI_COMUNICAZIONI_STATO = 32
const val CODICE_FLAG_RONDA = 64
const val CODICE_CRYPTO_PUSHPULL_ON = 128
const val CODICE_CRYPTO_PUSHPULL_P1 = 256
const val CODICE_CRYPTO_PUSHPULL_P2 = 512

/**
 * Equals 0xFFFFFFFF, all 32 bits set, and is written as a Long because it exceeds Int.MAX_VALUE.
 */
const val CODICE_MASTER = 4294967295L

class Prg_user(): Serializable {

    var nome: UByteArray = UByteArray(24) //Nome utente, 23 caratteri + tèrminatore di stringa ("\0")
    var codice: UInt? = null // Codice utente
    var abilitazioni: UInt? = null //Codice comandi abilitati
    /**
     * The default of 1u sets CODICE_NUMERICO alone.
     */
    var flags: UInt = 1u //Flags vari
    var gruppi: UInt? = null //Gruppi inseribili/disinseribili (Bit 0 corrisponde al gruppo 1)
    var gruppi_1: UInt = 0u //Gruppi inseribili/disinseribili (Bit 0 corrisponde al gruppo 1)
    var gruppi_2: UInt = 0u //Gruppi inseribili/disinseribili (Bit 0 corrisponde al gruppo 1)
    var attivo_da: UShort = 0xFFFFu //Minuti di inizio ora di attivazione (65535 = sempre)
    var attivo_a: UShort = 0xFFFFu //Minuti di inizio ora di disattivazione
    var giorni_blocco: UByte = 0u //Bitmask giorni in cui il codice non è valido
    /**
     * 0x7F sets the seven low bits, so every day is permitted by default.
     */
    var giorni_permesso: UByte = 0x7Fu //Bitmask giorni in cui il codice è valido
    var out_template: UByte = 0u //Template uscite per creazione comando
    var access: UByteArray = UByteArray(3) { 0u } //Parametri accesso removibili e accoppiabili
    var dummy1: UByte = 0u //Dummy
    var dummy2: UByte = 0u //Dummy
    var domotic: UByte = 0u //Parametri domotica
    var validity: UByte = 0u //Validità
    var free: UByteArray = UByteArray(3) { 0u } //Spazio libero per future implementazioni
}
