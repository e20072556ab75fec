package com.fensaro.sweethomemobile.protocol.structs.STARLIGHT

// PALETTE COLORI
const val COLOR_PALETTE = 1 shl 19    // 0x00080000 - abilita/disabilita cambio palette colori

/**
 * Bit masks for StarLightProgramming.Flags. They are Int while Flags is UInt, so test them as, for
 * example, (Flags and CHIME.toUInt()) != 0u.
 */
const val LEDS_MODO_NOTTE = 1 shl 1    // 0x00000002 - Abilita/Disabilita LEDs in Modo Notte
const val LUMINOSITA_CONTINUA = 1 shl 0    // Abilita/disabilita Luminosita' Continua
const val ALARM_SOUND = 1 shl 7    // 0x00000080 - Abilita/Disabilita tasti con suoneria d'allarme
const val CHIME = 1 shl 6    // 0x00000040 - Abilita/Disabilita chime
const val TIMED_BLOCK = 1 shl 4    // 0x00000010 - Abilita/Disabilita timer blocco tastiera
const val SCREEN_SAVERS = 1 shl 5    // 0x00000020 - Abilita/Disabilita Screen Saver

const val KEY_SOUND = 1 shl 3    // 0x00000008 - Abilita/Disabilita Suoneria su pressione tasto

const val SOUND_EFFECTS = 1 shl 8    // 0x00000100 - Abilita/Disabilita effetti sonori
const val ALARM_VOICE = 1 shl 9    // 0x00000200 - Abilita/Disabilita allarmi vocali
const val CONTROLS_VOICE = 1 shl 10   // 0x00000400 - Abilita/Disabilita messaggi vocali per i comandi
const val ANOMALIES_VOICE = 1 shl 11   // 0x00000800 - Abilita/Disabilita messaggi vocali per le anomalie
const val SYSTEM_STATE_VOICE = 1 shl 12   // 0x00001000 - Abilita/Disabilita messaggi vocali per lo stato del sistema
const val MEMORY_VOICE = 1 shl 13   // 0x00002000 - Abilita/Disabilita messaggi vocali per i valori di memorizzazione
const val LEVEL_1_VOICE = 1 shl 15   // 0x00008000 - Abilita/Disabilita messaggi a livello 1
const val LEVEL_2_VOICE = 1 shl 16   // 0x00010000 - Abilita/Disabilita messaggi a livello 2
/**
 * Bit 14 sits between MEMORY_VOICE (13) and LEVEL_1_VOICE (15), even though it is listed after
 * them.
 */
const val DELAYS_CHIME_VOICE = 1 shl 14   // 0x00004000 - Abilita/Disabilita messaggi vocali per i ritardi e il chime
const val REMOVE_SERVICE_ICONS = 1 shl 18   // 0x00040000 - Rimuove le icone di servizio

// ID ICONE
const val SL_ID_NESSUNA_ICONA = 0
/**
 * Icon ids run from 0 to 49, so each fits in one UByte of StarLightProgramming.Icons.
 */
const val SL_ID_ICONA_AIUTO = 1
const val SL_ID_ICONA_ILLUMINAZIONE = 2
const val SL_ID_ICONA_IRRIGAZIONE = 3
const val SL_ID_ICONA_MEMO = 4
const val SL_ID_ICONA_OROLOGIO = 5
const val SL_ID_ICONA_RISCALDAMENTO = 6
const val SL_ID_ICONA_SETUP = 7
const val SL_ID_ICONA_TIMER = 8
const val SL_ID_ICONA_TACITAZIONE = 9
const val SL_ID_ICONA_SBLOCCO = 10
const val SL_ID_ICONA_RETURN = 11
const val SL_ID_ICONA_ACQUA = 12
const val SL_ID_ICONA_ALLARME = 13
const val SL_ID_ICONA_FUOCO = 14
const val SL_ID_ICONA_GAS = 15
const val SL_ID_ICONA_MEDICO = 16
const val SL_ID_ICONA_PISTOLA = 17
/**
 * Day and night ids are consecutive: DIURNO_n = 17 + n and NOTTURNO_n = 20 + n, for n from 1 to 3.
 */
const val SL_ID_ICONA_DIURNO_1 = 18
const val SL_ID_ICONA_DIURNO_2 = 19
const val SL_ID_ICONA_DIURNO_3 = 20
const val SL_ID_ICONA_NOTTURNO_1 = 21
const val SL_ID_ICONA_NOTTURNO_2 = 22
const val SL_ID_ICONA_NOTTURNO_3 = 23
const val SL_ID_ICONA_ESCLUSIONE = 24
const val SL_ID_ICONA_BLOCCO = 25
const val SL_ID_ICONA_GSM = 26
const val SL_ID_ICONA_ONOFF = 27
const val SL_ID_ICONA_TENDE_TAPPARELLE = 28
const val SL_ID_ICONA_MISURA_POTENZA = 29
const val SL_ID_ICONA_CAMPANELLO = 30
const val SL_ID_ICONA_UMIDITA_RELATIVA = 31
const val SL_ID_ICONA_SCENARIO_GENERICO = 32
/**
 * SCENARIO_n = 32 + n for n from 1 to 16, e.g. SCENARIO_10 = 42.
 */
const val SL_ID_ICONA_SCENARIO_1 = 33
const val SL_ID_ICONA_SCENARIO_2 = 34
const val SL_ID_ICONA_SCENARIO_3 = 35
const val SL_ID_ICONA_SCENARIO_4 = 36
const val SL_ID_ICONA_SCENARIO_5 = 37
const val SL_ID_ICONA_SCENARIO_6 = 38
const val SL_ID_ICONA_SCENARIO_7 = 39
const val SL_ID_ICONA_SCENARIO_8 = 40
const val SL_ID_ICONA_SCENARIO_9 = 41
const val SL_ID_ICONA_SCENARIO_10 = 42
const val SL_ID_ICONA_SCENARIO_11 = 43
const val SL_ID_ICONA_SCENARIO_12 = 44
const val SL_ID_ICONA_SCENARIO_13 = 45
const val SL_ID_ICONA_SCENARIO_14 = 46
const val SL_ID_ICONA_SCENARIO_15 = 47
const val SL_ID_ICONA_SCENARIO_16 = 48
const val SL_ID_ICONA_SNAPSHOT = 49

//CAMPO 'language'
const val LANGUAGE_ITA = 0    // Lingua Italiana
/**
 * Together with LANGUAGE_ITA (0), these are the values for StarLightProgramming.Language, whose
 * default 0 selects Italian.
 */
const val LANGUAGE_ENG = 1    // Lingua Inglese
const val LANGUAGE_FRA = 2    // Lingua Francese
