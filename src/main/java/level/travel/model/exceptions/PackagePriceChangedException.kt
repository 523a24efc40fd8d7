/*
 * Singleton thrown when the package price has changed.
 */
package level.travel.model.exceptions

object PackagePriceChangedException : Exception("Package price changed")
