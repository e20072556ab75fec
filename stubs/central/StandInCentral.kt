/*
 * StandInCentral: a plain stand-in for an IMX (type 0), Infinite (type 1: StandInInfinite.kt) or Gate (type 2) alarm
 * central, the device the app talks to over TCP, and for the cloud relay in front of it. It is not the real
 * device: it keeps the central's memory in the layouts the app's
 * decoders read and computes every reply from that memory; nothing is canned.
 *
 * Start: StandInCentral.main([type [port [code [uid password]]]]), default 0 1000 11111111, on 127.0.0.1, e.g. after a compile
 *   mvn -o -q exec:java -Dexec.mainClass=central.StandInCentral -Dexec.args="0 1000"
 * in tests: StandInCentral(type, 0, code).start(), then .port.
 * Relay: a connection may begin with CMD_CLOUD (cmd 0, payload "uid\u0000password"), answered with one CONNECTION_*
 * byte (MyProtocol.kt): 3 when no uid is set here, 2 for another uid, 6 for a wrong password, else 0, and the same
 * connection goes on to the central.
 *
 * Framing (plain, the one IMXProtocol / GateProtocol / CentralLink use; integers little-endian):
 *   request [cmd u8][sub u8][len u32][payload]      reply [status u8][len u32][payload]
 *   status 0 ok, 1 wrong code, 2 not allowed, 3 not supported.
 * Each connection begins with LOGIN (payload: the code in ASCII); any other request before a good login
 * is refused with status 1. Commands (payloads: the table at the top of IMXProtocol.kt): 1 login, 2 system data,
 * 3 state command (groups ^= mask, event), 4 alarm shutdown, 5 unrestriction, 6 answer to an alert, 7 outputs,
 * 8 events, 9 programming login, 10 / 11 area read / write (a write of area 0 from offset 0 bumps the
 * programming token), 12 numbers, 13 users, 14 timers, 15 GSM, 16 wlink states, 17 wlink detector,
 * 18 RS detector, 19 lines and channels, 20 system check, 21 snapshots.
 *
 * Memory: the 16384-byte programming image (area 0) and the wlink blocks PrgWlink 2560, StateWlink 80,
 * WorkHourWlink 320, BatteryWlink 16 (areas 1..4), the user area 768, timers 224, numbers 480, GSM state 170,
 * check 865, transmissions 640, 80x48 wlink detector programs, RS detector programs by address, snapshots;
 * live state: armed groups, outputs, channel/line states, programming token, event log (8-byte records).
 */
package central

import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar

class StandInCentral(val type: Int = 0, port: Int = 0, val code: String = "11111111") {

    val areas = arrayOf(ByteArray(16384), ByteArray(2560), ByteArray(80), ByteArray(320), ByteArray(16))
    val users = ByteArray(768)
    val timers = ByteArray(224)
    val numbers = ByteArray(480)
    val gsm = ByteArray(170)
    val check = ByteArray(865)
    val txTrans = ByteArray(640)
    val wlinkDet = ByteArray(80 * 48)
    val rsDet = HashMap<Int, ByteArray>()
    val abilEasyVision = ByteArray(256)
    val snaps = HashMap<Int, MutableList<Pair<String, ByteArray>>>()
    var groups = 0
    val outputs = ByteArray(6)
    val channelStates = ByteArray(80)
    val lineStates = ByteArray(16)
    var token = 1
    val events = ArrayList<ByteArray>()
    val infinite = if (type == 1) StandInInfinite(this) else null
    var uid = ""
    var cloudPassword = ""

    private val server = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val clients = ArrayList<Socket>()
    val port: Int get() = server.localPort

    init {
        put(0, "Centrale ${if (type == 2) "Gate" else "IMX"}".toByteArray())
        put(48, "Installatore".toByteArray())
        for (i in 0 until 32) put(5076 + i * 16, "Utente ${i + 1}".toByteArray())
        for (i in 0 until 8) put(6228 + i * 32, "Gruppo ${i + 1}".toByteArray())
        gsm[0] = 1; gsm[1] = 20; gsm[2] = 30; gsm[3] = 1; gsm[4] = 0x6D.toByte(); gsm[169] = 4
        "Credito 10.00".toByteArray().copyInto(gsm, 6)
        event(0x60, 0)
    }

    private fun put(at: Int, text: ByteArray) = text.copyInto(areas[0], at)

    private var acceptor: Thread? = null

    fun start(): StandInCentral {
        acceptor = Thread {
            while (!server.isClosed) {
                val s = try { server.accept() } catch (e: Exception) { break }
                synchronized(clients) { clients.add(s) }
                Thread { serve(s) }.apply { isDaemon = true }.start()
            }
        }.apply { isDaemon = true; start() }
        return this
    }

    /** Returns once the port is shut: the listening socket is really closed only when its accept thread has left. */
    fun stop() {
        server.close()
        acceptor?.join(5000)
        synchronized(clients) { clients.forEach { it.close() } }
    }

    private fun serve(s: Socket) {
        var logged = false
        try {
            val input = DataInputStream(s.getInputStream())
            while (true) {
                val head = ByteArray(6)
                input.readFully(head)
                val payload = ByteArray(le(head, 2))
                input.readFully(payload)
                val cmd = head[0].toInt() and 0xFF
                val sub = head[1].toInt() and 0xFF
                var status = 0
                var reply = ByteArray(0)
                if (cmd == 0) {
                    val (u, w) = (String(payload) + "\u0000").split('\u0000')
                    reply = byteArrayOf((if (uid == "") 3 else if (u != uid) 2 else if (w != cloudPassword) 6 else 0).toByte())
                } else if (cmd == 1 || cmd == 9) {
                    if (String(payload) == code) { logged = true; if (cmd == 1) reply = infinite?.header() ?: header() } else status = 1
                } else if (!logged) {
                    status = 1
                } else {
                    synchronized(this) { reply = answer(cmd, sub, payload) ?: ByteArray(0).also { status = if (cmd > 21) 3 else 2 } }
                }
                s.getOutputStream().write(ByteBuffer.allocate(5 + reply.size).order(ByteOrder.LITTLE_ENDIAN)
                    .put(status.toByte()).putInt(reply.size).put(reply).array())
            }
        } catch (e: Exception) {
        } finally {
            s.close()
        }
    }

    /** The reply to one request, or null when the central refuses it (status 2, or 3 for an unknown command). */
    private fun answer(cmd: Int, sub: Int, p: ByteArray): ByteArray? {
        infinite?.let { return it.answer(cmd, sub, p) }
        when (cmd) {
            2 -> return systemData()
            3 -> {
                val mask = le(p, 0)
                if (mask and 0xFF.inv() != 0) return null
                groups = groups xor mask
                event(2, 0)
                return systemData()
            }
            4 -> { event(43, 0); return systemData() }
            5 -> { event(156, 0); return ByteArray(0) }
            6 -> return systemData()
            7 -> {
                if (sub == 1) { p.copyInto(outputs, 0, 0, 6); event(2, 0) }
                return ByteArray(5) + outputs
            }
            8 -> {
                val n = minOf(le(p, 0), events.size)
                val out = ByteBuffer.allocate(4 + n * 8).order(ByteOrder.LITTLE_ENDIAN).putInt(n)
                for (i in 0 until n) out.put(events[events.size - 1 - i])
                return out.array()
            }
            10 -> {
                val area = areas.getOrNull(sub) ?: return null
                val at = le(p, 0)
                val n = ((p[4].toInt() and 0xFF) or ((p[5].toInt() and 0xFF) shl 8))
                return area.copyOfRange(at, at + n)
            }
            11 -> {
                val area = areas.getOrNull(sub) ?: return null
                val at = le(p, 0)
                p.copyInto(area, at, 4)
                if (sub == 0 && at == 0) { token++; event(37, 0) }
                return ByteArray(0)
            }
            12 -> return readWrite(numbers, sub, p)
            13 -> return readWrite(users, sub, p)
            14 -> return readWrite(timers, sub, p)
            15 -> { if (sub == 1) { gsm[3] = 1; gsm[4] = 0x6D.toByte() }; return gsm.copyOf() }
            16 -> return ByteArray(5) + areas[2]
            17 -> {
                val n = (p[0].toInt() and 0xFF) or ((p[1].toInt() and 0xFF) shl 8)
                if (n >= 80) return null
                if (sub == 1) p.copyInto(wlinkDet, n * 48, 2, 50)
                return wlinkDet.copyOfRange(n * 48, n * 48 + 48)
            }
            18 -> {
                val addr = (p[0].toInt() and 0xFF) or ((p[1].toInt() and 0xFF) shl 8)
                val ch = (0 until 80).firstOrNull { le16(areas[0], 68 + it * 2) == addr + 1 } ?: return null
                if (sub == 0) return byteArrayOf(areas[0][228 + ch])
                if (sub == 2) rsDet[addr] = p.copyOfRange(2, 258)
                return rsDet.getOrPut(addr) { ByteArray(256) }.copyOf()
            }
            19 -> {
                if (sub == 2) return txTrans.copyOf()
                if (sub == 1) { p.copyInto(channelStates, 0, 0, 80); p.copyInto(lineStates, 0, 80, 96); event(149, 0) }
                return channelStates + lineStates
            }
            20 -> return if (sub == 1) check.copyOfRange(4, check.size) else check.copyOf()
            21 -> return snapshot(sub, p)
        }
        return null
    }

    private fun readWrite(area: ByteArray, sub: Int, p: ByteArray): ByteArray {
        if (sub == 1) { p.copyInto(area, 0, 0, minOf(p.size, area.size)); event(149, 0) }
        return area.copyOf()
    }

    /** Snapshots: payload [channel u16][yy mm dd][fromSd u8][file name]. */
    fun snapshot(sub: Int, p: ByteArray): ByteArray? {
        val ch = (p[0].toInt() and 0xFF) or ((p[1].toInt() and 0xFF) shl 8)
        val day = String.format("%02d%02d%02d", p[2], p[3], p[4])
        val list = snaps.getOrPut(ch) { ArrayList() }
        when (sub) {
            1 -> return list.firstOrNull { it.first == String(p, 6, p.size - 6) }?.second
            2 -> return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(list.size).array()
            3 -> return list.filter { it.first.startsWith(day) }.joinToString("\u0000") { it.first }.toByteArray()
            4, 8 -> {
                val c = Calendar.getInstance()
                val image = bitmap(c.timeInMillis.toInt() xor ch)
                // A live frame takes a camera's capture time.
                if (sub == 4 && p[5].toInt() == 0) return image.also { Thread.sleep(200) }
                list.add(String.format("%1\$ty%1\$tm%1\$td%1\$tH%1\$tM%1\$tS_%2\$d.bmp", c, list.size) to image)
                return ByteArray(0)
            }
            5 -> return if (list.isEmpty()) null else ByteArray(0)
            6 -> return abilEasyVision.copyOf()
            7 -> { p.copyInto(abilEasyVision, 0, 6, minOf(p.size, 262)); return ByteArray(0) }
        }
        return null
    }

    /** A 2x2 24-bit BMP whose colour follows the seed. */
    private fun bitmap(seed: Int): ByteArray {
        val b = ByteBuffer.allocate(70).order(ByteOrder.LITTLE_ENDIAN)
        b.put('B'.code.toByte()).put('M'.code.toByte()).putInt(70).putInt(0).putInt(54)
            .putInt(40).putInt(2).putInt(2).putShort(1).putShort(24).putInt(0).putInt(16).putInt(2835).putInt(2835).putInt(0).putInt(0)
        repeat(2) { repeat(2) { b.put(seed.toByte()).put((seed shr 8).toByte()).put((seed shr 16).toByte()) }; b.putShort(0) }
        return b.array()
    }

    private fun header(): ByteArray {
        val h = ByteArray(48)
        h[2] = if (type == 2) 123.toByte() else 60
        h[3] = if (type == 2) 2 else 12
        h[4] = 6
        h[7] = 1
        h[12] = 1
        for (i in 0 until 12) h[23 + i] = (0x30 + i).toByte()
        h[44] = 0xFF.toByte()
        return h
    }

    private fun systemData(): ByteArray {
        val d = ByteBuffer.allocate(320).order(ByteOrder.LITTLE_ENDIAN)
        val h = header()
        d.put(1, 1).put(3, h[3]).put(4, h[4]).put(7, h[7]).put(12, h[12]).put(17, groups.toByte())
        d.put(22, areas[0], 0, 48).put(70, areas[0], 68, 160).put(230, areas[0], 228, 80)
        d.putInt(311, token).order(ByteOrder.BIG_ENDIAN).putInt(316, 0x2004)
        return d.array()
    }

    private fun event(code: Int, param: Int) {
        val c = Calendar.getInstance()
        events.add(byteArrayOf(c.get(Calendar.DAY_OF_MONTH).toByte(), (c.get(Calendar.MONTH) + 1).toByte(), (c.get(Calendar.YEAR) % 100).toByte(),
            c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte(), c.get(Calendar.SECOND).toByte(), code.toByte(), param.toByte()))
    }

    private fun le(b: ByteArray, at: Int) = ByteBuffer.wrap(b, at, 4).order(ByteOrder.LITTLE_ENDIAN).int
    private fun le16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val c = StandInCentral(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.toInt() ?: 1000, args.getOrNull(2) ?: "11111111")
                .apply { uid = args.getOrElse(3) { "" }; cloudPassword = args.getOrElse(4) { "" } }.start()
            println("Stand-in central type ${c.type} on 127.0.0.1:${c.port}, code ${c.code}")
            Thread.currentThread().join()
        }
    }
}
