/*
 * StandInInfinite: the Infinite (type 1) part of the stand-in central (StandInCentral.kt), a plain stand-in for the
 * device, not the device. StandInCentral hands it every request of a type-1 connection after the login; the
 * requests and their layouts are those listed at the top of InfiniteProtocol.kt.
 *
 * Memory: the programming areas by the app's sub-command (1 general 173308 B, of which readGeneralArea reads the
 * first 107726; 3 channels 32768; 2 users 32768; 4 domotic 88928; 8 iplus 12288 each; 14 xpo 512 each;
 * 11 communicator 4096 each; 24 user ext 131072; 25 box ext 131072), zeros plus a few names and the first user;
 * live state: armed groups, outputs 0..319 and dimmers, scenarios, irrigation zones and tanks, climate zones with
 * modes and set-points, automations, power controllers, lines and channels, detector programmes, users on site,
 * the event log (256-byte records stamped with the current time). Every reply is computed from them.
 */
package central

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar

class StandInInfinite(private val central: StandInCentral) {

    val areas = mapOf(1 to ByteArray(173308), 3 to ByteArray(32768), 2 to ByteArray(32768), 4 to ByteArray(88928),
        8 to ByteArray(12288 * IPLUS), 14 to ByteArray(512 * XPO), 11 to ByteArray(4096 * COMMUNICATORS), 24 to ByteArray(131072), 25 to ByteArray(131072))
    var groups = 0
    var token = 1
    private var pending = 0
    /** Channels reported open in the warnings when groups are armed. */
    val openChannels = HashSet<Int>()
    val outputs = BooleanArray(320)
    val dimmers = ByteArray(320)
    var scenarios = 0
    var irrigationManual = 0
    /** Running valve of each irrigation zone, from 1 (0 none), and when it started. */
    val cycles = IntArray(4)
    private val cycleStarts = LongArray(4)
    val pumps = ByteArray(4)
    val climaModes = ByteArray(32) { 1 }
    var climaManual = 0
    val setPoints = IntArray(32)
    private val manualUntil = LongArray(32)
    var automationMoving = 0
    val automationUp = IntArray(8)
    var automationGroupUp = 0
    var powerManual = 0
    val powerOut = ByteArray(8)
    val lines = ByteArray(36 + 36 * IPLUS)
    val channels = ByteArray(256)
    val txOk = IntArray(256)
    val check = ByteArray((1 + IPLUS) * 164 + 998 + 3328)
    val wlink = ByteArray(256 * 48)
    val rs = HashMap<Int, ByteArray>()
    val events = ArrayList<ByteArray>()

    init {
        put(1, 0, "Centrale Infinite")
        for (i in 0 until 8) put(1, 7680 + i * 128, "Gruppo ${i + 1}")
        for (i in 0 until 8) put(3, i * 128, "Canale ${i + 1}")
        for (i in 0 until 2) put(2, i * 64, "Utente ${i + 1}")
        ByteBuffer.wrap(areas[2]!!).order(ByteOrder.LITTLE_ENDIAN).putInt(24, java.lang.Long.parseLong(central.code.padEnd(8, 'F').take(8), 16).toInt())
            .putInt(28, 4).putInt(32, 1).putInt(36, -1).putInt(64 + 24, 0x1234FFFF).putInt(64 + 32, 1).putInt(64 + 36, 3)
        for (i in 2 until 512) ByteBuffer.wrap(areas[2]!!).order(ByteOrder.LITTLE_ENDIAN).putInt(i * 64 + 24, -1)
        for (i in 0 until 8) { put(4, 26448 + i * 24, "Uscita ${i + 1}"); areas[4]!![26448 + 1536 + i * 4] = (i + 1).toByte() }
        for (i in 0 until 2) put(4, 76640 + i * 24, "Uscita ${i + 65}")
        for (i in 0 until 4) put(4, 42336 + i * 256, "Scenario ${i + 1}")
        for (i in 0 until THERMOPOINTS) put(4, 2048 + i * 512, "Zona ${i + 1}")
        for (i in 0 until 2) put(4, 19456 + i * 512, "Irrigazione ${i + 1}")
        for (i in 0 until 2) put(4, 21584 + i * 512, "Automazione ${i + 1}")
        for (i in 0 until POWERS) put(4, 25680 + i * 96, "Consumo ${i + 1}")
        for (i in 0 until COMMUNICATORS) areas[11]!![i * 4096] = (i + 1).toByte()
        event(8000, "Accensione")
    }

    private fun put(area: Int, at: Int, text: String) = text.toByteArray().copyInto(areas[area]!!, at)

    /** The login reply (DataDecoderInfinite.readHeader). */
    fun header(): ByteArray {
        val h = ByteBuffer.allocate(87).order(ByteOrder.LITTLE_ENDIAN)
        h.put(2, 63).put(3, 4).put(4, 10).put(5, byteArrayOf(2, 0, 0, 0, 0, 1)).put(11, "0123456789AB".toByteArray())
        h.put(23, 1).put(24, IPLUS.toByte()).put(25, XPO.toByte()).put(26, 1).put(28, THERMOPOINTS.toByte()).put(29, POWERS.toByte())
        h.putShort(34, 512).putShort(36, 256).put(39, areas[1]!!, 0, 48)
        return h.array()
    }

    private fun systemData(): ByteArray {
        val d = ByteBuffer.allocate(92).order(ByteOrder.LITTLE_ENDIAN)
        val h = header()
        d.put(6, 1).put(7, h, 2, 3).put(10, h, 23, 64).put(74, COMMUNICATORS.toByte()).putInt(75, groups).putInt(79, token).putInt(88, -1)
        return d.array()
    }

    /** The reply to one request, or null when the central refuses it. */
    fun answer(cmd: Int, sub: Int, p: ByteArray): ByteArray? {
        when (cmd) {
            2 -> return systemData()
            3 -> {
                if (p.size < 4) return null
                val mask = le(p, 0)
                if (mask and groups.inv() != 0 && openChannels.isNotEmpty()) {
                    pending = mask
                    return byteArrayOf(1) + openChannels.joinToString("") { "ICanale ${it + 1} aperto\u0001\u0000" }.toByteArray() + byteArrayOf(0)
                }
                changeGroups(groups xor mask)
                return byteArrayOf(0) + systemData()
            }
            6 -> {
                if (sub == 10) changeGroups(groups xor pending)
                pending = 0
                return byteArrayOf(0) + systemData()
            }
            4 -> { event(1001, "Tacitazione allarme"); return systemData() }
            5 -> { event(5001, "Rimozione restrizione"); return ByteArray(0) }
            7 -> {
                if (sub == 1) {
                    val n = le16(p, 0)
                    if (n >= 320) return null
                    outputs[n] = p[2].toInt() == 1
                    if (p[3].toInt() != -1) dimmers[n] = p[3]
                    event(10000, "Uscita ${n + 1} ${if (outputs[n]) "accesa" else "spenta"}")
                }
                return bits(64) { it in 64..127 && outputs[it - 64] || it >= 256 && outputs[it - 192] }
            }
            8 -> {
                val n = minOf(le(p, 0), events.size)
                return (0 until n).fold(ByteArray(0)) { all, i -> all + events[events.size - 1 - i] }
            }
            10 -> {
                val area = areas[sub] ?: return null
                val at = le(p, 0)
                val n = le16(p, 4)
                return if (at + n > area.size) null else area.copyOfRange(at, at + n)
            }
            11 -> {
                val area = areas[sub] ?: return null
                val at = le(p, 0)
                if (at + p.size - 4 > area.size) return null
                p.copyInto(area, at, 4)
                token++
                event(5300, "Variazione programmazione")
                return ByteArray(0)
            }
            13 -> return users(sub, p)
            15 -> {
                if ((0 until COMMUNICATORS).none { areas[11]!![it * 4096] == p[0] }) return null
                val g = ByteBuffer.allocate(179).order(ByteOrder.LITTLE_ENDIAN).put(4, 20).put(5, 1).put(7, 1).putShort(8, 365).putShort(10, 30)
                    .put(12, "Credito 10.00".toByteArray()).putShort(174, 4100).put(178, 4)
                return g.array()
            }
            17 -> {
                val n = le16(p, 0)
                if (n >= 256) return null
                if (sub == 1 && p.size == 50) p.copyInto(wlink, n * 48, 2) else if (sub == 1) rs[n] = p.copyOfRange(2, p.size)
                if (sub == 1) event(5300, "Programmazione rivelatore ${n + 1}")
                return if (sub == 23) wlink.copyOfRange(n * 48, n * 48 + 48) else if (sub == 10) rs.getOrPut(n) { ByteArray(256) }.copyOf() else ByteArray(0)
            }
            19 -> {
                if (sub == 2) return ByteBuffer.allocate(2048).order(ByteOrder.LITTLE_ENDIAN).apply { txOk.forEach { putInt(it) } }.array()
                if (sub == 1) {
                    if (p.size != lines.size + channels.size) return null
                    p.copyInto(lines, 0, 0, lines.size)
                    p.copyInto(channels, 0, lines.size)
                    event(2001, "Esclusioni variate")
                }
                for (i in 0 until 256) txOk[i]++
                val battery = ByteBuffer.allocate(256 * 4 + 32).order(ByteOrder.LITTLE_ENDIAN).apply { repeat(256) { putInt(3000) } }.array()
                return lines.copyOf(36) + battery + lines.copyOfRange(36, lines.size) + channels
            }
            20 -> {
                lines.copyInto(check, 0, 0, 36)
                return check.copyOf()
            }
            21 -> return central.snapshot(sub, p)
            22 -> {
                if (sub == 4 || sub == 5) {
                    val n = p[0].toInt()
                    if (n !in 0..15) return null
                    scenarios = if (sub == 4) scenarios or (1 shl n) else scenarios and (1 shl n).inv()
                    event(10001, "Scenario ${n + 1} ${if (sub == 4) "avviato" else "fermato"}")
                }
                return byteArrayOf(scenarios.toByte(), (scenarios shr 8).toByte())
            }
            23 -> {
                if (sub == 3 && !irrigate(p[0].toInt(), p[1].toInt(), p[2].toInt())) return null
                return irrigationState()
            }
            24 -> return clima(sub, p)
            25 -> {
                if (sub == 3) {
                    val zone = p[0].toInt()
                    val single = le16(p, 1)
                    if (zone !in 0..7) return null
                    val up = p[3].toInt() == 0 || p[3].toInt() == 3
                    automationMoving = if (p[3].toInt() == 1) automationMoving and (1 shl zone).inv() else automationMoving or (1 shl zone)
                    if (p[3].toInt() != 1 && single == 0xFFFF) automationGroupUp = if (up) automationGroupUp or (1 shl zone) else automationGroupUp and (1 shl zone).inv()
                    if (p[3].toInt() != 1 && single != 0xFFFF) automationUp[zone] = if (up) automationUp[zone] or (1 shl single) else automationUp[zone] and (1 shl single).inv()
                    event(10002, "Automazione ${zone + 1}: comando ${p[3]}")
                }
                val a = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN).putInt(automationMoving)
                automationUp.forEach { a.putShort(it.toShort()) }
                return a.put(automationGroupUp.toByte()).array()
            }
            26 -> {
                if (sub == 3) {
                    val n = p[1].toInt()
                    if (n !in 0 until POWERS) return null
                    when (p[0].toInt()) {
                        0 -> powerManual = powerManual or (1 shl n)
                        1 -> powerManual = powerManual and (1 shl n).inv()
                        else -> powerOut[n] = 0
                    }
                    event(10003, "Controllo carichi ${n + 1}: comando ${p[0]}")
                }
                val w = ByteBuffer.allocate(60).order(ByteOrder.LITTLE_ENDIAN).putInt(powerManual)
                for (n in 0 until 8) w.putShort(watts(n, 0).toShort())
                return w.position(44).put(powerOut).array()
            }
            27 -> return records(sub, p[0].toInt(), p[1].toInt())
        }
        return null
    }

    private fun changeGroups(value: Int) {
        groups = value
        event(2000, "Variazione stato gruppi %08X".format(groups), groups)
    }

    /** sub 0 / 1 read / write a user as SingleUserProgram (37 B), 2 users on site, 11 enabled users. */
    private fun users(sub: Int, p: ByteArray): ByteArray? {
        val u = areas[2]!!
        when (sub) {
            0, 1 -> {
                val at = le16(p, 0) * 64
                if (at >= u.size) return null
                if (sub == 1) {
                    p.copyInto(u, at, 2, 30)
                    p.copyInto(u, at + 48, 30, 36)
                    p.copyInto(u, at + 55, 36, 39)
                    event(5300, "Programmazione utente ${le16(p, 0) + 1}")
                }
                return u.copyOfRange(at, at + 28) + u.copyOfRange(at + 48, at + 54) + u.copyOfRange(at + 55, at + 58)
            }
            2 -> return bits(320) { it == 0 && groups == 0 }
            11 -> return bits(320) { (if (it < 512) u[it * 64 + 32] else areas[24]!![(it - 512) * 64 + 32]).toInt() and 1 != 0 }
        }
        return null
    }

    /** Irrigation commands: 0 / 1 manual on / off, 2 / 3 pump on / off, 4 / 5 cycle start / stop, 6 cycle from valve, 7 valve only. */
    private fun irrigate(zone: Int, valve: Int, command: Int): Boolean {
        if (zone !in 0..3) return false
        when (command) {
            0 -> irrigationManual = irrigationManual or (1 shl zone)
            1 -> irrigationManual = irrigationManual and (1 shl zone).inv()
            2, 3 -> pumps[zone] = if (command == 2) 1 else 0
            4, 6, 7 -> cycles[zone] = if (command == 4) 1 else valve
            5 -> cycles[zone] = 0
            else -> return false
        }
        cycleStarts[zone] = System.currentTimeMillis()
        event(10004, "Irrigazione ${zone + 1}: comando $command")
        return true
    }

    private fun irrigationState(): ByteArray {
        val s = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN).putInt(irrigationManual)
        cycles.forEach { s.put(it.toByte()) }
        s.put(pumps)
        val running = LongArray(4) { if (cycles[it] == 0) 0 else (System.currentTimeMillis() - cycleStarts[it]) / 1000 }
        running.forEach { s.putInt(it.toInt()) }
        running.forEach { s.putFloat(maxOf(0f, 1000f - it)) }
        s.put(pumps).put(ByteArray(4) { if (running[it] < 1000) 1 else 0 }).put(ByteArray(4) { if (running[it] < 1000) 1 else 0 })
        return s.array()
    }

    /** Temperature of zone z in tenths: 20.0 + 0.5 z, half a degree more while its valve is open. */
    private fun reading(z: Int) = 200 + 5 * z + if (valve(z)) 5 else 0

    private fun setPoint(z: Int): Int {
        if (climaManual and (1 shl z) != 0 && System.currentTimeMillis() < manualUntil[z]) return setPoints[z]
        val c = Calendar.getInstance()
        return (areas[4]!![2048 + z * 512 + 32 + (c.get(Calendar.DAY_OF_WEEK) - 1) * 24 + c.get(Calendar.HOUR_OF_DAY)].toInt() and 0xFF) * 5
    }

    private fun valve(z: Int) = z < THERMOPOINTS && climaModes[z].toInt() != 0 && setPoint(z) > 200 + 5 * z

    private fun clima(sub: Int, p: ByteArray): ByteArray? {
        when (sub) {
            3 -> {
                if (p[0] !in 0 until THERMOPOINTS) return null
                climaModes[p[0].toInt()] = p[1]
                event(10005, "Zona ${p[0] + 1}: modo ${p[1]}")
                return ByteArray(0)
            }
            9 -> {
                val z = p[0].toInt()
                if (z !in 0 until THERMOPOINTS || climaModes[z].toInt() == 0) return null
                climaManual = if (p[1].toInt() == 0) climaManual and (1 shl z).inv() else climaManual or (1 shl z)
                setPoints[z] = le16(p, 2)
                manualUntil[z] = System.currentTimeMillis() + le16(p, 4) * 60000L
                event(10005, "Zona ${z + 1}: ${if (p[1].toInt() == 0) "automatico" else "manuale %.1f".format(setPoints[z] / 10f)}")
                return ByteArray(0)
            }
            12 -> {
                val b = ByteBuffer.allocate(32 * 16).order(ByteOrder.LITTLE_ENDIAN)
                for (z in 0 until 32) b.putFloat(reading(z) / 10f).putFloat(45f + z).putFloat(1013f).putShort(300).putShort(0)
                return b.array()
            }
            13 -> {
                val b = ByteBuffer.allocate(142).order(ByteOrder.LITTLE_ENDIAN).position(12)
                for (z in 0 until 32) b.putShort((if (z < THERMOPOINTS) reading(z) / 10 else -1000).toShort())
                for (z in 0 until 32) b.putShort(-1000)
                return b.putShort(12).array()
            }
            8 -> {
                var valves = 0
                for (z in 0 until 32) if (valve(z)) valves = valves or (1 shl z)
                val b = ByteBuffer.allocate(278).order(ByteOrder.LITTLE_ENDIAN).putInt(climaManual).putInt(valves).position(24)
                b.put((if (valves != 0) 1 else 0).toByte()).put(0).put(climaModes)
                for (z in 0 until 32) b.putShort(setPoints[z].toShort())
                for (z in 0 until 32) b.putShort(maxOf(0L, (manualUntil[z] - System.currentTimeMillis()) / 60000).toShort())
                for (z in 0 until 32) b.putShort(reading(z).toShort())
                for (t in intArrayOf(45, -1000, -1000, -1000, 40, -1000, -1000, -1000, 35, -1000, -1000, -1000, 12)) b.putShort(t.toShort())
                return b.put((if (valves != 0) 1 else 0).toByte()).array()
            }
        }
        return null
    }

    /** Power of controller n (W) at hour h of today's history (0 now): 100 W, 60 W for each output on, 10 W by controller. */
    private fun watts(n: Int, h: Int) = if (n >= POWERS) 0 else 100 + 60 * outputs.count { it } + 10 * n + (h * 13) % 40

    /** Today's records of one zone, one an hour up to now: [hour][day][month] and 60 values (one a minute). */
    private fun records(kind: Int, zone: Int, year: Int): ByteArray? {
        if (kind !in 1..3) return null
        val c = Calendar.getInstance()
        if (year != c.get(Calendar.YEAR) % 100) return ByteArray(0)
        val now = c.get(Calendar.HOUR_OF_DAY)
        val r = ByteBuffer.allocate((now + 1) * 123).order(ByteOrder.LITTLE_ENDIAN)
        for (h in 0..now) {
            r.put(h.toByte()).put(c.get(Calendar.DAY_OF_MONTH).toByte()).put((c.get(Calendar.MONTH) + 1).toByte())
            for (m in 0 until 60) r.putShort((if (kind == 1) watts(zone, now - h) else reading(zone) * 10 or (if (kind == 2 && valve(zone)) 0x8000 else 0)).toShort())
        }
        return r.array()
    }

    private fun bits(bytes: Int, bit: (Int) -> Boolean) = ByteArray(bytes) { i -> (0 until 8).fold(0) { b, j -> if (bit(i * 8 + j)) b or (1 shl j) else b }.toByte() }

    /** Adds a 256-byte record to the event log, stamped now. */
    private fun event(code: Int, text: String, state: Int = groups) {
        val c = Calendar.getInstance()
        val e = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN)
        for (f in intArrayOf(Calendar.DAY_OF_WEEK, Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND))
            e.put((c.get(f) + if (f == Calendar.MONTH) 1 else 0).let { if (f == Calendar.YEAR) it % 100 else it }.toByte())
        e.put(0).putShort(code.toShort()).putShort(0).putShort(0).putShort(0).putInt(state).putInt(0).putInt(groups)
        events.add(e.put(76, text.toByteArray(), 0, minOf(text.length, 180)).array())
    }

    private fun le(b: ByteArray, at: Int) = ByteBuffer.wrap(b, at, 4).order(ByteOrder.LITTLE_ENDIAN).int
    private fun le16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)

    companion object {
        const val IPLUS = 1
        const val XPO = 1
        const val COMMUNICATORS = 1
        const val THERMOPOINTS = 4
        const val POWERS = 2
    }
}
