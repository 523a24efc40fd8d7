package filters

typealias ExploreOptions = options.ExploreOptions
