/*
 * Builds a list of FAQ link samples whose ids run from 0 to 4 in list order. Each sample holds a
 * Russian question and an empty string as its third argument.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.plain_object.FaqLink

object FakeFaqLinks {
    fun createFaqLinks() = listOf(
        FaqLink(0, "Какие страны открыты для путешествия прямо сейчас?", ""),
        FaqLink(1, "Какие справки и свидетельства требуются для путешествия в разные страны?", ""),
        FaqLink(2, "Почему у вас цены ниже, чем в обычных турагентствах?", ""),
        FaqLink(3, "Откуда берется информация на вашем сайте?", ""),
        FaqLink(4, "Для чего нужны рейтинги отелей? Откуда столько отзывов?", ""),
    )
}
