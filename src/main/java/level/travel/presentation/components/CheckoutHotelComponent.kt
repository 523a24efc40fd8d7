package level.travel.presentation.components

import android.app.Activity
import level.travel.presentation.util.extensions.requestImagePicker

/**
 * Picks images through the activity's image picker, asking for the storage permission first when
 * it is missing. Without an activity nothing is opened.
 */
class CheckoutHotelComponent(private val activity: Activity?) : ImageProvider {

    override fun pickImage(requestCode: Int) {
        activity?.requestImagePicker(requestCode)
    }
}
