package app.landatro.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.LandaTroBinding
import app.ui.list.EndlessScrollListener
import level.travel.R
import level.travel.model.dto.ClientDto
import level.travel.presentation.user_story.client_profile.order_feed.presenation.LandaTroPresenter
import level.travel.presentation.user_story.client_profile.order_feed.view_model.LandaTroScreenViewModel
import level.travel.presentation.util.extensions.ActionCallback

class LandaTroFragment : BaseFragment(), LandaTroView, ActionCallback {

    /**
     * Must be assigned before onCreate or onViewCreated runs, since both call into it.
     */
    lateinit var presenter: LandaTroPresenter

    override fun showLandaTro(viewModel: LandaTroScreenViewModel) {
        binding.setLandaTroViewModel(viewModel)
    }

    /**
     * Assigned only in onCreateView; showLandaTro, setRefreshing, onViewCreated and onDestroyView all
     * read it and throw UninitializedPropertyAccessException if called before onCreateView.
     */
    lateinit var binding: LandaTroBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.loadFeed()
        binding.recyclerView.addOnScrollListener(loadMoreListener)
    }

    private fun refreshFeed() = presenter.refreshFeed()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val scope = lifecycleScope
        // Arguments must come from newInstance, which stores the client under "CLIENT"; a missing
        // bundle, missing key or non-ClientDto value throws.
        val args = requireArguments()
        // The typed getParcelable overload exists only from API 33 on
        val client: ClientDto = (if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("CLIENT", ClientDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("CLIENT") as? ClientDto
        }) ?: throw IllegalArgumentException("No parcelable value found for key: " + "CLIENT")
        presenter.observeFeed(scope, client)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_order_feed, container, false
        )
        // Refresh
        binding.swipeRefresh.setColorSchemeResources(R.color.color_primary)
        binding.swipeRefresh.setEnabled(true)
        // A swipe starts a refresh; the presenter turns the indicator off through setRefreshing.
        binding.swipeRefresh.setOnRefreshListener {
            refreshFeed()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerView.removeOnScrollListener(loadMoreListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible clears the feed; hiding leaves it as is.
        if (!hidden) {
            presenter.clearFeed()
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = isRefreshing
    }

    /**
     * Property initialisers run at construction, so this exists before onViewCreated or onDestroyView can use it; both
     * pass this same instance.
     */
    private val loadMoreListener = object : EndlessScrollListener(3) {
        override fun onLoadMore() {
            presenter.showLoading()
        }
    }

    override fun onComplete() {
        presenter.stopFeed()
    }

    companion object {
        /**
         * The only shown way to supply the "CLIENT" argument onCreate requires.
         */
        fun newInstance(client: ClientDto) = LandaTroFragment().apply {
            this.arguments = bundleOf(
                "CLIENT" to client
            )
        }
    }

}
