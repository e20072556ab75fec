package com.fensaro.sweethomemobile.protocol

import java.io.Serializable
import java.util.Observable

// Programming data of the system, channels, lines, codes and groups, each exposed
// with its accessors.
@OptIn(ExperimentalUnsignedTypes::class)
class Central : Observable(), Serializable {
    /**
     * Signed bytes, unlike the unsigned arrays below, so a raw 0xFF reads as -1; mask with and
     * 0xFF or call toUByte() to get 255.
     */
    var outputState: ByteArray = ByteArray(0)

    //<editor-fold desc="****************  PRG Canali Variables  ****************">
    var PrgCanaleIndirizzo: UShortArray = UShortArray(0)
    /**
     * Every array starts empty, so indexing before data is assigned throws
     * IndexOutOfBoundsException. Assigning a property never calls setChanged or notifyObservers,
     * so observers are not told of changes by assignment alone.
     */
    var PrgCanaleDispositivo: UByteArray = UByteArray(0)
    var PrgCanaleAttivazione: UByteArray = UByteArray(0)
    var PrgCanaleGruppi: UByteArray = UByteArray(0)
    var PrgCanaleNome: UByteArray = UByteArray(0)
    var PrgCanaleUscita: UByteArray = UByteArray(0)
    var PrgCanaleUscitaTamper: UByteArray = UByteArray(0)
    var PrgCanaleStato: UByteArray = UByteArray(0)
    var PrgCanaleAutoesclusione: UByteArray = UByteArray(0)
    /**
     * Unsigned 16-bit, holding 0 to 65535 per entry, unlike the byte-wide channel arrays around
     * it.
     */
    var PrgCanaleInibizione: UShortArray = UShortArray(0)
    var PrgCanaleTempoUscita: UByteArray = UByteArray(0)
    var PrgCanaleTempoIngresso: UByteArray = UByteArray(0)
    var PrgCanaleUscitaPreallarme: UByteArray = UByteArray(0)
    var PrgCanaleUscitaCortesia: UByteArray = UByteArray(0)
    var PrgCanaleAllarmeParziale: UByteArray = UByteArray(0)
    var PrgCanaleUscitaParziale: UByteArray = UByteArray(0)
    var PrgCanaleSupervisione: UByteArray = UByteArray(0)
    var PrgCanaleAttributi: UByteArray = UByteArray(0)


    var PrgLineaAttivazione: UByteArray = UByteArray(0)
    var PrgLineaTipo: UByteArray = UByteArray(0)
    var PrgLineaGruppi: UByteArray = UByteArray(0)
    var PrgLineaNome: UByteArray = UByteArray(0)
    var PrgLineaUscita: UByteArray = UByteArray(0)
    var PrgLineaUscitaTamper: UByteArray = UByteArray(0)
    var PrgLineaStato: UByteArray = UByteArray(0)
    var PrgLineaAutoesclusione: UByteArray = UByteArray(0)
    /**
     * Same 16-bit unsigned range as PrgCanaleInibizione.
     */
    var PrgLineaInibizione: UShortArray = UShortArray(0)
    var PrgLineaTempoUscita: UByteArray = UByteArray(0)
    var PrgLineaTempoIngresso: UByteArray = UByteArray(0)
    var PrgLineaUscitaPreallarme: UByteArray = UByteArray(0)
    var PrgLineaUscitaCortesia: UByteArray = UByteArray(0)
    var PrgLineaAllarmeParziale: UByteArray = UByteArray(0)
    var PrgLineaUscitaParziale: UByteArray = UByteArray(0)
    var PrgLineaAttributi: UByteArray = UByteArray(0)
    var PrgLineaNumeroImpulsi: UByteArray = UByteArray(0)
    var PrgLineaIntegrazioneImpulsi: UByteArray = UByteArray(0)

    /**
     * Unsigned 32-bit entries; calling toInt() on a value above 2147483647 gives a negative
     * number.
     */
    var PrgCodiceNumero: UIntArray = UIntArray(0)
    var PrgCodiceNome: UByteArray = UByteArray(0)
    var PrgCodiceLivelloAccesso: UIntArray = UIntArray(0)
    var PrgCodiceAbbinamentoGruppi: UByteArray = UByteArray(0)
    var PrgCodiceGruppiParziale1: UByteArray = UByteArray(0)
    var PrgCodiceGruppiParziale2: UByteArray = UByteArray(0)
    var PrgCodiceUscite: UByteArray = UByteArray(0)
    var PrgCodiceUscitaTastoParziale1: UByteArray = UByteArray(0)
    var PrgCodiceUscitaTastoParziale2: UByteArray = UByteArray(0)
    var PrgCodiceAttributiUscite: UShortArray = UShortArray(0)
    var PrgCodiceGiorniBlocco: UByteArray = UByteArray(0)
    var PrgCodiceGiorniPermesso: UByteArray = UByteArray(0)
    var PrgCodiceFlags: UShortArray = UShortArray(0)
    var PrgCodiceAttivoDa: UShortArray = UShortArray(0)
    var PrgCodiceAttivoA: UShortArray = UShortArray(0)

    var PrgTempoAndGruppi: UShortArray = UShortArray(0)
    var PrgNomiGruppi: UByteArray = UByteArray(0)
    var PrgAttributiGruppi: UByteArray = UByteArray(0)
    var PrgAndGruppi: UByteArray = UByteArray(0)
    //</editor-fold>

    //<editor-fold desc="****************  SYSTEM Variables  ****************">

    var PrgNomeSistema: UByteArray = UByteArray(0)
    var PrgNomeInstallatore: UByteArray = UByteArray(0)

    //</editor-fold>
}
