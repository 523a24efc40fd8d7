/*
 * Holds the display state for a hotel or tour package card as observable fields, and lets the
 * screen switch it between the package's own values and a pending tour request. bindPackage copies
 * a HotelPackageDto into the fields and saves its dates, guests and nights in private fields.
 * applyTourRequest either overlays a request's values or restores those saved values. Derived
 * getters such as offerText, hasNights and requestDatesText read shared counters (nights,
 * offerCount, totalGuests), so the setters that change those counters re-notify listeners by id.
 * The lateinit callbacks must be assigned before the actions that call them run.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.mapbox.mapboxsdk.geometry.LatLng
import dateformat.DateFormats
import app.favorite.FavoriteButtonViewModel
import app.favorite.FavoriteHost
import app.ui.list.CardItems
import java.util.Calendar
import java.util.Date
import level.travel.R
import level.travel.business_logic.extensions.hasFullRefundNow
import level.travel.business_logic.factory.ProvidedLabelFactory
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.LabelHotelContext
import level.travel.model.enums.SearchType
import level.travel.model.enums.VisaType
import level.travel.model.enums.toHotelRating
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.HotelLabelsViewModel
import level.travel.presentation.user_story.tour_feed.modules.gallery.Image
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.util.delegate.observe
import level.travel.presentation.util.extensions.visaTypeLabel
import hotel.details.PackageNoticeItem
import app.span.appendImageSpan

class HotelPackageDestinationItemViewModel(val resources: ResourceProvider) : BaseObservable(), FavoriteHost {

    val packageId = ObservableField<String>()
    var hotelStars: Int? by observe(null, intArrayOf(194))
        private set
    val hotelName = ObservableField<String>()
    var destination: String by observe("", intArrayOf(194))
        private set
    val title = ObservableField<SpannableStringBuilder>()
    var availability: AvailabilityDto? by observe(null, intArrayOf(14, 15))
        private set
    val hotelLatLng = ObservableField<LatLng>()
    val hasLocation = ObservableBoolean()
    /**
     * startDate through originalNights keep the package's own values so that
     * applyTourRequest(null) can restore them after a request has overwritten the visible texts.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var nightsCount: Int? = null
    private var originalNights: Int? = null
    val startDateText = ObservableField<String>()
    val endDateText = ObservableField<String>()
    private var adultsCount: Int? = null
    private var kidsCount: Int? = null
    /**
     * kidsAges is whatever updateGuests last received, from either a request or the package;
     * packageKidsAges always stays the package's list.
     */
    private var kidsAges: List<Int>? = null
    private var packageKidsAges: List<Int>? = null
    val adultsText = ObservableField<String>()
    val kidsText = ObservableField<String>()
    val hasKids = ObservableBoolean()

    val startDateShort = ObservableField<String>()
    val endDateShort = ObservableField<String>()
    /**
     * -1 marks "no value" for both counters: hasNights tests for it, and offerText returns null
     * when both are -1.
     */
    private var nights = -1
    private var offerCount = -1
    lateinit var onClickTooltipVisa: ((VisaType) -> Unit)
    lateinit var onClickTooltipLabel: ((HotelLabelDto) -> Unit)
    lateinit var onClickGallery: ((ArrayList<Media>, Int) -> Unit)
    lateinit var onClickMap: ((LatLng, String?) -> Unit)
    var onMapReady: (() -> Unit)? = null
    lateinit var onExpandMap: (() -> Unit)
    lateinit var onClickChangeDate: (() -> Unit)
    lateinit var onClickChangeAdultsAndKids: (() -> Unit)
    lateinit var onClickCommitRequest: (() -> Unit)
    lateinit var onClickResetRequest: (() -> Unit)
    lateinit var onClickLink: ((String) -> Unit)
    val galleryImages = ObservableField<ArrayList<Media>>()
    val imageUrls = ObservableField<List<String>>()
    var searchLoading by observe(
        false,
        intArrayOf(
            124,
            132,
            155,
            121,
            126
        )
    )
    var isShowMap: Boolean by observe(false, intArrayOf(211))
        private set
    var mapSnapshot: Bitmap? by observe(null, intArrayOf(162))
    var searchType: SearchType by observe(
        SearchType.PACKAGE,
        intArrayOf(
            200,
            160,
            126
        )
    )
        private set
    val visaType = ObservableField<VisaType>()
    val hasVisa = ObservableField<Boolean>(false)
    val visaTooltipAction: String = resources.getString(R.string.hotel_package_show_visa_tooltip_action)
    val visaText = ObservableField<String>()
    /**
     * The tooltip lambda reads onClickTooltipLabel only when a click happens, so that lateinit may
     * be assigned after construction, but it must be set before the first click.
     */
    val melroNixViewModel = HotelLabelsViewModel(false, null).apply {
        onClickTooltip = { onClickTooltipLabel(it) }
    }
    val hasRating = ObservableBoolean()
    val ratingText = ObservableField<String>()
    val ratingIcon = ObservableField<Drawable>()
    private var notices: List<String> = emptyList()
    /**
     * This adapter is filled by updateNotices, with one PackageNoticeItem per notice string.
     */
    val noticeAdapter = CardItems(1)
    var hasTourRequest = ObservableBoolean(false)

    private val stateHolder = FavoriteButtonViewModel()
    override val viewModel: FavoriteButtonViewModel get() = stateHolder

    /**
     * It is false while a search is loading, even if a nights value is stored.
     */
    val hasNights: Boolean
        get() = (nights != -1) && !searchLoading

    val isPackageSearch: Boolean
        get() = !searchLoading && (searchType == SearchType.PACKAGE)

    val kidsAgesText: String
        get() {
            val ages = kidsAges ?: return ""
            // joinToString uses its default ", " separator, and a null list gives "". Each age is
            // formatted from the ages plural, with a separate string resource passed as well.
            return ages.joinToString { age ->
                resources.getQuantityStringFormatted(R.plurals.ages, R.string.kid_age_lower_than_one, age, age)
            }
        }

    val isNotLoading: Boolean
        get() = !searchLoading

    val hasKidsSelected: Boolean
        get() = hasKids.get() && !searchLoading

    /**
     * Both getters are when expressions over SearchType; they have no else branch and cover
     * PACKAGE and HOTEL.
     */
    val loadingText: String
        get() = when (searchType) {
            SearchType.PACKAGE -> {
                resources.getString(R.string.hotel_package_loading_tours_text)
            }
            SearchType.HOTEL -> {
                resources.getString(R.string.hotel_package_loading_hotels_text)
            }
        }

    val nightsText: String
        get() = resources.getQuantityString(R.plurals.nights, nights, nights)

    /**
     * The package fields are stored first because the final applyTourRequest(null) reads them back
     * to set the dates, guests and nights. That call overwrites the updateNightsAndOffers(-1, -1)
     * reset, so for nightsCount 7 and originalNights 10 the result is nights 7 and offerCount 10.
     * It also clears searchLoading and any tour request.
     */
    fun bindPackage(pkg: HotelPackageDto) {
        searchType = pkg.searchType
        adultsCount = pkg.adultsCount
        kidsCount = pkg.kidsCount
        packageKidsAges = pkg.kidsAges
        hotelStars = pkg.hotelStars
        setPackageId(pkg.packageId)
        hotelName.set(pkg.hotelName)
        val titleText = when (pkg.searchType) {
            SearchType.PACKAGE -> {
                val builder = SpannableStringBuilder(resources.getString(R.string.hotel_package_tour_destination_text, pkg.hotelName))
                // Only the first place where the hotel name appears in the formatted text is made
                // bold.
                val nameStartIndex = builder.indexOf(pkg.hotelName)
                val nameLength = pkg.hotelName.length
                builder.setSpan(StyleSpan(Typeface.BOLD), nameStartIndex, nameStartIndex + nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder
            }
            SearchType.HOTEL -> {
                val builder = SpannableStringBuilder(pkg.hotelName)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, pkg.hotelName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder
            }
        }
        title.set(titleText)
        // A missing city or country name becomes an empty part, so a null city with country
        // "Turkey" gives ", Turkey".
        destination = StringBuilder().append(pkg.hotelCity ?: "").append(", ").append(pkg.hotelCountry.nameRu ?: "").toString()
        hotelLatLng.set(pkg.hotelLatLng)
        hasLocation.set(pkg.hotelLatLng != null)
        startDate = pkg.startDate
        endDate = pkg.endDate
        nightsCount = pkg.nightsCount
        originalNights = pkg.originalNights
        // availability is cleared here because it belongs to the previous package, and
        // updateAvailability fills it again later.
        availability = null
        startDateText.set(pkg.startDate?.let(DateFormats.dayMonthFormat()::format).orEmpty())
        endDateText.set(pkg.endDate?.let(DateFormats.dayMonthFormat()::format).orEmpty())
        startDateShort.set(pkg.startDate?.let(DateFormats.weekdayFormat()::format).orEmpty())
        endDateShort.set(pkg.endDate?.let(DateFormats.weekdayFormat()::format).orEmpty())
        galleryImages.set(pkg.hotelImages.map(::Image).let(::ArrayList))
        imageUrls.set(pkg.hotelImages)
        updateGuests(
            pkg.adultsCount,
            pkg.kidsCount,
            pkg.kidsAges
        )
        updateGallery(pkg.hotelImages)
        setVisaType(pkg.visa?.type ?: VisaType.NONE)
        updateLabels(pkg)
        // A null rating counts as 0, so hasRating is true only for a rating above zero.
        hasRating.set((pkg.hotelRating ?: 0f) > 0f)
        ratingText.set(pkg.hotelRating.toString())
        ratingIcon.set(resources.getDrawable(pkg.hotelRating.toHotelRating().drawableId))
        updateNotices(pkg.notices)
        updateNightsAndOffers(-1, -1)
        applyTourRequest(null)
    }

    val offerText: String?
        get() {
            // The offer line is shown only when the two counters differ. For example, nights 7 and
            // offerCount 10 give "10 " followed by the offer string. applyTourRequest passes the
            // request's nights as both values, so no offer line is shown for a request.
            return if (offerCount != nights) {
                val countTxt = offerCount.toString()
                countTxt + " " + resources.getString(R.string.tour_feed_offer_with_flight_text)
            } else {
                null
            }
        }

    fun toggleShowMap() {
        isShowMap = !isShowMap
        // Expanding always calls onExpandMap. onMapReady is called only when no snapshot bitmap
        // exists yet, so an existing snapshot is not built again. Collapsing calls neither.
        if (isShowMap) {
            onExpandMap()
        }
        if (isShowMap && mapSnapshot == null) {
            onMapReady?.invoke()
        }
    }

    fun updateGuests(adults: Int?, kids: Int?, kidsAges: List<Int>?) {
        // A null count is treated as 0, so two adults and a null kids value give totalGuests 2 and
        // hasKids false.
        totalGuests = (adults ?: 0) + (kids ?: 0)
        adultsText.set(adults?.toString().orEmpty())
        kidsText.set(kids?.toString().orEmpty())
        this.kidsAges = kidsAges
        hasKids.set((kids ?: 0) > 0)
        notifyPropertyChanged(154)
        notifyPropertyChanged(63)
    }

    fun updateAvailability(availability: AvailabilityDto) {
        this.availability = availability
    }

    fun updateLabels(pkg: HotelPackageDto) {
        val freeCancellation = if (pkg.cancellationPolicy?.hasFullRefundNow() == true)
            ProvidedLabelFactory.createFreeCancellationLabel(resources, hotelContext = LabelHotelContext.TOUR)
        else
            null
        val instantConfirmation = if (pkg.instantConfirmation)
            ProvidedLabelFactory.createInstantConfirmLabel(
                resources,
                resources.getString(R.string.tooltip_instant_confirmation_text),
                hotelContext = LabelHotelContext.TOUR
            )
        else
            null
        melroNixViewModel.setFeatureLabels(
            freeCancellationLabel = freeCancellation,
            instantConfirmLabel = instantConfirmation
        )
    }

    fun setLabels(labels: List<HotelLabelDto>) {
        melroNixViewModel.updateLabels(labels)
    }

    fun updateNightsAndOffers(nights: Int, offerCount: Int) {
        this.nights = nights
        this.offerCount = offerCount
        notifyPropertyChanged(167)
        notifyPropertyChanged(171)
        notifyPropertyChanged(124)
    }

    fun updateNotices(notices: List<String>) {
        // An equal list returns early and leaves the adapter as it is. Because the field starts as
        // an empty list, the first call with an empty list does nothing.
        if (this.notices == notices) return
        this.notices = notices
        val items = mutableListOf<PackageNoticeItem>()
        notices.forEach {
            // onClickLink is read here, when the item is built, so it must be assigned before a
            // non-empty notice list arrives, or the lateinit access throws.
            items.add(PackageNoticeItem(it, onClickLink))
        }
        noticeAdapter.update(items)
    }

    fun setPackageId(value: Int) {
        packageId.set(value.toString())
    }

    private fun updateGallery(images: List<String>) {
        galleryImages.set(images.map(::Image).let(::ArrayList))
        imageUrls.set(images)
    }

    private fun setVisaType(visaType: VisaType) {
        this.visaType.set(visaType)
        hasVisa.set(visaType != VisaType.NONE)
        visaText.set(resources.getString(visaType.visaTypeLabel()))
    }

    /**
     * searchLoading follows isShowing, and hasTourRequest is true only for a non-null request
     * while it is not showing.
     */
    fun applyTourRequest(tourRequest: TourRequestPlainObject?, isShowing: Boolean = false) {
        searchLoading = isShowing
        hasTourRequest.set(tourRequest != null && !isShowing)

        if (tourRequest != null) {
            // The check-out date is the flight date plus the request's nights, in calendar days.
            // For example, a flight on 10 June with 7 nights gives a check-out on 17 June.
            val flightDate = tourRequest.flightDate
            val calendar = Calendar.getInstance()
            calendar.time = flightDate
            calendar.add(Calendar.DATE, tourRequest.nights)
            val checkOutDate = calendar.time
            startDateText.set(DateFormats.dayMonthFormat().format(flightDate))
            endDateText.set(DateFormats.dayMonthFormat().format(checkOutDate))
            val adults = tourRequest.adults
            // The kid count comes from the size of the ages list, so a null list gives a null
            // count and hasKids false.
            val kidsCount = tourRequest.kidsNumberAndAges?.size
            updateGuests(adults, kidsCount, tourRequest.kidsNumberAndAges)
            // The hotel labels are hidden while a request is applied and shown again in the else
            // branch.
            melroNixViewModel.hidden = true
            updateNightsAndOffers(tourRequest.nights, tourRequest.nights)
        } else {
            // The else branch restores the package values saved in bindPackage; before any bind
            // they are null, which gives empty texts and -1 counters.
            startDateText.set(startDate?.let(DateFormats.dayMonthFormat()::format).orEmpty())
            endDateText.set(endDate?.let(DateFormats.dayMonthFormat()::format).orEmpty())
            updateGuests(
                adultsCount,
                kidsCount,
                packageKidsAges
            )
            updateNightsAndOffers(
                nightsCount ?: -1,
                originalNights ?: -1
            )
            melroNixViewModel.hidden = false
        }
        notifyPropertyChanged(121)
        notifyPropertyChanged(155)
        notifyPropertyChanged(124)
        notifyPropertyChanged(63)
    }

    fun buildRatingStars(): CharSequence = SpannableStringBuilder().apply {
        // Each star is drawn at 1.1 times its intrinsic size, so a 20×20 icon gets 22×22 bounds.
        // The same drawable instance is reused for every span.
        val star = resources.getDrawable(R.drawable.ic_star_on)!!.apply {
            setBounds(
                0,
                0,
                (intrinsicWidth * 1.1).toInt(),
                (intrinsicHeight * 1.1).toInt()
            )
        }
        val starCount = hotelStars ?: 0
        for (i in 0 until starCount) {
            appendImageSpan(star, false)
        }
        // The space is added only when at least one star was appended, so zero or null stars leave
        // the bare destination with no leading space.
        if (starCount > 0) {
            append(" ")
        }
        // Copying into SpannedString returns the spans as an immutable snapshot rather than the
        // builder.
        append(destination)
    }.let(::SpannedString)

    val searchTypeText: String
        get() = when (searchType) {
            SearchType.PACKAGE -> {
                resources.getString(R.string.search_tour)
            }
            SearchType.HOTEL -> {
                resources.getString(R.string.search_accommodation)
            }
        }

    val hasAvailability: Boolean
        get() = availability != null

    val requestDatesText: String
        get() = resources.getString(R.string.hotel_package_request_dates_nights_text, startDateText.get().orEmpty(), endDateText.get().orEmpty(), resources.getStringArray(R.array.hotel_package_tourists_count_text)!![totalGuests - 1])

    /**
     * Unlike applyTourRequest(null), this only ends the loading state and hides the request; it
     * restores no dates, guests or nights.
     */
    fun clearTourRequest() {
        searchLoading = false
        hasTourRequest.set(false)
        notifyPropertyChanged(121)
        notifyPropertyChanged(155)
        notifyPropertyChanged(124)
    }

    /**
     * This is declared after the methods, but it is used only inside method bodies, so its 0
     * initial value is already set before any of them can run.
     */
    private var totalGuests: Int = 0

}
