/*
 * A two-argument function object whose invoke throws NotImplementedError for any input.
 */
package level.travel.business_logic.use_case.auth

class EmptyFunctionHandler : (Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?): Any? {
		throw NotImplementedError()
	}
}
