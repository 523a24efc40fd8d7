/*
 * Declares the navigation destinations for changing an order: menus, routes and cancellation
 * states, then one replacement step for each order part.
 */
package level.travel.changing.navigation

enum class OrderChangingNavigation {
    MainMenu,
    EditingMenu,
    EditingRoute,
    TouristMenu,
    TouristRoute,
    Cancellation,
    Cancelled,

    ReplaceTour,
    ReplaceHotel,
    ReplaceFlights,
    ReplaceDates,
    ReplaceRoom,
    ReplaceFood,
    ReplaceServices,
}
