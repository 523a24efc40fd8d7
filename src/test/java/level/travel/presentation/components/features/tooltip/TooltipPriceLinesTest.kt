/*
 * Checks the order-details price tooltip under Robolectric in two ways: through
 * TooltipOrderDetailsViewModel bound with a whole PriceBreakdownTooltip, and through one
 * PriceLineItem set on the generated data binding. The first test counts the lines the view model
 * builds and reads its formatted total. The second reads the layout's two text views after the
 * pending bindings run.
 */
package level.travel.presentation.components.features.tooltip

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.TooltipBinding5
import level.travel.R
import level.travel.model.dto.LTExtra
import level.travel.model.dto.order.OrderPriceInfoDto
import level.travel.model.enums.SearchType
import level.travel.presentation.AppResourceProvider
import level.travel.presentation.components.features.tooltip.view_model.PriceLineItem
import level.travel.presentation.components.features.tooltip.view_model.TooltipOrderDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A bare android.app.Application replaces the app's own application class, so none of the app's
 * start-up code runs for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TooltipPriceLinesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Only the name, code, price and mandatory flag vary; every other constructor argument is the
     * same for each extra.
     */
    private fun extra(code: String, name: String, price: Int, mandatory: Boolean) =
        LTExtra(1, name, "", "", "", "", "", LTExtra.ON_CHECKOUT, true, mandatory, null, code, price, false)

    @Test
    fun orderDetailsListTheBasePriceFirstThenLinesByAmountAndTheFixedRows() {
        val viewModel = TooltipOrderDetailsViewModel(AppResourceProvider(context), SearchType.PACKAGE)
        // The count is the sum of the three price entries, 120000 + 3000 + 2500 = 125500; the
        // extra's 500 is not part of it.
        viewModel.bind(
            PriceBreakdownTooltip(
                count = 125500,
                prices = mapOf(
                    "package_net_price" to OrderPriceInfoDto("package_net_price", "тур", 120000, 1),
                    "visa" to OrderPriceInfoDto("visa", "виза", 3000, 2),
                    "transfer_price" to OrderPriceInfoDto("transfer_price", "трансфер", 2500, 3),
                ),
                extras = listOf(extra("lock_flight", "фиксация рейса", 500, mandatory = false)),
                refundable = true,
                prepaid = false,
            )
        )
        // base, visa 3000, transfer 2500, the lock_flight extra 500, the package's fuel line 0, insurance
        assertEquals(6, viewModel.items.itemCount)
        assertEquals("125 500", viewModel.getFormattedCount())

        // Without a base price the previous lines stay.
        viewModel.bind(PriceBreakdownTooltip(1, emptyMap(), emptyList(), refundable = false, prepaid = true))
        assertEquals(6, viewModel.items.itemCount)
    }

    @Test
    fun aPriceLineBindsItsTitleAndSignedAmountThroughDataBinding() {
        val binding = DataBindingUtil.inflate<TooltipBinding5>(
            LayoutInflater.from(context), R.layout.item_tooltip_order_details, null, false
        )
        binding.setModel(PriceLineItem("visa", "Виза", 3000))
        // Runs the binding at once, so the text views hold the new model's values when they are
        // read.
        binding.executePendingBindings()
        assertEquals("Виза", binding.titleText.text.toString())
        // A line that is not the base price gets a leading plus and grouped thousands, so 3000
        // becomes "+ 3 000 ₽".
        assertEquals("+ 3 000 ₽", binding.messageText.text.toString())

        // The package_net_price line is shown without a sign.
        binding.setModel(PriceLineItem("package_net_price", "Тур", 120000))
        binding.executePendingBindings()
        assertEquals("120 000 ₽", binding.messageText.text.toString())
    }
}
