/*
 * Contract for inferring a Gender from a first name or patronymic; either result may be null.
 */
package app.gender

import level.travel.model.enums.Gender

interface GenderResolver {
    fun detectByFirstName(firstName: String?): Gender?
    fun detectByPatronymic(patronymic: String?): Gender?
}
