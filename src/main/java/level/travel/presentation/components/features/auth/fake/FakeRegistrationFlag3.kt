/*
 * A private no-argument function object that always returns true.
 */
package level.travel.presentation.components.features.auth.fake

private object FakeRegistrationFlag3 : () -> Boolean {
    override operator fun invoke(): Boolean = true
}
