package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import java.io.Serializable

//-----------------------------------------------------------------------//

class Prg_power : Serializable {

    /**
     * All four thresholds are single bytes (0–255). The defaults keep each minimum below its
     * maximum: 120 < 180 for the power supply and 105 < 145 for the batteries.
     */
    var vminima_alimentatore: UByte = 120u                  //Soglia minima della tensione dell'alimentatore
    var vmassima_alimentatore: UByte = 180u                 //Soglia massima della tensione dell'alimentatore
    var vminima_batterie: UByte = 105u                      //Soglia minima della tensione delle batterie
    var vmassima_batterie: UByte = 145u                     //Soglia massima della tensione delle batterie
    /**
     * The delays are two-byte fields, so they range from 0 to 65535.
     */
    var vmin_alimentatore_ritardo: UShort = 3600u           //Ritardo allarme tensione minima alimentatore
    var vmin_batterie_ritardo: UShort = 10u                 //Ritardo allarme tensione minima batterie
    /**
     * Each output mask is two 32-bit words, which is 8 bytes or 64 output bits.
     */
    var out_allarme_vmin_alimentatore: UIntArray = UIntArray(2)         //Bitfield
    var out_allarme_vmax_alimentatore: UIntArray = UIntArray(2)         //Bitfield
    var out_allarme_vmin_batterie: UIntArray = UIntArray(2)             //Bitfield
    var out_allarme_vmax_batterie: UIntArray = UIntArray(2)             //Bitfield
    /**
     * By default the system has batteries. Bit 1 tells it to ignore peripheral identification
     * tones during an anomaly, and no constant is defined for that bit.
     */
    var flags: UInt = PWR_BATTERY_PRESENCE.toUInt()
    /**
     * Twenty reserved bytes follow the flags.
     */
    var free: UByteArray = UByteArray(20)

}

//-----------------------------------------------------------------------//
//VMINIMA_ALIMENTATORE	//Numero	1	//Soglia minima della tensione dell'alimentatore
//VMASSIMA_ALIMENTATORE	//Numero	1	//Soglia massima della tensione dell'alimentatore
//VMINIMA_BATTERIE	//Numero	1	//Soglia minina della tensione delle batterie
//VMASSIMA_BATTERIE	//Numero	1	//Soglia massima della tensione dellabatterie
//VMIN_ALIMENTATORE_RITARDO	//Numero	2	//Ritardo allarme tensione minima alimentatore
//VMIN_BATTERIE_RITARDO	//Numero	2	//Ritardo allarme tensione minina batterie
//OUT_ALLARME_VMIN_ALIMENTATORE	//Bitfield	8	//Uscite da attivare in allarme Vmin alimentatore
//OUT_ALLARME_VMAX_ALIMENTATORE	//Bitfield	8	//Uscite da attivare in allarme Vmax alimentatore
//OUT_ALLARME_VMIN_BATTERIE	//Bitfield	8	//Uscite da attivare in allarme Vmin batterie
//OUT_ALLARME_VMAX_BATTERIE	//Bitfield	8	//Uscite da attivare in allarme Vmax batterie
//FLAGS	//Bitfield	4	//=1 = sistema dotato di batterie / =0 no batterie
//						//Bit 1 = 1: in presenza di anomalia ignora (non segnala) i toni di identificazione delle periferiche con flag I/O
//FREE	//Cifre varie	20
//-----------------------------------------------------------------------//
//Stabile 64
//-----------------------------------------------------------------------//
const val PWR_BATTERY_PRESENCE: Int = 0x00000001
//-----------------------------------------------------------------------//
