package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.protocol.structs.ACCESS.AccessProgramming
import com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT.InfocelIconnectProgramming
import com.fensaro.sweethomemobile.protocol.structs.IPLUS.IplusProgramming
import com.fensaro.sweethomemobile.protocol.structs.LANBUS.LanbusProgramming
import com.fensaro.sweethomemobile.protocol.structs.REM.RemProgramming
import com.fensaro.sweethomemobile.protocol.structs.REM_XX.Rem_xxProgramming
import com.fensaro.sweethomemobile.protocol.structs.SIRENE.SireneProgamming
import com.fensaro.sweethomemobile.protocol.structs.STARLIGHT.StarLightProgramming
import com.fensaro.sweethomemobile.protocol.structs.XPO.XpoProgramming
import com.fensaro.sweethomemobile.protocol.structs.boxExt.Prg_box_ext
import com.fensaro.sweethomemobile.protocol.structs.channels_programming_area.Prg_channels
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_domotic_program
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_general_program
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user
import com.fensaro.sweethomemobile.protocol.utils.EnumConnectionMode
import com.fensaro.sweethomemobile.protocol.utils.EnumConnectionType
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.TimeriMX
import java.io.Serializable
import java.util.Objects
import java.util.Observable
import kotlin.UByteArray

/**
 * Observable does not implement Serializable, so serialization writes only the fields declared
 * here. On deserialization, Observable's no-arg constructor runs, leaving no registered observers
 * and the changed flag cleared, so observers must be added again after a restore.
 * notifyObservers() reaches observers only after setChanged() has been called. Every non-transient
 * field below is serialized with the object. If a field's runtime value is not Serializable,
 * writeObject throws NotSerializableException.
 */
class Central : Observable(), Serializable {

    private lateinit var parent: Objects
    /**
     * A signed 16-bit field reads as negative above 32767. For example, port 50000 is held as
     * -15536, and toInt() and 0xFFFF gives 50000 back.
     */
    private var port: Short = 0
    private var terminalVision: Boolean = false
    private var terminalStarlight: Boolean = false
    private var terminalStarlightNum: Int = 0
    /**
     * Counts stored as signed bytes read as negative above 127. For example, 200 is held as -56,
     * and toInt() and 0xFF gives 200 back. The same applies to every Byte counter in this block.
     */
    private var terminalNumber: Byte = 0
    private var remNumber: Byte = 0
    private var iplusNumber: Byte = 0
    private var xpoNumber: Byte = 0
    /**
     * Short counts wrap the same way past 32767 and need the 0xFFFF mask to be read unsigned.
     */
    private var codeUsersNumber: Short = 0
    private var proxyUsersNumber: Short = 0
    private var comunicatorNumber: Byte = 0
    private var sirenNumber: Byte = 0
    private var wlinkSirenNumber: Byte = 0
    private var powerControllerNumber: Byte = 0
    private var thermopointNumber: Byte = 0
    private var hospiNumber: Byte = 0
    private var channelsNumber: Short = 0
    private var firmwareRelease: Byte = 0
    private var minorRelease: Byte = 0
    private var type: Byte = 0
    /**
     * MAC and UID start empty, so indexing either one before it is filled throws
     * ArrayIndexOutOfBoundsException.
     */
    private var MAC: ByteArray = byteArrayOf()
    private var UID: ByteArray = byteArrayOf()
    private var UIDPassword: String = ""
    private var dDns: String = ""
    /**
     * connectionMode is lateinit, so reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionMode: EnumConnectionType
    private var timeoutRX: Int = 0
    private var timeoutCn: Int = 0
    private var installedOptions: Short = 0
    private var dummydisplay: Byte = 0
    private var storedEvents: Int = 0
    private var levelAccessUser: Int = 0
    private var statoSistema: Int = 0
    private var cryptoUserNumber: Short = 0
    private var enabled: Boolean = false
    private var vettore_comunicazione: Byte = 0
    private var deviceID: Byte = 0
    /**
     * This starts at EMPTY_MODE, so unlike connectionMode it can be read before any connection is
     * set up.
     */
    private var systemConnection: EnumConnectionMode = EnumConnectionMode.EMPTY_MODE
    private var gruppiCodice: Byte = 0
    private var currentSystemName: String = ""
    private var currentUser: Byte = 0

    //STRUCT
    private var users: Array<Prg_user> = arrayOf()
    /**
     * channels, domotic and generalArea have no default value. Reading any of them before its
     * first assignment throws UninitializedPropertyAccessException. The neighbouring arrays start
     * empty instead, so a loop over one of those runs zero times before loading.
     */
    private lateinit var channels: Array<Prg_channels>
    private lateinit var domotic: Prg_domotic_program
    private lateinit var generalArea: Prg_general_program
    private var boxExt: Array<Prg_box_ext> = arrayOf()
    private var userExt: Array<Prg_user> = arrayOf()
    private var iplus: Array<IplusProgramming> = arrayOf()
    private var starlight: Array<StarLightProgramming> = arrayOf()
    private var access: Array<AccessProgramming> = arrayOf()
    private var xpo: Array<XpoProgramming> = arrayOf()
    private var sirene: Array<SireneProgamming> = arrayOf()
    /**
     * rem and remXx are lateinit, while the other device arrays here start empty. Reading rem or
     * remXx before assignment throws instead of yielding size 0.
     */
    private lateinit var rem: Array<RemProgramming>
    private lateinit var remXx: Array<Rem_xxProgramming>
    private var lanbus: Array<LanbusProgramming> = arrayOf()
    private var comunicator: Array<InfocelIconnectProgramming> = arrayOf()

    //STRUCT TEMP
    private var nameChannels: ByteArray = byteArrayOf()
    private var channelDisp: ByteArray = byteArrayOf()
    private var channelState: ByteArray = byteArrayOf()
    private var channelStateCopy: ByteArray = byteArrayOf()
    /**
     * channelGroup is lateinit, unlike the empty-array fields around it, so it must be assigned
     * before any read. linesState and linesStateCopy below follow the same rule.
     */
    private lateinit var channelGroup: ByteArray
    private var channelBattery: IntArray = intArrayOf()
    private var channelLowBattery: BooleanArray = booleanArrayOf()
    private var nameLines: ByteArray = byteArrayOf()
    private lateinit var linesState: ByteArray
    private lateinit var linesStateCopy: ByteArray
    private var lineGroup: ByteArray = byteArrayOf()
    private var nameCodes: ByteArray = byteArrayOf()
    private var nameGroups: ByteArray = byteArrayOf()
    private var nameNumbers: ByteArray = byteArrayOf()
    private var nameC1C2: ByteArray = byteArrayOf()
    private var channelAddress: ShortArray = shortArrayOf()
    private var nameOutputs: ByteArray = byteArrayOf()
    private var outputState: ByteArray = byteArrayOf()

    // Wlink programming, state, working hours and battery buffers
    private lateinit var prgWlink: ByteArray
    private lateinit var stateWlink: ByteArray
    private lateinit var workHourWlink: ByteArray
    private lateinit var batteryWlink: ByteArray

    private var lastProgrammingToken: Int = 0

    private var copyChannelsOk: Boolean = false
    private var copyLinesOk: Boolean = false

    /**
     * The event memory is lateinit. Reading it before assignment throws rather than returning an
     * empty array.
     */
    private lateinit var memory: Array<EventRecord>

    private var PrgNomeSistema: ByteArray = byteArrayOf()
    private var PrgNomeInstallatore: ByteArray = byteArrayOf()
    private var PrgGmtTime: Byte = 0
    private var PrgLingua: Byte = 0
    private var PrgCommNumeroCentralino: Byte = 0
    private var PrgCommTempoTrasmissione: Byte = 0
    private var PrgCommTentativiTrasmissione: Byte = 0
    private var PrgCommVolume: Byte = 0
    private var PrgCommLimitazioneChiamate: Short = 0
    private var PrgCommTempoLimitazioneChiamate: Byte = 0
    private var PrgCommTipoArresto: Byte = 0
    private var PrgCommRing: Byte = 0
    private var PrgCommRapina: Short = 0
    private var PrgCommRapinaOut: Byte = 0
    private var PrgCommParziali: Short = 0
    private var PrgCommPrepayedOut: Byte = 0
    private var PrgCommCountdownPrepagata: Byte = 0
    private var PrgCommOperatoreCredito: Byte = 0
    private var PrgCommChiamateVocali: Byte = 0
    private var PrgUsciteAssenzaRete: Byte = 0
    private var PrgUsciteTamperCentrale: Byte = 0
    private var PrgUsciteInsufBatteria: Byte = 0
    private var PrgUsciteErroriCodice: Byte = 0
    private var PrgUsciteBatteriePeriferiche: Byte = 0
    private var PrgRitardoAssenzaRete: Short = 0
    private var PrgRadioUscitaCodiciFalsi: Byte = 0
    private var PrgRadioUscitaSupervisioni: Byte = 0
    private var PrgRadioUscitaPanico: Byte = 0
    private var PrgRadioUscitaMascheramento: Byte = 0
    private var PrgRadioSupervisioneSirena: Byte = 0
    private var PrgRadioTempoAllarmeSirene: Short = 0
    private var PrgRadioUscitaRadiocheck: Byte = 0
    private var PrgRadioUscitaVariazioneStato: Byte = 0
    private var PrgRadioUscitaTamperPeriferiche: Byte = 0
    private var PrgRadioFlags: Short = 0
    private var PrgRadioSetup: Short = 0
    private var PrgRadioCommandsAddress: Short = 0
    private var PrgDummy: Short = 0
    private var PrgDummy1: Byte = 0
    private var PrgAttesaRisposta: Byte = 0
    private var PrgEsclusioniTampers: Short = 0
    private var PrgProveCodicePermesse: Byte = 0
    private var PrgEmulazioneAllarmeGenerico: Byte = 0
    private var PrgEmulazioneAllarmeIncendio: Byte = 0
    private var PrgEmulazioneAllarmeMedico: Byte = 0
    private var PrgEmulazioneAllarmeGas: Byte = 0
    private var PrgEmulazioneAllarmeAllagamento: Byte = 0
    private var PrgBatteryVoltage: Byte = 0
    private var PrgWlinkFlags: Short = 0
    private var PrgVariFlags: Byte = 0
    private var PrgVariFlags2: Short = 0
    private var PrgDisplayContrasto: Byte = 0
    private var PrgRtcCalib: Short = 0
    private var PrgXapeParziale: Int = 0
    private var PrgXapeWlinkParziale: Short = 0
    private var PrgAltoparlanteFlags: Short = 0
    private var PrgAltoparlanteTempoAllarme: Short = 0
    private var PrgAltoparlanteVolumeAnnunci: Byte = 0
    private var PrgAltoparlanteDummy1: Byte = 0
    private var PrgAltoparlanteVolumeSirena: Byte = 0
    private var PrgAltoparlanteVolumeCortesia: Byte = 0
    private var PrgPowerSupplyFlags: Byte = 0
    private var PrgServiceTimeout: Short = 0
    private var PrgPowerDummy1: Byte = 0
    private var PrgLancom_dummy: Short = 0
    private var PrgLancom_periodic_test: Short = 0
    private var PrgLancom_flags: Int = 0
    private var PrgSmtpPort: Short = 0
    private var PrgCommNumeroGestore: ByteArray = byteArrayOf()
    private var PrgCommAccessPointName: ByteArray = byteArrayOf()
    private var PrgOutputTcpDrive: Byte = 0
    private var PrgCommGuastoOut: Byte = 0
    private var PrgRadioGruppiOnRadiopad: Byte = 0
    private var PrgRadioGruppiParziale1Radiopad: Byte = 0
    private var PrgRadioGruppiParziale2Radiopad: Byte = 0
    private var PrgWlinkSiteCode: Short = 0
    private var PrgWlinkProtocol: Short = 0
    private var PrgRsAllarmeSupervisioni: Byte = 0

    private var PrgTcpIpFlags: Short = 0
    private var PrgCommServerPort: Short = 0
    private var PrgTcpIpServerPort: Short = 0
    private var PrgCommFlags: Short = 0
    private var PrgCommFlags2: Short = 0
    private var PrgCommAbilitatiComandiSms: Short = 0
    private var PrgCommAbilitatiSmsCheck: Short = 0
    private var PrgCommAbilitatiGprs: Short = 0
    private var PrgCommAbilitatiAppCloud: Short = 0
    private var PrgCommAbilitatiSopravvivenza: Short = 0
    private var PrgCommInvioSopravvivenza: Short = 0
    private var PrgCommAbilitatiRingSopravvivenza: Short = 0
    private var PrgCommInvioRingSopravvivenza: Short = 0

    private var PrgEventoTimerSistema: ShortArray = shortArrayOf()
    private var PrgBeepTerminali: Int = 0
    private var PrgMlogicPort: Short = 0
    private var PrgMlogicServer: CharArray = charArrayOf()

    //CANALI
    private var PrgCanaleIndirizzo: ShortArray = shortArrayOf()
    private var PrgCanaleDispositivo: ByteArray = byteArrayOf()
    private var PrgCanaleAttivazione: ByteArray = byteArrayOf()
    private var PrgCanaleGruppi: ByteArray = byteArrayOf()
    private var PrgCanaleNome: ByteArray = byteArrayOf()
    private var PrgCanaleUscita: ByteArray = byteArrayOf()
    private var PrgCanaleUscitaTamper: ByteArray = byteArrayOf()
    private var PrgCanaleStato: ByteArray = byteArrayOf()
    private var PrgCanaleAutoesclusione: ByteArray = byteArrayOf()
    private var PrgCanaleInibizione: ShortArray = shortArrayOf()
    private var PrgCanaleTempoUscita: ByteArray = byteArrayOf()
    private var PrgCanaleTempoIngresso: ByteArray = byteArrayOf()
    private var PrgCanaleUscitaPreallarme: ByteArray = byteArrayOf()
    private var PrgCanaleUscitaCortesia: ByteArray = byteArrayOf()
    private var PrgCanaleAllarmeParziale: ByteArray = byteArrayOf()
    private var PrgCanaleUscitaParziale: ByteArray = byteArrayOf()
    private var PrgCanaleSupervisione: ByteArray = byteArrayOf()
    private var PrgCanaleAttributi: ByteArray = byteArrayOf()

    //LINEE
    private var PrgLineaAttivazione: ByteArray = byteArrayOf()
    private var PrgLineaTipo: ByteArray = byteArrayOf()
    private var PrgLineaGruppi: ByteArray = byteArrayOf()
    private var PrgLineaNome: ByteArray = byteArrayOf()
    private var PrgLineaUscita: ByteArray = byteArrayOf()
    private var PrgLineaUscitaTamper: ByteArray = byteArrayOf()
    private var PrgLineaStato: ByteArray = byteArrayOf()
    private var PrgLineaAutoesclusione: ByteArray = byteArrayOf()
    private var PrgLineaInibizione: ShortArray = shortArrayOf()
    private var PrgLineaTempoUscita: ByteArray = byteArrayOf()
    private var PrgLineaTempoIngresso: ByteArray = byteArrayOf()
    private var PrgLineaUscitaPreallarme: ByteArray = byteArrayOf()
    private var PrgLineaUscitaCortesia: ByteArray = byteArrayOf()
    private var PrgLineaAllarmeParziale: ByteArray = byteArrayOf()
    private var PrgLineaUscitaParziale: ByteArray = byteArrayOf()
    private var PrgLineaAttributi: ByteArray = byteArrayOf()
    private var PrgLineaNumeroImpulsi: ByteArray = byteArrayOf()
    private var PrgLineaIntegrazioneImpulsi: ByteArray = byteArrayOf()

    //CODICI
    private var PrgCodiceNumero: IntArray = intArrayOf()
    private var PrgCodiceNome: ByteArray = byteArrayOf()
    private var PrgCodiceLivelloAccesso: IntArray = intArrayOf()
    private var PrgCodiceAbbinamentoGruppi: ByteArray = byteArrayOf()
    private var PrgCodiceGruppiParziale1: ByteArray = byteArrayOf()
    private var PrgCodiceGruppiParziale2: ByteArray = byteArrayOf()
    private var PrgCodiceUscite: ByteArray = byteArrayOf()
    private var PrgCodiceUscitaTastoParziale1: ByteArray = byteArrayOf()
    private var PrgCodiceUscitaTastoParziale2: ByteArray = byteArrayOf()
    private var PrgCodiceAttributiUscite: ShortArray = shortArrayOf()
    private var PrgCodiceGiorniBlocco: ByteArray = byteArrayOf()
    private var PrgCodiceGiorniPermesso: ByteArray = byteArrayOf()
    private var PrgCodiceFlags: ShortArray = shortArrayOf()
    private var PrgCodiceAttivoDa: ShortArray = shortArrayOf()
    private var PrgCodiceAttivoA: ShortArray = shortArrayOf()

    //GRUPPI
    private var PrgNomiGruppi: ByteArray = byteArrayOf()
    private var PrgAttributiGruppi: ByteArray = byteArrayOf()
    private var PrgAndGruppi: ByteArray = byteArrayOf()
    private var PrgTempoAndGruppi: ShortArray = shortArrayOf()
    private var PrgMinimoAndCanaliGruppi: ByteArray = byteArrayOf()
    private var PrgAutoriattivazioneGruppi: ShortArray = shortArrayOf()
    private var PrgUsciteAllarmeGruppi: ByteArray = byteArrayOf()
    private var PrgUsciteGruppi: ByteArray = byteArrayOf()

    //TIMER
    private var PrgGruppiTimerSistema: ByteArray = byteArrayOf()
    private var PrgTimerOnOff: ByteArray = byteArrayOf()
    private var PrgAnticipoSegnalazioneGruppiTimer: ByteArray = byteArrayOf()
    private var PrgUsciteAnticipoTimer: ByteArray = byteArrayOf()
    private var PrgGruppiPilota: ByteArray = byteArrayOf()
    private var PrgGruppiServi: ByteArray = byteArrayOf()

    //USCITE
    private var PrgTipoOut: ByteArray = byteArrayOf()
    private var PrgTempoOut: ShortArray = shortArrayOf()

    //COMUNICAZIONE
    private var PrgCommNumeriTelefonici: ByteArray = byteArrayOf()
    private var PrgCommNomiNumeriTelefonici: ByteArray = byteArrayOf()
    private var PrgCommProtocolli: ByteArray = byteArrayOf()
    private var PrgCommMotiviChiamata: ByteArray = byteArrayOf()
    private var PrgCommGruppi: ByteArray = byteArrayOf()
    private var PrgCommSmsTextBase: ByteArray = byteArrayOf()
    private var PrgCommDynaDnsService: ByteArray = byteArrayOf()

    //COMMON
    private var PrgTcpUdpPort: ShortArray = shortArrayOf()
    private var PrgCanaleAttributiExt: ShortArray = shortArrayOf()
    private var PrgServiceDisplay: ByteArray = byteArrayOf()
    private var PrgActivationCall: ByteArray = byteArrayOf()
    private var PrgSimPin: CharArray = charArrayOf()
    private var PrgNtpServer: CharArray = charArrayOf()
    private var PrgChannelPortType: ByteArray = byteArrayOf()
    private var PrgLinePortType: ByteArray = byteArrayOf()

    //TCPIP
    private var PrgTcpIpHostName: CharArray = charArrayOf()
    private var PrgTcpIpAddress: ByteArray = byteArrayOf()
    private var PrgTcpIpSubNetMask: ByteArray = byteArrayOf()
    private var PrgTcpIpDefaultGateway: ByteArray = byteArrayOf()
    private var PrgTcpIpPrimaryDns: ByteArray = byteArrayOf()
    private var PrgTcpIpSecondaryDns: ByteArray = byteArrayOf()

    //SMTP
    private var PrgSmtpServer: CharArray = charArrayOf()
    private var PrgSmtpUser: CharArray = charArrayOf()
    private var PrgSmtpPassword: CharArray = charArrayOf()
    private var PrgSmtpSender: CharArray = charArrayOf()
    /**
     * This starts with one empty entry, not with no entries, so its size is 1 until the array is
     * replaced. A loop over it sees a single empty CharArray. Every Array<CharArray> and
     * Array<UByteArray> default below has this same one-element start.
     */
    private var PrgSmtpEmails: Array<CharArray> = arrayOf(charArrayOf())
    private var PrgSmtpMotiviInvio: ByteArray = byteArrayOf()

    //IPLUS
    private var PrgIplusNames: Array<CharArray> = arrayOf(charArrayOf())
    /**
     * UByteArray elements range from 0 to 255, so they need no masking, unlike the ByteArray
     * fields.
     */
    private var PrgIplusLineaTipo: Array<UByteArray> = arrayOf(ubyteArrayOf())

    //TERMINAL
    private var PrgTerminalNames: Array<CharArray> = arrayOf(charArrayOf())

    private var PrgContactId: ByteArray = byteArrayOf()

    private var PrgCommPrioritaChiamata: ByteArray = byteArrayOf()
    private var PrgTastiIcona: ByteArray = byteArrayOf()
    private var PrgAttivazioniRapide: ByteArray = byteArrayOf()

    private var PrgWlinkRepeaters: ByteArray = byteArrayOf()
    private var PrgCanaleNumeroImpulsi: ByteArray = byteArrayOf()
    private var PrgCanaleIntegrazioneImpulsi: ByteArray = byteArrayOf()
    private var PrgWlinkRepeaterPaths: Array<UByteArray> = arrayOf(ubyteArrayOf())

    //WLINK
    private var PrgWlinkSireneIndirizzo: ShortArray = shortArrayOf()
    private var PrgWlinkSireneTipo: ByteArray = byteArrayOf()
    private var PrgWlinkSirenePaths: ByteArray = byteArrayOf()
    private var PrgWlinkSireneFlags: ByteArray = byteArrayOf()
    private var PrgWlinkTerminaliIndirizzo: ShortArray = shortArrayOf()
    private var PrgWlinkTerminaliTipo: ByteArray = byteArrayOf()
    private var PrgWlinkTerminaliFlags: ByteArray = byteArrayOf()

    //xaper remoto
    private var PrgCanaleGruppiC1: ByteArray = byteArrayOf()
    private var PrgCanaleGruppiC2: ByteArray = byteArrayOf()
    private var PrgCanaleNomeC1: Array<UByteArray> = arrayOf(ubyteArrayOf())
    private var PrgCanaleNomeC2: Array<UByteArray> = arrayOf(ubyteArrayOf())
    private var PrgCanaleAttributiC1: ByteArray = byteArrayOf()
    private var PrgCanaleAttributiC2: ByteArray = byteArrayOf()

    //LINEA
    private var PrgLineaFlags: ShortArray = shortArrayOf()

    //SIRENE
    private var PrgRsSirenNames: Array<CharArray> = arrayOf(charArrayOf())
    private var PrgRsSirenGroups: ByteArray = byteArrayOf()

    //COMUNICATORI
    private var PrgContactIdTcp: ByteArray = byteArrayOf()

    //STARLIGHT
    private var PrgWlinkTerminalNames: Array<CharArray> = arrayOf(charArrayOf())
    private var PrgGruppiTerminali: ByteArray = byteArrayOf()
    private var PrgGruppiTerminaliWlink: ByteArray = byteArrayOf()


    //WLINK
    private var PrgWlinkSirenNames: Array<CharArray> = arrayOf(charArrayOf())

    //OUT
    private var PrgOutputNames: Array<CharArray> = arrayOf(charArrayOf())

    //LANCOM
    private var PrgLancom_server: Array<CharArray> = arrayOf(charArrayOf())
    private var PrgLancom_id_contact: Array<CharArray> = arrayOf(charArrayOf())
    private var PrgLancom_port: ShortArray = shortArrayOf()
    private var PrgLancom_protocol: ByteArray = byteArrayOf()
    private var PrgLancom_system_name: CharArray = charArrayOf()
    private var PrgLancom_events: IntArray = intArrayOf()
    private var PrgLancom_server_flags: IntArray = intArrayOf()

    private var terminalVisionNum: Int = 0
    private var terminalApeNum: Int = 0
    private var numStarlight: Int = 0
    private var numAccess: Int = 0
    private var numRem: Int = 0
    private var numRemXx: Int = 0

    /**
     * These REM Wlink arrays are lateinit. Any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var PrgRemWlinkIndirizzo: ShortArray
    private lateinit var PrgRemWlinkTipo: ByteArray
    private lateinit var PrgRemWlinkPaths: ByteArray
    private lateinit var PrgRemWlinkOut: ByteArray

    /**
     * The Wi-Fi fields, PrgCsiApAddress, PrgFree and timeriMX have no default value. Only
     * PrgCsiApChannel starts at 0; each of the others must be assigned before it is read.
     */
    private lateinit var PrgCsiWiFiSsid: CharArray
    private lateinit var PrgCsiWiFiPw: CharArray
    private lateinit var PrgWiFiSsid: CharArray
    private lateinit var PrgWiFiPw: CharArray
    private lateinit var PrgCsiApAddress: ByteArray
    private var PrgCsiApChannel: Byte = 0
    private lateinit var PrgFree: ByteArray
    private lateinit var timeriMX: TimeriMX

    private var PrgCanaleRemWlink: ShortArray = shortArrayOf()
    private var PrgLineaRemWlink: ShortArray = shortArrayOf()
    private var PrgAllarmeGruppiRemWlink: ShortArray = shortArrayOf()
    private var PrgStatoGruppiRemWlink: ShortArray = shortArrayOf()

    private var GprsCloudKeepAlive: Byte = 0
    private var LanCloudKeepAlive: Byte = 0
}
