package com.fensaro.sweethomemobile.protocol.utils

/**
 * Eventi di allarme
 */
const val EVT_ALARM = 1

/**
 * Eventi di stato sistema
 */
const val EVT_SYSTEM_STATE = 2

/**
 * Eventi di programmazione
 */
const val EVT_PROGRAMMING = 3

/**
 * Eventi da impianti tecnologici
 */
const val EVT_TECHNICALS = 4

/**
 * Eventi vari
 */
const val EVT_VARIOUS = 5

/**
 * Eventi di debug
 */
const val EVT_DEBUG = 6

/**
 * Eventi rivelatori
 */
const val EVT_DETECTOR = 7

/**
 *  Eventi Utente
 */
const val EVT_USER = 8

/**
 *  Eventi domotica
 */
const val EVT_DOMOTIC = 9
