/*
 * Builds the body of the baggage tooltip in Compose: a title, one styled message covering hand
 * luggage, checked baggage and, when present, ski equipment, then a closing note. ContentBaggage
 * turns each part of a BaggageDto into an AnnotatedString through the private toMessage
 * extensions, joins the parts with newlines and shows them in one Text. Both extensions are
 * composable because they read string resources and the local context's resources, so they can
 * only run during composition. Counts and figures go into bold spans, while the connecting words
 * come from string and plural resources.
 */
package level.travel.presentation.components.features.tooltip.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.business_logic.factory.fake.BaggageFactory
import level.travel.model.dto.package_flights.AvailableBaggageItemDto
import level.travel.model.dto.package_flights.BaggageDto
import level.travel.model.dto.package_flights.BaggageItemDto
import level.travel.model.dto.package_flights.NoBaggageItemDto
import level.travel.model.dto.package_flights.SkiEquipmentDto
import level.travel.model.dto.package_flights.UnknownBaggageItemDto
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun ContentBaggage(baggage: BaggageDto){
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = stringResource(R.string.tooltip_baggage_title_text), style = MaterialTheme.typography.subtitle1)
        // Hand and checked baggage share one formatter and differ only in the resources passed, so
        // the three ids must stay in the order of its parameters: none, unknown, then plural.
        val message = baggage.hand.toMessage(
            R.string.tooltip_baggage_no_hand_baggage_text,
            R.string.tooltip_baggage_hand_unknown_text,
            R.plurals.baggage_hand_quantity_simple
        )
            .plus(AnnotatedString("\n"))
            .plus(baggage.baggage.toMessage(
                R.string.tooltip_baggage_no_baggage_text,
                R.string.tooltip_baggage_unknown_text,
                R.plurals.baggage_quantity_simple
            ))
            .let {
                // The value is copied into a local so the null check can smart-cast it. When it is
                // null, both the ski line and the newline before it are left out.
                val skiEquipment = baggage.skiEquipment
                if (skiEquipment != null)
                    it.plus(AnnotatedString("\n").plus(skiEquipment.toMessage()))
                else
                    it
            }
        // The whole message is a single Text, so it breaks into lines only at the inserted newline
        // separators.
        Text(text = message, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body1)
        Text(text = stringResource(R.string.tooltip_baggage_exact_information_text), modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body1)
    }
}

@Preview
@Composable
private fun ContentBaggagePreview(){
    LevelTravelTheme {
        Box(
            modifier = Modifier
                .width(300.dp)
                .height(250.dp)
                .shadow(8.dp, RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
        ){
            // This sample covers several branches. Hand luggage has a single dimension, so it
            // takes the sum path. Checked baggage is unknown. The ski equipment has a count above
            // 1, so its text gets the sum suffix and a 300x200x200 size.
            ContentBaggage(
                baggage = BaggageDto(
                    hand = AvailableBaggageItemDto(count = 1, weight = 100, dimensions = listOf(15)),
                    baggage = UnknownBaggageItemDto,
                    skiEquipment = SkiEquipmentDto(active = true, count = 2, weight = 30, size = listOf(300,200,200))
                )
            )
        }
    }
}

/**
 * Renders ContentBaggage with the factory's default baggage and needs no other state.
 */
@Composable
fun previewContent() {
    ContentBaggage(BaggageFactory.createDefaultBaggage())
}

/**
 * The when is used as an expression, so these three subtypes must cover every BaggageItemDto or
 * the code does not compile.
 */
@Composable
private fun BaggageItemDto.toMessage(
    noBaggageResourceId: Int,
    unknownResourceId: Int,
    quantityResourceId: Int,
): AnnotatedString {
    return when (val dto = this) {
        is NoBaggageItemDto -> buildAnnotatedString {
            append(stringResource(noBaggageResourceId))
        }

        is UnknownBaggageItemDto -> buildAnnotatedString {
            append(stringResource(unknownResourceId))
        }

        is AvailableBaggageItemDto -> buildAnnotatedString {
            val resources = LocalContext.current.resources
            val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
            withStyle(boldStyle) { append("${dto.count} ") }
            // The plural form is picked from the count by the locale's rules, so count 1 and count
            // 2 can read differently.
            append(resources.getQuantityString(quantityResourceId, dto.count))
            if (dto.weight != null) {
                val weight = dto.weight.toInt()
                append(" " + stringResource(R.string.tooltip_baggage_up_to_text) + " ")
                withStyle(boldStyle) { append("$weight ") }
                append(stringResource(R.string.tooltip_baggage_kg_per_person_text))
            }
            val dimensions = dto.dimensions
            // The "no more than" prefix is added only for the list sizes handled below, so it is
            // always followed by a figure.
            if (dimensions?.size == 1 || dimensions?.size == 3) append(" " + stringResource(R.string.tooltip_baggage_no_more_than_text) + " ")
            // A null list and any size other than 1 or 3 add neither the prefix nor a figure.
            when (dimensions?.size) {
                // A single value is rendered as a total. For example, [15] gives a bold "15", then
                // the centimeter text, then the dimension-sum text.
                1 -> {
                    withStyle(boldStyle) { append(dimensions[0].toString()) }
                    append(" " + stringResource(R.string.tooltip_baggage_centimeter_text) + " ")
                    append(stringResource(R.string.tooltip_baggage_dimension_sum_text))
                }

                // Three values fill the dimension template as format arguments, and the whole
                // result stays bold. No trailing space follows the centimeter text here, unlike
                // the one-value case.
                3 -> {
                    withStyle(boldStyle) {
                        append(
                            stringResource(
                                R.string.tooltip_baggage_dimension_value_text,
                                dimensions[0],
                                dimensions[1],
                                dimensions[2]
                            )
                        )
                    }
                    append(" " + stringResource(R.string.tooltip_baggage_centimeter_text))
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun SkiEquipmentDto.toMessage(): AnnotatedString {
    return buildAnnotatedString {
        val resources = LocalContext.current.resources
        // A null count or weight becomes 0, so a missing value is treated the same as an absent
        // one in the checks below.
        val count = count ?: 0
        val weight = weight ?: 0
        val size = size
        val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
        when {
            // Only an explicit false matches here, and it wins even when count, weight or size are
            // set. A null active falls through to the other cases.
            active == false -> append(stringResource(R.string.tooltip_baggage_ski_not_included_text))
            count == 0 && weight == 0 && size.isNullOrEmpty() ->
                append(stringResource(R.string.tooltip_baggage_ski_in_buggage_text))

            else -> {
                if (count > 0) {
                    withStyle(boldStyle) { append("$count ") }
                    append(resources.getQuantityString(R.plurals.baggage_additional_place_simple, count))
                }else{
                    // A zero count still prints the plural form for one, with no bold number in
                    // front.
                    append(resources.getQuantityString(R.plurals.baggage_additional_place_simple, 1))
                }
                append(" ")
                append(stringResource(R.string.tooltip_baggage_ski_space_text))
                append(" ")
                if (weight > 0) {
                    append(stringResource(R.string.tooltip_baggage_up_to_text))
                    withStyle(boldStyle) { append(" $weight ") }
                    append(stringResource(R.string.common_kg_text))
                    // For example, count 2 and weight 30 read as up to 30 kg followed by the sum
                    // text. With one place, the sum text is omitted.
                    if(count > 1) {
                        append(" ")
                        append(stringResource(R.string.tooltip_baggage_sum_text))
                    }
                    // The comma separates the weight clause from the size clause only when both
                    // appear. With a zero weight, the size clause follows the ski-space text
                    // directly.
                    if (!size.isNullOrEmpty()) append(", ")
                }
                if (!size.isNullOrEmpty()) {
                    append(stringResource(R.string.tooltip_baggage_no_more_than_text))
                    append(" ")
                    // Sizes of any length are joined with "x", so [300, 200, 200] becomes
                    // 300x200x200.
                    withStyle(boldStyle) { append(size.joinToString(separator = "x")) }
                    append(" ")
                    append(stringResource(R.string.tooltip_baggage_centimeter_text))
                }
            }
        }
    }
}
