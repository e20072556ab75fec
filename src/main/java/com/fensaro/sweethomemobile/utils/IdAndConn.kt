/*
 * Holds a record id paired with a connection type, as two mutable integers.
 */
package com.fensaro.sweethomemobile.utils

class IdAndConn (var idRecord : Int, var typeConn : Int)
