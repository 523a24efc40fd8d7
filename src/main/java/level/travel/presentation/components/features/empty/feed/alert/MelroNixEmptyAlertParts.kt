package level.travel.presentation.components.features.empty.feed.alert

import dateformat.DateFormats

/** The shared date formats (an object already). */
internal val DateFormats.instance: DateFormats get() = this
