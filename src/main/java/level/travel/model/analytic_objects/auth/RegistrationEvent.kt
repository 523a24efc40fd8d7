/*
 * Lists registration methods, each carrying its lowercase string type.
 */
package level.travel.model.analytic_objects.auth

enum class RegistrationEvent(val type: String) {
    Phone("phone"),
    Email("email")
}
