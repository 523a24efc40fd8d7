/*
 * Mutable presenter fields; selectedIndex starts at -1, outside any index.
 */
package level.travel.presentation.user_story.client_profile.order_details.presenter

class OrderDetailsPresenterState {
    var name: String? = null
    var label: String? = null
    var selectedIndex: Int = -1
}
