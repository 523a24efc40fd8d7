package level.travel.business_logic.service

import android.content.Context
import coil.Coil
import coil.ImageLoader

/**
 * Resets Coil: the shared image loader is replaced by a new default one, so no cached image or
 * earlier setting carries over.
 */
class CoilService(private val context: Context) : Resettable {

    override fun reset() {
        Coil.setImageLoader(ImageLoader(context))
    }
}
