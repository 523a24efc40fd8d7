/*
 * Wraps one value of any type, null included, in a read-only property.
 */
package level.travel

class ValueHolder<T>(val value: T)
