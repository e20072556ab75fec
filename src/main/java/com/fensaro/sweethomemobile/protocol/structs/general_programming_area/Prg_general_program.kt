/*
 * Aggregates the whole general programming area in one serializable object whose init block builds
 * every section with default contents. Fixed-size arrays hold the io entries, groups, each
 * peripheral family, LAN bus devices, name templates and output groupings, while single objects
 * hold the remaining sections. After all sections are built, default names are written into every
 * io and group entry, so the arrays must exist before that step.
 */
package com.fensaro.sweethomemobile.protocol.structs.general_programming_area

import com.fensaro.sweethomemobile.protocol.NumericFunction
import java.io.Serializable

//struct 'Prg_general_program'
 class Prg_general_program : Serializable {

    /**
     * Only this field is built at its declaration, and every other section is created in init.
     */
    var sys: Prg_system = Prg_system()
    var io: Array<Prg_io>
    var groups: Array<Prg_group>
    var auto_groups: Prg_auto_groups
    var timer: Prg_timer
    var wlink: Prg_wlink
    var securlux: Prg_securlux
    var batcheck: Prg_batcheck
    var power: Prg_power
    var lan: Prg_lan

    //periferiche
    var terminals: Array<Prg_periferica>
    var iplus: Array<Prg_periferica>
    var xpo: Array<Prg_periferica>
    var sirene: Array<Prg_periferica>
    var rem: Array<Prg_periferica>
    var thermopoint: Array<Prg_periferica>
    var powercontroller: Array<Prg_periferica>
    var communicator: Array<Prg_periferica>

    //periferiche lan
    var lanbus: Array<Prg_lanbus>

    //configurazione dei nomi
    var nomi_template: Array<UByteArray>


    var out_grouping: Array<Prg_out_group>

    var smartbox: Prg_smartbox

    var lancom: Prg_lan_communicator

    var free: UByteArray

    init {
        //inizializzo modularmente tutti i componenti strutturali
        //nel costruttore di Prg_general_program

        io = Array(size=36, init = {
            Prg_io()
        })

        groups = Array(size=32, init = {
            Prg_group()
        })
        auto_groups = Prg_auto_groups()
        timer = Prg_timer()
        wlink = Prg_wlink()
        securlux = Prg_securlux()
        batcheck = Prg_batcheck()
        power = Prg_power()
        lan = Prg_lan()
        // The peripheral arrays take different sizes: 128 terminals, iplus and rem entries, 32
        // sirene and thermopoint entries, 16 xpo, 8 powercontroller and 4 communicator entries.
        terminals = Array(size=128, init = {
            Prg_periferica()
        })
        iplus = Array(size=128, init = {
            Prg_periferica()
        })
        xpo = Array(size=16, init = {
            Prg_periferica()
        })
        sirene = Array(size=32, init = {
            Prg_periferica()
        })
        rem = Array(size=128, init = {
            Prg_periferica()
        })
        thermopoint = Array(size=32, init = {
            Prg_periferica()
        })
        powercontroller = Array(size=8, init = {
            Prg_periferica()
        })
        communicator = Array(size=4, init = {
            Prg_periferica()
        })

        lanbus = Array(size=64, init = {
            Prg_lanbus()
        })


        // Builds 32 name templates of 24 zero bytes each.
        nomi_template = Array(32) {
            UByteArray(24)
        }
        out_grouping = Array(
            size=512, init = {
                Prg_out_group()
            }
        )

        smartbox = Prg_smartbox()

        lancom = Prg_lan_communicator()

        // Reserves a zero-filled 23040-byte free block.
        free = UByteArray(23040)

        //Imposto i nomi predefiniti
        for (i in io.indices) io[i].nome = NumericFunction.string2Bytes("Input-Output 1")

        // Every group gets the same default name, and the number in it does not change with the
        // index.
        for (i in groups.indices) groups[i].nome = NumericFunction.string2Bytes("Gruppo1")

    }


}
