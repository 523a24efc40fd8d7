/*
 * Shows details of one order, identified by an id with an optional reset-password token and PIN,
 * while the presenter does the work and calls back through the view methods. presenter must be
 * assigned before onCreate, because onCreate hands it the arguments at once. binding exists only
 * from onCreateView on, and bindViewModel and setRefreshing rely on it. Loading is shown in
 * onViewCreated and hidden in onDestroyView, and pull-to-refresh asks the presenter to reload.
 */
package app.binding2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.OrderDetailsBinding4
import base.BaseFragment
import level.travel.R
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.client_profile.order_details.presenter.OrderDetailsPresenter
import level.travel.presentation.user_story.client_profile.order_details.view.OrderDetailsViewInput
import level.travel.presentation.user_story.client_profile.order_details.view_model.OrderDetailsScreenViewModel
import level.travel.presentation.util.extensions.shareText
import level.travel.presentation.util.extensions.showTooltip
import level.travel.presentation.util.extensions.supportActionUri
import level.travel.presentation.util.extensions.tryOpenUri

class OrderDetailsFragment : BaseFragment(),
    OrderDetailsViewInput {

    lateinit var presenter: OrderDetailsPresenter

    lateinit var binding: OrderDetailsBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter is never asked to show the order. A missing ORDER_ID
        // reads as 0 through getInt.
        arguments?.let { bundle ->
            val safeToken = bundle.getString("RESET_PASSWORD_TOKEN")
            val orderId = bundle.getInt("ORDER_ID")
            presenter.showOrderInfo(safeToken, bundle.getString("ORDER_PIN"), orderId)
        }
    }

    override fun bindViewModel(viewModel: OrderDetailsScreenViewModel) {
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container,
            false)

        binding.refreshLayout.setColorSchemeResources(R.color.color_primary)
        // The spinner is not cleared here; it stays on until the presenter calls
        // setRefreshing(false).
        binding.refreshLayout.setOnRefreshListener { presenter.refreshOrder() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.hideLoading()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        presenter.showLoading()
    }

    override fun openSupport(type: SupportAction) {
        tryOpenUri(type.supportActionUri())
    }

    override fun openUri(uri: Uri) {
        shareText(uri.toString())
    }

    override fun showTooltipIfAttached(content: TooltipContent) {
        // Does nothing when the fragment is detached, unlike showTooltip.
        activity?.showTooltip(content)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Throws if called before onCreateView has set the lateinit binding.
        binding.refreshLayout.isRefreshing = refreshing
    }

    override fun showTooltip(content: TooltipContent) {
        // requireActivity throws IllegalStateException when detached, so call this only while
        // attached.
        requireActivity().showTooltip(content)
    }

    companion object {

        fun newInstance(
            resetPasswordToken: String?,
            orderPin: String?,
            orderId: Int
        ): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            Bundle().apply {
                // A null token or PIN leaves its key out, so onCreate reads it back as null.
                resetPasswordToken?.let { putString("RESET_PASSWORD_TOKEN", it) }
                orderPin?.let { putString("ORDER_PIN", it) }
                putSerializable("ORDER_ID", orderId)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
