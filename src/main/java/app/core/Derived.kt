/*
 * Declares Derived and its nested DerivedNested, both extending Base and adding no members.
 */
package app.core

interface Derived: Base {
    interface DerivedNested:Base {

    }
}
