/*
 * Defines the numeric vocabulary for history records as top-level constants, and the JvmName makes
 * Java callers see them as static fields of a class named EventRecordKt. Event codes are grouped
 * by thousands, with hundreds as sub-groups. Beside them sit families of small line states, clock
 * weekday and month values, and peripheral type numbers. All are Int, so comparing one with an
 * unsigned EventRecord field such as the UShort event_code needs an explicit conversion like
 * toInt.
 */
@file:JvmName("EventRecordKt")

package com.fensaro.sweethomemobile.protocol.structs.memoria_storica

/**
 * Codes are not in numeric order (5300 follows 5306, and 1001 closes the 1xxx block), yet every
 * value is distinct. A new code must be checked against the whole list, not just its neighbours.
 * The largest code is 10002, so each one fits in a UShort.
 */
const val MEMO_LOW_TEMPERATURE = 10000
const val MEMO_HIGH_TEMPERATURE = 10001
const val MEMO_OVERCURRENT = 10002
const val MEMO_ROBBERY = 9000
const val MEMO_PROXIMITY_DETECTION = 7000
const val MEMO_FRONT_TAMPER = 7001
const val MEMO_REAR_TAMPER = 7002
const val MEMO_RADIO_TAMPER = 7003
const val MEMO_PANIC_ALARM = 7100
const val MEMO_FALSE_CODE_ALARM = 7200
const val MEMO_FALSE_CODE_COMMUNICATOR_ALARM = 7201
const val MEMO_USER_CODE = 5000
const val MEMO_USER_OVERTIME = 5001
const val MEMO_USER_OUT_COMMAND = 5002
const val MEMO_USER_NOT_ALLOWED = 5003
const val MEMO_USER_FUNCTION_ACCESS = 5100
const val MEMO_USER_ACCESS_ENTRY = 5200
const val MEMO_USER_ACCESS_EXIT = 5201
const val MEMO_USER_ACCESS_PASS = 5202
const val MEMO_USER_ACCESS_ENTRY_TCPIP_FORCED = 5203
const val MEMO_USER_ACCESS_EXIT_TCPIP_FORCED = 5204
const val MEMO_SMARTBOX_SINGLE_USER_FORCED = 5301
const val MEMO_SMARTBOX_SINGLE_USER_PERMISSION = 5302
const val MEMO_SMARTBOX_AUTOREACTIVATION = 5303
const val MEMO_SMARTBOX_FORCED_ON = 5304
const val MEMO_SMARTBOX_FORCED_OFF = 5305
const val MEMO_SMARTBOX_FORCED_ALL = 5306
const val MEMO_SMARTBOX_SINGLE_USER_SET = 5300
const val MEMO_PATROL_CODE_DEACTIVATION = 6000
const val MEMO_PATROL_CODE_REACTIVATION = 6001
const val MEMO_PATROL_EXTERNAL_KEY_DEACTIVATION = 6002
const val MEMO_PATROL_EXTERNAL_KEY_REACTIVATION = 6003
const val MEMO_LINE_ALARM = 1000
const val MEMO_USER_VARIATION = 2000
const val MEMO_USER_VARIATION_SINGLE_GROUP = 2001
const val MEMO_GROUP_ALARM = 1002
const val MEMO_PARTIAL_LINE_ALARM = 1003
const val MEMO_PARTIAL_CHANNEL_ALARM = 1004
/**
 * Within 1xxx, 1000 to 1004 are alarm codes and 1100 to 1109 cover pulses, restores, exclusions
 * and inclusions. The 3xxx, 4xxx, 5xxx and 7xxx blocks split by hundreds the same way.
 */
const val MEMO_LINE_PULSE = 1100
const val MEMO_LINE_RESTORE = 1101
const val MEMO_LINE_EXCLUSION_IN_ACTIVATION = 1102
const val MEMO_CHANNEL_EXCLUSION_IN_ACTIVATION = 1103
const val MEMO_LINE_AND_PULSE = 1104
const val MEMO_CHANNEL_AND_PULSE = 1105
const val MEMO_LINE_EXCLUSION = 1106
const val MEMO_LINE_INCLUSION = 1107
const val MEMO_CHANNEL_EXCLUSION = 1108
const val MEMO_CHANNEL_INCLUSION = 1109
const val MEMO_CHANNEL_ALARM = 1001
const val MEMO_COMMUNICATION_FAULT = 4000
const val MEMO_LOUDSPEAKER_FAULT = 4001
const val MEMO_SERVICE_TIMEOUT = 4002
const val MEMO_LANBUS_FAULT = 4003
const val MEMO_LAN_DOWN = 4004
const val MEMO_CLOUD_DOWN = 4005
const val MEMO_CLOUD_RESTORE = 4006
const val MEMO_SIM_LOW_CREDIT = 4100
const val MEMO_SIM_EXPIRED = 4101
const val MEMO_SIM_FAULT = 4102
const val MEMO_GSM_LOW_SIGNAL = 4103
const val MEMO_GSM_FAULT = 4104
const val MEMO_GSM_OPERATOR_NONE = 4105
const val MEMO_GSM_JAMMING = 4106
const val MEMO_RADIO_SUPERVISION_TIMEOUT = 4200
const val MEMO_RADIO_MASKING = 4201
const val MEMO_RADIO_CHANNEL_LOW_BATTERY = 4202
const val MEMO_RADIO_PERIPHERAL_LOW_BATTERY = 4203
const val MEMO_RADIO_SUPERVISION_RECEIVED = 4204
const val MEMO_RADIO_PERIPHERAL_POWER_SUPPLY_ABSENCE = 4205
const val MEMO_RADIO_PERIPHERAL_POWER_SUPPLY_RESTORE = 4206
const val MEMO_RADIO_PERIPHERAL_BATTERY_RESTORE = 4207
const val MEMO_MAINS_LOW = 3000
const val MEMO_MAINS_HIGH = 3001
const val MEMO_MAINS_RESTORE = 3002
const val MEMO_BATTERY_LOW = 3003
const val MEMO_BATTERY_HIGH = 3004
const val MEMO_BATTERY_RESTORE = 3005
const val MEMO_BATTERY_TEST_FAILED = 3006
const val MEMO_BATTERY_TEST_START = 3100
const val MEMO_BATTERY_TEST_STOP = 3101
const val MEMO_FALSECODE = 8000
const val MEMO_SURVIVING_SENT = 8002
const val MEMO_LEGAL_HOUR = 8001
const val MEMO_DIAGNOSTIC = 8005
const val MEMO_COMMUNICATOR_CALLS = 8006
const val MEMO_CLOUD_CONNECTION = 8003
const val MEMO_CLOUD_UNCONNECTION = 8004
const val MEMO_PERIODIC_TCP_CONNECTION = 8007
/**
 * This shares the value 1 with LINE_CLOSED, RTC_WEEKDAY_MONDAY, RTC_MONTH_JANUARY and MF_IPLUS, so
 * a bare number does not say which family it belongs to.
 */
const val EVT_NO_COMMUNICATOR = 1
/**
 * Line states run from 0 to 17 with no gaps: 6 to 13 carry the DAC prefix, 14 and 15 the
 * FASTSWITCH suffix, and 16 and 17 are voltage states.
 */
const val LINE_SLEEPING = 0 // : ingresso a riposo
const val LINE_CLOSED = 1 // : ingresso a riposo
const val LINE_OPEN = 2 // : ingresso aperto
const val LINE_SBALANCED_HIGH = 3 // : sbilanciato aperto
const val LINE_SBALANCED_LOW = 4 //  : sbilanciato corto
const val LINE_SBALANCED_TAMPER = 5 // : sbilanciato tampery
const val LINE_DAC_CTOCTO = 6 //  : CavoAperto (doppio bilanciamento)
const val LINE_DAC_ALARM = 7 //  : allarme
const val LINE_DAC_ALARM_MW = 8 // : micronda
const val LINE_DAC_MASK = 9 // : maschera
const val LINE_DAC_VIBRO = 10 // : vibrazione
const val LINE_DAC_REMOVAL = 11 //: removal
const val LINE_DAC_TAMPER = 12 //  : tamper
const val LINE_DAC_OPEN = 13 //  : CavoAperto
const val LINE_OPEN_FASTSWITCH = 14 // : CAVO ROTTO
const val LINE_CUT_FASTSWITCH = 15 //  : CORTOCIRCUITO
const val LINE_LOW_VOLTAGE = 16 //  : SOTTO TENSIONE
const val LINE_HIGH_VOLTAGE = 17 //  : SOPRA TENSIONE


/**
 * Weekdays run from Monday = 1 to Sunday = 7, the same numbering as java.time.DayOfWeek.getValue
 * and unlike java.util.Calendar, where Sunday is 1.
 */
const val RTC_WEEKDAY_MONDAY = 1
const val RTC_WEEKDAY_TUESDAY = 2
const val RTC_WEEKDAY_WEDNESDAY = 3
const val RTC_WEEKDAY_THURSDAY = 4
const val RTC_WEEKDAY_FRIDAY = 5
const val RTC_WEEKDAY_SATURDAY = 6
const val RTC_WEEKDAY_SUNDAY = 7

/**
 * Month hex digits read as the decimal month, so October is 0x10 (16) and 0x0A to 0x0F are never
 * used. A month byte of 0x11 matches November, while a plain 11 (0x0B) matches no constant.
 */
const val RTC_MONTH_JANUARY = 0x01
const val RTC_MONTH_FEBRUARY = 0x02
const val RTC_MONTH_MARCH = 0x03
const val RTC_MONTH_APRIL = 0x04
const val RTC_MONTH_MAY = 0x05
const val RTC_MONTH_JUNE = 0x06
const val RTC_MONTH_JULY = 0x07
const val RTC_MONTH_AUGUST = 0x08
const val RTC_MONTH_SEPTEMBER = 0x09
const val RTC_MONTH_OCTOBER = 0x10
const val RTC_MONTH_NOVEMBER = 0x11
const val RTC_MONTH_DECEMBER = 0x12

/**
 * Peripheral type numbers are eight consecutive values, 0x00 to 0x07.
 */
const val MF_CP            = 0x00		// apl=IP, dev=Cp
const val MF_IPLUS         = 0x01		// apl=IP, dev=IPlus
const val MF_XPO          = 0x02		// apl=Portable (Wifi)
const val MF_REM          = 0x03		// apl=Wireless, dev=Remote control
const val MF_WLINK_CHANNEL = 0x04		// apl=Wireless, dev=WLINK_CHANNEL
const val MF_RS_SIREN      = 0x05		// apl=Sicurezza, dev=RS siren
const val MF_WLINK_SIREN  = 0x06		// apl=Wireless, dev=WLINK_SIREN (Trio)
const val MF_WLINK_EXTENDER = 0x07		// apl=Wireless, dev=WLINK_EXTENDER
