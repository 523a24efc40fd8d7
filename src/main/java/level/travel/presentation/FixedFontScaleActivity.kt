/*
 * Base activity that forces font scale 1. It overrides the configuration before the base context
 * is attached, so the system text size setting does not change text in these activities.
 */
package level.travel.presentation

import android.content.Context
import android.content.res.Configuration
import dagger.android.support.DaggerAppCompatActivity

abstract class FixedFontScaleActivity : DaggerAppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        applyOverrideConfiguration(Configuration(newBase.resources.configuration).apply { fontScale = 1f })
        super.attachBaseContext(newBase)
    }
}
