package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.structs.boxExt.Prg_box_ext
import com.fensaro.sweethomemobile.protocol.structs.channels_programming_area.Prg_channels
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_irrigazione
import com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area.Prg_timer_out
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_smartbox
import com.fensaro.sweethomemobile.protocol.structs.general_programming_area.Prg_timer
import com.fensaro.sweethomemobile.protocol.structs.users_programming_area.Prg_user
import java.io.Serializable

/**
 * Each reader decodes one fixed-size memory area into objects that already exist, at fixed offsets
 * from the start of the buffer. Records are written in place as they are read, so a buffer that
 * ends early leaves the earlier records already overwritten.
 */
class DataDecoderInfinite : Serializable {

    @OptIn(ExperimentalUnsignedTypes::class)
    fun readBoxPrg(data : ByteArray )
    {
        //leggo le strutture
        var idx_dst : Int = 0

        var smartbox : Prg_smartbox

        smartbox = MyApplication.myProtocol!!.myCentral.generalArea.smartbox

        // Each box record is 84 bytes: a 16-byte name, 32 user words of 2 bytes each, then 4
        // bytes. Only the first two of those last 4 bytes are read.
        for (i in 0..511) {
            smartbox.box[i].nome = DataDecoder.readString(data, idx_dst, 16)
            idx_dst += 16
            for (j in 0..31) {
                smartbox.box[i].users[j] = DataDecoder.readInt16(data, idx_dst).toUShort()
                idx_dst += 2
            }
            smartbox.box[i].flags = data[idx_dst].toUByte()
            smartbox.box[i].reactivation_time = data[idx_dst + 1].toUByte()
            // This step skips flags, reactivation_time and 2 unread bytes together, which keeps
            // the next record on an 84-byte boundary.
            idx_dst += 4
        }

        // After 512 records of 84 bytes each, the area flags start at 43008, so the buffer must
        // hold at least 43012 bytes.
        smartbox.flags = DataDecoder.readInt32(data, idx_dst)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    fun readBoxExtPrg(data : ByteArray )
    {
        //leggo le strutture
        var idx_dst : Int = 0

        var boxext : Array<Prg_box_ext>

        boxext = MyApplication.myProtocol!!.myCentral.boxExt

        // Each extended box record is 64 bytes: 16 for the name, 32 for users, 12 for the three
        // outputs, and 2 flag bytes. The last 2 bytes are unread, so 2048 records fill 131072
        // bytes.
        for (i in 0..2047) {
            boxext[i].nome = DataDecoder.readString(data, idx_dst, 16)
            idx_dst += 16
            for (j in 0..15) {
                boxext[i].users[j] = DataDecoder.readInt16(data, idx_dst).toUShort()
                idx_dst += 2
            }
            boxext[i].lock_out = DataDecoder.readInt32(data, idx_dst)
            boxext[i].out1 = DataDecoder.readInt32(data, idx_dst + 4)
            boxext[i].out2 = DataDecoder.readInt32(data, idx_dst + 8)
            boxext[i].flags = data[idx_dst + 12].toUByte()
            boxext[i].reactivation_time = data[idx_dst + 13].toUByte()
            idx_dst += 16
        }

    }


    /**
     * The layout is 56 events of 8 bytes each (offset 0 to 447), flags at 448, 32 outputs from 452
     * to 579, and minuti_anticipo at 580. The inhibition days run from 582 to 605 and the months
     * from 606 to 629, for 630 bytes in total.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readTimer(data : ByteArray , central: Central)
    {
        var index : Int = 0

        // Unlike the global-area readers, this one writes into the central it is given.
        var timer : Prg_timer

        timer = central.generalArea.timer

        // INIZIO tabella eventi di timer
        index = 0
        for (i in 0..55) {
            timer.eventi[i].minuto = DataDecoder.readInt16(data, index).toUShort()
            timer.eventi[i].flags = DataDecoder.readInt16(data, index + 2).toUShort()
            timer.eventi[i].gruppi = DataDecoder.readInt32(data, index + 4).toUInt()
            index += 8
        }
        // FINE tabella eventi di timer
        timer.flags = DataDecoder.readInt32(data, index)
        index += 4
        for (i in 0..31) {
            timer.outputs_anticipo[i] = DataDecoder.readInt32(data, index).toUInt()
            index += 4
        }
        timer.minuti_anticipo = data[index].toUByte()
        // The byte after minuti_anticipo is skipped, so the day table starts on an even offset.
        index += 2
        for (i in 0..23) timer.giorno_inibizione[i] = data[index++].toUByte()
        for (i in 0..23) timer.mese_inibizione[i] = data[index++].toUByte()

    }

    @OptIn(ExperimentalUnsignedTypes::class)
    fun readOutTimer(data : ByteArray , central: Central)
    {
        var index : Int = 0

        var toutimer : Prg_timer_out

        toutimer = central.domotic.timer_out

        index = 0
        // There are 200 events of 8 bytes each, so the area flags sit at offset 1600.
        for (i in 0..199) {
            toutimer.eventi[i].minuto = DataDecoder.readInt16(data, index)
            toutimer.eventi[i].flags = DataDecoder.readInt16(data, index + 2)
            toutimer.eventi[i].output = DataDecoder.readInt32(data, index + 4)
            index += 8
        }
        toutimer.flags = DataDecoder.readInt32(data, index)


    }


    /**
     * This uses the same 64-byte user record as readUserArea, but 2048 records, so it reads 131072
     * bytes into userExt instead of users.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readUserExtArea (data : ByteArray) {

        var udata = NumericFunction.byteArrayToUByteArray(data)

        //leggo le strutture
        var idx_user : Int = 0

        var users : Array<Prg_user>

        // INIZIO tabella utenti
        users = MyApplication.myProtocol!!.myCentral.userExt
        // Per user, the fixed fields take 52 bytes (name plus six 32-bit values plus two 16-bit
        // values). Eleven single bytes and 1 padding byte bring the record to 64 bytes.
        for (i in 0..2047) {
            users[i].nome = DataDecoder.readString(udata, idx_user, 24)
            idx_user += 24
            users[i].codice = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].abilitazioni = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].flags = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].gruppi = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4
            users[i].gruppi_1 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4
            users[i].gruppi_2 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].attivo_da = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2
            users[i].attivo_a = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2

            users[i].giorni_blocco = udata[idx_user];
            idx_user++

            users[i].giorni_permesso = udata[idx_user];
            idx_user++

            users[i].out_template = udata[idx_user];
            idx_user++

            for (j in 0..2) {
                users[i].access[j] = udata[idx_user];
                idx_user++
            }

            users[i].dummy1 = udata[idx_user];
            idx_user++
            users[i].dummy2 = udata[idx_user];
            idx_user++

            users[i].domotic = udata[idx_user];
            idx_user++

            users[i].validity = udata[idx_user];
            // validity byte plus 2 padding bytes
            idx_user += 3
        }

        // FINE tabella utenti
    }

    /**
     * 512 user records of 64 bytes each make a 32768-byte area.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readUserArea(data : ByteArray)
    {

        var udata = NumericFunction.byteArrayToUByteArray(data)

        //leggo le strutture
        var idx_user : Int = 0

        var users : Array<Prg_user>
        // INIZIO tabella utenti
        users = MyApplication.myProtocol!!.myCentral.users
        for (i in 0..511) {
            users[i].nome = DataDecoder.readString(udata, idx_user, 24)
            idx_user += 24
            users[i].codice = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].abilitazioni = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4

            users[i].flags = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].gruppi = DataDecoder.readInt32(udata, idx_user).toUInt()
            idx_user += 4
            users[i].gruppi_1 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4
            users[i].gruppi_2 = DataDecoder.readInt32(udata, idx_user)
            idx_user += 4

            users[i].attivo_da = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2
            users[i].attivo_a = DataDecoder.readInt16(udata, idx_user)
            idx_user += 2

            users[i].giorni_blocco = udata[idx_user];
            idx_user++

            users[i].giorni_permesso = udata[idx_user];
            idx_user++

            users[i].out_template = udata[idx_user];
            idx_user++

            for (j in 0..2) {
                users[i].access[j] = udata[idx_user];
                idx_user++
            }

            users[i].dummy1 = udata[idx_user];
            idx_user++
            users[i].dummy2 = udata[idx_user];
            idx_user++

            users[i].domotic = udata[idx_user];
            idx_user++

            users[i].validity = udata[idx_user];
            // validity byte plus 2 padding bytes
            idx_user += 3
        }

        // FINE tabella utenti
    }
    @OptIn(ExperimentalUnsignedTypes::class)
    fun readChannelArea(data : ByteArray) {


        // This is cleared before the loop and only ever set to true inside it. The flag therefore
        // reflects just the channel table read this time.
        MyApplication.wlinkPresent = false


        var udata = NumericFunction.byteArrayToUByteArray(data)

        var index: Int = 0


        index = 0
        var channels: Array<Prg_channels>
        channels = MyApplication.myProtocol!!.myCentral.channels
        // Each channel record is 128 bytes, so 256 channels fill 32768 bytes. The offsets are:
        // names 0 to 51, address 52, groups and flags 56 to 71, outputs 84 to 107, out_functions
        // 108 to 113, and domotic 120.
        for (i in 0..255) {

            channels[i].nome = DataDecoder.readString(udata, index, 32)
            index += 32

            channels[i].nome_c1 = DataDecoder.readString(udata, index, 10)
            index += 10

            channels[i].nome_c2 = DataDecoder.readString(udata, index, 10)
            index += 10

            channels[i].indirizzo = DataDecoder.readInt16(udata, index)
            index += 2

            // The mask undoes sign extension from the 16-bit field. For example, 0x8000 would
            // otherwise compare as -32768 and miss the 512 threshold.
            if ((channels[i].indirizzo.toInt() and 0xffff) >= 512)
                MyApplication.wlinkPresent = true

            channels[i].dispositivo = udata[index];
            index++

            channels[i].attivazione = udata[index];
            index++

            channels[i].gruppi = DataDecoder.readInt32(udata, index).toUInt()
            index += 4

            channels[i].gruppi_c1 = DataDecoder.readInt32(udata, index).toUInt()
            index += 4

            channels[i].gruppi_c2 = DataDecoder.readInt32(udata, index).toUInt()
            index += 4

            channels[i].flags = DataDecoder.readInt32(udata, index)
            index += 4


            channels[i].inibizione = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].impulsi = udata[index];
            index++

            channels[i].integrazione = udata[index];
            index++

            channels[i].inibizione_impulsi = udata[index];
            index++

            channels[i].stato = udata[index];
            index++

            channels[i].tempo_uscita = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].tempo_ingresso = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].supervisione = DataDecoder.readInt16(udata, index)
            index += 2

            for (j in 0..5) {
                channels[i].outputs[j] = DataDecoder.readInt32(udata, index).toUInt()
                index += 4
            }

            for (j in 0..5) {
                channels[i].out_functions[j] = udata[index];
                index++
            }


            channels[i].attivazione_diretta = DataDecoder.readInt16(udata, index)
            index += 2

            channels[i].autoesclusione = udata[index];
            index++

            channels[i].out_template = udata[index];
            index++

            channels[i].path = udata[index];
            index++

            channels[i].seriale = udata[index];
            index++

            channels[i].domotic = DataDecoder.readInt16(udata, index)
            // domotic word plus 6 padding bytes
            index += 8

        }

    }

    @OptIn(ExperimentalUnsignedTypes::class)
    fun readIrrigationArea (data : ByteArray) {

        var index : Int = 0

        var irrigazione : Array<Prg_irrigazione>
        irrigazione = MyApplication.myProtocol!!.myCentral.domotic.irrigazione


        index = 0
        // Each irrigation record is 512 bytes: a 32-byte name, 16 bytes of sensor and pump words,
        // 56 bytes of start minutes, and 128 bytes each for valve outputs and valve times. Then
        // come 4 bytes of preferences, 4 bytes of flags and 144 reserved bytes, so the four
        // records use 2048 bytes.
        for (i in 0..3)
        {

            irrigazione[i].nome = DataDecoder.readString(data,index,32 )
            index += 32

            irrigazione[i].ingresso_sensore_pozzo = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].ingresso_sensore_umidita = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].uscita_pompa_pozzo = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].uscita_elettrovalvola_acquedotto = DataDecoder.readInt32(data,index )
            index += 4

            for (j in 0..27) {
                irrigazione[i].minuto_settimanale_start_ciclo[j] = DataDecoder.readInt16(data,index )
                index += 2

            }

            for (j in 0..31) {
                irrigazione[i].uscita_elettrovalvola[j] = DataDecoder.readInt32(data,index ).toUInt()
                index += 4

            }

            for (j in 0..31) {
                irrigazione[i].tempo_elettrovalvola[j] = DataDecoder.readInt32(data,index ).toUInt()
                index += 4

            }

            irrigazione[i].preferenze_acquedotto = DataDecoder.readInt32(data,index )
            index += 4

            irrigazione[i].flags = DataDecoder.readInt32(data,index )
            // flags plus 144 reserved bytes
            index += 148

        }



    }



}
