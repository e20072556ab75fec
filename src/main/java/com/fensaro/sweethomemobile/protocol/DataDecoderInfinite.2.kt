package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.DataDecoder.readFloat
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32
import com.fensaro.sweethomemobile.protocol.DataDecoder.readString
import com.fensaro.sweethomemobile.protocol.NumericFunction.constrainedCopy
import java.io.Serializable
import kotlin.experimental.and

class DataDecoderInfinite: Serializable {

    private val KHandler = "DataDecoderLare"
    private val LOCATION_PERMISSION_REQUEST_CODE = 1

    private var plugin_DCP: Boolean = false

    //function read generalArea bytes
    fun readGeneralArea(buffer: ByteArray) {
        // Decodes one general-area image in a fixed order. pos is a running offset and each field
        // starts right after the previous one, so changing any field size or skip count shifts
        // every later field. If myProtocol is null, the !! throws before any field is written. If
        // buffer is shorter than the layout, direct buffer[pos] reads throw partway through, and
        // fields decoded before that point stay overwritten.
        var up = MyApplication.myProtocol!!
        var pos: Int = 0
        var area = up.myCentral.generalArea
        var i: Int = 0
        var j: Int = 0

        area.sys.system_name = readString(buffer, pos, 48)
        pos += 48
        area.sys.installer_name = readString(buffer, pos, 20)
        pos += 20
        // For single-byte fields, masking with 0xFF.toByte() keeps all eight bits and toUByte maps
        // them to 0..255, so byte -1 becomes 255.
        area.sys.language = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.code_errors = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.sys_out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.dummy = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.flags = readInt32(buffer, pos)
        pos += 4
        area.sys.tempo_attivazione_out1 = readInt16(buffer, pos)
        pos += 2
        area.sys.tempo_attivazione_out2 = readInt16(buffer, pos)
        pos += 2
        // Each of the 32 output templates is 80 bytes. All 16 four-byte outputs come first, then
        // the 16 one-byte functions, so the template takes 2560 bytes in all.
        i = 0
        while (i < 32) {
            j = 0
            while (j < 16) {
                area.sys.out_template[i].outputs[j] = readInt32(buffer, pos)
                pos += 4
                ++j
            }
            j = 0
            while (j < 16) {
                area.sys.out_template[i].out_functions[j] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++j
                ++pos
            }
            i++
        }
        area.sys.crepuscolare = readInt32(buffer, pos)
        pos += 4
        area.sys.anemometro = readInt32(buffer, pos)
        pos += 4
        area.sys.pluviometro = readInt32(buffer, pos)
        pos += 4
        area.sys.timeout_assistenza = readInt16(buffer, pos)
        pos += 2
        area.sys.stringa_assistenza = readString(buffer, pos, 64)
        pos += 64
        // gmt_time and dummy1 stay signed Byte with no toUByte, so 0xFE reads as -2 rather than
        // 254.
        area.sys.gmt_time = buffer[pos]
        ++pos
        area.sys.dummy1 = buffer[pos]
        ++pos
        area.sys.users_limit = readInt16(buffer, pos)
        pos += 2
        area.sys.vocal_assistant_flags = readInt16(buffer, pos)
        pos += 2
        area.sys.vocal_assistant_permissions = readInt32(buffer, pos)
        pos += 4
        area.sys.vocal_assistant_password = readString(buffer, pos, 24)
        pos += 24
        area.sys.current_version_main = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.current_version_release = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        area.sys.livello_crepuscolare = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 4) {
            area.sys.tasti_funzione_crypto[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            area.sys.tasti_standard_crypto[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        area.sys.eol_resistor = readInt16(buffer, pos)
        pos += 2
        area.sys.dummy2 = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 3) {
            area.sys.rs_baudrate[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        area.sys.latitude = readFloat(buffer, pos)
        pos += 4
        area.sys.longitude = readFloat(buffer, pos)
        pos += 4
        area.sys.lat_lon_radius = readFloat(buffer, pos)
        pos += 4
        // sys


        pos += 280
        // Each input record is 128 bytes: 104 decoded bytes plus the 24 skipped at its end. The
        // number of records follows the size of area.io.
        for (ingressi in area.io)
        {
            ingressi.nome = readString(buffer, pos, 32)
            pos += 32
            ingressi.tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.attivazione = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.inibizione = readInt16(buffer, pos)
            pos += 2
            ingressi.gruppi = readInt32(buffer, pos)
            pos += 4
            ingressi.in_flags = readInt32(buffer, pos)
            pos += 4
            ingressi.inerzia = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.impulsi = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.integrazione = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.inibizione_impulsi = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.stato = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.autoesclusione = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.tempo_uscita = readInt16(buffer, pos)
            pos += 2
            ingressi.tempo_ingresso = readInt16(buffer, pos)
            pos += 2
            ingressi.domotic = readInt16(buffer, pos)
            pos += 2

            i = 0
            while (i < 6) {
                ingressi.outputs[i] = readInt32(buffer, pos)
                pos += 4
                ++i
            }
            i = 0
            while (i < 6) {
                ingressi.out_functions[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++pos
                ++i
            }
            ingressi.vminima = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.vmassima = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.out_flags = readInt32(buffer, pos)
            pos += 4
            ingressi.tempo_attivazione_out = readInt16(buffer, pos)
            pos += 2
            ingressi.tempo_on_out = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.tempo_off_out = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.attivazione_diretta = readInt16(buffer, pos)
            pos += 2
            ingressi.out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.port_type = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            ingressi.ritardo_attivazione_out = readInt16(buffer, pos)
            pos += 2
            ingressi.ritardo_disattivazione_out = readInt16(buffer, pos)
            pos += 2
            pos += 24
        }
        var i1: Int

        // Each group record is 128 bytes. out_template is read at offset 116, and the 12-byte jump
        // covers that byte and 11 more.
        for (prg_group in area.groups) {
            prg_group.nome = readString(buffer, pos, 32)
            pos += 32
            prg_group.flags = readInt32(buffer, pos)
            pos += 4
            i1 = 0
            while (i1 < 2) {
                prg_group.outputs[i1] = readInt32(buffer, pos)
                pos += 4
                ++i1
            }
            i1 = 0
            while (i1 < 2) {
                prg_group.out_functions[i1] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++i1
                ++pos
            }
            prg_group.reactivation_time = readInt16(buffer, pos)
            pos += 2
            i1 = 0
            while (i1 < 16) {
                prg_group.and_match[i1] = readInt32(buffer, pos)
                pos += 4
                ++i1
            }
            prg_group.and_time = readInt16(buffer, pos)
            pos += 2
            prg_group.and_min = readInt16(buffer, pos)
            pos += 2
            prg_group.out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            pos += 12
        }
        // The auto-group block is 64 bytes: 4 masters, 4 slaves, the flags word, then 28 skipped
        // bytes.
        var auto_groups = area.auto_groups
        i = 0
        while (i < 4) {
            auto_groups.master[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 4) {
            auto_groups.slaves[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        auto_groups.flags = readInt32(buffer, pos)
        pos += 4
        pos += 28
        // The timer block is copied into its own 672-byte array, so readTimer works on offsets
        // from 0. pos advances by 672 whatever readTimer reads.
        var newArray = ByteArray(672)
        j = 0
        while (j < newArray.size) {
            newArray[j] = 0
            ++j
        }
        constrainedCopy(buffer, pos, newArray, 0, newArray.size)
        pos += 672
        readTimer(newArray, up.myCentral)
        val wlink = area.wlink
        wlink.sitecode = readInt16(buffer, pos)
        pos += 2
        wlink.protocol = readInt16(buffer, pos)
        pos += 2
        wlink.flags = readInt32(buffer, pos)
        pos += 4
        i = 0
        // Extender names and the siren arrays below take their counts from the wlink array sizes,
        // so the bytes consumed follow those sizes.
        while (i < wlink.nomi_extenders.size) {
            wlink.nomi_extenders[i] = readString(buffer, pos, 24)
            pos += 24
            ++i
        }

        // 128 paths of 6 bytes each take 768 bytes, stored path by path.
        i = 0
        while (i < 128) {
            j = 0
            while (j < 6) {
                wlink.paths[i][j] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++j
                ++pos
            }
            ++i
        }

        i = 0
        while (i < 32) {
            wlink.nomi_sirene[i] = readString(buffer, pos, 24)
            pos += 24
            ++i
        }

        i = 0
        while (i < wlink.indirizzo_sirene.size) {
            wlink.indirizzo_sirene[i] = readInt16(buffer, pos)
            pos += 2
            ++i
        }

        i = 0
        while (i < wlink.tipo_sirene.size) {
            wlink.tipo_sirene[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }

        i = 0
        while (i < wlink.path_sirene.size) {
            wlink.path_sirene[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }

        i = 0
        while (i < wlink.flags_sirene.size) {
            wlink.flags_sirene[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }

        i = 0
        while (i < wlink.gruppi_sirene.size) {
            wlink.gruppi_sirene[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 8) {
            wlink.outputs[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 8) {
            wlink.out_functions[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        wlink.supervisione_sirene = readInt16(buffer, pos)
        pos += 2
        wlink.supervisione_extenders = readInt16(buffer, pos)
        pos += 2

        // The remote arrays use i1 as the cursor, and pos is only set from it after
        // supervisione_rem. Each for-loop i is its own variable and leaves the outer i alone, so
        // the outer i is reset before each while loop.
        i1 = pos
        for (i in 0 until 128) {
            wlink.nomi_rem[i] = readString(buffer, i1, 24)
            i1 += 24
        }
        i = 0

        while (i < 128) {
            wlink.indirizzo_rem[i] = readInt16(buffer, i1)
            i1 += 2
            ++i
        }

        // Type, path and flags are three separate 128-byte arrays, laid out one after another
        // rather than interleaved per remote.
        for (i in 0 until 128) {
            wlink.tipo_rem[i] = (buffer[i1] and 0xFF.toByte()).toUByte()
            ++i1
        }

        for (i in 0 until 128) {
            wlink.path_rem[i] = (buffer[i1] and 0xFF.toByte()).toUByte()
            ++i1
        }

        for (i in 0 until 128) {
            wlink.flags_rem[i] = (buffer[i1] and 0xFF.toByte()).toUByte()
            i1 += 1
        }
        i=0

        while (i < 128) {
            wlink.gruppi_rem[i] = readInt32(buffer, i1)
            i1 += 4
            ++i
        }
        // i1 is not advanced past this 2-byte field, so the 556 added below covers these 2 bytes
        // plus 554 skipped bytes.
        wlink.supervisione_rem = readInt16(buffer, i1)
        pos = i1
        pos += 556
        // The securlux block is 128 bytes: 64 for outputs, 32 for times, 10 for gruppi and the
        // minute and flag fields, then 22 skipped.
        val securlux = area.securlux
        i = 0
        while (i < 16) {
            securlux.outputs[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 16) {
            securlux.tempi[i] = readInt16(buffer, pos)
            pos += 2
            ++i
        }
        securlux.gruppi = readInt32(buffer, pos)
        pos += 4
        securlux.minuto_start = readInt16(buffer, pos)
        pos += 2
        securlux.minuto_stop = readInt16(buffer, pos)
        pos += 2
        securlux.flags = readInt16(buffer, pos)
        pos += 2
        pos += 22

        val batcheck = area.batcheck
        batcheck.flags = readInt16(buffer, pos)
        pos += 2
        batcheck.giorni_tra_checks = readInt16(buffer, pos)
        pos += 2
        batcheck.minuti_check = readInt16(buffer, pos)
        pos += 2
        batcheck.dummy = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 2) {
            batcheck.out_check_fallito[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        // vminima is the first byte of the 16 that pos skips here, so the batcheck block is 32
        // bytes in all.
        batcheck.vminima = (buffer[pos] and 0xFF.toByte()).toUByte()
        pos += 16

        // The power block is 64 bytes: 4 threshold bytes, 4 bytes of delays, 32 bytes of alarm
        // outputs, 4 flag bytes and 20 skipped.
        val power = area.power
        power.vminima_alimentatore = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vmassima_alimentatore = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vminima_batterie = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vmassima_batterie = (buffer[pos] and 0xFF.toByte()).toUByte()
        ++pos
        power.vmin_alimentatore_ritardo = readInt16(buffer, pos)
        pos += 2
        power.vmin_batterie_ritardo = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 2) {
            power.out_allarme_vmin_alimentatore[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 2) {
            power.out_allarme_vmax_alimentatore[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 2) {
            power.out_allarme_vmin_batterie[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        i = 0
        while (i < 2) {
            power.out_allarme_vmax_batterie[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }

        power.flags = readInt32(buffer, pos)
        pos += 4
        pos += 20

        // The LAN block is 1024 bytes: 948 decoded plus 76 skipped. Each IPv4 address is four
        // single bytes kept in array order.
        val lan = area.lan
        lan.hostname = readString(buffer, pos, 16)
        pos += 16
        i = 0
        while (i < 4) {
            lan.address[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        lan.server_port = readInt16(buffer, pos)
        pos += 2
        i = 0
        while (i < 4) {
            lan.subnet_mask[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            lan.default_gateway[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            lan.primary_dns[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        i = 0
        while (i < 4) {
            lan.secondary_dns[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++i
            ++pos
        }
        lan.flags = readInt16(buffer, pos)
        pos += 2
        lan.smtp_server = readString(buffer, pos, 64)
        pos += 64
        lan.smtp_user = readString(buffer, pos, 64)
        pos += 64
        lan.smtp_password = readString(buffer, pos, 32)
        pos += 32
        lan.smtp_sender = readString(buffer, pos, 64)
        pos += 64
        i = 0
        while (i < 8) {
            lan.smtp_emails[i] = readString(buffer, pos, 64)
            pos += 64
            ++i
        }
        i = 0
        while (i < 8) {
            lan.smtp_motivi_invio[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        i = 0
        while (i < 8) {
            lan.smtp_gruppi[i] = readInt32(buffer, pos)
            pos += 4
            ++i
        }
        lan.cloud_push_events = readInt32(buffer, pos)
        pos += 4
        lan.smtp_port = readInt16(buffer, pos)
        pos += 2
        lan.modbus_port = readInt16(buffer, pos)
        pos += 2
        lan.ntp_server = readString(buffer, pos, 64)
        pos += 64
        lan.ntp_port = readInt16(buffer, pos)
        pos += 2
        lan.smtp_subject = readString(buffer, pos, 32)
        pos += 32
        lan.restart_period = readInt16(buffer, pos)
        pos += 2
        pos += 76

        // Peripheral records are 48 bytes each
        val terminals = area.terminals
        // The peripheral lists below share one record layout, and only their counts differ. There
        // are 128 terminals, 128 iplus, 16 xpo, 32 sirene, 128 rem, 32 thermopoint, 8
        // powercontroller and 4 communicator. The last 8 bytes of each record are skipped.
        i = 0
        while (i < 128) {
            terminals[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            terminals[i].flags = readInt32(buffer, pos)
            pos += 4
            terminals[i].gruppi = readInt32(buffer, pos)
            pos += 4
            terminals[i].nome = readString(buffer, pos, 24)
            pos += 24
            terminals[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }

        val iplus = area.iplus
        i = 0
        while (i < 128) {
            iplus[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            iplus[i].flags = readInt32(buffer, pos)
            pos += 4
            iplus[i].gruppi = readInt32(buffer, pos)
            pos += 4
            iplus[i].nome = readString(buffer, pos, 24)
            pos += 24
            iplus[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val xpo = area.xpo
        i = 0
        while (i < 16) {
            xpo[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            xpo[i].flags = readInt32(buffer, pos)
            pos += 4
            xpo[i].gruppi = readInt32(buffer, pos)
            pos += 4
            xpo[i].nome = readString(buffer, pos, 24)
            pos += 24
            xpo[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val sirene = area.sirene
        i = 0
        while (i < 32) {
            sirene[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            sirene[i].flags = readInt32(buffer, pos)
            pos += 4
            sirene[i].gruppi = readInt32(buffer, pos)
            pos += 4
            sirene[i].nome = readString(buffer, pos, 24)
            pos += 24
            sirene[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val rem = area.rem
        i = 0
        while (i < 128) {
            rem[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            rem[i].flags = readInt32(buffer, pos)
            pos += 4
            rem[i].gruppi = readInt32(buffer, pos)
            pos += 4
            rem[i].nome = readString(buffer, pos, 24)
            pos += 24
            rem[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val thermopoint = area.thermopoint
        i = 0
        while (i < 32) {
            thermopoint[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            thermopoint[i].flags = readInt32(buffer, pos)
            pos += 4
            thermopoint[i].gruppi = readInt32(buffer, pos)
            pos += 4
            thermopoint[i].nome = readString(buffer, pos, 24)
            pos += 24
            thermopoint[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val powercontroller = area.powercontroller
        i = 0
        while (i < 8) {

                powercontroller[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
                powercontroller[i].flags = readInt32(buffer, pos)
            pos += 4
                powercontroller[i].gruppi = readInt32(buffer, pos)
            pos += 4
                powercontroller[i].nome = readString(buffer, pos, 24)
            pos += 24
                powercontroller[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }
        val communicator = area.communicator
        i = 0
        while (i < 4) {
            communicator[i].tipo = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].seriale = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            communicator[i].flags = readInt32(buffer, pos)
            pos += 4
            communicator[i].gruppi = readInt32(buffer, pos)
            pos += 4
            communicator[i].nome = readString(buffer, pos, 24)
            pos += 24
            communicator[i].output = readInt32(buffer, pos)
            pos += 4
            pos += 8
            ++i
        }

        val lanbus = area.lanbus
        i = 0
        // Each lanbus entry is 48 bytes: 34 decoded plus 14 skipped.
        while (i < 64) {
            lanbus[i].nome = readString(buffer, pos, 24)
            pos += 24
            j = 0
            while (j < 4) {
                lanbus[i].ip_address[j] = (buffer[pos] and 0xFF.toByte()).toUByte()
                ++j
                ++pos
            }
            lanbus[i].port = readInt16(buffer, pos)
            pos += 2
            lanbus[i].flags = readInt16(buffer, pos)
            pos += 2
            lanbus[i].modello = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            lanbus[i].out_template = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            pos += 14
            ++i
        }
        val nomi_template = area.nomi_template
        i = 0
        while (i < 32) {
            nomi_template[i] = readString(buffer, pos, 24)
            pos += 24
            ++i
        }
        val out_grouping = area.out_grouping
        i = 0
        // There are 512 out-grouping entries of 28 bytes each: function, flags, two-byte matching
        // and six four-byte outputs, 14336 bytes in all.
        while (i < 512) {
            out_grouping[i].function = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            out_grouping[i].flags = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            out_grouping[i].matching = readInt16(buffer, pos)
            pos += 2
            j = 0
            while (j < 6) {
                out_grouping[i].output[j] = readInt32(buffer, pos)
                pos += 4
                ++j
            }
            ++i
        }
        val smartbox = area.smartbox
        i = 0
        // Each box is 84 bytes: a 16-byte name, 32 two-byte users and flags. The pos += 3 covers
        // reactivation_time and 2 more bytes. The 512 boxes take 43008 bytes.
        while (i < 512) {
            smartbox.box[i].nome = readString(buffer, pos, 16)
            pos += 16
            j = 0
            while (j < 32) {
                smartbox.box[i].users[j] = readInt16(buffer, pos)
                pos += 2
                ++j
            }
            smartbox.box[i].flags = (buffer[pos] and 0xFF.toByte()).toUByte()
            ++pos
            smartbox.box[i].reactivation_time = (buffer[pos] and 0xFF.toByte()).toUByte()
            pos += 3
            ++i
        }

        // smartbox.flags is read without moving pos. lancom.system_name sits 1024 bytes further
        // on, and the 1088 added to pos (1024 + 64) passes both.
        smartbox.flags = readInt32(buffer, pos)
        val lancom = area.lancom
        lancom.system_name = readString(buffer, pos + 1024, 64)
        pos += 1088
        i = 0
        // Each lancom array holds 8 entries and is stored whole before the next: servers 512
        // bytes, ports 16, protocols 8, contact ids 48, events 32 and server flags 32.
        while (i < 8) {
            lancom.server[i] = readString(buffer, pos, 64)
            pos += 64
            i++
        }
        i = 0
        while (i < 8) {
            lancom.port[i] = readInt16(buffer, pos)
            pos += 2
            i++
        }
        i = 0
        while (i < 8) {
            lancom.protocol[i] = (buffer[pos] and 0xFF.toByte()).toUByte()
            pos++
            i++
        }
        i = 0
        while (i < 8) {
            lancom.id_contact[i] = readString(buffer, pos, 6)
            pos += 6
            i++
        }
        i = 0
        while (i < 8) {
            lancom.events[i] = readInt32(buffer, pos)
            pos += 4
            i++
        }
        i = 0
        while (i < 8) {
            lancom.server_flags[i] = readInt32(buffer, pos)
            pos += 4
            i++
        }
        lancom.flags = readInt32(buffer, pos)
        pos += 4
        // This is the last field, so pos is not advanced after it.
        lancom.periodic_test = readInt16(buffer, pos)

    }

}
