package com.fensaro.sweethomemobile.database

import java.util.ArrayList

/**
 * Shared staging fields of one Centrali row, filled before Database.putCentrali() or
 * updateCentrale(), which take no arguments. Fields and get/set functions are the same values.
 */
object CentraleDB {
    @JvmField var nome: String = ""
    @JvmField var hostname: String = ""
    @JvmField var port: Int = 0
    @JvmField var codice: String = ""
    // 0 IMX, 1 Infinite, 2 Gate
    @JvmField var tipoCentrale: Int = -1
    @JvmField var fileProg: String = ""
    @JvmField var UID: String = ""
    @JvmField var checkPassword: String = ""
    @JvmField var pushSuffix: String = ""
    // Bit mask: 1 LAN, 2 cloud
    @JvmField var tipoConnessione: Int = 1
    @JvmField var notification: Int = 0
    @JvmField var fileSfondo: String = "void"
    @JvmField var codiceProg: String = ""
    @JvmField var ordine: Int = 0

    fun getHostname() = hostname
    fun getPort() = port
    fun getCodice() = codice
    fun getUID() = UID
    fun getCheckPassword() = checkPassword

    fun setNome(value: String) { nome = value }
    fun setHostname(value: String) { hostname = value }
    fun setPort(value: Int) { port = value }
    fun setCodice(value: String) { codice = value }
    fun setTipoCentrale(value: Int) { tipoCentrale = value }
    fun setFileProg(value: String) { fileProg = value }
    fun setUID(value: String) { UID = value }
    fun setCheckPassword(value: String) { checkPassword = value }
    fun setPushSuffix(value: String) { pushSuffix = value }
    fun setTipoConnessione(value: Int) { tipoConnessione = value }
    fun setNotification(value: Int) { notification = value }
    fun setCodiceProg(value: String) { codiceProg = value }

    /**
     * Returns one message per failed check; an empty list means the row can be saved.
     */
    fun isValid(): ArrayList<String> {
        val mess = ArrayList<String>()
        if (tipoCentrale !in 0..2) mess.add("TipoCentrale not valid")
        if (port !in 0..65535) mess.add("Port not valid")
        if (codice == "") mess.add("Codice null")
        if (hostname == "" && UID == "") mess.add("Hostname and UID null")
        return mess
    }
}
