/*
 * Shows the startup layout and runs the presenter's splash work in the activity's lifecycle scope.
 */
package level.travel.presentation.user_story.splash.view

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.presentation.FixedFontScaleActivity

class SplashScreenActivity : FixedFontScaleActivity() {

    /**
     * Must be assigned before onCreate runs, or the lateinit access throws.
     */
    lateinit var presenter: SplashScreenView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        lifecycleScope.launch {
            presenter.viewIsReady()
        }
    }
}
