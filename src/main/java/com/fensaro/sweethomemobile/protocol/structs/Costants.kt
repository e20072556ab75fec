/*
 * Declares top-level integer constants with no functions or state, grouped under comment headers,
 * that give names to numeric codes used by the protocol package: device model identifiers, command
 * and subcommand numbers, result codes, event-memory codes and single-bit masks. Because every
 * entry is a const val, its value is fixed when the code is built and copied into each place that
 * uses it. Numbering restarts in many groups, and groups share values, so the same number often
 * carries several names. A number can therefore only be mapped back to a name when the group it
 * came from is known. The channel, group and code-type constants are single set bits, meant to be
 * combined with or and tested with and, while the other groups are plain enumerated values.
 */
package com.fensaro.sweethomemobile.protocol.structs

// GSM access technologies
const val GSMAT_NONE = 0
/**
 * Codes 0 to 4 are consecutive, with GSMAT_NONE as 0; GSM, GPRS/EDGE, WCDMA and LTE FDD are the
 * well-known cellular radio access technologies, listed in ascending order of generation.
 */
const val GSMAT_GSM = 1
const val GSMAT_GPRS_EDGE = 2
const val GSMAT_WCDMA = 3
const val GSMAT_LTE_FDD = 4

// Clima modes
const val CLIMA_NOT_ACTIVE = 0
/**
 * Modes run 0 to 4 with CLIMA_NOT_ACTIVE as 0; each saving mode is exactly two above its plain
 * mode, so winter 1 pairs with winter saving 3 and summer 2 with summer saving 4.
 */
const val CLIMA_WINTER_MODE = 1
const val CLIMA_SUMMER_MODE = 2
const val CLIMA_WINTER_SAVING_MODE = 3
const val CLIMA_SUMMER_SAVING_MODE = 4

// Output types
const val COM_MONOSTABLE_OUT = 1
/**
 * Output types start at 1, so a zero value matches neither COM_MONOSTABLE_OUT nor
 * COM_DIMMABLE_OUT.
 */
const val COM_DIMMABLE_OUT = 2

// Channels
const val CHANNEL_1 = 0x01
/**
 * Each CHANNEL_n is one bit, 1 shl (n - 1), so eight channels fit in a byte and can be combined;
 * for example CHANNEL_1 or CHANNEL_3 gives 0x05, and (value and CHANNEL_3) != 0 tests channel 3
 * alone.
 */
const val CHANNEL_2 = 0x02
const val CHANNEL_3 = 0x04
const val CHANNEL_4 = 0x08
const val CHANNEL_5 = 0x10
const val CHANNEL_6 = 0x20
const val CHANNEL_7 = 0x40
const val CHANNEL_8 = 0x80

/**
 * CHANNEL_MASK is the same bit as CHANNEL_8 (0x80), so a test against one also succeeds for the
 * other.
 */
const val CHANNEL_MASK = 0x80
/**
 * TELNUMBER_MASK is the same bit as CHANNEL_7 (0x40).
 */
const val TELNUMBER_MASK = 0x40

// Groups
const val GRUPPO_1 = 0x00000001
/**
 * GRUPPO_n is 1 shl (n - 1), one bit per group across a 32-bit word; groups 1, 2 and 5 together
 * are 0x01 or 0x02 or 0x10 = 0x13.
 */
const val GRUPPO_2 = 0x00000002
const val GRUPPO_3 = 0x00000004
const val GRUPPO_4 = 0x00000008
const val GRUPPO_5 = 0x00000010
const val GRUPPO_6 = 0x00000020
const val GRUPPO_7 = 0x00000040
const val GRUPPO_8 = 0x00000080
const val GRUPPO_9 = 0x00000100
const val GRUPPO_10 = 0x00000200
const val GRUPPO_11 = 0x00000400
const val GRUPPO_12 = 0x00000800
const val GRUPPO_13 = 0x00001000
const val GRUPPO_14 = 0x00002000
const val GRUPPO_15 = 0x00004000
const val GRUPPO_16 = 0x00008000
const val GRUPPO_17 = 0x00010000
const val GRUPPO_18 = 0x00020000
const val GRUPPO_19 = 0x00040000
const val GRUPPO_20 = 0x00080000
const val GRUPPO_21 = 0x00100000
const val GRUPPO_22 = 0x00200000
const val GRUPPO_23 = 0x00400000
const val GRUPPO_24 = 0x00800000
const val GRUPPO_25 = 0x01000000
const val GRUPPO_26 = 0x02000000
const val GRUPPO_27 = 0x04000000
const val GRUPPO_28 = 0x08000000
const val GRUPPO_29 = 0x10000000
const val GRUPPO_30 = 0x20000000
/**
 * 0x40000000 (1073741824) is the highest bit a positive Int can hold, so GRUPPO_31 is the last
 * group that stays an Int.
 */
const val GRUPPO_31 = 0x40000000
/**
 * 0x80000000 is 2147483648, one above Int.MAX_VALUE, so this constant is a Long; Kotlin has no
 * or/and between Int and Long, so a mask built from the Int groups must be widened with toLong()
 * before this bit is added or tested, and all 32 groups together make 0xFFFFFFFFL (4294967295).
 */
const val GRUPPO_32 = 0x80000000L

// Firmware upgrade results
const val FIRMWARE_UPG_OK = 0
/**
 * Results run 0 to 11 with no gaps and FIRMWARE_UPG_OK as 0, so a single comparison against
 * FIRMWARE_UPG_OK separates the success code from the eleven others.
 */
const val FIRMWARE_UPG_PERIPHERAL_NONE = 1
const val FIRMWARE_UPG_FILE_SYSTEM_ERROR = 2
const val FIRMWARE_UPG_FILE_NOT_FOUND = 3
const val FIRMWARE_UPG_FILE_NOT_OPEN = 4
const val FIRMWARE_UPG_FILE_HEX_ERROR = 5
const val FIRMWARE_UPG_PERIPH_NOT_ANSWER = 6
const val FIRMWARE_UPG_PERIPH_NOT_ALLOWS = 7
const val FIRMWARE_UPG_PERIPH_NOT_BOOTS = 8
const val FIRMWARE_UPG_FILE_HEX_BAD_BLOCK = 9
const val FIRMWARE_UPG_BLOCK_SEND_ERROR = 10
const val FIRMWARE_UPG_RESTART_ERROR = 11

// Detector commands
const val DET_CMD_TEST = 0x04
/**
 * Detector commands take 0x04 to 0x08; 0x04 and 0x05 are also the WLEX start-test and stop-test
 * values below, so the number alone does not show which of the two groups it belongs to.
 */
const val DET_CMD_TEST_STATE = 0x05
const val DET_CMD_GET_MODEL = 0x06
const val DET_CMD_GET_ALL_MODELS = 0x07
const val DET_CMD_PROTOCOL_SET = 0x08

// WLEX Detector commands
const val WLEX_DETECTOR_PROGRAMMING = 0x02
const val WLEX_DETECTOR_START_TEST = 0x04
const val WLEX_DETECTOR_STOP_TEST = 0x05

// RS Detector commands
const val RS_CMD_STOP = 0x08
/**
 * RS commands cover 0x04 to 0x11 (4 to 17) with no gaps but are listed out of numeric order: stop
 * and palette commands are 0x08 to 0x0B, motor commands 0x04 to 0x07, output commands 0x0C to
 * 0x0E, the state request 0x0F and the dimming forms 0x10 and 0x11.
 */
const val RS_CMD_STOP_BACK = 0x09
const val RS_CMD_PALETTE_OPEN = 0x0A
const val RS_CMD_PALETTE_HALF_OPEN = 0x0B
const val RS_CMD_MOTOR_UP = 0x04
const val RS_CMD_MOTOR_DOWN = 0x05
/**
 * Each timed motor command is two above its untimed form: up goes from 0x04 to 0x06 and down from
 * 0x05 to 0x07.
 */
const val RS_CMD_MOTOR_UP_TIME = 0x06
const val RS_CMD_MOTOR_DOWN_TIME = 0x07
const val RS_CMD_OUT_ACTIVATE = 0x0C
const val RS_CMD_OUT_DEACTIVATE = 0x0D
const val RS_CMD_OUT_ACTIVATE_TIME = 0x0E
const val RS_CMD_GET_STATE = 0x0F
const val RS_CMD_OUT_ACTIVATE_DIMMING = 0x10
const val RS_CMD_OUT_ACTIVATE_TIME_DIMMING = 0x11

/**
 * These three values are not consecutive; WP_NEW_FROM_PC, 0xAC (172), is also the value of
 * REMOTE_NEW_DATA and TCPIP_TRANSMISSION_ERROR in later groups.
 */
const val WP_NOT_READ = 0x00
const val WP_READ_FROM_PERIPHERAL = 0x01
const val WP_NEW_FROM_PC = 0xAC

// Code type flags
const val CODICE_CRYPTO_WLINK_IMX = 0x20000000
/**
 * The code-type flags are the top three bits of a 32-bit word, bits 29, 30 and 31, the same
 * positions as GRUPPO_30, GRUPPO_31 and GRUPPO_32.
 */
const val CODICE_KEELOQ_IMX = 0x40000000
/**
 * As with GRUPPO_32, bit 31 does not fit a positive Int, so this flag is a Long and an Int value
 * must be widened with toLong() before being and-ed with it.
 */
const val CODICE_PROXY_IMX = 0x80000000L

// Model IDs
const val SOLO_LITE_ID = 1 // (1)
/**
 * Model identifiers span 1 to 160 but are listed out of numeric order, and no constant takes 120,
 * 124, 125 or 127.
 */
const val IMX_ID = 2 // (2)
const val TWINGUARD_ID = 3 // (3)
const val WLINK_EXTENDER_ID = 4 // (4)
const val MISTRAL_WLINK_PIR_ID = 5 // (5)
const val MISTRAL_WLINK_DT_ID = 6 // (6)
const val GHIBLI_WLINK_PIR_ID = 7 // (7)
const val GHIBLI_WLINK_DT_ID = 8 // (8)
const val ORION_WLINK_PIR_ID = 9 // (9)
const val ORION_WLINK_DT_ID = 10 // (10)
const val SIRIO_WLINK_ID = 12 // (12)
const val EVO_WLINK_ID = 13 // (13)
const val USBPOD_ID = 14 // (14)
const val MISTRAL_ID = 15 // (15)
const val GHIBLI_ID = 16 // (16)
const val VISION_WLINK = 17 // (17)
const val VEGA_ID = 18 // (18)
const val VEGA_DUAL_WLINK_ID = 19 // (19)
const val MISTRAL_WLINK_PIR_AMK_ID = 20 // (20)
const val MISTRAL_WLINK_DT_AMK_ID = 21 // (21)
const val GHIBLI_WLINK_PIR_AMK_ID = 22 // (22)
const val GHIBLI_WLINK_DT_AMK_ID = 23 // (23)
const val UNIGUARD_ID = 24 // (24)
const val WLINK_ADAPTER_ID = 25 // (25)
const val ORION_ID = 26 // (26)
const val FULLDOOR_ID = 27 // (27)
const val MISTRAL_AMK_ID = 28 // (28)
const val MISTRAL_E_ID = 29 // (29)
const val GHIBLI_E_ID = 30 // (30)
const val MISTRAL_EDAC_ID = 31 // (31)
const val GHIBLI_EDAC_ID = 32 // (32)
const val MINIDOOR_ID = 43 // (43)
const val SIRIO_ID = 44 // (44)
const val SENTINEL_ID = 45 // (45)
const val IPLUS_ID = 46 // (46)
const val IPLUS_POWER_ID = 47 // (47)
const val SENSE_ID = 48 // (48)
const val INFOCEL_PLUS_ID = 49 // (49)
const val INFINITE_CP24_ID = 50 // (50)
const val INFOCEL_PLUS_INFINITE_ID = 51 // (51)
const val OBSERVER_WLINK_ID = 52 // (52)
const val OBSERVER_DUAL_WLINK_ID = 53 // (53)
/**
 * OBSERVER_DUAL_WLINK_AMK_ID is 100 although it sits among the identifiers in the 50s, so the
 * listing order says nothing about the value.
 */
const val OBSERVER_DUAL_WLINK_AMK_ID = 100 // (100)
const val IPLUS_BOX_ID = 54 // (54)
const val ICONNECT_ID = 55 // (55)
const val REM_2M_WLINK_ID = 75 // (75)
const val REM_1L_ID = 76 // (76)
const val REM_2M_ID = 74 // (74)
const val REM_6R_WLINK_ID = 86 // (86)
const val OBSERVER_ID = 79 // (79)
const val OBSERVER_AMK_ID = 80 // (80)
const val IPLUS_OUT_ID = 83 // (83)
const val IPLUS_OUT_DIN_ID = 81 // (81)
const val IPLUS_OCR_DIN_ID = 106 // (106)
const val IPLUS_LAN_ID = 64 // (64)
const val INFINITE_CP128_ID = 84 // (84)
const val INFINITE_CP3000_ID = 63 // (63)
const val REM_6R_ID = 82 // (82)
const val MULTISENSOR_ID = 73 // (73)
const val MULTISENSOR_HPA_ID = 87 // (87)
const val NEMO_WLINK_ID = 61 // (61)
const val WIFI_BRIDGE_ID = 69 // (69)
const val IPLUS_BOX_DIN_ID = 70 // (70)
const val IPLUS_HID_ID = 71 // (71)
const val LANBUS_ID = 72 // (72)
const val RSBLOCK_ID = 102 // (102)
const val SENTINEL_DAC_ID = 40 // (40)
const val VEGA_DAC_ID = 41 // (41)
const val MICRODOOR_ID = 101 // (101)
const val VOX_WLINK_ID = 36 // (36)
const val SIRIO_DAC_ID = 37 // (37)
const val SENTINEL_WLINK_ID = 38 // (38)
const val APE_WLINK_ID = 39 // (39)
const val APE_WLINK_PROXY_ID = 42 // (42)
const val CRYPTO_TWIN_ID = 11 // (11)
const val INFRACOM_ID = 104 // (104)
const val INNOVA_ID = 108 // (108)
const val INNOVA_RS_ID = 109 // (109)
const val INNOVA_HID_ID = 110 // (110)
const val INNOVA_RS_HID_ID = 111 // (111)
const val IMX_PRO_ID = 60 // (60)
const val IMX_PRO_MS_ID = 107 // (107)
const val IMX_MS_ID = 131 // (131)
const val HOSPI_ID = 105 // (105)
const val DSOUND_ID = 93 // (93)
const val DSOUND_RS_ID = 103 // (103)
const val IMX_LITE_ID = 35 // (35)
const val IMX_LITE_PLUS_ID = 67 // (67)
const val IMX_LITE_PLUS_DISPLAY_ID = 68 // (68)
const val IMX_M_ID = 66 // (66)
const val INNOVA_OUTDOOR_WA_ID = 98 // (98)
const val INNOVA_OUTDOOR_RS_WA_ID = 94 // (94)
const val INNOVA_OUTDOOR_ST_ID = 99 // (99)
const val INNOVA_OUTDOOR_RS_ST_ID = 95 // (95)
const val INNOVA_OUTDOOR_RS_OWA_ID = 96 // (96)
const val INNOVA_OUTDOOR_RS_OST_ID = 97 // (97)
const val MISTRAL_RS_ID = 56 // (56)
const val SIRIO_RS_ID = 58 // (58)
const val GHIBLI_RS_ID = 65 // (65)
/**
 * OBSERVER_RS and OBSERVER_AMK_RS equal OBSERVER_ID (79) and OBSERVER_AMK_ID (80), and VEGA_RS_ID
 * below equals VEGA_DAC_ID (41); in a when over model identifiers, only the first branch written
 * for one of these numbers can match.
 */
const val OBSERVER_RS = 79 // (79)
const val OBSERVER_AMK_RS = 80 // (80)
const val VEGA_RS_ID = 41 // (41)
const val MISTRAL_RS_AMK_ID = 57 // (57)
const val MISTRAL_RS_AML_ID = 57 // (57)
const val ACCESS_ID = 77 // (77)
const val ACCESS_CODE_ID = 78 // (78)
const val KONNECTA_ID = 132 // (132)
const val KONNECTA_PLUS_ID = 133 // (133)
const val WLINK_BRIDGE = 33 // (33)
const val WLINK_RXM_ID = 34 // (34)
const val SENTINEL_RS_ID = 59 // (59)
const val SENTINEL_IRS_ID = 89 // (89)
const val MISTRAL_D_ID = 119 // (119)
const val MISTRAL_DRS_ID = 118 // (118)
const val FLY_ID = 114 // (114)
const val FLY_RS_ID = 115 // (115)
const val BORA_ID = 112 // (112)
const val BORA_RS_ID = 113 // (113)
const val BORA_WLINK_ID = 116 // (116)
const val BORA_DUAL_WLINK_ID = 126 // (126)
const val SENTINEL_I_WLINK_ID = 90 // (90)
const val SENTINEL_I_ID = 91 // (91)
const val VEGA_WLINK_ID = 92 // (92)
const val STARLIGHT_ID = 62 // (62)
const val STARLIGHT_XL_ID = 88 // (88)
const val IMX_4G_WIFI_ID = 155 // (155)
const val GEMINI_RS_ID = 128 // (128)
const val GEMINI_WLINK_ID = 129 // (129)
const val GEMINI_ID = 130 // (130)
const val IPLUS2_ID = 134 // (134)
const val IPLUS2_POWER_ID = 135 // (135)
const val IPLUS2_BOX_ID = 136 // (136)
const val IPLUS2_BOX_DIN_ID = 137 // (137)
const val IPLUS2_HID_ID = 138 // (138)
const val IPLUS2_OUT_DIN_ID = 139 // (139)
const val IPLUS2_OUT_ID = 140 // (140)
const val IPLUS2_OCR_DIN_ID = 141 // (141)
const val INFOCEL_4G_ID = 142 // (142)
const val GUARDIAN_ID = 143 // (143)
const val GUARDIAN_RS_ID = 144 // (144)
const val GUARDIAN_WLINK_ID = 145 // (145)
const val GUARDIAN_OBS_WLINK_ID = 146 // (146)
const val GUARDIAN_OBS_ID = 147 // (147)
const val REM_2M_TP_ID = 148 // (148)
const val GUARDIAN_WLINK_WA_ID = 152 // (152)
const val GUARDIAN_RS_WA_ID = 151 // (151)
const val GUARDIAN_WA_ID = 150 // (150)
const val GUARDIAN_OBS_WLINK_WA_ID = 153 // (153)
const val GUARDIAN_OBS_WA_ID = 154 // (154)
const val CLIMASET_ID = 85 // (85)
const val GATE_ID = 117 // (117)
const val GATE_X1 = 121 // (121)
const val GATE_X2 = 123 // (123)
const val PROXYREADER2_ID = 157 // (157)
const val OBSERVER2_ID = 158 // (158)
const val OBSERVER2_AMK_ID = 159 // (159)
const val GATE_X1_ML_ID = 149 // (149)
const val GATE_X2_ML_ID = 156 // (156)
const val MICRODOOR_SX_ID = 122 // (122)
const val VIGILANT_ID = 160 // (160)


// IO Activation codes
const val IO_ATTIVAZIONE_DIRETTA = 0
/**
 * Activation codes form two blocks, 0 to 7 and 100 to 113; the hex 0x04 further on is plain 4,
 * continuing 0, 1, 2, 3.
 */
const val IO_ATTIVAZIONE_RITARDATA = 1
const val IO_ATTIVAZIONE_RITARDATA_A_SEGUIRE = 2
const val IO_ATTIVAZIONE_24_ORE = 3
const val IO_ATTIVAZIONE_RITARDATA_CON_RIARMO = 0x04
const val IO_ATTIVAZIONE_COMANDO_GRUPPI = 5
const val IO_ATTIVAZIONE_COMANDO_GRUPPI_IMPULSIVO = 6
const val IO_ATTIVAZIONE_COMANDO_GRUPPI_RONDA = 7
const val IO_ATTIVAZIONE_COMANDO_GRUPPI_IMPULSIVO_RONDA = 7
const val IO_ATTIVAZIONE_COMANDO_SETTORE_LUX = 108
const val IO_ATTIVAZIONE_COMANDO_DIMMING_SETTORE_LUX = 109
const val IO_ATTIVAZIONE_COMANDO_SCENARIO = 110
/**
 * The second block is contiguous from 100 to 113 but listed out of order; its lowest member, this
 * one, equals IO_SPAN_ATTIVAZIONE_DOMOTICA.
 */
const val IO_ATTIVAZIONE_COMANDO_IMPULSIVO_USCITE = 100
const val IO_ATTIVAZIONE_COMANDO_IMPULSIVO_ZEROTIME = 111
const val IO_ATTIVAZIONE_COMANDO_MOTORI_SALITA = 102
const val IO_ATTIVAZIONE_COMANDO_MOTORI_DISCESA = 103
const val IO_ATTIVAZIONE_COMANDO_MOTORI_GRUPPO_SALITA = 104
const val IO_ATTIVAZIONE_COMANDO_MOTORI_GRUPPO_DISCESA = 105
const val IO_ATTIVAZIONE_COMANDO_MOTORI_GRUPPO_STOP = 106
const val IO_ATTIVAZIONE_COMANDO_MOTORI_IMPULSIVO = 107
const val IO_ATTIVAZIONE_RESET_USCITE = 101
const val IO_ATTIVAZIONE_COMANDO_MOTORI_SALITA_TEMPO = 112
const val IO_ATTIVAZIONE_COMANDO_MOTORI_IMPULSIVO_TEMPO = 113

// IO States
const val IO_STATO_ATTIVO = 0
/**
 * States run 0 to 2 with IO_STATO_ATTIVO as 0, so a state field left at zero reads as active.
 */
const val IO_STATO_ESCLUSO = 1
const val IO_STATO_PROVA = 2

/**
 * At 100, this value is above every code in the 0 to 7 block and no higher than any code in the
 * 100 to 113 block, so code >= IO_SPAN_ATTIVAZIONE_DOMOTICA is true for 108 and false for 5.
 */
const val IO_SPAN_ATTIVAZIONE_DOMOTICA = 100

// Output Definitions
const val OD_NONE = 0
/**
 * Output definitions use each value from 1 to 27 exactly once, with OD_NONE as 0, though the
 * listing mixes hex and decimal and is out of order; OD_ALLARME_GUASTO, for instance, is 10 yet
 * sits among 1 to 5.
 */
const val OD_ALLARME = 1
const val OD_ALLARME_PARZIALE = 2
const val OD_ALLARME_TAMPER = 3
const val OD_ALLARME_GUASTO = 10
/**
 * Despite its name, OD_ALLARME_MASK is the plain code 4 in the 1 to 27 sequence; 4 shares no bit
 * with OD_ALLARME (1), OD_ALLARME_PARZIALE (2) or OD_ALLARME_TAMPER (3).
 */
const val OD_ALLARME_MASK = 0x04
const val OD_PREALLARME = 5
const val OD_CORTESIA = 6
const val OD_ONOFF = 7
const val OD_ONOFF_P1 = 8
const val OD_ONOFF_P2 = 9
/**
 * 0x000e is 14 and 0x000b to 0x000d are 11 to 13; further down OD_ASSENZA_RETE (0x14, 20) is
 * listed before OD_GSM_FAULT (0x13, 19).
 */
const val OD_BATTERIE = 0x000e
const val OD_CODICE_DIGITATO = 0x000b
const val OD_CODICE_ERRATO = 0x000c
const val OD_STATO_SISTEMA = 0x000d
const val OD_PANIC = 0x000f
const val OD_SUPERVISION = 0x0010
const val OD_UNCONNECTIONS = 0x0011
const val OD_PROXY_ALARM = 0x0012
const val OD_ASSENZA_RETE = 0x0014
const val OD_GSM_FAULT = 0x0013
/**
 * The four temperature outputs are 21 to 24, not in listing order: high winter 0x15 = 21, low
 * winter 22, high summer 23 and low summer 0x18 = 24.
 */
const val OD_LOW_TEMPERATURE_WINTER = 22
const val OD_HIGH_TEMPERATURE_SUMMER = 23
const val OD_HIGH_TEMPERATURE_WINTER = 0x0015
const val OD_LOW_TEMPERATURE_SUMMER = 0x0018
const val OD_AUTOLUX = 25
const val OD_INPUT_DRIVEN = 26
const val OD_CONTROL = 27

// Event memory codes
const val MEMO_CODICE_VARIAZIONE_STATO = 1
/**
 * Event-memory codes run 1 to 158 in listing order with no gaps, plus MEMO_EVENTO_ASSENTE at 255;
 * no code is 0.
 */
const val MEMO_CODICE_VARIAZIONE_STATO_PC = 2
/**
 * The same action from different sources comes as a run of three: plain form n, _PC n + 1 and
 * _COMUNICATORE n + 2, as with 1, 2, 3 here and 11, 12, 13, 20, 21, 22, 27, 28, 29, 38, 39, 40 and
 * 42, 43, 44 below.
 */
const val MEMO_CODICE_VARIAZIONE_STATO_COMUNICATORE = 3
const val MEMO_ALLARME_CANALE = 4
const val MEMO_ALLARME_CANALE_PROVA = 5
const val MEMO_ALLARME_TAMPER_CANALE = 6
const val MEMO_ALLARME_TAMPER_CANALE_PROVA = 7
const val MEMO_IMPULSO_AND_CANALE = 8
const val MEMO_ALLARME_LINEA = 9
const val MEMO_ALLARME_LINEA_PROVA = 10
const val MEMO_CODICE_ERRATO = 11
const val MEMO_CODICE_ERRATO_PC = 12
const val MEMO_CODICE_ERRATO_COMUNICATORE = 13
const val MEMO_ALLARME_CODICE = 14
const val MEMO_ALLARME_TAMPER_PERIFERICHE = 15
const val MEMO_ASSENZA_RETE = 16
const val MEMO_RITORNO_RETE = 17
const val MEMO_INSUFFICIENZA_BATTERIE = 18
const val MEMO_SUFFICIENZA_BATTERIE = 19
const val MEMO_DIGITAZIONE_CODICE = 20
const val MEMO_DIGITAZIONE_CODICE_PC = 21
const val MEMO_DIGITAZIONE_CODICE_COMUNICATORE = 22
const val MEMO_TIMER_VARIAZIONE_STATO = 23
const val MEMO_ALLARME_TAMPER_CENTRALE = 24
const val MEMO_GRUPPI_AUTOMATICI_VARIAZIONE = 25
const val MEMO_AUTORIATTIVAZIONE_GRUPPI = 26
const val MEMO_DIGITAZIONE_CODICE_FUORI_ORARIO = 27
const val MEMO_DIGITAZIONE_CODICE_FUORI_ORARIO_PC = 28
const val MEMO_DIGITAZIONE_CODICE_FUORI_ORARIO_COMUNICATORE = 29
const val MEMO_ALLARME_GRUPPO = 30
const val MEMO_ADATTAMENTO_ORA_LEGALE = 31
const val MEMO_DIGITAZIONE_CODICE_PROGRAMMAZIONE = 32
const val MEMO_RESET_PROGRAMMAZIONE = 33
const val MEMO_COMUNICATORE_VARIAZIONE_PROGRAMMAZIONE = 34
const val MEMO_COMUNICATORE_INIZIO_TELECOLLEGAMENTO = 35
const val MEMO_COMUNICATORE_FINE_TELECOLLEGAMENTO = 36
const val MEMO_PC_AVVENUTA_PROGRAMMAZIONE = 37
const val MEMO_DIGITAZIONE_CODICE_ESCLUSIONI = 38
const val MEMO_DIGITAZIONE_CODICE_ESCLUSIONI_PC = 39
const val MEMO_DIGITAZIONE_CODICE_ESCLUSIONI_COMUNICATORE = 40
const val MEMO_MODEM_CHIAMATA_EVENTI_FALLITA = 41
const val MEMO_TACITAZIONE_ALLARMI = 42
const val MEMO_TACITAZIONE_ALLARMI_PC = 43
const val MEMO_TACITAZIONE_ALLARMI_COMUNICATORE = 44
const val MEMO_SOPRAVVIVENZA_COMUNICATORE = 45
const val MEMO_RAPINA_COMUNICATORE = 46
const val MEMO_PREPAGATA_COMUNICATORE = 47
const val MEMO_ASSENZA_SEGNALE_COMUNICATORE = 48
const val MEMO_GUASTO_COMUNICATORE = 49
const val MEMO_RADIO_BATTERIA_CANALE = 50
const val MEMO_RADIO_TIMEOUT_SUPERVISIONE_CANALE = 51
const val MEMO_RADIO_CODICI_FALSI = 52
const val MEMO_RADIO_MASCHERAMENTO = 53
const val MEMO_RADIO_PANICO = 54
const val MEMO_INIZIALIZZAZIONE = 55
const val MEMO_RECORD_DEBUG = 56
const val MEMO_ATTIVAZIONE_RAPIDA = 57
const val MEMO_NUOVO_STATO = 58
const val MEMO_CANCELLAZIONE_MEMORIA = 59
const val MEMO_SCADENZA_SIM_PREPAGATA = 60
const val MEMO_ASSENZA_OPERATORE_COMUNICATORE = 61
const val MEMO_ADATTAMENTO_ORA_SOLARE = 62
const val MEMO_RADIO_TIMEOUT_SUPERVISIONE_TELESOUND = 63
const val MEMO_RADIO_BATTERIA_TELESOUND = 64
const val MEMO_REMOTE_RESET = 65
const val MEMO_DEBUG = 66
const val MEMO_RECOVERY = 67
const val MEMO_ALLARME_TAMPER_LINEA = 68
const val MEMO_ALLARME_TAMPER_LINEA_PROVA = 69
const val MEMO_ALLARME_CTOCTO_LINEA = 70
const val MEMO_ALLARME_CTOCTO_LINEA_PROVA = 71
const val MEMO_IMPULSO_AND_LINEA = 72
const val MEMO_ALLARME_TAMPER_TERMINALE = 73
const val MEMO_CODICE_ERRATO_TERMINALE = 74
const val MEMO_CODICE_ERRATO_PROXY = 75
const val MEMO_GUASTO_BATTERIA_SIRENA = 76
const val MEMO_GUASTO_COMUNICAZIONE_SIRENA = 77
const val MEMO_GUASTO_ALTOPARLANTE_SIRENA = 78
const val MEMO_ALLARME_TAMPER_SIRENA = 79
const val MEMO_INIZIO_TEST_BATTERIA_SIRENA = 80
const val MEMO_FINE_TEST_BATTERIA_SIRENA = 81
const val MEMO_RIVELAZIONE_PROXY_SIRENA = 82
const val MEMO_GPRS_CODICE_ERRATO = 83
const val MEMO_GPRS_CODICE_NON_ABILITATO = 84
const val MEMO_GPRS_CONNESSIONE = 85
const val MEMO_GPRS_AVVENUTA_PROGRAMMAZIONE = 86
const val MEMO_ALLARME_C1_CANALE = 87
const val MEMO_ALLARME_C2_CANALE = 88
const val MEMO_ALLARME_MEMS_VIBRO_CANALE = 89
const val MEMO_ALLARME_MEMS_ROTATE_CANALE = 90
/**
 * In this set the offset is four, not one: C1 87 pairs with 91, C2 88 with 92, vibration 89 with
 * 93 and rotation 90 with 94.
 */
const val MEMO_ALLARME_C1_PROVA_CANALE = 91
const val MEMO_ALLARME_C2_PROVA_CANALE = 92
const val MEMO_ALLARME_MEMS_VIBRO_PROVA_CANALE = 93
const val MEMO_ALLARME_MEMS_ROTATE_PROVA_CANALE = 94
const val MEMO_ALLARME_TAMPER_ROUTER = 95
const val MEMO_ALLARME_SUPERVISIONE_ROUTER = 96
const val MEMO_BATTERIA_ROUTER = 97
const val MEMO_ALLARME_TAMPER_SIRENA_WLINK = 98
const val MEMO_ALLARME_SUPERVISIONE_SIRENA_WLINK = 99
const val MEMO_BATTERIA_SIRENA_WLINK = 100
const val MEMO_SUPERVISIONE_CANALE = 101
const val MEMO_SUPERVISIONE_SIRENA_WLINK = 102
const val MEMO_MASCHERAMENTO_RIVELATORE = 103
const val MEMO_MASCHERAMENTO_RIVELATORE_PROVA = 104
/**
 * The four DAC line events are pairs of base and _PROVA codes from 105 to 112: mask 105/106,
 * vibration 107/108, removal 109/110 and opening 111/112.
 */
const val MEMO_MASK_LINEA_DAC = 105
const val MEMO_MASK_LINEA_DAC_PROVA = 106
const val MEMO_VIBRO_LINEA_DAC = 107
const val MEMO_VIBRO_LINEA_DAC_PROVA = 108
const val MEMO_REMOVAL_LINEA_DAC = 109
const val MEMO_REMOVAL_LINEA_DAC_PROVA = 110
const val MEMO_OPENING_LINEA_DAC = 111
const val MEMO_OPENING_LINEA_DAC_PROVA = 112
const val MEMO_ALLARME_LINEA_MW = 113
const val MEMO_ALLARME_LINEA_MW_PROVA = 114
const val MEMO_INPUT_VARIAZIONE_STATO = 115
const val MEMO_START_COMUNICATORE = 116
const val MEMO_AUTOESCLUSIONE_ACCENSIONE = 117
const val MEMO_AUTOESCLUSIONE_ACCENSIONE_AUTOMATICA = 118
/**
 * The TCPIP forms sit at 119 to 122, apart from their source triples: state change 1/2/3 and 119,
 * out-of-hours code 27/28/29 and 120, silencing 42/43/44 and 121, wrong code 11/12/13 and 122.
 */
const val MEMO_CODICE_VARIAZIONE_STATO_TCPIP = 119
const val MEMO_DIGITAZIONE_CODICE_FUORI_ORARIO_TCPIP = 120
const val MEMO_TACITAZIONE_ALLARMI_TCPIP = 121
const val MEMO_CODICE_ERRATO_TCPIP = 122
const val MEMO_IMPULSO_ALLARME_LINEA = 123
const val MEMO_VIBRO_PULSE_CHANNEL = 124
const val MEMO_REMOTE_FIRMWARE_UPG_PANEL = 125
const val MEMO_REMOTE_FIRMWARE_UPG_DETECTOR = 126
const val MEMO_JAMMING_COMUNICATORE = 127
const val MEMO_FINE_JAMMING_COMUNICATORE = 128
const val MEMO_ALLARME_CANALE_MW = 129
const val MEMO_ALLARME_CANALE_MW_PROVA = 130
const val MEMO_GUASTO_COMUNICAZIONE_IPLUS = 131
const val MEMO_ALLARME_CANALE_STAZIONARIO = 132
const val MEMO_ALLARME_CANALE_STAZIONARIO_PROVA = 133
const val MEMO_GRUPPO_ON = 134
const val MEMO_GRUPPO_OFF = 135
const val MEMO_ESCLUSIONE_LINEA = 136
const val MEMO_ATTIVAZIONE_LINEA = 137
const val MEMO_ESCLUSIONE_CANALE = 138
const val MEMO_ATTIVAZIONE_CANALE = 139
const val MEMO_CHANNEL_RESTORE = 140
const val MEMO_LINE_RESTORE = 141
const val MEMO_RETE_ROUTER = 142
const val MEMO_BATTERIA_ROUTER_RESTORE = 143
const val MEMO_RETE_ROUTER_RESTORE = 144
const val MEMO_TEMPERATURA_MASSIMA_RIVELATORE = 145
const val MEMO_TEMPERATURA_MASSIMA_RIVELATORE_PROVA = 146
const val MEMO_RADIO_FINE_MASCHERAMENTO = 147
const val MEMO_RECORDED_FRAME = 148
const val MEMO_REMOTE_PROGRAMMING_USER = 149
const val MEMO_ATTIVAZIONE_CONTROLLO_LINEA = 150
const val MEMO_RIPRISTINO_CONTROLLO_LINEA = 151
const val MEMO_BATTERY_CONDITIONING = 152
const val MEMO_MLOGIC_RESTORE = 153
const val MEMO_CHANNEL_SUPERVISION_RESTORE = 154
const val MEMO_WLINK_SIREN_SUPERVISION_RESTORE = 155
const val MEMO_REMOTE_ACCESS_UNRESTRICTION = 156
const val MEMO_RS_SUPERVISION_ALARM = 157
const val MEMO_RS_SUPERVISION_RESTORE = 158
/**
 * 255 is the largest value of an unsigned byte and the only code outside 1 to 158.
 */
const val MEMO_EVENTO_ASSENTE = 255

// CSI Protocol Commands
const val REMOTE_NOT_ALLOWED_REQUEST = 0x00 // (0)
/**
 * 0 and 1 are also the values of TCPIP_NOT_ALLOWED_REQUEST and TCPIP_ALLOWED_REQUEST below.
 */
const val REMOTE_ALLOWED_REQUEST = 0x01 // (1)
const val REMOTE_CODE_ERROR = 0x02 // (2)
const val REMOTE_CODE_OK = 0x03 // (3)



/**
 * REMOTE_CODE_ERROR, _OK and _NOT_ALLOWED (2, 3, 4) are each two above the TCPIP_ forms (0, 1, 2);
 * the same offset holds for out of time (7 and 5), parameter error (8 and 6) and user not allowed
 * (13 and 11), but restricted user is 15 against 12.
 */
const val REMOTE_CODE_NOT_ALLOWED = 0x04 // (4)
/**
 * Numbers in this group repeat across names: 7 is both REMOTE_OUT_OF_TIME and
 * REMOTE_SYSTEM_STATE_REQUEST, 4 both REMOTE_CODE_NOT_ALLOWED and REMOTE_CLOCK_REQUEST, and 2, 3
 * and 5 recur as programming request, programming command and warnings.
 */
const val REMOTE_OUT_OF_TIME = 0x07 // (7)
const val REMOTE_PARAMETER_ERROR = 0x08 // (8)
const val REMOTE_USER_PERMISSION = 0x0b // (11)
const val REMOTE_RESTRICTED_USER = 0x0f // (15)
const val REMOTE_USER_NOT_ALLOWED = 0x0d // (13)
const val REMOTE_SYSTEM_STATE_REQUEST = 0x07 // (7)
const val REMOTE_OUTPUT_TIMER = 30 // (30)
const val REMOTE_CLOCK_REQUEST = 0x04 // (4)
const val REMOTE_CLOCK_COMMAND = 0x05 // (5)
const val REMOTE_PROGRAMMING_REQUEST = 0x02 // (2)
const val REMOTE_PROGRAMMING_COMMAND = 0x03 // (3)
const val REMOTE_RECORDS = 67
const val REMOTE_USER_ON_SITE_REQUEST = 49
/**
 * REMOTE_CONTINUE_TRANSMISSION 170, REMOTE_PROCEDURE_STOP 171 and REMOTE_NEW_DATA 172 equal
 * TCPIP_CONTINUE_TRANSMISSION, TCPIP_STOP_TRANSMISSION and TCPIP_TRANSMISSION_ERROR, that is 0xAA,
 * 0xAB and 0xAC.
 */
const val REMOTE_PROCEDURE_STOP = 171
const val REMOTE_CONTINUE_TRANSMISSION = 170
const val REMOTE_NEW_DATA = 172
const val REMOTE_WARNINGS = 0x05 // (5)
const val REMOTE_EVENT_REQUEST = 0x12 // (18)

// Remote state change results
const val REMOTE_STATE_OUT_OF_TIME = 0x0001 // (1)
/**
 * The results are 1, 2, 3, 4 and 6; no constant takes 0 or 5.
 */
const val REMOTE_STATE_NO_SECTORS = 0x0002 // (2)
const val REMOTE_STATE_STILL_ACTIVE = 0x0003 // (3)
const val REMOTE_STATE_NOT_ALLOWED = 0x0004 // (4)
const val REMOTE_STATE_CHANGED = 0x0006 // (6)

// Remote Keys
const val REMOTE_KEY_REQUEST = 6
const val REMOTE_KEY_CLIMASET = 1
/**
 * REMOTE_KEY_ERROR, _OK, _NO and _SKIP are 9 to 12, each two above TCPIP_KEY_ERROR, _OK, _NO and
 * _SKIP (7 to 10), while REMOTE_KEY_REQUEST is 6 and TCPIP_KEY_REQUEST is 9.
 */
const val REMOTE_KEY_ERROR = 9
const val REMOTE_KEY_OK = 0x0a // (10)
const val REMOTE_KEY_NO = 0x0b // (11)
const val REMOTE_KEY_SKIP = 0x0c // (12)

// Remote commands
const val REMOTE_SCENARIO = 53 // (53)
const val REMOTE_SERVICE_COUNTER = 36 // (36)
const val REMOTE_USER_ON_SITE_COMMAND = 50 // (50)
const val REMOTE_CHANNELS_STATE_COMMAND = 45 // (45)
const val REMOTE_CHANNELS_STATE_REQUEST = 44 // (44)
const val REMOTE_CP_LINES_STATE_COMMAND = 43 // (43)
const val REMOTE_CP_LINES_STATE_REQUEST = 42 // (42)
const val REMOTE_IPLUS_LINES_STATE_COMMAND = 0x002f // (47)
const val REMOTE_IPLUS_LINES_STATE_REQUEST = 0x002e // (46)
const val REMOTE_RS_DETECTOR_COMMAND = 40 // (40)
const val REMOTE_FILE_DOWNLOAD_COMMAND = 19 // (19)
const val REMOTE_PERIPH_UPG_CMD = 21 // (21)
const val REMOTE_CP_FW_UPG_CMD = 20 // (20)
const val REMOTE_WLINK_PERIPH_CMD = 23 // (23)
const val REMOTE_LINES_CHANNELS_STATE_COMMAND = 10 // (10)
const val REMOTE_LINES_CHANNELS_STATE_REQUEST = 9 // (9)
const val REMOTE_LINES_CHANNELS_TEMPORARY_EXCLUSION_REQUEST = 64 // (64)
const val REMOTE_OUTPUT_STATE_COMMAND = 12 // (12)
const val REMOTE_OUTPUT_STATE_REQUEST = 11 // (11)
const val REMOTE_BLOCKING_TIME_REQUEST = 16 // (16)
const val REMOTE_GSM_STATE_REQUEST = 15 // (15)
const val REMOTE_ALARM_SHUTDOWN_COMMAND = 13 // (13)
const val REMOTE_SYSTEM_CHECK_REQUEST = 14 // (14)
const val REMOTE_AC_POWER = 28 // (28)
const val REMOTE_MANUAL_ACTIVATIONS = 48 // (48)
const val REMOTE_LUX = 52 // (52)
const val REMOTE_SECURLUX = 32 // (32)
const val REMOTE_IRRIGATION = 25 // (25)
const val REMOTE_CHIME = 33 // (33)
const val REMOTE_CLIMA = 24 // (24)
const val REMOTE_AUTOMATION = 27 // (27)
const val REMOTE_AUTOLUX = 31 // (31)
const val REMOTE_TIMER = 26 // (26)
const val REMOTE_OUTPUTS_ONOFF = 29 // (29)
const val REMOTE_OUTPUTS_ONOFF_EXT = 66 // (66)
const val REMOTE_OUTPUT_ZEROTIME_COMMAND = 58 // (58)
const val REMOTE_PERIPHERAL_SEARCH = 34 // (34)
const val REMOTE_TAMPER_ACTIVATION = 35 // (35)
const val REMOTE_SINGLE_USER_PROGRAM = 51 // (51)
const val REMOTE_SMARTBOX = 56 // (56)
const val REMOTE_TERMINAL_SETUP = 57 // (57)
const val REMOTE_SINGLE_PORT_PROGRAM = 59 // (59)
const val REMOTE_SNAPSHOT = 61 // (61)
const val REMOTE_PROGRAMMING_BACKUP = 65 // (65)
const val REMOTE_TCP_UNRESTRICTION = 71 // (71)
const val REMOTE_TERMINATE_CONNECTION = 22 // (22)
const val REMOTE_IP_RESTART = 41 // (41)
const val REMOTE_BATCHEK_RESET = 38 // (38)
/**
 * The REMOTE_CHK_ constants spread through this group take 0 to 14 and 17 to 22, with none for 15
 * or 16, and they overlap the command numbers around them; REMOTE_CHK_CHANNELS 3, for instance,
 * equals REMOTE_PROGRAMMING_COMMAND.
 */
const val REMOTE_CHK_ANOMALIES = 2 // (2)
const val REMOTE_CHK_IPLUS_RELEASE = 6 // (6)
const val REMOTE_CHK_COMMUNICATOR_RELEASE = 7 // (7)
const val REMOTE_CHK_STARLIGHT_RELEASE = 8 // (8)

const val REMOTE_CHK_XPO_RELEASE = 9 // (9)
const val REMOTE_CHK_SMALLREADER_RELEASE = 10 // (10)
const val REMOTE_CHK_SIREN_RELEASE = 11 // (11)
const val REMOTE_CHK_REM_RELEASE = 12 // (12)
const val REMOTE_CHK_THERMOPOINT_RELEASE = 13 // (13)
const val REMOTE_CHK_POWERCONTROLLER_RELEASE = 14 // (14)
/**
 * 14 is also REMOTE_CHK_POWERCONTROLLER_RELEASE and REMOTE_SYSTEM_CHECK_REQUEST.
 */
const val REMOTE_UPGRADE_RUNNING = 14 // (14)
const val REMOTE_CHK_CHANNELS = 3 // (3)
/**
 * 28 is also REMOTE_AC_POWER.
 */
const val TCPIP_EVENT_BLOCK_REQUEST = 28 // (28)
const val REMOTE_TEST_MODE = 37 // (37)
/**
 * With TCPIP_DO_NOT_READ_PERIPHERALS 0, TCPIP_READ_PERIPHERALS 1 and TCPIP_PROGRAM_PERIPHERALS 3
 * further down, this completes a 0 to 3 set.
 */
const val TCPIP_DO_NOT_PROGRAM_PERIPHERALS = 0x02 // (2)
const val REMOTE_CHK_STOP = 0 // (0)
const val REMOTE_CHK_POWER = 1 // (1)
const val REMOTE_CHK_LINES_CP = 4 // (4)
const val REMOTE_CHK_LINES_IPLUS = 5 // (5)
const val REMOTE_CHK_SDCARD = 17 // (17)
const val REMOTE_CHK_CLOUD = 18 // (18)
const val REMOTE_CHK_LINE_NAMES_CP = 19 // (19)
const val REMOTE_CHK_LINE_NAMES_IPLUS = 20 // (20)
const val REMOTE_CHK_CHANNEL_NAMES = 21 // (21)
const val REMOTE_CHK_ALL_LINES_CHANNEL = 22 // (22)
/**
 * TCPIP_SYSTEM_DATA_REQUEST is also 1.
 */
const val REMOTE_SYSTEM_DATA_REQUEST = 1 // (1)
const val TCPIP_RS_DETECTOR_PROGRAMMING_REQUEST = 35 // (35)
const val TCPIP_RS_DETECTOR_PROGRAMMING_COMMAND = 36 // (36)
const val REMOTE_KEYS_READ = 63 // (63)
const val REMOTE_TELEPHONE_CALL = 39 // (39)

// Remote AC power subcommands
const val REMOTE_AC_POWER_SETUP_REQ = 0
/**
 * AC power, automation, irrigation, timer and on/off output subcommands share one layout, 0 setup
 * request, 1 setup set, 2 state and 3 command, so the same number recurs in each and is only
 * meaningful together with the feature it belongs to.
 */
const val REMOTE_AC_POWER_SETUP_SET = 1
const val REMOTE_AC_POWER_STATE = 2
const val REMOTE_AC_POWER_COMMAND = 3

// Remote automation subcommands
const val REMOTE_AUTOMATION_SETUP_REQ = 0
const val REMOTE_AUTOMATION_SETUP_SET = 1
const val REMOTE_AUTOMATION_STATE = 2
const val REMOTE_AUTOMATION_COMMAND = 3

// Remote irrigation subcommands
const val REMOTE_IRRIGATION_SETUP_REQ = 0
const val REMOTE_IRRIGATION_SETUP_SET = 1
const val REMOTE_IRRIGATION_STATE = 2
const val REMOTE_IRRIGATION_COMMAND = 3

// Remote timer subcommands
const val REMOTE_TIMER_SETUP_REQ = 0
const val REMOTE_TIMER_SETUP_SET = 1
const val REMOTE_TIMER_STATE = 2
const val REMOTE_TIMER_COMMAND = 3

// Remote on/off outputs subcommands
const val REMOTE_OUTPUTS_ONOFF_SETUP_REQ = 0
const val REMOTE_OUTPUTS_ONOFF_SETUP_SET = 1
const val REMOTE_OUTPUTS_ONOFF_STATE = 2
const val REMOTE_OUTPUTS_ONOFF_COMMAND = 3

// Remote output timer subcommands
const val REMOTE_OUTPUT_TIMER_COMMAND = 0
/**
 * Here the command and the setup request are both 0, whereas in the four groups above the command
 * is 3.
 */
const val REMOTE_OUTPUT_TIMER_SETUP_REQ = 0
const val REMOTE_OUTPUT_TIMER_SETUP_SET = 1
const val REMOTE_OUTPUT_TIMER_STATE = 2

// Remote single-command subcommands
const val REMOTE_AUTOLUX_COMMAND = 0
/**
 * Each of these three features has only subcommand 0.
 */
const val REMOTE_SECURLUX_COMMAND = 0
const val REMOTE_CHIME_COMMAND = 0

// Remote clima subcommands
const val REMOTE_CLIMA_SETUP_REQ = 0
const val REMOTE_CLIMA_SETUP_SET = 1
const val REMOTE_CLIMA_MODE_REQ = 2
const val REMOTE_CLIMA_MODE_SET_SINGLE = 3
const val REMOTE_CLIMA_MODE_SET_ALL = 4
const val REMOTE_CLIMA_SINGLE_ZONE_REQ = 5
const val REMOTE_CLIMA_SINGLE_ZONE_SET = 6
const val REMOTE_CLIMA_TEMPERATURE_REQ = 7
const val REMOTE_CLIMA_STATE_REQ = 8
/**
 * The clima subcommands run 0 to 13, but 9 is not here; it is REMOTE_CLIMA_MANUAL_SETUP_SET,
 * declared among the TCP constants further down.
 */
const val REMOTE_CLIMA_HUMIDITY_MANUAL_ACTIVATION_REQ = 10
const val REMOTE_CLIMA_HUMIDITY_MANUAL_ACTIVATION_SET = 11
const val REMOTE_CLIMA_READINGS = 12
const val REMOTE_CLIMA_TEMPERATURE_CONTROL_STATE_REQ = 13

// Remote box subcommands
const val REMOTE_BOX_STATE_REQ = 1
/**
 * Box, terminal-block and scenario subcommands start at 1, so 0 matches none of them.
 */
const val REMOTE_BOX_STATE_PRG = 2
const val REMOTE_BOX_FORCE_ON = 3
const val REMOTE_BOX_FORCE_OFF = 4
const val REMOTE_BOX_PRG_REQUEST = 5
const val REMOTE_BOX_PRG_COMMAND = 6

// Remote terminal block subcommands
const val REMOTE_TERMINAL_BLOCK_STATE_REQ = 1
const val REMOTE_TERMINAL_BLOCK_STATE_PRG = 2

// Remote scenario subcommands
const val REMOTE_SCENARIO_SETUP_REQ = 1
const val REMOTE_SCENARIO_SETUP_SET = 2
const val REMOTE_SCENARIO_SETUP_STATE = 3
const val REMOTE_SCENARIO_SETUP_START = 4
const val REMOTE_SCENARIO_SETUP_STOP = 5

// Remote single user subcommands
const val REMOTE_SINGLE_USER_REQ = 0
/**
 * Single-user subcommands run 0 to 10 and then jump to 18; force and permission come as on/off
 * pairs (2/3, 4/5), and each message record is followed by its erase (6/7, 8/9).
 */
const val REMOTE_SINGLE_USER_SET = 1
const val REMOTE_SINGLE_USER_FORCE_ON = 2
const val REMOTE_SINGLE_USER_FORCE_OFF = 3
const val REMOTE_SINGLE_USER_PERMISSION_ON = 4
const val REMOTE_SINGLE_USER_PERMISSION_OFF = 5
const val REMOTE_SINGLE_USER_ENTRY_MESSAGE_RECORD = 6
const val REMOTE_SINGLE_USER_ENTRY_MESSAGE_ERASE = 7
const val REMOTE_SINGLE_USER_EXIT_MESSAGE_RECORD = 8
const val REMOTE_SINGLE_USER_EXIT_MESSAGE_ERASE = 9
const val REMOTE_SINGLE_USER_MESSAGES_READ = 10
const val REMOTE_SINGLE_USER_EMPTY_CODE = 18

// Remote snapshot subcommands
const val REMOTE_SNAP_STOP = 0
/**
 * Snapshot subcommands run 0 to 8; 1 to 5 match TCPIP_SNAP_DOWNLOAD through
 * TCPIP_SNAP_IMMEDIATE_FILENAME one for one, and the TCPIP set has no value for 0, 6, 7 or 8.
 */
const val REMOTE_SNAP_DOWNLOAD = 1
const val REMOTE_SNAP_NUMBER = 2
const val REMOTE_SNAP_TIME = 3
const val REMOTE_SNAP_IMMEDIATE = 4
const val REMOTE_SNAP_IMMEDIATE_FILENAME = 5
const val REMOTE_SNAP_ACTIVATE_CHANNEL_READ = 6
const val REMOTE_SNAP_ACTIVATE_CHANNEL_WRITE = 7
const val REMOTE_SNAP_WLINK = 8

// Remote records subcommands
const val REMOTE_REC_STOP = 0
const val REMOTE_REC_POWER_READ = 1
const val REMOTE_REC_CLIMA_READ = 2
const val REMOTE_REC_TEMPERATURE_CONTROL_READ = 3

// Remote programming sections
const val REMOTE_PRG_STOP = 0
/**
 * Programming sections take 0 to 25 in listing order, starting with REMOTE_PRG_STOP at 0 as in the
 * records and snapshot groups.
 */
const val REMOTE_PRG_INFINITY_GENERAL = 1
const val REMOTE_PRG_INFINITY_USERS = 2
const val REMOTE_PRG_INFINITY_CHANNELS = 3
const val REMOTE_PRG_INFINITY_DOMOTIC = 4
const val REMOTE_PRG_WLINK_DETECTORS = 5
const val REMOTE_PRG_WLINK_DETECTORS_STATE = 6
const val REMOTE_PRG_WLINK_DETECTORS_HOURS = 7
const val REMOTE_PRG_IPLUS = 8
const val REMOTE_PRG_STARLIGHT = 9
const val REMOTE_PRG_RS_DETECTORS = 10
const val REMOTE_PRG_COMMUNICATOR = 11
const val REMOTE_PRG_SIREN = 12
const val REMOTE_PRG_REM = 13
const val REMOTE_PRG_XPO = 14
const val REMOTE_PRG_CRYPTO_SYNCHRO = 15
const val REMOTE_PRG_WLINK_PERIPHERALS = 16
const val REMOTE_PRG_INFINITE_PROTOCOL = 17
const val REMOTE_PRG_IP_RESTART = 18
const val REMOTE_PRG_ACCESS = 19
const val REMOTE_PRG_PERIPHERALS = 20
const val REMOTE_PRG_REM_XX = 21
const val REMOTE_PRG_INFINITE_SINGLE_USER = 22
const val REMOTE_PRG_WLINK_SINGLE_DETECTOR = 23
const val REMOTE_PRG_INFINITE_EXT_USERS = 24
const val REMOTE_PRG_EXT_BOX = 25
const val REMOTE_PRG_COMMUNICATOR_VOICE = 25

// Remote manual commands
const val RMT_UP = 0
/**
 * Every manual-command group restarts at 0, so RMT_UP, RMT_AC_POWER_MANUAL_ACTIVATION,
 * RMT_AUTOLUX_MANUAL_ACTIVATION and the other first entries are all 0 and can only be told apart
 * by their group.
 */
const val RMT_STOP = 1
const val RMT_DOWN = 2
const val RMT_UP_TMP = 3
/**
 * In every group below with both, activation is 0 and deactivation is 1.
 */
const val RMT_AC_POWER_MANUAL_ACTIVATION = 0
const val RMT_AC_POWER_MANUAL_DEACTIVATION = 1
const val RMT_AC_POWER_RECONNECT_LOADS = 2
const val RMT_AUTOLUX_MANUAL_ACTIVATION = 0
const val RMT_AUTOLUX_MANUAL_DEACTIVATION = 1
const val RMT_AUTOMATION_MANUAL_ACTIVATION = 0
const val RMT_AUTOMATION_MANUAL_DEACTIVATION = 1
/**
 * Group moves are UP 2, DOWN 3 and STOP 4, and the single forms are 5 to 8 with UP_TIME 7 before
 * STOP 8, unlike the motor group above, where UP is 0, STOP 1, DOWN 2 and UP_TMP 3.
 */
const val RMT_AUTOMATION_UP = 2
const val RMT_AUTOMATION_DOWN = 3
const val RMT_AUTOMATION_STOP = 4
const val RMT_SINGLE_AUTOMATION_UP = 5
const val RMT_SINGLE_AUTOMATION_DOWN = 6
const val RMT_SINGLE_AUTOMATION_UP_TIME = 7
const val RMT_SINGLE_AUTOMATION_STOP = 8
const val RMT_CHIME_MANUAL_ACTIVATION = 0
const val RMT_CHIME_MANUAL_DEACTIVATION = 1
const val RMT_IRRIGATION_MANUAL_ACTIVATION = 0
const val RMT_IRRIGATION_MANUAL_DEACTIVATION = 1
/**
 * Pump and cycle come as start/stop pairs, 2/3 and 4/5, and the single-valve start follows at 6.
 */
const val RMT_IRRIGATION_PUMP_START = 2
const val RMT_IRRIGATION_PUMP_STOP = 3
const val RMT_IRRIGATION_CYCLE_START = 4
const val RMT_IRRIGATION_CYCLE_STOP = 5
const val RMT_IRRIGATION_CYCLE_START_SINGLE_VALVE = 6
const val RMT_OUTPUTS_ONOFF_ACTIVATION = 0
const val RMT_OUTPUTS_ONOFF_DEACTIVATION = 1
const val RMT_OUTPUTS_ONOFF_ACTIVATION_DIMMING = 2
const val RMT_OUTPUT_TIMER_ACTIVATION = 0
const val RMT_OUTPUT_TIMER_DEACTIVATION = 1
const val RMT_SECURLUX_MANUAL_ACTIVATION = 0
const val RMT_SECURLUX_MANUAL_DEACTIVATION = 1
const val RMT_TIMER_MANUAL_ACTIVATION = 0
const val RMT_TIMER_MANUAL_DEACTIVATION = 1


// CSI Protocol Commands
const val TCPIP_CONTINUE_TRANSMISSION = 170 // 0xAA
/**
 * 0 is also TCPIP_NOT_ALLOWED_REQUEST and TCPIP_DO_NOT_READ_PERIPHERALS.
 */
const val TCPIP_CODE_ERROR = 0x00 // (0)
const val TCPIP_RESTRICTED_USER = 12 // (12)
/**
 * TCPIP_STATE_CHANGED is 4, equal to TCPIP_CLOCK_REQUEST, while REMOTE_STATE_CHANGED is 6.
 */
const val TCPIP_STATE_CHANGED = 0x04 // (4)

const val TCPIP_CHANNEL_STATE_REQUEST = 14 // (14)
const val TCPIP_CHANNEL_STATE_COMMAND = 15 // (15)
const val TCPIP_LINE_STATE_REQUEST = 0x000c // (12)
const val TCPIP_LINE_STATE_COMMAND = 13 // 13
const val TCPIP_OUTPUT_STATE_COMMAND = 17 // (17)
const val TCPIP_OUTPUT_STATE_REQUEST = 16 // (16)
const val TCPIP_SERVER_PRESENCE = 8 // (8)
const val TCPIP_STOP_CONNECTION_REQUEST = 7 // (7)
const val TCPIP_MEMO_REQUEST = 6 // (6)
const val TCPIP_WARNINGS = 3 // (3)

const val TCPIP_CLOCK_REQUEST = 4 // (4)
const val TCPIP_CLOCK_COMMAND = 5 // (5)
/**
 * TCPIP_OUT_OF_TIME and TCPIP_CLOCK_COMMAND are both 5.
 */
const val TCPIP_OUT_OF_TIME = 5 // (5)

const val TCPIP_CODE_OK = 0x01 // (1)
const val TCPIP_CODE_NOT_ALLOWED = 0x02 // (2)
const val TCPIP_STOP_TRANSMISSION = 171 // 0xAB
const val TCPIP_NOT_ALLOWED_REQUEST = 0x00 // (0)
const val TCPIP_ALLOWED_REQUEST = 0x01 // (1)


// TCP errors
const val TCPIP_PARAMETER_ERROR = 6 // (6)
/**
 * These TCPIP errors are 6, 11 and 172, while the REMOTE_ forms of parameter error and user not
 * allowed are 8 and 13.
 */
const val TCPIP_USER_NOT_ALLOWED = 11 // (11)
const val TCPIP_TRANSMISSION_ERROR = 172 // (172)

// TCP global tamper
const val TCPIP_GLOBAL_TAMPER_COMMAND = 39 // (39)
const val TCPIP_GLOBAL_TAMPER_REQUEST = 40 // (40)

/**
 * This pairs with REMOTE_SYSTEM_STATE_REQUEST 7.
 */
const val REMOTE_SYSTEM_STATE_COMMAND = 8 // (8)
const val TCPIP_KEY_ERROR = 7 // (7)
/**
 * TCPIP_KEY_REQUEST is 9, the same value as TCPIP_KEY_NO.
 */
const val TCPIP_KEY_REQUEST = 0x0009 // (9)
/**
 * 9 is the value missing from the clima subcommands between REMOTE_CLIMA_STATE_REQ 8 and
 * REMOTE_CLIMA_HUMIDITY_MANUAL_ACTIVATION_REQ 10.
 */
const val REMOTE_CLIMA_MANUAL_SETUP_SET = 9 // (9)

// TCP system state
const val TCPIP_SYSTEM_DATA_REQUEST = 1 // (1)
const val TCPIP_SYSTEM_STATE_REQUEST = 10 // (10)
const val TCPIP_SYSTEM_STATE_COMMAND = 11 // (11)

const val TCPIP_SIM_STATE_REQUEST = 20 // (20)
const val TCPIP_SIM_NEW_STATE_REQUEST = 21 // (21)
const val TCPIP_SYSTEM_CHECK_REQUEST = 19 // (19)
const val TCPIP_ALARM_SHUTDOWN_COMMAND = 18 // (18)
const val TCPIP_SET_MAC_ADDRESS = 25 // (25)
/**
 * Download and upgrade commands differ between the families: TCPIP firmware download is 26, file
 * download 54 and peripheral upgrade 55, while REMOTE_CP_FW_UPG_CMD is 20,
 * REMOTE_FILE_DOWNLOAD_COMMAND 19 and REMOTE_PERIPH_UPG_CMD 21.
 */
const val TCPIP_FIRMWARE_DOWNLOAD_COMMAND = 26 // (26)
const val TCPIP_EVENT_REQUEST = 27 // (27)
const val TCPIP_CRYPTO_SYNCHRO_WRITE = 53 // (53)

const val TCPIP_PROGRAMMING_REQUEST = 2 // (2)
const val TCPIP_PROGRAMMING_COMMAND = 3 // (3)
const val TCPIP_PROGRAMMING_COMMAND_NORESTART = 70 // (70)
const val TCPIP_FILE_DOWNLOAD_COMMAND = 54 // (54)
const val TCPIP_PERIPH_UPG_CMD = 55
const val TCPIP_DO_NOT_READ_PERIPHERALS = 0x00 // (0)
const val TCPIP_PROGRAM_PERIPHERALS = 3 // (3)
const val TCPIP_READ_PERIPHERALS = 1 // (1)
/**
 * Key replies are error 7, ok 8, no 9 and skip 10, so all four are consecutive.
 */
const val TCPIP_KEY_OK = 8 // (8)
const val TCPIP_KEY_NO = 9 // (9)
const val TCPIP_KEY_SKIP = 0x000a // (10)
const val TCPIP_SERVICE = 45 // (45)
const val TCPIP_PERIPHERAL_SEARCH = 47 // (47)
const val TCPIP_COMMUNICATOR_CALL_COMMAND = 31 // (31)
const val TCPIP_FULL_TEST_COMMAND = 32 // (32)
/**
 * The full-test request is 34, two above its command 32, with TCPIP_WLINK_SIREN_TEST_COMMAND 33
 * between them.
 */
const val TCPIP_FULL_TEST_REQUEST = 34 // (34)
const val TCPIP_WLINK_PROGRAMMING_COMMAND = 29 // (29)
const val TCPIP_WLINK_TEST_COMMAND = 30 // (30)
const val TCPIP_WLINK_SIREN_TEST_COMMAND = 33 // (33)
const val TCPIP_TIMER_REQUEST = 65 // (65)
const val TCPIP_TIMER_COMMAND = 66 // (66)
const val TCPIP_UNRESTRICTION = 77 // (77)

// TCP production test
const val TCPIP_PRODUCTION_TEST_COMMAND = 41 // (41)
const val TCPIP_PRODUCTION_TEST_REQUEST = 42 // (42)
const val TCPIP_PRODUCTION_TEST_RFPORT = 43 // (43)
const val TCPIP_PRODUCTION_TEST_SDCARD = 44 // (44)


/**
 * 22 follows the SIM state request 20 and new-state request 21.
 */
const val TCPIP_SIM_TIMEOUT_COMMAND = 22 // (22)
const val TCPIP_USERS_STATE_REQUEST = 48 // (48)
const val TCPIP_USERS_STATE_COMMAND = 49 // (49)
const val TCPIP_NUMBERS_STATE_REQUEST = 50 // (50)
const val TCPIP_NUMBERS_STATE_COMMAND = 51 // (51)

// TCP RS detector commands
const val TCPIP_RS_DETECTOR_TEST_COMMAND = 37 // (37)
const val TCPIP_RS_DETECTOR_TEST_REQUEST = 38 // (38)
/**
 * The RS detector requests are 52, 58 and 60, apart from the test pair 37/38.
 */
const val TCPIP_RS_DETECTOR_TYPE_REQUEST = 52 // (52)
const val TCPIP_RS_DETECTOR_PARAMETERS_REQUEST = 58 // (58)
const val TCPIP_RS_DETECTOR_ALL_TYPE_REQUEST = 60 // (60)

// WLink detector programming
const val TCPIP_WLINK_DETECTOR_PROGRAMMING_COMMAND = 56
const val TCPIP_WLINK_DETECTOR_PROGRAMMING_REQUEST = 57
/**
 * 76 belongs to the same set as the programming pair 56/57.
 */
const val TCPIP_WLINK_DETECTOR_ALL_STATE_PROGRAMMING_REQUEST = 76

// Snapshot Commands
const val TCPIP_SNAPSHOT_COMMAND = 62
/**
 * TCPIP snapshot subcommands 1 to 5 match REMOTE_SNAP_DOWNLOAD through
 * REMOTE_SNAP_IMMEDIATE_FILENAME value for value.
 */
const val TCPIP_SNAP_DOWNLOAD = 1
const val TCPIP_SNAP_NUMBER = 2
const val TCPIP_SNAP_TIME = 3
const val TCPIP_SNAP_IMMEDIATE = 4
const val TCPIP_SNAP_IMMEDIATE_FILENAME = 5

const val TCPIP_BATTERY_DATE = 46 // (46)
/**
 * TCPIP_BLOCKING_TIME_REQUEST is 23 while REMOTE_BLOCKING_TIME_REQUEST is 16, so a number from one
 * family cannot be reused in the other even where the names match.
 */
const val TCPIP_BLOCKING_TIME_REQUEST = 23 // (23)
const val TCPIP_ARE_YOU_ALIVE = 24 // (24)
