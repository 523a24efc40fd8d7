/*
 * Holds the state of the checkout price-guarantee panel as a data-binding observable. bindPackage
 * stores the package DTO, then updatePrices compares the new price with lastKnownPrice to raise a
 * price-change notice that hides itself after a delay, and rebuilds the adapter's total rows;
 * updateBonusCount then derives the bonus figures. Each observed property notifies the BR ids
 * listed beside it, so the computed @Bindable getters refresh. A change is only detected once
 * lastKnownPrice holds a non-zero baseline, and reset returns every field to its default and stops
 * the pending hide timer.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import app.ui.list.CardItems
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.defaults.DefaultDurations
import dateformat.FormatFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.travel.BR
import level.travel.R
import level.travel.business_logic.extensions.priceWithDiscount
import level.travel.business_logic.extensions.isNotCashbackBonus
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.PriceCheapType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTotalSectionCellItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTotalSectionHeaderItem
import level.travel.presentation.util.delegate.observe
import java.util.Date
import kotlin.math.abs

class CheckoutGuaranteeViewModel(
    private val resources: ResourceProvider,
    private val mainScope: CoroutineScope,
) : BaseObservable() {

    val adapter = CardItems(1)

    lateinit var onClickTooltipGuarantee: () -> Unit
    lateinit var onClickTooltipBonus: (TooltipContent) -> Unit

    /**
     * Setting true clears any shown price change and makes updatePrices skip the comparison;
     * setting false restores nothing.
     */
    var skipPriceUpdate = false
        set(value) {
            field = value
            if (value) {
                resetPriceChange()
            }
        }

    @get:Bindable
    var bonusCount by observe<Int?>(null, BR.bonusCount)

    @get:Bindable
    var isSuperCashback by observe(false, BR.superCashback)

    /**
     * Notifies hasPriceChange because that getter reads searchType from this DTO.
     */
    private var packageInfo by observe<PackageInfoDto?>(null, BR.hasPriceChange)

    /**
     * -1 means no actualize time, and both isCloseToActualize and isActualizeLater report false
     * for it.
     */
    private var actualizeMillis by observe(-1L, BR.actualizeTimeText, BR.closeToActualize, BR.actualizeLater)

    private var previousPrice by observe<Int?>(null, BR.priceDropped, BR.previousPriceText)

    private var currentPrice by observe<Int?>(null, BR.priceDropped, BR.bonusCountText)

    private var cheapType by observe<PriceCheapType?>(null, BR.cheapTypeIcon)

    @get:Bindable
    var isNoteVisible by observe(true, BR.noteVisible)

    private var instantConfirmation by observe(false, BR.instantConfirmationIcon)


    /**
     * Signed difference of new minus old price; 0 means no notice.
     */
    private var changedPrice by observe(0, BR.priceChangeIcon, BR.priceChangeText, BR.hasPriceChange)

    private var changeCritical by observe(false, BR.priceChangeText)

    private var priceChangeOld by observe(0, BR.priceChangeRange)

    private var priceChangeNew by observe(0, BR.priceChangeRange)

    var lastKnownPrice: Int? = null

    private var priceJob: Job? = null
    fun reset() {
        packageInfo = null
        lastKnownPrice = null
        currentPrice = null
        bonusCount = null
        isSuperCashback = false
        skipPriceUpdate = false
        updateActualizeMillis(-1L)
        updateCheapType(null, null)
        resetPriceChange()
        updateInstantConfirmation(false)
        updateNoteVisible(true)
        priceJob?.cancel()
        priceJob = null
        adapter.clear()
    }

    /**
     * Picks bonusAbsolut first, then fuelFreeRelativeBonuses (via toInt) plus the cheapest
     * flight's bonuses when both exist, then bonusTotal, else null; e.g. relative 150 and flight
     * 50 give 200.
     */
    private fun updateBonusCount() {
        val item = packageInfo ?: return

        // False when the package has no bonuses.
        isSuperCashback = item.bonuses?.isNotCashbackBonus() ?: false

        bonusCount = item.bonuses?.let {
            val packageFlightBonuses = item.cheapestFlight?.bonuses
            when {
                it.bonusAbsolut != null -> it.bonusAbsolut
                it.fuelFreeRelativeBonuses != null && packageFlightBonuses != null -> {
                    it.fuelFreeRelativeBonuses.toInt() + packageFlightBonuses
                }
                it.bonusTotal != null -> it.bonusTotal
                else -> null
            }
        }
    }

    /**
     * fuelCharge is the new price; a null lastKnownPrice becomes 0, and a zero on either side
     * skips the comparison.
     */
    private fun updatePrices(fuelCharge: Int) {
        val item = packageInfo ?: return
        currentPrice = fuelCharge
        val oldPrice = lastKnownPrice ?: 0
        val ignoreDifference = oldPrice == 0 || fuelCharge == 0
        if (!skipPriceUpdate && !ignoreDifference && oldPrice != fuelCharge) {
            val priceDiff = fuelCharge - oldPrice
            // Difference in percent of the average of both prices
            val diffPercent = (abs(priceDiff) / ((oldPrice + fuelCharge) / 2f)) * 100

            priceChangeOld = oldPrice
            priceChangeNew = fuelCharge
            changedPrice = priceDiff
            // Strictly above 10 percent counts as critical, so exactly 10 does not.
            changeCritical = diffPercent > 10f

            // Hide the price change notice after a delay
            priceJob?.cancel()
            priceJob = mainScope.launch {
                delay(DefaultDurations.duration)
                resetPriceChange()
            }
        }

        // These run whether or not a price change was detected.
        updateInstantConfirmation(item.instantConfirmation)
        updateCheapType(item.cheapType, previousPrice = item.previousPrice)
        // The list is replaced on each bind: the header always, and the fuel row only for PACKAGE.
        // The fuel amount comes from cheapestFlight and not from the fuelCharge argument.
        adapter.update(buildList {
            add(
                CheckoutTotalSectionHeaderItem(
                    resources = resources,
                    price = item.tourPrice,
                    searchType = item.searchType,
                )
            )

            if (item.searchType == SearchType.PACKAGE) {
                add(
                    CheckoutTotalSectionCellItem(
                        viewModel = PriceItem(
                            id = "fuel_charge",
                            title = resources.getString(R.string.hotel_package_fuel_surcharge_text),
                            amount = item.cheapestFlight?.fuelCharge ?: 0,
                        )
                    )
                )
            }
        })
    }

    /**
     * Leaves priceChangeOld and priceChangeNew as they were; only the notice flags go back to
     * zero.
     */
    private fun resetPriceChange() {
        changedPrice = 0
        changeCritical = false
    }

    @get:Bindable
    val priceChangeRange: CharSequence
        get() = priceWithDiscount(resources, priceChangeOld, priceChangeNew)

    /**
     * A non-zero change shows only for PACKAGE searches.
     */
    @get:Bindable
    val hasPriceChange: Boolean
        get() = packageInfo?.searchType == SearchType.PACKAGE && changedPrice != 0

    /**
     * A decrease shows its absolute amount, while an increase picks its text by changeCritical;
     * zero yields an empty string.
     */
    @get:Bindable
    val priceChangeText: String
        get() = when {
            changedPrice < 0 -> {
                resources.getString(
                    R.string.hotel_package_price_decreased_text,
                    FormatFactory.numberFormat.format(abs(changedPrice))
                )
            }
            changedPrice > 0 && !changeCritical -> {
                resources.getString(R.string.hotel_package_price_increased_text)
            }
            changedPrice > 0 && changeCritical -> {
                resources.getString(R.string.hotel_package_price_increased_critically_text)
            }
            else -> ""
        }

    @get:Bindable
    val cheapTypeIcon: Drawable?
        get() = when (cheapType) {
            PriceCheapType.FIRE -> resources.getDrawable(R.drawable.ic_price_fire)
            PriceCheapType.DIAMOND -> resources.getDrawable(R.drawable.ic_price_diamond)
            else -> null
        }

    @get:Bindable
    val instantConfirmationIcon: Drawable?
        get() = if (instantConfirmation) resources.getDrawable(R.drawable.ic_icon_instant_confirmation_total) else null

    /**
     * The up icon is also returned when changedPrice is 0.
     */
    @get:Bindable
    val priceChangeIcon: Drawable?
        get() = when {
            changedPrice < 0 -> resources.getDrawable(R.drawable.ic_price_down)
            else -> resources.getDrawable(R.drawable.ic_price_up)
        }

    /**
     * Formats currentPrice; null before any bind.
     */
    @get:Bindable
    val bonusCountText: String?
        get() = currentPrice?.let { FormatFactory.numberFormat.format(it) }

    /**
     * Null when previousPrice is null or not positive; otherwise the formatted number is struck
     * through across its full length.
     */
    @get:Bindable
    val previousPriceText: SpannableString?
        get() = previousPrice?.takeIf { it > 0 }?.let {
            FormatFactory.numberFormat.format(it).let { info ->
                SpannableString(info).apply {
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        info.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

    /**
     * Nulls count as 0; e.g. previous 900 and current 800 give true.
     */
    @get:Bindable
    val priceDropped: Boolean
        get() = (previousPrice ?: 0) > (currentPrice ?: 0)

    @get:Bindable
    val actualizeTimeText: String
        get() = FormatFactory.mss.format(
            Date(actualizeMillis)
        )

    /**
     * Any value below 1000 other than -1 counts as close.
     */
    @get:Bindable
    val isCloseToActualize: Boolean
        get() = actualizeMillis != -1L && actualizeMillis < 1000

    /**
     * True for any value of 1000 or more.
     */
    @get:Bindable
    val isActualizeLater: Boolean
        get() = !isCloseToActualize && actualizeMillis != -1L

    /**
     * packageInfo is stored first because both helpers return early while it is null.
     */
    fun bindPackage(packageInfo: PackageInfoDto, fuelCharge: Int) {
        this.packageInfo = packageInfo
        updatePrices(fuelCharge)
        updateBonusCount()
    }

    fun updateLastKnownPrice(price: Int) {
        lastKnownPrice = price
    }

    /**
     * Makes the current price the baseline for the next bind's comparison and clears the shown
     * notice.
     */
    fun rememberPrice() {
        lastKnownPrice = currentPrice
        resetPriceChange()
    }

    fun updateInstantConfirmation(value: Boolean) {
        instantConfirmation = value
    }

    fun updateNoteVisible(value: Boolean) {
        isNoteVisible = value
    }

    /**
     * On each bind, updatePrices overwrites both values from the DTO.
     */
    fun updateCheapType(cheapType: PriceCheapType?, previousPrice: Int?) {
        this.previousPrice = previousPrice
        this.cheapType = cheapType
    }

    fun updateActualizeMillis(time: Long) {
        actualizeMillis = time
    }

    private companion object
}
