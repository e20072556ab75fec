package com.fensaro.sweethomemobile.protocol

import android.graphics.BitmapFactory
import android.os.Environment
import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.protocol.structs.EnumModuloFunzione
import com.fensaro.sweethomemobile.protocol.structs.EnumTipoComponente
import com.fensaro.sweethomemobile.protocol.structs.IdComponente
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.ClimaState
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.MapData
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.MapsElement
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.TempData
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.util.ArrayList

class DataDecoderInfinite : Serializable {

    ////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////                        //////////////////////////////////////
    //////////////////////////////    Gestione mappe      //////////////////////////////////////
    //////////////////////////////                        //////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////
    fun readMapsProg(){
        // Any failure, such as reading past the end of a short file, is swallowed. Maps parsed
        // before it stay in the list, and a map cut off part way is never added.
        try {
            var myProtocol = MyApplication.myProtocol!!
            var tempData = myProtocol.tempData
            // The list is reset before the file check, so a missing file leaves it empty rather
            // than stale.
            tempData.maps = ArrayList<MapData>()
            val root = Environment.getExternalStorageDirectory().toString()
            val myFile = File("$root/Maps/Maps.Cst")
            if (!myFile.exists()) return
            val fis = FileInputStream(myFile)
            val model = ByteArray(myFile.length().toInt())
            // A single read call may fill less than the whole array; any bytes it leaves unread
            // stay zero.
            fis.read(model)
            // The first 80 bytes are skipped unread. The map count is at offset 80 and map records
            // start at 84.
            var index = 80
            var buffer = NumericFunction.byteArrayToUByteArray(model)
            var n = DataDecoder.readInt32(buffer, index) // Numero mappe
            index += 4
            if (n > 0u) {
                for (i in 0 until n.toInt()) {
                    val mp = MapData()
                    // Each map header is 264 bytes: name 128, background file 128, element count
                    // 4, screen saver 4. Its elements follow straight after.
                    mp.nomeMappa = DataDecoder.readString(buffer, index, 128)
                    val s = NumericFunction.bytes2String(mp.nomeMappa)
                    index += 128
                    mp.nomeFileSfondo = DataDecoder.readString(buffer, index, 128)
                    index += 128
                    mp.numeroElementi = DataDecoder.readInt32(buffer, index)
                    index += 4
                    mp.screenSaver = DataDecoder.readInt32(buffer, index)
                    index += 4
                    for (j in 0u until mp.numeroElementi) {
                        val el = MapsElement()
                        // Fields read per element add up to 340 bytes (two ids 8, two file names
                        // 256, six sizes and coordinates 24, label 32, five label and enable
                        // fields 20), so 684 bytes of padding are skipped after them.
                        el.idFunzione = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.idElemento = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.nomeFileRiposo = DataDecoder.readString(buffer, index, 128)
                        index += 128
                        el.nomeFileAttivo = DataDecoder.readString(buffer, index, 128)
                        index += 128
                        el.dimensioneFileRiposo = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.dimensioneFileAttivo = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.left = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.top = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.width = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.height = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelString = DataDecoder.readString(buffer, index, 32)
                        index += 32
                        el.labelLeft = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelTop = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelFontSize = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.labelColor = DataDecoder.readInt32(buffer, index)
                        index += 4
                        el.enable = DataDecoder.readInt32(buffer, index)
                        index += 4
                        // Each element record occupies 1024 bytes
                        index += 684
                        mp.elementiMappa.add(el)
                    }
                    tempData.maps.add(mp)
                }
            }

        }catch (e:Exception){}

    }

    fun readGsmState(buffer:ByteArray){
        var state = NumericFunction.byteArrayToUByteArray(buffer)
        var myProtocol = MyApplication.myProtocol!!
        var tempData = myProtocol.tempData

        // Fixed offsets: credito takes bytes 12 to 172, and byte 177 is not read. The buffer must
        // hold at least 177 bytes or decoding fails at assenzaSim.
        tempData.gsmState.flags = DataDecoder.readInt32(state,0)
        tempData.gsmState.segnale = state[4]
        tempData.gsmState.operatore = state[5]
        tempData.gsmState.errore = state[6]
        tempData.gsmState.gestore = state[7]
        tempData.gsmState.giorniCountdownProg = DataDecoder.readInt16(state,8)
        tempData.gsmState.giorniCountdownRem = DataDecoder.readInt16(state,10)
        tempData.gsmState.credito =  DataDecoder.readString(state,12, 161)
        tempData.gsmState.memoryError = state[173]
        tempData.gsmState.tensione   = DataDecoder.readInt16(state,174)
        tempData.gsmState.assenzaSim = state[176]
        // technology at byte 178 is optional. Shorter buffers keep every earlier field and leave
        // it unchanged.
        try {
            tempData.gsmState.technology = state[178]
        }catch (e:Exception){}


    }

    fun saveSnap(buffer:ByteArray){
        var myProtocol = MyApplication.myProtocol!!
        var tempData = myProtocol.tempData
        // The previous bitmap is dropped before decoding so it can be collected first. If the data
        // cannot be decoded, imageSnapBitmap stays null.
        tempData.imageSnapBitmap = null
        System.gc()
        tempData.imageSnapBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
    }



    fun getSingleThermoInfo(index:Int, state:ClimaState):IntArray{

        var results =  IntArray(12)

        // Entries 0 to 7 are masked with bitwise[index], so a set flag gives the mask value, not
        // 1. Test them against zero.
        results[0] = state.thermoManual.toInt() and bitwise[index].toInt()
        results[1] =  state.thermoValvesState.toInt() and bitwise[index].toInt()
        results[2] =  state.coolerManual.toInt() and bitwise[index].toInt()
        results[3] =  state.coolerSplitState.toInt() and bitwise[index].toInt()
        results[4] =  state.thermopointHighAlarmState.toInt() and bitwise[index].toInt()
        results[5] =  state.thermopointLowAlarmState.toInt() and bitwise[index].toInt()
        results[6] =  (state.heatingUnitState.toInt() and 0xff) and bitwise[index].toInt()
        results[7] =  (state.coolingUnitState.toInt() and 0xff) and bitwise[index].toInt()
        // Entries 8 to 11 come from per-zone arrays and are masked to unsigned 8 or 16 bits.
        results[8] = (state.zoneClimaMode[index].toInt() and 0xff)
        results[9] = (state.thermopointManualTemperature[index].toInt() and 0xffff)
        results[10] = (state.manualClimaMinutesDowncounter[index].toInt() and 0xffff)
        results[11] = (state.thermopointRead[index].toInt() and 0xffff)

        return results

    }



    fun getSingleThermoExtraInfo(index:Int):FloatArray{
        var myProtocol = MyApplication.myProtocol!!
        var tempData = myProtocol.tempData

        var results =  FloatArray(4)
        for (i in 0 until results.size){results[i] = 0f}

       try{
            // Each zone takes 16 bytes in climaParams: floats at 0, 4 and 8 and an unsigned 16-bit
            // value at 12, with 14 and 15 unread. Zone 2 starts at offset 32. If params are null
            // or too short, the entries not yet read stay 0.
            results[0] = DataDecoder.readFloat(tempData.climaParams!!,(index*16))
            results[1] = DataDecoder.readFloat(tempData.climaParams!!,(index*16)+4)
            results[2] = DataDecoder.readFloat(tempData.climaParams!!,(index*16)+8)
            results[3] = (DataDecoder.readInt16(tempData.climaParams!!,(index*16)+12).toUInt() and 0xffffu).toFloat()
        }catch (e:Exception){}


        return results

    }


   /**
    * Codes 9 to 14 and anything above 15 fall back to None.
    */
   fun getTipoComponente(value:UInt):EnumTipoComponente{
       return when(value){
           0u->EnumTipoComponente.None
           1u->EnumTipoComponente.InputCablato
           2u->EnumTipoComponente.OutputCablato
           3u->EnumTipoComponente.InputWireless
           4u->EnumTipoComponente.OutputWireless
           5u->EnumTipoComponente.Funzione
           6u->EnumTipoComponente.Utente
           7u->EnumTipoComponente.Terminale
           8u->EnumTipoComponente.ModuloDomotico
           15u->EnumTipoComponente.Info
           else->EnumTipoComponente.None
       }
   }

    fun getModuloFunzione(value:UInt):EnumModuloFunzione {
        return when(value){
            0u->EnumModuloFunzione.None
            1u->EnumModuloFunzione.Centrale
            2u->EnumModuloFunzione.Iplus
            3u->EnumModuloFunzione.Xpo
            4u->EnumModuloFunzione.ModuloRem
            5u->EnumModuloFunzione.CanaleWlink
            6u->EnumModuloFunzione.SirenaDiRete
            7u->EnumModuloFunzione.SirenaWlink
            8u->EnumModuloFunzione.WlinkExtender
            9u->EnumModuloFunzione.Starlight
            10u->EnumModuloFunzione.SmallReader
            11u->EnumModuloFunzione.Thermopoint
            12u->EnumModuloFunzione.Powercontroller
            13u->EnumModuloFunzione.Comunicatore
            14u->EnumModuloFunzione.RivelatoreRS
            15u->EnumModuloFunzione.RemXX
            16u->EnumModuloFunzione.RemWlink
            17u->EnumModuloFunzione.Timer
            18u->EnumModuloFunzione.Counter
            19u->EnumModuloFunzione.funzioneAND
            20u->EnumModuloFunzione.SetReset
            21u->EnumModuloFunzione.StatoSistema
            22u->EnumModuloFunzione.Terminale
            23u->EnumModuloFunzione.FinestraTemporale
            24u->EnumModuloFunzione.Scenario
            25u->EnumModuloFunzione.Hospi
            26u->EnumModuloFunzione.GiornoNotte
            27u->EnumModuloFunzione.RemT
            else->EnumModuloFunzione.None
        }
    }


    fun setIdComponente(idComp:UInt):IdComponente{
        var componente = IdComponente()
        // Bit layout: tipo 31–28, modulo 27–20, specifica 19–12, indice 11–0. For example,
        // 0x5180C003 gives Funzione, modulo 24 (Scenario), specifica 12 and indice 3.
        componente.tipo = getTipoComponente((idComp and 0xF0000000u) shr 28)
        componente.modulo = getModuloFunzione((idComp and 0xFF00000u) shr 20)
        componente.specifica = ((idComp and 0xFF000u) shr 12).toByte()
        componente.indice = (idComp and 0xFFFu).toUShort()
        return componente
    }


    fun getIdComponente(idComp:IdComponente):UInt{
        // Packs the fields back into the bit layout that setIdComponente reads.
        var id = (idComp.tipo.value shl 28) or ((idComp.modulo.value shl 20)) or ((idComp.specifica.toInt() shl 12))  or (idComp.indice.toInt() and 0xFFFF)
        return id.toUInt()
    }

}
