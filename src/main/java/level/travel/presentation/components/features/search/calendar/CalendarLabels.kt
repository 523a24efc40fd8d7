/*
 * Renders a rounded label that shows a departure date range and an arrival date range, with small
 * tinted icons placed inline in the text. The stateful overloads collect the search type and four
 * nullable dates from CalendarViewState flows and pass them to a stateless text builder. That
 * builder turns each pair of dates into a range string through formatElroLia, or into a
 * placeholder when either end is missing. CalendarDatesWrapper supplies the background and an
 * optional reset cross. The inline helpers come from InlineFactory, and each one's id must appear
 * both in the annotated string and in the inlineContent map.
 */
package level.travel.presentation.components.features.search.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.calendar.CalendarViewState
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.extensions.formatDateRange
import level.travel.presentation.util.theme.ivory
import org.joda.time.LocalDate

/**
 * Lays the content in a padded row with a light pink 24dp-rounded background; passing a null
 * onClickReset removes both the cross and its 12dp gap.
 */
@Composable
private fun CalendarDatesWrapper(
    onClickReset: (() -> Unit)? = null,
    calendarDates: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .background(
                colorResource(id = R.color.verylightpink),
                RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        calendarDates()
        // The null check on the lambda also decides whether the cross is shown, and the same
        // lambda becomes the cross's click handler.
        onClickReset?.let {
            HorizontalSpace(width = 12)
            ImageResource(
                R.drawable.ic_grey_cross,
                modifier = Modifier
                    .size(10.dp)
                    .noRippleClickable(onClickReset)
            )
        }
    }
}

/**
 * Overload for strings that are already formatted: it shows no reset cross and reads no state.
 */
@Composable
fun SearchElroLiaLabel(
    departureDates: String,
    arrivingDates: String,
) {
    CalendarDatesWrapper {
        SearchElroLiaText(departureDates = departureDates, arrivalDates = arrivingDates)
    }
}

@Composable
fun SearchElroLiaLabel(
    calendarState: CalendarViewState,
    modifier: Modifier = Modifier,
    onClickReset: (() -> Unit)? = null
) {
    // These four dates are collected only to decide whether reset is shown; the text below
    // collects them again through the state overload.
    val departureStartDate by calendarState.departureStartDate.collectAsState()
    val departureEndDate by calendarState.departureEndDate.collectAsState()
    val arrivalStartDate by calendarState.arrivalStartDate.collectAsState()
    val arrivalEndDate by calendarState.arrivalEndDate.collectAsState()

    // The reset button is shown only once at least one date is selected
    val hasDate = listOf(
        departureStartDate,
        departureEndDate,
        arrivalStartDate,
        arrivalEndDate
    ).any { it != null }
    // For example, with all four dates null the caller's onClickReset is swapped for null, so the
    // cross stays hidden.
    CalendarDatesWrapper(
        onClickReset = if (hasDate) onClickReset else null
    ) {
        SearchElroLiaText(calendarState, modifier )
    }

}

/**
 * String variant: it shows all three icons whatever the search type, with the arrow tinted in the
 * hint colour and both end icons in blackbase.
 */
@Composable
fun SearchElroLiaText(
    modifier: Modifier = Modifier,
    departureDates: String ,
    arrivalDates: String
) {
    val (depId, depContent) = inlineDeparture(R.color.blackbase)
    val (arrId, arrContent) = inlineArrow(R.color.color_text_hint)
    val (arrivalId, arrivalContent) = inlineArrival(R.color.blackbase)

    // Each appendInlineContent id must also be a key in the inlineContent map passed to Text, so
    // the icon can be put in its place.
    val annotatedText = buildAnnotatedString {
        appendInlineContent(depId)
        append(" ")
        append(departureDates)

        append(" ")
        appendInlineContent(arrId)
        append(" ")
        appendInlineContent(arrivalId)
        append(" ")
        append(arrivalDates)

    }

    Text(
        text = annotatedText,
        modifier = modifier,
        style = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
        inlineContent = mapOf(
            depId to depContent,
            arrId to arrContent,
            arrivalId to arrivalContent
        ),
    )
}

/**
 * The search type picks the placeholders and the icons: PACKAGE uses departure and arrival prompts
 * with both transition icons, and HOTEL uses check-in and check-out prompts with only the arrow.
 */
@Composable
fun SearchElroLiaText(
    modifier: Modifier = Modifier,
    searchType: SearchType,
    departureStartDate: LocalDate?,
    departureEndDate: LocalDate?,
    arrivalStartDate: LocalDate?,
    arrivalEndDate: LocalDate?,
    commonColor : Int? = null
) {
    val departureDates = formatElroLia(departureStartDate, departureEndDate,
        when(searchType){
            SearchType.PACKAGE -> R.string.search_departure_date_text
            SearchType.HOTEL -> R.string.search_check_in_text
        })

    val arrivalDates = formatElroLia(arrivalStartDate, arrivalEndDate,
        when(searchType){
            SearchType.PACKAGE -> R.string.search_arrival_date_text
            SearchType.HOTEL -> R.string.search_check_out_text
        })

    // A commonColor wins; otherwise the arrival text and icon are blackbase only when both arrival
    // dates are set. For example, a start with a null end gives the hint colour, which matches the
    // placeholder that formatElroLia returns in that case.
    val arrivalColorId = commonColor ?: if (arrivalStartDate != null && arrivalEndDate != null)  R.color.blackbase else  R.color.color_text_hint

    // With no commonColor, the helpers fall back to blackbase for the departure icon and
    // gray-light for the arrow, while the departure text below uses ivory.
    val (depId, depContent) = inlineDeparture(commonColor)
    val (arrId, arrContent) = inlineArrow(commonColor)
    val (arrivalId, arrivalContent) = inlineArrival(arrivalColorId)


    val annotatedText = buildAnnotatedString {
        // For HOTEL the surrounding spaces are still appended even though no icon is added.
        if(searchType == SearchType.PACKAGE) { appendInlineContent(depId) }
        append(" ")
        withStyle(style = SpanStyle(color = commonColor?.let { colorResource(it) } ?: ivory)) {
            append(departureDates)
        }
        append(" ")
        appendInlineContent(arrId)

        append(" ")
        if(searchType == SearchType.PACKAGE) { appendInlineContent(arrivalId) }
        append(" ")
        withStyle(style = SpanStyle(color = arrivalColorId.let { colorResource(it) })) {
            append(arrivalDates)
        }
    }

    Text(
        text = annotatedText,
        modifier = modifier,
        color = commonColor?.let { colorResource(it) } ?: ivory,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        inlineContent = mapOf(
            depId to depContent,
            arrId to arrContent,
            arrivalId to arrivalContent
        )
    )
}


/**
 * Stateful adapter: it collects the search type and the four dates and passes them on, so the
 * label recomposes whenever any of these flows emits.
 */
@Composable
fun SearchElroLiaText(
    calendarState: CalendarViewState,
    modifier: Modifier = Modifier,
    commonColor : Int? = null
) {
    val searchType by calendarState.searchType.collectAsState()
    val departureStartDate by calendarState.departureStartDate.collectAsState()
    val departureEndDate by calendarState.departureEndDate.collectAsState()
    val arrivalStartDate by calendarState.arrivalStartDate.collectAsState()
    val arrivalEndDate by calendarState.arrivalEndDate.collectAsState()

    SearchElroLiaText(
        modifier,
        searchType,
        departureStartDate,
        departureEndDate,
        arrivalStartDate,
        arrivalEndDate,
        commonColor
    )
}

/**
 * Gives a formatted range only when both dates are non-null, after converting the joda dates with
 * toDate; if either is null it falls back to stringResource(textRes), for example a null start
 * with a set end.
 */
@Composable private fun formatElroLia(
    departureStartDate: LocalDate?,
    departureEndDate: LocalDate?,
    textRes: Int
) = departureEndDate?.let {
    departureStartDate?.let { formatDateRange(it.toDate(), departureEndDate.toDate()) } ?:
    stringResource(textRes)
} ?:  stringResource(textRes)

/**
 * Unlike the other two helpers, arrival has no default tint and needs a colour id; all three use a
 * 20sp size and differ in drawable, tint fallback and top padding.
 */
@Composable
fun inlineArrival(colorId : Int) = InlineFactory.inlineTintedIcon(
    drawableId = R.drawable.ic_transition_arrival,
    colorId = colorId,
    size = 20.sp,
    modifier = Modifier.padding(top = 2.dp),
    name = "inlineArrival"
)
/**
 * When colorId is null the arrow falls back to color_gray_light; its 7dp top padding is the
 * largest of the three helpers.
 */
@Composable
fun inlineArrow(colorId: Int? = null) = InlineFactory.inlineTintedIcon(
    drawableId = R.drawable.ic_short_arrow_right,
    colorId = colorId ?: R.color.color_gray_light,
    size = 20.sp,
     modifier = Modifier.padding(top = 7.dp),
    name = "inlineArrow"
)

/**
 * Departure falls back to blackbase when no colour is given.
 */
@Composable
fun inlineDeparture(colorId : Int? = null) = InlineFactory.inlineTintedIcon(
    drawableId = R.drawable.ic_transition_departure,
    colorId = colorId ?: R.color.blackbase,
    size = 20.sp,
    modifier = Modifier.padding(top = 1.dp),
    name = "inlineDeparture"
)
