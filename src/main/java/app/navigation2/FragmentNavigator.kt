/*
 * Implements Navigator2 for the order details fragment. Each open request builds its target
 * fragment and hands it to replaceParentFragment on that fragment. Going back uses the hosting
 * activity's back handling, and links go through a UrlOpener made from the same fragment. The
 * navigator keeps only these two references, so its calls can come in any order.
 */
package app.navigation2

import app.binding2.OrderDetailsFragment
import app.navigation3.UrlOpener
import app.navigation3.UrlOpenerProvider
import app.payment.PaymentFragment2
import level.travel.model.dto.client.ClientOrderDocumentDto
import level.travel.model.dto.client.ClientOrderDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.client_profile.order_changing.OrderChangingFragment
import level.travel.presentation.user_story.client_profile.order_documents.FenvoTraFragment
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view.HotelDetailsFragment
import level.travel.presentation.util.extensions.replaceParentFragment

class FragmentNavigator(
    private val fragment: OrderDetailsFragment,
) : Navigator2 {

    /**
     * Created once, together with the navigator, and reused for every openUrl call.
     */
    private val browser: UrlOpener = UrlOpenerProvider.create(fragment)

    override fun goBack() {
        // Does nothing when the fragment is not attached to an activity, because activity is null
        // then.
        fragment.activity?.onBackPressed()
    }

    override fun openHotelDetails(tourRequest: TourRequestPlainObject) {
        // Opened with the hotel details screen's defaults.
        fragment.replaceParentFragment(
            fragment = HotelDetailsFragment.newInstance(tourRequest),
        )
    }

    override fun openUrl(url: String) {
        browser.openUrl(null, url, true)
    }

    override fun openFenvoTra(
        orderId: Int,
        agreementDoc: String,
        agreementLicence: String,
        documents: List<ClientOrderDocumentDto>,
        paymentDocuments: Boolean,
        covidDocuments: Boolean,
    ) {
        // All six arguments are forwarded in the order they arrive.
        val fenvoTra = FenvoTraFragment.create(
            orderId,
            agreementDoc,
            agreementLicence,
            documents,
            paymentDocuments,
            covidDocuments,
        )

        fragment.replaceParentFragment(fragment = fenvoTra)
    }

    override fun openOrderChanging(order: ClientOrderDto) {
        val orderChanging = OrderChangingFragment.newInstance(
            order,
        )

        fragment.replaceParentFragment(fragment = orderChanging)
    }

    /**
     * The arguments are passed to PaymentFragment2.create under that method's own parameter names,
     * so a change to either signature has to be matched here name by name.
     */
    override fun openPaymentSelection(
        title: String?,
        part: Int,
        suggestedPart: PaymentType?,
        availablePaymentTypes: List<PaymentType>,
        currencyId: Int,
        note: String?,
    ) {

        // fromOrder is always true: payment selection from this screen pays an existing order.
        val paymentFragment = PaymentFragment2.create(
            fromOrder = true,
            authToken = title,
            orderId = part,
            paymentAmount = currencyId,
            paymentType = suggestedPart,
            availablePaymentTypes = availablePaymentTypes,
            orderPin = note,
        )

        fragment.replaceParentFragment(fragment = paymentFragment)
    }
}
