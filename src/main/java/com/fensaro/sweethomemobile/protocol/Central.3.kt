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
import com.fensaro.sweethomemobile.protocol.utils.EnumConnectionType
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.TimeriMX

import java.io.Serializable
import java.util.Observable
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.UShortArray

/**
 * Observable is not Serializable, so its observer list and changed flag are never written. After
 * deserialization they start empty and observers must be registered again. Deserialization also
 * skips the property initializers and the init block below, so every array and value comes from
 * the stream instead.
 */
class Central : Observable(), Serializable{

    /**
     * Six bytes, the length of an Ethernet MAC address.
     */
    private var MAC = UByteArray(6)                                              /** the unique MAC address readed */
    private var UID = UByteArray(12)                                             /** the unique UID address readed */
    private var UIDPassword = ""                                                 /** UID valid password for connection */
    private var dDns = ""                                                        /** the dDns nat for connection */
    private var connectionMode = EnumConnectionType.None                       /** the type of connection established */
    private var timeoutRX = 7                                                    /** the time out in sec to wait answer of command, default:  7 sec (Connection Low Profile (User Default):) */
    private var timeoutCn = 30                                                   /** the time out connection, default:  30 sec */
    /**
     * -1 has the bit pattern 0xFF, so all eight group bits are set.
     */
    private var gruppiCodice: Byte = -1                                          /** the group of user, default: all */
    private var currentSystemName = ""                                           /** the name of current central */
    private var currentUser: Byte = -1                                           /** the current user for select list of available areas */
    /**
     * This holds 512 users while the PrgCodice arrays hold 32 entries, so indexes valid here are
     * not all valid there.
     */
    public var users = Array(512, { Prg_user() })                                                      /** the central users */
    public var channels = Array(256, { Prg_channels() })                                               /** the central channels */
    public var domotic = Prg_domotic_program()                                                      /** the central domotic programming */
    public var generalArea = Prg_general_program()                                                /** the central General Programming Area */
    public var boxExt = Array(2048, { Prg_box_ext() })                                                 /** the central box extension */
    /**
     * The init block never touches these 2048 entries, so they keep Prg_user defaults rather than
     * the names and codes given to users.
     */
    public var userExt = Array(2048, { Prg_user() })                                                   /** the central users extension */

    public var iplus = Array(128, { IplusProgramming() })                                        /** the central iPlus H programming */
    public var starlight = Array(128, { StarLightProgramming() })                                /** the central StarLight programming */
    public var access = Array(128, { AccessProgramming() })                               /** the central ACCESS programming */
    public var xpo = Array(16, { XpoProgramming() })                                      /** the central Xpo programming */
    public var sirene = Array(32, { SireneProgamming() })                                 /** the central sirene programming */
    public var rem = Array(128, { RemProgramming() })                                      /** the central rem iNuovo programming */
    public var remXx = Array(128, { Rem_xxProgramming() })                                 /** the central rem iNuovo programming */
    public var lanbus = Array(64, { LanbusProgramming() })                               /** the central lanbus programming */
    public var comunicator = Array(4, { InfocelIconnectProgramming() })                               /** the communicator programming */

    /**
     * 2560 bytes over the 80 channel slots used by the per-channel arrays gives 32 bytes per name.
     */
    public var nameChannels = ByteArray(2560)                                     /** the name of all channels */
    public var channelDisp = ByteArray(80)                                        /** the type of device for channel */
    public var channelState = ByteArray(80)                                       /** the state of channel */
    /**
     * This must stay the same length as channelState, since it holds the previous snapshot
     * compared against it.
     */
    public var channelStateCopy = ByteArray(80)                                   /** the copy of old state to compare change. */
    /**
     * Every byte starts at 0xFF, unlike the zero-filled state arrays. As a Byte this is -1, the
     * same value gruppiCodice uses for its "all" default.
     */
    public var channelGroup = ByteArray(80) { 0xff.toByte() }                                     /** the group of channel */
    public var channelBattery = UIntArray(80)                                     /** the battery (iNuovo devices) */
    public var channelLowBattery = BooleanArray(80)                                  /** true if some channel low battery */
    /**
     * 512 bytes over the 16 line slots gives 32 bytes per name.
     */
    public var nameLines = ByteArray(512)                                         /** the channel linked to line */
    public var linesState = ByteArray(16)                                                  /** the state of line */
    /**
     * This must stay the same length as linesState, since it holds the previous snapshot compared
     * against it.
     */
    public var linesStateCopy = ByteArray(16)                                   /** the copy of old state to compare change. */
    public var lineGroup = ByteArray(16) { 0xFF.toByte() }                                        /** the group of line */
    public var nameCodes = ByteArray(512)                                         /** the name of users */
    public var nameGroups = ByteArray(256)                                        /** the name of group */
    public var nameNumbers = ByteArray(256)                                       /** the phone name of group  */
    /**
     * 2560 = 80 channels × 2 groups × 16 bytes, the same total as PrgCanaleNomeC1 and
     * PrgCanaleNomeC2 at 80 × 16 each.
     */
    public var nameC1C2 = ByteArray(2560)                                         /** the name of C1 or C2 groups */
    public var channelAddress = UShortArray(80)                                   /** the address for channel/inputs poll */
    /**
     * 144 = 6 outputs × 24 bytes, the same shape as PrgOutputNames.
     */
    public var nameOutputs = ByteArray(144)                                       /** the name of outputs */
    public var outputState = ByteArray(6)                                         /** the state of outputs */

    public var PrgNomeSistema = UByteArray(48)
    public var PrgNomeInstallatore = UByteArray(20)
    public var PrgCanaleIndirizzo = UShortArray(80)
    public var PrgCanaleDispositivo = UByteArray(80)
    public var PrgCanaleAttivazione = UByteArray(80)
    public var PrgCanaleGruppi = UByteArray(80)
    public var PrgCanaleNome = UByteArray(2560)
    public var PrgCanaleUscita = UByteArray(80)
    public var PrgCanaleUscitaTamper = UByteArray(80)
    public var PrgCanaleStato = UByteArray(80)
    public var PrgCanaleAutoesclusione = UByteArray(80)
    public var PrgCanaleInibizione = UShortArray(80)
    public var PrgCanaleTempoUscita = UByteArray(80)
    public var PrgCanaleTempoIngresso = UByteArray(80)
    public var PrgCanaleUscitaPreallarme = UByteArray(80)
    public var PrgCanaleUscitaCortesia = UByteArray(80)
    public var PrgCanaleAllarmeParziale = UByteArray(80)
    public var PrgCanaleUscitaParziale = UByteArray(80)
    public var PrgCanaleSupervisione = UByteArray(80)
    public var PrgCanaleAttributi = UByteArray(80)
    public var PrgLineaAttivazione = UByteArray(16)
    public var PrgLineaTipo = UByteArray(16)
    public var PrgLineaGruppi = UByteArray(16)
    public var PrgLineaNome = UByteArray(512)
    public var PrgLineaUscita = UByteArray(16)
    public var PrgLineaUscitaTamper = UByteArray(16)
    public var PrgLineaStato = UByteArray(16)
    public var PrgLineaAutoesclusione = UByteArray(16)
    public var PrgLineaInibizione = UShortArray(16)
    public var PrgLineaTempoUscita = UByteArray(16)
    public var PrgLineaTempoIngresso = UByteArray(16)
    public var PrgLineaUscitaPreallarme = UByteArray(16)
    public var PrgLineaUscitaCortesia = UByteArray(16)
    public var PrgLineaAllarmeParziale = UByteArray(16)
    public var PrgLineaUscitaParziale = UByteArray(16)
    public var PrgLineaAttributi = UByteArray(16)
    public var PrgLineaNumeroImpulsi = UByteArray(16)
    public var PrgLineaIntegrazioneImpulsi = UByteArray(16)
    public var PrgCodiceNumero = UIntArray(32)
    /**
     * 512 bytes over the 32 code slots used by the PrgCodice arrays gives 16 bytes per name.
     */
    public var PrgCodiceNome = UByteArray(512)
    public var PrgCodiceLivelloAccesso = UIntArray(32)
    public var PrgCodiceAbbinamentoGruppi = UByteArray(32)
    public var PrgCodiceGruppiParziale1 = UByteArray(32)
    public var PrgCodiceGruppiParziale2 = UByteArray(32)
    public var PrgCodiceUscite = UByteArray(32)
    public var PrgCodiceUscitaTastoParziale1 = UByteArray(32)
    public var PrgCodiceUscitaTastoParziale2 = UByteArray(32)
    public var PrgCodiceAttributiUscite = UShortArray(32)
    public var PrgCodiceGiorniBlocco = UByteArray(32)
    public var PrgCodiceGiorniPermesso = UByteArray(32)
    public var PrgCodiceFlags = UShortArray(32)
    public var PrgCodiceAttivoDa = UShortArray(32)
    public var PrgCodiceAttivoA = UShortArray(32)
    /**
     * 256 bytes over the 8 group slots gives 32 bytes per name.
     */
    public var PrgNomiGruppi = UByteArray(256)
    public var PrgAttributiGruppi = UByteArray(8)
    public var PrgAndGruppi = UByteArray(128)
    public var PrgTempoAndGruppi = UShortArray(8)
    public var PrgMinimoAndCanaliGruppi = UByteArray(8)
    public var PrgAutoriattivazioneGruppi = UShortArray(8)
    public var PrgUsciteAllarmeGruppi = UByteArray(8)
    public var PrgUsciteGruppi = UByteArray(8)
    public var PrgEventoTimerSistema = UShortArray(56)
    public var PrgGruppiTimerSistema = UByteArray(56)
    public var PrgTimerOnOff = UByteArray(56)
    public var PrgAnticipoSegnalazioneGruppiTimer = UByteArray(8)
    public var PrgUsciteAnticipoTimer = UByteArray(8)
    public var PrgGruppiPilota = UByteArray(2)
    public var PrgGruppiServi = UByteArray(2)
    public var PrgTipoOut = UByteArray(6)
    public var PrgTempoOut = UShortArray(6)
    public var PrgCommNumeriTelefonici = UByteArray(160)
    public var PrgCommNomiNumeriTelefonici = UByteArray(256)
    public var PrgCommProtocolli = UByteArray(16)
    public var PrgCommMotiviChiamata = UByteArray(16)
    public var PrgCommPrioritaChiamata = UByteArray(16)
    public var PrgCommGruppi = UByteArray(16)
    public var PrgCommSmsTextBase = UByteArray(48)
    public var PrgCommNumeroGestore = UByteArray(10)
    public var PrgCommAccessPointName = UByteArray(32)
    public var PrgCommDynaDnsService = UByteArray(32)
    public var PrgContactId = UByteArray(4)
    public var PrgTastiIcona = UByteArray(15)
    public var PrgAttivazioniRapide = UByteArray(6)
    public var PrgWlinkRepeaters = UByteArray(6)
    public var PrgCanaleNumeroImpulsi = UByteArray(80)
    public var PrgCanaleIntegrazioneImpulsi = UByteArray(80)
    public var PrgWlinkRepeaterPaths = Array(16,{ UByteArray(6) })
    public var PrgWlinkSireneIndirizzo = UShortArray(16)
    public var PrgWlinkSireneTipo = UByteArray(16)
    public var PrgWlinkSirenePaths = UByteArray(16)
    public var PrgWlinkSireneFlags = UByteArray(16)
    public var PrgWlinkTerminaliIndirizzo = UShortArray(16)
    public var PrgWlinkTerminaliTipo = UByteArray(16)
    public var PrgWlinkTerminaliFlags = UByteArray(16)
    public var PrgCanaleGruppiC1 = UByteArray(80)
    public var PrgCanaleGruppiC2 = UByteArray(80)
    public var PrgCanaleNomeC1 = Array(80, { UByteArray(16) })
    public var PrgCanaleNomeC2 = Array(80, { UByteArray(16) })
    public var PrgCanaleAttributiC1 = UByteArray(80)
    public var PrgCanaleAttributiC2 = UByteArray(80)
    public var PrgLineaFlags = UShortArray(16)
    public var PrgGruppiTerminali = UByteArray(32)
    public var PrgGruppiTerminaliWlink = UByteArray(16)
    public var PrgContactIdTcp = UByteArray(16)
    public var PrgTcpUdpPort = UShortArray(16)
    public var PrgCanaleAttributiExt = UShortArray(80)
    public var PrgServiceDisplay = UByteArray(64)
    public var PrgActivationCall = UByteArray(32)
    public var PrgTcpIpHostName = CharArray(16, {'0'})
    /**
     * Four bytes each, one IPv4 octet per element.
     */
    public var PrgTcpIpAddress = UByteArray(4)
    public var PrgTcpIpSubNetMask = UByteArray(4)
    public var PrgTcpIpDefaultGateway = UByteArray(4)
    public var PrgTcpIpPrimaryDns = UByteArray(4)
    public var PrgTcpIpSecondaryDns = UByteArray(4)
    public var PrgSmtpServer = CharArray(64, {'0'})
    public var PrgSmtpUser = CharArray(64, {'0'})
    public var PrgSmtpPassword = CharArray(32, {'0'})
    public var PrgSmtpSender = CharArray(64, {'0'})
    public var PrgSmtpEmails = Array(8, {CharArray(64, {'0'})})
    public var PrgSmtpMotiviInvio = UByteArray(8)
    public var PrgIplusLineaTipo = Array(8, {UByteArray(10)})
    public var PrgTerminalNames = Array(32, {CharArray(24, {'0'})})
    public var PrgIplusNames = Array(8, {CharArray(24, {'0'})})
    public var PrgWlinkTerminalNames = Array(16, {CharArray(24, {'0'})})
    public var PrgWlinkSirenNames = Array(16, {CharArray(24, {'0'})})
    public var PrgRsSirenNames = Array(8, {CharArray(24, {'0'})})
    public var PrgOutputNames = Array(6, {CharArray(24, {'0'})})
    public var PrgLancom_system_name = CharArray(64, {'0'})
    public var PrgLancom_server = Array(4, {CharArray(64, {'0'})})
    public var PrgLancom_port = UShortArray(4)
    public var PrgLancom_protocol = UByteArray(4)
    public var PrgLancom_id_contact = Array(4, {CharArray(6, {'0'})})
    public var PrgLancom_events = UIntArray(4)
    public var PrgLancom_server_flags = UIntArray(4)
    public var PrgLinePortType = UByteArray(16)
    public var PrgChannelPortType = UByteArray(80)
    public var PrgRsSirenGroups = UByteArray(8)
    public var PrgNtpServer = CharArray(64)
    public var PrgSimPin = CharArray(4)
    public var PrgMlogicServer = CharArray(64)
    public var PrgRemWlinkIndirizzo = UShortArray(16)
    public var PrgRemWlinkTipo = UByteArray(16)
    public var PrgRemWlinkPaths = UByteArray(16)
    public var PrgRemWlinkOut = UByteArray(16)
    public var PrgCanaleRemWlink = UShortArray(80)
    public var PrgLineaRemWlink = UShortArray(16)
    public var PrgAllarmeGruppiRemWlink = UShortArray(8)
    public var PrgStatoGruppiRemWlink = UShortArray(8)
    public var PrgWiFiSsid = CharArray(32)
    public var PrgWiFiPw = CharArray(64)
    public var PrgCsiWiFiSsid = CharArray(16)
    public var PrgCsiWiFiPw = CharArray(32)
    public var PrgCsiApAddress = UByteArray(4)
    public var PrgFree = UByteArray(1011)
    public var prgWlink = UByteArray(2560)
    public var stateWlink = UByteArray(80)
    public var workHourWlink = UByteArray(320)
    public var batteryWlink = UByteArray(16)
    public var timeriMX = TimeriMX()
    public var counterInc:Int = 0                                                               /** only for iPlus H, the average counter */
    /**
     * All 100000 records are allocated on every construction and belong to the serialized form,
     * whatever this instance is used for.
     */
    public var memory = Array(100000, { EventRecord() })                         /**only for historical server */

        /**
         * This runs after every property initializer above, because Kotlin executes initializers
         * and init blocks in declaration order. So users and channels already hold default objects
         * here.
         */
        init {
        // The bound 511 is tied to the 512-entry users array. Shrinking the array without changing
        // it throws ArrayIndexOutOfBoundsException, and growing it leaves the extra users unnamed.
        // Names are 1-based: index 0 becomes "Utente 1" and index 511 becomes "Utente 512".
        for (i in 0..511) {
            users[i].nome = NumericFunction.string2Bytes("Utente " + (i + 1))
            // Only the first user gets code 0x11111111 with every bit set in abilitazioni and
            // gruppi. All others get code 0xffffffff, a fixed abilitazioni mask and no group bits.
            if (i == 0) {
                users[i].codice = 0x11111111.toUInt()
                users[i].abilitazioni = 0xffffffff.toUInt()
                users[i].gruppi = 0xffffffff.toUInt()
            }
            else {
                users[i].codice = 0xffffffff.toUInt()
                users[i].abilitazioni = 0x00018003.toUInt()
                users[i].gruppi = 0x00000000u
            }
        }
        // The same coupling applies to the 256-entry channels array. Only names are set here; the
        // other Prg_channels fields keep their defaults.
        for (i in 0..255) {
            channels[i].nome = NumericFunction.string2Bytes("Canale " + (i + 1))
        }
    }
}
