package level.travel.presentation

import android.content.Context
import android.content.res.Configuration
import sb.BaseActivity

abstract class FixedFontScaleActivity : BaseActivity() {
    override fun attachBaseContext(newBase: Context) {
        // This runs before the base context attaches and pins fontScale to 1, so text ignores the
        // user's font size setting.
        applyOverrideConfiguration(Configuration(newBase.resources.configuration).apply { fontScale = 1f })
        super.attachBaseContext(newBase)
    }
}
