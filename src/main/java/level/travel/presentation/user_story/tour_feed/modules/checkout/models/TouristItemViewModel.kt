/*
 * Presents one tourist row of a booking form: bind maps a BookingFillState and TouristDto onto
 * observable text, colour and drawable fields, and reset restores the not-filled look. All rows
 * share one currentPosition field. A callback registered at construction re-notifies BR.current on
 * every change, so each row rechecks whether its touristIndex is current. The state property is
 * observed with BR.filled, so writing it at the end of a bind refreshes getFilled.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import level.travel.BR
import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.model.enums.Gender
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState
import level.travel.presentation.util.delegate.observe

class TouristItemViewModel(
    age: Int?,
    private val resources: ResourceProvider,
    private val touristIndex: Int,
    private val currentPosition: ObservableField<Int>,
    val onClickCollapsed: () -> Unit,
) : BaseObservable() {

    /**
     * A null age gives the adult text. Otherwise the age is passed both as the plural quantity and
     * as the format argument, with kid_age_zero for zero; for example, 5 is passed twice. The
     * adult text is used again if that lookup returns null.
     */
    val title = ObservableField<String>(
        age?.let {
            resources.getQuantityStringFormatted(
                R.plurals.kid_age,
                R.string.kid_age_zero,
                it,
                it
            ) ?: resources.getString(R.string.tourists_adult_type_text)
        } ?: resources.getString(R.string.tourists_adult_type_text)
    )
    val documentsText = ObservableField<String>()
    val documentsTextColor = ObservableField<Int>()
    val genderIcon = ObservableField<Drawable>(resources.getDrawable(R.drawable.ic_gender_unknown_circle))
    val genderBackground = ObservableField<Drawable>(ColorDrawable(resources.getColor(R.color.ic_gender_unknown)))
    val fullName = ObservableField<String>()
    val numberBackground = ObservableField<Drawable>(resources.getDrawable(R.drawable.bg_booking_tourist_number))
    val numberText = ObservableField<String>()
    val numberTextColor = ObservableField<Int>()

    var state: BookingFillState?
            by observe(null, BR.filled)

    private val loaded = ObservableBoolean(false)

    init {
        currentPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // This fires on any change to currentPosition, so every row sharing the field rechecks
            // current, not just the old and new rows.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                this@TouristItemViewModel.notifyPropertyChanged(BR.current)
            }
        })
    }

    @Bindable
    fun getCurrent(): Boolean {
        // For example, currentPosition 2 makes only the row with touristIndex 2 current; a null
        // position matches no row.
        return currentPosition.get() == touristIndex
    }

    @Bindable
    fun getFilled(): Boolean {
        // Only FILLED counts; PARTIALLY_FILLED, LATER, NOT_FILLED and null all read as not filled.
        return state == BookingFillState.FILLED
    }

    /**
     * Restores the documents text, its colour, the name and the number background only; state,
     * gender visuals and number text keep their last bound values.
     */
    fun reset() {
        resetToNotFilled()
    }

    fun bind(state: BookingFillState?, touristDto: TouristDto) {
        bindTourist(state, touristDto)
    }

    private fun resetToNotFilled() {
        documentsText.set(resources.getString(R.string.tourists_documents_not_filled_text))
        documentsTextColor.set(resources.getColor(R.color.color_black))
        fullName.set(title.get())
        numberBackground.set(resources.getDrawable(R.drawable.bg_booking_tourist_number))
    }

    private fun bindTourist(state: BookingFillState?, dto: TouristDto) {
        // Badge colours depend only on gender and are applied before the state switch, so every
        // state gets them. MALE and FEMALE get white text on their own badges; anything else gets
        // black text on the neutral badge.
        val (textColor, numberBg) = when(dto.gender) {
            Gender.MALE -> R.color.color_white to R.drawable.bg_booking_tourist_number_m
            Gender.FEMALE -> R.color.color_white to R.drawable.bg_booking_tourist_number_f
            else -> R.color.color_black to R.drawable.bg_booking_tourist_number
        }
        numberTextColor.set(textColor)
        numberBackground.set(resources.getDrawable(numberBg))
        // The number is shown one-based: touristIndex 0 displays 1.
        numberText.set((touristIndex + 1).toString())

        when(state) {
            BookingFillState.FILLED -> {
                // A missing passport or birthday becomes an empty string in the formatted text.
                documentsText.set(resources.getString(R.string.tourists_tourist_state_text, dto.passport.orEmpty(), dto.birthday.orEmpty()))
                documentsTextColor.set(resources.getColor(R.color.color_black))

                // Any gender other than MALE, including an unset one, gets the female icon and
                // colour in this branch.
                if (dto.gender == Gender.MALE) {
                    genderIcon.set(resources.getDrawable(R.drawable.ic_gender_male_circle))
                    genderBackground.set(ColorDrawable(resources.getColor(R.color.ic_gender_male)))
                } else {
                    genderIcon.set(resources.getDrawable(R.drawable.ic_gender_female_circle))
                    genderBackground.set(ColorDrawable(resources.getColor(R.color.ic_gender_female)))
                }

                fullName.set("${dto.name} ${dto.surname}")
                // State is written after the visual fields, and the return keeps control from
                // reaching the not-filled defaults at the end.
                this.state = state
                loaded.set(true)
                return
            }
            BookingFillState.PARTIALLY_FILLED -> {
                documentsText.set(resources.getString(R.string.tourists_documents_partially_filled_text))
                // Partial data is marked with the error colour, while LATER stays black.
                documentsTextColor.set(resources.getColor(R.color.color_text_error))

                fullName.set(title.get())

                genderIcon.set(resources.getDrawable(R.drawable.ic_gender_unknown_circle))
                genderBackground.set(ColorDrawable(resources.getColor(R.color.ic_gender_unknown)))

                this.state = state
                loaded.set(true)
                return
            }
            BookingFillState.LATER -> {
                documentsText.set(resources.getString(R.string.tourists_documents_filled_later_text))
                documentsTextColor.set(resources.getColor(R.color.color_black))

                fullName.set(title.get())

                genderIcon.set(resources.getDrawable(R.drawable.ic_gender_unknown_circle))
                genderBackground.set(ColorDrawable(resources.getColor(R.color.ic_gender_unknown)))

                this.state = state
                loaded.set(true)
                return
            }
            // NOT_FILLED and null leave the when and continue to the shared not-filled defaults
            // below.
            BookingFillState.NOT_FILLED, null -> Unit
            else -> {
                // Any other state only updates the stored state
                this.state = state
                loaded.set(true)
                return
            }
        }

        // This is reached only for NOT_FILLED or null: error-coloured text, the title as the name,
        // and unknown gender visuals.
        documentsText.set(resources.getString(R.string.tourists_documents_not_filled_text))
        documentsTextColor.set(resources.getColor(R.color.color_text_error))

        fullName.set(title.get())

        genderIcon.set(resources.getDrawable(R.drawable.ic_gender_unknown_circle))
        genderBackground.set(ColorDrawable(resources.getColor(R.color.ic_gender_unknown)))

        this.state = state
        loaded.set(true)
    }
}
