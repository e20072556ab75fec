/*
 * Holds the wireless-link programming area as one serializable record of fixed-size tables:
 * extender names, routing paths, per-siren and per-remote data, outputs and a padding block. Table
 * lengths come from the constants above, and the remote tables reuse WLINK_MAX_PATHS as their
 * length. On construction, the init block replaces each name slot with a numbered default label
 * built by NumericFunction.string2Bytes.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

/**
 * These counts set the lengths of the extender, siren, path and remote tables below, so changing
 * one changes the size of the record.
 */
const val WLINK_SIRENS_NUMBER: Int=32
const val WLINK_SR_MEMO_SUPERVISIONI: Int=0x01
const val WLINK_ROUTERS_NUMBER: Int=64
const val WLINK_MAX_PATHS: Int=128
const val WLINK_PATHS_ROUTINGS: Int=6

//bits prg_wlink.flags
const val MASKING_DETECTION = (1 shl 2) //bit 2 -- WlMasking DETECTION
const val RFPORT8_EXCLUDED = (1 shl 1) //bit 1 -- WlRfPort8 EXCLUDED
const val RFPORT4_EXCLUDED = (1 shl 0) //bit 0 -- WlRfPort4 EXCLUDED

class Prg_wlink : Serializable{
    var supervisione_extenders: UShort=0U
    var supervisione_rem: UShort=0U
    var supervisione_sirene: UShort=0U
    var sitecode: UShort=0xCCCCU
    var protocol: UShort?=0U
    // The default 2U sets only bit 1, so port 8 starts excluded while port 4 exclusion and masking
    // detection start cleared.
    var flags: UInt=2U                                              // WLINK_RFPORT8_EXCLUDED
    var nomi_extenders: Array<UByteArray> = Array(WLINK_ROUTERS_NUMBER, { UByteArray(24) })
    // There are 128 paths of WLINK_PATHS_ROUTINGS bytes each, all zero at start.
    var paths: Array<UByteArray> = Array(WLINK_MAX_PATHS, { ByteArray(WLINK_PATHS_ROUTINGS).asUByteArray() })
    var nomi_sirene: Array<UByteArray> = Array(WLINK_SIRENS_NUMBER, { UByteArray(24) })
    // Every siren address starts at 512, as every remote address does below.
    var indirizzo_sirene: UShortArray = ShortArray(WLINK_SIRENS_NUMBER, { 512.toShort() }).asUShortArray()
    var tipo_sirene: UByteArray = ByteArray(WLINK_SIRENS_NUMBER, { 0 }).asUByteArray()
    var path_sirene: UByteArray = ByteArray(WLINK_SIRENS_NUMBER, { 0 }).asUByteArray()             //> indice nel campo pathes[] del path riservato a questa sirena
    var flags_sirene: UByteArray = ByteArray(WLINK_SIRENS_NUMBER, { 0 }).asUByteArray()
    var gruppi_sirene: UIntArray = IntArray(WLINK_SIRENS_NUMBER, {0}).asUIntArray()
    var outputs: UIntArray = IntArray(8, {0}).asUIntArray()
    var out_functions: UByteArray = ByteArray(8, {0}).asUByteArray()
    var nomi_rem: Array<UByteArray> = Array(WLINK_MAX_PATHS, { UByteArray(24) })
    var indirizzo_rem: UShortArray = ShortArray(WLINK_MAX_PATHS, { 512.toShort() }).asUShortArray()
    var tipo_rem: UByteArray = ByteArray(WLINK_MAX_PATHS, { 0 }).asUByteArray()
    var path_rem: UByteArray = ByteArray(WLINK_MAX_PATHS, { 0 }).asUByteArray()
    var flags_rem: UByteArray = ByteArray(WLINK_MAX_PATHS, { 0 }).asUByteArray()
    var gruppi_rem: UIntArray = IntArray(WLINK_MAX_PATHS, { 0 }).asUIntArray()
    // reserved padding
    var free: UByteArray =
        ByteArray(554, { 0 }).asUByteArray()
    // Labels are 1-based, so index 0 becomes "WlinkExtender 1" and index 63 becomes "WlinkExtender
    // 64".
    init {
        for (i in nomi_extenders.indices) {
            nomi_extenders[i] = NumericFunction.string2Bytes("WlinkExtender ${i + 1}")
        }
        for (i in nomi_sirene.indices) {
            nomi_sirene[i] = NumericFunction.string2Bytes("Sirena Wlink ${i + 1}")
        }
        for (i in nomi_rem.indices) {
            nomi_rem[i] = NumericFunction.string2Bytes("Rem Wlink ${i + 1}")
        }
    }
}
