package com.fensaro.sweethomemobile.protocol

import java.util.Date

/*
 * GateProtocol: the engine of a Gate central (typeCentr 2). Same requests and framing as IMXProtocol
 * (see IMXProtocol.kt and CentralLink.kt); its replies are decoded by DataDecoderGate (DataDecoder picks it
 * by typeCentr; the two readers DataDecoder has no dispatch for are overridden here). Its own forms: the
 * programmer's code is a property, and a snapshot request has no fromSd.
 */
class GateProtocol : IMXProtocol() {

    // The setter gets another JVM name only because IMXProtocol.setCodeProg(String) holds the plain one.
    @set:JvmName("codeProgSet")
    var codeProg: String
        get() = progCode
        set(value) {
            progCode = value
        }

    override fun readProgNumbers(buffer: ByteArray) = DataDecoderGate.readProgNumbers(buffer)

    override fun readTimer(buffer: ByteArray) = DataDecoderGate.readTimer(buffer)

    fun remoteSnapshot(subCmd: Byte, nChannel: Int?, file: String?, data: Date?) = remoteSnapshot(subCmd, nChannel, file, data, true)
}
