package level.travel.business_logic.use_case.payment

interface PaymentStateUpdater {
    /**
     * Starts Google Pay for the order with the amount to pay.
     */
    suspend fun updateOrderState(orderId: Int, paymentAmount: Int)
}
