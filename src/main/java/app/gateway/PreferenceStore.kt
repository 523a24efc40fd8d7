/*
 * Declares key-based preference access, with boolean reads that take a caller default and untyped
 * writes.
 */
package app.gateway

interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putValue(key: String, value: Any?)
}
