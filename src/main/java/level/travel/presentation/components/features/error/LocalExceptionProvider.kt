package level.travel.presentation.components.features.error

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import level.travel.presentation.components.features.error.fake.FakeDataException
import java.net.UnknownHostException

/** Errors the dialog previews are drawn for: offline, a support case and an unknown failure. */
class LocalExceptionProvider : PreviewParameterProvider<Exception> {
    override val values = sequenceOf(UnknownHostException(), FakeDataException(), IllegalStateException("Ошибка"))
}
