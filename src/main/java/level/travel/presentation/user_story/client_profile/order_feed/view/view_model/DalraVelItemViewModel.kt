/*
 * Turns an optional credit into visibility flags and one card model per credit state, all held in
 * data-binding observables. Each flag is computed once at construction from the credit's status
 * and outdated mark. Each card model is built from the same credit, with the provideEmpty
 * placeholders when the credit or the callbacks are missing. Every card action forwards orderId to
 * a callback.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.view_model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.Date
import level.travel.R
import level.travel.model.dto.dalravel.DalraVelCreditDTO
import level.travel.model.plain_object.pay_late.DalraVelCreditStatusPO
import level.travel.presentation.ResourceProvider

/**
 * The pay-later panel of an order. Without a credit it shows its empty (loading) state; otherwise
 * exactly one card matches the credit's status, and every card action reports the order id to the
 * callbacks.
 */
class DalraVelItemViewModel(
    resources: ResourceProvider,
    credit: DalraVelCreditDTO? = null,
    callbacks: DalraVelCallbacks? = null,
) {
    private val status = credit?.status
    /**
     * Is 0 when there is no credit. The decline card is built even then, so its actions can pass
     * this 0 if callbacks were given.
     */
    private val orderId = credit?.orderId ?: 0

    val isEmptyState = ObservableBoolean(credit == null)
    /**
     * Depends only on pkgOutdated, not on status, so it can be true together with the signed,
     * waiting or decline flag.
     */
    val outdatedVisible = ObservableBoolean(credit?.pkgOutdated == true)
    val signedVisible = ObservableBoolean(status == DalraVelCreditStatusPO.SIGNED)
    val waitingVisible = ObservableBoolean(status == DalraVelCreditStatusPO.PROCESSING)
    /**
     * Needs pkgOutdated to be exactly false, so a null credit or a null pkgOutdated gives false.
     * An outdated APPROVED credit shows the outdated card and not this one. A null status leaves
     * this flag and the other status flags false.
     */
    val approvedVisible = ObservableBoolean(
        credit?.pkgOutdated == false &&
            (status == DalraVelCreditStatusPO.APPROVED || status == DalraVelCreditStatusPO.MERGED)
    )
    /**
     * NEED_MORE_DATA and the two final declines share one card; its texts are chosen in
     * declineViewModel.
     */
    val declineVisible = ObservableBoolean(
        status == DalraVelCreditStatusPO.DECLINED ||
            status == DalraVelCreditStatusPO.CLOSED ||
            status == DalraVelCreditStatusPO.NEED_MORE_DATA
    )

    /**
     * Built even without a credit, in which case it gets a null price.
     */
    val outdatedViewModel = ObservableField(PriceTextViewModel(credit?.pkgPriceNew))

    /**
     * A live card needs both a credit and callbacks; if either is missing, the provideEmpty
     * placeholder is used, as in the waiting and approved cards.
     */
    val signedViewModel = ObservableField(
        if (credit == null || callbacks == null) DalraVelSignedViewModel.provideEmpty(resources)
        else DalraVelSignedViewModel(
            resources,
            downloadDocument = { callbacks.onCloseClick(orderId) },
            navigateToDalravel = { callbacks.onCreditClick(orderId) },
            pay = { callbacks.onPayClick(orderId) },
            sum = credit.payAgain,
        )
    )

    val waitingViewModel = ObservableField(
        if (credit == null || callbacks == null) DalraVelWaitingViewModel.provideEmpty(resources)
        else DalraVelWaitingViewModel(resources, credit.creditNewAmount) { callbacks.onPaymentClick(orderId) }
    )

    /**
     * Missing existing and total amounts, grace period, monthly payment and term become 0, and a
     * missing createdAt becomes the current time. Each lambda maps a card action to one callback;
     * for example, checkSmsCode passes the order id, the code and the result handler to
     * confirmDalraVel.
     */
    val approvedViewModel = ObservableField(
        if (credit == null || callbacks == null) DalravelApprovedViewModel.provideEmpty(resources)
        else DalravelApprovedViewModel(
            resources,
            creditNewAmount = credit.creditNewAmount,
            creditExistAmount = credit.creditExistAmount ?: 0,
            creditAmount = credit.creditTotalAmount ?: 0,
            period = credit.gracePeriodFinal ?: 0,
            monthPayment = credit.monthPayment ?: 0.0,
            priceBefore = credit.pkgPriceOld,
            pkgPriceNew = credit.pkgPriceNew,
            term = credit.months ?: 0,
            createdAt = credit.createdAt ?: Date(),
            createNew = { callbacks.onRefreshClick(orderId) },
            downloadDocument = { callbacks.onCloseClick(orderId) },
            sendSmsCode = { callbacks.onDismissClick(orderId) },
            checkSmsCode = { code, result -> callbacks.confirmDalraVel(orderId, code, result) },
            navigateToOtherPaymentType = { callbacks.onPayClick(orderId) },
            navigateToAgreement = { callbacks.onCancelClick(orderId) },
            navigateToDalravelPromo = { callbacks.onDocumentClick(orderId) },
        )
    )

    /**
     * Always built, even with no credit. The title and action text use the need-more-data strings
     * only for NEED_MORE_DATA, and the declined strings for any other status, null included.
     * isDeclinedOrClosed is true for every status but NEED_MORE_DATA. Callbacks are reached by
     * safe calls, so without callbacks the actions do nothing.
     */
    val declineViewModel = ObservableField(
        DalraVelDeclineViewModel(
            title = resources.getString(
                if (status == DalraVelCreditStatusPO.NEED_MORE_DATA) R.string.dalravel_need_more_data_title
                else R.string.dalravel_declined_title
            ),
            reasonText = credit?.declineCause,
            isDeclinedOrClosed = status != DalraVelCreditStatusPO.NEED_MORE_DATA,
            actionText = resources.getString(
                if (status == DalraVelCreditStatusPO.NEED_MORE_DATA) R.string.dalravel_need_more_data_action
                else R.string.dalravel_declined_action
            ),
            actionCallback = { callbacks?.onDetailsClick(orderId) },
            recreateCallback = { callbacks?.onRefreshClick(orderId) },
        )
    )
}
