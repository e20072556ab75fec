/*
 * Groups an index, an integer specifica, a module kind and a component type, defaulting to zero
 * and None.
 */
package com.fensaro.sweethomemobile.protocol.structs

class IdComponente {
    var indice: UShort=0u
    var specifica: Int=0 //che datatype deve contenere?
    var modulo: EnumModuloFunzione = EnumModuloFunzione.None
    var tipo: EnumTipoComponente= EnumTipoComponente.None
}
