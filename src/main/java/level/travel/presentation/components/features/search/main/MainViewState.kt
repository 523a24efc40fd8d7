package level.travel.presentation.components.features.search.main

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.popup.CouponDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.view_model.NavigationMarker

/**
 * background, searchType and coupons sit in MutableStateFlow holders seeded with null, PACKAGE and an empty
 * list, while hotPrices and bottomPromo are plain lists fixed per state copy.
 */
data class MainViewState(
    val background: MutableStateFlow<android.graphics.drawable.Drawable?> = MutableStateFlow(null),
    val searchType: MutableStateFlow<SearchType> = MutableStateFlow(SearchType.PACKAGE),
    val coupons: MutableStateFlow<List<CouponDto>> = MutableStateFlow(emptyList()),
    val hotPrices: List<HotPrice> = emptyList(),
    val bottomPromo: List<BottomPromo> = emptyList(),
) : NavigationMarker {
    data class HotPrice(
        val link: String,
        val country: String,
        val countryId: Int,
        val price: String
    )
    data class BottomPromo(
        val image: Int,
        val text: String
    )
}
