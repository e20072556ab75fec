/*
 * Gives each menu function a fixed integer code, from 0x00 up to 0x1E, rising by one per constant
 * in declaration order.
 */
package com.fensaro.sweethomemobile.menuItems

/**
 * Because the codes start at zero and have no gaps, each constant's value equals its ordinal.
 */
enum class MenuFunction(val value: Int) {
    MN_FUN_NONE(0x00),
    MN_FUN_ATTIVAZIONE(0x01),
    MN_FUN_DISATTIVAZIONE(0x02),
    MN_FUN_PARZIALE(0x03),
    MN_FUN_TACITAZIONE(0x04),
    MN_FUN_ALLARMI(0x05),
    MN_FUN_RILEVATORI(0x06),
    MN_FUN_COMANDO_USCITE(0x07),
    MN_FUN_EVENTS_MEMORY(0x08),
    MN_FUN_CLIMA(0x09),
    MN_FUN_IRRIGAZIONE(0x0A),
    MN_FUN_AUTOMAZIONI(0x0B),
    MN_FUN_SCENARI(0x0C),
    MN_FUN_SNAPSHOT(0x0D),
    MN_FUN_POWERCONTROLLER(0x0E),
    MN_FUN_TVCC(0x0F),
    MN_FUN_MAPPE(0x10),
    MN_FUN_ATTIVAZIONE_GIORNO(0x11),
    MN_FUN_ATTIVAZIONE_NOTTE(0x12),
    MN_FUN_VIDEOCITOFONIA(0x13),
    MN_FUN_UTENTE(0x14),
    MN_FUN_COMUNICATORE(0x15),
    MN_FUN_TIMER(0x16),
    MN_FUN_TECH(0x17),
    MN_FUN_CONTROLLO_TEMP(0x18),
    MN_FUN_TANK(0x19),
    MN_FUN_OUT_TIMER(0x1A),
    MN_FUN_EASY_VISION(0x1B),
    MN_FUN_ACCESSO_REMOTO(0x1C),
    MN_FUN_SMARTBOX(0x1D),
    /**
     * 0x1E is 30, the highest code, so the enum holds 31 constants.
     */
    MN_FUN_EASYACCESS(0x1E)
}

// The form MenuItems calls
fun MenuFunction.getValue() = value
