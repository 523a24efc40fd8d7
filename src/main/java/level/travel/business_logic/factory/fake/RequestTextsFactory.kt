/*
 * Returns fixed Russian texts. The room features come as one comma-separated string, not a list.
 */
package level.travel.business_logic.factory.fake

object RequestTextsFactory {

    fun getHotelWishesText() = "Дополнительные пожелания: Номер с видом на море и не выше четвертого этажа"

    fun getRoomFeaturesText() = "Детская кроватка, Большая кровать, Отдельные кровати, Красивый вид из окна, Балкон, Тихий номер, День рождения, Свадебное путешествие"

    fun getTogetherTourTitle() = "Совместный тур: Первый заказ"
}
