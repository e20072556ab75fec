/*
 * Mutable holder pairing a path with a command string, both initially empty.
 */
package com.fensaro.sweethomemobile.ftp

class FTPTask {
    var path: String = ""
    var command = ""
}
