/*
 * Plain holder of a document's number, date and holder name parts, all nullable. It is not a data
 * class, so equality is by reference.
 */
package level.travel.model.dto.booking

class DocumentDto(
        val number: String?,
        val documentDate: String?,
        val surname: String?,
        val name: String?,
        val patronymic: String?
) {

    override fun toString(): String {
        return "DocumentDto(number=$number, documentDate=$documentDate, surname=$surname, name=$name, patronymic=$patronymic)"
    }

}
