/*
 * Maps each named module or function kind to a fixed integer code kept in value.
 */
package com.fensaro.sweethomemobile.protocol.structs

/**
 * The codes run from 0 to 27 with no gaps, one per entry.
 */
enum class EnumModuloFunzione( val value: Int) {
    None (0),
    Centrale (1),
    Iplus(2),
    Xpo (3),
    ModuloRem (4),
    CanaleWlink(5),
    SirenaDiRete(6),
    SirenaWlink(7),
    WlinkExtender (8),
    Starlight (9),
    SmallReader (10),
    Thermopoint (11),
    Powercontroller (12),
    Comunicatore (13),
    RivelatoreRS (14),
    RemXX (15),
    RemWlink(16),
    Timer (17),
    Counter (18),
    funzioneAND(19),
    SetReset(20),
    StatoSistema(21),
    Terminale(22),
    FinestraTemporale (23),
    Scenario (24),
    Hospi (25),
    GiornoNotte (26),
    RemT (27)
}
