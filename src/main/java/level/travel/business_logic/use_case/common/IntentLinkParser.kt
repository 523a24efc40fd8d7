/*
 * A suspending function turning an Intent into a link action, possibly null, wrapped in Result.
 */
package level.travel.business_logic.use_case.common

import android.content.Intent
import level.travel.model.core.LinkAction

interface IntentLinkParser : suspend (Intent) -> Result<LinkAction?>
