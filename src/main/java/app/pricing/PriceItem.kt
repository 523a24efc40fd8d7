/*
 * Base for a selectable price row; hasWarning reports whether a subclass supplies a warning.
 */
package app.pricing

abstract class PriceItem(
    val isMandatory: Boolean,
    isSelected: Boolean,
    var price: String,
    val name: String
) {
    var isSelected: Boolean = isSelected

    abstract val warning: CharSequence?

    val hasWarning: Boolean get() = warning != null
}
