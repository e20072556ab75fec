package com.fensaro.sweethomemobile.utils

/**
 * Codes run from 0x00 to 0x1B with no gaps, so each ordinal equals its value. Inserting or
 * reordering entries breaks that.
 */
enum class ModuloUInt32(val value: UInt) {
    None(0x00000000u),
    Centrale(0x00000001u),
    Iplus(0x00000002u),
    Xpo(0x00000003u),
    ModuloRem(0x00000004u),
    CanaleWlink(0x00000005u),						// Canale Wlink della centrale caratterizzato da Canal type
    SirenaDiRete(0x00000006u),
    SirenaWlink(0x00000007u),
    WlinkExtender(0x00000008u),					// Modulo a se' stante che funge da ripetitore di Segnali Wlink
    Starlight(0x00000009u),						// Modulo a se' stante che fornisce informazioni di luminosità
    SmallReader(0x0000000Au),					// Modulo a se' stante che fornisce informazioni di lettura badge
    Thermopoint(0x0000000Bu),					// Modulo a se' stante che fornisce informazioni di temperatura
    Powercontroller(0x0000000Cu),					// Modulo a se' stante che fornisce informazioni di Potenza
    Comunicatore(0x0000000Du),					// Modulo a se' stante che consente di utilizzare la linea telefonica
    RivelatoreRS(0x0000000Eu),					// Modulo a se' stante che permette di comunicare con rilevatori del tipo RS
    RemXX(0x0000000Fu),							// Modulo a se' stante che funge da scheda remoto via BUS di canali XX
    RemWlink(0x00000010u),							// Modulo a se' stante che funge da "remotato-wlink" del sistema
    Timer(0x00000011u),
    Counter(0x00000012u),
    funzioneAND(0x00000013u),
    SetReset(0x00000014u),
    StatoSistema(0x00000015u),
    Terminale(0x00000016u),
    FinestraTemporale(0x00000017u),
    Scenario(0x00000018u),
    Hospi(0x00000019u),							// Telecomando
    GiornoNotte(0x0000001Au),
    /**
     * RemT is the highest code, so a new entry would continue at 0x1C.
     */
    RemT(0x0000001Bu),							// Modulo a se' stante che funge da scheda remoto Thermo

}
