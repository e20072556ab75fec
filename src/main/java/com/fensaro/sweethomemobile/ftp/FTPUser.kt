/*
 * Mutable user record of name and password; FTPServer.addUser keys users by name.
 */
package com.fensaro.sweethomemobile.ftp

class FTPUser {
    var name: String = ""
    var password: String = ""
}
