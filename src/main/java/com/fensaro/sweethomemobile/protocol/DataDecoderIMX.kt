/*
 * Decodes raw byte buffers received by the protocol layer into the shared model reached through
 * MyApplication.myProtocol, either its myCentral object or its tempData object. readProgramming is
 * the largest method: it walks one running offset p through the programming image, copying
 * fixed-size blocks and reading 16-bit and 32-bit values with DataDecoder. It ends by passing the
 * collected name blocks to the small read*Names copiers. The other public methods each decode one
 * smaller frame at fixed offsets, such as the header, system data, GSM state, event log, check
 * tables, user area, timers and transmission counters. No public method returns a value; each
 * works only by overwriting model fields, so a field that a call does not write keeps its previous
 * value.
 */
package com.fensaro.sweethomemobile.protocol

import com.fensaro.sweethomemobile.MyApplication
import com.fensaro.sweethomemobile.isFirmwareUpdated
import com.fensaro.sweethomemobile.protocol.structs.memoria_storica.EventRecord

/**
 * Holds no state of its own. Every public method dereferences MyApplication.myProtocol with !!, so
 * calling any of them before the protocol object is set throws a NullPointerException instead of
 * decoding.
 */
object DataDecoderIMX {

    /**
     * Offsets inside each section are written relative to p, and p is advanced only at section
     * ends or inside loops. Moving or resizing one field therefore shifts every later offset, so
     * an added field needs both its relative offset and the following p += step updated. Arrays
     * filled by index loops must already hold at least as many entries as the loop count.
     */
    fun readProgramming(buffer: UByteArray) {

        // SystemName
        NumericFunction.constrainedCopy(buffer, 0, MyApplication.myProtocol!!.myCentral.prgNomeSistema, 0, 0x30)
        // The name is decoded from the 0x30-byte copy just made in prgNomeSistema, not from buffer
        // directly, so the copy must come first.
        MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name = DataDecoder.readString(MyApplication.myProtocol!!.myCentral.prgNomeSistema,0,0x30)

        // InstallerName
        NumericFunction.constrainedCopy(buffer, 0x30, MyApplication.myProtocol!!.myCentral.prgNomeInstallatore, 0, 0x14)

        // 0x44 is 0x30 bytes of system name plus 0x14 bytes of installer name; from here on p
        // marks the start of the next unread section.
        var p = 0x44
        // ChannelsAddress
        MyApplication.wlinkPresent = false
        // wlinkPresent is cleared before the loop and can only be set inside it, so it ends true
        // when at least one of the 0x50 addresses is 512 or more; 80 entries of 2 bytes move p
        // from 0x44 to 0xE4.
        for (j in 0 until 0x50) {
            MyApplication.myProtocol!!.myCentral.prgCanaleIndirizzo[j] = DataDecoder.readInt16(buffer, p)
            p += 2
            // For example an address of 0x0200 (512) sets the flag, while 0x01FF (511) leaves it
            // as it was.
            if (MyApplication.myProtocol!!.myCentral.prgCanaleIndirizzo[j].toUInt() >= 512u)
                MyApplication.wlinkPresent = true
        }

        // ChannelsDispositivo
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgCanaleDispositivo, 0, 0x50)

        // ChannelsAttivazione
        NumericFunction.constrainedCopy(buffer, p + 0x50, MyApplication.myProtocol!!.myCentral.prgCanaleAttivazione, 0, 0x50)

        // ChannelsGruppi
        NumericFunction.constrainedCopy(buffer, p + 0xA0, MyApplication.myProtocol!!.myCentral.prgCanaleGruppi, 0, 0x50)

        // ChannelsName
        NumericFunction.constrainedCopy(buffer, p + 0xF0, MyApplication.myProtocol!!.myCentral.prgCanaleNome, 0, 0xA00)

        // ChannelsUscita
        NumericFunction.constrainedCopy(buffer, p + 0xAF0, MyApplication.myProtocol!!.myCentral.prgCanaleUscita, 0, 0x50)

        // ChannelsUscitaTamper
        NumericFunction.constrainedCopy(buffer, p + 0xB40, MyApplication.myProtocol!!.myCentral.prgCanaleUscitaTamper, 0, 0x50)

        // ChannelsStato
        NumericFunction.constrainedCopy(buffer, p + 0xB90, MyApplication.myProtocol!!.myCentral.prgCanaleStato, 0, 0x50)

        // ChannelsAutoesclusione
        NumericFunction.constrainedCopy(buffer, p + 0xBE0, MyApplication.myProtocol!!.myCentral.prgCanaleAutoesclusione, 0, 0x50)

        // 0xC30 covers seven 0x50-byte channel tables (0x230) plus the 0xA00-byte name block (0x50
        // × 32), so p moves from 0xE4 to 0xD14.
        p += 0xC30
        // ChannelsInibizione
        for (j in 0 until 0x50) {
            // Each inhibition value takes 2 bytes, so this loop consumes 0xA0 bytes and leaves p
            // at the first per-channel timing table.
            MyApplication.myProtocol!!.myCentral.prgCanaleInibizione[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        //ChannelsTempoUscita
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgCanaleTempoUscita, 0, 0x50)

        // ChannelsTempoIngresso
        NumericFunction.constrainedCopy(buffer, p + 0x50, MyApplication.myProtocol!!.myCentral.prgCanaleTempoIngresso, 0, 0x50)

        // ChannelsUscitaPreallarme
        NumericFunction.constrainedCopy(buffer, p + 0xA0, MyApplication.myProtocol!!.myCentral.prgCanaleUscitaPreallarme, 0, 0x50)

        // ChannelsUscitaCortesia
        NumericFunction.constrainedCopy(buffer, p + 0xF0, MyApplication.myProtocol!!.myCentral.prgCanaleUscitaCortesia, 0, 0x50)

        // ChannelsAllarmeParziale
        NumericFunction.constrainedCopy(buffer, p + 0x140, MyApplication.myProtocol!!.myCentral.prgCanaleAllarmeParziale, 0, 0x50)

        // ChannelsUscitaParziale
        NumericFunction.constrainedCopy(buffer, p + 0x190, MyApplication.myProtocol!!.myCentral.prgCanaleUscitaParziale, 0, 0x50)

        // ChannelsSupervisione
        NumericFunction.constrainedCopy(buffer, p + 0x1E0, MyApplication.myProtocol!!.myCentral.prgCanaleSupervisione, 0, 0x50)

        // ChannelsAttributi
        NumericFunction.constrainedCopy(buffer, p + 0x230, MyApplication.myProtocol!!.myCentral.prgCanaleAttributi, 0, 0x50)

        // LinesAttivazione
        NumericFunction.constrainedCopy(buffer, p + 0x280, MyApplication.myProtocol!!.myCentral.prgLineaAttivazione, 0, 0x10)

        // LinesTipo
        NumericFunction.constrainedCopy(buffer, p + 0x290, MyApplication.myProtocol!!.myCentral.prgLineaTipo, 0, 0x10)

        // LinesGruppi
        NumericFunction.constrainedCopy(buffer, p + 0x2A0, MyApplication.myProtocol!!.myCentral.prgLineaGruppi, 0, 0x10)

        // LinesName
        NumericFunction.constrainedCopy(buffer, p + 0x2B0, MyApplication.myProtocol!!.myCentral.prgLineaNome, 0, 0x200)

        // LinesUscita
        NumericFunction.constrainedCopy(buffer, p + 0x4B0, MyApplication.myProtocol!!.myCentral.prgLineaUscita, 0, 0x10)

        // LinesUscitaTamper
        NumericFunction.constrainedCopy(buffer, p + 0x4C0, MyApplication.myProtocol!!.myCentral.prgLineaUscitaTamper, 0, 0x10)

        // LinesStato
        NumericFunction.constrainedCopy(buffer, p + 0x4D0, MyApplication.myProtocol!!.myCentral.prgLineaStato, 0, 0x10)

        // LinesAutoesclusione
        NumericFunction.constrainedCopy(buffer, p + 0x4E0, MyApplication.myProtocol!!.myCentral.prgLineaAutoesclusione, 0, 0x10)

        // 0x4F0 covers eight 0x50-byte channel tables (0x280), seven 0x10-byte line tables (0x70)
        // and the 0x200-byte line name block.
        p += 0x4F0
        // LinesInibizione
        for (j in 0 until 16) {
            // Sixteen 2-byte line inhibition values, 32 bytes in all.
            MyApplication.myProtocol!!.myCentral.prgLineaInibizione[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // LinesTempoUscita
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgLineaTempoUscita, 0, 0x10)

        // LinesTempoIngresso
        NumericFunction.constrainedCopy(buffer, p + 0x10, MyApplication.myProtocol!!.myCentral.prgLineaTempoIngresso, 0, 0x10)

        // LinesUscitaPreallarme
        NumericFunction.constrainedCopy(buffer, p + 0x20, MyApplication.myProtocol!!.myCentral.prgLineaUscitaPreallarme, 0, 0x10)

        // LinesUscitaCortesia
        NumericFunction.constrainedCopy(buffer, p + 0x30, MyApplication.myProtocol!!.myCentral.prgLineaUscitaCortesia, 0, 0x10)

        // LinesAllarmeParziale
        NumericFunction.constrainedCopy(buffer, p + 0x40, MyApplication.myProtocol!!.myCentral.prgLineaAllarmeParziale, 0, 0x10)

        // LinesUscitaParziale
        NumericFunction.constrainedCopy(buffer, p + 0x50, MyApplication.myProtocol!!.myCentral.prgLineaUscitaParziale, 0, 0x10)

        // LinesAttributi
        NumericFunction.constrainedCopy(buffer, p + 0x60, MyApplication.myProtocol!!.myCentral.prgLineaAttributi, 0, 0x10)

        // LinesNumeroImpulsi
        NumericFunction.constrainedCopy(buffer, p + 0x70, MyApplication.myProtocol!!.myCentral.prgLineaNumeroImpulsi, 0, 0x10)

        // LinesIntegrazioneImpulsi
        NumericFunction.constrainedCopy(buffer, p + 0x80, MyApplication.myProtocol!!.myCentral.prgLineaIntegrazioneImpulsi, 0, 0x10)

        // 0x90 is nine 0x10-byte line tables, from TempoUscita at p to IntegrazioneImpulsi at p +
        // 0x80.
        p += 0x90
        // ProgCodiceNumero
        for (j in 0 until 32) {
            // 32 code values of 4 bytes each (128 bytes), followed by a 0x200-byte name block that
            // p skips explicitly after the copy.
            MyApplication.myProtocol!!.myCentral.prgCodiceNumero[j] = DataDecoder.readInt32(buffer, p)
            p += 4
        }

        // PrognomeCodiceName
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgCodiceNome, 0, 0x200)

        // prgLivAccessoCodici
        p += 0x200
        // Same 32 × 4-byte layout as the code numbers; afterwards p points at six consecutive
        // 0x20-byte tables, which the 0xC0 step below skips together.
        for (j in 0 until 32) {
            MyApplication.myProtocol!!.myCentral.prgCodiceLivelloAccesso[j] = DataDecoder.readInt32(buffer, p)
            p += 4
        }

        // prgCodiceAbbinamentoG
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgCodiceAbbinamentoGruppi, 0, 0x20)

        // prgCodiceAbbinamentoGPartial1
        NumericFunction.constrainedCopy(buffer, p + 0x20, MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale1, 0, 0x20)

        // prgCodiceAbbinamentoGPartial2
        NumericFunction.constrainedCopy(buffer, p + 0x40, MyApplication.myProtocol!!.myCentral.prgCodiceGruppiParziale2, 0, 0x20)

        // prgCodiceUscite
        NumericFunction.constrainedCopy(buffer, p + 0x60, MyApplication.myProtocol!!.myCentral.prgCodiceUscite, 0, 0x20)

        // prgCodiceAbbinamentoUtenzaPartial1
        NumericFunction.constrainedCopy(buffer, p + 0x80, MyApplication.myProtocol!!.myCentral.prgCodiceUscitaTastoParziale1, 0, 0x20)

        // prgCodiceAbbinamentoUtenzaPartial2
        NumericFunction.constrainedCopy(buffer, p + 0xA0, MyApplication.myProtocol!!.myCentral.prgCodiceUscitaTastoParziale2, 0, 0x20)

        // 0xC0 = 6 × 0x20, from prgCodiceAbbinamentoGruppi at p to prgCodiceUscitaTastoParziale2
        // at p + 0xA0.
        p += 0xC0
        // prgCodiceAttributiUscite
        for (j in 0 until 32) {
            // 32 two-byte values (64 bytes); the two 0x20-byte day tables after them are read
            // relative to p and skipped by the 0x40 step.
            MyApplication.myProtocol!!.myCentral.prgCodiceAttributiUscite[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgCodiceGiorniBlocco
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgCodiceGiorniBlocco, 0, 0x20)

        // prgCodiceGiorniPermesso
        NumericFunction.constrainedCopy(buffer, p + 0x20, MyApplication.myProtocol!!.myCentral.prgCodiceGiorniPermesso, 0, 0x20)

        p += 0x40
        // prgCodiceFlags
        for (j in 0 until 32) {
            // Flags, AttivoDa and AttivoA are three back-to-back arrays of 32 two-byte values;
            // each loop advances p itself, so their order here must match the order in the buffer.
            MyApplication.myProtocol!!.myCentral.prgCodiceFlags[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgCodiceAttivoDa
        for (j in 0 until 32) {
            MyApplication.myProtocol!!.myCentral.prgCodiceAttivoDa[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgCodiceAttivoA
        for (j in 0 until 32) {
            MyApplication.myProtocol!!.myCentral.prgCodiceAttivoA[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgNomiGruppi
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgNomiGruppi, 0, 8 * 16 * 2)

        // prgAttributiGruppi
        NumericFunction.constrainedCopy(buffer, p + 16 * 16, MyApplication.myProtocol!!.myCentral.prgAttributiGruppi, 0, 8 * 1)

        // prgAndGruppi
        NumericFunction.constrainedCopy(buffer, p + 16 * 16 + 8 * 1, MyApplication.myProtocol!!.myCentral.prgAndGruppi, 0, 4 * 16 * 2)

        // prgTempoAndGruppi
        p += 16 * 16 + 8 * 1 + 4 * 16 * 2
        // The group block before this loop is 256 bytes of names (8*16*2 equals the 16*16 offset
        // used for the next field), 8 attribute bytes and 128 bytes of AND settings, so p advanced
        // by 392.
        for (j in 0 until 8) {
            MyApplication.myProtocol!!.myCentral.prgTempoAndGruppi[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgMinimoAndCanaliGruppi
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgMinimoAndCanaliGruppi, 0, 8)

        // prgAutoriattivazioneGruppi
        p += 8
        // The 8 bytes of prgMinimoAndCanaliGruppi were skipped by p += 8 just above; 8 two-byte
        // values follow, after which the radio and power fields are addressed relative to p.
        for (j in 0 until 8) {
            MyApplication.myProtocol!!.myCentral.prgAutoriattivazioneGruppi[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgUsciteAllarmeGruppi
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgUsciteAllarmeGruppi, 0, 8)

        // prgUsciteGruppi
        NumericFunction.constrainedCopy(buffer, p + 8, MyApplication.myProtocol!!.myCentral.prgUsciteGruppi, 0, 8)

        // prgRadioSetup
        MyApplication.myProtocol!!.myCentral.prgRadioSetup = DataDecoder.readInt16(buffer, p + 8 * 2)

        // prgRadioCommandsAddress
        MyApplication.myProtocol!!.myCentral.prgRadioCommandsAddress = DataDecoder.readInt16(buffer, p + 9 * 2)

        // prgRadioFlags
        MyApplication.myProtocol!!.myCentral.prgRadioFlags = DataDecoder.readInt16(buffer, p + 10 * 2)

        // prgRadioUscitaSupervisioni
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaSupervisioni = buffer[p + 11 * 2].toUByte()

        // prgRadioUscitaPanico
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaPanico = buffer[p + 11 * 2 + 1].toUByte()

        // prgRadioUscitaRadiocheck
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaRadiocheck = buffer[p + 11 * 2 + 2].toUByte()

        // prgRadioUscitaMascheramento
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaMascheramento = buffer[p + 11 * 2 + 3].toUByte()

        // prgRadioUscitaCodiciFalsi
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaCodiciFalsi = buffer[p + 11 * 2 + 4].toUByte()

        // prgRadioUscitaVariazioneStato
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaVariazioneStato = buffer[p + 11 * 2 + 5].toUByte()

        // prgRadioTempoAllarmeSirene
        MyApplication.myProtocol!!.myCentral.prgRadioTempoAllarmeSirene = DataDecoder.readInt16(buffer, p + 11 * 2 + 2 * 3)

        // prgRadioSupervisioneSirena
        MyApplication.myProtocol!!.myCentral.prgRadioSupervisioneSirena = buffer[p + 15 * 2].toUByte()

        // prgRadioUscitaTamperPeriferiche
        MyApplication.myProtocol!!.myCentral.prgRadioUscitaTamperPeriferiche = buffer[p + 15 * 2 + 1].toUByte()

        // prgRadioGruppiOnRadiopad
        MyApplication.myProtocol!!.myCentral.prgRadioGruppiOnRadiopad = buffer[p + 15 * 2 + 2].toUByte()

        // prgRadioGruppiParziale1Radiopad
        MyApplication.myProtocol!!.myCentral.prgRadioGruppiParziale1Radiopad = buffer[p + 15 * 2 + 3].toUByte()

        // prgRadioGruppiParziale2Radiopad
        MyApplication.myProtocol!!.myCentral.prgRadioGruppiParziale2Radiopad = buffer[p + 15 * 2 + 4].toUByte()

        // prgLingua
        MyApplication.myProtocol!!.myCentral.prgLingua = buffer[p + 15 * 2 + 5].toUByte()

        // prgBatteryVoltage
        MyApplication.myProtocol!!.myCentral.prgBatteryVoltage = buffer[p + 15 * 2 + 6].toUByte()

        // prgPowerSupplyFlags
        MyApplication.myProtocol!!.myCentral.prgPowerSupplyFlags = buffer[p + 15 * 2 + 7].toUByte()

        // prgUsciteAssenzaRete
        MyApplication.myProtocol!!.myCentral.prgUsciteAssenzaRete = buffer[p + 15 * 2 + 8].toUByte()

        // prgUsciteInsufBatteria
        MyApplication.myProtocol!!.myCentral.prgUsciteInsufBatteria = buffer[p + 15 * 2 + 9].toUByte()

        // prgUsciteBatteriePeriferiche
        MyApplication.myProtocol!!.myCentral.prgUsciteBatteriePeriferiche = buffer[p + 15 * 2 + 10].toUByte()

        // prgPowerDummy1
        MyApplication.myProtocol!!.myCentral.prgPowerDummy1 = buffer[p + 15 * 2 + 11].toUByte()

        // prgRitardoAssenzaRete
        MyApplication.myProtocol!!.myCentral.prgRitardoAssenzaRete = DataDecoder.readInt16(buffer, p + 15 * 2 + 12)

        // The radio and power area spans 44 bytes from p: two 8-byte tables at p and p+8, three
        // 16-bit values at p+16, p+18 and p+20, six single bytes at p+22..p+27, a 16-bit siren
        // time at p+28, twelve single bytes at p+30..p+41 and a 16-bit delay at p+42.
        p += 15 * 2 + 14
        // prgEventoTimerSistema
        for (j in 0 until 56) {
            // Same order as the frame read by readTimer: 56 two-byte events, then 56 group bytes
            // and 56 on/off bytes read relative to p.
            MyApplication.myProtocol!!.myCentral.prgEventoTimerSistema[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgGruppiTimerSistema
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgGruppiTimerSistema, 0, 56)

        // prgTimerOnOff
        NumericFunction.constrainedCopy(buffer, p + 56, MyApplication.myProtocol!!.myCentral.prgTimerOnOff, 0, 56)

        // prgAnticipoSegnalazioneGruppiTimer
        NumericFunction.constrainedCopy(buffer, p + 56 * 2, MyApplication.myProtocol!!.myCentral.prgAnticipoSegnalazioneGruppiTimer, 0, 8)

        // prgUsciteAnticipoTimer
        NumericFunction.constrainedCopy(buffer, p + 56 * 2 + 8, MyApplication.myProtocol!!.myCentral.prgUsciteAnticipoTimer, 0, 8)

        // prgGruppiPilota
        NumericFunction.constrainedCopy(buffer, p + 56 * 2 + 8 + 8, MyApplication.myProtocol!!.myCentral.prgGruppiPilota, 0, 2)

        // prgGruppiServi
        NumericFunction.constrainedCopy(buffer, p + 56 * 2 + 8 + 8 + 2, MyApplication.myProtocol!!.myCentral.prgGruppiServi, 0, 2)

        // prgTipoOut
        NumericFunction.constrainedCopy(buffer, p + 56 * 2 + 8 + 8 + 2 + 2, MyApplication.myProtocol!!.myCentral.prgTipoOut, 0, 6)

        // prgTempoOut
        p += 56 * 2 + 8 + 8 + 2 + 2 + 6
        // p advanced by 138 = 112 + 8 + 8 + 2 + 2 + 6 over the timer tables, the two 2-byte group
        // tables and the six output types; six two-byte output times follow.
        for (j in 0 until 6) {
            MyApplication.myProtocol!!.myCentral.prgTempoOut[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgProveCodicePermesse
        MyApplication.myProtocol!!.myCentral.prgProveCodicePermesse = buffer[p].toUByte()

        // prgUsciteErroriCodice
        MyApplication.myProtocol!!.myCentral.prgUsciteErroriCodice = buffer[p + 1].toUByte()

        // prgCommNumeriTelefonici
        NumericFunction.constrainedCopy(buffer, p + 2, MyApplication.myProtocol!!.myCentral.prgCommNumeriTelefonici, 0, 16 * 10)

        // prgCommNomiNumeriTelefonici
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10, MyApplication.myProtocol!!.myCentral.prgCommNomiNumeriTelefonici, 0, 16 * 16)

        // prgCommProtocolli
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16, MyApplication.myProtocol!!.myCentral.prgCommProtocolli, 0, 16 * 1)

        // prgCommMotiviChiamata
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1, MyApplication.myProtocol!!.myCentral.prgCommMotiviChiamata, 0, 16 * 1)

        // prgCommPrioritaChiamata
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1, MyApplication.myProtocol!!.myCentral.prgCommPrioritaChiamata, 0, 16 * 1)

        // prgCommGruppi
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1, MyApplication.myProtocol!!.myCentral.prgCommGruppi, 0, 16 * 1)

        // prgCommSMSTextBase
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1, MyApplication.myProtocol!!.myCentral.prgCommSmsTextBase, 0, 16 * 3)

        // prgCommChiamateVocali
        // prgCommTempoTrasmissione
        MyApplication.myProtocol!!.myCentral.prgCommChiamateVocali = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3].toUByte()
        // The communication fields are addressed from p + 2 + 16*10 + 16*16 + 4 × 16 + 16*3 = p +
        // 530, the byte right after the SMS text base; this one sits at p + 531, and p itself
        // stays put until the whole block is read.
        MyApplication.myProtocol!!.myCentral.prgCommTempoTrasmissione = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 1].toUByte()

        // prgCommTentativiTrasmissione
        MyApplication.myProtocol!!.myCentral.prgCommTentativiTrasmissione = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 2].toUByte()

        // prgCommTipoArresto
        MyApplication.myProtocol!!.myCentral.prgCommTipoArresto = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 3].toUByte()

        // prgCommAbilitatiSopravvivenza
        MyApplication.myProtocol!!.myCentral.prgCommAbilitatiSopravvivenza = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 4)

        // prgCommInvioSopravvivenza
        MyApplication.myProtocol!!.myCentral.prgCommInvioSopravvivenza = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 6)

        // prgCommOperatoreCredito
        MyApplication.myProtocol!!.myCentral.prgCommOperatoreCredito = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 8].toUByte()

        // prgCommCountdownPrepagata
        MyApplication.myProtocol!!.myCentral.prgCommCountdownPrepagata = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 9].toUByte()

        // prgCommFlags
        MyApplication.myProtocol!!.myCentral.prgCommFlags = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 10)

        // prgCommRapina
        MyApplication.myProtocol!!.myCentral.prgCommRapina = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 12)

        // prgCommRapinaOut
        MyApplication.myProtocol!!.myCentral.prgCommRapinaOut = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 14].toUByte()

        // prgCommGuastoOut
        MyApplication.myProtocol!!.myCentral.prgCommGuastoOut = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15].toUByte()

        // prgCommPrepayedOut
        MyApplication.myProtocol!!.myCentral.prgCommPrepayedOut = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 1].toUByte()

        // prgCommVolume
        MyApplication.myProtocol!!.myCentral.prgCommVolume = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2].toUByte()

        // prgCommAbilitatiComandiSms
        MyApplication.myProtocol!!.myCentral.prgCommAbilitatiComandiSms = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 1)

        // prgCommNumeroGestore
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3, MyApplication.myProtocol!!.myCentral.prgCommNumeroGestore, 0, 10)

        // prgCommAbilitatiGprs
        MyApplication.myProtocol!!.myCentral.prgCommAbilitatiGprs = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10)

        // prgCommParziali
        MyApplication.myProtocol!!.myCentral.prgCommParziali = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 2)

        // prgCommLimitazioneChiamate
        MyApplication.myProtocol!!.myCentral.prgCommLimitazioneChiamate = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 4)

        // prgCommTempoLimitazioneChiamate
        MyApplication.myProtocol!!.myCentral.prgCommTempoLimitazioneChiamate = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 6].toUByte()

        // prgCommNumeroCentralino
        MyApplication.myProtocol!!.myCentral.prgCommNumeroCentralino = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 7].toUByte()

        // prgCommAccessPointName
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8, MyApplication.myProtocol!!.myCentral.prgCommAccessPointName, 0, 2 * 16)

        // prgCommDynaDnsService
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16, MyApplication.myProtocol!!.myCentral.prgCommDynaDnsService, 0, 2 * 16)

        // prgCommServerPort
        MyApplication.myProtocol!!.myCentral.prgCommServerPort = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16)

        // prgCommAbilitatiSmsCheck
        MyApplication.myProtocol!!.myCentral.prgCommAbilitatiSmsCheck = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2)

        // prgCommRing
        MyApplication.myProtocol!!.myCentral.prgCommRing = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 2].toUByte()

        // prgAttesaRisposta
        MyApplication.myProtocol!!.myCentral.prgAttesaRisposta = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 3].toUByte()

        // prgContactId
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 4, MyApplication.myProtocol!!.myCentral.prgContactId, 0, 4)

        // prgDisplayContrasto
        MyApplication.myProtocol!!.myCentral.prgDisplayContrasto = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 8].toUByte()

        // dummydisplay
        MyApplication.myProtocol!!.myCentral.dummydisplay = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 9].toUByte()

        // prgAltoparlanteVolumeSirena
        MyApplication.myProtocol!!.myCentral.prgAltoparlanteVolumeSirena = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 10].toUByte()

        // prgAltoparlanteVolumeAnnunci
        MyApplication.myProtocol!!.myCentral.prgAltoparlanteVolumeAnnunci = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 11].toUByte()

        // prgAltoparlanteVolumeCortesia
        MyApplication.myProtocol!!.myCentral.prgAltoparlanteVolumeCortesia = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 12].toUByte()

        // prgAltoparlanteDummy1
        MyApplication.myProtocol!!.myCentral.prgAltoparlanteDummy1 = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 13].toUByte()

        // prgAltoparlanteFlags
        MyApplication.myProtocol!!.myCentral.prgAltoparlanteFlags = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 14)

        // prgAltoparlanteTempoAllarme
        MyApplication.myProtocol!!.myCentral.prgAltoparlanteTempoAllarme = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 16)

        // prgTastiIcona
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 18, MyApplication.myProtocol!!.myCentral.prgTastiIcona, 0, 15)

        // prgVariFlags
        MyApplication.myProtocol!!.myCentral.prgVariFlags = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 33].toUByte()

        // prgAttivazioniRapide
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 34, MyApplication.myProtocol!!.myCentral.prgAttivazioniRapide, 0, 6)

        // prgUsciteTamperCentrale
        MyApplication.myProtocol!!.myCentral.prgUsciteTamperCentrale = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 40].toUByte()

        // prgEmulazioneAllarmeGenerico
        MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeGenerico = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 41].toUByte()

        // prgEmulazioneAllarmeIncendio
        MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeIncendio = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 42].toUByte()

        // prgEmulazioneAllarmeMedico
        MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeMedico = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 43].toUByte()

        // prgEmulazioneAllarmeAllagamento
        MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeAllagamento = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 44].toUByte()

        // prgEmulazioneAllarmeGas
        MyApplication.myProtocol!!.myCentral.prgEmulazioneAllarmeGas = buffer[p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 45].toUByte()

        // The long prefix here equals p + 634 (530 plus 104 for the fields up to the SMS check
        // value); the emulation bytes end at +45, this 16-bit value is at +46 and the two 32-bit
        // values follow at +48 and +52.
        MyApplication.myProtocol!!.myCentral.prgVariFlags2 = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 46)
        MyApplication.myProtocol!!.myCentral.prgXapeParziale = DataDecoder.readInt32(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 48)
        // The W-link site code and flags then follow at +56 and +58, and the 6 repeater bytes at
        // +60.
        MyApplication.myProtocol!!.myCentral.prgBeepTerminali = DataDecoder.readInt32(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 48 + 4)

        // prgWlinkSiteCode
        MyApplication.myProtocol!!.myCentral.prgWlinkSiteCode = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 48 + 8)

        // prgWlinkFlags
        MyApplication.myProtocol!!.myCentral.prgWlinkFlags = DataDecoder.readInt16(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 48 + 10)

        // prgWlinkRepeaters
        NumericFunction.constrainedCopy(buffer, p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 48 + 12, MyApplication.myProtocol!!.myCentral.prgWlinkRepeaters, 0, 6)

        // prgCanaleNumeroImpulsi
        NumericFunction.constrainedCopy(
            buffer,
            p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 66,
            MyApplication.myProtocol!!.myCentral.prgCanaleNumeroImpulsi,
            0,
            0x50
        )

        // prgCanaleIntegrazioneImpulsi
        NumericFunction.constrainedCopy(
            buffer,
            p + 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 66 + 0x50,
            MyApplication.myProtocol!!.myCentral.prgCanaleIntegrazioneImpulsi,
            0,
            0x50
        )

        // 860 = 634 + 66 + 0xA0: p moves past the whole communication, display, speaker and W-link
        // header area, including the two 0x50-byte pulse tables at +66 and +66 + 0x50.
        p += 2 + 16 * 10 + 16 * 16 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 1 + 16 * 3 + 15 + 2 + 3 + 10 + 8 + 2 * 16 + 2 * 16 + 2 + 66 + 0xA0

        // prgWlinkRepeaterPaths
        for (j in 0 until 8*2) {
            // prgWlinkRepeaterPaths is filled as a 16 × 6 table, row by row and one byte per cell,
            // so 96 bytes are consumed; every row must hold at least 6 entries.
            for (i in 0 until 6) {
                MyApplication.myProtocol!!.myCentral.prgWlinkRepeaterPaths[j][i] = buffer[p].toUByte()
                p++
            }
        }

        // prgWlinkSireneIndirizzo
        for (j in 0 until 16) {
            // Sixteen two-byte siren addresses, then three 16-byte tables read relative to p and
            // skipped by the 16 * 3 step.
            MyApplication.myProtocol!!.myCentral.prgWlinkSireneIndirizzo[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgWlinkSireneTipo
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgWlinkSireneTipo, 0, 16)

        // prgWlinkSirenePaths
        NumericFunction.constrainedCopy(buffer, p + 16, MyApplication.myProtocol!!.myCentral.prgWlinkSirenePaths, 0, 16)

        // prgWlinkSireneFlags
        NumericFunction.constrainedCopy(buffer, p + 16 * 2, MyApplication.myProtocol!!.myCentral.prgWlinkSireneFlags, 0, 16)

        // prgWlinkTerminaliIndirizzo
        p += 16 * 3
        // Sixteen two-byte terminal addresses; then two 16-byte terminal tables and two 0x50-byte
        // channel group tables are read relative to p, and p skips all 192 bytes at once.
        for (j in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgWlinkTerminaliIndirizzo[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgWlinkTerminaliTipo
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgWlinkTerminaliTipo, 0, 16)

        // prgWlinkTerminaliFlags
        NumericFunction.constrainedCopy(buffer, p + 16, MyApplication.myProtocol!!.myCentral.prgWlinkTerminaliFlags, 0, 16)

        // prgCanaleGruppiC1
        NumericFunction.constrainedCopy(buffer, p + 16 * 2, MyApplication.myProtocol!!.myCentral.prgCanaleGruppiC1, 0, 0x50)

        // prgCanaleGruppiC2
        NumericFunction.constrainedCopy(buffer, p + 16 * 2 + 0x50, MyApplication.myProtocol!!.myCentral.prgCanaleGruppiC2, 0, 0x50)

        // prgCanaleNomeC1
        p += 16 * 2 + 0x50 + 0x50
        // Each channel has a 16-byte C1 name, so 0x50 rows use 1280 bytes; the C2 names follow
        // immediately with the same shape.
        for (j in 0 until 0x50) {
            for (i in 0 until 16) {
                MyApplication.myProtocol!!.myCentral.prgCanaleNomeC1[j][i] = buffer[p].toUByte()
                p++
            }
        }

        // prgCanaleNomeC2
        for (j in 0 until 0x50) {
            // Further down, these two tables are flattened back into c1c2Buf with C2 starting at
            // offset 1280, which matches this read order.
            for (i in 0 until 16) {
                MyApplication.myProtocol!!.myCentral.prgCanaleNomeC2[j][i] = buffer[p].toUByte()
                p++
            }
        }

        // prgCanaleAttributiC1
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgCanaleAttributiC1, 0, 0x50)

        // prgCanaleAttributiC2
        NumericFunction.constrainedCopy(buffer, p + 0x50, MyApplication.myProtocol!!.myCentral.prgCanaleAttributiC2, 0, 0x50)

        // prgLineaFlags
        p += 0xA0
        // p first skips the two 0x50-byte attribute tables, then reads 16 two-byte line flags.
        for (j in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgLineaFlags[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgGruppiTerminali
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgGruppiTerminali, 0, 2 * 16)

        // prgGruppiTerminaliWlink
        NumericFunction.constrainedCopy(buffer, p + 2 * 16, MyApplication.myProtocol!!.myCentral.prgGruppiTerminaliWlink, 0, 16)

        // prgContactIdTcp
        NumericFunction.constrainedCopy(buffer, p + 3 * 16, MyApplication.myProtocol!!.myCentral.prgContactIdTcp, 0, 16)

        // prgTcpUdpPort
        p = p + 3 * 16 + 16
        // p jumps 64 bytes over the 32-byte terminal groups, the 16-byte W-link terminal groups
        // and the 16-byte TCP contact id; 16 two-byte port values follow.
        for (j in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgTcpUdpPort[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // prgCanaleAttributiExt
        for (j in 0 until 0x50) {
            // 80 two-byte extended attributes; the service display, timeout and activation call
            // after them start at p, p+64 and p+66, and the four 16-bit values after those at
            // p+98, p+100, p+102 and p+104.
            MyApplication.myProtocol!!.myCentral.prgCanaleAttributiExt[j] = DataDecoder.readInt16(buffer, p)
            p += 2
        }

        // serviceDisplay
        NumericFunction.constrainedCopy(buffer, p, MyApplication.myProtocol!!.myCentral.prgServiceDisplay, 0, 64)

        // serviceTimeout
        MyApplication.myProtocol!!.myCentral.prgServiceTimeout = DataDecoder.readInt16(buffer, p + 64)

        // prgActivationCall
        NumericFunction.constrainedCopy(buffer, p + 66, MyApplication.myProtocol!!.myCentral.prgActivationCall, 0, 32)

        // prgCommAbilitatiRingSopravvivenza
        MyApplication.myProtocol!!.myCentral.prgCommAbilitatiRingSopravvivenza = DataDecoder.readInt16(buffer, p + 2 + 32 + 64)

        // prgCommInvioRingSopravvivenza
        MyApplication.myProtocol!!.myCentral.prgCommInvioRingSopravvivenza = DataDecoder.readInt16(buffer, p + 2 + 32 + 64 + 2)

        // prgXapeWlinkParziale
        MyApplication.myProtocol!!.myCentral.prgXapeWlinkParziale = DataDecoder.readInt16(buffer, p + 2 + 32 + 64 + 2 + 2)

        // prgEsclusioniTampers
        MyApplication.myProtocol!!.myCentral.prgEsclusioniTampers = DataDecoder.readInt16(buffer, p + 2 + 32 + 64 + 2 + 2 + 2)

        // prgTcpIpHostName
        p = p + 2 + 32 + 64 + 2 + 2 + 2 + 2
        for (i in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgTcpIpHostName[i] = buffer[p].toInt().toChar()
            p++
        }

        // prgTcpIpAddress
        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgTcpIpAddress,
            0,
            4
        )

        // prgTcpIpServerPort
        MyApplication.myProtocol!!.myCentral.prgTcpIpServerPort = (DataDecoder.readInt16(buffer,p+4))

        // prgTcpIpSubNetMask
        NumericFunction.constrainedCopy( buffer,
            p + 6,
            MyApplication.myProtocol!!.myCentral.prgTcpIpSubNetMask,
            0,
            4
        )

        // prgTcpIpDefaultGateway
        NumericFunction.constrainedCopy( buffer,
            p + 10,
            MyApplication.myProtocol!!.myCentral.prgTcpIpDefaultGateway,
            0,
            4
        )

        // prgTcpIpPrimaryDns
        NumericFunction.constrainedCopy( buffer,
            p + 14,
            MyApplication.myProtocol!!.myCentral.prgTcpIpPrimaryDns,
            0,
            4
        )

        // prgTcpIpSecondaryDns
        NumericFunction.constrainedCopy( buffer,
            p + 18,
            MyApplication.myProtocol!!.myCentral.prgTcpIpSecondaryDns,
            0,
            4
        )

        // prgTcpIpFlags
        MyApplication.myProtocol!!.myCentral.prgTcpIpFlags = DataDecoder.readInt16(buffer,p+22)
        // The network block is 24 bytes: 4 address bytes, a 16-bit port at p+4, four 4-byte fields
        // at p+6, p+10, p+14 and p+18, and 16-bit flags at p+22.
        p = p + 24

        // prgSmtpServer
        for (i in 0 until 64) {
            // The SMTP text fields are fixed-width character arrays of 64, 64, 32 and 64 bytes,
            // filled one byte per char without looking for a terminator, so trailing zero bytes
            // stay in the arrays.
            MyApplication.myProtocol!!.myCentral.prgSmtpServer[i] = buffer[p].toInt().toChar()
            p++
        }
        // prgSmtpUser
        for (i in 0 until 64) {
            MyApplication.myProtocol!!.myCentral.prgSmtpUser[i] = buffer[p].toInt().toChar()
            p++
        }
        // prgSmtpPassword
        for (i in 0 until 32) {
            MyApplication.myProtocol!!.myCentral.prgSmtpPassword[i] = buffer[p].toInt().toChar()
            p++
        }
        // prgSmtpSender
        for (i in 0 until 64) {
            MyApplication.myProtocol!!.myCentral.prgSmtpSender[i] = buffer[p].toInt().toChar()
            p++
        }
        // prgSmtpEmails
        for (j in 0 until 8) {
            for (i in 0 until 64) {
                // Eight addresses of 64 chars each, 512 bytes in all, read row by row.
                MyApplication.myProtocol!!.myCentral.prgSmtpEmails[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        // prgSmtpMotiviInvio
        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgSmtpMotiviInvio,
            0,
            8
        )
        // After the 8-byte reason table, four 16-bit values follow in a row, each followed by p +=
        // 2; prgRtcCalib is the only one of them read with readsInt16 instead of readInt16.
        p +=8

        // prgCommAbilitatiAppCloud
        MyApplication.myProtocol!!.myCentral.prgCommAbilitatiAppCloud = (DataDecoder.readInt16(buffer,p))
        p+=2

        //  prgSmtpPort
        MyApplication.myProtocol!!.myCentral.prgSmtpPort = (DataDecoder.readInt16(buffer,p))
        p+=2

        //prgWlinkProtocol
        MyApplication.myProtocol!!.myCentral.prgWlinkProtocol = (DataDecoder.readInt16(buffer,p))
        p+=2

        //prgRtcCalib
        MyApplication.myProtocol!!.myCentral.prgRtcCalib = (DataDecoder.readsInt16(buffer,p))
        p += 2

        //prgIplusLineaTipo
        for (j in 0 until 8) {
            // Eight rows of 10 bytes are copied into separate row arrays, so p advances by 80.
            NumericFunction.constrainedCopy( buffer,
                p,
                MyApplication.myProtocol!!.myCentral.prgIplusLineaTipo[j],
                0,
                10
            )
            p +=10
        }

        // prgRsAllarmeSupervisioni
        MyApplication.myProtocol!!.myCentral.prgRsAllarmeSupervisioni = buffer[p].toUByte()
        // Two single-byte settings; p moves after each because the name tables that follow are
        // read purely by incrementing p.
        p++
        MyApplication.myProtocol!!.myCentral.prgOutputTcpDrive = buffer[p].toUByte()
        p++

        for (j in 0 until 32) {
            // Name tables with 24 chars per entry: 32 terminal names (768 bytes) here, then 8, 16,
            // 16, 8 and 6 entries in the loops below. None of them is addressed by an offset, so
            // their order must match the buffer.
            for (i in 0 until 24) {
                MyApplication.myProtocol!!.myCentral.prgTerminalNames[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        // 8 × 24 = 192 bytes.
        for (j in 0 until 8) {
            for (i in 0 until 24) {
                MyApplication.myProtocol!!.myCentral.prgIplusNames[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        // 16 × 24 = 384 bytes, the same size as the siren names after them.
        for (j in 0 until 16) {
            for (i in 0 until 24) {
                MyApplication.myProtocol!!.myCentral.prgWlinkTerminalNames[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        for (j in 0 until 16) {
            for (i in 0 until 24) {
                MyApplication.myProtocol!!.myCentral.prgWlinkSirenNames[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        // 8 × 24 = 192 bytes.
        for (j in 0 until 8) {
            for (i in 0 until 24) {
                MyApplication.myProtocol!!.myCentral.prgRsSirenNames[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }
        // The six 24-char output names are also packed back into outBuf at the end for
        // readOutputNames.
        for (j in 0 until 6) {
            for (i in 0 until 24) {
                MyApplication.myProtocol!!.myCentral.prgOutputNames[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        // A 16-bit value between the name tables and the LAN block; its 2 bytes must be consumed
        // to keep the later fields aligned.
        MyApplication.myProtocol!!.myCentral.prgDummy = DataDecoder.readInt16(buffer,p)
        p += 2

        // A 64-char system name, followed by four 64-char server names, four 16-bit ports and a
        // 4-byte protocol table.
        for (i in 0 until 64) {
            MyApplication.myProtocol!!.myCentral.prgLancom_system_name[i] = buffer[p].toInt().toChar()
            p++
        }

        for (j in 0 until 4) {
            for (i in 0 until 64) {
                MyApplication.myProtocol!!.myCentral.prgLancom_server[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }
        for (j in 0 until 4) {
            MyApplication.myProtocol!!.myCentral.prgLancom_port[j] = DataDecoder.readInt16(buffer,p)
            p += 2
        }

        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgLancom_protocol,
            0,
            4
        )
        p +=4

        // Four 6-char contact id entries (24 bytes), then two arrays of four 32-bit values, a
        // 32-bit flags word and two 16-bit values.
        for (j in 0 until 4) {
            for (i in 0 until 6) {
                MyApplication.myProtocol!!.myCentral.prgLancom_id_contact[j][i] = buffer[p].toInt().toChar()
                p++
            }
        }

        for (j in 0 until 4) {
            MyApplication.myProtocol!!.myCentral.prgLancom_events[j] = DataDecoder.readInt32(buffer,p)
            p += 4
        }
        for (j in 0 until 4) {
            MyApplication.myProtocol!!.myCentral.prgLancom_server_flags[j] = DataDecoder.readInt32(buffer,p)
            p += 4
        }

        MyApplication.myProtocol!!.myCentral.prgLancom_flags = DataDecoder.readInt32(buffer,p)
        p+=4

        MyApplication.myProtocol!!.myCentral.prgLancom_periodic_test = DataDecoder.readInt16(buffer,p)
        p+=2

        MyApplication.myProtocol!!.myCentral.prgLancom_dummy = DataDecoder.readInt16(buffer,p)
        p+=2

        // Port type tables: 16 bytes for lines and 80 for channels, matching the 16 lines and 0x50
        // channels used throughout.
        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgLinePortType,
            0,
            16
        )
        p += 16

        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgChannelPortType,
            0,
            80
        )
        p += 80

        // 8 bytes of groups, then two single keep-alive bytes and a 64-char NTP server name.
        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgRsSirenGroups,
            0,
            8
        )
        p += 8

        MyApplication.myProtocol!!.myCentral.gprsCloudKeepAlive = buffer[p].toUByte()
        p += 1
        MyApplication.myProtocol!!.myCentral.lanCloudKeepAlive = buffer[p].toUByte()
        p += 1

        for (i in 0 until 64) {
            MyApplication.myProtocol!!.myCentral.prgNtpServer[i] = buffer[p].toInt().toChar()
            p++
        }

        // toByte reinterprets the unsigned byte as signed, so 0xFF is stored as -1 and 0x02 as 2.
        MyApplication.myProtocol!!.myCentral.prgGmtTime = buffer[p].toByte()
        p += 1
        MyApplication.myProtocol!!.myCentral.prgDummy1 = buffer[p].toUByte()
        p += 1

        // Four PIN characters, then a 64-char server name and its 16-bit port.
        for (i in 0 until 4) {
            MyApplication.myProtocol!!.myCentral.prgSimPin[i] = buffer[p].toInt().toChar()
            p++
        }

        for (i in 0 until 64) {
            MyApplication.myProtocol!!.myCentral.prgMlogicServer[i] = buffer[p].toInt().toChar()
            p++
        }

        MyApplication.myProtocol!!.myCentral.prgMlogicPort = DataDecoder.readInt16(buffer,p)
        p+=2

        // Sixteen two-byte remote addresses, then three 16-byte tables, each skipped with p += 16
        // after its copy.
        for (i in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgRemWlinkIndirizzo[i]=DataDecoder.readInt16(buffer,p)
            p+=2
        }

        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgRemWlinkTipo,
            0,
            16
        )
        p += 16

        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgRemWlinkPaths,
            0,
            16
        )
        p += 16

        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.myCentral.prgRemWlinkOut,
            0,
            16
        )
        p += 16

        // Four arrays of two-byte values with 80, 16, 8 and 8 entries, 224 bytes in all, read back
        // to back.
        for (i in 0 until 80) {
            MyApplication.myProtocol!!.myCentral.prgCanaleRemWlink[i] = DataDecoder.readInt16(buffer,p)
            p+=2
        }
        for (i in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgLineaRemWlink[i] = DataDecoder.readInt16(buffer,p)
            p+=2
        }
        for (i in 0 until 8) {
            MyApplication.myProtocol!!.myCentral.prgAllarmeGruppiRemWlink[i] = DataDecoder.readInt16(buffer,p)
            p+=2
        }
        for (i in 0 until 8) {
            MyApplication.myProtocol!!.myCentral.prgStatoGruppiRemWlink[i] = DataDecoder.readInt16(buffer,p)
            p += 2
        }
        // Wi-Fi name and password as 32 and 64 chars, then 16-bit flags.
        for (i in 0 until 32) {
            MyApplication.myProtocol!!.myCentral.prgWiFiSsid[i] = buffer[p].toInt().toChar()
            p++
        }
        for (i in 0 until 64) {
            MyApplication.myProtocol!!.myCentral.prgWiFiPw[i] = buffer[p].toInt().toChar()
            p++
        }
        MyApplication.myProtocol!!.myCentral.prgCommFlags2 = (DataDecoder.readInt16(buffer,p))
        p+=2

        // A second set of Wi-Fi text fields of 16 and 32 chars, followed by 4 address bytes and
        // one channel byte.
        for (i in 0 until 16) {
            MyApplication.myProtocol!!.myCentral.prgCsiWiFiSsid[i] = buffer[p].toInt().toChar()
            p++
        }

        for (i in 0 until 32) {
            MyApplication.myProtocol!!.myCentral.prgCsiWiFiPw[i] = buffer[p].toInt().toChar()
            p++
        }

        for (i in 0 until 4) {
            MyApplication.myProtocol!!.myCentral.prgCsiApAddress[i] = buffer[p].toUByte()
            p++
        }

        // This is the last field, and p is not advanced after it, so a field added after it must
        // first add p += 1.
        MyApplication.myProtocol!!.myCentral.prgCsiApChannel = buffer[p].toUByte()


        // The raw name blocks are copied into the separate name arrays only after the whole buffer
        // has been parsed, each converted to signed bytes first; the copier sizes match the
        // blocks: 0xA00, 512, 512, 256 and 256.
        readChannelsNames(NumericFunction.uByteArrayToByteArray(MyApplication.myProtocol!!.myCentral.prgCanaleNome))
        readLinesNames(NumericFunction.uByteArrayToByteArray(MyApplication.myProtocol!!.myCentral.prgLineaNome))
        readCodesNames(NumericFunction.uByteArrayToByteArray(MyApplication.myProtocol!!.myCentral.prgCodiceNome))
        readGroupsNames(NumericFunction.uByteArrayToByteArray(MyApplication.myProtocol!!.myCentral.prgNomiGruppi))
        readNumbersNames(NumericFunction.uByteArrayToByteArray(MyApplication.myProtocol!!.myCentral.prgCommNomiNumeriTelefonici))

        // The C1 and C2 names are kept as 2D tables, so they are flattened into one 2560-byte
        // buffer: C1 row k goes to k*16 and C2 row k to 1280 + k*16, so C2 row 3 starts at 1328.
        val c1c2Buf = ByteArray(2560)
        for(i in 0 until 2560) c1c2Buf[i] = 0x00

        for(k in 0 until 80){
            for(i in 0 until 16){
                c1c2Buf[k*16+i] = MyApplication.myProtocol!!.myCentral.prgCanaleNomeC1[k][i].toByte()
            }
        }
        for(k in 0 until 80){
            for(i in 0 until 16){
                c1c2Buf[k*16+1280+i] = MyApplication.myProtocol!!.myCentral.prgCanaleNomeC2[k][i].toByte()
            }
        }

        // The flattened buffer is exactly the 2560 bytes that readC1C2Names copies.
        readC1C2Names(c1c2Buf)

        // Only the first 144 bytes (6 × 24) are filled from prgOutputNames, and readOutputNames
        // copies exactly those 144; output k starts at k*24, so output 5 starts at 120.
        val outBuf = ByteArray(2560)
        for(i in 0 until 2560) outBuf[i] = 0x00

        for(k in 0 until 6){
            for(i in 0 until 24){
                outBuf[k*24+i] = MyApplication.myProtocol!!.myCentral.prgOutputNames[k][i].toByte()
            }
        }

        readOutputNames(outBuf)
    }

    /**
     * Reads fixed bytes of a header frame: device id at 2, firmware and minor release at 3 and 4,
     * terminal count at 7, siren count at 12 and a 12-byte UID at 23..34. A buffer shorter than 35
     * bytes throws before the guarded part is reached.
     */
    fun readHeader(buffer: ByteArray) {
        MyApplication.myProtocol!!.myCentral.deviceID = buffer[2].toUByte()
        MyApplication.myProtocol!!.myCentral.firmwareRelease = buffer[3].toUByte()
        MyApplication.myProtocol!!.myCentral.minorRelease = buffer[4].toUByte()
        MyApplication.myProtocol!!.myCentral.terminalNumber =
            buffer[7].toUByte()
        MyApplication.myProtocol!!.myCentral.sirenNumber = buffer[12].toUByte()
        for(i in 0 until 12){
            MyApplication.myProtocol!!.myCentral.UID[i] =buffer[23+i].toUByte()
        }
        // gruppiCodice at byte 44 is read only when isFirmwareUpdated(10, 3) returns true. Any
        // exception here, such as one from a buffer of 44 bytes or fewer, is caught and printed:
        // gruppiCodice keeps its old value while the fields above stay set.
        try {
            if (isFirmwareUpdated(10,3))
                MyApplication.myProtocol!!.myCentral.gruppiCodice = buffer[44].toUByte()
        }catch (e:Exception){
            println("Errore lettura gruppi del codice")
        }
    }

    /**
     * Refreshes only the 32-bit programming token from bytes 311..314, the same position
     * readSystemData uses, with DataDecoder's default byte order.
     */
    fun readAux(buffer: ByteArray) {
        MyApplication.myProtocol!!.myCentral.lastProgrammingToken =
            DataDecoder.readInt32(
                buffer,
                311
            )
    }

    /**
     * Decodes the system data frame at fixed positions: communication byte 1, releases 3 and 4,
     * 16-bit big-endian options at 5..6, terminal count 7, a 32-bit big-endian value at 8..11,
     * siren count 12, state 17, a second 32-bit value at 18..21, system name from 22 for 0x30
     * bytes, channel addresses at 70..229, channel bytes at 230..309, iplus count 310, token
     * 311..314, user 315 and level 316..319.
     */
    fun readSystemData(buffer: ByteArray) {
        MyApplication.myProtocol!!.myCentral.vettore_comunicazione = buffer[1].toUByte()
        MyApplication.myProtocol!!.myCentral.firmwareRelease = buffer[3].toUByte()
        MyApplication.myProtocol!!.myCentral.minorRelease = buffer[4].toUByte()
        MyApplication.myProtocol!!.myCentral.terminalNumber = buffer[7].toUByte()
        MyApplication.myProtocol!!.myCentral.installedOptions =
            DataDecoder.readInt16(
                buffer,
                5,
                NumericFunction.FormatType.BigEndian
            )
        MyApplication.myProtocol!!.myCentral.terminalVisionNum =
            DataDecoder.readInt32(
                buffer,
                8,
                NumericFunction.FormatType.BigEndian
            )
        // The boolean follows the counter: any non-zero 32-bit value makes it true, and 0 makes it
        // false.
        MyApplication.myProtocol!!.myCentral.terminalVision =
            MyApplication.myProtocol!!.myCentral.terminalVisionNum.toUInt() > 0u
        MyApplication.myProtocol!!.myCentral.terminalStarlightNum =
            DataDecoder.readInt32(
                buffer,
                18,
                NumericFunction.FormatType.BigEndian
            )
        // Same rule for the value read at bytes 18..21.
        MyApplication.myProtocol!!.myCentral.terminalStarlight =
            MyApplication.myProtocol!!.myCentral.terminalStarlightNum.toUInt() > 0u
        MyApplication.myProtocol!!.myCentral.sirenNumber = buffer[12].toUByte()
        // The state byte is passed through setStatoSistema, with "readSystemData" as a caller tag,
        // rather than assigned directly.
        MyApplication.myProtocol!!.myCentral.setStatoSistema(
            buffer[17].toUByte().toUInt(),
            "readSystemData"
        )



            // The string is read from an unsigned copy of the whole buffer at offset 22 with
            // length 0x30, so it ends just before the channel addresses at 70.
            MyApplication.myProtocol!!.myCentral.generalArea.sys.system_name =
                DataDecoder.readString(
                    NumericFunction.byteArrayToUByteArray(buffer),
                    22,
                    0x30
                )

        // Uses the firmwareRelease value just assigned from byte 3, so these lines must stay after
        // that assignment. This block is outside the try, so a short buffer on firmware 11 or
        // later throws out of the method.
        if(MyApplication.myProtocol!!.myCentral.firmwareRelease.toUInt()>=11u){
            MyApplication.myProtocol!!.myCentral.currentUser = buffer[315]
            MyApplication.myProtocol!!.myCentral.levelAccessUser = DataDecoder.readInt32(buffer, 316, NumericFunction.FormatType.BigEndian)
        }

        // Exceptions from the remaining reads are caught and printed, and any fields not yet
        // reached keep their previous values.
        try {
            for (i in 0 until 0x50)
                MyApplication.myProtocol!!.myCentral.channelAddress[i] =
                    DataDecoder.readInt16(
                        buffer,
                        70 + i * 2
                    )
            for (i in 0 until 0x50)
                MyApplication.myProtocol!!.myCentral.channelDisp[i] = buffer[230 + i]

            // Both branches read the same token, so the test only selects firmware versions: 9.57
            // skips the read and keeps the previous token, while 9.58 and 10.x read it. The minor
            // release is checked only for major release 9.
            if (MyApplication.myProtocol!!.myCentral.firmwareRelease == 9u.toUByte() && MyApplication.myProtocol!!.myCentral.minorRelease >= 58u.toUByte()) {
                MyApplication.myProtocol!!.myCentral.lastProgrammingToken =
                    DataDecoder.readInt32(
                        buffer,
                        311
                    )
            } else if (MyApplication.myProtocol!!.myCentral.firmwareRelease > 9u.toUByte()) {
                MyApplication.myProtocol!!.myCentral.lastProgrammingToken =
                    DataDecoder.readInt32(
                        buffer,
                        311
                    )
            }
            // Read after the token, so a failure while reading the token also leaves iplusNumber
            // untouched.
            MyApplication.myProtocol!!.myCentral.iplusNumber = buffer[310].toUByte()
        } catch (e: Exception) {
            e.printStackTrace()
            println("Error system data $e")
        }
    }

    /**
     * Copies exactly 0xA00 bytes; the argument must hold at least that many.
     */
    fun readChannelsNames(buffer: ByteArray) {
        for (i in 0 until 0xA00)
            MyApplication.myProtocol!!.myCentral.nameChannels[i] =
                buffer[i]
    }

    /**
     * The copiers below have the same shape with 512, 512, 256, 256, 2560 and 144 bytes, matching
     * the blocks readProgramming passes them.
     */
    fun readLinesNames(buffer: ByteArray) {
        for (i in 0 until 512)
            MyApplication.myProtocol!!.myCentral.nameLines[i] =
                buffer[i]
    }
    fun readCodesNames(buffer: ByteArray) {
        for (i in 0 until 512)
            MyApplication.myProtocol!!.myCentral.nameCodes[i] = buffer[i]
    }

    fun readGroupsNames(buffer: ByteArray) {
        for (i in 0 until 256)
            MyApplication.myProtocol!!.myCentral.nameGroups[i] = buffer[i]
    }

    fun readNumbersNames(buffer: ByteArray) {
        for (i in 0 until 256)
            MyApplication.myProtocol!!.myCentral.nameNumbers[i] = buffer[i]
    }

    fun readC1C2Names(buffer: ByteArray) {
        for (i in 0 until 2560)
            MyApplication.myProtocol!!.myCentral.nameC1C2[i] = buffer[i]
    }

    fun readOutputNames(buffer: ByteArray) {
        for (i in 0 until 144)
            MyApplication.myProtocol!!.myCentral.nameOutputs[i] = buffer[i]
    }

    /**
     * Reads GSM status into tempData.gsmState at fixed positions: operator 0, signal 1, countdown
     * bytes 2 to 4, credit text from 6 and technology at 169, so the buffer needs at least 170
     * bytes.
     */
    fun readGsmState(buffer : ByteArray){
        val aux = NumericFunction.byteArrayToUByteArray(buffer)
        MyApplication.myProtocol!!.tempData.gsmState.operatore = aux[0]
        MyApplication.myProtocol!!.tempData.gsmState.segnale = aux[1]
        // A single byte, so the value is 0..255 and the mask leaves it unchanged.
        MyApplication.myProtocol!!.tempData.gsmState.giorniCountdownProg = (aux[2].toInt() and 0xFF).toUShort()
        // A big-endian 16-bit value built from bytes 3 and 4: 0x01 and 0x2C give 300.
        MyApplication.myProtocol!!.tempData.gsmState.giorniCountdownRem = ((aux[3].toUInt() shl 8) or aux[4].toUInt()).toUShort()
        // The credit text starts at offset 6 with length 161; bytes 5, 167 and 168 are not read.
        MyApplication.myProtocol!!.tempData.gsmState.credito = DataDecoder.readString(aux, 6, 161)
        MyApplication.myProtocol!!.tempData.gsmState.technology = aux[169]
    }

    /**
     * Fills one of two event lists, chosen by lastEvents, with numEvents 8-byte records starting
     * at offset 4; the loop variable only counts iterations.
     */
    fun readEvents(buffer: ByteArray, numEvents : Int, lastEvents : Boolean=false) {
        val buf = NumericFunction.byteArrayToUByteArray(buffer)
        val numEvt = numEvents - 1
        var l = if(lastEvents) MyApplication.myProtocol!!.tempData.lastEvents else MyApplication.myProtocol!!.tempData.events
        // Removing index 0 as many times as the size seen when the range was built empties the
        // list before it is filled again.
        if (l.size!=0) {
            for (i in 0 until l.size) {
                l.removeAt(0)
            }
        }
        // Records follow a 4-byte prefix: with numEvents = 3 they start at 4, 12 and 20, and ptr
        // ends at 28. numEvents = 0 gives the empty range -1 downTo 0, which leaves the list
        // empty.
        var ptr = 4
        for (i in numEvt downTo 0) {
            // Each record is date, month, year, hours, minutes, seconds and two event bytes, added
            // in buffer order.
            var ev = EventRecord()
            ev.date = buf[ptr]
            ev.month = buf[ptr + 1]
            ev.year = buf[ptr + 2]
            ev.hours = buf[ptr + 3]
            ev.minutes = buf[ptr + 4]
            ev.seconds = buf[ptr + 5]
            ev.event = buf[ptr + 6]
            ev.event1 = buf[ptr + 7]
            l.add(ev)
            ptr+=8
        }
    }

    /**
     * Stores the frame unparsed in numbersProgiMX.data.
     */
    fun readProgNumbers(buffer: ByteArray) {
        MyApplication.myProtocol!!.tempData.numbersProgiMX.data = buffer
    }

    /**
     * Converts the warning frame to text through parseWarning and stores it in
     * tempData.warningIMX.
     */
    fun readWarnings(buffer: UByteArray) {
        val warningRx = buffer
        val str = parseWarning(warningRx)
        MyApplication.myProtocol!!.tempData.warningIMX= str
    }

    // Text starts at index 1 and ends before the first zero byte; no zero byte yields an empty text
    private fun parseWarning(rx: UByteArray): String {
        var stop = false
        var lnc = 0
        var  i = 1
        while (i < rx.size && !stop){
            if(rx[i]==0.toUByte()){
                stop = true
            }
            else {
                i++
            }
        }
        if(!stop) i=1
        // i is the index of the first zero, or 1 when there is none. For example, [7, 'O', 'K', 0]
        // gives i = 3 and reads 2 bytes from index 1. The scan starts at index 1, after the status byte.
        lnc = i - 1
        val b = DataDecoder.readString(rx,1,lnc)
        return NumericFunction.bytes2String(b)
    }

    /**
     * Six output bytes taken from offsets 5..10.
     */
    fun readOutputState(buffer: ByteArray) {
        for (i in 0..5) {
            MyApplication.myProtocol!!.myCentral.outputState[i] = buffer[i+5]
        }
    }

    /**
     * Fills tempData.checkIMX from the compact check frame: two line bytes stored in swapped order
     * (byte 0 into index 1), 10-byte tables at 2, 12, 22, 288, 378, 398, 408, 418 and 428, and
     * 80-byte tables at 128, 208, 438 and 518, so the buffer needs at least 598 bytes.
     * fastswitchControl, supervisioniFallite and ultimoStatoCanali are not set here and keep their
     * values.
     */
    fun readCheckAllLinesChannels2(buffer: ByteArray) {
        var check = MyApplication.myProtocol!!.tempData.checkIMX
        val lnChn = MyApplication.myProtocol!!.tempData.lnChnStates
        check.aperturaLinee[1] = buffer[0]
        check.aperturaLinee[0] = buffer[1]

        for (i in 0 .. 9 ) {
            check.aperturaCanali[i] = buffer[2+i]
        }
        for (i in 0 ..  9) {
            check.aperturaCanaliC1[i] = buffer[12+i]
        }
        for (i in 0 ..  9) {
            check.aperturaCanaliC2[i] = buffer[22+i]
        }
        // The two RSSI tables are stored as unsigned bytes; the other tables keep the raw signed
        // bytes.
        for (i in 0 .. 79 ) {
            check.rssiRxChannel[i] = buffer[128+i].toUByte()
        }
        for (i in 0 .. 79 ) {
            check.rssiTxChannel[i] = buffer[208+i].toUByte()
        }
        for (i in 0 .. 9 ) {
            check.aperturaCanaliInerziali[i] = buffer[288+i]
        }
        for (i in 0 .. 9 ) {
            check.batterieScaricheCanali[i] = buffer[378+i]
        }
        for (i in 0 .. 9 ) {
            check.statoTamperCanali[i] = buffer[398+i]
        }
        for (i in 0 .. 9 ) {
            check.allarmeMaskCanali[i] = buffer[408+i]
        }
        for (i in 0 .. 9 ) {
            check.allarmeVibroCanali[i] = buffer[418+i]
        }
        for (i in 0 .. 9 ) {
            check.allarmeRimozioneCanali[i] = buffer[428+i]
        }
        for (i in 0 .. 79 ) {
            check.linkRxChannel[i] = buffer[438+i]
        }
        for (i in 0 .. 79 ) {
            check.linkTxChannel[i] = buffer[518+i]
        }
    }

    /**
     * Fills the same checkIMX fields from the longer frame layout, which starts at offset 4. It
     * also sets fastswitchControl (8 bytes at 266), supervisioniFallite (547) and
     * ultimoStatoCanali (80 bytes at 602). Its highest byte read is 864, so the buffer needs at
     * least 865 bytes.
     */
    fun readCheckAllLinesChannels(buffer: ByteArray) {
        var check = MyApplication.myProtocol!!.tempData.checkIMX

        // As in the compact variant, the second line byte goes to index 0 and the first to index
        // 1.
        check.aperturaLinee[1] = buffer[4]
        check.aperturaLinee[0] = buffer[5]

        for (i in 0 .. 9 ) {
            check.aperturaCanali[i] = buffer[6+i]
        }
        for (i in 0 .. 9 ) {
            check.aperturaCanaliC1[i] = buffer[16+i]
        }
        for (i in 0 .. 9 ) {
            check.aperturaCanaliC2[i] = buffer[26+i]
        }
        for (i in 0 .. 7 ) {
            check.fastswitchControl[i] = buffer[266+i]
        }
        for (i in 0 .. 9 ) {
            check.aperturaCanaliInerziali[i] = buffer[447+i]
        }
        for (i in 0 .. 9 ) {
            check.batterieScaricheCanali[i] = buffer[537+i]
        }
        for (i in 0 .. 9 ) {
            check.supervisioniFallite[i] = buffer[547+i]
        }
        for (i in 0 .. 9 ) {
            check.allarmeMaskCanali[i] = buffer[567+i]
        }
        for (i in 0 .. 9 ) {
            check.allarmeVibroCanali[i] = buffer[577+i]
        }
        for (i in 0 .. 9 ) {
            check.allarmeRimozioneCanali[i] = buffer[587+i]
        }
        for (i in 0 .. 79 ) {
            check.ultimoStatoCanali[i] = buffer[602+i]
        }
        for (i in 0 .. 9 ) {
            check.statoTamperCanali[i] = buffer[682+i]
        }
        // Here the RSSI tables sit at 280 and 360, between the fastswitch bytes and the inertial
        // table, unlike the compact layout.
        for (i in 0 .. 79 ) {
            check.rssiRxChannel[i] = buffer[280+i].toUByte()
        }
        for (i in 0 .. 79 ) {
            check.rssiTxChannel[i] = buffer[360+i].toUByte()
        }
        for (i in 0 .. 79 ) {
            check.linkRxChannel[i] = buffer[705+i]
        }
        for (i in 0 .. 79 ) {
            check.linkTxChannel[i] = buffer[785+i]
        }

    }

    /**
     * User area layout: 32 four-byte codes at 0..127, 512 name bytes at 128..639 and 32 four-byte
     * levels at 640..767.
     */
    fun readUserArea(buffer: ByteArray) {

        var i = 0
        var p = 0
        for (cnt in 0..31) {
            MyApplication.myProtocol!!.tempData.userIMX.codes[i] = DataDecoder.readInt32(buffer, p)
            i+=1
            p+=4
        }
        NumericFunction.constrainedCopy( buffer,
            p,
            MyApplication.myProtocol!!.tempData.userIMX.names,
            0,
            512
        )
        p+=512
        // i restarts at 0 so the levels are indexed from 0, while p keeps running from 640.
        i=0
        for (cnt in 0..31) {
            MyApplication.myProtocol!!.tempData.userIMX.levels[i] = DataDecoder.readInt32(buffer, p)
            i+=1
            p+=4
        }
    }

    /**
     * Same layout as the timer section of readProgramming: event j is a 16-bit value at 2*j, with
     * its group byte at 112 + j and its on/off byte at 168 + j, so event 10 uses bytes 20..21, 122
     * and 178. The values go into timeriMX, not into the prg arrays.
     */
    fun readTimer(buffer: ByteArray) {
        for(i in 0..55){
            MyApplication.myProtocol!!.myCentral.timeriMX.prgEventoTimerSistema[i] = DataDecoder.readInt16(buffer,2*i)
            MyApplication.myProtocol!!.myCentral.timeriMX.prgGruppiTimerSistema[i] = buffer[112+i].toUByte()
            MyApplication.myProtocol!!.myCentral.timeriMX.prgTimerOnOff[i] = buffer[168+i].toUByte()
        }
    }

    /**
     * Two 80-entry tables of 32-bit counters, txOk at i*4 and txNo at 320 + i*4, so channel 79
     * ends at byte 639.
     */
    fun readTxTrans(buffer: UByteArray) {
        for (i in 0..79) {
            MyApplication.myProtocol!!.tempData.lnChnStates.txOk[i] = DataDecoder.readInt32(buffer,i*4)
            MyApplication.myProtocol!!.tempData.lnChnStates.txNo[i] = DataDecoder.readInt32(buffer,320 +i*4)
        }
    }

    /**
     * W-link states for 80 channels, taken from bytes 5..84.
     */
    fun readWlinkStates(buffer: ByteArray) {
        for (i in 0..79) {
            MyApplication.myProtocol!!.tempData.chWlState[i] = buffer[i+5]
        }
    }

}
