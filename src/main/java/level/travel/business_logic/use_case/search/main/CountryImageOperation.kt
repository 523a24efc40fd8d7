/*
 * Suspend function type mapping an integer id to an optional Drawable result.
 */
package level.travel.business_logic.use_case.search.main

import android.graphics.drawable.Drawable

interface CountryImageOperation : suspend (Int) -> Result<Drawable?>
