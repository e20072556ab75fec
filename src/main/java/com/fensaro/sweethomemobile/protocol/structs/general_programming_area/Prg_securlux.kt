package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

//-----------------------------------------------------------------------//

class Prg_securlux : Serializable {

    var flags: UShort = 0u
    var gruppi: UInt = 0u
    var outputs: UIntArray = UIntArray(16)
    /**
     * Each entry times the output mask at the same index in outputs.
     */
    var tempi: UShortArray = UShortArray(16)//una per out
    /**
     * 0xFFFF ignores the weekly times. Any other value is a minute of the day from 0 to 1439, e.g.
     * 1439 = 23:59.
     */
    var minuto_start: UShort = 0xFFFF.toUShort()
    var minuto_stop: UShort = 0xFFFF.toUShort()
    var free: UByteArray = UByteArray(22)

}

//-----------------------------------------------------------------------//
//FLAGS	//Bitfield	2	//Bit 0: abilita (=1)
//GRUPPI	//Bitfield	4	//Partizioni ammesse
//OUTPUTS	//Bitfield
//TEMPI	//Lista x short	32	//Tempi sintetici!!
//MINUTO_START	//Numero	2	//0xFFFF: ignora tempi settimanali; altro: minuto (0-1439) per il parsing
//MINUTO_STOP	//Numero	2	//0xFFFF: ignora tempi settimanali; altro: minuto (0-1439) per il parsing
//FREE	//Cifre varie	22
//-----------------------------------------------------------------------//
