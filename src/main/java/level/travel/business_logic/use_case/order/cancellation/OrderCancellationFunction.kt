/*
 * Declares a suspending call taking two Ints and an Int list, returning Result<Boolean>.
 */
package level.travel.business_logic.use_case.order.cancellation

interface OrderCancellationFunction : suspend (Int, Int, List<Int>) -> Result<Boolean>
