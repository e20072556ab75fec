/*
 * Decodes the programming bytes of a Wlink contacts device into named fields. The constructor
 * hands its array to setProgramming. That method copies bytes 0 to 17 one by one into fixed fields
 * and reads Gruppi as a 32-bit value from offset 18, so the array needs at least 22 bytes.
 * C3_Flags, C4_Flags, IdSistema, IdPeriferica, WlinkProtocol and Routers are not read from the
 * array and keep their initial values.
 */
package com.fensaro.sweethomemobile.protocol.structs.detectors

import com.fensaro.sweethomemobile.protocol.NumericFunction

// Wlink contatti
class PrgWlinkContatti(prg: ByteArray) {
    /**
     * Several entries share a code (0x01 and 0x02 repeat), so a code has meaning only within the
     * flag byte it is tested against.
     */
    enum class enumFlags(value: Int) {
        CX_PUSHBUTTON_MODE(0x01),
        MG_ACTIVE(0x01),
        ANTIMASK_ACTIVE(0x04),
        MEMS_ANTIRIMOZIONE(0x01),
        MEMS_SYSTEM_ON(0x02),
        SOLO_STANDALONE_MODE(0x01),
        NO_BATCHECK_LOW_TEMP(0x02),
        HIGH_TEMPERATURE_ALARM(0x04),
        LED_INHIBIT(0x08);
    }

    enum class enumInputs(value: Int) {
        ACTIVE(0x01),
        C1_ACTIVE(0x02),
        C2_ACTIVE(0x04),
        MEMS_ACTIVE(0x10),
        TAMPER_ACTIVE(0x20),
        C3_ACTIVE(0x40),
        C4_ACTIVE(0x80);
    }

    var Inputs: Byte = 0
    var MGFlags: Byte = 0
    var C1_Flags: Byte = 0
    var C2_Flags: Byte = 0
    var C3_Flags: Byte = 0
    var C4_Flags: Byte = 0

    var C1_Impulsi: Byte = 0
    var C1_Integrazione: Byte = 0
    var C2_Impulsi: Byte = 0
    var C2_Integrazione: Byte = 0

    var C1_Batteria: Byte = 0
    var C2_Batteria: Byte = 0

    var Supervisione: Byte = 0
    var Mems_Flag: Byte = 0
    var Mems_RisparmioBatteria: Byte = 0
    var Acc_Sensibilita: Byte = 0
    var Acc_Impulsi: Byte = 0
    var Acc_Integrazione: Byte = 0

    var Flags: Byte = 0
    var Magnetico_RisparmioBatteria: Byte = 0

    var IdSistema: UShort = 0u
    var IdPeriferica: UShort = 0u
    var WlinkProtocol: UShort = 0u
    var Gruppi: UInt = 0u

    var Routers: ByteArray = ByteArray(3 * 2)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block runs after
     * the defaults above. If it were placed earlier, those initializers would overwrite the
     * decoded values.
     */
    init {
        setProgramming(prg);
    }

    fun setProgramming(prg: ByteArray) {
        Inputs = prg[0];

        MGFlags = prg[1];

        C1_Flags = prg[2];
        C1_Impulsi = prg[3];
        C1_Integrazione = prg[4];

        C2_Flags = prg[5];
        C2_Impulsi = prg[6];
        C2_Integrazione = prg[7];

        Supervisione = prg[8];

        Mems_Flag = prg[9];
        Acc_Sensibilita = prg[10];
        Acc_Impulsi = prg[11];
        Acc_Integrazione = prg[12];

        Flags = prg[13];
        Magnetico_RisparmioBatteria = prg[14];

        // The battery bytes follow the shared flag bytes at offsets 15 and 16, apart from the
        // other C1 and C2 settings at 2 to 7.
        C1_Batteria = prg[15];
        C2_Batteria = prg[16];
        Mems_RisparmioBatteria = prg[17];

        Gruppi = NumericFunction.bytes2Int32(prg, 18);

    }
}
