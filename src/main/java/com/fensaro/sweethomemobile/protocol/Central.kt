/*
 * Central holds the app-side model of one control panel: its identity and device counts,
 * connection settings, default-filled tables of users, channels and peripheral programming
 * objects, raw name and state buffers, and a large set of prg fields for each programming setting.
 * The init block seeds the 512 users and 256 channels with numbered names and default codes.
 * makeSetupBufferiMX reads the prg fields of the Central held by MyApplication.myProtocol and
 * packs them in a fixed order into a 16384-byte image. It does this by advancing one running
 * offset: byte arrays are copied whole, UShort and UInt values go through
 * NumericFunction.int162Bytes and int322Bytes, and char arrays are written one byte per char. The
 * system-state word is private and is read and written only through a getter and setter that log
 * every access with a caller tag.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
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
import kotlin.UInt
import kotlin.UIntArray
import kotlin.UShortArray

//-----------------------------------------------------------------------------------
// Connessione
const val NONE = 0
/**
 * Plain Int codes from 1 to 4, with NONE as 0; they are separate from the EnumConnectionMode and
 * EnumConnectionType values that the fields below store.
 */
const val LAN = 1
const val XG= 2
const val PC_DIRETTO = 3
const val WIFI = 4
//-----------------------------------------------------------------------------------

// Lunghezze delle aree del comunicatore nell'immagine di programmazione iMX (makeSetupBufferiMX)
const val LunghezzaMemoriaDialer_005 = 160
/**
 * These lengths size the communicator arrays declared further down, but makeSetupBufferiMX copies
 * those areas with the literal counts 160, 256 and 16. If one of these constants changes, the
 * matching literal must change too, or the image offsets will no longer match the array sizes.
 */
const val LunghezzaMemoriaNomiDialer_004 = 256
const val LunghezzaMemoriaProtocolli_008 = 16
const val LunghezzaMemoriaMotiviChiamata_001 = 16
const val LunghezzaMemoriaPrioritaChiamata_001 = 16
const val LunghezzaMemoriaGruppi_001 = 16

/**
 * The unsigned array types used for most fields need this opt-in. Observable itself is not
 * Serializable, so Java serialization rebuilds it through its no-arg constructor, and any
 * registered observers are not restored on deserialization. Every non-transient field type added
 * here must also be serializable, or writing a Central will fail.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class Central : Observable(), Serializable{

    /**
     * Starts at 0 like the other identity and count fields below; each stays at its default until
     * something outside this class assigns it.
     */
    var deviceID: UByte = 0u

    var lastProgrammingToken: UInt = 0u

    var firmwareRelease: UByte = 0u

    var minorRelease: UByte = 0u

    /**
     * Six bytes, all zero until assigned; nothing in this class checks the length if a different
     * array is stored here.
     */
    var MAC : UByteArray = UByteArray(size = 6)

    var comunicatorNumber: UByte = 0u

    var xpoNumber: UByte = 0u

    var iplusNumber: UByte = 0u

    var hospiNumber: UByte = 0u

    var powerControllerNumber: UByte = 0u

    var thermopointNumber: UByte = 0u

    var wlinkSirenNumber: UByte = 0u

    var codeUsersNumber: UShort = 0u

    var proxyUsersNumber: UShort = 0u

    var cryptoUserNumber: UShort = 0u

    var channelsNumber: UShort = 0u

    var sirenNumber: UByte = 0u

    var terminalNumber: UByte = 0u

    /**
     * A signed ByteArray, unlike the unsigned programming addresses such as prgTcpIpAddress.
     * Octets above 127 therefore read back as negative values here.
     */
    var IP: kotlin.ByteArray = ByteArray(4)

    var port: UShort = 0u

    /**
     * Starts empty; no method in this class reads it.
     */
    var UIDPassword: kotlin.String = ""

    var currentSystemName: kotlin.String = ""

    var parent: Objects? = null

    var copyChannelsOk: Boolean = false

    var copyLinesOk: Boolean = false

    var vettore_comunicazione: UByte = 0u

    var type: UByte = 0u

    var remNumber: UByte = 0u

    var numAccess: Int = 0

    var numStarlight: Int = 0

    var terminalStarlight: Boolean = false

    var terminalStarlightNum: UInt = 0u

    var terminalApeNum: UInt = 0u

    var terminalVision: Boolean = false

    var terminalVisionNum: UInt = 0u

    var numRem: Int = 0

    var numRemXx: Int = 0

    var installedOptions: UShort = 0u

    var enabled: Boolean = true

    var levelAccessUser: UInt = 0u

    /**
     * Declared nullable but starts at the not-initialized constant, so callers must handle both
     * null and that constant as "no mode yet".
     */
    var systemConnection: EnumConnectionMode? = EnumConnectionMode.ENUM_CONNECTION_MODE_NOT_INITIALIZED

    /**
     * Twelve bytes, independent of the six-byte MAC above.
     */
    var UID = UByteArray(12)                                             /** the unique UID address readed */
    var dDns = ""                                                        /** the dDns nat for connection */
    var connectionMode = EnumConnectionType.None                       /** the type of connection established */
    var timeoutRX = 7                                                    /** the time out in sec to wait answer of command, default:  7 sec (Connection Low Profile (User Default):) */
    var timeoutCn = 30                                                   /** the time out connection, default:  30 sec */
    /**
     * 0xFF sets all eight group bits.
     */
    var gruppiCodice: UByte = 0xFFu                                          /** the group of user, default: all */
    /**
     * Starts at -1, which is not a valid 0-based index into users, so code that indexes with it
     * must check it first.
     */
    var currentUser: Byte = -1                                           /** the current user for select list of available areas */
    /**
     * Exactly 512 entries, matching the 0..511 loop in init, which overwrites every name, code,
     * permission mask and group mask set by the Prg_user constructor.
     */
    public var users = Array(512, { Prg_user() })                                                      /** the central users */
    /**
     * Exactly 256 entries; init renames all of them, so the names from the Prg_user constructor
     * never survive.
     */
    public var channels = Array(256, { Prg_channels() })                                               /** the central channels */
    public var domotic = Prg_domotic_program()                                                      /** the central domotic programming */
    public var generalArea = Prg_general_program()                                                /** the central General Programming Area */
    /**
     * boxExt and userExt each allocate 2048 objects when a Central is built. Together with the 512
     * users and 256 channels, creating a Central costs thousands of allocations.
     */
    public var boxExt = Array(2048, { Prg_box_ext() })                                                 /** the central box extension */
    public var userExt = Array(2048, { Prg_user() })                                                   /** the central users extension */

    /**
     * The peripheral tables below are all allocated in full up front; none of them is written into
     * the iMX image.
     */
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
     * Same length as prgCanaleNome, but this is a separate signed buffer; makeSetupBufferiMX reads
     * only prgCanaleNome.
     */
    public var nameChannels = ByteArray(2560)                                     /** the name of all channels */
    public var channelDisp = ByteArray(80)                                        /** the type of device for channel */
    /**
     * channelState and channelStateCopy are both 80 zero bytes, so a first comparison between them
     * finds no difference until a state is written.
     */
    public var channelState = ByteArray(80)                                       /** the state of channel */
    public var channelStateCopy = ByteArray(80)                                   /** the copy of old state to compare change. */
    /**
     * Every byte starts at 0xFF, unlike the zero-filled state arrays. As a Byte this is -1, the
     * same bit pattern gruppiCodice uses for its "all" default.
     */
    public var channelGroup = ByteArray(80) { 0xff.toByte() }                                     /** the group of channel */
    /**
     * Unsigned 32-bit per channel, while channelLowBattery keeps a separate Boolean per channel;
     * nothing in this class keeps the two in step.
     */
    public var channelBattery = UIntArray(80)                                     /** the battery (iNuovo devices) */
    public var channelLowBattery = BooleanArray(80)                                  /** true if some channel low battery */
    /**
     * 512 bytes, the same size as prgLineaNome and nameCodes; only the prg arrays go into the iMX
     * image.
     */
    public var nameLines = ByteArray(512)                                         /** the channel linked to line */
    public var linesState = ByteArray(16)                                                  /** the state of line */
    public var linesStateCopy = ByteArray(16)                                   /** the copy of old state to compare change. */
    /**
     * Filled with 0xFF like channelGroup, so each of the 16 lines starts with all group bits set.
     */
    public var lineGroup = ByteArray(16) { 0xFF.toByte() }                                        /** the group of line */
    public var nameCodes = ByteArray(512)                                         /** the name of users */
    /**
     * nameGroups and nameNumbers are 256 bytes each; prgNomiGruppi is the 256-byte group-name area
     * that makeSetupBufferiMX writes.
     */
    public var nameGroups = ByteArray(256)                                        /** the name of group */
    public var nameNumbers = ByteArray(256)                                       /** the phone name of group  */
    public var nameC1C2 = ByteArray(2560)                                         /** the name of C1 or C2 groups */
    /**
     * Unsigned 16-bit per channel; prgCanaleIndirizzo is the copy that goes into the iMX image.
     */
    public var channelAddress = UShortArray(80)                                   /** the address for channel/inputs poll */
    public var nameOutputs = ByteArray(144)                                       /** the name of outputs */
    public var outputState = ByteArray(6)                                         /** the state of outputs */

    /**
     * Each prg array adds its own size in bytes to the image, twice its size for a UShortArray and
     * four times for a UIntArray. This holds as long as the sizes here match the counts and loop
     * bounds written into makeSetupBufferiMX.
     */
    public var prgNomeSistema = UByteArray(48)
    public var prgNomeInstallatore = UByteArray(20)
    /**
     * Its 80 entries fill image bytes 68 to 227, right after the 48-byte system name and the
     * 20-byte installer name.
     */
    public var prgCanaleIndirizzo = UShortArray(80)
    public var prgCanaleDispositivo = UByteArray(80)
    public var prgCanaleAttivazione = UByteArray(80)
    public var prgCanaleGruppi = UByteArray(80)
    /**
     * The largest block in the channel section: 2560 bytes placed at offsets 468 to 3027.
     */
    public var prgCanaleNome = UByteArray(2560)
    public var prgCanaleUscita = UByteArray(80)
    public var prgCanaleUscitaTamper = UByteArray(80)
    public var prgCanaleStato = UByteArray(80)
    public var prgCanaleAutoesclusione = UByteArray(80)
    /**
     * Unsigned 16-bit entries written two bytes each, so 80 entries take 160 bytes.
     */
    public var prgCanaleInibizione = UShortArray(80)
    public var prgCanaleTempoUscita = UByteArray(80)
    public var prgCanaleTempoIngresso = UByteArray(80)
    public var prgCanaleUscitaPreallarme = UByteArray(80)
    public var prgCanaleUscitaCortesia = UByteArray(80)
    public var prgCanaleAllarmeParziale = UByteArray(80)
    public var prgCanaleUscitaParziale = UByteArray(80)
    public var prgCanaleSupervisione = UByteArray(80)
    public var prgCanaleAttributi = UByteArray(80)
    public var prgLineaAttivazione = UByteArray(16)
    public var prgLineaTipo = UByteArray(16)
    public var prgLineaGruppi = UByteArray(16)
    /**
     * 512 bytes, copied whole at offset 4196 inside the line section.
     */
    public var prgLineaNome = UByteArray(512)
    public var prgLineaUscita = UByteArray(16)
    public var prgLineaUscitaTamper = UByteArray(16)
    public var prgLineaStato = UByteArray(16)
    public var prgLineaAutoesclusione = UByteArray(16)
    public var prgLineaInibizione = UShortArray(16)
    public var prgLineaTempoUscita = UByteArray(16)
    public var prgLineaTempoIngresso = UByteArray(16)
    public var prgLineaUscitaPreallarme = UByteArray(16)
    public var prgLineaUscitaCortesia = UByteArray(16)
    public var prgLineaAllarmeParziale = UByteArray(16)
    public var prgLineaUscitaParziale = UByteArray(16)
    public var prgLineaAttributi = UByteArray(16)
    public var prgLineaNumeroImpulsi = UByteArray(16)
    public var prgLineaIntegrazioneImpulsi = UByteArray(16)
    /**
     * Each code is written as four bytes through int322Bytes, so 32 codes take 128 bytes starting
     * at offset 4948.
     */
    public var prgCodiceNumero = UIntArray(32)
    public var prgCodiceNome = UByteArray(512)
    public var prgCodiceLivelloAccesso = UIntArray(32)
    public var prgCodiceAbbinamentoGruppi = UByteArray(32)
    public var prgCodiceGruppiParziale1 = UByteArray(32)
    public var prgCodiceGruppiParziale2 = UByteArray(32)
    public var prgCodiceUscite = UByteArray(32)
    public var prgCodiceUscitaTastoParziale1 = UByteArray(32)
    public var prgCodiceUscitaTastoParziale2 = UByteArray(32)
    /**
     * prgCodiceAttributiUscite, prgCodiceFlags, prgCodiceAttivoDa and prgCodiceAttivoA each take
     * 64 bytes, two per code.
     */
    public var prgCodiceAttributiUscite = UShortArray(32)
    public var prgCodiceGiorniBlocco = UByteArray(32)
    public var prgCodiceGiorniPermesso = UByteArray(32)
    public var prgCodiceFlags = UShortArray(32)
    public var prgCodiceAttivoDa = UShortArray(32)
    public var prgCodiceAttivoA = UShortArray(32)
    public var prgNomiGruppi = UByteArray(256)
    public var prgAttributiGruppi = UByteArray(8)
    /**
     * 128 bytes written in one copy; the image does not split it per group.
     */
    public var prgAndGruppi = UByteArray(128)
    public var prgTempoAndGruppi = UShortArray(8)
    public var prgMinimoAndCanaliGruppi = UByteArray(8)
    public var prgAutoriattivazioneGruppi = UShortArray(8)
    public var prgUsciteAllarmeGruppi = UByteArray(8)
    public var prgUsciteGruppi = UByteArray(8)
    /**
     * The 56 timer events take 112 bytes at offset 6704, followed by the 56-byte group and on/off
     * arrays.
     */
    public var prgEventoTimerSistema = UShortArray(56)
    public var prgGruppiTimerSistema = UByteArray(56)
    public var prgTimerOnOff = UByteArray(56)
    public var prgAnticipoSegnalazioneGruppiTimer = UByteArray(8)
    public var prgUsciteAnticipoTimer = UByteArray(8)
    public var prgGruppiPilota = UByteArray(2)
    public var prgGruppiServi = UByteArray(2)
    public var prgTipoOut = UByteArray(6)
    public var prgTempoOut = UShortArray(6)
    /**
     * The image copies 48 bytes of SMS base text right after the four 16-byte communicator tables.
     */
    public var prgCommSmsTextBase = UByteArray(48)
    public var prgCommNumeroGestore = UByteArray(10)
    public var prgCommAccessPointName = UByteArray(32)
    public var prgCommDynaDnsService = UByteArray(32)
    public var prgContactId = UByteArray(4)
    public var prgTastiIcona = UByteArray(15)
    public var prgAttivazioniRapide = UByteArray(6)
    public var prgWlinkRepeaters = UByteArray(6)
    public var prgCanaleNumeroImpulsi = UByteArray(80)
    public var prgCanaleIntegrazioneImpulsi = UByteArray(80)
    /**
     * Each inner array must hold at least 6 bytes, because the serializer indexes 0 to 5 of every
     * one of the 16 paths directly. A shorter inner array would make it throw.
     */
    public var prgWlinkRepeaterPaths = Array(16,{ UByteArray(6) })
    public var prgWlinkSireneIndirizzo = UShortArray(16)
    public var prgWlinkSireneTipo = UByteArray(16)
    public var prgWlinkSirenePaths = UByteArray(16)
    public var prgWlinkSireneFlags = UByteArray(16)
    public var prgWlinkTerminaliIndirizzo = UShortArray(16)
    public var prgWlinkTerminaliTipo = UByteArray(16)
    public var prgWlinkTerminaliFlags = UByteArray(16)
    public var prgCanaleGruppiC1 = UByteArray(80)
    public var prgCanaleGruppiC2 = UByteArray(80)
    /**
     * prgCanaleNomeC1 and prgCanaleNomeC2 are written 16 bytes per channel by nested loops, so
     * each inner array must keep at least 16 bytes.
     */
    public var prgCanaleNomeC1 = Array(80, { UByteArray(16) })
    public var prgCanaleNomeC2 = Array(80, { UByteArray(16) })
    public var prgCanaleAttributiC1 = UByteArray(80)
    public var prgCanaleAttributiC2 = UByteArray(80)
    public var prgLineaFlags = UShortArray(16)
    public var prgGruppiTerminali = UByteArray(32)
    public var prgGruppiTerminaliWlink = UByteArray(16)
    public var prgContactIdTcp = UByteArray(16)
    public var prgTcpUdpPort = UShortArray(16)
    /**
     * 80 unsigned 16-bit attributes, written as 160 bytes at offset 11074.
     */
    public var prgCanaleAttributiExt = UShortArray(80)
    public var prgServiceDisplay = UByteArray(64)
    public var prgActivationCall = UByteArray(32)
    /**
     * Filled with the character '0', so an unset host name goes into the image as sixteen 0x30
     * bytes, not zero bytes. The same holds for every char array below that is built with a '0'
     * initializer.
     */
    public var prgTcpIpHostName = CharArray(16, {'0'})
    public var prgTcpIpAddress = UByteArray(4)
    public var prgTcpIpSubNetMask = UByteArray(4)
    public var prgTcpIpDefaultGateway = UByteArray(4)
    public var prgTcpIpPrimaryDns = UByteArray(4)
    public var prgTcpIpSecondaryDns = UByteArray(4)
    public var prgSmtpServer = CharArray(64, {'0'})
    public var prgSmtpUser = CharArray(64, {'0'})
    public var prgSmtpPassword = CharArray(32, {'0'})
    public var prgSmtpSender = CharArray(64, {'0'})
    /**
     * Eight addresses of 64 chars, written back to back as 512 bytes.
     */
    public var prgSmtpEmails = Array(8, {CharArray(64, {'0'})})
    public var prgSmtpMotiviInvio = UByteArray(8)
    /**
     * Eight inner arrays of 10 bytes, each copied with length 10 at offsets 12132 to 12211.
     */
    public var prgIplusLineaTipo = Array(8, {UByteArray(10)})
    /**
     * Name arrays of 24 chars each; the serializer reads exactly 24 chars per entry, one byte per
     * char.
     */
    public var prgTerminalNames = Array(32, {CharArray(24, {'0'})})
    public var prgIplusNames = Array(8, {CharArray(24, {'0'})})
    public var prgWlinkTerminalNames = Array(16, {CharArray(24, {'0'})})
    public var prgWlinkSirenNames = Array(16, {CharArray(24, {'0'})})
    public var prgRsSirenNames = Array(8, {CharArray(24, {'0'})})
    public var prgOutputNames = Array(6, {CharArray(24, {'0'})})
    public var prgLancom_system_name = CharArray(64, {'0'})
    public var prgLancom_server = Array(4, {CharArray(64, {'0'})})
    public var prgLancom_port = UShortArray(4)
    public var prgLancom_protocol = UByteArray(4)
    /**
     * Four contact ids of 6 chars, filled with '0' and written as 24 bytes.
     */
    public var prgLancom_id_contact = Array(4, {CharArray(6, {'0'})})
    public var prgLancom_events = UIntArray(4)
    public var prgLancom_server_flags = UIntArray(4)
    public var prgLinePortType = UByteArray(16)
    public var prgChannelPortType = UByteArray(80)
    public var prgRsSirenGroups = UByteArray(8)
    /**
     * Unlike the '0'-filled text arrays, this one and the SIM PIN, Mlogic server and Wi-Fi arrays
     * below start as NUL chars, so they serialize as zero bytes until set.
     */
    public var prgNtpServer = CharArray(64)
    public var prgSimPin = CharArray(4)
    public var prgMlogicServer = CharArray(64)
    public var prgRemWlinkIndirizzo = UShortArray(16)
    public var prgRemWlinkTipo = UByteArray(16)
    public var prgRemWlinkPaths = UByteArray(16)
    public var prgRemWlinkOut = UByteArray(16)
    public var prgCanaleRemWlink = UShortArray(80)
    public var prgLineaRemWlink = UShortArray(16)
    public var prgAllarmeGruppiRemWlink = UShortArray(8)
    public var prgStatoGruppiRemWlink = UShortArray(8)
    public var prgWiFiSsid = CharArray(32)
    public var prgWiFiPw = CharArray(64)
    public var prgCsiWiFiSsid = CharArray(16)
    public var prgCsiWiFiPw = CharArray(32)
    public var prgCsiApAddress = UByteArray(4)
    /**
     * 1011 bytes, exactly the tail of the 16384-byte image left after its last written byte at
     * offset 15372. makeSetupBufferiMX does not copy this array, so that tail stays zero.
     */
    public var prgFree = UByteArray(1011)
    /**
     * prgWlink, stateWlink, workHourWlink, batteryWlink and timeriMX are not part of the iMX image
     * built below.
     */
    public var prgWlink = UByteArray(2560)
    public var stateWlink = UByteArray(80)
    public var workHourWlink = UByteArray(320)
    public var batteryWlink = UByteArray(16)
    public var timeriMX = TimeriMX()
    public var counterInc:Int = 0                                                               /** only for iPlus H, the average counter */

        /**
         * Kotlin runs property initializers and init blocks in textual order. This block must
         * therefore stay below the users and channels declarations, and fields declared after it
         * are still unset while it runs.
         */
        init {
        // Index i is 0-based, but the names use i + 1, so the users are named "Utente 1" through
        // "Utente 512".
        for (i in 0..511) {
            users[i].nome = NumericFunction.string2Bytes("Utente " + (i + 1))
            // Only the first user gets the 0x11111111 code and all 32 permission and group bits.
            // Every other user starts with the all-ones code, the fixed 0x00018003 permission mask
            // and no groups.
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
        // The names run from "Canale 1" to "Canale 256" across all 256 channel objects.
        for (i in 0..255) {
            channels[i].nome = NumericFunction.string2Bytes("Canale " + (i + 1))
        }
    }

    // Configurazione radio
    var prgRadioFlags: UShort = 0u                // Flags di programmazione

    // Configurazione comandi radio
    var prgRadioCommandsAddress: UShort = 0u      // Indirizzo per comandi a distanza

    // Configurazione uscite radio e setup radio
    var prgRadioUscitaSupervisioni: UByte = 0u                    // Uscite associate a supervisioni radio generiche
    var prgRadioUscitaVariazioneStato: UByte = 0u                 // Uscite associate a variazioni di stato ingressi/uscite
    var prgRadioUscitaCodiciFalsi: UByte = 0u                     // Uscite associate ad attivazioni per errori password
    var prgRadioUscitaRadiocheck: UByte = 0u                      // Uscite associate a radiocheck
    /**
     * Not part of the six-byte radio output run; the image writes it just after
     * prgRadioSupervisioneSirena, at offset 6691.
     */
    var prgRadioUscitaTamperPeriferiche: UByte = 0u               // Uscite associate ad aperture di tamper su periferiche radio
    var prgRadioUscitaMascheramento: UByte = 0u                   // Uscite associate a mascheramento radio
    /**
     * Written second of the six radio output bytes in the image, right after
     * prgRadioUscitaSupervisioni, even though it is declared last here.
     */
    var prgRadioUscitaPanico: UByte = 0u                          // Uscite associate al panico
    /**
     * In the image, this comes first of the three radio UShorts, ahead of prgRadioCommandsAddress
     * and prgRadioFlags, even though it is declared after them.
     */
    var prgRadioSetup: UShort = 0u                // Parametri di setup del sistema

    // Programmazione uscite
    var prgUsciteAssenzaRete: UByte = 0u              // Usciter da abilitare in caso di assenza dalla rete
    var prgUsciteInsufBatteria: UByte = 0u            // Usciter da abilitare in caso di batteria scarica
    var prgUsciteBatteriePeriferiche: UByte = 0u      // Usciter da abilitare in caso di batterie scariche sulle periferiche
    /**
     * Written at offset 6967, right after prgProveCodicePermesse, far from the other output bytes
     * declared here.
     */
    var prgUsciteErroriCodice: UByte = 0u             // Usciter da abilitare in caso di troppi errori di immissione codice

    // Gruppi comandati da radiopad
    var prgRadioGruppiOnRadiopad : UByte = 0u                     // Gruppi che possono essere comandati da radiopad
    var prgRadioGruppiParziale1Radiopad : UByte = 0u              // Gruppi comandati da radiopad con parziale1
    var prgRadioGruppiParziale2Radiopad : UByte = 0u              // Gruppi comandati da radiopad con parziale2

    var prgRitardoAssenzaRete: UShort = 0u            // Ritardo di segnalazione dell'assenza della rete
    /**
     * In the image it sits between the three radiopad group bytes and prgBatteryVoltage, at offset
     * 6695.
     */
    var prgLingua: UByte = 0u                           // Lingua di riferimento

    var prgRadioTempoAllarmeSirene: UShort = 0u       // Configurazione del tempo di allarme sirene
    var prgRadioSupervisioneSirena: UByte = 0u        // Configurazione supervisione radio sirena

    // Programmazione comunicatore
    var prgCommNumeriTelefonici = UByteArray(LunghezzaMemoriaDialer_005)                       // Numeri di telefono
    var prgCommNomiNumeriTelefonici = UByteArray(LunghezzaMemoriaNomiDialer_004)                    // Nomi dei numeri di telefono
    var prgCommFlags: UShort = 0u                         // Flags
    var prgCommProtocolli = UByteArray(LunghezzaMemoriaProtocolli_008)                         // Protocolli per ogni numero di telefono
    var prgCommTentativiTrasmissione: UByte = 0u          // Tentativi di trasmissione
    var prgCommTempoTrasmissione: UByte = 0u              // Tempo tra una trasmissione e l'altra
    /**
     * Written in the image right after prgCommAbilitatiSopravvivenza, so the two appear there in
     * the opposite order from their declaration.
     */
    var prgCommInvioSopravvivenza: UShort = 0u       	    // Tempo tra l'invio di una sopravvivenza e l'altra
    var prgCommAbilitatiSopravvivenza: UShort = 0u        // Mappa che definisce quali numeri di telefono sono abilitati alla sopravvivenza
    var prgCommLimitazioneChiamate: UShort = 0u           // numero di chiamate impostato
    var prgCommTempoLimitazioneChiamate: UByte = 0u       // tempo associato alla limitazione delle chiamate
    var prgCommRapina: UShort = 0u                        // Gruppo con funzione di rapina
    var prgCommOperatoreCredito: UByte = 0u               // Richiesta di credito residuo da parte del modulo GSM
    var prgCommVolume: UByte = 0u                         // Volume del vivavoce impostato
    var prgCommCountdownPrepagata: UByte = 0u             // Tempo di aggiornamento del credito caricato
    var prgCommChiamateVocali: UByte = 0u                 // numero di chiamate vocali impostato
    var prgCommNumeroCentralino: UByte = 0u               // Numero del centralino
    var prgCommMotiviChiamata = UByteArray(LunghezzaMemoriaMotiviChiamata_001)                    // Motivi di chiamata
    var prgCommPrioritaChiamata = UByteArray(LunghezzaMemoriaPrioritaChiamata_001)                   // Priorita di chiamata
    var prgCommGruppi = UByteArray(LunghezzaMemoriaGruppi_001)                         // Abbinamento motivi chiamata / gruppi di controllo
    var prgCommTipoArresto: UByte = 0u                // Tipo di arresto
    var prgCommParziali: UShort = 0u                      // Parziali
    var prgCommAbilitatiGprs: UShort = 0u                 // Contatti GPRS abilitati
    var prgCommRapinaOut: UByte = 0u                      // Uscita di Rapina
    var prgCommAbilitatiComandiSms: UShort = 0u           // Numeri autorizzati all'invio di comandi da SMS
    var prgCommGuastoOut: UByte = 0u                      // Uscita Guasto
    var prgCommPrepayedOut: UByte = 0u                    // Uscita su scadenza periodo carica

    // Generiche
    var prgPowerSupplyFlags: UByte = 0u				                // Flags di alimentazione
    /**
     * Written as the last of the ten single bytes that end at offset 6702, so it holds a slot in
     * the image even if nothing else reads it.
     */
    var prgPowerDummy1: UByte = 0u

    // Generiche da conoscere
    var prgProveCodicePermesse : UByte = 0u
    /**
     * Written in the image between prgLingua and prgPowerSupplyFlags, not beside
     * prgProveCodicePermesse.
     */
    var prgBatteryVoltage : UByte = 0u

    var prgVariFlags : UByte = 0u
    var prgBeepTerminali : UInt = 0u

    /**
     * The five emulation bytes are written in the order Generico, Incendio, Medico, Allagamento,
     * Gas, which differs from their declaration order here.
     */
    var prgEmulazioneAllarmeGas : UByte = 0u
    var prgEmulazioneAllarmeIncendio : UByte = 0u
    var prgEmulazioneAllarmeMedico : UByte = 0u
    var prgEmulazioneAllarmeAllagamento : UByte = 0u
    var prgEmulazioneAllarmeGenerico : UByte = 0u
    var prgAltoparlanteFlags : UShort = 0u
    var prgAltoparlanteVolumeCortesia : UByte = 0u
    var prgAltoparlanteVolumeSirena : UByte = 0u
    var prgAltoparlanteVolumeAnnunci : UByte = 0u
    var prgDisplayContrasto : UByte = 0u
    var prgAltoparlanteTempoAllarme : UShort = 0u
    var prgUsciteTamperCentrale : UByte = 0u
    var prgCommAbilitatiSmsCheck : UShort = 0u
    var prgCommAbilitatiRingSopravvivenza : UShort = 0u
    var prgCommInvioRingSopravvivenza : UShort = 0u
    var prgCommRing : UByte = 0u

    /**
     * Unsigned 32-bit, written as four bytes at offset 7648, followed by the four bytes of
     * prgBeepTerminali.
     */
    var prgXapeParziale : UInt = 0u
    var prgEsclusioniTampers: UShort = 0u
    var prgWlinkSiteCode : UShort = 0u
    var prgWlinkFlags : UShort = 0u

    /**
     * Written in the image as the sixth display and speaker byte, before prgAltoparlanteFlags;
     * removing it would shift every later offset by one.
     */
    var prgAltoparlanteDummy1 : UByte = 0u

    var prgAttesaRisposta : UByte = 0u

    var prgVariFlags2 : UShort = 0u
    var prgXapeWlinkParziale : UShort = 0u
    var prgServiceTimeout : UShort = 0u

    /**
     * Written between prgDisplayContrasto and the siren volume, so it holds one byte of the
     * display block in the image.
     */
    var dummydisplay : UByte = 0u;
    var prgCommServerPort : UShort = 0u
    var prgTcpIpServerPort : UShort = 0u

    /* Accesso alla memoria storica  */
    var storedEvents = 0

    /* Programmazione centrale */
    var prgCommAbilitatiAppCloud: UShort = 0u
    var prgCommFlags2: UShort = 0u
    var prgCsiApChannel: UByte = 0u
    var prgDummy: UShort = 0u
    var prgDummy1: UByte = 0u
    /**
     * A signed Byte; the serializer turns it into a UByte by bit pattern, so -1 becomes 255.
     */
    var prgGmtTime = 0.toByte()
    var prgLancom_dummy: UShort = 0u
    var prgLancom_flags: UInt = 0u
    var prgLancom_periodic_test: UShort = 0u
    var prgMlogicPort: UShort = 0u
    var prgOutputTcpDrive: UByte = 0u
    var prgRsAllarmeSupervisioni: UByte = 0u
    /**
     * A signed Short passed to int162Bytes like the UShort fields, at image offset 12130.
     */
    var prgRtcCalib = 0.toShort()
    var prgSmtpPort: UShort = 0u
    var prgTcpIpFlags: UShort = 0u
    var prgWlinkProtocol: UShort = 0u
    /**
     * Private, so every read and write goes through the two methods below, which print the caller
     * tag and value to standard output.
     */
    private var statoSistema: UInt = 0u

    /**
     * The from argument is used only in the log line; the stored value is returned unchanged.
     */
    fun getStatoSistema(from: String): UInt {
        println("Lettura da $from\t${statoSistema.toUInt()}")
        return statoSistema
    }

    /**
     * Assigns first and then logs, so the printed value is always the one just stored.
     */
    fun setStatoSistema(value: UInt, from: String) {
        this.statoSistema = value
        println("Scrittura da $from\t${statoSistema.toUInt()}")
    }

    var gprsCloudKeepAlive: UByte = 0u
    var lanCloudKeepAlive: UByte = 0u
    /**
     * Starts as an empty array, so code reading events must handle a length of zero.
     */
    var memory: Array<EventRecord> = emptyArray()

    // Builds the iMX setup buffer, copying each configuration group into its fixed position in a 16 KB array.
    fun makeSetupBufferiMX(): ByteArray {
        // Every byte starts at zero, so any position this method does not write stays 0; the last
        // write lands at offset 15372, leaving 1011 zero bytes at the end.
        var ibuf = UByteArray(16384)
        // The running write offset; each block advances it by exactly the bytes it wrote, so the
        // position of every field depends on all the blocks before it.
        var contatore: Int
        // A scratch array reused for each multi-byte value; the byte order is whatever int162Bytes
        // and int322Bytes produce.
        var vbuf: UByteArray

        // Every field is read from MyApplication.myProtocol!!.myCentral, not from this. The !!
        // throws if myProtocol is null, and the image reflects that instance's data even when
        // called on another Central.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgNomeSistema, 0, ibuf, 0, 48)
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgNomeInstallatore,0, ibuf, 48, 20)
        // The 48-byte system name and the 20-byte installer name occupy offsets 0 to 67, so the
        // channel section starts at 68.
        contatore = 48 + 20

        // 80 addresses at 2 bytes each take 160 bytes, moving the offset from 68 to 228.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCanaleIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Device, activation and group arrays take 240 bytes (to 468), the names 2560 (to 3028),
        // and output, tamper, state and auto-exclusion another 320, ending at 3348.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleDispositivo, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleAttivazione, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleGruppi, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleNome, 0, ibuf, contatore, 2560)
        contatore = contatore + 2560
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleUscita, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleUscitaTamper, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleStato, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleAutoesclusione, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // 80 inhibition values at 2 bytes each move the offset from 3348 to 3508.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCanaleInibizione[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Eight further 80-byte channel arrays follow, 640 bytes in total, ending the channel
        // section at 4148.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleTempoUscita, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleTempoIngresso, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleUscitaPreallarme, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleUscitaCortesia, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleAllarmeParziale, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleUscitaParziale, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleSupervisione, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleAttributi, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // The line section repeats the channel pattern for 16 lines: three 16-byte arrays, then
        // the 512-byte name block, taking the offset to 4708.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaAttivazione, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaGruppi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaNome, 0, ibuf, contatore, 512)
        contatore = contatore + 512
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaUscita, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaUscitaTamper, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaStato, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaAutoesclusione, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // 16 line inhibition values take 32 bytes, from 4772 to 4804.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgLineaInibizione[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Nine 16-byte line arrays follow, including the pulse count and pulse integration arrays
        // that the channel section places later, ending at 4948.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaTempoUscita, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaTempoIngresso, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaUscitaPreallarme, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaUscitaCortesia, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaAllarmeParziale, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaUscitaParziale, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaAttributi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaNumeroImpulsi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLineaIntegrazioneImpulsi, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // 32 codes at 4 bytes each take 128 bytes, from 4948 to 5076.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgCodiceNumero[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }

        // The 512-byte code name block fills offsets 5076 to 5587.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceNome, 0, ibuf, contatore, 512)
        contatore = contatore + 512

        // Access levels are 32-bit like the codes, so this block also takes 128 bytes, ending at
        // 5716.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }

        // Six 32-byte per-code arrays follow, ending at 5908.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceAbbinamentoGruppi, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale1, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale2, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceUscite, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceUscitaTastoParziale1, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceUscitaTastoParziale2, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        // 32 unsigned 16-bit output attributes take 64 bytes, ending at 5972.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCodiceAttributiUscite[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceGiorniBlocco, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCodiceGiorniPermesso, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        // prgCodiceFlags, prgCodiceAttivoDa and prgCodiceAttivoA each add 64 bytes, so the code
        // section ends at 6228.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCodiceFlags[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCodiceAttivoDa[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCodiceAttivoA[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // The group section starts at 6228 with 256 bytes of names, reaching 6484 before the 8
        // attribute bytes.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgNomiGruppi, 0, ibuf, contatore, 256)
        contatore = contatore + 256
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgAttributiGruppi, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        // The 128-byte AND table runs from 6492 to 6619.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgAndGruppi, 0, ibuf, contatore, 128)
        contatore = contatore + 128

        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgTempoAndGruppi[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgMinimoAndCanaliGruppi, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        // Eight reactivation values at 2 bytes each, from 6644 to 6660; the two 8-byte output
        // arrays then end the group section at 6676.
        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgAutoriattivazioneGruppi[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgUsciteAllarmeGruppi, 0,ibuf, contatore, 8)
        contatore = contatore + 8
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgUsciteGruppi, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        // The three radio UShorts go in the order setup, command address, flags, ending at 6682;
        // that order, not the declaration order, is what the image expects.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRadioSetup)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRadioCommandsAddress)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRadioFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Six radio output bytes in this fixed order, with panic second and state change last,
        // ending at 6688.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaSupervisioni
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaPanico
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaRadiocheck
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaMascheramento
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaCodiciFalsi
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaVariazioneStato

        // The siren alarm time (2 bytes), siren supervision and peripheral tamper output (1 byte
        // each) take the offset to 6692.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRadioTempoAllarmeSirene)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioSupervisioneSirena
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioUscitaTamperPeriferiche

        // Ten single bytes (radiopad groups, language, battery, power and supply-fault outputs)
        // end at 6702.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioGruppiOnRadiopad
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioGruppiParziale1Radiopad
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRadioGruppiParziale2Radiopad
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgLingua
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgBatteryVoltage
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgPowerSupplyFlags
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgUsciteAssenzaRete
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgUsciteInsufBatteria
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgUsciteBatteriePeriferiche
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgPowerDummy1

        // The mains-failure delay takes 2 bytes, ending at 6704.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRitardoAssenzaRete)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // 56 timer events at 2 bytes each take 112 bytes, ending at 6816.
        for (elem in 0..55)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgEventoTimerSistema[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Timer groups and on/off flags (56 each), timer warning bytes (8 and 8), pilot and servo
        // groups (2 and 2) and output types (6) bring the offset to 6954.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgGruppiTimerSistema, 0, ibuf, contatore, 56)
        contatore = contatore + 56
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTimerOnOff, 0, ibuf, contatore, 56)
        contatore = contatore + 56
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgAnticipoSegnalazioneGruppiTimer, 0, ibuf, contatore, 8)
        contatore = contatore + 8
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgUsciteAnticipoTimer, 0, ibuf, contatore, 8)
        contatore = contatore + 8
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgGruppiPilota, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgGruppiServi, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTipoOut, 0, ibuf, contatore, 6)
        contatore = contatore + 6

        // Six output times at 2 bytes each end at 6966; the two code-attempt bytes that follow end
        // at 6968.
        for (elem in 0..5)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgTempoOut[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgProveCodicePermesse
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgUsciteErroriCodice

        // The communicator section starts at 6968. These literal lengths must equal the Lunghezza
        // constants that size the arrays, and after the SMS text the offset is 7496.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommNumeriTelefonici, 0, ibuf, contatore, 160)
        contatore = contatore + 160
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommNomiNumeriTelefonici, 0, ibuf, contatore, 256)
        contatore = contatore + 256
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommProtocolli, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommMotiviChiamata, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommPrioritaChiamata, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommGruppi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommSmsTextBase, 0, ibuf, contatore, 48)
        contatore = contatore + 48

        // Four single bytes (voice calls, transmission time, attempts, stop type) move the offset
        // to 7500.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommChiamateVocali
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommTempoTrasmissione
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommTentativiTrasmissione
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommTipoArresto

        // Survival-enabled map, then survival interval, each 2 bytes, ending at 7504.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommAbilitatiSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommInvioSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommOperatoreCredito
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommCountdownPrepagata

        // prgCommFlags and prgCommRapina each take 2 bytes, after the two credit bytes, ending at
        // 7510.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommRapina)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Four output and volume bytes end at 7514; the SMS command map then ends at 7516.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommRapinaOut
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommGuastoOut
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommPrepayedOut
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommVolume

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommAbilitatiComandiSms)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // The 10-byte operator number runs from 7516 to 7525.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommNumeroGestore, 0, ibuf, contatore, 10)
        contatore = contatore + 10

        // The GPRS map, partials and call limit take 2 bytes each, ending at 7532; two single
        // bytes follow, ending at 7534.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommAbilitatiGprs)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommParziali)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommLimitazioneChiamate)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommTempoLimitazioneChiamate
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommNumeroCentralino

        // The access point name and dynamic DNS service are 32 bytes each, ending at 7598.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommAccessPointName, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCommDynaDnsService, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        // Server port and SMS-check map, 2 bytes each, end at 7602; ring and answer wait end at
        // 7604.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommServerPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommAbilitatiSmsCheck)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCommRing
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgAttesaRisposta

        // Four contact ID bytes end at 7608.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgContactId, 0, ibuf, contatore, 4)
        contatore = contatore + 4

        // Six display and speaker bytes, including both dummy fields, end at 7614.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgDisplayContrasto
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.dummydisplay
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgAltoparlanteVolumeSirena
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgAltoparlanteVolumeAnnunci
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgAltoparlanteVolumeCortesia
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgAltoparlanteDummy1

        // The speaker flags and alarm time take 2 bytes each, ending at 7618.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgAltoparlanteFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgAltoparlanteTempoAllarme)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // 15 icon key bytes end at an odd offset, 7633, so every later multi-byte value also
        // starts at whatever offset the running count gives.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTastiIcona, 0, ibuf, contatore, 15)
        contatore = contatore + 15

        // The misc-flags byte, six quick activations, the panel tamper output and five emulation
        // bytes end at 7646.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgVariFlags
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgAttivazioniRapide, 0, ibuf, contatore, 6)
        contatore = contatore + 6
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgUsciteTamperCentrale
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeGenerico
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeIncendio
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeMedico
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeAllagamento
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeGas

        // The second flags word (2 bytes) and two 32-bit values (4 bytes each) end at 7656.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgVariFlags2)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgXapeParziale)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgBeepTerminali)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
        contatore = contatore + 4

        // Site code, wireless flags and six repeater bytes end at 7666.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgWlinkSiteCode)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgWlinkFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgWlinkRepeaters, 0, ibuf, contatore, 6)
        contatore = contatore + 6

        // The channel pulse arrays sit here, not next to the other channel arrays; 160 bytes end
        // at 7826.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleNumeroImpulsi, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleIntegrazioneImpulsi, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // 16 paths of 6 bytes each, 96 in total, end at 7922; each byte is stored directly without
        // a length check on the inner array.
        for (elem in 0..15)
        {
            for (inner in 0..5)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgWlinkRepeaterPaths[elem][inner]
            }
        }

        // Wireless siren addresses take 32 bytes, then type, path and flag arrays take 16 each,
        // ending at 8002.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgWlinkSireneIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgWlinkSireneTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgWlinkSirenePaths, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgWlinkSireneFlags, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // Wireless terminal addresses take 32 bytes and type and flags 16 each, ending at 8066.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgWlinkTerminaliIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgWlinkTerminaliTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgWlinkTerminaliFlags, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // C1 and C2 group arrays take 80 bytes each, ending at 8226.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleGruppiC1, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleGruppiC2, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        // 80 C1 names of 16 bytes take 1280 bytes, ending at 9506.
        for (elem in 0..79)
        {
            for (inner in 0..15)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCanaleNomeC1[elem][inner]
            }
        }

        // The C2 names take another 1280 bytes, ending at 10786; the two 80-byte attribute arrays
        // then end at 10946.
        for (elem in 0..79)
        {
            for (inner in 0..15)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCanaleNomeC2[elem][inner]
            }
        }
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleAttributiC1, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgCanaleAttributiC2, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // 16 line flags at 2 bytes each end at 10978; the terminal group arrays (32 and 16) then
        // end at 11026.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgLineaFlags[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgGruppiTerminali, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgGruppiTerminaliWlink, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // 16 contact ID bytes, then 16 ports at 2 bytes each, end at 11074.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgContactIdTcp, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgTcpUdpPort[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // 80 extended channel attributes at 2 bytes each take 160 bytes, ending at 11234.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCanaleAttributiExt[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Service display text (64), service timeout (2) and activation call (32) end at 11332.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgServiceDisplay, 0, ibuf, contatore, 64)
        contatore = contatore + 64
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgServiceTimeout)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgActivationCall, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        // Four UShorts (ring survival pair, wireless partial, tamper exclusions) end at 11340.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommAbilitatiRingSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommInvioRingSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgXapeWlinkParziale)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgEsclusioniTampers)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Each char becomes one byte holding the low 8 bits of its code, so characters above 255
        // lose their high bits; an unset name writes 0x30 bytes.
        for (elem in 0..15)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgTcpIpHostName[elem].toByte().toUByte()
        }

        // The server port sits between the IP address and the subnet mask; the network block ends
        // after the 2-byte TCP/IP flags at 11380.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTcpIpAddress, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgTcpIpServerPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTcpIpSubNetMask, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTcpIpDefaultGateway, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTcpIpPrimaryDns, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgTcpIpSecondaryDns, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgTcpIpFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // SMTP server, user, password and sender take 64, 64, 32 and 64 bytes, ending at 11604,
        // with the same one-byte-per-char conversion.
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgSmtpServer[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgSmtpUser[inner].toByte().toUByte()
        }
        for (inner in 0..31)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgSmtpPassword[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgSmtpSender[inner].toByte().toUByte()
        }
        // Eight mail addresses of 64 chars take 512 bytes, ending at 12116; the 8 send-reason
        // bytes follow, ending at 12124.
        for (elem in 0..7)
        {
            for (inner in 0..63)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgSmtpEmails[elem][inner].toByte().toUByte()
            }
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgSmtpMotiviInvio, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        // Four 2-byte values end at 12132, the last being the signed RTC calibration.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommAbilitatiAppCloud)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgSmtpPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgWlinkProtocol)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRtcCalib)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Eight 10-byte iPlus line type rows end at 12212; the two single bytes that follow end at
        // 12214.
        for (elem in 0..7)
        {
            NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgIplusLineaTipo[elem], 0,ibuf, contatore, 10)
            contatore = contatore + 10
        }

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRsAllarmeSupervisioni
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgOutputTcpDrive

        // 32 terminal names of 24 chars take 768 bytes, ending at 12982.
        for (elem in 0..31)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgTerminalNames[elem][inner].toByte().toUByte()
            }
        }
        // The iPlus, wireless terminal, wireless siren, RS siren and output name tables follow at
        // 24 bytes per name, ending at 14278.
        for (elem in 0..7)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgIplusNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..15)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgWlinkTerminalNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..15)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgWlinkSirenNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..7)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgRsSirenNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..5)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgOutputNames[elem][inner].toByte().toUByte()
            }
        }
        // The 2-byte prgDummy keeps its slot at 14278 ahead of the 64-char system name, which ends
        // at 14344.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgDummy)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgLancom_system_name[inner].toByte().toUByte()
        }
        // Four server addresses of 64 chars take 256 bytes, ending at 14600.
        for (elem in 0..3)
        {
            for (inner in 0..63)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgLancom_server[elem][inner].toByte().toUByte()
            }
        }

        // Four ports at 2 bytes and four protocol bytes end at 14612; the four 6-char contact ids
        // end at 14636.
        for (elem in 0..3)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgLancom_port[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLancom_protocol, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        for (elem in 0..3)
        {
            for (inner in 0..5)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgLancom_id_contact[elem][inner].toByte().toUByte()
            }
        }
        // The event masks and server flags, four 32-bit values each, end at 14668.
        for (elem in 0..3)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgLancom_events[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }
        for (elem in 0..3)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgLancom_server_flags[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }

        // Global flags (4 bytes), periodic test (2) and the dummy (2) end at 14676.
        vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.prgLancom_flags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgLancom_periodic_test)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgLancom_dummy)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Line and channel port types, RS siren groups and the two keep-alive bytes end at 14782.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgLinePortType, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgChannelPortType, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgRsSirenGroups, 0, ibuf, contatore, 8)
        contatore = contatore + 8
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.gprsCloudKeepAlive
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.lanCloudKeepAlive

        // The NTP server array starts as NUL chars, so unset positions write 0, not 0x30; it ends
        // at 14846.
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgNtpServer[inner].toByte().toUByte()
        }
        // Writing the signed GMT byte through toUByte keeps its bit pattern, so -1 lands as 255.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgGmtTime.toUByte()
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgDummy1
        // Four PIN bytes, then 64 server bytes and the 2-byte port, end at 14918.
        for (inner in 0..3)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgSimPin[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgMlogicServer[inner].toByte().toUByte()
        }

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgMlogicPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // 16 wireless REM addresses at 2 bytes each, then three 16-byte arrays, end at 14998.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgRemWlinkIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgRemWlinkTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgRemWlinkPaths, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.prgRemWlinkOut, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // 80 channel REM links at 2 bytes each take 160 bytes, ending at 15158.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCanaleRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // 16 line links, then 8 alarm and 8 state group words, all at 2 bytes each, end at 15222.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgLineaRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgAllarmeGruppiRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgStatoGruppiRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Wi-Fi SSID (32) and password (64) end at 15318; the second communicator flags word
        // follows, ending at 15320.
        for (inner in 0..31)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgWiFiSsid[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgWiFiPw[inner].toByte().toUByte()
        }
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.prgCommFlags2)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        // The secondary Wi-Fi SSID (16), password (32) and four address bytes end at 15372.
        for (inner in 0..15)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCsiWiFiSsid[inner].toByte().toUByte()
        }
        for (inner in 0..31)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCsiWiFiPw[inner].toByte().toUByte()
        }
        // Each address byte is stored as is, with no char conversion.
        for (inner in 0..3)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCsiApAddress[inner]
        }
        // The last written byte sits at 15372; any new field appended after it must fit in the
        // 1011 bytes before index 16384, or the write will throw.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.prgCsiApChannel

        // The unsigned buffer becomes a signed ByteArray with the same bit patterns, so 0xFF reads
        // back as -1.
        return ibuf.toByteArray()
    }
}
