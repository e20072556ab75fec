/*
 * Holds 16 slots, each with a 10-byte number, a 16-byte name and one byte each of protocol,
 * motivi, priorita and gruppi. The data property packs these into a 480-byte flat buffer or
 * unpacks them from one, and resetNum clears a single slot. Layout: numbers 0..159, names
 * 160..415, then four 16-byte runs at 416, 432, 448 and 464.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class NumbersProgiMX {
    var numbers: Array<ByteArray> = Array(16) { ByteArray(10) }
    var names: Array<ByteArray> = Array(16) { ByteArray(16) }
    var protocol: ByteArray = ByteArray(16)
    var motivi: ByteArray = ByteArray(16)
    var priorita: ByteArray = ByteArray(16)
    var gruppi: ByteArray = ByteArray(16)

    /**
     * The JvmName annotations keep the property accessors from clashing on the JVM with the
     * explicit getData and setData functions.
     */
    @get:JvmName("dataGet") @set:JvmName("dataSet")
    var data: ByteArray get() = getData(); set(value) = setData(value)

    // buffer di 480 byte: numeri, nomi, protocollo, motivi, priorita, gruppi
    fun getData(): ByteArray {
        val data = ByteArray(480)
            for (i in 0..15) {
                for (j in 0..9) {
                    // Slot i's number fills bytes i*10 to i*10+9, so slot 3 uses 30..39.
                    data[i * 10 + j] = numbers[i][j]
                }
            }
            for (i in 0..15) {
                for (j in 0..15) {
                    // Names start after the 160 number bytes, so slot 2 uses 192..207.
                    data[i * 16 + j + 160] = names[i][j]
                }
            }
            for (i in 0..15) {
                data[i + 416] = protocol[i]
            }
            for (i in 0..15) {
                data[i + 432] = motivi[i]
            }
            for (i in 0..15) {
                data[i + 448] = priorita[i]
            }
            for (i in 0..15) {
                data[i + 464] = gruppi[i]
            }
        return data
    }

    /**
     * The array needs at least 480 bytes, otherwise indexing throws; extra bytes are ignored, and
     * values are copied into the existing inner arrays.
     */
    fun setData(array: ByteArray) {
            for (i in 0..15) {
                    for (j in 0..9) {
                        numbers[i][j] = array[i * 10 + j]
                    }
            }
            for (i in 0..15) {
                    for (j in 0..15) {
                        names[i][j] = array[i * 16 + j + 160
                        ]
                    }
            }
            for (i in 0..15) {
                protocol[i] = array[i + 416]
            }
            for (i in 0..15) {
                motivi[i] = array[i + 432]
            }
            for (i in 0..15) {
                priorita[i] = array[i + 448]
            }
            for (i in 0..15) {
                gruppi[i] = array[i + 464]
            }
    }

    /**
     * num must be 0..15; the number becomes all 0xFF bytes while the name and the four single-byte
     * fields become zero.
     */
    fun resetNum(num: Int) {
            for (i in 0..9) {
                numbers[num][i] = 0xFF.toByte()
            }
            for (i in 0..15) {
                names[num][i] = 0
            }
            protocol[num] = 0
            motivi[num] = 0
            priorita[num] = 0
            gruppi[num] = 0
    }
}
