package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

const val GESTIONE_AUTOMATISMI_PROTETTA = 0x01

//	Azione per i tasti dedicati alle tapparelle
const val AUTO_NESSUNA_AZIONE = 0
const val AUTO_SALI_SE_PRESENTE = 1
const val AUTO_SCENDI_SE_PRESENTE = 2
/**
 * Shares value 0x01 with GESTIONE_AUTOMATISMI_PROTETTA; the flag word it is tested in decides its
 * meaning.
 */
const val AUTOMATISMO_APERTURA_IN_SECONDI = 0x01

//	scopi ulteriori per i tasti dedicati ai gruppi
const val AUTO_GRP_NESSUNA_AZIONE = 0
const val AUTO_GRP_SALI_ACCENSIONE = 1
const val AUTO_GRP_SCENDI_ACCENSIONE = 2

const val AUTO_GRP_SALI_SPEGNIMENTO = 3
const val AUTO_GRP_SCENDI_SPEGNIMENTO = 4

/**
 * Plain codes, not bits: 5 is its own action.
 */
const val AUTO_GRP_SALI_ACCENSIONE_SCENDI_SPEGNIMENTO = 5
const val AUTO_GRP_SCENDI_ACCENSIONE_SALI_SPEGNIMENTO = 6
