/*
 * Holds a 1024-byte TCP/IP and e-mail settings record and converts it to and from raw bytes.
 * setData and getData walk the fields in the same order with a running index: the flags word, five
 * text buffers, eight address slots, eight event words, eight group words, two 16-bit ports, then
 * dyna_dns, ending at offset 904. The last 120 bytes are padding that neither method copies from
 * free, so any new field must go at the same position in both methods.
 */
package com.fensaro.sweethomemobile.protocol.structs.INFOCEL_INFINITE_ICONNECT

import com.fensaro.sweethomemobile.protocol.DataDecoder
import com.fensaro.sweethomemobile.protocol.WriteFunction

import java.io.Serializable

class Prg_tcpip: Serializable {
    var flags: UInt = 0u
    /**
     * These sizes fix every later offset, since both methods copy exactly each array's size.
     */
    var access_point = UByteArray(2 * 32)
    var smtp_server = UByteArray(2 * 32)
    var smtp_user = UByteArray(2 * 32)
    var smtp_password = UByteArray(2 * 16)
    var smtp_sender = UByteArray(2 * 32)
    /**
     * Eight 64-byte slots, 512 bytes in all, stored back to back.
     */
    var smtp_emails = Array(8) { UByteArray(2 * 32) }
    var smtp_eventi = UIntArray(8) { 0x81u }
    var smtp_gruppi = UIntArray(8) { 0xFFFFFFFFu }
    var smtp_port: UShort = 0u
    var server_port: UShort = 0u
    var dyna_dns = UByteArray(32)
    // Reserved padding up to the 1024-byte record size
    var free = UByteArray(120) { 0u }

    /**
     * Repeats the field defaults and sets ports 25 and 1000, so a fresh record can be serialized
     * without device data.
     */
    constructor(){
        access_point.fill(0u)
        smtp_server.fill(0u)
        smtp_user.fill(0u)
        smtp_password.fill(0u)
        smtp_sender.fill(0u)
        smtp_emails.forEach {  uBytes -> uBytes.fill(0u) }
        smtp_eventi.fill(0x81u)
        smtp_gruppi.fill(0xFFFFFFFFu)
        smtp_port = 25u
        server_port = 1000u
        dyna_dns.fill(0u)
        free.fill(0u)
    }
    /**
     * Needs at least plusIndex + 904 bytes in array, or indexing fails; a null plusIndex throws at
     * the !! check. Example: plusIndex 10 puts the ports at bytes 878 to 881.
     */
    fun setData(array: UByteArray, plusIndex: Int? = 0) {
        var index = plusIndex!!
        flags = DataDecoder.readInt32(array, index)
        index += 4

        for (i in 0 until access_point.size) {
            access_point[i] = array[index++]
        }

        for (i in 0 until smtp_server.size) {
            smtp_server[i] = array[index++]
        }
        for (i in 0 until smtp_user.size) {
            smtp_user[i] = array[index++]
        }
        for (i in 0 until smtp_password.size) {
            smtp_password[i] = array[index++]
        }
        for (i in 0 until smtp_sender.size) {
            smtp_sender[i] = array[index++]
        }

        for (j in 0 until 8) {
            for (i in 0 until smtp_emails[j].size) {
                smtp_emails[j][i] = array[index++]
            }
        }

        for (j in 0 until 8) {
            smtp_eventi[j] = DataDecoder.readInt32(array, index)
            index += 4
        }
        for (j in 0 until 8) {
            smtp_gruppi[j] = DataDecoder.readInt32(array, index)
            index += 4
        }
        // Ports start at offset 868: 804 text bytes plus 64 bytes of event and group words.
        smtp_port = DataDecoder.readInt16(array, index)
        index += 2
        server_port = DataDecoder.readInt16(array, index)
        index += 2

        for (i in 0 until dyna_dns.size) {
            dyna_dns[i] = array[index++]
        }
    }

    /**
     * Returns a new zero-filled buffer, so bytes 904 to 1023 stay zero whatever free contains.
     */
    fun getData(): UByteArray {
        var index = 0
        val buffer = UByteArray(1024)
        WriteFunction.writeInt32(flags, buffer, index)
        index += 4
        for (i in 0 until access_point.size) {
            buffer[index++] = access_point[i]
        }
        for (i in 0 until smtp_server.size) {
            buffer[index++] = smtp_server[i]
        }
        for (i in 0 until smtp_user.size) {
            buffer[index++] = smtp_user[i]
        }
        for (i in 0 until smtp_password.size) {
            buffer[index++] = smtp_password[i]
        }
        for (i in 0 until smtp_sender.size) {
            buffer[index++] = smtp_sender[i]
        }
        for (j in 0 until 8) {
            for (i in 0 until smtp_emails[j].size) {
                buffer[index++] = smtp_emails[j][i]
            }
        }
        for (j in 0 until 8) {
            WriteFunction.writeInt32(smtp_eventi[j], buffer, index)
            index += 4
        }
        for (j in 0 until 8) {
            WriteFunction.writeInt32(smtp_gruppi[j], buffer, index)
            index += 4
        }
        WriteFunction.writeInt16(smtp_port, buffer, index)
        index += 2
        WriteFunction.writeInt16(server_port, buffer, index)
        index += 2
        for (i in 0 until dyna_dns.size) {
            buffer[index++] = dyna_dns[i]
        }
        return buffer
    }
}
