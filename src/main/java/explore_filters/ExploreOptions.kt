package explore_filters

typealias ExploreOptions = options.ExploreOptions
