/*
 * Hosts the onboarding card inside a classic Android view hierarchy, so it can be inflated from
 * XML or created in code. Click handlers set as plain properties are kept in Compose state, and
 * Content reads them on each composition.
 */
package level.travel.presentation.components.features.checkout.onboarding

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import level.travel.presentation.util.theme.LevelTravelTheme

class OnboardingTourBuyItemView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AbstractComposeView(context, attributeSet, defStyleAttr) {
  /**
   * Because the callback is held in MutableState, assigning onClickItem after the view has
   * composed triggers recomposition with the new lambda. It stays null until a caller sets it.
   */
  private val onClickItemState: MutableState<(() -> Unit)?> = mutableStateOf(null)

  private val onClickCloseState: MutableState<(() -> Unit)?> = mutableStateOf(null)

  public var onClickItem: (() -> Unit)?
    get() {
       return this.onClickItemState.value
    }
    set(value: Function0<Unit>?) {
       this.onClickItemState.value = value
    }

  public var onClickClose: (() -> Unit)?
    get() {
       return this.onClickCloseState.value
    }
    set(value: Function0<Unit>?) {
       this.onClickCloseState.value = value
    }

  @Composable
  override fun Content() {
     LevelTravelTheme{
       OnboardingTourBuyItem(onClickItem = onClickItem, onClickClose =
          onClickClose)
    }
  }
}
