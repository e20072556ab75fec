/*
 * Integer codes for thermostat season modes, scenario kinds and the options each scenario kind
 * takes. Values repeat across groups (SC_LUX_ALL, SC_CLIMA_ALL and SC_SYS_ACTIVATE are all 1), so
 * a code only has meaning within its own group.
 */
package com.fensaro.sweethomemobile.protocol.structs.domotic_programming_area

const val CLIMA_WINTER_MODE = 1

const val CLIMA_SUMMER_MODE = 2

const val CLIMA_WINTER_SAVING_MODE = 3

const val CLIMA_SUMMER_SAVING_MODE = 4

const val SC_AUTO_GROUP = 1

const val SC_AUTO_UP = 2

const val SC_LUX_ALL = 1

const val SC_LUX_ON = 2

const val SC_LUX_DIMMING = 4

const val SC_CLIMA_ALL = 1

const val SC_CLIMA_MANUAL = 2

const val SC_SYS_ACTIVATE = 1

const val SC_OUT_ACTIVATE = 1

const val SC_IRR_START = 1

const val SC_SYSTEM_STATE = 1

const val GESTIONE_SCENARI_PROTETTA = 1

const val SC_CLIMA = 4

const val SC_AUTOMATION = 2

const val SC_LUX = 3

const val SC_OUTPUT = 5

const val SC_IRRIGATION = 6
