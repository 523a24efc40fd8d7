/*
 * Names of the bonus products, kept as one shared array.
 */
package app.defaults

object BonusProducts {

    val bonusProducts = arrayOf(
        "bonus_insurance",
        "bonus_ivi"
    )
}
