package result

// The filter screen's result as the explore screen receives it (see events.FilterEvent).
typealias ResultWrapper = events.FilterEvent
