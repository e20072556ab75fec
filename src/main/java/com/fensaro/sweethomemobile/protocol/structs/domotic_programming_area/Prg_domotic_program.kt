/*
 * Holds the whole domotic programming area as one serializable object, built from fixed-size
 * arrays of per-feature programs followed by a padding block. At construction it gives default
 * names to the irrigation, automation, consumption and scenario entries. getProgIrriga packs the
 * four irrigation programs into a 2048-byte buffer using a fixed per-program layout.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import com.fensaro.sweethomemobile.protocol.structs.PLC
import java.io.Serializable

class Prg_domotic_program: Serializable {

    var timer_out:Prg_timer_out = Prg_timer_out()
    var clima: Prg_clima = Prg_clima()
    var irrigazione:Array<Prg_irrigazione> = Array(4){Prg_irrigazione()}
    var autolux = Prg_autolux()
    var astronomico = Prg_astronomico()
    var automatismi:Array<Prg_automatismi> = Array(8){Prg_automatismi()}
    var consumi:Array<Prg_consumi> = Array(8){Prg_consumi()}
    var comandi = Prg_comandi()
    var humidity = Prg_humidity()
    var pressure = Prg_pressure()
    var lux = Prg_lux()
    var scenarios:Array<Prg_scenario> = Array(16){Prg_scenario()}
    var plc = PLC()
    var tank:Array<Prg_tank> = Array(4){Prg_tank()}
    var comandi_ext:Prg_comandi_ext = Prg_comandi_ext()
    var temperature:Array<Prg_controllo_temperatura> = Array(32){Prg_controllo_temperatura()}
    var free:UByteArray = UByteArray(42144)

    init {
        // The counter produces "Irrigazione 1" to "Irrigazione 4". It is then reset to 1 so the
        // eight automation zones become "Zona 1" to "Zona 8".
        var i = 1
        for(el in irrigazione){
            el.nome=NumericFunction.string2Bytes("Irrigazione ${i++}")
        }
        i = 1
        for(el in automatismi) {
            el.nome = NumericFunction.string2Bytes("Zona ${i++}")
            // j restarts at 1 for every zone, so each zone's single automations are named
            // "Automazione 1" upward.
            var j=1
            for (t in 0 until el.nomi_singoli.size) el.nomi_singoli[t] =
                NumericFunction.string2Bytes("Automazione ${j++}")
        }
        for(el in consumi){
            el.nome=NumericFunction.string2Bytes("Zona 1")
        }
        for(el in scenarios){
            el.nome=NumericFunction.string2Bytes("Scenario 1")
        }
    }

    /**
     * Writes the four irrigation programs in order at a 512-byte stride. Each takes 32 (name) + 16
     * (four 4-byte inputs and outputs) + 56 (28 start minutes of 2 bytes) + 256 (32 valve outputs
     * and 32 valve times of 4 bytes) + 8 (preferences and flags) = 368 bytes, and 144 are left
     * free. Program n therefore starts at n*512, and the four fill exactly 2048 bytes.
     */
    fun getProgIrriga():ByteArray{
        val result = ByteArray(2048)
        for(i in 0 until 2048){
            result[i]=0
        }
        var k = 0
        for (n in 0 until 4){
            val el = irrigazione[n]
            try {
                // Each let adds the fixed field width to k whatever the copy returns, so field
                // offsets depend only on the layout.
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(el.nome),0,result,k,32).let { k += 32 }
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.ingresso_sensore_pozzo)),0,result,k,4).let {  k +=4 }
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.ingresso_sensore_umidita)),0,result,k,4).let{  k +=4  }
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.uscita_pompa_pozzo)),0,result,k,4).let{  k +=4  }
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.uscita_elettrovalvola_acquedotto)),0,result,k,4).let{  k +=4  }
                for (i in 0 until 28){
                    NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int162Bytes(el.minuto_settimanale_start_ciclo[i])),0,result,k,2).let{  k+=2  }
                }
                for (i in 0 until 32) NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.uscita_elettrovalvola[i])),0,result,k,4).let{  k +=4  }
                for (i in 0 until 32) NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.tempo_elettrovalvola[i])),0,result,k,4).let{  k +=4  }
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.preferenze_acquedotto)),0,result,k,4).let{  k +=4  }
                NumericFunction.constrainedCopy(NumericFunction.uByteArrayToByteArray(NumericFunction.int322Bytes(el.flags)),0,result,k,4).let{  k +=4  }
                k += 144    // bytes liberi, ogni irrigazione occupa 512 bytes
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        return result
    }

}
