package com.fensaro.sweethomemobile.protocol.utils

/**
 * These entries have no explicit values, so reordering them changes each ordinal.
 */
enum class EnumConnectionMode {
    /// <summary>
    /// Usiamo indirizzo IP per la connessione
    /// </summary>
    IpAddress,

    /// <summary>
    /// Usiamo nome host per la connessione
    /// </summary>
    HostName,

    /// <summary>
    /// Usiamo ricerca cloud per la connessione
    /// </summary>
    Cloud,

    Cloud2,

    /// <summary>
    /// Usiamo la connessione diretta con il client cloud accendendo a FakeCloud.
    /// </summary>
    CloudDebug,

    EMPTY_MODE,

    ENUM_CONNECTION_MODE_NOT_INITIALIZED
}
