package level.travel.model.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.LabelSearchContext

/**
 * Класс для передачи данных о том, какой ярлык должен отображаться в каком контексте
 *
 * @see [LabelSearchContext]
 * @see [LabelHotelContext]
 */
@Parcelize
data class LabelContextDto(val search: LabelSearchContext?, val hotel: LabelHotelContext?) : Parcelable
