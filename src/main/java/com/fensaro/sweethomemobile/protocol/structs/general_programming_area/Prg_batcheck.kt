package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

/**
 * Bit in flags that turns the battery check on.
 */
const val BATCHECK_ON=1
class Prg_batcheck:Serializable {
    var flags: UShort = 0.toUShort()
    /*
    #define BATCHECK_ON           0x0001
    typedef struct {
       u16_t flags;           // on se 1
       u16_t giorni_tra_checks;
       u16_t minuti_check;
       u16_t dummy;
       u32_t out_check_fallito[2];
       u8_t  vminima;
       u8_t  free[15];
    } Prg_batcheck;
     */
    var giorni_tra_checks: UShort? = (4 * 15).toUShort()
    var minuti_check: UShort? = 30.toUShort()


    var dummy: UShort? = 0.toUShort() //non sappiamo il suo scopo

    var out_check_fallito: UIntArray = IntArray(2).asUIntArray()
    var vminima: UByte? = 115.toUByte()
    /**
     * Padding: 2+2+2+2+8+1+15 brings the struct to 32 bytes.
     */
    var free: UByteArray

    init {
        var b: Byte = 0
        val bytes = ByteArray(15)
        for(i in 0 until bytes.size){
            bytes[i]=b
        }
        free=bytes.asUByteArray()
    }
}
