/*
 * A private no-argument function object that always returns false.
 */
package level.travel.presentation.components.features.auth.fake

private object FakeRegistrationFlag6 : () -> Boolean {
    override operator fun invoke(): Boolean = false
}
