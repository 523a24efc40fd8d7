package format

/** Number and date formats of the app (see dateformat.FormatFactory). */
typealias FormatFactory = dateformat.FormatFactory
