package explore_components

typealias ExploreComponents = components.ExploreComponents
