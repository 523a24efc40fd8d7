/*
 * A fragment that reads its four launch arguments, hands them to the injected presenter in
 * onCreate, inflates the data-binding layout in onCreateView and asks the presenter to bind once
 * the view exists. The presenter then pushes the screen's view model back through setViewModel.
 * newInstance writes the arguments under the same keys the properties read, so the two must stay
 * in step. The presenter is destroyed with the fragment, not with its view.
 */
package paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.binding.PaymentMethodsBinding
import javax.inject.Inject
import level.travel.R
import level.travel.presentation.user_story.payment.modules.payment_methods.presenter.PaymentMethodsPresenterContract
import level.travel.presentation.user_story.payment.modules.payment_methods.view.PaymentMethodsViewInput
import level.travel.presentation.user_story.payment.modules.payment_methods.view_model.PaymentMethodsScreenViewModel
import level.travel.presentation.util.delegate.bundleArgument

/**
 * The payment methods screen inside the payment host: the order's methods to choose from, and
 * a way back to the order. Its presenter loads the methods and opens the chosen payment.
 */
class PaymentMethodsView : BaseFragment(), PaymentMethodsViewInput {

    /**
     * Must be set before onCreate runs, because onCreate calls it at once.
     */
    @Inject
    lateinit var presenter: PaymentMethodsPresenterContract

    private lateinit var binding: PaymentMethodsBinding

    private val fromOrder by bundleArgument<Boolean>("FROM_ORDER")
    /**
     * Read with getString, so a missing key or a stored null gives null.
     */
    private val authToken get() = arguments?.getString("AUTH_TOKEN")
    private val orderId by bundleArgument<Int>("ORDER_ID")
    private val orderPin get() = arguments?.getString("ORDER_PIN")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists; presenter.bind comes later, in onViewCreated, once binding
        // is set.
        presenter.loadInitialState(fromOrder, authToken, orderId, orderPin)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_methods, container, false)
        // The continue button does nothing but close the screen through the presenter.
        binding.mContinueButton.setOnClickListener { presenter.close() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bind()
    }

    /**
     * Uses binding, so it may only be called after onCreateView.
     */
    override fun setViewModel(viewModel: PaymentMethodsScreenViewModel) {
        binding.setPaymentMethodsModel(viewModel)
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment's own destruction.
        presenter.destroy()
        super.onDestroy()
    }

    companion object {

        fun newInstance(fromOrder: Boolean, authToken: String?, orderId: Int, orderPin: String?) =
            PaymentMethodsView().apply {
                // These keys must match the property readers above; a null token or pin is stored
                // as null.
                arguments = bundleOf(
                    "FROM_ORDER" to fromOrder,
                    "AUTH_TOKEN" to authToken,
                    "ORDER_ID" to orderId,
                    "ORDER_PIN" to orderPin,
                )
            }
    }
}
