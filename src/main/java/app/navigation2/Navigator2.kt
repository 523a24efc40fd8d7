/*
 * Declares the navigation actions used from order details: going back, hotel details, a URL, the
 * FenvoTra documents screen, order changing and payment selection. FragmentNavigator implements
 * them with fragment replacement.
 */
package app.navigation2

import level.travel.model.dto.client.ClientOrderDocumentDto
import level.travel.model.dto.client.ClientOrderDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.TourRequestPlainObject

interface Navigator2 {

    fun goBack()

    fun openHotelDetails(tourRequest: TourRequestPlainObject)
    fun openUrl(url: String)
    fun openFenvoTra(
        orderId: Int,
        agreementDoc: String,
        agreementLicence: String,
        documents: List<ClientOrderDocumentDto>,
        paymentDocuments: Boolean,
        covidDocuments: Boolean,
    )

    fun openOrderChanging(order: ClientOrderDto)

    /**
     * title, suggestedPart and note may be null, but every other argument must be supplied.
     */
    fun openPaymentSelection(
        title: String?,
        part: Int,
        suggestedPart: PaymentType?,
        availablePaymentTypes: List<PaymentType>,
        currencyId: Int,
        note: String?,
    )
}
