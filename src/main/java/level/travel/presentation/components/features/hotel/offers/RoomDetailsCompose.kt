/*
 * Renders a scrollable room detail view: photos, a title, the description or a placeholder, and a
 * two-column facility list. RoomDetails stacks RoomImages and RoomDescription inside a white
 * vertically scrolling surface and passes the gallery callback unchanged to RoomImages.
 * RoomDescription hands the facility list on to RoomFacilities, which splits it between two
 * columns and draws each entry with RoomFacility. Facility icons are resolved at runtime from a
 * drawable name built from the facility group.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import level.travel.R
import level.travel.business_logic.factory.fake.FakeRoomDescription
import level.travel.model.dto.HotelFacility
import level.travel.model.dto.RoomDescriptionDto
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun RoomDetails(
	description: RoomDescriptionDto,
	onClickGallery: (images: ArrayList<Media>, position: Int) -> Unit
) {
	Surface(
		color = Color.White
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// The same 8.dp is used as the horizontal padding of the description below.
			RoomImages(
				images = description.images,
				onClickGallery = onClickGallery,
				contentPadding = 8.dp,
			)
			RoomDescription(
				modifier = Modifier.padding(horizontal = 8.dp),
				room = description
			)
			Spacer(modifier = Modifier.height(8.dp))
		}
	}
}

@Composable
fun RoomDescription(modifier: Modifier = Modifier, room: RoomDescriptionDto) {
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// With an empty name both the title and its spacer are skipped, so the description sits
		// directly under the images.
		if (room.nameRu.isNotEmpty()) {
			// A null area counts as 0, so the area is added only when it is positive; for example,
			// area 25 fills the room_title_with_area format with the name and "25", while null or
			// 0 shows the name alone.
			val title = when ((room.area ?: 0) > 0) {
				true -> stringResource(
					R.string.room_title_with_area,
					room.nameRu,
					room.area.toString()
				)
				false -> room.nameRu
			}
			Text(
				text = title,
				style = MaterialTheme.typography.h6
			)
			Spacer(modifier = Modifier.height(4.dp))
		}

		// A null or empty description gets a light gray placeholder instead of the dark gray text.
		if (room.description.isNullOrEmpty()) {
			Text(
				text = stringResource(R.string.room_description_empty),
				color = colorResource(id = R.color.color_gray_light),
				style = MaterialTheme.typography.body1
			)
		} else {
			Text(
				text = room.description,
				color = colorResource(id = R.color.color_gray_dark),
				style = MaterialTheme.typography.body1
			)
		}
		Spacer(modifier = Modifier.height(16.dp))
		// The facilities heading is always shown, even when RoomFacilities only prints its empty
		// message.
		Text(
			text = stringResource(R.string.facilities_section),
			style = MaterialTheme.typography.subtitle1
		)
		RoomFacilities(room.facilities)
	}
}

@Composable
fun RoomFacilities(facilities: List<HotelFacility>?) {
	// The early return keeps the column split below from running on an empty or null list.
	if (facilities.isNullOrEmpty()) {
		Text(
			text = stringResource(R.string.room_empty_facilities),
			modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp),
			color = colorResource(id = R.color.color_gray_light),
			style = MaterialTheme.typography.body1
		)
		return
	}
	// The left column gets the larger half because roundToInt rounds .5 up: 5 facilities give 3
	// left and 2 right, 4 give 2 and 2, and 1 gives 1 left and an empty right column.
	val startItemsCount = (facilities.size / 2F).roundToInt()

	Row(
		modifier = Modifier.padding(top = 8.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		// Limiting the left column to half the width makes the right column start at the midpoint.
		Column(
			modifier = Modifier.fillMaxWidth(0.5f),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {

			(0 until startItemsCount).forEach {
				RoomFacility(
					modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
					facility = facilities[it]
				)
			}
		}

		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			(startItemsCount until facilities.size).forEach {
				RoomFacility(
					modifier = Modifier.padding(start = 4.dp, top = 4.dp, bottom = 4.dp),
					facility = facilities[it]
				)
			}
		}

	}
}

@Composable
fun RoomFacility(modifier: Modifier = Modifier, facility: HotelFacility) {
	// Icon is looked up by the facility group; falls back to a generic mark when no drawable exists
	val imageName = "ic_room_facility_" + facility.groupIdentifier?.replace("-", "_")
	val packageName = LocalContext.current.applicationContext.applicationInfo.packageName
	// getIdentifier returns 0 when no drawable with that name exists, and the Image below checks
	// for this.
	val imageResId = LocalContext.current.resources.getIdentifier(
		imageName, "drawable", packageName
	)
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		Image(
			painter = painterResource(
				id = if (imageResId == 0) R.drawable.ic_done_mark else imageResId
			),
			contentDescription = null
		)

		Text(
			text = facility.name.trim(),
			modifier = Modifier.padding(start = 4.dp),
			color = colorResource(id = R.color.color_gray_dark),
			style = MaterialTheme.typography.body1
		)
	}
}

@Composable
@Preview
private fun RoomDetailsPreview() {
// The preview uses fake room data and a gallery callback that does nothing.
LevelTravelTheme {
	RoomDetails(
		description = FakeRoomDescription.createRoomDescription(),
		onClickGallery = { _, _ -> }
	)
}
}
