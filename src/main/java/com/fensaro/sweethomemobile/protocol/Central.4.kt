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
import com.fensaro.sweethomemobile.protocol.utils.EnumConnectionMode
import com.fensaro.sweethomemobile.protocol.utils.EnumConnectionType
import java.io.Serializable
import java.util.Objects
import java.util.Observable

// State kept about the central: system data and its programming areas,
// exposed through property accessors.
@OptIn(ExperimentalUnsignedTypes::class)
class Central : Observable(), Serializable {

    /**
     * Assigning these properties never notifies observers of the Observable base. Callers must
     * call setChanged and then notifyObservers themselves. Java serialization also skips the
     * Observable state, because that superclass is not Serializable.
     */
    var deviceID: UByte = 0u

    var lastProgrammingToken: UInt = 0u

    var firmwareRelease: UByte = 0u

    var minorRelease: UByte = 0u

    /**
     * Six zero bytes until set. Nothing here checks the length of a replacement array.
     */
    var MAC : UByteArray = UByteArray(size = 6)

    var comunicatorNumber: UByte = 0u

    var xpoNumber: UByte = 0u

    var iplusNumber: UByte = 0u

    var hospiNumber: UByte = 0u

    var powerControllerNumber: UByte = 0u

    var thermopointNumber: UByte = 0u

    var wlinkSirenNumber: UByte = 0u

    /**
     * Unsigned, so the range is 0 to 65535. The UByte counts above hold 0 to 255.
     */
    var codeUsersNumber: UShort = 0u

    var proxyUsersNumber: UShort = 0u

    var cryptoUserNumber: UShort = 0u

    var channelsNumber: UShort = 0u

    var sirenNumber: UByte = 0u

    var terminalNumber: UByte = 0u

    var connectionMode: EnumConnectionType = EnumConnectionType.ENUM_CONNECTION_INIT

    /**
     * Bytes are signed, so an octet of 192 reads back as -64. Mask it with 0xFF before showing or
     * comparing it as a number.
     */
    var IP: kotlin.ByteArray = ByteArray(4)

    var port: UShort = 0u

    var dDns: String = "0."

    /**
     * Ten zero bytes until set. Nothing here checks the length of a replacement array.
     */
    var UID: UByteArray = UByteArray(size = 10)

    var UIDPassword: kotlin.String = ""

    var currentSystemName: kotlin.String = ""

    var parent: Objects? = null

    var timeoutRX: Int = 0

    var timeoutCn: Int = 0

    var copyChannelsOk: Boolean = false

    var copyLinesOk: Boolean = false

    var vettore_comunicazione: UByte = 0u

    var type: UByte = 0u

    var remNumber: UByte = 0u

    var gruppiCodice: UByte = 0u

    /**
     * These per-channel, per-line and name arrays all start empty. Indexing them before they are
     * assigned throws.
     */
    var channelState: ByteArray = byteArrayOf()

    var channelStateCopy: ByteArray = byteArrayOf()

    var channelGroup: ByteArray = byteArrayOf()

    var channelAddress: UShortArray = UShortArray(0)

    var linesState: ByteArray = byteArrayOf()

    var linesStateCopy: ByteArray = byteArrayOf()

    var lineGroup: ByteArray = byteArrayOf()

    var nameLines: ByteArray = byteArrayOf()

    var nameChannels: ByteArray = byteArrayOf()

    var channelDisp: ByteArray = byteArrayOf()

    var channelBattery: UIntArray = UIntArray(0)

    var channelLowBattery: BooleanArray = booleanArrayOf()

    var outputState: ByteArray = byteArrayOf()

    var nameOutputs: ByteArray = byteArrayOf()

    var nameCodes: ByteArray = byteArrayOf()

    var nameNumbers: ByteArray = byteArrayOf()

    var nameGroups: ByteArray = byteArrayOf()

    var nameC1C2: ByteArray = byteArrayOf()

    var users: Array<com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user> = arrayOf()

    var channels: Array<com.fensaro.sweethomemobile.protocol.structs.channels_programming_area.Prg_channels> = arrayOf()

    var domotic: com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_domotic_program = com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_domotic_program()

    var generalArea: com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_general_program = com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_general_program()

    var boxExt: Array<com.fensaro.sweethomemobile.protocol.structs.boxExt.Prg_box_ext> = arrayOf()

    var userExt: Array<com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user> = arrayOf()

    var iplus: Array<IplusProgramming> = arrayOf()

    var numAccess: Int = 0

    var numStarlight: Int = 0

    var terminalStarlight: Boolean = false

    var terminalStarlightNum: UInt = 0u

    var terminalApeNum: UInt = 0u

    var terminalVision: Boolean = false

    var terminalVisionNum: UInt = 0u

    var numRem: Int = 0

    var numRemXx: Int = 0

    var starlight: Array<StarLightProgramming> = arrayOf()

    var access: Array<AccessProgramming> = arrayOf()

    var xpo: Array<XpoProgramming> = arrayOf()

    var sirene: Array<SireneProgamming> = arrayOf()

    var rem: Array<RemProgramming> = arrayOf()

    var remXx: Array<Rem_xxProgramming> = arrayOf()

    var lanbus: Array<LanbusProgramming> = arrayOf()

    var installedOptions: UShort = 0u

    var comunicator: Array<InfocelIconnectProgramming> = arrayOf()

    var enabled: Boolean = true

    var levelAccessUser: UInt = 0u

    /**
     * This starts at NOT_INITIALIZED but is declared nullable, so readers must handle null as
     * well.
     */
    var systemConnection: EnumConnectionMode? = EnumConnectionMode.ENUM_CONNECTION_MODE_NOT_INITIALIZED

    /**
     * Signed, so a value of 200 stored here reads back as -56.
     */
    var currentUser: Byte = 0
}
