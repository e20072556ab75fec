/*
 * Holds the general system settings as a Serializable object whose fields all start at default
 * values. Named language codes and single-bit masks for the flags word sit alongside it. The
 * trailing comments give each field's byte width. The init block then replaces the three text
 * fields with the byte arrays that NumericFunction.string2Bytes builds from default strings.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

/**
 * Language codes are numbered 0 to 3; the language field's default of 0 matches LNG_ITALIAN.
 */
const val LNG_ITALIAN = 0
const val LNG_ENGLISH = 1
const val LNG_FRENCH = 2
const val LNG_GERMAN = 3

/**
 * Each SYS_FLAG value is a distinct single bit, from bit 0 (0x01) up to bit 18 (0x40000). They all
 * fit in the 32-bit flags field and can be combined with or and tested with and.
 */
const val SYS_FLAG_FUNZIONAMENTO_A_PROGRAMMI = 0x01
const val SYS_FLAG_DOWNLOAD_FIRMWARE = 0x02
const val SYS_FLAG_ESCLUDI_TAMPER_RIVELATORI = 0x04
const val SYS_FLAG_ESCLUDI_TAMPER_CENTRALE = 0x08
const val SYS_FLAG_ESCLUDI_TAMPER_TERMINALI = 0x10
const val SYS_FLAG_ESCLUDI_TAMPER_ESPANSIONI = 0x20
const val SYS_FLAG_ESCLUDI_TAMPER_SIRENE = 0x40
const val SYS_FLAG_ESCLUDI_TAMPER_EXTENDERS = 0x80
const val SYS_FLAG_ESCLUDI_TAMPER_COMUNICATORI = 0x100
const val SYS_FLAG_ESCLUDI_RICERCA_PERIFERICHE = 0x200
const val SYS_FLAG_REGISTRA_DIAGNOSTICA = 0x400
const val SYS_FLAG_NO_DISPLAY_ESCLUSIONE_TAMPER = 0x800
const val SYS_FLAG_LEGAL_HOUR = 0x1000
const val SYS_FLAG_MULTI_GROUP_EVENT = 0x2000
const val SYS_FLAG_MULTI_EXCLUSION_EVENT = 0x4000
const val SYS_FLAG_NO_FRONT_PANEL_TAMPER = 0x8000
const val SYS_FLAG_PROGRAMMING_RESTORE = 0x10000
const val SYS_FLAG_EXT_USERS_BOXES = 0x20000
const val SYS_FLAG_TCP_RESTRICT = 0x40000

/**
 * Every field has a default, so a newly built instance already carries a complete set of settings
 * without further assignment.
 */
class Prg_system : Serializable {
        var dummy2: UShort = 0u							// 2 bytes

        var system_name: UByteArray = UByteArray(48)		// 48 bytes
        var installer_name: UByteArray = UByteArray(20)	// 20 bytes

        var users_limit: UShort = 0u						// 2 bytes
        var code_errors: UByte = 10u						// 1 byte
        var out_template: Array<Prg_out_template> = Array(32) { Prg_out_template() }
        var language: UByte = 0u							// 1 byte
        /**
         * The default flags combine SYS_FLAG_DOWNLOAD_FIRMWARE (0x02) and SYS_FLAG_LEGAL_HOUR
         * (0x1000), giving 0x1002; every other bit starts cleared.
         */
        var flags: UInt = (SYS_FLAG_DOWNLOAD_FIRMWARE or SYS_FLAG_LEGAL_HOUR).toUInt() // 4 bytes
        var tempo_attivazione_out1: UShort = 120u			// 2 bytes
        var tempo_attivazione_out2: UShort = 120u			// 2 bytes
        var timeout_assistenza: UShort = 0u				// 2 bytes
        var stringa_assistenza: UByteArray = UByteArray(64)	// 64 bytes
        var vocal_assistant_password: UByteArray = UByteArray(24) { 0u }	// 24 bytes
        var vocal_assistant_flags: UShort = 0u			// 2 bytes
        var vocal_assistant_permissions: UInt = 0u			// 4 bytes
        var dummy1: Byte = 0								// 1 byte
        var pluviometro: UInt = 0u							// 4 bytes
        var anemometro: UInt = 0u							// 4 bytes
        var crepuscolare: UInt = 0u						// 4 bytes
        var livello_crepuscolare: UShort = 0u				// 2 bytes
        var current_version_main: UByte = 0u				// 1 byte
        var current_version_release: UByte = 0u			// 1 byte
        var sys_out_template: UByte = 0u					// 1 byte
        var dummy: UByte = 0u								// 1 byte
        /**
         * Unlike the other fields this one is nullable, so code reading it must handle null; it
         * starts at 1.
         */
        var gmt_time: Byte? = 1							// 1 byte
        var tasti_funzione_crypto: UByteArray = UByteArray(4) { 0u }		// 4 bytes
        var tasti_standard_crypto: UByteArray = UByteArray(4) { 0u }		// 4 bytes
        var eol_resistor: UShort = 1000u					// 2 bytes
        /**
         * Three baud rate entries of 4 bytes each, 12 bytes in all, each starting at 38400.
         */
        var rs_baudrate: UIntArray = UIntArray(3) { 38400u }	// 12 bytes
        var latitude: Float = 45.103092f					// 4 bytes
        var longitude: Float = 7.566713f					// 4 bytes
        var lat_lon_radius: Float = 100.0f					// 4 bytes
        var free: UByteArray = UByteArray(284) { 0u }

        /**
         * This block runs after the property initializers, so these assignments replace the empty
         * arrays allocated above. The new lengths are whatever string2Bytes returns, not the 48,
         * 20 and 64 bytes declared.
         */
        init {
                system_name = NumericFunction.string2Bytes("INFINITE control panel by Example Alarms")
                installer_name = NumericFunction.string2Bytes("Ditta installatrice")
                stringa_assistenza = NumericFunction.string2Bytes("Richiesta assistenza tecnica")
        }

}
