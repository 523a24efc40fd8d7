package cardinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import level.travel.presentation.components.features.payment.credit_card.model.FieldType

/**
 * Shows the raw digits of a card field in their usual form: the number in groups of four
 * ("0000 0000 0000 0000"), the expiry as month and year ("09/26").
 */
class CardVisualTransformation(private val fieldType: FieldType) : VisualTransformation {

    /** Number of raw characters after which a separator is shown, and the separator. */
    private val step = if (fieldType == FieldType.CARD_NUMBER) 4 else 2
    private val separator = if (fieldType == FieldType.CARD_NUMBER) ' ' else '/'
    private val maxSeparators = if (fieldType == FieldType.CARD_NUMBER) 3 else 1

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        text.text.forEachIndexed { i, c ->
            if (i > 0 && i % step == 0 && i / step <= maxSeparators) out.append(separator)
            out.append(c)
        }
        val length = text.text.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                offset + minOf((offset - 1).coerceAtLeast(0) / step, maxSeparators)

            override fun transformedToOriginal(offset: Int): Int =
                (offset - minOf(offset / (step + 1), maxSeparators)).coerceIn(0, length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
