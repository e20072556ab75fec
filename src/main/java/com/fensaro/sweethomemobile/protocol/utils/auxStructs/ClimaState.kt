/*
 * Holds a mutable climate-status snapshot in public fields. Unsigned scalars start at zero, three
 * four-element ShortArrays are created inline, and four 32-element arrays are created in the init
 * block, all zero-filled at construction.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

class ClimaState {
    var thermopointRead: UShortArray;
    var zoneClimaMode: UByteArray;
    var manualClimaMinutesDowncounter: UShortArray;
    var thermopointManualTemperature: UShortArray;
    var coolingUnitState: UByte = 0u;
    var coolingPumpState: UByte = 0u;
    var heatingUnitState: UByte = 0u;
    var heatingPumpState: UByte = 0u;
    var coolerSplitState: UInt = 0u;
    var thermopointHighAlarmState: UInt = 0u;
    var thermopointLowAlarmState: UInt = 0u;
    var coolerManual: UInt = 0u;
    var temperatureUnita: ShortArray = ShortArray(4)
    var temperatureMandata: ShortArray = ShortArray(4)
    var temperatureRitorno: ShortArray = ShortArray(4)
    var outdoorTemperature: Short = 0
    var thermoValvesState: UInt = 0u
    var thermoManual: UInt = 0u


    /**
     * Code indexing these four arrays must stay within 0 to 31.
     */
    init {
        this.thermopointRead = UShortArray(32);
        this.zoneClimaMode = UByteArray(32);
        this.manualClimaMinutesDowncounter = UShortArray(32);
        this.thermopointManualTemperature = UShortArray(32);
    }
}
