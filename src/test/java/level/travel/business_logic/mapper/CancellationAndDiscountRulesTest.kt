/*
 * Pins two mapper rules. CancellationPolicyMapper sorts stages by start date and moves only a
 * future first start back to today. bonusErrors turns an error map into BonusesError values.
 */
package level.travel.business_logic.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import level.travel.model.enums.BonusesError
import level.travel.model.plain_object.CancellationPolicyPlainObject
import level.travel.model.plain_object.CancellationPolicyStagePlainObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancellationAndDiscountRulesTest {

    private fun stage(start: String, end: String, refund: Float) = CancellationPolicyStagePlainObject(start, end, refund, "percent")

    private fun policy(vararg stages: CancellationPolicyStagePlainObject) =
        CancellationPolicyPlainObject(7, null, null, "2099-12-01", "Условия отмены", stages.toList())

    @Test
    fun stagesAreSortedByStartAndTheFirstNeverStartsAfterToday() {
        // Same yyyy-MM-dd form as the stage dates, so the expected list compares as strings.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Given out of order, the 2099-10-01 stage sorts first; its start lies after today, so it
        // becomes today, while the second stage keeps 2099-11-20.
        val dto = CancellationPolicyMapper.instance.map(
            policy(stage("2099-11-20", "2099-12-01", 0f), stage("2099-10-01", "2099-11-20", 50f))
        )
        assertEquals(listOf(today, "2099-11-20"), dto.stages.map { it.startDate })
        // only the start moves: the first stage keeps its end and refund
        assertEquals("2099-11-20", dto.stages[0].endDate)
        assertEquals(50f, dto.stages[0].refundAmount)

        // A start already in the past is left as it is.
        val past = CancellationPolicyMapper.instance.map(policy(stage("2000-01-01", "2099-01-01", 100f)))
        assertEquals("2000-01-01", past.stages.single().startDate)
        // No stages map to an empty list.
        assertTrue(CancellationPolicyMapper.instance.map(policy()).stages.isEmpty())
    }

    @Test
    fun bonusErrorsReadTheBaseCodesFirstThenEveryClientMessage() {
        // The expected order is NotAvailable then BalanceChanged, the reverse of the base list, so
        // the output follows the mapper's own order of checks. "other" is ignored and the client
        // message comes last, giving 3 errors.
        val errors = mapOf(
            "client" to listOf("Недостаточно бонусов"),
            "base" to listOf("balance_changed", "loyalty_not_available"),
            "other" to listOf("ignored"),
        ).bonusErrors()
        assertEquals(3, errors.size)
        assertEquals(BonusesError.NotAvailable, errors[0])
        assertEquals(BonusesError.BalanceChanged, errors[1])
        assertEquals("Недостаточно бонусов", (errors[2] as BonusesError.Client).text)
        assertTrue(emptyMap<String, List<String>>().bonusErrors().isEmpty())
    }
}
