/*
 * Hosts the compact search-type picker inside the classic Android View system. Callers set
 * searchType and onChangeSearchType as plain properties, and each is backed by Compose state.
 * Content reads them inside LevelTravelTheme, so any assignment recomposes the picker.
 */
package level.travel.presentation.components.features.search

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import level.travel.model.enums.SearchType
import level.travel.presentation.util.theme.LevelTravelTheme

class CompactSearchTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Null means neither button shows as selected, since CompactSearchType compares this value
     * against each option.
     */
    private val searchTypeState = mutableStateOf<SearchType?>(null)
    private val onChangeSearchTypeState = mutableStateOf<(SearchType) -> Unit>({})

    var searchType: SearchType?
        get() = searchTypeState.value
        set(value) {
            searchTypeState.value = value
        }

    var onChangeSearchType: (SearchType) -> Unit
        get() = onChangeSearchTypeState.value
        set(value) {
            onChangeSearchTypeState.value = value
        }

    @Composable
    override fun Content() {
        LevelTravelTheme {
            CompactSearchType(searchType, onChangeSearchType)
        }
    }
}
