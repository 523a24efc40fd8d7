package level.travel.presentation

/** The app resources as the filter items read them (see [ResourceProvider]). */
typealias IResourceProvider = ResourceProvider
