/*
 * Holds precompiled regexes for email, phone and date input and returns the same instance from
 * each getter.
 */
package app.validation

object ValidationPatterns {

    private val emailRegex = """^(?!\.)(?!.*\.{2,})[\w\d!#$%&'*+\-/=?^_`.{|}~]+@[\w\d\-]+(\.[\w\d\-]+)*(\.[\w\d\-]{2,})$""".toRegex()
    private val phoneRegex = """\+[\d-() ]+""".toRegex()

    // dd.MM.yyyy
    private val dateRegex = """^(1[0-9]|0[1-9]|3[0-1]|2[0-9])\.(0[1-9]|1[0-2])\.[0-9]{4}$""".toRegex()

    fun getEmailRegex(): Regex = emailRegex

    fun getDateRegex(): Regex = dateRegex

    fun getPhoneRegex(): Regex = phoneRegex
}
