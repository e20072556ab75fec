// Replaces the APNG library's ApngAnimator: shows the first frame (the PNG default image) of an APNG.
package oupson.apng

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

class ApngAnimator(context: Context) {
    private var bitmap: Bitmap? = null

    fun load(data: ByteArray) {
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    fun loadInto(imageView: ImageView) {
        val image = bitmap
        imageView.post { imageView.setImageBitmap(image) }
    }
}
