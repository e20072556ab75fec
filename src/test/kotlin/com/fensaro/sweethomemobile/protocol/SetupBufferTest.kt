/*
 * Round-trips the IMX programming image. The test fills prg fields at scattered positions,
 * including the last entries of some arrays, and builds the 16384-byte buffer. It then decodes
 * that buffer into a new Central with readProgramming, compares each field, and rebuilds the
 * image.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IMX programming image Central builds is read back by DataDecoderIMX into the same values. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalUnsignedTypes::class)
class SetupBufferTest {

    @Test
    fun readProgrammingReadsBackMakeSetupBuffer() {
        val p = MyProtocol()
        p.typeCentr = IMX
        MyApplication.myProtocol = p
        val c = p.myCentral
        "Casa".toByteArray().forEachIndexed { i, b -> c.prgNomeSistema[i] = b.toUByte() }
        c.prgCanaleIndirizzo[5] = 0xBEEFu
        c.prgCanaleNome[32] = 'A'.code.toUByte()
        c.prgLineaGruppi[15] = 0x81u
        c.prgCodiceNumero[3] = 0x12345678u
        c.prgCommNumeriTelefonici[159] = 9u
        c.prgTimerOnOff[55] = 1u
        c.prgOutputNames[1][0] = 'L'
        c.prgCsiApChannel = 11u
        val written = c.makeSetupBufferiMX()
        assertEquals(16384, written.size)

        // Swapping in a new Central makes the asserts below depend only on what readProgramming
        // takes from written, not on the values filled in above.
        p.myCentral = Central()
        DataDecoder.readProgramming(written.toUByteArray())
        val back = p.myCentral
        assertEquals("Casa", NumericFunction.bytes2String(back.prgNomeSistema).trim('\u0000'))
        assertEquals(0xBEEF, back.prgCanaleIndirizzo[5].toInt())
        assertEquals('A'.code, back.prgCanaleNome[32].toInt())
        assertEquals(0x81, back.prgLineaGruppi[15].toInt())
        assertEquals(0x12345678u, back.prgCodiceNumero[3])
        assertEquals(9, back.prgCommNumeriTelefonici[159].toInt())
        assertEquals(1, back.prgTimerOnOff[55].toInt())
        assertEquals('L', back.prgOutputNames[1][0])
        assertEquals(11, back.prgCsiApChannel.toInt())
        // The byte-for-byte rebuild also covers every field that is not asserted on its own.
        assertArrayEquals(written, back.makeSetupBufferiMX())
    }
}
