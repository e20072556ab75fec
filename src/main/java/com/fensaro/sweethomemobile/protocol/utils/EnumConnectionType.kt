package com.fensaro.sweethomemobile.protocol.utils

/**
 * None is declared first, so its ordinal is 0.
 */
enum class EnumConnectionType {
    /// <summary>
    /// Non connesso
    /// </summary>
    None,

    /// <summary>
    /// Connessione TCP
    /// </summary>
    Tcp,

    /// <summary>
    /// Connessione su cloud
    /// </summary>
    Gprs,

    ENUM_CONNECTION_INIT
}
