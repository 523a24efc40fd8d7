/*
 * Hosts the introduction screen by wiring its views to IntroViewModel. On view creation it reports
 * a screen view, asks the view model for scenes built inside the frame placeholder, and passes
 * them to a SceneNavigator together with the next button. That navigator's end and page callbacks
 * are turned back into IntroEvents. Effects come back through effectFlow: a close effect removes
 * this fragment, and an URL effect opens a browser fragment.
 */
package level.travel.presentation.user_story.intro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.browser.BrowserFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.util.extensions.replaceParentFragment

/**
 * [Fragment] that represents the introduction screen.
 */
class IntroFragment : ViewModelLayoutFragment(R.layout.fragment_intro)
{
	/* === Private properties ============================================== */

	/**
	 * The associated [IntroViewModel] being responsible for displaying data,
	 * while capturing all events triggered by user interactions.
	 */
	private val viewModel by viewModels<IntroViewModel>()

	/* === Life cycle ====================================================== */

	/**
	 * {@inheritDoc}
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		// This is sent on every onViewCreated, so a recreated view reports the screen again.
		viewModel.setEvent(IntroEvent.ScreenViewedEvent)
		val frameContainer = view.findViewById<FrameLayout>(R.id.frame_placeholder)
		// The scenes are inflated with frameContainer as their parent, so this must run after the
		// view exists.
		val scenes = viewModel.provideScenes(frameContainer)
		val nextButton = view.findViewById<Button>(R.id.button_next)
		SceneNavigator(
			scenes = scenes,
			root = frameContainer,
			buttonNext = nextButton,
			onEndListener = { viewModel.setEvent(IntroEvent.NextClickedEvent) },
			onViewPage = { viewModel.setEvent(IntroEvent.PageSelectedEvent(it)) }
		)

		// Effects are handled only while the view lifecycle is at least STARTED, so fragment
		// transactions wait while the view is stopped; the view lifecycle scope ends the
		// collection when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeEffects() }
	}

	/* === Class Utilities ================================================= */

	/**
	 * Observes effects sent from [IntroViewModel] and handles them in this
	 * [Fragment].
	 */
	private fun CoroutineScope.observeEffects()
	{
		viewModel.effectFlow.onEach { effect ->
			when (effect)
			{
				is IntroEffect.CloseEffect ->
				{
					// The parent manager holds this fragment, so removing it there closes the
					// intro.
					parentFragmentManager.beginTransaction()
						.remove(this@IntroFragment)
						.commit()
				}
				is IntroEffect.OpenUrlEffect      ->
				{
					// Adding the browser to the back stack lets back navigation return to the
					// intro.
					replaceParentFragment(
						containerId = R.id.frame_web_view,
						fragment = BrowserFragment.newInstance(null, effect.url),
						addToBackStack = true
					)
				}
			}

		}.launchIn(this)
	}
}
