/*
 * Keeps a device's programming settings and converts them to and from one fixed 4096-byte block.
 * getData copies each field into a new zeroed buffer in a fixed order, advancing a running offset
 * by each field's width. setData reads the same offsets in the same order, so the two methods must
 * change together. Nested blocks (the 32 numbers, tcpip, call) are copied whole at fixed sizes of
 * 64, 1024 and 128 bytes. The remaining fields are 32-bit, 16-bit, single-byte or short byte-array
 * values.
 */
package com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT

import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.WriteFunction
import java.io.Serializable

class InfocelIconnectProgramming: Serializable{
    var rs_address: UInt = 0U
    var rs_baudrate: UInt = 38400U
    /**
     * Always 32 entries, since both getData and setData loop over indexes 0 to 31, and each entry
     * takes 64 bytes of the block.
     */
    var numeri: Array<Prg_numero> = Array(32){Prg_numero()}
    var tcpip: Prg_tcpip = Prg_tcpip()
    var call: Prg_call = Prg_call()
    var id_contact: UByteArray = UByteArray(4)
    var id_contact_tcp: UByteArray = UByteArray(16)
    var codici_falsi_out: UInt = 0U
    var robbery_out: UInt = 0U
    var fault_out: UInt = 0U
    var prepayed_out: UInt = 0U
    /**
     * 0x42 is the bitwise OR of FLAG_TELEGESTIONE (0x02) and FLAG_FRONT_TAMPER_ON (0x40).
     */
    var flags1: UInt = 0x42U
    var flags2: UInt = 0U
    var timeout_centrale: UShort = 0U
    var giorni_prepagata: UShort = 0U
    var intervallo_ripristino: UShort = 0U
    var lingua: UByte = 0U
    var volume: UByte = 0x05U
    var gestore: UByte = GES_NONE.toUByte()
    /**
     * Every byte starts at 255 rather than 0.
     */
    var numero_gestore: UByteArray = UByteArray(16){255U}
    var codice_telegestione: UByteArray = UByteArray(6)
    var out_template: UByte = 0U
    var sopravvivenza: UByte = 0U
    var protocollo: UByte = 0U
    /**
     * Neither method reads or writes this array; its 810 bytes plus the 3286 serialized bytes come
     * to exactly 4096.
     */
    var free: UByteArray = UByteArray(810)

    /**
     * Writes bytes 0 through 3285 only; bytes 3286 to 4095 stay zero, as UByteArray starts zeroed.
     */
    fun getData(): UByteArray {
        val s = 4096
        val data = UByteArray(s)
        var idx = 0
        WriteFunction.writeInt32(this.rs_address, data, idx)
        idx += 4
        WriteFunction.writeInt32(this.rs_baudrate, data, idx)
        idx += 4

        var i = 0

        // 32 consecutive 64-byte number blocks
        for (x in 0..31) {
            // The source must hold at least 64 bytes, or indexing throws; after all 32 entries idx
            // is 8 + 2048 = 2056.
            val numeroData = this.numeri[x].data
            i = 0
            while (i < 64) {
                data[idx] = numeroData[i]

                i += 1
                idx += 1
            }
        }

        // Copies exactly the first 1024 bytes, bringing idx to 3080.
        val tcpipData = this.tcpip.getData()
        i = 0
        while (i < 1024) {
            data[idx] = tcpipData[i]

            i += 1
            idx += 1
        }

        // Copies 128 bytes to reach 3208; the two id arrays that follow bring idx to 3228.
        val callData = this.call.data
        i = 0
        while (i < 128) {
            data[idx] = callData[i]

            i += 1
            idx += 1
        }

        i = 0
        while (i < 4) {
            data[idx] = this.id_contact[i]

            i += 1
            idx += 1
        }

        i = 0
        while (i < 16) {
            data[idx] = this.id_contact_tcp[i]

            i += 1
            idx += 1
        }

        // Six 32-bit values take offsets 3228 to 3251.
        WriteFunction.writeInt32(this.codici_falsi_out, data, idx)
        idx += 4

        WriteFunction.writeInt32(this.robbery_out, data, idx)
        idx += 4

        WriteFunction.writeInt32(this.fault_out, data, idx)
        idx += 4

        WriteFunction.writeInt32(this.prepayed_out, data, idx)
        idx += 4

        WriteFunction.writeInt32(this.flags1, data, idx)
        idx += 4

        WriteFunction.writeInt32(this.flags2, data, idx)
        idx += 4

        // Three 16-bit values take offsets 3252 to 3257, so lingua lands at 3258.
        WriteFunction.writeInt16(this.timeout_centrale, data, idx)
        idx += 2

        WriteFunction.writeInt16(this.giorni_prepagata, data, idx)
        idx += 2

        WriteFunction.writeInt16(this.intervallo_ripristino, data, idx)
        idx += 2

        data[idx] = this.lingua

        idx += 1

        data[idx] = this.volume

        idx += 1

        data[idx] = this.gestore

        idx += 1

        i = 0
        while (i <  16) {
            data[idx] = this.numero_gestore[i]

            i += 1
            idx += 1
        }

        i = 0
        while (i < 6) {
            data[idx] = this.codice_telegestione[i]

            i += 1
            idx += 1
        }

        data[idx] = this.out_template

        idx += 1

        data[idx] = this.sopravvivenza

        idx += 1

        // Final byte at offset 3285, so idx is not advanced afterwards.
        data[idx] = this.protocollo

        return data
    }

    /**
     * The array must hold at least 3286 bytes; a shorter one makes a direct index fail partway,
     * leaving earlier fields already overwritten.
     */
    fun setData(array: UByteArray) {
        var idx = 0
        this.rs_address = DataDecoder.readInt32(array, idx)
        idx += 4
        this.rs_baudrate = DataDecoder.readInt32(array, idx)
        idx += 4

        var i = 0
        // 32 consecutive 64-byte number blocks
        for (x in 0..31) {
            // Each entry reads its own 64 bytes starting at idx; this method advances idx itself,
            // independent of what the entry consumes.
            this.numeri[x].setData(array, idx)
            idx += 64
        }

        // The offset only moves forward by the fixed 1024 and 128 sizes, which must match what
        // getData copies.
        this.tcpip.setData(array, idx)
        idx += 1024

        this.call.setData(array, idx)
        idx += 128

        i = 0
        while (i < 4) {
            id_contact[i] = array[idx]

            i += 1
            idx += 1
        }

        i = 0
        while (i < 16) {
            id_contact_tcp[i] = array[idx]

            i += 1
            idx += 1
        }

        this.codici_falsi_out = DataDecoder.readInt32(array, idx)
        idx += 4

        this.robbery_out = DataDecoder.readInt32(array, idx)
        idx += 4

        this.fault_out = DataDecoder.readInt32(array, idx)
        idx += 4

        this.prepayed_out = DataDecoder.readInt32(array, idx)
        idx += 4

        this.flags1 = DataDecoder.readInt32(array, idx)
        idx += 4

        this.flags2 = DataDecoder.readInt32(array, idx)
        idx += 4

        this.timeout_centrale = DataDecoder.readInt16(array, idx)
        idx += 2

        this.giorni_prepagata = DataDecoder.readInt16(array, idx)
        idx += 2

        this.intervallo_ripristino = DataDecoder.readInt16(array, idx)
        idx += 2

        // Offset 3258, mirroring getData.
        this.lingua = array[idx]

        idx += 1

        this.volume = array[idx]

        idx += 1

        this.gestore = array[idx]

        idx += 1

        i = 0
        while (i < 16) {
            numero_gestore[i] = array[idx]

            i += 1
            idx += 1
        }

        i = 0
        while (i < 6) {
            codice_telegestione[i] = array[idx]

            i += 1
            idx += 1
        }

        this.out_template = array[idx]

        idx += 1

        this.sopravvivenza = array[idx]

        idx += 1

        // Bytes after offset 3285 are ignored, including the region matching the unused free
        // array.
        this.protocollo = array[idx]
    }
}

const val FLAG_NO_SIM = 0x01
const val FLAG_TELEGESTIONE = 0x02
const val FLAG_ESCLUSIONE_REINOLTRO_SMS = 0x04
const val FLAG_ID_REMOTO_RICHIESTO = 0x08
const val FLAG_ROBBERY_CALL = 0x10
const val FLAG_JAMMING_DETECTION = 0x20
const val FLAG_FRONT_TAMPER_ON = 0x40
const val FLAG_REAR_TAMPER_ON = 0x80

const val GES_NONE = 0
const val GES_TIM = 1
const val GES_VODAFONE = 2
const val GES_WIND = 3

const val LNG_ITALIANO = 0
const val LNG_INGLESE = 1
const val LNG_FRANCESE = 2
