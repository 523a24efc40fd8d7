/*
 * Shorthand for BundleArgDelegate; a null key makes it fall back to the property name.
 */
package level.travel.presentation.util.delegate

inline fun <reified T> bundleArgument(key: String?) = BundleArgDelegate<T>(key)
