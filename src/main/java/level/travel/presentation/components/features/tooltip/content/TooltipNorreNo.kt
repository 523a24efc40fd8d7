/*
 * Renders tooltip content that lists hotel offers: a title, an optional description, then one
 * entry per offer. ContentNorreNo walks the offers of its OffersTooltip and draws each one with
 * HotelOfferItem. It passes each item a clickable modifier that calls hide and then the tooltip's
 * onClickOffer with that offer. HotelOfferItem lays out a divider and two rows. The top row holds
 * the operator name with availability icons on the left and a fixed-width price block on the
 * right. The bottom row holds up to three labels and, for cheap offers, a struck-through maximum
 * price. Two previews render these pieces with fake data inside the app theme.
 */
package level.travel.presentation.components.features.tooltip.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dateformat.DateFormats

import level.travel.R
import level.travel.business_logic.factory.fake.FakeHotelLabels
import level.travel.business_logic.factory.fake.FakePensionFactory
import level.travel.model.dto.Pension
import level.travel.presentation.components.features.hotel.icons.AvailabilityFlight
import level.travel.presentation.components.features.hotel.icons.AvailabilityHotel
import level.travel.presentation.components.features.hotel.icons.InstantConfirmationImage
import level.travel.presentation.components.features.labels.HotelLabels
import level.travel.presentation.components.features.labels.OfferOtherLabels
import level.travel.presentation.components.features.tooltip.OffersTooltip
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Lays out the tooltip header and offer list in a full-width column. The description text is added
 * only when description is non-null.
 */
@Composable
fun ContentNorreNo(
    data: OffersTooltip,
    hide: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок подсказки
        Text(
            text = data.title,
            modifier = Modifier
                .padding(horizontal = 8.dp),
            style = MaterialTheme.typography.h2
        )
        // Тело подсказки (если есть)
        data.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 8.dp),
                style = MaterialTheme.typography.body1
            )
        }

        // This 8dp gap is always present, so the header keeps the same spacing above the list
        // whether or not a description was drawn.
        Spacer(modifier = Modifier.height(8.dp))

        // Предложения по отелю
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each iteration builds its own clickable modifier that captures that pension, so a
            // click reports the offer that was tapped. With an empty offers list, only the header
            // and the spacer are drawn.
            for (pension in data.offers) {
                HotelOfferItem(
                    pension = pension,
                    modifier = Modifier.clickable {
                        // hide is called before onClickOffer, so the tooltip is told to close
                        // before the offer handler runs.
                        hide()
                        data.onClickOffer(pension)
                    }
                )
            }
        }
    }
}

/**
 * The caller's modifier goes on the outer column, so the whole entry is the click target: the
 * divider, both rows and the 46dp minimum height.
 */
@Composable
fun HotelOfferItem(
    pension: Pension,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = 46.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider is the first child of every item, so the first offer is also separated from
        // the header by a line.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.color_divider)
        )

        // SpaceBetween pushes the name group and the price block to opposite edges. The name group
        // uses weight with fill = false, so it only shrinks when the fixed 145dp price block needs
        // the room.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // Информация о провайдере бронирования

            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.Center
            ) {
                // The name is limited to one line and ends in an ellipsis, so a long operator name
                // cannot push the availability icons or the price block out of the row.
                Text(
                    text = pension.operatorName,
                    style = MaterialTheme.typography.h3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                AvailabilityHotel(
                    availability = pension.availability.hotel,
                    modifier = Modifier.padding(start = 4.dp)
                )

                AvailabilityFlight(
                    availability = pension.availability.flight,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }

            // This block has a fixed 145dp width, which keeps prices aligned on the right across
            // all offers in the list.
            Row(
                modifier = Modifier
                    .width(145.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // cheap is a nullable Boolean. Comparing it with true treats null the same as
                // false, so the fire icon is shown only for an explicit true.
                if (pension.cheap == true) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_price_fire),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(16.dp)
                    )
                }

                if (pension.instantConfirm) {
                    InstantConfirmationImage(
                        Modifier
                            .padding(start = 2.dp)
                            .size(16.dp)
                    )
                }

                // The minimum price is formatted with DateFormats.numberFormat(). The same
                // formatter is used for the crossed-out price below.
                Text(
                    text = DateFormats.numberFormat().format(pension.minPrice),
                    modifier = Modifier
                        .padding(start = 4.dp),
                    style = MaterialTheme.typography.h2
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) gives the labels column all the width the price column leaves. Without
            // labels it still takes that space and keeps its bottom padding.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Метки предложения, не больше трёх
                if (pension.labels.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    // Only the first three labels are shown. For example, an offer with five
                    // labels shows labels one to three, and one with two labels shows both.
                    OfferOtherLabels(
                        labels = pension.labels.take(3),
                        modifier = Modifier
                            .wrapContentWidth()
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Зачёркнутая максимальная цена
                if (pension.cheap == true) {
                    // This line uses the same cheap == true check as the fire icon, so the fire
                    // icon and the crossed-out price appear together. maxPrice is nullable, and
                    // null is formatted as 0.
                    Text(
                        text = DateFormats.numberFormat()
                            .format(pension.maxPrice ?: 0),
                        modifier = Modifier
                            .padding(start = 8.dp),
                        color = colorResource(id = R.color.color_text_max_price),
                        textDecoration = TextDecoration.LineThrough,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

/**
 * Previews one offer entry built by FakePensionFactory, inside the app theme on a Surface with
 * zero elevation.
 */
@Preview
@Composable
fun MockHotelOfferItem() {
    val pension = FakePensionFactory.createPension()

    LevelTravelTheme {
        Surface(elevation = 0.dp) {

            HotelOfferItem(pension = pension)
        }
    }
}

/**
 * Previews HotelLabels with a prepayment label and a worse-than-others label. The tooltip click
 * handler does nothing here.
 */
@Preview
@Composable
fun MockLabels() {
    val label1 = FakeHotelLabels.createPrepaymentLabel()
    val label2 = FakeHotelLabels.createWorseThanOthersLabel()

    LevelTravelTheme {
        HotelLabels(
            labels = listOf(label1, label2),
            onClickTooltip = { },
            modifier = Modifier.Companion
                .padding(8.dp),
        )
    }
}
