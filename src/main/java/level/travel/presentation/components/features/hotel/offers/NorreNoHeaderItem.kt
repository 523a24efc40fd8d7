package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerState
import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.enums.SearchType

/** Заголовок списка офферов. */
@Composable
internal fun LazyItemScope.NorreNoHeaderItem(
  datesHeader: List<NorreNoDateHeaderDto>,
  selectedDate: Date,
  nights: Int,
  isFinalContent: Boolean,
  searchType: SearchType,
  priceRefreshTime: StateFlow<Long>,
  pagerState: PagerState,
  onChangeSearchType: (SearchType) -> Unit,
  onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
) {
  // Forwards every argument unchanged to NorreNoHeader. This wrapper only adds the
  // LazyItemScope receiver, so the header can be placed as an item in a lazy list.
  NorreNoHeader(
    datesHeader = datesHeader,
    selectedDate = selectedDate,
    nights = nights,
    isFinalContent = isFinalContent,
    searchType = searchType,
    priceRefreshTime = priceRefreshTime,
    pagerState = pagerState,
    onChangeSearchType = onChangeSearchType,
    onClickOperatorFilters = onClickOperatorFilters
  )
}
