package com.fensaro.sweethomemobile.protocol

//-----------------------------------------------------------------------------------
// Connessione
const val NONE = 0
const val LAN = 1
const val XG= 2
const val PC_DIRETTO = 3
const val WIFI = 4
//-----------------------------------------------------------------------------------
