/*
 * Turns the status data held in MyApplication.myProtocol into lists of localized alarm labels, one
 * list per channel or input line. readData is the entry point. It first reallocates the result
 * arrays with sizes chosen by typeCentr. When typeCentr is 1 it then decodes channel bitmaps, CP
 * line states and I-plus box line states; otherwise it decodes the checkIMX bitmaps. Each decoder
 * only appends string-resource labels to the list at the matching index, so one item can carry
 * several labels in the order the checks run. The public arrays are the state callers read after
 * readData returns, and each refresh replaces them rather than clearing them.
 */
package com.fensaro.sweethomemobile.utils

import android.content.Context
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.R
import com.fensaro.sweethomemobile.bitwise
import kotlin.experimental.and

/**
 * Holds a Context only to resolve string resources: every label added to the lists comes from
 * myContext.getString, so the stored text follows that context's resource configuration, including
 * its locale.
 */
class AlarmParser(private val myContext: Context) {

    /**
     * One label list per channel. It has 256 entries for typeCentr 1, matching 32 status bytes × 8
     * bits in readChannels, and 80 entries for other types, matching 10 bytes × 8 bits in
     * readInfoIMX. The initializer here is overwritten at once by cleanData during init.
     */
    var channelsAlarms : Array<ArrayList<String>> = Array(256) { ArrayList() }
    /**
     * One label list per input line: 36 for typeCentr 1, matching the 0..35 loop in readCPLines,
     * and 16 otherwise, matching the two bytes of aperturaLinee read in readInfoIMX.
     */
    var linesAlarms : Array<ArrayList<String>> = Array(36) { ArrayList() }
    /**
     * Indexed as [box][line], with 128 box rows of 36 lines each. Only the typeCentr 1 branch of
     * cleanData reallocates it, so on other types it keeps whatever it held before.
     */
    var linesIplusAlarms : Array<Array<ArrayList<String>>> = Array(128) { Array(36) { ArrayList() } }
    /**
     * Sized 80 like the non-1 channel list; cleanData reallocates this array and c2Alarms only
     * when typeCentr is not 1.
     */
    var c1Alarms : Array<ArrayList<String>> = Array(80) { ArrayList() }
    var c2Alarms : Array<ArrayList<String>> = Array(80) { ArrayList() }

    /**
     * Runs cleanData so the arrays already have the sizes for the current typeCentr. Because that
     * dereferences MyApplication.myProtocol with !!, constructing the parser throws
     * NullPointerException while myProtocol is still null.
     */
    init {
        cleanData()
    }
    /**
     * Rebuilds every label list from the latest data. Calling cleanData first keeps labels from
     * piling up across repeated calls, since every decoder only appends. The typeCentr branch here
     * must agree with the one in cleanData, because each decoder writes indexes that fit only the
     * sizes that branch allocated: up to 255 for channels in readChannels and up to 79 in
     * readInfoIMX.
     */
    fun readData() {
        cleanData()
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            readChannels()
            readCPLines()
            readIplusLines()
        }
        else {
            readInfoIMX()
        }
    }

    /**
     * Replaces the arrays with fresh instances instead of clearing the lists. A caller that kept a
     * reference to an old array or list still sees the previous labels, so it must re-read the
     * fields after readData. Each branch resets only the arrays its own decoders fill: type 1
     * leaves c1Alarms and c2Alarms alone, and other types leave linesIplusAlarms alone.
     */
    private fun cleanData() {
        if (MyApplication.myProtocol!!.typeCentr == 1) {
            channelsAlarms =  Array(256) { ArrayList() }
            linesAlarms = Array(36) { ArrayList() }
            linesIplusAlarms = Array(128) { Array(36) { ArrayList() } }
        }
        else {
            // For non-1 types channels shrink to 80 and lines to 16, the exact ranges that
            // readInfoIMX loops over.
            channelsAlarms = Array(80) { ArrayList() }
            linesAlarms =  Array(16) { ArrayList() }
            c1Alarms = Array(80) { ArrayList() }
            c2Alarms = Array(80) { ArrayList() }
        }
    }

    /**
     * Decodes the checkIMX snapshot, where every status field is a bitmap. Item n is bit n % 8 of
     * byte n / 8: the byte is ANDed with bitwise[n % 8] converted to Byte, and any non-zero result
     * counts as set, so the sign of the byte does not matter. Lines use two bytes (16 lines) and
     * each channel kind uses ten bytes (80 channels). The kinds run one after another, so a
     * channel's list receives c1, c2, allarme, inerziale, batteria, mascheramento, supervisione,
     * rimozione and tamper in that order.
     */
    private fun readInfoIMX() {
        val info = MyApplication.myProtocol!!.tempData.checkIMX
        for (i in 0 until 16) {
            if (i < 8) {
                if (info.aperturaLinee[0] and bitwise[i].toByte() != 0.toByte() || info.fastswitchControl.get(i) != 0.toByte()) {
                    linesAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            else {
                if (info.aperturaLinee[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    linesAlarms[i].add(myContext.getString(R.string.allarme))
                }
            }
        }


        //controllo i c1
        for (i in 0 until 80) {
            // Each i falls in exactly one of the ten 8-wide ranges, so only one of the ten ifs
            // tests a byte for a given channel. For example, channel 42 matches 40..47 and tests
            // aperturaCanaliC1[5] with bitwise[2]. Every block below uses the same byte and bit
            // mapping on a different field.
            if (i < 8) {
                if (info.aperturaCanaliC1[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 8..15) {
                if (info.aperturaCanaliC1[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 16..23) {
                if (info.aperturaCanaliC1[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 24..31) {
                if (info.aperturaCanaliC1[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 32..39) {
                if (info.aperturaCanaliC1[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 40..47) {
                if (info.aperturaCanaliC1[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 48..55) {
                if (info.aperturaCanaliC1[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 56..63) {
                if (info.aperturaCanaliC1[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            if (i in 64..71) {
                if (info.aperturaCanaliC1[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
            // Byte 9 covers channels 72–79, the last ones, so each channel bitmap read here needs
            // at least 10 bytes.
            if (i in 72..79) {
                if (info.aperturaCanaliC1[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c1))
                }
            }
        }
        //controllo i c2
        for (i in 0 until 80) {
            // Applies the same mapping to aperturaCanaliC2. The c2 label lands after any c1 label
            // already added for that channel.
            if (i < 8) {
                if (info.aperturaCanaliC2[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 8..15) {
                if (info.aperturaCanaliC2[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 16..23) {
                if (info.aperturaCanaliC2[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 24..31) {
                if (info.aperturaCanaliC2[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 32..39) {
                if (info.aperturaCanaliC2[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 40..47) {
                if (info.aperturaCanaliC2[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 48..55) {
                if (info.aperturaCanaliC2[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 56..63) {
                if (info.aperturaCanaliC2[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 64..71) {
                if (info.aperturaCanaliC2[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
            if (i in 72..79) {
                if (info.aperturaCanaliC2[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.c2))
                }
            }
        }
        //controllo i canali
        for (i in 0 until 80) {
            // A channel flagged both here and in C1 ends up with both a c1 and an allarme entry,
            // because the blocks never skip a channel that already has labels.
            if (i < 8) {
                if (info.aperturaCanali[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 8..15) {
                if (info.aperturaCanali[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 16..23) {
                if (info.aperturaCanali[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 24..31) {
                if (info.aperturaCanali[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 32..39) {
                if (info.aperturaCanali[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 40..47) {
                if (info.aperturaCanali[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 48..55) {
                if (info.aperturaCanali[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 56..63) {
                if (info.aperturaCanali[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 64..71) {
                if (info.aperturaCanali[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
            if (i in 72..79) {
                if (info.aperturaCanali[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.allarme))
                }

            }
        }

        //controllo gli inerziali
        for (i in 0 until 80) {
            // Bits from aperturaCanaliInerziali add the inerziale label, after any contact labels
            // from the three blocks above.
            if (i < 8) {
                if (info.aperturaCanaliInerziali[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 8..15) {
                if (info.aperturaCanaliInerziali[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 16..23) {
                if (info.aperturaCanaliInerziali[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 24..31) {
                if (info.aperturaCanaliInerziali[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 32..39) {
                if (info.aperturaCanaliInerziali[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 40..47) {
                if (info.aperturaCanaliInerziali[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 48..55) {
                if (info.aperturaCanaliInerziali[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 56..63) {
                if (info.aperturaCanaliInerziali[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 64..71) {
                if (info.aperturaCanaliInerziali[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
            if (i in 72..79) {
                if (info.aperturaCanaliInerziali[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.inerziale))
                }
            }
        }

        //controllo le batterie
        for (i in 0 until 80) {
            // Bits from batterieScaricheCanali add the batteria label. This is independent of the
            // contact bits, so a channel can carry only this label.
            if (i < 8) {
                if (info.batterieScaricheCanali[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 8..15) {
                if (info.batterieScaricheCanali[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 16..23) {
                if (info.batterieScaricheCanali[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 24..31) {
                if (info.batterieScaricheCanali[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 32..39) {
                if (info.batterieScaricheCanali[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 40..47) {
                if (info.batterieScaricheCanali[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 48..55) {
                if (info.batterieScaricheCanali[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 56..63) {
                if (info.batterieScaricheCanali[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 64..71) {
                if (info.batterieScaricheCanali[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
            if (i in 72..79) {
                if (info.batterieScaricheCanali[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.batteria))
                }
            }
        }

        //controllo le mask
        for (i in 0 until 80) {
            // Bits from allarmeMaskCanali add the mascheramento label with the same ten-byte
            // layout.
            if (i < 8) {
                if (info.allarmeMaskCanali[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 8..15) {
                if (info.allarmeMaskCanali[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 16..23) {
                if (info.allarmeMaskCanali[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 24..31) {
                if (info.allarmeMaskCanali[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 32..39) {
                if (info.allarmeMaskCanali[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 40..47) {
                if (info.allarmeMaskCanali[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 48..55) {
                if (info.allarmeMaskCanali[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 56..63) {
                if (info.allarmeMaskCanali[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 64..71) {
                if (info.allarmeMaskCanali[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
            if (i in 72..79) {
                if (info.allarmeMaskCanali[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.mascheramento))
                }
            }
        }

        //controllo le supervisioni
        for (i in 0 until 80) {
            // Bits from supervisioniFallite add the supervisione label.
            if (i < 8) {
                if (info.supervisioniFallite[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 8..15) {
                if (info.supervisioniFallite[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 16..23) {
                if (info.supervisioniFallite[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 24..31) {
                if (info.supervisioniFallite[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 32..39) {
                if (info.supervisioniFallite[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 40..47) {
                if (info.supervisioniFallite[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 48..55) {
                if (info.supervisioniFallite[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 56..63) {
                if (info.supervisioniFallite[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 64..71) {
                if (info.supervisioniFallite[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
            if (i in 72..79) {
                if (info.supervisioniFallite[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.supervisione))
                }
            }
        }

        //controllo i rimossi
        for (i in 0 until 80) {
            // Bits from allarmeRimozioneCanali add the rimozione label.
            if (i < 8) {
                if (info.allarmeRimozioneCanali[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 8..15) {
                if (info.allarmeRimozioneCanali[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 16..23) {
                if (info.allarmeRimozioneCanali[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 24..31) {
                if (info.allarmeRimozioneCanali[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 32..39) {
                if (info.allarmeRimozioneCanali[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 40..47) {
                if (info.allarmeRimozioneCanali[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 48..55) {
                if (info.allarmeRimozioneCanali[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 56..63) {
                if (info.allarmeRimozioneCanali[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 64..71) {
                if (info.allarmeRimozioneCanali[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
            if (i in 72..79) {
                if (info.allarmeRimozioneCanali[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.rimozione))
                }
            }
        }

        //controllo i tamper
        for (i in 0 until 80) {
            // Bits from statoTamperCanali add the tamper label, the last label this decoder can
            // append to a channel.
            if (i < 8) {
                if (info.statoTamperCanali[0] and bitwise[i].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))

                }
            }
            if (i in 8..15) {
                if (info.statoTamperCanali[1] and bitwise[i - 8].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 16..23) {
                if (info.statoTamperCanali[2] and bitwise[i - 16].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 24..31) {
                if (info.statoTamperCanali[3] and bitwise[i - 24].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 32..39) {
                if (info.statoTamperCanali[4] and bitwise[i - 32].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 40..47) {
                if (info.statoTamperCanali[5] and bitwise[i - 40].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 48..55) {
                if (info.statoTamperCanali[6] and bitwise[i - 48].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 56..63) {
                if (info.statoTamperCanali[7] and bitwise[i - 56].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 64..71) {
                if (info.statoTamperCanali[8] and bitwise[i - 64].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
            if (i in 72..79) {
                if (info.statoTamperCanali[9] and bitwise[i - 72].toByte() != 0.toByte()) {
                    channelsAlarms[i].add(myContext.getString(R.string.tamper))
                }
            }
        }
    }

    /**
     * Decodes 32 bytes per status kind into 256 channels: byte i, bit u is channel i * 8 + u, so
     * byte 3 bit 5 is channel 29. The bytes are widened with toUInt before the AND with
     * bitwise[u]. All six tests run for one bit before the loop moves on, so a channel's labels
     * appear in the order allarme, c1, c2, inerziale, tamper, batteria.
     */
    private fun readChannels() {
        val remote_chk_ch = MyApplication.myProtocol!!.tempData.remoteChk.remote_chk_channels

        // The bounds require every status array here to have at least 32 entries and
        // channelsAlarms to have 256, which cleanData provides for typeCentr 1.
        for (i in 0..31) {
            for (u in 0..7) {
                // apertura contatto
                if (remote_chk_ch.stato_apertura[i].toUInt() and bitwise[u] != 0u) {
                    channelsAlarms[i * 8 + u].add(myContext.getString(R.string.allarme))
                }
                // apertura contatto c1
                if (remote_chk_ch.stato_apertura_contattoC1[i].toUInt() and bitwise[u] != 0u) {
                    channelsAlarms[i * 8 + u].add(myContext.getString(R.string.c1))
                }
                // apertura contatto c2
                if (remote_chk_ch.stato_apertura_contattoC2[i].toUInt() and bitwise[u] != 0u) {
                    channelsAlarms[i * 8 + u].add(myContext.getString(R.string.c2))
                }
                // apertura inerziale
                if (remote_chk_ch.stato_apertura_inerziale[i].toUInt() and bitwise[u] != 0u) {
                    channelsAlarms[i * 8 + u].add(myContext.getString(R.string.inerziale))
                }
                // apertura tamper
                if (remote_chk_ch.stato_apertura_tamper[i].toUInt() and bitwise[u] != 0u) {
                    channelsAlarms[i * 8 + u].add(myContext.getString(R.string.tamper))
                }
                // batteria
                if (remote_chk_ch.flags_batterie_scariche[i].toUInt() and bitwise[u] != 0u) {
                    channelsAlarms[i * 8 + u].add(myContext.getString(R.string.batteria))
                }
            }
        }
    }

    /**
     * Decodes the 36 lines configured in myCentral.generalArea.io. Each line's configured tipo is
     * compared with its live ultimo_stato, fastswitch control entry or tensione_ingressi reading
     * from remote_chk_lines_cp. A line whose gruppi is 0 is skipped whatever its state, and a tipo
     * with no branch below adds nothing.
     */
    private fun readCPLines() {
        val mioArea = MyApplication.myProtocol!!.myCentral.generalArea
        val remote_chk_lines_cp = MyApplication.myProtocol!!.tempData.remoteChk.remote_chk_lines_cp

        for (i in 0..35) {
            //tipo ingresso
            if (mioArea.io[i].gruppi != 0u) {
                when (mioArea.io[i].tipo) {
                    // Tipo 0 alarms only on state 1 and tipo 1 only on state 2; any other state
                    // leaves the list unchanged.
                    0.toUByte() -> if (remote_chk_lines_cp.ultimo_stato[i] == 1.toUByte()) { // INGRESSO NC
                        linesAlarms[i].add(myContext.getString(R.string.allarme))
                    }
                    1.toUByte() -> if (remote_chk_lines_cp.ultimo_stato[i] == 2.toUByte()) {// INGRESSO NA
                        linesAlarms[i].add(myContext.getString(R.string.allarme))
                    }
                    // For this tipo the state picks the label: 6 gives cortocircuito, 7 or 8 give
                    // allarme, 9 through 13 give manomissione, and any other value, such as 0,
                    // adds nothing.
                    2.toUByte() -> { // BILANCIATA
                        when (remote_chk_lines_cp.ultimo_stato[i]) {
                            6.toUByte() -> linesAlarms[i].add(myContext.getString(R.string.cortocircuito))

                            7.toUByte() -> linesAlarms[i].add(myContext.getString(R.string.allarme))

                            8.toUByte() -> linesAlarms[i].add(myContext.getString(R.string.allarme))

                            9.toUByte(), 10.toUByte(), 11.toUByte(), 12.toUByte(), 13.toUByte() -> linesAlarms[i].add(myContext.getString(R.string.manomissione))
                        }
                    }
                    // Tipo 3 and 4 share one rule: a state of 3, 4 or 5 adds a single allarme.
                    3.toUByte(), 4.toUByte() -> // BILANCIATA
                        if (remote_chk_lines_cp.ultimo_stato[i] == 3.toUByte() || remote_chk_lines_cp.ultimo_stato[i] == 4.toUByte() || remote_chk_lines_cp.ultimo_stato[i] == 5.toUByte()) {
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        }
                    5.toUByte() -> {/* INGRESSO FAST SWITCH*/

                        if (remote_chk_lines_cp.controllo_allarme_ingressi_fastswitch[i -12] != (0.toUByte())) {
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        }
                        else if((remote_chk_lines_cp.ultimo_stato[i] ==  15.toUByte() || (remote_chk_lines_cp.ultimo_stato[i] ==  14.toUByte()))){
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        }
                    }
                    6.toUByte() -> { // TENSIONE MINIMA (SOTTO)
                        // The configured limit is read as an unsigned byte and scaled by 100
                        // before it is compared with the raw reading. For example, vminima 12
                        // gives 1200: a reading of 1150 adds allarme, and 1200 does not, because
                        // the test is strict.
                        if (remote_chk_lines_cp.tensione_ingressi[i].toUInt() < (mioArea.io[i].vminima.toUByte().toUInt() * 100u)) {
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        }
                    }
                    7.toUByte() -> { // TENSIONE MASSIMA (SOPRA)
                        // The test is strictly greater: with vmassima 14 the limit is 1400, so a
                        // reading of 1400 passes and 1401 alarms.
                        if (remote_chk_lines_cp.tensione_ingressi[i].toUInt() > (mioArea.io[i].vmassima.toUByte().toUInt() * 100u)) {
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        }
                    }
                    // Applies both bounds, checking vmassima first; the else-if keeps it to one
                    // allarme. With vminima 10 and vmassima 14, readings of 999 or 1401 alarm, and
                    // anything from 1000 to 1400 does not.
                    8.toUByte() -> { // TENSIONE MANOMESSA (FUORI SCALA)
                        // legge ingressi Host
                        // se misura > del Max oppure < del Min siamo fuori scala
                        if (remote_chk_lines_cp.tensione_ingressi[i].toUInt() > mioArea.io[i].vmassima.toUByte().toUInt() * 100u) {
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        } else if (remote_chk_lines_cp.tensione_ingressi[i].toUInt() < (mioArea.io[i].vminima.toUByte().toUInt() * 100u)) {
                            linesAlarms[i].add(myContext.getString(R.string.allarme))
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same decoding as readCPLines to each I-plus box. For each index u of
     * remote_chk_lines_iplus it pairs that live data with myCentral.iplus[u].io and writes into
     * linesIplusAlarms[u]. The !! throws if remote_chk_lines_iplus is null. The number of boxes
     * must not exceed the 128 rows cleanData allocates, nor the size of myCentral.iplus.
     */
    private fun readIplusLines() {
        val remote_chk_lines_iplus = MyApplication.myProtocol!!.tempData.remoteChk.remote_chk_lines_iplus

        for (u in remote_chk_lines_iplus!!.indices) {
            val myIoBox = MyApplication.myProtocol!!.myCentral.iplus[u].io
            val remote = remote_chk_lines_iplus[u]
            for (i in 0..35) {
                //tipo ingresso
                if (myIoBox[i].gruppi != 0u) {
                    // Each tipo branch mirrors the one in readCPLines with the same state codes.
                    // Keeping the two tables in step keeps box lines and central lines decoded the
                    // same way.
                    when (myIoBox[i].tipo) {
                        0.toUByte() -> if (remote.ultimo_stato[i] == 1.toUByte()) { // INGRESSO NC
                            linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                        }
                        1.toUByte() -> if (remote.ultimo_stato[i] == 2.toUByte()) {// INGRESSO NA
                            linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                        }
                        2.toUByte() -> { // BILANCIATA
                            when (remote.ultimo_stato[i]) {
                                6.toUByte() -> linesIplusAlarms[u][i].add(myContext.getString(R.string.cortocircuito))

                                7.toUByte() -> linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))

                                8.toUByte() -> linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))

                                9.toUByte(), 10.toUByte(), 11.toUByte(), 12.toUByte(), 13.toUByte() ->
                                    linesIplusAlarms[u][i].add(myContext.getString(R.string.manomissione))
                            }
                        }
                        3.toUByte(), 4.toUByte() -> // BILANCIATA
                            if (remote.ultimo_stato[i] == 3.toUByte() || remote.ultimo_stato[i] == 4.toUByte() ||
                                remote.ultimo_stato[i] == 5.toUByte()) {
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            }
                        5.toUByte() -> {/* INGRESSO FAST SWITCH*/
                            if (remote.controllo_allarme_ingressi_fastswitch[i -12] != (0.toUByte())) {
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            }
                            else if((remote.ultimo_stato[i] ==  15.toUByte() || (remote.ultimo_stato[i] ==  14.toUByte()))){
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            }
                        }
                        6.toUByte() -> { // TENSIONE MINIMA (SOTTO)
                            // The limit uses this box's own configuration, not the general area's.
                            // For example, vminima 5 gives a limit of 500, and a reading of 499
                            // alarms.
                            if (remote.tensione_ingressi[i].toUInt() < (myIoBox[i].vminima.toUByte().toUInt() * 100u)) {
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            }
                        }
                        7.toUByte() -> { // TENSIONE MASSIMA (SOPRA)
                            if (remote.tensione_ingressi[i].toUInt() > (myIoBox[i].vmassima.toUByte().toUInt() * 100u)) {
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            }
                        }
                        // vmassima is tested first and vminima only when the reading is not above
                        // it, so a box line gets at most one allarme from this branch.
                        8.toUByte() -> { // TENSIONE MANOMESSA (FUORI SCALA)
                            // se misura > del Max oppure < del Min siamo fuori scala
                            if (remote.tensione_ingressi[i].toUInt() > myIoBox[i].vmassima.toUByte().toUInt() * 100u) {
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            } else if (remote.tensione_ingressi[i].toUInt() < (myIoBox[i].vminima.toUByte().toUInt() * 100u)) {
                                linesIplusAlarms[u][i].add(myContext.getString(R.string.allarme))
                            }
                        }
                    }
                }
            }
        }
    }
}
