/*
 * Holds one mutable status snapshot in public fields. Single-byte and short scalars start at zero,
 * and fixed-length arrays are allocated once per instance, zero-filled. The class has no methods,
 * so code that fills or reads it must keep to these array lengths itself, and nothing stops an
 * array from being replaced by one of another size.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class CheckIMX {
    var rssiRx: Byte = 0
    var rssiTx: Byte = 0
    var tamperState: Byte = 0
    var ipAdr: ByteArray
    var battteryConnectVoltage: Short = 0
    var gprsConnectionState: Byte = 0
    var gprsCloudError: Byte = 0
    var lastGprsCloudConnection: Byte = 0
    var appCloudConnected: Byte = 0
    var lastCloudConnected: Byte = 0
    var lastRemoteReceived: Byte = 0

    var powerSupplyVoltage: ByteArray;
    var batteryVoltage: ByteArray;
    var deviceType: Byte = 0

    /**
     * Kotlin runs the property initializers and the init block below before this body, so every
     * other array already exists when it starts. The two arrays set here are each two bytes long.
     */
    constructor() {

        this.powerSupplyVoltage = ByteArray(2)
        this.batteryVoltage = ByteArray(2)

    }

    var aperturaLinee: ByteArray
    var aperturaCanali: ByteArray
    var aperturaCanaliC1: ByteArray
    var aperturaCanaliC2: ByteArray
    var radioControl: ByteArray
    var prgLineaStato: ByteArray
    var prgCanaleStato: ByteArray
    var statoUscite: ByteArray
    var recordedAnomalyState: ByteArray
    var inputVoltage: ShortArray

    var fastswitchControl: ByteArray

    // Canali Radio
    var rssiRxCrypto: Byte = 0
    var rssiTxCrypto: Byte = 0


    /**
     * Unsigned elements keep readings from 128 to 255 positive, where a signed Byte would give
     * negatives. The link arrays beside them stay signed.
     */
    var rssiRxChannel: UByteArray
    var linkRxChannel: ByteArray
    var rssiTxChannel: UByteArray
    var linkTxChannel: ByteArray

    var aperturaCanaliInerziali: ByteArray
    var radioInternialControl: ByteArray

    var batterieScaricheCanali: ByteArray
    var supervisioniFallite: ByteArray
    var allarmeTamperCanali: ByteArray
    var allarmeMaskCanali: ByteArray
    var allarmeVibroCanali: ByteArray
    var allarmeRimozioneCanali: ByteArray
    var ultimoStatoCanali: ByteArray
    var statoTamperCanali: ByteArray

    /**
     * These properties are non-null var with no initializer, so each must be assigned here or in
     * the constructor for the class to compile.
     */
    init {
        this.aperturaLinee = ByteArray(2);
        this.aperturaCanali = ByteArray(10);
        this.aperturaCanaliC1 = ByteArray(10);
        this.aperturaCanaliC2 = ByteArray(10);
        this.radioControl = ByteArray(80);
        this.prgLineaStato = ByteArray(16);
        this.prgCanaleStato = ByteArray(80);
        this.statoUscite = ByteArray(6);
        this.recordedAnomalyState = ByteArray(16);
        this.inputVoltage = ShortArray(16);

        this.fastswitchControl = ByteArray(8);

        // Canali Radio
        this.rssiRxChannel = UByteArray(80);
        this.linkRxChannel = ByteArray(80);
        this.rssiTxChannel = UByteArray(80);
        this.linkTxChannel = ByteArray(80);

        this.ipAdr = ByteArray(4);

        this.aperturaCanaliInerziali = ByteArray(10)
        this.radioInternialControl = ByteArray(80)

        this.batterieScaricheCanali = ByteArray(10)
        this.supervisioniFallite = ByteArray(10)
        this.allarmeTamperCanali = ByteArray(10)
        this.allarmeMaskCanali = ByteArray(10)
        this.allarmeVibroCanali = ByteArray(10)
        this.allarmeRimozioneCanali = ByteArray(10)
        this.ultimoStatoCanali = ByteArray(80)
        this.statoTamperCanali = ByteArray(10)
    }

}
