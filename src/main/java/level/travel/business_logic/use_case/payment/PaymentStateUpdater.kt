package level.travel.business_logic.use_case.payment

interface PaymentStateUpdater {
    /**
     * The new state is passed as a plain Int code.
     */
    suspend operator fun invoke(orderId: Int, state: Int)
}
