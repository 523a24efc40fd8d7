/*
 * Supplies five fixed OrderCancellationViewState samples that step through the cancellation form,
 * for previews or tests that need screen states without a ClientOrderDto or CancellationFormState.
 * The first has only the reason prompt, with no confirmation and no files. The second adds a
 * confirmation with the plain question icon and primary text colour. The last three switch the
 * confirmation to the red icon and error colour and add a Files block. That block is first empty,
 * then holds five names with the checkbox ticked and loading on, then one name with an upload
 * error message.
 */
package level.travel.presentation.components.features.order.changing.cancellation

import androidx.compose.ui.text.font.FontWeight
import level.travel.R

/**
 * Because the object is itself a () -> List<OrderCancellationViewState>, it can be passed wherever
 * such a supplier function is expected, and each invoke call builds a fresh list. All five entries
 * share one description, so the samples differ only in reason, confirmation, files and loading. In
 * the mapper, checkBox, the red question icon and the error text colour all follow
 * currentState.loading, while the view state's loading comes from currentState.expanded, so
 * compare these fields against that mapping when editing a sample. Files(emptyList(), null) is an
 * enabled files block with no names yet, while files = null matches a state where enabled is
 * false.
 */
object OrderCancellationFakeDataLambda : () -> List<OrderCancellationViewState> {

    /**
     * The shared fields repeat the pattern from orderCancellationState. A null reason message
     * gives hint colour and FontWeight.Normal, and a chosen reason gives primary colour and
     * FontWeight.Bold. Keep these pairs matched, or a preview shows a combination the mapper never
     * produces.
     */
    override fun invoke() =
        listOf(
            OrderCancellationViewState(
                description = "При отмене сегодня для вашего тура доступна бесплатная отмена бронирования с полным возвратом",
                reason = "Укажите причину",
                reasonWeight = FontWeight.Normal,
                reasonColor = R.color.color_text_hint,
                confirmation = null,
                files = null,
                loading = false
            ),
            OrderCancellationViewState(
                description = "При отмене сегодня для вашего тура доступна бесплатная отмена бронирования с полным возвратом",
                reason = "Причина 1",
                reasonWeight = FontWeight.Bold,
                reasonColor = R.color.color_text_primary,
                confirmation = OrderCancellationViewState.Confirmation(
                    refund = "Сумма возврата составит 128 250 ₽",
                    buttonTextRes = R.string.order_details_cancel_order_action,
                    questionRes = R.drawable.ic_question,
                    checkBox = false,
                    textColor = R.color.color_text_primary
                ),
                files = null,
                loading = false
            ),
            OrderCancellationViewState(
                description = "При отмене сегодня для вашего тура доступна бесплатная отмена бронирования с полным возвратом",
                reason = "Причина 1",
                reasonWeight = FontWeight.Bold,
                reasonColor = R.color.color_text_primary,
                confirmation = OrderCancellationViewState.Confirmation(
                    refund = "Сумма возврата составит 128 250 ₽",
                    buttonTextRes = R.string.order_details_cancel_order_action,
                    questionRes = R.drawable.ic_question_red,
                    checkBox = false,
                    textColor = R.color.color_text_error
                ),
                files = OrderCancellationViewState.Files(
                    emptyList(),
                    null
                ),
                loading = false
            ),
            OrderCancellationViewState(
                description = "При отмене сегодня для вашего тура доступна бесплатная отмена бронирования с полным возвратом",
                reason = "Причина 1",
                reasonWeight = FontWeight.Bold,
                reasonColor = R.color.color_text_primary,
                confirmation = OrderCancellationViewState.Confirmation(
                    refund = "Сумма возврата составит 128 250 ₽",
                    buttonTextRes = R.string.order_details_cancel_order_action,
                    questionRes = R.drawable.ic_question_red,
                    checkBox = true,
                    textColor = R.color.color_text_error
                ),
                files = OrderCancellationViewState.Files(
                    listOf(
                        "IMG_452.jpg",
                        "IMG_453.jpg",
                        "IMG_454.jpg",
                        "IMG_455.jpg",
                        "IMG_456.jpg",
                    ),
                    null
                ),
                loading = true
            ),
            OrderCancellationViewState(
                description = "При отмене сегодня для вашего тура доступна бесплатная отмена бронирования с полным возвратом",
                reason = "Причина 1",
                reasonWeight = FontWeight.Bold,
                reasonColor = R.color.color_text_primary,
                confirmation = OrderCancellationViewState.Confirmation(
                    refund = "Сумма возврата составит 128 250 ₽",
                    buttonTextRes = R.string.order_details_cancel_order_action,
                    questionRes = R.drawable.ic_question_red,
                    checkBox = false,
                    textColor = R.color.color_text_error
                ),
                files = OrderCancellationViewState.Files(
                    listOf(
                        "IMG_452.jpg",
                    ),
                    "Ошибка при загрузке файла, попробуйте ещё раз"
                ),
                loading = false
            )
        )
}
