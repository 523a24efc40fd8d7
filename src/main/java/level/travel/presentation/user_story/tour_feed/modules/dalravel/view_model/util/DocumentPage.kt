/*
 * Lists five document photo pages. Each page bundles a sample drawable, a header string, a request
 * code and the required-field key it fills.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import level.travel.R
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields

/**
 * Request codes run from 500 to 504 in declaration order and no two are equal, so each page can be
 * told apart by its code. A new entry needs an unused code.
 */
enum class DocumentPage(
    @DrawableRes val image: Int,
    @StringRes val header: Int,
    val requestCode: Int,
    val field: DalravelRequiredFields
) {

    PASSPORT_PERSONAL(
        image = R.drawable.passport_personal,
        header = R.string.dalravel_passport_personal_header,
        requestCode = 500,
        field = DalravelRequiredFields.PASSPORT_1
    ),
    PASSPORT_ADDRESS(
        image = R.drawable.passport_address,
        header = R.string.dalravel_passport_address_header,
        requestCode = 501,
        field = DalravelRequiredFields.PASSPORT_2
    ),
    ADDITIONAL_FRONT(
        image = R.drawable.snils,
        header = R.string.dalravel_additional_front_header,
        requestCode = 502,
        field = DalravelRequiredFields.ADDITIONAL_DOC_1
    ),
    ADDITIONAL_REAR(
        image = R.drawable.driver_license,
        header = R.string.dalravel_additional_rear_header,
        requestCode = 503,
        field = DalravelRequiredFields.ADDITIONAL_DOC_2
    ),
    /**
     * This entry's field key shares its name, while the two passport pages map to the numbered
     * keys PASSPORT_1 and PASSPORT_2.
     */
    PHOTO_WITH_PASSPORT(
        image = R.drawable.passport_selfie,
        header = R.string.dalravel_photo_with_passport,
        requestCode = 504,
        field = DalravelRequiredFields.PHOTO_WITH_PASSPORT
    )

}
