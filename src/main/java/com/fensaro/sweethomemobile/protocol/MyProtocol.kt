package com.fensaro.sweethomemobile.protocol

const val INFINITE = 1
const val IMX =0
//-----------------------------------------------------------------------------------
//Connessione IMX
const val CLOUD = 2
const val CLOUD1_HOSTNAME = "central1.example"
const val CLOUD2_HOSTNAME = "central2.example"
const val PORT_CLOUD = 1007
const val IP = 1
const val GATE = 2
//-----------------------------------------------------------------------------------
// Esito della connessione
const val CONNECTION_ACK = 0
const val CONNECTION_NAK_OUTOFTIME = 1
const val CONNECTION_NAK_SYSTEM_NOT_FOUND= 2
const val CONNECTION_NAK_NO_REGISTER= 3
const val CONNECTION_NAK_SYSTEM_BUSY= 4
const val CONNECTION_NAK_SYSTEM_SLEEP= 5
const val CONNECTION_NAK_PASSWORD_ERROR= 6
//-----------------------------------------------------------------------------------
