package app.stub

object NoOpHelper {

    // Intentionally does nothing
    @JvmStatic
    fun ignore(value: Boolean) {}
}
