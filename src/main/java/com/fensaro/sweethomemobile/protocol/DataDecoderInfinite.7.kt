package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16BigEndian_25vPXbI
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16_y_rKLW4
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32BigEndian_lGUQjX4
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32_h2lnthI
import com.fensaro.sweethomemobile.protocol.DataDecoder.readString_r3ml81Y
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

class DataDecoderInfinite : Serializable {

    fun readComunicator_rto03Yo(uBuffer : ByteArray, indexCom : Int){

        // Throws if myProtocol has not been set, before anything is written.
        val myProtocol = MyApplication.myProtocol!!

        var pos = 0

        // Fields are written straight into the shared central as they are parsed, in wire order.
        // Every pos step must equal the field width, or all later fields shift.
        myProtocol.myCentral.comunicator[indexCom].rs_address_WZ4Q5Ns = readInt32_h2lnthI(uBuffer,pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].rs_baudrate_WZ4Q5Ns = readInt32_h2lnthI(uBuffer,pos); pos+=4

        //PROGRAMMAZIONE NUMERI
        //Cicliamo sui numeri di telefono
        for (indexNumber in 0..31){

            // Each phone number record is 16+24+4+4+4+2+2+2+1+1+1+3 = 64 bytes. Number n starts at
            // 8 + 64*n (number 31 at 1992), and the loop ends at offset 2056.
            for (j in 0..15) {myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].digits_TcUX1vc[j] = uBuffer[pos].toUByte(); pos+=1}

            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].nome_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 24); pos+=24
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].eventi_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].flags_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].gruppi_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].limitazione_chiamate_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos); pos+=2

            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].port_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos); pos+=2
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].sopravvivenza_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos); pos+=2

            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].protocollo_7apg3OU = uBuffer[pos].toUByte(); pos+=1
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].tipo_arresto_7apg3OU = uBuffer[pos].toUByte(); pos+=1
            myProtocol.myCentral.comunicator[indexCom].numeri[indexNumber].numero_chiamate_7apg3OU = uBuffer[pos].toUByte(); pos+=1

            //unused 3 bytes
            pos+=3
        }

        //PROGRAMMAZIONE TCP
        myProtocol.myCentral.comunicator[indexCom].tcpip.flags_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].tcpip.access_point_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 64); pos+=64
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_server_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 64); pos+=64
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_user_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 64); pos+=64
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_password_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 32); pos+=32
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_sender_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 64); pos+=64

        for(indexMail in 0..7){
            // pos+0 is just the current offset. The eight addresses take 8*64 = 512 bytes, from
            // 2348 to 2860.
            myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_emails[indexMail] = readString_r3ml81Y(uBuffer, pos+0, 64); pos+=64
        }

        for(indexEvent in 0..7){
            myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_eventi__hP7Qyg[indexEvent] = readInt32_h2lnthI(uBuffer, pos+0); pos+=4
        }

        for(indexGroup in 0..7){
            myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_gruppi__hP7Qyg[indexGroup] = readInt32_h2lnthI(uBuffer, pos+0); pos+=4
        }

        //ALTRI dati TCP
        myProtocol.myCentral.comunicator[indexCom].tcpip.smtp_port_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos);  pos+=2
        myProtocol.myCentral.comunicator[indexCom].tcpip.server_port_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos);  pos+=2

        myProtocol.myCentral.comunicator[indexCom].tcpip.dyna_dns_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 32); pos+=32

        //unused 120 bytes
        pos+=120



        //PROGRAMMAZIONE CALL
        myProtocol.myCentral.comunicator[indexCom].call.flags_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4

        myProtocol.myCentral.comunicator[indexCom].call.testo_base_GBYM_sE = readString_r3ml81Y(uBuffer, pos, 64); pos+=64

        myProtocol.myCentral.comunicator[indexCom].call.tempo_trasmissione_7apg3OU = uBuffer[pos].toUByte();  pos+=1
        myProtocol.myCentral.comunicator[indexCom].call.tentativi_trasmissione_7apg3OU = uBuffer[pos].toUByte();  pos+=1

        for (j in 0..5) {myProtocol.myCentral.comunicator[indexCom].call.codice_arresto_TcUX1vc[j] = uBuffer[pos].toUByte(); pos+=1}

        //attesa_pstn seguito da 51 byte unused
        myProtocol.myCentral.comunicator[indexCom].call.attesa_pstn_7apg3OU = uBuffer[pos].toUByte(); pos+=52



        // CONTATTI
        for (j in 0..3) {myProtocol.myCentral.comunicator[indexCom].id_contact_TcUX1vc[j] = uBuffer[pos].toUByte(); pos+=1}
        for (j in 0..15) {myProtocol.myCentral.comunicator[indexCom].id_contact_tcp_TcUX1vc[j] = uBuffer[pos].toUByte(); pos+=1}



        //PROGRAMMAZIONE VARIE
        myProtocol.myCentral.comunicator[indexCom].codici_falsi_out_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].robbery_out_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].fault_out_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].prepayed_out_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4

        myProtocol.myCentral.comunicator[indexCom].flags1_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4
        myProtocol.myCentral.comunicator[indexCom].flags2_WZ4Q5Ns = readInt32_h2lnthI(uBuffer, pos); pos+=4

        myProtocol.myCentral.comunicator[indexCom].timeout_centrale_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos); pos+=2
        myProtocol.myCentral.comunicator[indexCom].giorni_prepagata_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos); pos+=2
        myProtocol.myCentral.comunicator[indexCom].intervallo_ripristino_xj2QHRw = readInt16_y_rKLW4(buffer = uBuffer,   index = pos); pos+=2

        // lingua and volume are adjacent bytes read by offset, and pos then skips both.
        myProtocol.myCentral.comunicator[indexCom].lingua_7apg3OU = uBuffer[pos].toUByte(); myProtocol.myCentral.comunicator[indexCom].volume_7apg3OU = uBuffer[pos+1].toUByte(); pos+=2
        myProtocol.myCentral.comunicator[indexCom].gestore_7apg3OU = uBuffer[pos].toUByte(); pos+=1

        for (j in 0..15) {myProtocol.myCentral.comunicator[indexCom].numero_gestore_TcUX1vc[j] = uBuffer[pos].toUByte(); pos+=1}

        for (j in 0..5) {myProtocol.myCentral.comunicator[indexCom].codice_telegestione_TcUX1vc[j] = uBuffer[pos].toUByte(); pos+=1}

        // The last three bytes are read by offset without advancing pos. By the layout above they
        // sit at offsets 3283, 3284 and 3285, so the buffer must hold at least 3286 bytes or this
        // throws after the earlier fields are already written.
        myProtocol.myCentral.comunicator[indexCom].out_template_7apg3OU = uBuffer[pos].toUByte()
        myProtocol.myCentral.comunicator[indexCom].sopravvivenza_7apg3OU = uBuffer[pos+1].toUByte();
        myProtocol.myCentral.comunicator[indexCom].protocollo_7apg3OU = uBuffer[pos+2].toUByte();
    }




    fun readXpo(buffer: ByteArray, indexXpo:Int)
    {
        // From here every single-byte field is stored as a UByte taken from this array, not as a
        // signed Byte.
        val uBuffer: UByteArray = NumericFunction.byteArrayToUByteArray_NTtOWj4(buffer)

        val myProtocol = MyApplication.myProtocol!!

        var pos = 0

        //16*2
        for (i in 0..15) {
            // Unlike readComunicator, this block is read with the BigEndian readers.
            myProtocol.myCentral.xpo[indexXpo].prg_tipo_amswpOA[i] = readInt16BigEndian_25vPXbI(uBuffer, pos)
            pos+=2
        }

        //16*2
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_tempo_amswpOA[i] = readInt16BigEndian_25vPXbI(uBuffer, pos)
            pos+=2
        }

        //16*1
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_on_TcUX1vc[i] = uBuffer[pos]
            pos+=1
        }

        //16*1
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_off_TcUX1vc[i] = uBuffer[pos]
            pos+=1
        }

        //128*2
        for (i in 0..127) {
            myProtocol.myCentral.xpo[indexXpo].prg_abbinamenti_amswpOA[i] = readInt16BigEndian_25vPXbI(uBuffer, pos)
            pos+=2
        }

        //16*4
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_gruppi__hP7Qyg[i] = readInt32BigEndian_lGUQjX4(uBuffer, pos)
            pos+=4
        }

        //1
        myProtocol.myCentral.xpo[indexXpo].prg_uscita_assenza_xc_7apg3OU = uBuffer[pos]
        //1
        pos+=1
        myProtocol.myCentral.xpo[indexXpo].prg_tempo_assenza_xc_7apg3OU = uBuffer[pos]
        pos+=1

        //16*2
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_ritardo_attivazione_amswpOA[i] = readInt16BigEndian_25vPXbI(uBuffer, pos)
            pos+=2
        }

        //16*2
        for (i in 0..15) {
            myProtocol.myCentral.xpo[indexXpo].prg_ritardo_disattivazione_amswpOA[i] = readInt16BigEndian_25vPXbI(uBuffer, pos)
            pos+=2
        }

        //27*1
        for (i in 0..26) {
            myProtocol.myCentral.xpo[indexXpo].prg_unused_TcUX1vc[i] = uBuffer[pos]
            pos+=1
        }

        //1
        myProtocol.myCentral.xpo[indexXpo].prg_baudrate_7apg3OU = uBuffer[pos]
        pos+=1
        myProtocol.myCentral.xpo[indexXpo].prg_address_7apg3OU = uBuffer[pos]
        pos+=1
        // The block is 32+32+16+16+256+64+1+1+32+32+27+1+1+1 = 512 bytes, with prg_init as the
        // last byte at offset 511. pos is not advanced after it.
        myProtocol.myCentral.xpo[indexXpo].prg_init_7apg3OU = uBuffer[pos]
    }



    fun readClock(buffer: ByteArray) : Date {

        // Offsets 5 to 7 hold the time and 9 to 11 the date; byte 8 is skipped.
        val ore = buffer[5]
        val min = buffer[6]
        val sec = buffer[7]

        val giorno = buffer[9]
        val mese = buffer[10]
        val anno = buffer[11]

        // The Date(int, ...) constructor counts the year from 1900 and the month from 0, and rolls
        // out-of-range values into the next unit. The bytes are signed, so any value above 127
        // arrives here negative.
        return Date(anno.toInt(), mese.toInt(), giorno.toInt(), ore.toInt(), min.toInt(), sec.toInt())
    }



    /**
     * Se chiamato con lastEvents=false popola tempData.events
     * Se chiamato con lastEvents=true popola tempData.lastEvents
     */
    fun readEvents(buffer: ByteArray, numEvents : Int, lastEvents: Boolean = false){

        val myProtocol = MyApplication.myProtocol!!
        val tempData =  myProtocol.tempData
        val eventList : ArrayList<EventRecord>
        // The chosen list is tempData's own instance, so the clearing and appending below change
        // it in place.
        if (lastEvents) {eventList = tempData.lastEvents} else {eventList = tempData.events}


        //se abbiamo già letto il primo batch di eventi, allora cancelliamo e ci preparimo ad accogliere altri eventi
        if(eventList.size != 0) {
            // The range is fixed from the size at entry, so removing index 0 that many times
            // empties the list.
            for (index in 0..<eventList.size) {
                eventList.removeAt(0)
            }
        }

        //PARSING FINALE
        val uBuffer: UByteArray = NumericFunction.byteArrayToUByteArray_NTtOWj4(buffer)

        var pos = 0

        // i is never used, so records are appended in buffer order. Each record is 256 bytes (8
        // single bytes, 4 shorts, 3 ints, 48 codes, 180 text), so record k starts at 256*k and the
        // buffer needs numEvents*256 bytes. A numEvents of zero or less leaves the list empty.
        for (i in numEvents-1 downTo 0) {

            var r = EventRecord()

            r.weekday_7apg3OU= uBuffer[pos]; pos += 1
            r.date_7apg3OU= uBuffer[pos]; pos += 1
            r.month_7apg3OU= uBuffer[pos]; pos += 1
            r.year_7apg3OU= uBuffer[pos]; pos += 1
            r.hours_7apg3OU= uBuffer[pos]; pos += 1
            r.minutes_7apg3OU= uBuffer[pos]; pos += 1
            r.seconds_7apg3OU= uBuffer[pos]; pos += 1
            r.flags_7apg3OU= uBuffer[pos]; pos += 1
            r.event_code_xj2QHRw= readInt16_y_rKLW4(uBuffer, index = pos); pos += 2
            r.unity_xj2QHRw= readInt16_y_rKLW4(uBuffer, index = pos); pos += 2
            r.peripheral_type_xj2QHRw= readInt16_y_rKLW4(uBuffer, index = pos); pos += 2
            r.peripheral_address_xj2QHRw= readInt16_y_rKLW4(uBuffer, index = pos); pos += 2
            r.state_WZ4Q5Ns= readInt32_h2lnthI(uBuffer, index = pos); pos += 4
            r.value_WZ4Q5Ns= readInt32_h2lnthI(uBuffer, index = pos); pos += 4
            r.groups_WZ4Q5Ns= readInt32_h2lnthI(uBuffer, index = pos); pos += 4
            for (j in 0..47) {r.remote_codes_TcUX1vc[j]= uBuffer[pos];pos += 1}
            r.string_GBYM_sE= readString_r3ml81Y(buffer = uBuffer, pos, size = 180); pos += 180

            eventList.add(r)
        }
    }






}   //end class
