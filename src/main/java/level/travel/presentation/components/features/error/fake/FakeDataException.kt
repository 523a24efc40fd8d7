/*
 * Exception with no message or cause that implements the ShowSupportDialogException marker.
 */
package level.travel.presentation.components.features.error.fake

import level.travel.model.exceptions.ShowSupportDialogException

class FakeDataException : Exception(), ShowSupportDialogException
