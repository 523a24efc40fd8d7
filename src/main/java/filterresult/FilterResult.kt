package filterresult

// What the filter screen hands back to the explore screen (see events.FilterEvent).
typealias FilterResult = events.FilterEvent
typealias AppliedFilterResult = events.FilterApplied
