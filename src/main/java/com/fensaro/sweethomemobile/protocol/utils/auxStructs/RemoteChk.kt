/*
 * Holds remote check state: an optional ChkLines array plus one ChkLines and one ChkChannels, both
 * created empty.
 */
package com.fensaro.sweethomemobile.protocol.utils.auxStructs

import com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK.ChkChannels
import com.fensaro.sweethomemobile.protocol.utils.auxStructs.REMOTE_CHK.ChkLines

class RemoteChk {
    public var remote_chk_lines_iplus: Array<ChkLines>?=null
    public var remote_chk_lines_cp: ChkLines= ChkLines()
    public var remote_chk_channels: ChkChannels= ChkChannels()
}
