/*
 * Checks that hand-built reply buffers, passed to DataDecoder, end up in the myCentral and
 * tempData of the MyProtocol that protocol() registers in MyApplication.myProtocol. The asserts
 * read that instance, so each test must call protocol() before any decoder call. The IMX and
 * Infinite tests pass buffers with different sizes and offsets to the same readSystemData and
 * readEvents calls, so typeCentr is the only thing here that tells the two layouts apart. Each
 * buffer is zero apart from the bytes set, which lets one field be traced to its offset.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Replies laid out as the decoders read them (notes/protocol-core.md 7.4) end up in Central and TempData. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalUnsignedTypes::class)
class ReplyDecodingTest {

    /**
     * Sets typeCentr before registering the protocol, so the layout is already chosen when the
     * first decoder runs.
     */
    private fun protocol(typeCentr: Int): MyProtocol {
        val p = MyProtocol()
        p.typeCentr = typeCentr
        MyApplication.myProtocol = p
        return p
    }

    /**
     * Name fields are fixed-width and zero-padded, so a shorter name such as "Casa Rossi" (10
     * bytes) is followed by NULs that are trimmed here before comparing.
     */
    private fun name(bytes: UByteArray) = NumericFunction.bytes2String(bytes).trim('\u0000')

    @Test
    fun imxSystemDataOutputsAndEvents() {
        val p = protocol(IMX)
        val sys = ByteArray(320)
        // Offsets 3, 4 and 7 carry the firmware, minor release and terminal number asserted below;
        // bytes 1 and 12 are set but not checked.
        sys[1] = 1; sys[3] = 11; sys[4] = 2; sys[7] = 3; sys[12] = 2
        sys[17] = 0x85.toByte()                                   // groups 1, 3 and 8 armed
        "Casa Rossi".toByteArray().copyInto(sys, 22)
        sys[70] = 0x34; sys[71] = 0x12                            // channel 1 address
        sys[230] = 7                                              // channel 1 device type
        // Byte 310 gives iplusNumber, and byte 315 below gives currentUser.
        sys[310] = 1
        byteArrayOf(4, 3, 2, 1).copyInto(sys, 311)                // programming token
        sys[315] = 2
        // This is the one big-endian field in the IMX block: 00 00 20 04 reads as 0x2004, whereas
        // the token bytes 04 03 02 01 read as 0x01020304.
        byteArrayOf(0, 0, 0x20, 4).copyInto(sys, 316)             // access level, big-endian
        DataDecoder.readSystemData(sys)

        val c = p.myCentral
        assertEquals(11, c.firmwareRelease.toInt())
        assertEquals(2, c.minorRelease.toInt())
        assertEquals(3, c.terminalNumber.toInt())
        // The single byte 0x85 comes back as 0x85u and not as a sign-extended 0xFFFFFF85, even
        // though the signed byte is negative.
        assertEquals(0x85u, c.getStatoSistema("test"))
        assertEquals("Casa Rossi", name(c.generalArea.sys.system_name))
        // Bytes 70 and 71 hold 0x34 and 0x12, which read as 0x1234, so channel addresses are
        // little-endian.
        assertEquals(0x1234, c.channelAddress[0].toInt())
        assertEquals(7.toByte(), c.channelDisp[0])
        assertEquals(1, c.iplusNumber.toInt())
        assertEquals(0x01020304u, c.lastProgrammingToken)
        assertEquals(2.toByte(), c.currentUser)
        assertEquals(0x2004u, c.levelAccessUser)

        // Outputs start at offset 5: bytes 5..10 map to outputState[0..5], so out[9] becomes the
        // fifth entry.
        val out = ByteArray(11)
        out[5] = 1; out[9] = 1
        DataDecoder.readOutputState(out)
        assertArrayEquals(byteArrayOf(1, 0, 0, 0, 1, 0), c.outputState)

        // A 4-byte head is followed by 8-byte records; the record count is passed to readEvents
        // and is not read from the head.
        val ev = ByteArray(4 + 2 * 8)
        byteArrayOf(17, 12, 26, 8, 30, 5, 21, 3).copyInto(ev, 4)  // day month yy hh mm ss code param
        byteArrayOf(18, 12, 26, 9, 0, 0, 22, 1).copyInto(ev, 12)
        DataDecoder.readEvents(ev, 2)
        val events = p.tempData.events
        assertEquals(2, events.size)
        // Records keep buffer order: events[0] is the one at offset 4 (day 17), and the year stays
        // two-digit (26).
        assertEquals(17, events[0].date.toInt())
        assertEquals(26, events[0].year.toInt())
        assertEquals(21, events[0].event.toInt())
        assertEquals(3, events[0].event1.toInt())
        assertEquals(22, events[1].event.toInt())
    }

    @Test
    fun infiniteSystemDataCommandStateAndEvents() {
        val p = protocol(INFINITE)
        // The Infinite block is 92 bytes; the fields from offset 6 onward follow the layout given
        // in the comment below.
        val sys = ByteArray(92)
        byteArrayOf(1, 63, 4, 20, 2, 1, 0, 2).copyInto(sys, 6)  // vector, device, fw 4.20, terminals, iplus, xpo, sirens
        // The count is 16-bit little-endian: 00 01 gives 256, which does not fit one byte.
        sys[23] = 0; sys[24] = 1                                  // 256 channels
        "Villa".toByteArray().copyInto(sys, 26)
        sys[74] = 1                                               // communicators
        // The group mask is 32-bit little-endian: 01 00 00 80 gives 0x80000001, with group 32 in
        // the top bit.
        byteArrayOf(1, 0, 0, 0x80.toByte()).copyInto(sys, 75)     // groups 1 and 32 armed
        byteArrayOf(9, 0, 0, 0).copyInto(sys, 79)                 // programming token
        sys[83] = 2                                               // hospi
        DataDecoder.readSystemData(sys)

        val c = p.myCentral
        assertEquals(63, c.deviceID.toInt())
        assertEquals(4, c.firmwareRelease.toInt())
        assertEquals(20, c.minorRelease.toInt())
        assertEquals(1, c.iplusNumber.toInt())
        assertEquals(256, c.channelsNumber.toInt())
        assertEquals("Villa", name(c.generalArea.sys.system_name))
        assertEquals(1, c.comunicatorNumber.toInt())
        assertEquals(0x80000001u, c.getStatoSistema("test"))
        assertEquals(9u, c.lastProgrammingToken)
        assertEquals(2, c.hospiNumber.toInt())

        // Command bits start at offset 8, low bit first, over 8 bytes (64 commands): 0x05 sets
        // indices 0 and 2, and the top bit of byte 15 is index 7*8+7 = 63.
        val cmd = ByteArray(16)
        cmd[8] = 0x05; cmd[15] = 0x80.toByte()
        DataDecoder.readCommandState(cmd)
        val state = p.tempData.commandState
        assertTrue(state[0]); assertFalse(state[1]); assertTrue(state[2]); assertTrue(state[63])

        // Infinite event records are 256 bytes with no head, so the first record starts at offset
        // 0.
        val ev = ByteArray(256)
        // The code is 16-bit little-endian in bytes 8 and 9: 0x23, 0x01 gives 0x0123.
        byteArrayOf(3, 17, 12, 26, 8, 30, 5, 0, 0x23, 0x01).copyInto(ev, 0)  // weekday .. flags, code 0x0123
        // The group mask is read from offset 24 and the event text from offset 76.
        ev[24] = 0x81.toByte()                                                 // groups 1 and 8
        "Ingresso".toByteArray().copyInto(ev, 76)
        DataDecoder.readEvents(ev, 1)
        // single() also asserts that exactly one record was decoded.
        val r = p.tempData.events.single()
        assertEquals(17, r.date.toInt())
        assertEquals(0x0123, r.event_code.toInt())
        assertEquals(0x81u, r.groups)
        assertEquals("Ingresso", name(r.string))
    }
}
