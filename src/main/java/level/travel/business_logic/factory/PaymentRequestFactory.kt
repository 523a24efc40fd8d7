package level.travel.business_logic.factory

import level.travel.model.dto.payment.CardDto
import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.google_pay.GPayPaymentResponse
import level.travel.model.plain_object.payment.Payment3DSRequestPlainObject
import level.travel.model.plain_object.payment.PaymentBrowserInfoPlainObject
import level.travel.model.plain_object.payment.PaymentRequestPlainObject
import level.travel.presentation.DeviceMetadata

object PaymentRequestFactory {

    /**
     * The window size is reported as the full screen size. screenSize.first is the width and
     * second is the height, so swapping them would flip the orientation sent. colorDepth is fixed
     * at 24 rather than read from the device.
     */
    private fun createBrowserInfo(metadata: DeviceMetadata) = PaymentBrowserInfoPlainObject(
        colorDepth = 24,
        language = metadata.language,
        screenHeight = metadata.screenSize.second,
        screenWidth = metadata.screenSize.first,
        timezoneOffset = metadata.timezoneOffsetMinutes,
        userAgent = metadata.userAgent,
        windowHeight = metadata.screenSize.second,
        windowWidth = metadata.screenSize.first
    )

    /**
     * Sends no card or wallet data, and no browser info. Only the amount and the name go with it;
     * phone has no field in the request.
     */
    fun createPaymentRequest(
        amount: Int?,
        name: String?,
        phone: String?
    ) = PaymentRequestPlainObject(
        token = null,
        type = null,
        cardNetwork = null,
        cardDetails = null,
        cardClass = null,
        cardDescription = null,
        cardImageUri = null,
        paymentId = null,
        amount = amount,
        cvv = null,
        pan = null,
        expYear = null,
        expMonth = null,
        returnURL = null,
        name = name,
        orderId = null,
        surname = null,
        pares = null,
        cres = null,
        browserInfo = null
    )

    fun create3DSRequest(md: Int) = Payment3DSRequestPlainObject(
        paymentId = md
    )

    /**
     * The token is required, while every card info field becomes null through safe calls when info
     * is null. No payment id or browser info are sent.
     */
    fun createGooglePayRequest(
        response: GPayPaymentResponse,
        orderId: Int,
        amount: Int
    ) = PaymentRequestPlainObject(
        token = response.paymentMethodData.tokenizationData.token,
        type = PaymentType.GOOGLE_PAY,
        cardNetwork = response.paymentMethodData.info?.cardNetwork,
        cardDetails = response.paymentMethodData.info?.cardDetails,
        cardClass = response.paymentMethodData.info?.cardClass,
        cardDescription = response.paymentMethodData.info?.cardDescription,
        cardImageUri = response.paymentMethodData.info?.cardImageUri,
        paymentId = null,
        amount = amount,
        cvv = null,
        pan = null,
        expYear = null,
        expMonth = null,
        returnURL = null,
        name = null,
        orderId = orderId,
        surname = null,
        pares = null,
        cres = null,
        browserInfo = null
    )

    /**
     * orderIdp goes into paymentId. The card number, CVV and expiry come straight from cardForm.
     * This is the only builder here that fills browserInfo, and it uses the device metadata.
     */
    fun createCardPaymentRequest(
        orderId: Int,
        amount: Int,
        orderIdp: String,
        installments: Int,
        paymentType: PaymentType,
        cardForm: CardDto,
        metadataProvider: DeviceMetadata
    ) = PaymentRequestPlainObject(
        token = null,
        type = paymentType,
        cardNetwork = null,
        cardDetails = null,
        cardClass = null,
        cardDescription = null,
        cardImageUri = null,
        paymentId = orderIdp,
        amount = amount,
        cvv = cardForm.cvv,
        pan = cardForm.number,
        expYear = cardForm.expYear,
        expMonth = cardForm.expMonth,
        returnURL = "https://company.example",
        name = null,
        orderId = orderId,
        surname = null,
        pares = null,
        cres = null,
        browserInfo = createBrowserInfo(metadataProvider)
    )
}
