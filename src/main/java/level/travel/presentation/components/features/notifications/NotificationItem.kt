/*
 * Draws one notification as a rounded card with an optional remote image on the left and, on the
 * right, a time line, the title and the body stacked in a column. The time line is an annotated
 * string: it can start with an inline blue dot, followed by the relative age that getIntervalText
 * computes from createdAt and the current clock. The dot shows only when the caller's
 * shownNotifications set lacks this id, a reference date is given, and createdAt is strictly after
 * that date. NotificationItemPreview wraps the card in LevelTravelTheme with yesterday's date and
 * an empty shown set.
 */
package level.travel.presentation.components.features.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import dateformat.DateFormats
import java.util.Date
import java.util.concurrent.TimeUnit
import level.travel.R
import level.travel.model.dto.NotificationDto
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme
import org.joda.time.LocalDate

@Composable
fun NotificationItem(
    notification: NotificationDto,
    date: Date?,
    shownNotifications: Set<Int>,
    modifier: Modifier = Modifier
) {
    // createShape returns a pair: its first element is the placeholder id passed to
    // appendInlineContent, and mapOf turns the pair into the inlineContent map for Text. The width
    // is converted from dp to sp because placeholder sizes are in sp.
    val inlineNewNotification = InlineFactory.createShape(
        shape = CircleShape,
        color = colorResource(level.travel.R.color.color_blue),
        width = with(LocalDensity.current){ 16.dp.toSp() },
        height = 12.sp,
        shapeSize = 8.dp
    )
    val inlineContentNewNotification = mapOf(inlineNewNotification)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Color.Magenta
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            if(notification.imageLink != null) {
                Image(
                    painter = rememberAsyncImagePainter(notification.imageLink),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 6.dp + with(LocalDensity.current){ 15.sp.toDp() }, end = 10.dp)
                        .size(70.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillBounds
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    val timeText = buildAnnotatedString {
                        // Mark notifications created after the last visit that have not been shown yet
                        if(!shownNotifications.contains(notification.id) && date != null) {
                            // Date's compareTo makes this strictly after, so a notification
                            // created at exactly the reference instant gets no dot.
                            if(notification.createdAt > date) {
                                appendInlineContent(inlineNewNotification.first, "[icon]")
                            }
                        }
                        // The relative time is appended whether or not the dot was added.
                        append(
                            notification.createdAt.getIntervalText()
                        )
                    }
                    Text(
                        text = timeText,
                        textAlign = TextAlign.Center,
                        inlineContent = inlineContentNewNotification,
                        style = MaterialTheme.typography.body1.copy(
                            color = Color.DarkGray
                        )
                    )
                }
                Text(
                    text = notification.title,
                    style = MaterialTheme.typography.h1
                )
                Text(
                    text = notification.body,
                    style = MaterialTheme.typography.body1.copy(
                        color = Color.DarkGray
                    )
                )
            }
        }
    }
}

@Composable
fun NotificationItemPreview(
    notification: NotificationDto
) {
    LevelTravelTheme {
        NotificationItem(
            notification = notification,
            date = LocalDate.now().minusDays(1).toDate(),
            shownNotifications = setOf()
        )
    }
}

/**
 * Marked composable only because it reads resources through LocalContext.
 */
@Composable
private fun Date.getIntervalText(): String{
    val resources = LocalContext.current.resources
    val timeNow: Long = Date().time
    val timeThen: Long = this.time
    // The age is in milliseconds. A createdAt in the future gives negative counts, which land in
    // the minutes branch.
    val timeDif: Long = timeNow - timeThen
    // Each conversion truncates, so 119 minutes gives 1 hour and 47 hours gives 1 day.
    val mins = TimeUnit.MILLISECONDS.toMinutes(timeDif).toInt()
    val hours = TimeUnit.MILLISECONDS.toHours(timeDif).toInt()
    val days = TimeUnit.MILLISECONDS.toDays(timeDif).toInt()
    // Branches are checked in order of increasing span. Example: an age of 90 minutes gives mins =
    // 90 and hours = 1, so the hours branch yields the plural for 1 followed by ", " and the
    // blank-format date. An age of 8 days passes every count check and falls to the raw date
    // format.
    return when {
        // An age under one full minute, including 59 seconds, maps to the fixed just-now string.
        mins == 0 -> resources.getString(R.string.notification_just_now_text)
        mins <= 59 -> resources.getQuantityString(R.plurals.mins_notification, mins, mins)
        hours <= 23 -> resources.getQuantityString(R.plurals.hours_notification, hours, hours) +
                ", " + DateFormats.blankDateFormat().format(this)
        days <= 6 -> resources.getQuantityString(R.plurals.days_notification, days, days) +
                ", " + DateFormats.blankDateFormat().format(this)
        else -> DateFormats.rawDateFormat().format(this)
    }
}
