package app.core

/**
 * The root of the Derived interfaces; it declares nothing itself.
 */
interface Base
