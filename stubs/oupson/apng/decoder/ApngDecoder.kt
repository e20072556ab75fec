// Replaces the APNG library's ApngDecoder: shows the first frame (the PNG default image) of an APNG resource.
package oupson.apng.decoder

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.widget.ImageView

object ApngDecoder {
    /** Decodes on the view's queue; a missing resource leaves the view as it was. */
    fun decodeApngAsyncInto(context: Context, res: Int, imageView: ImageView) {
        imageView.post {
            try {
                imageView.setImageBitmap(context.resources.openRawResource(res).use(BitmapFactory::decodeStream))
            } catch (e: Resources.NotFoundException) {
            }
        }
    }
}
