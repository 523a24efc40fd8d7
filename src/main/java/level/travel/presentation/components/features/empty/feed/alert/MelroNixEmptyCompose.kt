/*
 * Draws the no-tours alert card and builds its message. The composable picks a title by search
 * type and formats the date, nights and place into a message once per state through
 * formatAlertText. It shows both texts under an image, and the preview feeds it a sample state
 * inside the app theme.
 */
package level.travel.presentation.components.features.empty.feed.alert

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.DateFormats
import java.util.Calendar
import java.util.Date
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Preview only. Calendar.getInstance starts from the current moment, so set changes just the year,
 * month and day and keeps the current time of day.
 */
@Preview
@Composable
fun MockToursFeedEmptyContent() {
    LevelTravelTheme {
        val date = Calendar.getInstance().apply {
            set(2022, 6, 25)
        }.time

        MelroNixEmptyContentAlert(
            NoToursAlertState(
                flightDate = date,
                nights = 8,
                countryName = "Турция",
                placeName = "Алания",
                searchType = SearchType.PACKAGE,
            )
        )
    }
}

@Composable
fun MelroNixEmptyContentAlert(
    state: NoToursAlertState,
    modifier: Modifier = Modifier,
) {
    val resources = LocalContext.current.resources

    // Keyed on state alone. NoToursAlertState is a plain class compared by identity, so a new
    // instance reformats the text even with equal values, while a change of resources alone keeps
    // the old text.
    val alertText = remember(state) {
        formatAlertText(state.flightDate, state.nights, state.countryName, state.placeName, resources)
    }

    Card(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        backgroundColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative image: contentDescription is null, so accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.no_tour_that_day_outlined),
                contentDescription = null,
                modifier = Modifier.size(166.dp, 98.dp)
            )
            Text(
                text = stringResource(
                    when (state.searchType) {
                        SearchType.PACKAGE -> R.string.tour_feed_no_tours_dialog_title
                        SearchType.HOTEL -> R.string.tour_feed_no_hotels_dialog_title
                    }
                ),
                modifier = Modifier.padding(top = 16.dp),
                style = LocalTextStyle.current.copy(
                    fontSize = 22.sp,
                    lineHeight = 26.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )
            )
            Text(
                text = alertText,
                modifier = Modifier.padding(top = 4.dp),
                style = LocalTextStyle.current.copy(
                    fontSize = 22.sp,
                    lineHeight = 26.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Public entry to the message builder. It needs only Resources and no composition locals, so it
 * can run outside composition.
 */
fun formatAlertText(
    date: Date,
    nights: Int,
    countryName: String,
    placeName: String?,
    resources: Resources,
) = buildAlertMessage(date, nights, countryName, placeName, resources)

private fun buildAlertMessage(
    date: Date,
    nights: Int,
    countryName: String,
    placeName: String?,
    resources: Resources,
): String {
    val dateText = DateFormats.dayMonthFormat().format(date)
    // Example: nights 8 yields "8" followed directly by the common_nights_char_text string, with
    // no space between them.
    val nightsText = "$nights${resources.getString(R.string.common_nights_char_text)}"
    // Example: placeName "Алания" and countryName "Турция" give "Алания, Турция". A null placeName
    // leaves only the country, because orEmpty turns the null into an empty prefix.
    val placeNameWithComma = placeName?.let { "$placeName, " }
    // The message resource receives three format arguments in this order: date text, nights text,
    // then the place and country.
    return resources.getString(
        R.string.tour_feed_no_offers_dialog_message,
        dateText,
        nightsText,
        placeNameWithComma.orEmpty() + countryName
    )
}
