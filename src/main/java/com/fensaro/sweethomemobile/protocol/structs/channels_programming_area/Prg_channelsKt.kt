package com.fensaro.sweethomemobile.protocol.structs.channels_programming_area

/** Autolux */
const val CNL_AUTOLUX : UInt = 0x00001000u

/** AutoLux System On */
const val CNL_AUTOLUX_SYSTEM_ON : UInt = 0x00002000u

/** Registra il disconnected ma non invia allarme */
const val CNL_RECORD_UNCONNECTION : UInt = 0x00000800u

/** Registra il restore canale */
const val CNL_RECORD_RESTORE : UInt = 0x00040000u

/** Scavalca i ritardi del settore in modalita parziale */
const val CNL_SCAVALCA_RITARDI_PARZIALE : UInt = 0x00000010u

/** Cortesia */
const val CNL_CORTESIA : UInt = 0x00000200u

/** Allarme parziale */
const val CNL_ALLARME_PARZIALE : UInt = 0x00000400u

/** Controllo ritardata */
const val CNL_CONTROLLO_RITARDATA : UInt = 0x00000020u

/**
 * Bit 6 (0x40). Each CNL_ mask here is a different single bit from 0 to 19, so masks can be OR-ed
 * into one UInt without overlap. CNL_SCENARIO_ON_ALARM is 1024u * 512u = 0x80000, bit 19.
 */
const val CNL_NO_VIBRO_SE_SPENTO : UInt = 0x00000040u

/**
 * Bit 7 (0x80), next to CNL_NO_VIBRO_SE_SPENTO at bit 6.
 */
const val CNL_NO_RITARDI_VIBRO : UInt = 0x00000080u

/** Memoria supervisioni */
const val CNL_MEMO_SUPERVISIONI : UInt = 0x00000100u

/** Allarme silenziato */
const val CNL_ALARM_SILENCED : UInt = 0x8000u

/** Casella occupata da un DC di controllo */
const val CNL_CONTROL : UInt = 0x4000u

/** AutoLux senza controllo di tempo */
const val CNL_AUTOLUX_NOTIMECHECK : UInt = 0x00010000u

/** Comunica sempre */
const val CNL_ALWAYS_COMMUNICATE : UInt = 0x00020000u

/** Memoria esclusione in attivazione */
const val CNL_MEMO_ESCLUSIONE_IN_ATTIVAZIONE : UInt = 0x00000008u

/** Esclusione in accensione */
const val CNL_ESCLUSIONE_IN_ACCENSIONE : UInt = 0x00000001u

/** Nessuna esclusione senza controllo */
const val CNL_NO_ESCLUSIONE_SENZA_CONTROLLO : UInt = 0x00000002u

/** Autoripristino esclusione */
const val CNL_AUTORIPRISTINO_ESCLUSIONE : UInt = 0x00000004u


/** Scenario su allarme */
const val CNL_SCENARIO_ON_ALARM : UInt = 0x00080000u
