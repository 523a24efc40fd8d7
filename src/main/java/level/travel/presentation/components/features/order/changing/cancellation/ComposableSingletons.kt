/*
 * Keeps the cancellation flow's reusable composable content as lambdas created once inside an
 * object: an attach-file button label, a request-sent confirmation panel and a preview. Each
 * lambda sits in an internal property and is handed out by a matching public getter. The getter
 * returns that same stored instance every time, so every caller shares one lambda rather than
 * building a new one.
 */
package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.core.views.VerticalSpace

// Shared composable content of the order cancellation screens.
@Suppress("ClassName")
object ComposableSingletons {
	/**
	 * This is typed as a RowScope extension so it fits a row-based content slot. The inner Row
	 * fills the full width and centers both ways, which keeps the paperclip icon and the label
	 * centered together across that width.
	 */
	internal val attachFileButtonContent: @Composable RowScope.() -> Unit = @Composable {
		Row(
			modifier = Modifier
				.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.Center,
		) {
			ImageResource(R.drawable.ic_paperclip_blue)

			HorizontalSpace(8)

			Text(
				stringResource(R.string.tour_cancellation_attach_file_action),
				color = colorResource(R.color.color_blue),
				fontSize = 18.sp,
				fontWeight = FontWeight.Normal,
			)
		}
	}

	fun getAttachFileButtonContent(): @Composable RowScope.() -> Unit {
		return attachFileButtonContent
	}

	/**
	 * This takes PaddingValues to match a slot that passes padding in, but it does not use that
	 * value and sets its own spacing instead. The outer 8 dp lies outside the rounded background,
	 * while the 16 dp horizontal and 24 dp vertical padding lie inside it.
	 */
	internal val requestSentContent: @Composable (PaddingValues) -> Unit = @Composable {
		Column(
			modifier = Modifier
				.padding(8.dp)
				.fillMaxWidth()
				.background(colorResource(R.color.flight_barrier), RoundedCornerShape(4.dp))
				.padding(horizontal = 16.dp, vertical = 24.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			ImageResource(
				R.drawable.ic_success_circle,
				Modifier
					.size(64.dp)
			)

			VerticalSpace(16)

			Text(
				stringResource(R.string.tour_cancellation_request_sent_text),
				fontSize = 20.sp,
				fontWeight = FontWeight.Bold,
			)

			VerticalSpace(4)

			// Center alignment only has a visible effect once this text wraps over several lines.
			// A single line is already centered by the column's horizontal alignment, as the
			// heading above is.
			Text(
				stringResource(R.string.tour_cancellation_request_description_text),
				fontSize = 13.sp,
				fontWeight = FontWeight.Normal,
				textAlign = TextAlign.Center,
				lineHeight = 16.sp,
			)
		}
	}

	fun getRequestSentContent(): @Composable (PaddingValues) -> Unit {
		return requestSentContent
	}

	/**
	 * This renders OrderCancelledView with an empty callback, so interacting with it in this
	 * content does nothing.
	 */
	internal val previewContent: @Composable () -> Unit = @Composable {
		OrderCancelledView({})
	}

	fun getPreviewContent(): @Composable () -> Unit {
		return previewContent
	}
}
