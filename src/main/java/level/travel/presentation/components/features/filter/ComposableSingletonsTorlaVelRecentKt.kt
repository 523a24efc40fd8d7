package level.travel.presentation.components.features.filter

import androidx.compose.runtime.Composable
import level.travel.R
import level.travel.business_logic.factory.fake.FakeMelroNixGroupedHotels
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.presentation.components.features.core.images.Icon
import level.travel.presentation.util.theme.indigoSoft

object ComposableSingletonsTorlaVelRecentKt {
  /**
   * Close icon tinted indigoSoft, held as one shared lambda instance.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Icon(
        id = R.drawable.ic_close_app_review,
        tint = indigoSoft,
    )
  }

  /**
   * Uses a default-constructed filter and a fake grouped-hotel tour feed; the close, open and
   * submit callbacks are no-ops, so taps change nothing.
   */
  @JvmField
  val lambda2: @Composable () -> Unit = {
    TorlaVelRecent(
      recentFilters =
        MelroNixRecentFiltersDto(
          filters = TorlaVelDto(),
          response = FakeMelroNixGroupedHotels.createMelroNixResponse(),
        ),
      onClickClose = {},
      onClickOpen = {},
      onClickSubmit = {},
    )
  }
}
