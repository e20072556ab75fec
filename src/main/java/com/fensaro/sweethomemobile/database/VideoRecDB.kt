/*
 * Holds one video recorder's settings in a single shared object that callers fill field by field.
 * DVRItems assigns every field before calling putVideoRec, which takes no arguments. isValid
 * reports problems without changing any field.
 */
package com.fensaro.sweethomemobile.database

import java.util.ArrayList

object VideoRecDB {
    //---------------- Video recorder programming data
    var idCentrale: Int = 0
    var nome: String = ""
    var hostname: String = ""
    var port: Int = 6036
    var username: String = ""
    var password: String = ""
    var serialNumber: String = ""
    var tipoVideo: Int = 1

    /**
     * Each check adds its own message and returns nothing early, so an empty list means every
     * check passed. Only negative ports are rejected, and an empty serial number is accepted.
     */
    fun isValid(): ArrayList<String> {
            val mess = ArrayList<String>()

            if (idCentrale < 0) {
                mess.add("IdCentrale not valid")
            }

            if (nome == "") mess.add("Hostname null")
            if (nome.length > 40) mess.add("Hostname too long")

            if (hostname == "") mess.add("Hostname null")
            if (hostname.length > 40) mess.add("Hostname too long")

            if (port < 0) mess.add("Port not valid")

            if (username == "") mess.add("Username null")
            if (username.length > 40) mess.add("Username too long")

            if (password == "") mess.add("Password null")
            if (password.length > 40) mess.add("Password too long")

            if (serialNumber.length > 40) mess.add("SerialNumber too long")
            return mess
        }
}
