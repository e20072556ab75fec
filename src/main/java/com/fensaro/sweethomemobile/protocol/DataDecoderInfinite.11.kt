package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.bitwise
import com.fensaro.sweethomemobile.protocol.structs.EnumModuloFunzione
import com.fensaro.sweethomemobile.protocol.structs.EnumTipoComponente
import com.fensaro.sweethomemobile.protocol.structs.IdComponente
import java.io.Serializable

class DataDecoderInfinite: Serializable {

    /**
     * Decodes idComp and builds a display name from the stored name tables. Returns "Error" when
     * tipo is 0, when the module has no branch, or when a lookup fails.
     */
    public fun getNomeComponente(idComp: UInt): String {

        val componente = setIdComponente(idComp)
        try {
            if(componente.tipo.value >0) {
                when(componente.modulo) {
                    EnumModuloFunzione.Centrale-> {
                        // Only OutputCablato at indice 24 or 25 gets a fixed label: 24 gives
                        // "Infinite OUT 1" and 25 gives "Infinite OUT 2". Other types at those
                        // indices fall through to the io name lookup.
                        if(componente.indice == 24.toUShort() || componente.indice == 25.toUShort()) {
                            if(componente.tipo== EnumTipoComponente.OutputCablato)
                                return "Infinite OUT " + (componente.indice.toInt() - 23).toUInt().toString()
                        }
                       // The trim strips NUL padding left over from fixed-length name fields.
                       return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.io[componente.indice.toInt()].nome)).trim('\u0000').replaceFirst("\\s++$", "")

                    }
                    EnumModuloFunzione.CanaleWlink-> {
                        return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "")
                    }
                    EnumModuloFunzione.WlinkExtender-> {
                        // Indices of 16 and above are shifted down by 16 before lookup, so
                        // specifica 18 and specifica 2 both read nomi_extenders[2]. The suffix is
                        // indice made 1-based, as in "Name - 1".
                        if (componente.specifica-16<0) return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_extenders[componente.specifica])).trim('\u0000').replaceFirst("\\s++$", "")+" - "+(componente.indice.toInt()+1).toString()
                        else return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_extenders[componente.specifica-16])).trim('\u0000').replaceFirst("\\s++$", "")+" - "+(componente.indice.toInt()+1).toString()

                    }
                    EnumModuloFunzione.RivelatoreRS-> {
                        return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.channels[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "")
                    }
                    EnumModuloFunzione.SirenaDiRete-> {
                        return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.sirene[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "")
                    }
                    EnumModuloFunzione.SirenaWlink-> {
                        return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_sirene[componente.specifica])).trim('\u0000').replaceFirst("\\s++$", "")
                    }
                    EnumModuloFunzione.RemXX-> {
                        when (componente.tipo) {
                            EnumTipoComponente.InputCablato -> {
                                return (NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.rem[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "") + " - In " + (componente.indice.toInt() + 1).toString()
                            }
                            else-> {
                                return (NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.rem[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "") + " - Out " + (componente.indice.toInt() + 1).toString()

                            }
                        }
                    }
                    EnumModuloFunzione.RemWlink-> {
                        return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.wlink.nomi_rem[componente.specifica])).trim('\u0000').replaceFirst("\\s++$", "")+ " - Out " + (componente.indice.toInt() + 1).toString()
                    }
                    EnumModuloFunzione.Iplus-> {
                        return(NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.iplus[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "") + " - " + (NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.iplus[componente.specifica].io[componente.indice.toInt()].nome)).trim('\u0000').replaceFirst("\\s++$", "")
                    }
                    EnumModuloFunzione.Xpo-> {
                        return (NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.xpo[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "") + " - Out " + (componente.indice.toInt() + 1).toString()
                    }
                    EnumModuloFunzione.ModuloRem-> {
                        return (NumericFunction.bytes2String(MyApplication.myProtocol!!.myCentral.generalArea.rem[componente.specifica].nome)).trim('\u0000').replaceFirst("\\s++$", "")
                    }
                    else -> return "Error"
                }
            }

        }
        catch (e: Exception) {}

        return "Error"
    }

    /**
     * Packs the 256 abilEasyVISION flags into 32 bytes. Flag i sets mask bitwise[i % 8] in byte i
     * / 8, so flag 10 sets bitwise[2] in byte 1.
     */
    fun getAbilEasyVISION(): ByteArray{
        val AbilityEasyVisionUtente= ByteArray(32)

        for (i in 0..31) AbilityEasyVisionUtente[i] = 0
        for(i in 0 until 8*32) {
            val index = i/8
            if (MyApplication.myProtocol!!.tempData.abilEasyVISION[i]) AbilityEasyVisionUtente[index] = (AbilityEasyVisionUtente[index].toInt() or bitwise[i % 8].toInt()).toByte()
        }
        return AbilityEasyVisionUtente
    }

    /**
     * Does the reverse of getAbilEasyVISION. buf needs at least 32 bytes, or indexing throws.
     */
    fun readAbilEasyVISION(buf: ByteArray) {
        for(i in 0..31){
            for(j in 0..7){
                MyApplication.myProtocol!!.tempData.abilEasyVISION[i*8+j] = (buf[i].toInt() and bitwise[j].toInt()) != 0
            }
        }
    }

    /**
     * buffer needs at least 256 bytes. Its bytes are copied into chWlState unchanged.
     */
    fun readWlinkStates(buffer: ByteArray) {
        for (i in 0..255) {
            MyApplication.myProtocol!!.tempData.chWlState[i]= buffer[i]
        }
    }

}
