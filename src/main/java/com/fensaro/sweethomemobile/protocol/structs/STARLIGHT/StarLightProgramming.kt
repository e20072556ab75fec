/*
 * Serializable, mutable set of StarLight programming values, each preset to a default. The init
 * block then replaces both sector-name arrays with the bytes NumericFunction.string2Bytes returns
 * for default Italian text, so their length comes from that call rather than the 192 bytes
 * allocated above.
 */
package com.fensaro.sweethomemobile.protocol.structs.STARLIGHT

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

@OptIn(ExperimentalUnsignedTypes::class)
class StarLightProgramming : Serializable
{
	var Address: UByte = 0u
	var BaudRate: UByte = 0u
	var AudioVolume: UByte = 1u
	var ThAddress: UByte = 0u
	var AddDegrees: UByte = 0u
	var SubDegrees: UByte = 0u
	var Code: UShort = 1234u
	// 137 is 0x89, bits 0, 3 and 7, which match LUMINOSITA_CONTINUA, KEY_SOUND and ALARM_SOUND.
	var Flags: UInt = 137u
	// All 32 bits are set.
	var Sectors: UInt = 0xFFFFFFFFu
	var Icons: UByteArray = UByteArray(32) { 31u }
	var DaySectors: UIntArray = UIntArray(3) { 0u }
	var NightSectors: UIntArray = UIntArray(3) { 0u }
	var DaySectorsNames: UByteArray = UByteArray(192)
	var NightSectorsNames: UByteArray = UByteArray(192)
	var SirenAlarm: UByte = 0u
	var FireAlarm: UByte = 0u
	var GasAlarm: UByte = 0u
	var WaterAlarm: UByte = 0u
	var MedicalAlarm: UByte = 0u
	var RobberyAlarm: UByte = 0u
	var CalibrateX: UShort? = 0u
	var CalibrateY: UShort? = 0u
	var InternalFlags: UShort? = 0u
	var Language: UByte = 0u
	var Protocol: UByte = 0u
	var Dummy: UByteArray = UByteArray(2) { 0u }
	// 16777215 is 0x00FFFFFF, the low 24 bits set.
	var ColorPalette: UInt = 16777215u
	var Free: UByteArray = UByteArray(548) { 0u }

	// Nomi di default dei settori giorno/notte
	init
	{
		DaySectorsNames = NumericFunction.string2Bytes("Attivazione in modo GIORNO 1")
		NightSectorsNames = NumericFunction.string2Bytes("Attivazione in modo NOTTE 1")
	}
}
