/*
 * A single check shared by form fields and their wrappers, where true means the input passes.
 */
package level.travel.presentation.components.view_model

interface Validatable {
    fun isValid(): Boolean
}
