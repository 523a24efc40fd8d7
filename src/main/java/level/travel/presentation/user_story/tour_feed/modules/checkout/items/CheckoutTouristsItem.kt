/*
 * Shows the tourist-data card: a header plus a CheckoutTouristsSection in a CardItems list bound
 * to a ToggleBinding. The constructor's callbacks and shared isLoading flag go straight to the
 * section, and almost every public method forwards to it, including getFillState for validation. A
 * separate private loading flag, switched by showLoading and hideLoading, drives the toggle's
 * enabled state.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import androidx.databinding.ObservableBoolean

import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.Validatable
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

import app.binding.ToggleBinding

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.CardItems

class CheckoutTouristsItem(
    resources: ResourceProvider,
    pkg: HotelPackageDto,
    citizenships: List<CitizenshipPlainObject>,
    selectedFlight: PackageFlightDto?,
    tourists: List<TouristDto>,
    isLoading: ObservableBoolean,
    onClickPicker: (List<TouristDto>, Int, TouristDto?) -> Unit,
    onClickPassportLater: () -> Unit,
    onClickTouristSaved: (TouristDto, Int) -> Unit,
    onClickLink: (String) -> Unit,
    onChangeSelected: (Int) -> Unit,
    onChangeDocument: (Int) -> Unit
) : AbstractBindableItem<ToggleBinding>(),
    Validatable<BookingFillState> {

    private val items    = CardItems(1)
    /**
     * Independent of the constructor's isLoading, which only the section sees.
     */
    private val loading = ObservableBoolean(false)
    private val header = CheckoutHeaderItem(resources.getString(R.string.tourists_input_tourists_data_text), false)
    private val touristsSection = CheckoutTouristsSection(
        resources,
        pkg,
        citizenships,
        selectedFlight,
        tourists,
        isLoading,
        onClickPicker,
        onClickPassportLater,
        onClickTouristSaved,
        onClickLink,
        onChangeSelected,
        onChangeDocument
    )

    override fun bindItem(viewHolder: BindingViewHolder<out ToggleBinding>, position: Int) {
        viewHolder.binding.setToggleViewModel(items)
        viewHolder.binding.executePendingBindings()
        // Set after executePendingBindings, so this value is applied at the next binding pass
        // rather than forced here.
        viewHolder.binding.setToggleEnabled(loading)
    }

    fun setEnabled(isEnabled: Boolean) {
        // The flag reaches setLocked unchanged, without negation.
        touristsSection.setLocked(isEnabled)
    }

    fun getTourists(): List<TouristDto> {
        // Null entries are dropped, so the list can be shorter than the number of slots, and
        // indexes need not match section positions.
        return touristsSection.collectTourists().filterNotNull()
    }

    fun hideLoading() {
        loading.set(false)
    }

    /**
     * True only when position is the section's last position.
     */
    fun isTouristValid(position: Int) = touristsSection.isLastPosition(position)

    fun selectTourist(index: Int) {
        touristsSection.setSelectedPosition(index)
    }

    fun updateTourist(tourist: TouristDto, index: Int) {
        touristsSection.setTourist(tourist, index)
    }

    fun showLoading() {
        loading.set(true)
    }

    fun setErrors(position: Int, items: List<String?>?) {
        // A null list goes through as null; otherwise null entries are removed first.
        touristsSection.setCountries(position, items?.filterNotNull())
    }

    fun setFieldErrors(position: Int, items: Map<String, String?>?) {
        touristsSection.setDocumentFields(position, items)
    }

    fun setPassportLater(showPassportLater: Boolean) {
        touristsSection.setAllDocumentsEnabled(showPassportLater)
    }

    fun setSavedTourists(savedTourists: List<TouristDto>) {
        touristsSection.updateSavedTourists(savedTourists)
    }

    /**
     * Runs after the property initializers above, so header and touristsSection already exist; the
     * header always comes first.
     */
    init {
        items.clear()
        items.add(header)
        items.add(touristsSection)
    }

    override fun getViewType() = R.layout.item_checkout_group_tourists

    override fun getItemSpanSize(position: Int) = position

    override fun getFillState() = touristsSection.getFillState()
}
