/*
 * Shows onboarding stories in a full-screen, transparent dialog that can be dragged to close. The
 * stories travel from newInstance through the arguments bundle into the view model in onCreate.
 * The view model's state flow is then pushed into the stories view. Drag offsets move that view,
 * and releasing it either dismisses or resets it.
 */
package level.travel.presentation.user_story.onboarding.tour_buy

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.VerticalDragBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.presentation.ViewModelFragment
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStory

class OnboardingTourBuyFragment : ViewModelFragment() {

    companion object {

        fun newInstance(stories: List<OnboardingTourBuyStory>) =
            OnboardingTourBuyFragment().apply {
                // onCreate reads the list back under the same key, and its non-null assertion
                // throws if the fragment was created without these arguments.
                arguments = bundleOf("stories" to ArrayList(stories))
            }

    }

    private val viewModel: OnboardingTourBuyViewModel by viewModels()
    private lateinit var binding: VerticalDragBinding

    /**
     * This is lazy because resources are only reachable once the fragment is attached. The value
     * is in pixels and is compared against raw release offsets.
     */
    private val dismissPathLength by lazy {
        resources.getDimensionPixelSize(R.dimen.dismiss_path_length)
    }

    private fun fitDialogWindow() {
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_FullScreen)
        viewModel.run {
            onClickStoriesClose = {
                dismiss()
            }
            storiesReady(requireArguments().getParcelableArrayList("stories")!!)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
            }

    private fun setupDragListeners() {
        binding.dragLayout.run {
            setOnDragListener {
                // Only negative offsets are applied, negated, so translationY is never negative.
                // Positive offsets leave the view where it is.
                if (it < 0F) {
                    binding.storiesView.translationY = -it
                }
            }
            // Dragging up past the threshold closes the dialog, otherwise the stories snap back
            setOnReleaseDragListener {
                // For example, with a 300 px threshold a release at -320 dismisses the dialog,
                // while one at -200 puts the view back at 0.
                if (it < -dismissPathLength) {
                    binding.storiesView.visibility = View.GONE
                    dismiss()
                } else {
                    binding.storiesView.translationY = 0F
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<VerticalDragBinding>(
            inflater,
            R.layout.fragment_onboarding_tour_buy_stories,
            container,
            false
        ).run {
            binding = this
            setupDragListeners()
            binding.root
        }

    override fun onPause() {
        super.onPause()
        // Loading is shown while paused and hidden again in onResume.
        viewModel.showLoading()
    }

    override fun onResume() {
        // The window is sized on every resume, when the dialog's window exists, so the dialog
        // fills the screen with no background behind the stories.
        fitDialogWindow()
        super.onResume()
        viewModel.hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the view is below started. The view
        // lifecycle scope cancels it when the view is destroyed, so binding is not used after
        // that.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state
                .onEach {
                    binding.storiesView.state = it
                }
                .launchIn(this)
        }
    }

}
