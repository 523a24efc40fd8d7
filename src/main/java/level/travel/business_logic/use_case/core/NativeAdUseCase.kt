/*
 * Suspending function type that loads a native ad for a placement as a Result.
 */
package level.travel.business_logic.use_case.core

import com.yandex.mobile.ads.nativeads.NativeAd
import level.travel.model.enums.AdPlacement

interface NativeAdUseCase : suspend (AdPlacement) -> Result<NativeAd>
