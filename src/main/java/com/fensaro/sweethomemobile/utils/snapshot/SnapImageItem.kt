/*
 * Mutable holder for channel index, name and optional preview bitmap.
 */
package com.fensaro.sweethomemobile.utils.snapshot

import android.graphics.Bitmap

class SnapImageItem {
    var indexChannel: Int = 0
    var name: String = ""
    var imagePreview: Bitmap? = null
}
