/*
 * Holds one panel's LAN programming settings as plain mutable fields: IPv4 addressing, service
 * ports, SMTP mail settings, NTP and a 16-bit flags word. Text and address fields are fixed-size
 * unsigned byte arrays. Declared defaults run first, then the init block overwrites the network
 * fields and some text buffers with factory values.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

/**
 * Single-bit masks that fit the 16-bit flags field. Its default of 0x0047 includes DHCP_ON,
 * CSI_CLOUD and NTP_SERVER.
 */
const val DHCP_ON = 0x0001
const val NTP_SERVER = 0x0040
const val LAN_DOWN_CALL = 0x0010
const val LAN_DOWN_RESTART = 0x0080
const val CSI_CLOUD = 0x0002
const val MODBUS_ON = 0x0008
const val CLOUDS_CONNECTION_MONITOR = 0x0020

/**
 * 32-bit single-bit masks, the same width as each smtp_motivi_invio entry.
 */
const val SMTP_ALLARMI = 0x00000001
const val SMTP_ALLARMI_TAMPER_PROXY = 0x00000002
const val SMTP_AUTHENTICATION = 0x00000004
const val SMTP_VARIAZIONI_STATO = 0x00000008
const val SMTP_VARIAZIONI_STATO_AUTOMATICHE = 0x00000010
const val SMTP_ALIMENTAZIONI = 0x00000020
const val SMTP_FUNZIONALI_ALIMENTAZIONI = 0x00000040
const val SMTP_FUNZIONALI_LINEE_CANALI = 0x00000004
const val SMTP_TECNICI = 0x00000080
const val SMTP_TECNICI_GSM = 0x00000100
const val SMTP_TECNICI_WLINK = 0x00000200
const val SMTP_UTENTI = 0x00000400
const val SMTP_UTENTI_PROGRAMMAZIONE = 0x00000800
const val SMTP_UTENTI_ALLARMI = 0x00001000
const val SMTP_UTENTI_RONDA = 0x00002000
const val SMTP_REGISTRAZIONI_FUNZIONALI = 0x00004000
const val SMTP_RAPINA = 0x00008000
const val SMTP_PANICO = 0x00010000
const val SMTP_DOMOTICI = 0x00020000

class Prg_lan: Serializable {
    var hostname: UByteArray = UByteArray(16)
    var address: UByteArray = UByteArray(4)
    var server_port: UShort = 1000u
    var subnet_mask: UByteArray = UByteArray(4)
    var default_gateway: UByteArray = UByteArray(4)
    var primary_dns: UByteArray = UByteArray(4)
    var secondary_dns: UByteArray = UByteArray(4)
    var flags: UShort = 0x0047u
    var smtp_server: UByteArray= UByteArray(64)
    var smtp_user: UByteArray = UByteArray(64)
    var smtp_password: UByteArray = UByteArray(32)
    var smtp_sender: UByteArray= UByteArray(64)
    /**
     * There are eight 64-byte smtp_emails buffers, the same count as the entries of
     * smtp_motivi_invio and smtp_gruppi.
     */
    var smtp_emails: Array<UByteArray> = Array(8) { UByteArray(64) }
    //ALLARMI, TAMPER_PROXY, ALIMENTAZIONI, TECNICI, TECNICI_GSM, TECNICI_WLINK, RAPINA, PANICO
    var smtp_motivi_invio: UIntArray = UIntArray(8) { 0x183a3u }
    var smtp_gruppi: UIntArray = UIntArray(8)
    /**
     * The default ports are the standard numbers: SMTP 25, Modbus TCP 502 and NTP 123.
     */
    var smtp_port: UShort = 25u
    var modbus_port: UShort = 502u
    var ntp_server: UByteArray = UByteArray(64)
    var ntp_port: UShort = 123u
    var smtp_subject: UByteArray = UByteArray(32)
    var restart_period: UShort = 65535u
    var free: UByteArray = UByteArray(76)
    var cloud_push_events: UInt = 0u

    init {
        // This replaces the declared 16-byte array, so the hostname length follows what
        // string2Bytes returns, not the declaration.
        hostname = NumericFunction.string2Bytes("Infinite_CP")
        address[0] = 192u
        address[1] = 168u
        address[2] = 1u
        address[3] = 60u
        subnet_mask[0] = 255u
        subnet_mask[1] = 255u
        subnet_mask[2] = 255u
        subnet_mask[3] = 0u
        default_gateway[0] = 192u
        default_gateway[1] = 168u
        default_gateway[2] = 1u
        default_gateway[3] = 1u
        primary_dns[0] = 8u
        primary_dns[1] = 8u
        primary_dns[2] = 8u
        primary_dns[3] = 8u
        secondary_dns[0] = 8u
        secondary_dns[1] = 8u
        secondary_dns[2] = 4u
        secondary_dns[3] = 4u
        // Like hostname, these replace the declared 64- and 32-byte arrays, so their lengths
        // follow the string2Bytes result.
        ntp_server = NumericFunction.string2Bytes("time.windows.com")
        smtp_subject = NumericFunction.string2Bytes("Messaggio|Message Infinite CP")
    }
}
