/*
 * Shows a support screen in Compose whose page is chosen by the view model's state: loading, error
 * or a list of FAQ links. The fragment asks the view model for the FAQ links when it is created,
 * then passes click handlers into whichever page is drawn. Support actions are logged and opened
 * as URIs, while policies and FAQ links open as child fragments stacked over the page. Back
 * presses go to handleBackNavigation, and logRetryEvent runs when the view is created and whenever
 * the fragment is shown again after being hidden.
 */
package level.travel.presentation.user_story.contacts.modules.contacts_faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.browser.BrowserFragment
import level.travel.R
import level.travel.model.enums.SupportAction
import level.travel.model.plain_object.FaqLink
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.contacts.RalbeZaContentPage
import level.travel.presentation.components.features.contacts.RalbeZaLoadingPage
import level.travel.presentation.components.features.contacts.RalbeZaErrorPage
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.RalbeZaViewModel
import level.travel.presentation.user_story.contacts.modules.contacts_faq.view_model.FaqState
import level.travel.presentation.user_story.policies.PoliciesFragment
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.setupComposeView
import level.travel.presentation.util.extensions.supportActionUri
import level.travel.presentation.util.extensions.tryOpenUri
import level.travel.presentation.util.theme.LevelTravelTheme

class RalbeZaFragment : ViewModelLayoutFragment(), BackPressHandler {

    companion object {

        /**
         * Takes no arguments and sets no bundle, so nothing has to be restored from arguments.
         */
        fun newInstance() = RalbeZaFragment()

    }

    private val viewModel: RalbeZaViewModel by viewModels()

    override fun onBackPressed(): Boolean {
        return handleBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made here rather than in onCreateView because onCreate runs once per
        // fragment instance, while the view can be torn down and rebuilt several times.
        viewModel.requestFaqLinks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val page = ComposeView(context)
            .apply {
                setupComposeView(true)
                // These four handlers are built once per view and shared by all three pages. That
                // way the support actions and the policies link act the same whether the FAQ is
                // loading, failed or loaded.
                val onClickAction: (SupportAction) -> Unit = { action ->
                    viewModel.logSupportAction(action)
                    tryOpenUri(action.supportActionUri())
                }
                val onClickPolicies: () -> Unit = {
                    addChildFragment(fragment = PoliciesFragment.newInstance())
                }
                // Each FAQ entry opens in an in-app browser fragment titled with the entry's
                // title, not in an external app.
                val onClickFaq: (FaqLink) -> Unit = { faq ->
                    addChildFragment(fragment = BrowserFragment.newInstance(faq.title, faq.link))
                }
                // The show-all-answers handler uses a fixed help address and the support-page
                // string as its title, so it works while the FAQ links are still loading.
                val onClickShowAllAnswers: () -> Unit = {
                    val title = getString(R.string.contacts_support_page)
                    val link = "https://help.example/"
                    addChildFragment(fragment = BrowserFragment.newInstance(title, link))
                }
                setContent {
                    LevelTravelTheme {
                        // Each page gets only the handlers it can use: the loading page has no FAQ
                        // list to click, and only the error page gets retry. Any state other than
                        // these three draws nothing.
                        when (val state = viewModel.state) {
                            is FaqState.Loading -> {
                                RalbeZaLoadingPage(
                                    onClickShowAllAnswers = onClickShowAllAnswers,
                                    onClickAction = onClickAction,
                                    onClickPolicies = onClickPolicies
                                )
                            }
                            is FaqState.Error -> {
                                RalbeZaErrorPage(
                                    error = state.error,
                                    onClickAction = onClickAction,
                                    onClickPolicies = onClickPolicies,
                                    onClickRetry = viewModel::retry
                                )
                            }
                            is FaqState.Content -> {
                                RalbeZaContentPage(
                                    faqs = state.faqs,
                                    onClickFaq = onClickFaq,
                                    onClickShowAllAnswers = onClickShowAllAnswers,
                                    onClickAction = onClickAction,
                                    onClickPolicies = onClickPolicies
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        // The screens the page opens (policies, the FAQ's browser) go over it into the container
        // that addChildFragment names.
        return FrameLayout(context).apply {
            id = R.id.fragment_placeholder
            addView(page)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Paired with the call in onViewCreated, this logs the event on first display and
            // again on every show after a hide. It does not fire on hide.
            viewModel.logRetryEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logRetryEvent()
    }

}
