/*
 * Keeps the state of the checkout total panel for data binding. Order prices, the active mandatory
 * extras and package info come in through the public update methods, and recalculateTotals turns
 * them into a header, price rows sorted by amount and a summed total. Each delegated property
 * lists the BR ids of the bound getters that depend on it. Totals are built only after an
 * error-free order has set a search type and a "package_net_price" entry. A change in the package
 * amount between orders is shown, then cleared by a coroutine on mainScope.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import app.ui.list.CardItems
import app.defaults.DefaultDurations
import dateformat.FormatFactory
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.travel.BR
import level.travel.R
import level.travel.business_logic.extensions.priceWithDiscount
import level.travel.model.dto.LTExtra
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderPriceInfoDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTotalSectionCellItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTotalSectionHeaderItem
import level.travel.presentation.util.delegate.observe

class CheckoutTotalDetailsViewModel(
    private val resources: ResourceProvider,
    private val mainScope: CoroutineScope
) : BaseObservable() {

    /**
     * -1 means no actualization time is known, and both isActualizedRecently and isOutdated are
     * then false.
     */
    private var actualizeMillis by observe(-1L, BR.actualizeTimeText, BR.actualizedRecently, BR.outdated)
    var totalPriceFull by observe(0, BR.totalPriceText)
    private var searchType by observe<SearchType?>(null, BR.hasPackagePriceChange)
    private var instantConfirmation by observe(false, BR.instantConfirmationIcon)
    /**
     * Zero means no price change notice is shown. Both reset and the delayed job in
     * updatePriceChange set it back to zero.
     */
    private var priceChangeDiff: Int by observe(0, BR.priceChangeIcon, BR.priceChangeText, BR.hasPackagePriceChange)
    private var priceChangeCritical by observe(false, BR.priceChangeText)
    private var priceChangeOld by observe(0, BR.priceChangeSpannable)
    private var priceChangeNew by observe(0, BR.priceChangeSpannable)
    lateinit var onClickTooltip: () -> Unit

    // What the price breakdown tooltip shows: the total, the price lines, and the insurance and
    // transfer lines that the package lacks.
    val count: Int get() = totalPriceFull
    val prices: Map<String, OrderPriceInfoDto> get() = priceInfos
    val isRefundable: Boolean get() = medicalInsuranceMissing
    val isPrepaid: Boolean get() = transferMissing

    /**
     * True only while a nonzero diff is pending for a package search. It turns false when the
     * delayed job clears the diff.
     */
    fun hasPackagePriceChange() =
        searchType == SearchType.PACKAGE && priceChangeDiff != 0

    /**
     * A drop always uses the decreased text, whatever priceChangeCritical says. A rise picks its
     * text by criticality, and no change gives an empty string.
     */
    val priceChangeText: String
        get() = when {
            priceChangeDiff < 0 -> resources.getString(R.string.hotel_package_price_decreased_text)
            priceChangeDiff > 0 && !priceChangeCritical -> resources.getString(R.string.hotel_package_price_increased_text)
            priceChangeDiff > 0 && priceChangeCritical -> resources.getString(R.string.hotel_package_price_increased_critically_text)
            else -> ""
        }

    val instantConfirmationIcon: Drawable?
        get() {
            if (instantConfirmation)
                return resources.getDrawable(R.drawable.ic_icon_instant_confirmation_total)
            else
                return null
        }

    val actualizeTimeText: String
        get() = FormatFactory.mss.format(Date(actualizeMillis))

    val totalPriceText: String
        get() {
            // totalPriceFull starts at 0, so "-" is shown until a total has been computed.
            if (totalPriceFull <= 0) return "-"
            return FormatFactory.numberFormat.format(totalPriceFull)
        }

    /**
     * For example, 500 counts as actualized recently and 1500 counts as outdated.
     */
    val isActualizedRecently: Boolean
        get() = actualizeMillis != -1L && actualizeMillis < 1000

    val isOutdated: Boolean
        get() = !isActualizedRecently && actualizeMillis != -1L

    val priceChangeIcon: Drawable
        get() {
            // A zero diff also gets the up icon.
            if (priceChangeDiff < 0) {
                return resources.getDrawable(R.drawable.ic_price_down)!!
            } else {
                return resources.getDrawable(R.drawable.ic_price_up)!!
            }
        }

    val priceChangeSpannable: CharSequence
        get() = priceWithDiscount(resources, priceChangeOld, priceChangeNew)


    private var medicalInsuranceSelected: Boolean = false

    private var transferSelected: Boolean = false

    /**
     * Starts as true, so nothing counts as missing until package info says the package lacks it.
     */
    private var hasMedicalInsurance: Boolean = true

    private var hasTransfer: Boolean = true

    var medicalInsuranceMissing: Boolean = false
        private set

    var transferMissing: Boolean = false
        private set

    var priceInfos = emptyMap<String, OrderPriceInfoDto>(); private set
    var extras = emptyList<LTExtra>(); private set
    var previousAmount: Int = 0
        private set

    private var priceChangeJob: Job? = null

    private val cardItems = CardItems(spanCount = 1)


    /**
     * Extras, search type and previousAmount are kept. The next order's package amount is still
     * compared with the amount before the reset.
     */
    fun reset() {
        priceChangeDiff = 0
        actualizeMillis = -1L
        priceInfos = emptyMap()
        cardItems.clear()
    }

    fun onPackageInfoChanged(packageInfo: PackageInfoDto) {
        hasMedicalInsurance = packageInfo.hasMedicalInsurance
        hasTransfer = packageInfo.hasTransfer
        updateRequirementFlags()
    }

    fun updateExtras(newExtras: List<LTExtra>) {
        // The comparison uses the filtered list, so a change that touches only inactive or
        // optional extras does not recalculate.
        val newActiveExtras = newExtras.filter { it.active && it.mandatory }

        if (extras == newActiveExtras) {
            return
        }

        extras = newActiveExtras
        recalculateTotals()
    }

    fun updateInstantConfirmation(isInstantConfirmation: Boolean) {
        this.instantConfirmation = isInstantConfirmation
    }

    fun updateMedicalInsuranceSelected(isSelected: Boolean) {
        medicalInsuranceSelected = isSelected


        updateRequirementFlags()
    }



    fun onOrderUpdated(order: OrderDto) {
        // An order with errors is ignored. The previous prices, search type and rows stay as they
        // were.
        if (order.hasErrors) {
            return
        }

        this.searchType = order.searchType
        applyOrderPrices(order)
    }

    fun updateActualizeMillis(actualizeTime: Long) {
        this.actualizeMillis = actualizeTime
    }

    fun updateTransferSelected(isTransferSelected: Boolean) {
        transferSelected = isTransferSelected
        updateRequirementFlags()
    }

    private fun applyOrderPrices(order: OrderDto) {
        priceInfos = order.total.priceInfo
        recalculateTotals()
    }

    private fun updateRequirementFlags() {
        // Missing means the user selected the item but the package lacks it. For example, selected
        // true and hasMedicalInsurance false gives true.
        medicalInsuranceMissing = medicalInsuranceSelected && !hasMedicalInsurance
        transferMissing = transferSelected && !hasTransfer
    }

    private fun recalculateTotals() {
        // Without a search type or a package net price, the previous rows and total are left
        // unchanged.
        val searchType = searchType ?: return
        val packagePriceInfo = priceInfos["package_net_price"] ?: return
        val amount = packagePriceInfo.amount

        // This is a local copy, so the fuel row added below never reaches the priceInfos property
        // or prices.
        val priceInfos = priceInfos.toMutableMap()

        // the fuel charge row is always shown, with a zero amount if the order has none
        priceInfos["fuel_charge"] = priceInfos["fuel_charge"]?.copy(
            title = resources.getString(R.string.hotel_package_fuel_surcharge_text)
        ) ?: OrderPriceInfoDto("fuel_charge", resources.getString(R.string.hotel_package_fuel_surcharge_text), 0, 1)

        // prices already covered by an extra are listed through the extras instead
        val itemsWithoutPackage = priceInfos.values
            .filter { it.priceId != "package_net_price" }
            .filter { priceInfo -> extras.none { it.code == priceInfo.priceId } }

        val priceItems = mutableListOf<PriceItem>()
        val extraItems = mutableListOf<PriceItem>()

        val headerItems = listOf(
            CheckoutTotalSectionHeaderItem(resources, amount, searchType)
        )

        priceItems += itemsWithoutPackage.map { priceInfo ->
            val title = priceInfo.title
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

            PriceItem(priceInfo.priceId, title, priceInfo.amount)
        }

        extraItems += extras.map { extra ->
            val extraName = extra.name
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

            // The required suffix is added only when the extra costs more than zero.
            val asLabelSuffix = if (extra.price > 0) {
                " (${resources.getString(R.string.common_required_extra_text)})"
            } else {
                ""
            }

            val title = extraName + asLabelSuffix
            // All extra rows share the id "extras_price".
            PriceItem("extras_price", title, extra.price)
        }

        // Rows are sorted by amount from highest to lowest. sortedWith is stable, so on equal
        // amounts price rows stay ahead of extras.
        val sortedItems = (priceItems + extraItems)
            .sortedWith(Comparator<PriceItem> { o1, o2 -> compareValues(o2.amount, o1.amount) })
        val items = sortedItems.map { CheckoutTotalSectionCellItem(it) }

        // This must run before previousAmount is overwritten below, or the diff would always be
        // zero.
        updatePriceChange(previousAmount, amount)

        // For example, a package of 50000, a fuel row of 0, a transfer of 2000 and an extra of
        // 3000 give a total of 55000.
        totalPriceFull = sortedItems.sumOf { it.amount } + amount
        previousAmount = amount

        cardItems.update(headerItems + items)
    }

    private fun updatePriceChange(previousAmount: Int, currentAmount: Int) {
        // The first computed order has previousAmount 0, so it never shows a change. Going from
        // 40000 to 46000 gives a diff of 6000, an average of 43000 and about 13.95%, which is
        // critical. Going from 40000 to 42000 gives about 4.9%, which is not.
        if (previousAmount != 0 && previousAmount != currentAmount) {
            val diff = currentAmount - previousAmount
            val avg = (previousAmount + currentAmount) / 2f
            val percentChange = (abs(diff) / avg) * 100

            priceChangeOld = previousAmount
            priceChangeNew = currentAmount
            priceChangeDiff = diff

            // a change of more than 10% of the average price counts as critical
            priceChangeCritical = percentChange > 10

            // The earlier timer is cancelled so it cannot hide a newer change before that change's
            // own delay has passed.
            priceChangeJob?.cancel()

            // the price change notice is hidden again after a delay
            priceChangeJob = mainScope.launch {
                delay(DefaultDurations.duration)
                priceChangeDiff = 0
                priceChangeCritical = false
            }
        }
    }

    private companion object

}
