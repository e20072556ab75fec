package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.TimeriMX
import java.io.Serializable
import java.util.Observable

// Stored configuration values of the central and their accessors, plus the
// system-status read and write helpers that log through standard output.
class Central : Observable(), Serializable {

    /* Accesso alla memoria storica  */
    var storedEvents = 0

    /* Programmazione centrale */
    var PrgCommAbilitatiAppCloud: UShort = 0u
    var PrgCommFlags2: UShort = 0u
    var PrgCsiApChannel: UByte = 0u
    var PrgDummy: UShort = 0u
    var PrgDummy1: UByte = 0u
    /**
     * Signed, unlike the unsigned fields around it, so it holds -128..127.
     */
    var PrgGmtTime = 0.toByte()
    var PrgLancom_dummy: UShort = 0u
    var PrgLancom_flags: UInt = 0u
    var PrgLancom_periodic_test: UShort = 0u
    var PrgMlogicPort: UShort = 0u
    var PrgOutputTcpDrive: UByte = 0u
    var PrgRsAllarmeSupervisioni: UByte = 0u
    /**
     * Also signed, so it holds -32768..32767.
     */
    var PrgRtcCalib = 0.toShort()
    var PrgSmtpPort: UShort = 0u
    var PrgTcpIpFlags: UShort = 0u
    var PrgWlinkProtocol: UShort = 0u
    /**
     * Private so every access goes through the labelled getter and setter below.
     */
    private var statoSistema: UInt = 0u

    /**
     * Every read prints the caller's label and the current value to standard output, then returns
     * that value unchanged.
     */
    fun getStatoSistema(from: String): UInt {
        println("Lettura da $from\t${statoSistema.toUInt()}")
        return statoSistema
    }

    /**
     * The value is stored before it is printed, so the log line shows the new value. No observer
     * is notified from here.
     */
    fun setStatoSistema(value: UInt, from: String) {
        this.statoSistema = value
        println("Scrittura da $from\t${statoSistema.toUInt()}")
    }

    var GprsCloudKeepAlive: UByte = 0u
    var LanCloudKeepAlive: UByte = 0u
    /**
     * All arrays start empty (size 0) until assigned, so any indexed read needs a size check
     * first.
     */
    var PrgMlogicServer: CharArray = CharArray(0)
    var PrgRemWlinkIndirizzo: UShortArray = UShortArray(0)
    var PrgRemWlinkTipo: UByteArray = UByteArray(0)
    var PrgRemWlinkPaths: UByteArray = UByteArray(0)
    var PrgRemWlinkOut: UByteArray = UByteArray(0)
    var PrgCanaleRemWlink: UShortArray = UShortArray(0)
    var PrgLineaRemWlink: UShortArray = UShortArray(0)
    var PrgAllarmeGruppiRemWlink: UShortArray = UShortArray(0)
    var PrgStatoGruppiRemWlink: UShortArray = UShortArray(0)
    var PrgWiFiSsid: CharArray = CharArray(0)
    var PrgWiFiPw: CharArray = CharArray(0)
    var PrgCsiWiFiSsid: CharArray = CharArray(0)
    var PrgCsiWiFiPw: CharArray = CharArray(0)
    var PrgCsiApAddress: UByteArray = UByteArray(0)
    var PrgFree: UByteArray = UByteArray(0)
    var prgWlink: UByteArray = UByteArray(0)
    var stateWlink: UByteArray = UByteArray(0)
    var workHourWlink: UByteArray = UByteArray(0)
    var batteryWlink: UByteArray = UByteArray(0)
    var PrgTcpIpDefaultGateway: UByteArray = UByteArray(0)
    var PrgTcpIpPrimaryDns: UByteArray = UByteArray(0)
    var PrgTcpIpSecondaryDns: UByteArray = UByteArray(0)
    var PrgSmtpServer: CharArray = CharArray(0)
    var PrgSmtpUser: CharArray = CharArray(0)
    var PrgSmtpPassword: CharArray = CharArray(0)
    var PrgSmtpSender: CharArray = CharArray(0)
    var PrgSmtpEmails: Array<CharArray> = emptyArray()
    var PrgSmtpMotiviInvio: UByteArray = UByteArray(0)
    var PrgIplusLineaTipo: Array<UByteArray> = emptyArray()
    var PrgTerminalNames: Array<CharArray> = emptyArray()
    var PrgIplusNames: Array<CharArray> = emptyArray()
    var PrgWlinkTerminalNames: Array<CharArray> = emptyArray()
    var PrgWlinkSirenNames: Array<CharArray> = emptyArray()
    var PrgRsSirenNames: Array<CharArray> = emptyArray()
    var PrgOutputNames: Array<CharArray> = emptyArray()
    var PrgLancom_system_name: CharArray = CharArray(0)
    var PrgLancom_server: Array<CharArray> = emptyArray()
    var PrgLancom_port: UShortArray = UShortArray(0)
    var PrgLancom_protocol: UByteArray = UByteArray(0)
    var PrgLancom_id_contact: Array<CharArray> = emptyArray()
    var PrgLancom_events: UIntArray = UIntArray(0)
    var PrgLancom_server_flags: UIntArray = UIntArray(0)
    var PrgLinePortType: UByteArray = UByteArray(0)
    var PrgChannelPortType: UByteArray = UByteArray(0)
    var PrgRsSirenGroups: UByteArray = UByteArray(0)
    var PrgNtpServer: CharArray = CharArray(0)
    var PrgSimPin: CharArray = CharArray(0)
    /**
     * Each Central gets its own TimeriMX instance.
     */
    var timeriMX: TimeriMX = TimeriMX()
    /**
     * Stays empty until records are assigned. It is separate from the storedEvents counter.
     */
    var memory: Array<EventRecord> = emptyArray()

}
