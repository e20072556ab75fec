/*
 * A process-wide singleton Observable that relays a value to every registered observer. The
 * methods differ only in payload type, so observers tell events apart by the argument's type.
 */
package com.fensaro.sweethomemobile.utils

import java.util.Observable

object EventDispatcher : Observable(){

    fun sendEvent(array: Array<Int>){
        // Without setChanged, notifyObservers sends nothing.
        setChanged()
        notifyObservers(array)
    }

    fun sendEvent(value: UByte){
        setChanged()
        notifyObservers(value)
    }

    fun sendEvent(value: UInt){
        setChanged()
        notifyObservers(value)
    }

    fun sendEvent(value: Int){
        setChanged()
        notifyObservers(value)
    }

    fun sendDate(array: Array<Any>){
        setChanged()
        notifyObservers(array)
    }

    fun sendEvent(string: String){
        setChanged()
        notifyObservers(string)
    }

    fun sendEvent(array: BooleanArray){
        setChanged()
        notifyObservers(array)
    }
}
