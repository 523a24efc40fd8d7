/*
 * Builds one checkout list item that holds a nested card list with one tourist document item for
 * each adult and kid in the package. The constructor runs initDocuments, which creates every item
 * and stores it both in the adapter and in a SparseArray keyed by tourist index. Later calls from
 * outside reach a given tourist through that array. All items share the selectedPosition field and
 * the locked flag, so changing either one affects the whole list. Callbacks from each item are
 * passed on to the section's lambdas along with that item's index, and getFillState combines the
 * states of all items.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.SparseArray
import android.view.View

import androidx.core.util.forEach
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import app.binding.ListBinding
import app.gender.GenderDetector
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.CardItems

import level.travel.R
import level.travel.business_logic.factory.TouristFactory
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.Validatable
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState

import org.joda.time.DateTime

class CheckoutTouristsSection(
    private val resources: ResourceProvider,
    pkg: HotelPackageDto,
    citizenships: List<CitizenshipPlainObject>,
    flight: PackageFlightDto?,
    tourists: List<TouristDto>,
    private val isLoading: ObservableBoolean,
    private var onClickPicker: (
        tourists: List<TouristDto>, position: Int, tourist: TouristDto?
    ) -> Unit,
    private var onClickPassportLater: () -> Unit,
    private var onClickTouristSaved: (
        tourist: TouristDto, position: Int
    ) -> Unit,
    private var onClickLink: (
        value: String
    ) -> Unit,
    private var onChangeSelected: (
        position: Int
    ) -> Unit,
    private val onChangeDocument: (
        position: Int
    ) -> Unit
) : AbstractBindableItem<ListBinding>(), Validatable<BookingFillState> {

    private val adapter = CardItems(1)
    /**
     * Keys run from 0 to touristCount-1 in adapter order, which is why callers can look items up
     * by position.
     */
    private val documentItems = SparseArray<CheckoutTouristDocumentItem>()
    /**
     * The same observable instance goes to every item, so setting it from here or from an item
     * updates all of them.
     */
    private var selectedPosition = ObservableField<Int>(0)
    private var locked = ObservableBoolean(false)
    private val sharedHelper = GenderDetector()

    private var touristCount = 0

    private var savedTourists: List<TouristDto> = emptyList()

    init {
        initDocuments(pkg, citizenships, flight, tourists)
    }

    private fun initDocuments(
        dto: HotelPackageDto,
        citizenships: List<CitizenshipPlainObject>,
        flight: PackageFlightDto?,
        tourists: List<TouristDto>
    ) {
        // With no ISO2 code no items are built and touristCount stays 0, so collectTourists
        // returns an empty list and getFillState returns FILLED because all() is true on an empty
        // list.
        val country = dto.hotelCountry.iso2 ?: return

        val adultsCount = dto.adultsCount
        val medicalInsurance = dto.medicalInsurance
        val visa = dto.visa
        touristCount = dto.adultsCount + dto.kidsCount
        val resources = resources

        documentItems.clear()
        adapter.clear()
        adapter.addAll((0 until touristCount).map { i ->
            val kidAge = if (adultsCount <= i) {
                dto.kidsAges?.getOrNull(i - adultsCount)
            } else null

            // Tourists passed in fill slots by index, and any extra slots get an empty tourist.
            val tourist = if (tourists.size > i) {
                TouristFactory.replaceDemoTourist(tourists[i])
            } else {
                TouristFactory.createEmptyTourist()
            }

            CheckoutTouristDocumentItem(
                resources,
                sharedHelper,
                {
                    // A null selection is read as -1, meaning nothing is selected.
                    val pos = selectedPosition.get() ?: -1
                    val isLocked = locked.get()

                    // Unless the list is locked, a tap can only select the current item or an
                    // earlier one. With pos=1, tapping item 3 is ignored and tapping item 0 works,
                    // so moving forward has to go through setSelectedPosition.
                    if (i <= pos || pos == -1 || isLocked) {
                        onChangeSelected(i)
                        selectedPosition.set(i)
                    }
                },
                selectedPosition, locked,
                citizenships,
                tourist,
                visa,
                // Departure date of the outbound flight, otherwise the tour start date
                flight?.fromOrigin?.departurePoint?.date ?: DateTime(dto.startDate),
                dto.endDate,
                flight?.isCharter() ?: false,
                i == 0, i == touristCount - 1, medicalInsurance, { confirm ->
                    if (confirm) {
                        onClickPassportLater()
                    }
                }, isLoading, i, country, {
                    onChangeDocument(i)
                }, savedTourists, kidAge, { withSave, data ->
                    if (withSave) {
                        onClickTouristSaved(data, i)
                    }
                }, { values, data ->
                    if (values.isNotEmpty()) {
                        onClickPicker(values, i, data)
                    }
                }, onClickLink
            ).also {
                documentItems.put(i, it)
            }
        })
    }

    override fun getViewType(): Int = R.layout.item_checkout_tourists
    override fun getItemSpanSize(position: Int): Int = position
    override fun createViewHolder(itemView: View): BindingViewHolder<ListBinding> {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)
        val orientation = DividerItemDecoration.VERTICAL
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, orientation)
        val horizontalDivider = ShapeDrawable(OvalShape())
        horizontalDivider.intrinsicWidth = recyclerView.width
        // The divider is one pixel tall, drawn as an oval in the color_black_20 color.
        horizontalDivider.intrinsicHeight = 1
        horizontalDivider.paint.color = resources.getColor(R.color.color_black_20)
        dividerItemDecoration.setDrawable(horizontalDivider)
        recyclerView.addItemDecoration(dividerItemDecoration)

        return super.createViewHolder(itemView)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out ListBinding>, position: Int) {
        viewHolder.binding.let {
            // The nested list is driven by the adapter of document items built in initDocuments.
            it.setModel(adapter)
            it.executePendingBindings()
        }
    }

    fun setLocked(isLocked: Boolean) {
        locked.set(isLocked)
    }

    fun collectTourists(): List<TouristDto?> {
        val tourists = mutableListOf<TouristDto?>()
        // The result is in tourist index order and may contain nulls for items with no current
        // tourist.
        for (i in 0 until documentItems.size()) {
            tourists += documentItems[i].getCurrentTourist()
        }
        return tourists
    }

    /**
     * With touristCount 0, every position of -1 or more counts as last.
     */
    fun isLastPosition(position: Int) = position >= touristCount - 1

    fun setSelectedPosition(value: Int) {
        selectedPosition.set(value)
    }

    fun setTourist(touristDto: TouristDto, position: Int) {
        // When no items were built, this returns silently instead of failing.
        if (documentItems.size() == 0) return
        documentItems[position].setTourist(touristDto)
    }

    fun setCountries(position: Int, countries: List<String>?) {
        documentItems[position].setDocumentsForCountry(countries)
    }

    fun setDocumentFields(position: Int, errors: Map<String, String?>?) {
        documentItems[position].setFieldErrors(errors)
    }

    fun setAllDocumentsEnabled(value: Boolean) {
        // Passes the given value to every item's setIsLoading.
        documentItems.forEach { i, checkoutTouristDocumentItem ->
            checkoutTouristDocumentItem.setIsLoading(value)
        }
    }

    fun updateSavedTourists(savedTourists: List<TouristDto>) {
        this.savedTourists = savedTourists

        for (i in 0 until adapter.itemCount) {
            val item = adapter.getItem(i) as CheckoutTouristDocumentItem
            item.setTourists(savedTourists)
        }
    }

    /**
     * FILLED (or LATER) for every tourist lets the step proceed; all NOT_FILLED is NOT_FILLED;
     * any other mix is PARTIALLY_FILLED.
     */
    override fun getFillState(): BookingFillState {
        // For example, [FILLED, NOT_FILLED] gives PARTIALLY_FILLED, and an empty list gives
        // FILLED.
        val states = (0 until documentItems.size()).map { documentItems[it].getFillState() }
        return when {
            states.all { it.canProceed() } -> BookingFillState.FILLED
            states.all { it == BookingFillState.NOT_FILLED } -> BookingFillState.NOT_FILLED
            else -> BookingFillState.PARTIALLY_FILLED
        }
    }
}
