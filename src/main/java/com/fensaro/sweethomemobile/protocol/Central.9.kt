package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import java.io.Serializable
import java.util.Observable

/**
 * Observable does not implement Serializable, so its fields are not serialized. On deserialization
 * its no-argument constructor runs again, and the observer list comes back empty.
 */
class Central : Observable(), Serializable {

    // Builds the iMX setup buffer, copying each configuration group into its fixed position in a 16 KB array.
    fun makeSetupBufferiMX(): ByteArray {
        // The array starts zero-filled, and this method fills only its first 15373 bytes, so the
        // last 1011 of the 16384 always go out as zero. Any ibuf[contatore++] past index 16383
        // throws IndexOutOfBoundsException.
        var ibuf = UByteArray(16384)
        var contatore: Int
        var vbuf: UByteArray

        // Fields are packed back to back with no padding, so each field's offset is the sum of all
        // earlier widths. Changing one width, or the order of two copies, shifts every later field
        // by the same amount. Every value is read from MyApplication.myProtocol!!.myCentral, not
        // from this instance, and the !! throws NullPointerException if myProtocol is null.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgNomeSistema, 0, ibuf, 0, 48)
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgNomeInstallatore,0, ibuf, 48, 20)
        // 48 + 20 = 68, the offset where the 16-bit PrgCanaleIndirizzo values begin.
        contatore = 48 + 20

        // 80 values of 2 bytes take 160 bytes, leaving contatore at 228.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCanaleIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleDispositivo, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleAttivazione, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleGruppi, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        // 2560 = 80 × 32. After this copy contatore is 3028.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleNome, 0, ibuf, contatore, 2560)
        contatore = contatore + 2560
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleUscita, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleUscitaTamper, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleStato, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleAutoesclusione, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // Starts at 3348. 80 two-byte values end at 3508.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCanaleInibizione[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleTempoUscita, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleTempoIngresso, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleUscitaPreallarme, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleUscitaCortesia, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleAllarmeParziale, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleUscitaParziale, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleSupervisione, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleAttributi, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // The PrgLinea* fields start at offset 4148 and use 16 entries per array where the
        // PrgCanale* fields used 80.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaAttivazione, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaGruppi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        // 512 = 16 × 32.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaNome, 0, ibuf, contatore, 512)
        contatore = contatore + 512
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaUscita, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaUscitaTamper, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaStato, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaAutoesclusione, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // 16 two-byte values take 32 bytes, from 4772 to 4804.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgLineaInibizione[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaTempoUscita, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaTempoIngresso, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaUscitaPreallarme, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaUscitaCortesia, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaAllarmeParziale, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaUscitaParziale, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaAttributi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaNumeroImpulsi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLineaIntegrazioneImpulsi, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // Starts at 4948. 32 four-byte values take 128 bytes and end at 5076.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgCodiceNumero[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }

        // 512 = 32 × 16, ending at 5588.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceNome, 0, ibuf, contatore, 512)
        contatore = contatore + 512

        for (elem in 0..31)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgCodiceLivelloAccesso[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceAbbinamentoGruppi, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceGruppiParziale1, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceGruppiParziale2, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceUscite, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceUscitaTastoParziale1, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceUscitaTastoParziale2, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        // 32 two-byte values take 64 bytes, from 5908 to 5972.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCodiceAttributiUscite[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceGiorniBlocco, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCodiceGiorniPermesso, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        // Three 32-entry arrays of 16-bit values, 64 bytes each, run together from 6036 to 6228.
        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCodiceFlags[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCodiceAttivoDa[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..31)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCodiceAttivoA[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // 256 = 8 × 32, starting at 6228.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgNomiGruppi, 0, ibuf, contatore, 256)
        contatore = contatore + 256
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgAttributiGruppi, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgAndGruppi, 0, ibuf, contatore, 128)
        contatore = contatore + 128

        // 8 two-byte values take 16 bytes, from 6620 to 6636.
        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgTempoAndGruppi[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgMinimoAndCanaliGruppi, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgAutoriattivazioneGruppi[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgUsciteAllarmeGruppi, 0,ibuf, contatore, 8)
        contatore = contatore + 8
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgUsciteGruppi, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRadioSetup)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRadioCommandsAddress)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRadioFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Each direct assignment writes exactly one byte and advances contatore by one, so these
        // fields must already be UByte. A wider value would need the int162Bytes path and a 2-byte
        // step.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaSupervisioni
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaPanico
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaRadiocheck
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaMascheramento
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaCodiciFalsi
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaVariazioneStato

        // This 16-bit value sits at offset 6688, after the six single bytes above.
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRadioTempoAllarmeSirene)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioSupervisioneSirena
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioUscitaTamperPeriferiche

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioGruppiOnRadiopad
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioGruppiParziale1Radiopad
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRadioGruppiParziale2Radiopad
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgLingua
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgBatteryVoltage
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgPowerSupplyFlags
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgUsciteAssenzaRete
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgUsciteInsufBatteria
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgUsciteBatteriePeriferiche
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgPowerDummy1

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRitardoAssenzaRete)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // 56 two-byte values take 112 bytes, from 6704 to 6816. The same count of 56 is the width
        // of the PrgGruppiTimerSistema and PrgTimerOnOff copies below.
        for (elem in 0..55)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgEventoTimerSistema[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgGruppiTimerSistema, 0, ibuf, contatore, 56)
        contatore = contatore + 56
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTimerOnOff, 0, ibuf, contatore, 56)
        contatore = contatore + 56
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgAnticipoSegnalazioneGruppiTimer, 0, ibuf, contatore, 8)
        contatore = contatore + 8
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgUsciteAnticipoTimer, 0, ibuf, contatore, 8)
        contatore = contatore + 8
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgGruppiPilota, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgGruppiServi, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTipoOut, 0, ibuf, contatore, 6)
        contatore = contatore + 6

        // 6 two-byte values take 12 bytes, from 6954 to 6966. This is the same count as the 6-byte
        // PrgTipoOut copy just before.
        for (elem in 0..5)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgTempoOut[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgProveCodicePermesse
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgUsciteErroriCodice

        // The PrgComm* fields start at offset 6968.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommNumeriTelefonici, 0, ibuf, contatore, 160)
        contatore = contatore + 160
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommNomiNumeriTelefonici, 0, ibuf, contatore, 256)
        contatore = contatore + 256
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommProtocolli, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommMotiviChiamata, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommPrioritaChiamata, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommGruppi, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommSmsTextBase, 0, ibuf, contatore, 48)
        contatore = contatore + 48

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommChiamateVocali
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommTempoTrasmissione
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommTentativiTrasmissione
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommTipoArresto

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommAbilitatiSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommInvioSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommOperatoreCredito
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommCountdownPrepagata

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommRapina)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommRapinaOut
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommGuastoOut
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommPrepayedOut
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommVolume

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommAbilitatiComandiSms)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommNumeroGestore, 0, ibuf, contatore, 10)
        contatore = contatore + 10

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommAbilitatiGprs)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommParziali)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommLimitazioneChiamate)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommTempoLimitazioneChiamate
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommNumeroCentralino

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommAccessPointName, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCommDynaDnsService, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommServerPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommAbilitatiSmsCheck)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCommRing
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgAttesaRisposta

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgContactId, 0, ibuf, contatore, 4)
        contatore = contatore + 4

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgDisplayContrasto
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.dummydisplay
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgAltoparlanteVolumeSirena
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgAltoparlanteVolumeAnnunci
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgAltoparlanteVolumeCortesia
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgAltoparlanteDummy1

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgAltoparlanteFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgAltoparlanteTempoAllarme)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // This 15-byte copy leaves contatore odd, at 7633. The single PrgVariFlags byte after it
        // brings it back to an even 7634. No alignment is applied, so a field inserted here would
        // start at an odd offset.
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTastiIcona, 0, ibuf, contatore, 15)
        contatore = contatore + 15

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgVariFlags
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgAttivazioniRapide, 0, ibuf, contatore, 6)
        contatore = contatore + 6
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgUsciteTamperCentrale
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgEmulazioneAllarmeGenerico
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgEmulazioneAllarmeIncendio
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgEmulazioneAllarmeMedico
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgEmulazioneAllarmeAllagamento
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgEmulazioneAllarmeGas

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgVariFlags2)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Two 4-byte values at offsets 7648 and 7652.
        vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgXapeParziale)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgBeepTerminali)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
        contatore = contatore + 4

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgWlinkSiteCode)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgWlinkFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgWlinkRepeaters, 0, ibuf, contatore, 6)
        contatore = contatore + 6

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleNumeroImpulsi, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleIntegrazioneImpulsi, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        // 16 rows of 6 bytes make 96 bytes, from 7826 to 7922. Each row must hold at least 6
        // elements.
        for (elem in 0..15)
        {
            for (inner in 0..5)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgWlinkRepeaterPaths[elem][inner]
            }
        }

        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgWlinkSireneIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgWlinkSireneTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgWlinkSirenePaths, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgWlinkSireneFlags, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgWlinkTerminaliIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgWlinkTerminaliTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgWlinkTerminaliFlags, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleGruppiC1, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleGruppiC2, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        // 80 rows of 16 bytes make 1280 bytes, from 8226 to 9506. PrgCanaleNomeC2 follows with
        // another 1280, ending at 10786. A row shorter than 16 elements throws.
        for (elem in 0..79)
        {
            for (inner in 0..15)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCanaleNomeC1[elem][inner]
            }
        }

        for (elem in 0..79)
        {
            for (inner in 0..15)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCanaleNomeC2[elem][inner]
            }
        }
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleAttributiC1, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgCanaleAttributiC2, 0, ibuf, contatore, 80)
        contatore = contatore + 80

        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgLineaFlags[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgGruppiTerminali, 0, ibuf, contatore, 32)
        contatore = contatore + 32
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgGruppiTerminaliWlink, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgContactIdTcp, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgTcpUdpPort[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCanaleAttributiExt[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgServiceDisplay, 0, ibuf, contatore, 64)
        contatore = contatore + 64
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgServiceTimeout)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgActivationCall, 0, ibuf, contatore, 32)
        contatore = contatore + 32

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommAbilitatiRingSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommInvioRingSopravvivenza)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgXapeWlinkParziale)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgEsclusioniTampers)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        for (elem in 0..15)
        {
            // Each element is narrowed to one byte by toByte(), which keeps only the low 8 bits of
            // its value. Exactly 16 are written whatever the content, so the source must hold at
            // least 16 elements, or the indexing throws.
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgTcpIpHostName[elem].toByte().toUByte()
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTcpIpAddress, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgTcpIpServerPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTcpIpSubNetMask, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTcpIpDefaultGateway, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTcpIpPrimaryDns, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgTcpIpSecondaryDns, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgTcpIpFlags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // These fields are written at fixed widths of 64, 64, 32 and 64, from offset 11380 to
        // 11604. Each source must hold at least as many elements as its loop count, since shorter
        // input throws rather than being padded.
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgSmtpServer[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgSmtpUser[inner].toByte().toUByte()
        }
        for (inner in 0..31)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgSmtpPassword[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgSmtpSender[inner].toByte().toUByte()
        }
        // 8 rows of 64 make 512 bytes, ending at 12116.
        for (elem in 0..7)
        {
            for (inner in 0..63)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgSmtpEmails[elem][inner].toByte().toUByte()
            }
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgSmtpMotiviInvio, 0, ibuf, contatore, 8)
        contatore = contatore + 8

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommAbilitatiAppCloud)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgSmtpPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgWlinkProtocol)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRtcCalib)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        for (elem in 0..7)
        {
            // 8 rows of 10 bytes make 80 bytes, ending at 12212.
            NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgIplusLineaTipo[elem], 0,ibuf, contatore, 10)
            contatore = contatore + 10
        }

        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRsAllarmeSupervisioni
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgOutputTcpDrive

        // Every name row is 24 bytes. The six name tables hold 32 + 8 + 16 + 16 + 8 + 6 = 86 rows,
        // 2064 bytes, running from 12214 to 14278.
        for (elem in 0..31)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgTerminalNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..7)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgIplusNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..15)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgWlinkTerminalNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..15)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgWlinkSirenNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..7)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgRsSirenNames[elem][inner].toByte().toUByte()
            }
        }
        for (elem in 0..5)
        {
            for (inner in 0..23)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgOutputNames[elem][inner].toByte().toUByte()
            }
        }
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgDummy)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        // Starts at 14280 after the 2-byte PrgDummy.
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgLancom_system_name[inner].toByte().toUByte()
        }
        // 4 rows of 64 make 256 bytes, from 14344 to 14600.
        for (elem in 0..3)
        {
            for (inner in 0..63)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgLancom_server[elem][inner].toByte().toUByte()
            }
        }

        // 4 two-byte values take 8 bytes, from 14600 to 14608.
        for (elem in 0..3)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgLancom_port[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLancom_protocol, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        // 4 rows of 6 make 24 bytes, from 14612 to 14636.
        for (elem in 0..3)
        {
            for (inner in 0..5)
            {
                ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgLancom_id_contact[elem][inner].toByte().toUByte()
            }
        }
        // The two 4-entry tables of 32-bit values take 16 bytes each, ending at 14668.
        for (elem in 0..3)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgLancom_events[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }
        for (elem in 0..3)
        {
            vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgLancom_server_flags[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
            contatore = contatore + 4
        }

        vbuf = NumericFunction.int322Bytes(MyApplication.myProtocol!!.myCentral.PrgLancom_flags)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 4)
        contatore = contatore + 4
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgLancom_periodic_test)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgLancom_dummy)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgLinePortType, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgChannelPortType, 0, ibuf, contatore, 80)
        contatore = contatore + 80
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgRsSirenGroups, 0, ibuf, contatore, 8)
        contatore = contatore + 8
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.GprsCloudKeepAlive
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.LanCloudKeepAlive

        // Starts at 14782 and ends at 14846.
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgNtpServer[inner].toByte().toUByte()
        }
        // toUByte() keeps the low 8 bits of the two's-complement value, so -1 is stored as 255 and
        // -12 as 244.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgGmtTime.toUByte()
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgDummy1
        for (inner in 0..3)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgSimPin[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgMlogicServer[inner].toByte().toUByte()
        }

        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgMlogicPort)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2

        // Starts at 14918. 16 two-byte values end at 14950.
        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgRemWlinkIndirizzo[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgRemWlinkTipo, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgRemWlinkPaths, 0, ibuf, contatore, 16)
        contatore = contatore + 16
        NumericFunction.constrainedCopy(MyApplication.myProtocol!!.myCentral.PrgRemWlinkOut, 0, ibuf, contatore, 16)
        contatore = contatore + 16

        // 80 two-byte values take 160 bytes, from 14998 to 15158.
        for (elem in 0..79)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCanaleRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..15)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgLineaRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgAllarmeGruppiRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        for (elem in 0..7)
        {
            vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgStatoGruppiRemWlink[elem])
            NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
            contatore = contatore + 2
        }

        // Starts at 15222. The 32-byte and 64-byte fields end at 15318.
        for (inner in 0..31)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgWiFiSsid[inner].toByte().toUByte()
        }
        for (inner in 0..63)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgWiFiPw[inner].toByte().toUByte()
        }
        vbuf = NumericFunction.int162Bytes(MyApplication.myProtocol!!.myCentral.PrgCommFlags2)
        NumericFunction.constrainedCopy(vbuf, 0, ibuf, contatore, 2)
        contatore = contatore + 2
        for (inner in 0..15)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCsiWiFiSsid[inner].toByte().toUByte()
        }
        for (inner in 0..31)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCsiWiFiPw[inner].toByte().toUByte()
        }
        for (inner in 0..3)
        {
            ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCsiApAddress[inner]
        }
        // This is the last byte written, at index 15372, leaving contatore at 15373.
        ibuf[contatore++] = MyApplication.myProtocol!!.myCentral.PrgCsiApChannel

        // toByteArray() keeps each bit pattern and reads it as signed, so 255u is returned as -1
        // and 200u as -56.
        return ibuf.toByteArray()
    }

}
