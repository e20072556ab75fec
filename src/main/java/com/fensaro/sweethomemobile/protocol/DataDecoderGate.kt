/*
 * Decodes binary replies from the control panel into the shared model reached through
 * MyApplication.myProtocol. Configuration and identity data go into myCentral, and transient
 * readings (GSM state, events, checks, transmission counters) go into tempData. Most methods copy
 * fields from fixed offsets of one buffer. readProgramming instead walks a running offset that
 * grows by each field's size, so the order of its reads is the byte layout itself. Multi-byte
 * values come from DataDecoder's readInt16, readInt32 and readString, and block copies use
 * constrainedCopy. Every method dereferences myProtocol with !!, so it must be set before any
 * call.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.MyApplication.myProtocol
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt16
import com.fensaro.sweethomemobile.protocol.DataDecoder.readInt32
import com.fensaro.sweethomemobile.protocol.DataDecoder.readString
import com.fensaro.sweethomemobile.protocol.DataDecoder.readsInt16
import com.fensaro.sweethomemobile.protocol.NumericFunction.constrainedCopy
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord

/**
 * Keeps no fields of its own: every public method writes its result into myProtocol instead of
 * returning it, and parseWarning is the only method that returns a value.
 */
object  DataDecoderGate{

    /**
     * Parses the full programming image in one strict sequence. Adding, removing or resizing any
     * read shifts every later field, so the order and sizes here must match the layout of the
     * received image exactly. The direct buffer[index] reads throw an index exception if the
     * buffer ends early, which leaves the fields assigned up to that point changed.
     */
    fun readProgramming(buffer : UByteArray){
        // The first 48 bytes are kept raw in prgNomeSistema and then turned into a String from
        // that copy, so the raw bytes and the text always come from the same 48 bytes.
        constrainedCopy(buffer,0,myProtocol!!.myCentral.prgNomeSistema,0,48)
        myProtocol!!.myCentral.generalArea.sys.system_name = readString(myProtocol!!.myCentral.prgNomeSistema,0,48)
        // Bytes 48..67 are kept only in raw form; no String is built for them here.
        constrainedCopy(buffer,48,myProtocol!!.myCentral.prgNomeInstallatore,0,20)
        // The flag is reset before the scan so that it reflects only this image. It ends true only
        // if some channel address is 512 or more.
        MyApplication.wlinkPresent = false
        // 68 = 48 + 20, the end of the two leading text blocks.
        var index = 68
        // Eighty two-byte addresses occupy bytes 68..227, which leaves index at 228.
        for (i in 0 until 80) {
            myProtocol!!.myCentral.prgCanaleIndirizzo[i] = readInt16(buffer, index)
            index += 2
            // Example: an address of 512 (0x0200) sets the flag and 511 does not. Once the flag is
            // true, later addresses in the loop cannot clear it.
            if( myProtocol!!.myCentral.prgCanaleIndirizzo[i] >= 512U ){
                MyApplication.wlinkPresent = true
            }
        }
        // Each println reports the offset where the next section begins, for example 228 for the
        // device table.
        println("TIPO CANALI + $index")
        // The one-byte-per-channel tables follow, 80 bytes each, and each advance equals the count
        // just copied.
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleDispositivo,0,80)
        index+=80
        println("ATTIVAZIONE CANALI + $index")
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleAttivazione,0,80)
        index+=80
        println("GRUPPI CANALI + $index")
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleGruppi,0,80)
        index+=80
        println("NOMI CANALI + $index")
        // Channel names start at 468, which is 228 plus three 80-byte tables. They span 2560
        // bytes, 32 for each of the 80 channel slots, and readChannelsNames copies this block
        // after parsing.
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleNome,0,2560)
        index+=2560
        println("USCITE CANALI + $index")
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleUscita,0,80)
        index+=80
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleUscitaTamper,0,80)
        index+=80
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleStato,0,80)
        index+=80
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleAutoesclusione,0,80)
        index+=80
        // Inhibition values take two bytes per channel, unlike the one-byte tables around them, so
        // this loop advances 160 bytes.
        for (i in 0 until 80) {
            myProtocol!!.myCentral.prgCanaleInibizione[i] = readInt16(buffer, index)
            index += 2
        }
        println("TEMPO OUT CANALI + $index")
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleTempoUscita,0,80)
        index+=80
        println("TEMPO IN CANALI + $index")
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleTempoIngresso,0,80)
        index+=80
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleUscitaPreallarme,0,80)
        index+=80
        constrainedCopy(buffer,index,myProtocol!!.myCentral.prgCanaleUscitaCortesia,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleAllarmeParziale,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleUscitaParziale,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleSupervisione,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleAttributi,0,80)
        index+=80
        println("ATTIVAZIONE LINEE + $index")
        // The line section starts at offset 4148 and repeats the channel pattern with 16 entries
        // instead of 80.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaAttivazione,0,16)
        index+=16
        println("TIPO LINEE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaTipo,0,16)
        index+=16
        println("GRUPPI LINEE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaGruppi,0,16)
        index+=16
        println("NOMI LINEE + $index")
        // 512 bytes of line names, 32 for each of the 16 lines, later copied by readLinesNames.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaNome,0,512)
        index+=512
        println("USCITE LINEE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaUscita,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaUscitaTamper,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaStato,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaAutoesclusione,0,16)
        index+=16
        // Two bytes per line, 32 bytes in total, mirroring the per-channel inhibition loop.
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgLineaInibizione[i] = readInt16(buffer, index)
            index += 2
        }
        println("TEMPO OUT LINEE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaTempoUscita,0,16)
        index+=16
        println("TEMPO IN LINEE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaTempoIngresso,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaUscitaPreallarme,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaUscitaCortesia,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaAllarmeParziale,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaUscitaParziale,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaAttributi,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaNumeroImpulsi,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLineaIntegrazioneImpulsi,0,16)
        index+=16
        println("NUMERO CODICE + $index")
        // The code section starts at 4948. It holds 32 four-byte values, then 512 bytes of names,
        // then 32 four-byte access levels. These are the same three blocks that readUserArea
        // decodes starting from offset 0.
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCodiceNumero[i] = readInt32(buffer, index)
            index += 4
        }
        println("NOME CODICE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceNome,0,512)
        index+=512
        println("FLAGS CODICE + $index")
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCodiceLivelloAccesso[i] = readInt32(buffer, index)
            index += 4
        }
        println("GRUPPI CODICE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceAbbinamentoGruppi,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceGruppiParziale1,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceGruppiParziale2,0,32)
        index+=32
        println("USCITE CODICE + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceUscite,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceUscitaTastoParziale1,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceUscitaTastoParziale2,0,32)
        index+=32
        // These are two bytes per code, while the surrounding code tables are one byte per code.
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCodiceAttributiUscite[i] = readInt16(buffer, index)

            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceGiorniBlocco,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCodiceGiorniPermesso,0,32)
        index+=32
        // Three consecutive two-byte tables of 32 entries each (flags, active-from and active-to),
        // 192 bytes in total.
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCodiceFlags[i] = readInt16(buffer, index)
            index += 2
        }
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCodiceAttivoDa[i] = readInt16(buffer,index)
            index += 2
        }
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCodiceAttivoA[i] = readInt16(buffer,index)
            index += 2
        }
        // The group section holds 8 groups. Its names take 256 bytes and are later copied by
        // readGroupsNames, and the AND table takes 128 bytes.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgNomiGruppi,0,256)
        index+=256
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgAttributiGruppi,0,8)
        index+=8
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgAndGruppi,0,128)
        index+=128
        for (i in 0 until 8) {
            myProtocol!!.myCentral.prgTempoAndGruppi[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgMinimoAndCanaliGruppi,0,8)
        index+=8
        for (i in 0 until 8) {
            myProtocol!!.myCentral.prgAutoriattivazioneGruppi[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgUsciteAllarmeGruppi,0,8)
        index+=8
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgUsciteGruppi,0,8)
        index+=8
        // Scalar radio settings follow, and single bytes and two-byte words now alternate. Each
        // advance must match its read: 1 after buffer[index] and 2 after readInt16.
        myProtocol!!.myCentral.prgRadioSetup = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgRadioCommandsAddress = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgRadioFlags = readInt16(buffer,index)
        index += 2
        // buffer is already a UByteArray, so toUByte() leaves the value unchanged.
        myProtocol!!.myCentral.prgRadioUscitaSupervisioni = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioUscitaPanico= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioUscitaRadiocheck= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioUscitaMascheramento= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioUscitaCodiciFalsi = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioUscitaVariazioneStato	= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioTempoAllarmeSirene			= readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgRadioSupervisioneSirena = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioUscitaTamperPeriferiche= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioGruppiOnRadiopad= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioGruppiParziale1Radiopad = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRadioGruppiParziale2Radiopad = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgLingua = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgBatteryVoltage = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgPowerSupplyFlags = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgUsciteAssenzaRete= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgUsciteInsufBatteria= buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgUsciteBatteriePeriferiche = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgPowerDummy1 = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgRitardoAssenzaRete = readInt16(buffer,index)
        index += 2
        // Fifty-six two-byte timer events come first, then the matching 56-byte group and on/off
        // tables. readTimer decodes these same three tables from its own buffer.
        for (i in 0 until 56) {
            myProtocol!!.myCentral.prgEventoTimerSistema[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgGruppiTimerSistema,0,56)
        index+=56
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTimerOnOff,0,56)
        index+=56
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgAnticipoSegnalazioneGruppiTimer,0,8)
        index+=8
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgUsciteAnticipoTimer,0,8)
        index+=8
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgGruppiPilota,0,2)
        index+=2
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgGruppiServi,0,2)
        index+=2
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTipoOut,0,6)
        index+=6
        // Six outputs, each with a one-byte type and a two-byte time.
        for (i in 0 until 6) {
            myProtocol!!.myCentral.prgTempoOut[i] = readInt16(buffer,index)
            index += 2
        }
        myProtocol!!.myCentral.prgProveCodicePermesse = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgUsciteErroriCodice = buffer[index].toUByte()
        index++
        println("NUMERI NUMERI + $index")
        // 160 bytes of phone numbers are followed by 256 bytes of their names, and the names are
        // later copied by readNumbersNames.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommNumeriTelefonici,0,160)
        index+=160
        println("NOME NUMERI + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommNomiNumeriTelefonici,0,256)
        index+=256
        println("PROTOCOLLI NUMERI + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommProtocolli,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommMotiviChiamata,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommPrioritaChiamata,0,16)
        index+=16
        println("GRUPPI NUMERI + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommGruppi,0,16)
        index+=16
        println("COM SMS + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommSmsTextBase,0,48)
        index+=48
        println("COM NUMERO CHIAMAte + $index")
        myProtocol!!.myCentral.prgCommChiamateVocali = buffer[index].toUByte()
        index++
        println("COM TEMPO TRASMISSIONE + $index")
        myProtocol!!.myCentral.prgCommTempoTrasmissione = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommTentativiTrasmissione = buffer[index].toUByte()
        index++
        println("COM TIPO ARRESTO + $index")
        myProtocol!!.myCentral.prgCommTipoArresto = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommAbilitatiSopravvivenza = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommInvioSopravvivenza = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommOperatoreCredito = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommCountdownPrepagata = buffer[index].toUByte()
        index++
        println("COM FLAGS + $index")
        myProtocol!!.myCentral.prgCommFlags = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommRapina = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommRapinaOut = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommGuastoOut = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommPrepayedOut = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommVolume = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommAbilitatiComandiSms = readInt16(buffer, index)
        index += 2
        // Ten bytes kept raw as a block and not converted to text here.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommNumeroGestore,0,10)
        index+=10
        myProtocol!!.myCentral.prgCommAbilitatiGprs = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommParziali = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommLimitazioneChiamate = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommTempoLimitazioneChiamate = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgCommNumeroCentralino = buffer[index].toUByte()
        index++
        println("COM APN + $index")
        // Two 32-byte text blocks kept raw in UByte arrays.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommAccessPointName,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCommDynaDnsService,0,32)
        index+=32
        myProtocol!!.myCentral.prgCommServerPort = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommAbilitatiSmsCheck = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgCommRing = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgAttesaRisposta = buffer[index].toUByte()
        index++
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgContactId,0,4)
        index+=4
        myProtocol!!.myCentral.prgDisplayContrasto = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.dummydisplay = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgAltoparlanteVolumeSirena = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgAltoparlanteVolumeAnnunci = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgAltoparlanteVolumeCortesia = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgAltoparlanteDummy1 = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgAltoparlanteFlags 	= readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgAltoparlanteTempoAllarme = readInt16(buffer, index)
        index += 2
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTastiIcona,0,15)
        index+=15
        myProtocol!!.myCentral.prgVariFlags = buffer[index].toUByte()
        index++
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgAttivazioniRapide,0,6)
        index+=6
        myProtocol!!.myCentral.prgUsciteTamperCentrale = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgEmulazioneAllarmeGenerico = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgEmulazioneAllarmeIncendio = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgEmulazioneAllarmeMedico = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgEmulazioneAllarmeAllagamento = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgEmulazioneAllarmeGas = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgVariFlags2 = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgXapeParziale = readInt32(buffer, index)
        index += 4
        myProtocol!!.myCentral.prgBeepTerminali = readInt32(buffer, index)
        index += 4
        println("ID WLINK + $index")
        // Wlink identity and repeater data, followed by the pulse tables for all 80 channels.
        myProtocol!!.myCentral.prgWlinkSiteCode = readInt16(buffer, index)
        index += 2
        myProtocol!!.myCentral.prgWlinkFlags = readInt16(buffer, index)
        index += 2
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgWlinkRepeaters,0,6)
        index+=6
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleNumeroImpulsi,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleIntegrazioneImpulsi,0,80)
        index+=80
        // Filled row by row: byte k of this 96-byte block lands in prgWlinkRepeaterPaths[k / 6][k
        // % 6]. For example, k = 7 goes to [1][1].
        for (i in 0 until 16) {
            for (j in 0 until 6) {
                myProtocol!!.myCentral.prgWlinkRepeaterPaths[i][j] = buffer[index].toUByte()
                index++
            }
        }
        // Sixteen two-byte siren addresses, then the one-byte type, path and flag tables for the
        // same 16 sirens.
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgWlinkSireneIndirizzo[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgWlinkSireneTipo,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgWlinkSirenePaths,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgWlinkSireneFlags,0,16)
        index+=16
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgWlinkTerminaliIndirizzo[i] = readInt16(buffer,index)

            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgWlinkTerminaliTipo,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgWlinkTerminaliFlags,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleGruppiC1,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleGruppiC2,0,80)
        index+=80
        // Eighty names of 16 bytes for C1, then another 80 for C2, each filled row by row. The
        // name merge at the end of this method joins these two tables.
        for (i in 0 until 80) {
            for (j in 0 until 16) {
                myProtocol!!.myCentral.prgCanaleNomeC1[i][j] = buffer[index].toUByte()
                index++
            }

        }
        for (i in 0 until 80) {
            for (j in 0 until 16) {
                myProtocol!!.myCentral.prgCanaleNomeC2[i][j] = buffer[index].toUByte()
                index++
            }

        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleAttributiC1,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgCanaleAttributiC2,0,80)
        index+=80
        // Sixteen two-byte line flags, separate from the one-byte line attribute table read
        // earlier.
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgLineaFlags[i] = readInt16(buffer,index)

            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgGruppiTerminali,0,32)
        index+=32
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgGruppiTerminaliWlink,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgContactIdTcp,0,16)
        index+=16
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgTcpUdpPort[i] = readInt16(buffer,index)

            index += 2
        }
        // Extended attributes take two bytes per channel (160 bytes) and are kept apart from the
        // one-byte prgCanaleAttributi.
        for (i in 0 until 80) {
            myProtocol!!.myCentral.prgCanaleAttributiExt[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgServiceDisplay,0,64)
        index+=64
        myProtocol!!.myCentral.prgServiceTimeout = readInt16(buffer,index)
        index += 2
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgActivationCall,0,32)
        index+=32
        myProtocol!!.myCentral.prgCommAbilitatiRingSopravvivenza = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgCommInvioRingSopravvivenza = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgXapeWlinkParziale = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgEsclusioniTampers = readInt16(buffer,index)
        index += 2
        println("HOSTNAME + $index")
        for (i in 0 until 16) {
            // Text fields are stored as Char arrays. Each byte value 0..255 becomes the char with
            // that code, so no charset decoding happens and there is exactly one char per byte.
            myProtocol!!.myCentral.prgTcpIpHostName[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        println("IP + $index")
        // The IP address, subnet mask, gateway and both DNS entries each take four raw bytes, with
        // a two-byte port between the address and the mask.
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTcpIpAddress,0,4)
        index+=4
        println("PORTA + $index")
        myProtocol!!.myCentral.prgTcpIpServerPort = readInt16(buffer,index)
        index += 2
        println("SUBNET MASK + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTcpIpSubNetMask,0,4)
        index+=4
        println("GATEWAY + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTcpIpDefaultGateway,0,4)
        index+=4
        println("DNS! + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTcpIpPrimaryDns,0,4)
        index+=4
        println("DNS2 + $index")
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgTcpIpSecondaryDns,0,4)
        index+=4
        println("FLAGS CONNESSIONE + $index")
        myProtocol!!.myCentral.prgTcpIpFlags= readInt16(buffer,index)
        index += 2
        // SMTP fields have fixed widths: server, user and sender take 64 chars and the password
        // 32. No terminator is searched for, so every byte of the field is copied.
        for (i in 0 until 64) {
            myProtocol!!.myCentral.prgSmtpServer[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        for (i in 0 until 64) {
            myProtocol!!.myCentral.prgSmtpUser[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgSmtpPassword[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        for (i in 0 until 64) {
            myProtocol!!.myCentral.prgSmtpSender[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        // Eight recipient addresses of 64 bytes each, 512 bytes in total.
        for (i in 0 until 8) {
            for (j in 0 until 64) {
                myProtocol!!.myCentral.prgSmtpEmails[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgSmtpMotiviInvio,0,8)
        index+=8
        myProtocol!!.myCentral.prgCommAbilitatiAppCloud = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgSmtpPort= readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgWlinkProtocol = readInt16(buffer,index)
        index += 2
        // Read with readsInt16 instead of readInt16; the index still advances by two bytes.
        myProtocol!!.myCentral.prgRtcCalib = readsInt16(buffer,index)
        index += 2
        // Eight rows of 10 bytes, each copied into its own row array.
        for (i in 0 until 8) {
            constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgIplusLineaTipo[i],0,10)
            index+=10
        }
        myProtocol!!.myCentral.prgRsAllarmeSupervisioni = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.prgOutputTcpDrive = buffer[index].toUByte()
        index++
        for (i in 0 until 32) {
            for (j in 0 until 24) {
                myProtocol!!.myCentral.prgTerminalNames[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        for (i in 0 until 8) {
            for (j in 0 until 24) {
                myProtocol!!.myCentral.prgIplusNames[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        for (i in 0 until 16) {
            for (j in 0 until 24) {
                myProtocol!!.myCentral.prgWlinkTerminalNames[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        for (i in 0 until 16) {
            for (j in 0 until 24) {
                myProtocol!!.myCentral.prgWlinkSirenNames[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        for (i in 0 until 8) {
            for (j in 0 until 24) {
                myProtocol!!.myCentral.prgRsSirenNames[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }

        // 6 x 24 = 144 output-name chars, converted back to bytes for readOutputNames after
        // parsing.
        for (i in 0 until 6) {
            for (j in 0 until 24) {
                myProtocol!!.myCentral.prgOutputNames[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        myProtocol!!.myCentral.prgDummy= readInt16(buffer,index)
        index += 2
        for (i in 0 until 64) {
            myProtocol!!.myCentral.prgLancom_system_name[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }

        // The four server entries are read one table at a time: all four 64-char names, then four
        // ports, four protocol bytes, four 6-char ids and two tables of four 32-bit values.
        for (i in 0 until 4) {
            for (j in 0 until 64) {
                myProtocol!!.myCentral.prgLancom_server[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++
            }
        }
        for (i in 0 until 4) {
            myProtocol!!.myCentral.prgLancom_port[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLancom_protocol,0,4)
        index+=4
        for (i in 0 until 4) {
            for (j in 0 until 6) {
                myProtocol!!.myCentral.prgLancom_id_contact[i][j] = buffer[index].toInt().and(0xFF).toChar()
                index++

            }

        }
        for (i in 0 until 4) {

            myProtocol!!.myCentral.prgLancom_events[i] = readInt32(buffer,index)
            index += 4
        }
        for (i in 0 until 4) {

            myProtocol!!.myCentral.prgLancom_server_flags[i] = readInt32(buffer,index)
            index += 4

        }
        myProtocol!!.myCentral.prgLancom_flags= readInt32(buffer,index)
        index += 4
        myProtocol!!.myCentral.prgLancom_periodic_test = readInt16(buffer,index)
        index += 2
        myProtocol!!.myCentral.prgLancom_dummy = readInt16(buffer,index)
        index += 2
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgLinePortType,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgChannelPortType,0,80)
        index+=80
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgRsSirenGroups,0,8)
        index+=8
        // Two single keep-alive bytes, one per connection type.
        myProtocol!!.myCentral.gprsCloudKeepAlive = buffer[index].toUByte()
        index++
        myProtocol!!.myCentral.lanCloudKeepAlive = buffer[index].toUByte()
        index++
        println("NTP SERVER + $index")
        for (i in 0 until 64) {
            myProtocol!!.myCentral.prgNtpServer[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        println("GMT + $index")
        // Read as a signed Byte, unlike its unsigned neighbours, so a stored 0xFE becomes -2.
        myProtocol!!.myCentral.prgGmtTime = buffer[index].toByte()
        index++
        myProtocol!!.myCentral.prgDummy1 = buffer[index].toUByte()
        index++
        println("SIM PIN + $index")
        // Four chars stored one per byte, like the other text fields.
        for (i in 0 until 4) {
            myProtocol!!.myCentral.prgSimPin[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        for (i in 0 until  64) {
            myProtocol!!.myCentral.prgMlogicServer[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        myProtocol!!.myCentral.prgMlogicPort = readInt16(buffer,index)
        index += 2
        // Remote Wlink tables: 16 two-byte addresses and three 16-byte tables, then two-byte
        // per-channel, per-line and per-group words sized 80, 16, 8 and 8.
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgRemWlinkIndirizzo[i] = readInt16(buffer,index)
            index += 2
        }
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgRemWlinkTipo,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgRemWlinkPaths,0,16)
        index+=16
        constrainedCopy(buffer,index,	myProtocol!!.myCentral.prgRemWlinkOut,0,16)
        index+=16
        for (i in 0 until 80) {
            myProtocol!!.myCentral.prgCanaleRemWlink[i] = readInt16(buffer,index)
            index += 2
        }
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgLineaRemWlink[i] = readInt16(buffer,index)
            index += 2
        }
        for (i in 0 until 8) {
            myProtocol!!.myCentral.prgAllarmeGruppiRemWlink[i] = readInt16(buffer,index)
            index += 2
        }
        for (i in 0 until 8) {
            myProtocol!!.myCentral.prgStatoGruppiRemWlink[i] = readInt16(buffer,index)
            index += 2
        }
        println("SSID WIFI + $index")
        // A 32-byte SSID followed by a 64-byte password, both read as one char per byte.
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgWiFiSsid[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }

        println("PASSWORD WIFI + $index")
        for (i in 0 until 64) {
            myProtocol!!.myCentral.prgWiFiPw[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        // This two-byte word sits between the two Wi-Fi blocks, so it must stay between them.
        myProtocol!!.myCentral.prgCommFlags2 = readInt16(buffer,index)
        index += 2
        println("SSID WIFI ACME + $index")
        for (i in 0 until 16) {
            myProtocol!!.myCentral.prgCsiWiFiSsid[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        println("PASSWORD WIFI ACME + $index")
        for (i in 0 until 32) {
            myProtocol!!.myCentral.prgCsiWiFiPw[i] = buffer[index].toInt().and(0xFF).toChar()
            index++
        }
        println("IP WIFI ACME + $index")
        for (i in 0 until 4) {
            myProtocol!!.myCentral.prgCsiApAddress[i] = buffer[index].toUByte()
            index++
        }
        // This is the last field, and index is not advanced after it, so any bytes beyond this
        // point are ignored.
        myProtocol!!.myCentral.prgCsiApChannel = buffer[index].toUByte()

        // The name helpers run only after all raw blocks are filled, because they read the prg
        // arrays and not buffer. Moving these calls earlier would copy stale names.
        readChannelsNames(NumericFunction.uByteArrayToByteArray(myProtocol!!.myCentral.prgCanaleNome))
        readLinesNames(NumericFunction.uByteArrayToByteArray(myProtocol!!.myCentral.prgLineaNome))
        readCodesNames(NumericFunction.uByteArrayToByteArray(myProtocol!!.myCentral.prgCodiceNome))
        readGroupsNames(NumericFunction.uByteArrayToByteArray(myProtocol!!.myCentral.prgNomiGruppi))
        readNumbersNames(NumericFunction.uByteArrayToByteArray(myProtocol!!.myCentral.prgCommNomiNumeriTelefonici))

        //C1 C2 names
        val tmp = ByteArray(2560)
        for (i in 0 until 2560) {
            tmp[i] = 0
        }

            // C1 names fill tmp[0..1279] and C2 names fill tmp[1280..2559], 16 bytes per channel.
            // For example, the C2 name of channel 3 lands at 1280 + 48 = 1328 through 1343.
            for (i in 0 until 80) {
                for (j in 0 until 16) {
                    tmp[(i*16)+j] = myProtocol!!.myCentral.prgCanaleNomeC1[i][j].toByte()
                }
            }
            for (i in 0 until 80) {
                for (j in 0 until 16) {
                    tmp[(i*16)+1280+j] = myProtocol!!.myCentral.prgCanaleNomeC2[i][j].toByte()
                }

            }
        // readC1C2Names copies all 2560 bytes, so both halves must be in place before this call.
        readC1C2Names(tmp)

        //name outputs
        val tmpName = ByteArray(2560)
        for (i in 0 until 2560) {
            tmpName[i] = 0
        }
        for (i in 0 until 6) {
            for (j in 0 until 24) {
                // Each char code is 0..255 because it came from a single byte, so toByte()
                // restores the original byte. Output i occupies tmpName[i*24 .. i*24+23].
                tmpName[i*24+j] = myProtocol!!.myCentral.prgOutputNames[i][j].code.toByte()
            }
        }
        // readOutputNames reads only the first 144 bytes of tmpName, and the rest stays zero.
        readOutputNames(tmpName)
    }

    /**
     * Reads identity fields from fixed offsets of a header reply. These are the device id and
     * releases at 2..4, the terminal count at 7, the siren count at 12, a 12-byte UID at 23..34
     * and gruppiCodice at 44. The buffer must have at least 45 bytes or an index exception is
     * thrown.
     */
    fun readHeader(buffer : ByteArray){

        myProtocol!!.myCentral.deviceID = buffer[2].toUByte()
        myProtocol!!.myCentral.firmwareRelease = buffer[3].toUByte()
        myProtocol!!.myCentral.minorRelease = buffer[4].toUByte()
        myProtocol!!.myCentral.terminalNumber = buffer[7].toUByte()
        myProtocol!!.myCentral.sirenNumber = buffer[12].toUByte()
        for (i in 0 until 12) {
            myProtocol!!.myCentral.UID[i] = buffer[23 + i].toUByte()
        }
        myProtocol!!.myCentral.gruppiCodice = buffer[44].toUByte()

    }

    /**
     * Extracts only the four bytes at 311 as the programming token, with no explicit FormatType.
     * readSystemData reads the same offset the same way, so either call updates
     * lastProgrammingToken.
     */
    fun readAux(buffer: ByteArray){
        myProtocol!!.myCentral.lastProgrammingToken = readInt32(buffer, 311)
    }

    /**
     * Decodes the system status reply. Its offsets for releases, terminal count and siren count
     * overlap readHeader, so when both run, the later call's values remain. Some fields pass
     * FormatType.BigEndian explicitly, while the channel addresses and the token use readInt16 and
     * readInt32 without a FormatType.
     */
    fun readSystemData(buffer : ByteArray){
        myProtocol!!.myCentral.firmwareRelease = buffer[3].toUByte()
        myProtocol!!.myCentral.minorRelease = buffer[4].toUByte()
        myProtocol!!.myCentral.terminalNumber = buffer[7].toUByte()

        myProtocol!!.myCentral.installedOptions = readInt16(buffer, 5, NumericFunction.FormatType.BigEndian)
        myProtocol!!.myCentral.terminalVisionNum = readInt32(buffer, 8, NumericFunction.FormatType.BigEndian)
        // Derived flag: true for any nonzero count word, so 0 gives false and 1 gives true.
        myProtocol!!.myCentral.terminalVision = myProtocol!!.myCentral.terminalVisionNum > 0u
        myProtocol!!.myCentral.terminalStarlightNum = readInt32(buffer, 18, NumericFunction.FormatType.BigEndian)
        myProtocol!!.myCentral.sirenNumber = buffer[12].toUByte()
        // The panel state goes through setStatoSistema with a caller tag instead of a direct
        // assignment.
        myProtocol!!.myCentral.setStatoSistema(buffer[17].toUByte().toUInt(), "readSystemData")
        // The name occupies bytes 22..69, so the channel address table starts right after it at
        // 70.
        myProtocol!!.myCentral.generalArea.sys.system_name = readString(NumericFunction.byteArrayToUByteArray(buffer), 22, 48)
        myProtocol!!.myCentral.currentUser = buffer[315]
        myProtocol!!.myCentral.levelAccessUser = readInt32(buffer, 316, NumericFunction.FormatType.BigEndian)
        // Only the table reads below are guarded. On any exception the stack trace and a message
        // are printed and the method returns normally, and fields assigned before the failure keep
        // their new values.
        try{
            for(i in 0 until 80){
                // Channel i's address is the two bytes at 70 + 2i, so channel 79 ends at byte 229
                // and the device table at 230 follows directly.
                myProtocol!!.myCentral.channelAddress[i] = readInt16(buffer, 70 + (i * 2))
            }
            for(i in 0 until 80){
                myProtocol!!.myCentral.channelDisp[i] = buffer[230 + i]
            }
            // Token at 311..314 and iplusNumber at 310, both within the same reply as currentUser
            // at 315 and the level word at 316..319.
            myProtocol!!.myCentral.lastProgrammingToken = readInt32(buffer, 311)
            myProtocol!!.myCentral.iplusNumber = buffer[310].toUByte()
        }
        catch (e: Exception){
            e.printStackTrace()
            println("Error system data $Unit")
        }

    }
    /**
     * A fixed-length copy with no terminator handling. Each helper here copies a set size (2560,
     * 512, 512, 256, 256, 2560 and 144 bytes in order), matching the blocks readProgramming passes
     * in, and throws if the buffer is shorter.
     */
    fun readChannelsNames( buffer: ByteArray){
        for( i in 0 until 2560)
            myProtocol!!.myCentral.nameChannels[i] = buffer[i];
    }
    fun readLinesNames( buffer: ByteArray){
        for( i in 0 until 512)
            myProtocol!!.myCentral.nameLines[i] = buffer[i];
    }
    fun readCodesNames( buffer: ByteArray){
        for( i in 0 until 512)
            myProtocol!!.myCentral.nameCodes[i] = buffer[i];
    }
    fun readGroupsNames( buffer: ByteArray){
        for( i in 0 until 256)
            myProtocol!!.myCentral.nameGroups[i] = buffer[i];
    }
    fun readNumbersNames( buffer: ByteArray){
        for( i in 0 until 256)
            myProtocol!!.myCentral.nameNumbers[i] = buffer[i];
    }
    fun readC1C2Names( buffer: ByteArray){
        for( i in 0 until 2560)
            myProtocol!!.myCentral.nameC1C2[i] = buffer[i];
    }
    /**
     * Reads only 144 bytes, the six 24-byte output names, although readProgramming passes a
     * 2560-byte array.
     */
    fun readOutputNames( buffer: ByteArray){
        for( i in 0 until 144)
            myProtocol!!.myCentral.nameOutputs[i] = buffer[i];
    }
    /**
     * Works on an unsigned copy so that bytes read as 0..255. The credit text is read from offset
     * 6 with length 161, and the technology byte sits at 169, so the reply must have at least 170
     * bytes.
     */
    fun readGsmState(buffer : ByteArray){
        val myBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        myProtocol!!.tempData.gsmState.operatore = myBuffer[0]
        myProtocol!!.tempData.gsmState.segnale = myBuffer[1]
        // A single byte widened to UShort, so it ranges from 0 to 255.
        myProtocol!!.tempData.gsmState.giorniCountdownProg = myBuffer[2].toUShort()
        // Assembled big-endian by hand from bytes 3 and 4: 0x01 and 0x2C give 256 + 44 = 300.
        myProtocol!!.tempData.gsmState.giorniCountdownRem = myBuffer[3].toUInt().shl(8).or(myBuffer[4].toUInt()).toUShort()
        myProtocol!!.tempData.gsmState.credito = readString(myBuffer, 6, 161)
        myProtocol!!.tempData.gsmState.technology = myBuffer[169]
    }
    /**
     * Replaces the contents of tempData.lastEvents or tempData.events, chosen by lastEvents, with
     * numEvents records. The first four bytes are skipped and each record takes 8 bytes, so record
     * k starts at 4 + 8k. For example, numEvents = 3 reads bytes 4..27. With numEvents of 0 or
     * less, the list is only emptied.
     */
    fun readEvents(buffer : ByteArray, numEvents: Int, lastEvents: Boolean = false){
        val myBuffer = NumericFunction.byteArrayToUByteArray(buffer)
        var i = 0
        var j = numEvents-1
        val events = if(lastEvents) myProtocol!!.tempData.lastEvents else myProtocol!!.tempData.events

        // Empties the chosen list in place by removing its head size times. The list object held
        // in tempData stays the same, so holders of a reference see the new records.
        if (events.size != 0){
            val r =0 until events.size
            for (i in r){
                events.removeAt(0)
            }
        }

        // Skips the four leading bytes before the first record.
        i++
        i++
        i++
        i++
        while (j >= 0){
            // Records are appended in buffer order. Each holds date, month, year, time and two
            // event bytes as raw UBytes.
            val temp = EventRecord()
            temp.date = myBuffer[i++]
            temp.month = myBuffer[i++]
            temp.year = myBuffer[i++]
            temp.hours = myBuffer[i++]
            temp.minutes = myBuffer[i++]
            temp.seconds = myBuffer[i++]
            temp.event = myBuffer[i++]
            temp.event1 = myBuffer[i++]
            events.add(temp)
            j--

        }
    }

    /**
     * Hands the whole reply to numbersProgiMX.setData; no decoding happens here.
     */
    fun readProgNumbers(buffer : ByteArray){
        myProtocol!!.tempData.numbersProgiMX.setData(buffer)
    }

    /**
     * Replaces warningIMX with the text decoded from this reply.
     */
    fun readWarnings(buffer : UByteArray){
        myProtocol!!.tempData.warningIMX = parseWarning(buffer)
    }
    /**
     * The text starts at byte 1, and byte 0 is never part of it. Example: bytes [7, 'A', 'B', 0,
     * ...] stop the scan at pos 3, so readString gets offset 1 and length 2. A zero at byte 1
     * gives length 0.
     */
    private fun parseWarning(buffer: UByteArray):String{
        val myBuffer = buffer
        var text = ""
        // Position of the first zero byte after byte 0; without terminator the text is empty
        var pos = 1
        while(pos<myBuffer.size && myBuffer[pos] !=0.toUByte())pos++
        if(pos>=myBuffer.size) pos = 1
        text = NumericFunction.bytes2String(readString(myBuffer,1,pos-1))
        return text
    }
    /**
     * Six output bytes at offsets 5..10, copied unchanged as signed Bytes.
     */
    fun readOutputState(buffer : ByteArray){
        for (i in 0 until 6){
            myProtocol!!.myCentral.outputState[i] = buffer[5+i]
        }
    }

    /**
     * Copies status tables from fixed offsets of a check reply into tempData.checkIMX. The highest
     * byte read is 864 (785 + 79), so the reply must have at least 865 bytes.
     */
    fun readCheckAllLinesChannels(buffer : ByteArray){
        val checkIMX = myProtocol!!.tempData.checkIMX
        // The two line bytes are stored swapped: buffer[4] goes to index 1 and buffer[5] to index
        // 0.
        checkIMX.aperturaLinee[1] = buffer[4]
        checkIMX.aperturaLinee[0] = buffer[5]
        // Three consecutive 10-byte tables at offsets 6, 16 and 26.
        for(j in 0 until 10)checkIMX.aperturaCanali[j] = buffer[j + 6]
        for(j in 0 until 10)checkIMX.aperturaCanaliC1[j] = buffer[j + 16]
        for(j in 0 until 10)checkIMX.aperturaCanaliC2[j] = buffer[j + 26]
        for(j in 0 until 8)checkIMX.fastswitchControl[j] = buffer[j + 266]
        for(j in 0 until 10)checkIMX.aperturaCanaliInerziali[j] = buffer[j + 447]
        for(j in 0 until 10)checkIMX.batterieScaricheCanali[j] = buffer[j + 537]
        for(j in 0 until 10)checkIMX.supervisioniFallite[j] = buffer[j + 547]
        for(j in 0 until 10)checkIMX.allarmeMaskCanali[j] = buffer[j + 567]
        for(j in 0 until 10)checkIMX.allarmeVibroCanali[j] = buffer[j + 577]
        for(j in 0 until 10)checkIMX.allarmeRimozioneCanali[j] = buffer[j + 587]
        for(j in 0 until 80)checkIMX.ultimoStatoCanali[j] = buffer[j + 602]
        for(j in 0 until 10)checkIMX.statoTamperCanali[j] = buffer[j + 682]
        // Only the RSSI tables are converted to UByte, and the rest keep the signed Byte values as
        // received. A received 0xC8 is therefore 200 here but -56 in the other tables.
        for(j in 0 until 80)checkIMX.rssiRxChannel[j] = buffer[j + 280].toUByte()
        for(j in 0 until 80)checkIMX.rssiTxChannel[j] = buffer[j + 360].toUByte()
        for(j in 0 until 80)checkIMX.linkRxChannel[j] = buffer[j + 705]
        for(j in 0 until 80)checkIMX.linkTxChannel[j] = buffer[j + 785]

    }

    /**
     * Uses the same three blocks as the code section of readProgramming, but starting at offset 0.
     * Codes sit at 0..127, names at 128..639 and levels at 640..767, and all are written into
     * tempData.userIMX rather than myCentral.
     */
    fun readUserArea(buffer : ByteArray){

        var i = 0
        for(j in 0 until 32){
            myProtocol!!.tempData.userIMX.codes[j] = readInt32(buffer, i)
            i+=4
        }
        constrainedCopy(buffer, i, myProtocol!!.tempData.userIMX.names, 0, 512)
        i+=512
        for(j in 0 until 32){
            myProtocol!!.tempData.userIMX.levels[j] = readInt32(buffer, i)
            i+=4
        }

    }

    /**
     * Only the event words use the running i. The group and on/off bytes come from fixed tables at
     * 112 and 168. Example j = 5: the event is at bytes 10..11, the group at 117 and on/off at
     * 173. The buffer must have at least 224 bytes.
     */
    fun readTimer(buffer : ByteArray){
        var i = 0
        for(j in 0 until 56) {

            myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[j] = readInt16(buffer, i)
            i += 2
            myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[j] = buffer[112+j].toUByte()
            myProtocol!!.myCentral.timeriMX.prgTimerOnOff[j] = buffer[168+j].toUByte()

        }
    }

    /**
     * Reads two 80-entry tables of four-byte counters. txOk for channel i is at i*4 and txNo at
     * 320 + i*4, where 320 = 80 * 4 is the size of the first table. Channel 2 reads bytes 8..11
     * and 328..331, and the buffer needs at least 640 bytes.
     */
    fun readTxTrans(buffer : UByteArray){
        //Assegna ad ogni TX del sistema la cifra che indica il numero di pacchetti non riusciti o riusciti per capire direttamente il numero di pacchetti trasmessi
        for(i in 0 until 80){
            var currByte = i*4
            myProtocol!!.tempData.lnChnStates.txOk[i] = readInt32(buffer, currByte)

            currByte = (i*4) + 320
            myProtocol!!.tempData.lnChnStates.txNo[i] = readInt32(buffer, currByte)
        }
    }

    /**
     * Eighty Wlink state bytes from offset 5, copied as signed Bytes into tempData.chWlState, so
     * the reply must have at least 85 bytes.
     */
    fun readWlinkStates(buffer : ByteArray){
        for(i in 0 until 80)myProtocol!!.tempData.chWlState[i] = buffer[5+i]
    }



}
