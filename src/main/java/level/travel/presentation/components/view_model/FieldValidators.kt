/*
 * Wraps a field so its check updates the error state but always passes.
 */
package level.travel.presentation.components.view_model

fun FieldViewModel.asValidator(): Validatable {
    return FieldViewModelValidator(this)
}
