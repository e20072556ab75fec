package com.fensaro.sweethomemobile.protocol

import java.io.Serializable
import java.util.Observable

/**
 * Programming settings of the central: alarm speaker, communication, WLink,
 * channels, TCP/IP and related fields.
 */
class Central: Observable(),Serializable {
    /**
     * Every field starts at zero or an empty array and nothing here fills them, so callers must
     * assign before use. The plain setters never call setChanged or notifyObservers, so writing a
     * field does not notify Observable observers.
     */
    var PrgVariFlags : UByte = 0u
    var PrgBeepTerminali : UInt = 0u

    var PrgEmulazioneAllarmeGas : UByte = 0u
    var PrgEmulazioneAllarmeIncendio : UByte = 0u
    var PrgEmulazioneAllarmeMedico : UByte = 0u
    var PrgEmulazioneAllarmeAllagamento : UByte = 0u
    var PrgEmulazioneAllarmeGenerico : UByte = 0u
    var PrgAltoparlanteFlags : UShort = 0u
    var PrgAltoparlanteVolumeCortesia : UByte = 0u
    var PrgAltoparlanteVolumeSirena : UByte = 0u
    var PrgAltoparlanteVolumeAnnunci : UByte = 0u
    var PrgDisplayContrasto : UByte = 0u
    var PrgAltoparlanteTempoAllarme : UShort = 0u
    var PrgUsciteTamperCentrale : UByte = 0u
    var PrgCommAbilitatiSmsCheck : UShort = 0u
    var PrgCommAbilitatiRingSopravvivenza : UShort = 0u
    var PrgCommInvioRingSopravvivenza : UShort = 0u
    var PrgCommRing : UByte = 0u

    var PrgXapeParziale : UInt = 0u
    var PrgEsclusioniTampers: UShort = 0u
    var PrgWlinkSiteCode : UShort = 0u
    var PrgWlinkFlags : UShort = 0u

    var PrgAltoparlanteDummy1 : UByte = 0u


    var PrgAttesaRisposta : UByte = 0u

    var PrgVariFlags2 : UShort = 0u
    var PrgXapeWlinkParziale : UShort = 0u
    var PrgServiceTimeout : UShort = 0u


    var dummydisplay : UByte = 0u;
    /**
     * UShort holds 0..65535, so toInt() always gives that same number, never a negative one.
     */
    var PrgCommServerPort : UShort = 0u
    var PrgTcpIpServerPort : UShort = 0u


    /**
     * Array fields start at length zero, so indexing one before a sized array is assigned throws
     * IndexOutOfBoundsException.
     */
    var PrgCommAccessPointName : UByteArray = UByteArray(0)
    var PrgCommDynaDnsService : UByteArray = UByteArray(0)

    var PrgContactId : UByteArray = UByteArray(0)

    var PrgTastiIcona : UByteArray = UByteArray(0)
    var PrgAttivazioniRapide : UByteArray = UByteArray(0)

    var PrgWlinkRepeaters : UByteArray = UByteArray(0)

    var PrgCanaleNumeroImpulsi : UByteArray = UByteArray(0)
    var PrgCanaleIntegrazioneImpulsi : UByteArray = UByteArray(0)

    /**
     * Each row is its own UByteArray. The outer array starts empty, so it has no rows until it is
     * replaced.
     */
    var PrgWlinkRepeaterPaths : Array<UByteArray> = emptyArray()

    var PrgWlinkSireneIndirizzo : UShortArray = UShortArray(0)
    var PrgWlinkSireneTipo : UByteArray = UByteArray(0)

    var PrgWlinkSirenePaths : UByteArray = UByteArray(0)

    var PrgWlinkSireneFlags : UByteArray = UByteArray(0)

    var PrgWlinkTerminaliIndirizzo : UShortArray = UShortArray(0)
    var PrgWlinkTerminaliTipo : UByteArray = UByteArray(0)

    var PrgWlinkTerminaliFlags : UByteArray = UByteArray(0)
    var PrgCanaleGruppiC1 : UByteArray = UByteArray(0)
    var PrgCanaleGruppiC2 : UByteArray = UByteArray(0)

    var PrgCanaleNomeC1 : Array<UByteArray> = emptyArray()

    var PrgCanaleNomeC2 : Array<UByteArray> = emptyArray()

    var PrgCanaleAttributiC1 : UByteArray = UByteArray(0)

    var PrgCanaleAttributiC2 : UByteArray = UByteArray(0)

    var PrgLineaFlags : UShortArray = UShortArray(0)

    var PrgGruppiTerminali : UByteArray = UByteArray(0)

    var  PrgGruppiTerminaliWlink :UByteArray = UByteArray(0)

    var PrgContactIdTcp : UByteArray = UByteArray(0)

    var PrgTcpUdpPort : UShortArray = UShortArray(0)

    var PrgCanaleAttributiExt : UShortArray = UShortArray(0)
    var PrgServiceDisplay : UByteArray = UByteArray(0);

    var PrgActivationCall: UByteArray = UByteArray(0)

    /**
     * Unlike its neighbours this is a CharArray of UTF-16 chars, not unsigned bytes.
     */
    var PrgTcpIpHostName : CharArray = CharArray(0)

    var PrgTcpIpAddress : UByteArray = UByteArray(0)

    var PrgTcpIpSubNetMask : UByteArray = UByteArray(0)

    var PrgTcpIpDefaultGateway : UByteArray = UByteArray(0)

}
