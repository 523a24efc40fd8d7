/*
 * Runs the field's check for its error display, resets an empty field and always returns true.
 */
package level.travel.presentation.components.view_model

class FieldViewModelValidator(private val fieldViewModel: FieldViewModel) : Validatable {
    override fun isValid(): Boolean {
        fieldViewModel.isValid()

        if (fieldViewModel.value.isNullOrEmpty()) {
            fieldViewModel.reset()
        }

        return true
    }
}
