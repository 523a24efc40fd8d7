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
        timezoneOffsetMinutes = metadata.timezoneOffsetMinutes,
        userAgent = metadata.userAgent,
        windowHeight = metadata.screenSize.second,
        windowWidth = metadata.screenSize.first
    )

    /**
     * Sends no amount, card or wallet data, and no browser info. Only the name, phone and both 3-D
     * Secure flags set to "A" go with it.
     */
    fun createPaymentRequest(
        amount: Int?,
        name: String?,
        phone: String?
    ) = PaymentRequestPlainObject(
        paymentData = null,
        paymentType = null,
        cardNetwork = null,
        cardDetails = null,
        cardClass = null,
        cardDescription = null,
        cardImageUri = null,
        customerNo = amount.toString(),
        amount = null,
        installmentCount = null,
        cvc = null,
        pan = null,
        expYear = null,
        expMonth = null,
        threeDSEnrolled = "A",
        threeDSWithCryptogram = "A",
        threeDomainSecureReturnUrl = null,
        name = name,
        phone = phone,
        browserinfo = null
    )

    fun create3DSRequest(md: Int) = Payment3DSRequestPlainObject(
        md = md
    )

    /**
     * The token is required, while every card info field becomes null through safe calls when info
     * is null. No 3-D Secure flags, customer number or browser info are sent.
     */
    fun createGooglePayRequest(
        response: GPayPaymentResponse,
        amount: Int
    ) = PaymentRequestPlainObject(
        paymentData = response.paymentMethodData.tokenizationData.token,
        paymentType = PaymentType.GOOGLE_PAY,
        cardNetwork = response.paymentMethodData.info?.cardNetwork,
        cardDetails = response.paymentMethodData.info?.cardDetails,
        cardClass = response.paymentMethodData.info?.cardClass,
        cardDescription = response.paymentMethodData.info?.cardDescription,
        cardImageUri = response.paymentMethodData.info?.cardImageUri,
        customerNo = null,
        amount = amount,
        installmentCount = null,
        cvc = null,
        pan = null,
        expYear = null,
        expMonth = null,
        threeDSEnrolled = null,
        threeDSWithCryptogram = null,
        threeDomainSecureReturnUrl = null,
        name = null,
        phone = null,
        browserinfo = null
    )

    /**
     * orderIdp goes into customerNo. The card number, CVV and expiry come straight from cardForm.
     * This is the only builder here that fills browserinfo, and it uses the device metadata.
     */
    fun createCardPaymentRequest(
        amount: Int,
        orderIdp: String,
        installments: Int,
        paymentType: PaymentType,
        cardForm: CardDto,
        metadataProvider: DeviceMetadata
    ) = PaymentRequestPlainObject(
        paymentData = null,
        paymentType = paymentType,
        cardNetwork = null,
        cardDetails = null,
        cardClass = null,
        cardDescription = null,
        cardImageUri = null,
        customerNo = orderIdp,
        amount = amount,
        installmentCount = installments,
        cvc = cardForm.cvv,
        pan = cardForm.number,
        expYear = cardForm.expYear,
        expMonth = cardForm.expMonth,
        threeDSEnrolled = "A",
        threeDSWithCryptogram = "A",
        threeDomainSecureReturnUrl = "https://company.example",
        name = null,
        phone = null,
        browserinfo = createBrowserInfo(metadataProvider)
    )
}
