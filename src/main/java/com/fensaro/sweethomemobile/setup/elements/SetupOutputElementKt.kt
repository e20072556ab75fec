/*
 * Defines the output-type codes SetupOutputElement matches against prgTipoOut entries.
 */
@file:JvmName("SetupOutputElementKt")

package com.fensaro.sweethomemobile.setup.elements

const val USCITA_MONOSTABILE = 0
const val USCITA_BISTABILE   = 1
