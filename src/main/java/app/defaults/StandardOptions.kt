package app.defaults

object StandardOptions {
    /**
     * Index 0 holds null, so elements are typed String?.
     */
    val standardOptions = arrayOf(null, "standard1", "standard2")
}
