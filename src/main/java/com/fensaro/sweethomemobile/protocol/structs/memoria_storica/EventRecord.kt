/*
 * Holds one stored history event as raw unsigned fields (clock bytes, codes, peripheral identity,
 * state words and two fixed-size byte buffers) and turns its text buffer into a display string.
 * toString splits the 180-byte buffer into segments, decodes each through getStringFromList, then
 * joins and trims them. getCopy builds a duplicate whose buffers are separate arrays.
 */
package com.fensaro.sweethomemobile.protocol.structs.memoria_storica

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

class EventRecord() : Serializable {
    var weekday: UByte = 0U
    var date: UByte = 0U
    var month: UByte = 0U
    var year: UByte = 0U
    var hours: UByte = 0U
    var minutes: UByte = 0U
    var seconds: UByte = 0U
    var flags: UByte = 0U
    var event_code: UShort = 0U
    var unity: UShort = 0U
    var peripheral_type: UShort = 0U
    var peripheral_address: UShort = 0U
    var state: UInt = 0U
    var value: UInt = 0U
    var groups: UInt = 0U
    /**
     * Both buffers start at fixed lengths of 48 and 180. getCopy copies them into a fresh record's
     * arrays of those same sizes, so a longer replacement array would make copyInto throw.
     */
    var remote_codes: UByteArray = UByteArray(48)
    var string: UByteArray = UByteArray(180)
    var event: UByte = 0U
    var event1: UByte = 0U


    // Parts of the text are separated by 0x01 and the text ends at 0x00;
    // the second part and the first 20 characters are left out.
    override fun toString(): String {
        var tempEventStringList: ArrayList<String> = ArrayList()
        var stringList: ArrayList<UByte> = ArrayList()

        // With no 0x00 the scan stops at the buffer's end, so at most 180 bytes are read. Each
        // 0x01 closes the current segment, which may be empty.
        for (i in 0 until string.size) {
            if (string[i] == 0x00u.toUByte()) {
                break
            } else {
                if (string[i] != 0x01u.toUByte()) {
                    stringList.add(string[i])
                } else {
                    tempEventStringList.add(getStringFromList(stringList))
                    stringList = ArrayList()
                }
            }
        }

        var str: String = ""
        for (j in tempEventStringList.indices) {
            if (j != 1) {
                if (tempEventStringList[j] != "")
                    str += tempEventStringList[j] + "\n"
            }
        }
        // Kept segments are non-empty and each carries a trailing newline that counts toward the
        // 20 cut characters. Example: segments "A", "B", "C" join to "A\nC\n", only 4 characters,
        // so the empty string is returned.
        str = if (str.length > 20) str.substring(20 until str.length) else ""
        return str
    }

    fun getCopy(): EventRecord {
        var newEvent: EventRecord = EventRecord()
        newEvent.weekday = weekday
        newEvent.date = date
        newEvent.month = month
        newEvent.year = year
        newEvent.hours = hours
        newEvent.minutes = minutes
        newEvent.seconds = seconds
        newEvent.flags = flags
        newEvent.event_code = event_code
        newEvent.unity = unity
        newEvent.peripheral_type = peripheral_type
        newEvent.peripheral_address = peripheral_address
        newEvent.state = state
        newEvent.value = value
        newEvent.groups = groups
        remote_codes.copyInto(newEvent.remote_codes)
        string.copyInto(newEvent.string)
        newEvent.event = event
        newEvent.event1 = event1
        return newEvent
    }

    private fun getStringFromList(list: ArrayList<UByte>): String {
        var array = UByteArray(list.size)
        for (i in 0 until list.size)
            array[i] = list[i]
        return NumericFunction.bytes2String(array)
    }
}
