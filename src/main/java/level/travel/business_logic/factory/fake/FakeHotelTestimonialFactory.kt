/*
 * Builds fixed sample hotel reviews, each wrapped in a HotelTestimonialState whose expanded flag
 * starts as a Compose mutable state set to false. There are two families of builders, one over
 * LtHotelTestimonialDto and one over TopHotelsTestimonialDto. Each family has single-item builders
 * at different ratings and a list getter that simply calls them. Every call constructs new DTO and
 * state objects, so toggling expanded on one returned item never touches an item from another
 * call. Only two values vary between calls: the creation time of the Lt items and the random ids
 * of the TopHotels items.
 */
package level.travel.business_logic.factory.fake

import androidx.compose.runtime.mutableStateOf
import java.util.Calendar
import java.util.UUID
import level.travel.model.dto.LtHotelTestimonialDto
import level.travel.model.dto.TopHotelsTestimonialDto
import level.travel.presentation.components.features.hotel.testimonials.HotelTestimonialState

/**
 * Singleton with no fields of its own, so callers can use its builders from anywhere and in any
 * order.
 */
object FakeHotelTestimonialFactory {
    ///////////////
    // LtHotelTestimonialDto
    ///////////////
    fun createLtTestimonialLow() =
        HotelTestimonialState(
            LtHotelTestimonialDto(
                id = 80867,
                userId = 1708189,
                userName = "Иван П.",
                userAvatar = "https://assets.example/static/random_client_pic_15.jpg",
                title = "купил(а) тур в Египет на 4 ночи",
                rating = 4.5,
                review =
                    "Я очень сильно не требовательный человек и не хотел писать отзывов, чтобы не портить людям бизнес, " +
                        "однако нужно оградить хотя бы тех, кто с детьми. " +
                        "Каждый день я слышал ругань нового человека и даже групп людей на ресепшене " +
                        "и сейчас вы поймёте почему.\\r\\n" +
                        "Территория - маленькая, по сути ограничена одним бассейном, для детей нет ничего.\\r\\n" +
                        "Номер - грязный, без уборки, тут красноречивее будут фото, но не могу их прикрепить, грязно, " +
                        "тараканы длиной 2 см, кондиционер работает только на холод, по ночам дубак. Мне хотя бы повезло " +
                        "с горячей водой, у многих её не было.",
                null,
                createdAt = Calendar.getInstance(),
            ),
            expanded = mutableStateOf(false),
        )

    /**
     * Shares id 80867, user id, name, avatar and title with the other two Lt builders, so only the
     * rating (8.0 here) and the review text tell them apart. The review contains a backslash
     * followed by n in source, so the string holds those two characters rather than a line break.
     * Calendar.getInstance() stamps each call with the current moment in the default time zone and
     * locale.
     */
    fun createLtTestimonialMid() =
        HotelTestimonialState(
            LtHotelTestimonialDto(
                id = 80867,
                userId = 1708189,
                userName = "Иван П.",
                userAvatar = "https://assets.example/static/random_client_pic_15.jpg",
                title = "купил(а) тур в Египет на 4 ночи",
                rating = 8.0,
                review =
                    "Путевку брала в электронном виде через Травелату,  «ANEX tour»ом,  за 3 недели до вылета. " +
                        "Подкупила цена, 14 500р. на неделю. Путевка по цене перелета -все, что сверху, как бонус. " +
                        "Принимающий гид в автобусе рассказывал об особенностях каждой гостиницы, и где проявлять особую осторожность. " +
                        "Принес мне с рецепшена предпоследней гостиницы (Зина была последней) напиток и так с жалостью – ну ничего, " +
                        "зато ваша гостиница необычная, иногда так даже интересней.\\n" +
                        "Конечно, перед поездкой начиталась отзывов, поэтому с собой взяла: маленький кипятильник, кофе молотый и хороший чай, " +
                        "дорожный фен,  старое банное полотенце (чтоб там и оставить), килограмма полтора сыровяленой колбасы " +
                        "и мяса, десяток шоколадок на раздачу презентов, репеллент спрей.",
                null,
                createdAt = Calendar.getInstance(),
            ),
            expanded = mutableStateOf(false),
        )

    /**
     * Highest Lt rating, 9.3, paired with the shortest review of the three. As with its siblings,
     * the unnamed null goes positionally to the constructor parameter right after review.
     */
    fun createLtTestimonialHigh() =
        HotelTestimonialState(
            LtHotelTestimonialDto(
                id = 80867,
                userId = 1708189,
                userName = "Иван П.",
                userAvatar = "https://assets.example/static/random_client_pic_15.jpg",
                title = "купил(а) тур в Египет на 4 ночи",
                rating = 9.3,
                review =
                    "Отель рекомендую, шведский стол был отличным, уборка в номере была как по часам. " +
                        "Особенно понравился пляж, очень хорошо убран и удобный заход в море. А ещё, хотела поделиться впечатлениями. " +
                        "Уборка в номере была как по часам. Особенно понравился пляж, очень хорошо",
                null,
                createdAt = Calendar.getInstance(),
            ),
            expanded = mutableStateOf(false),
        )

    /**
     * Returns three newly built items in the order mid (8.0), high (9.3), low (4.5), so the list
     * is not sorted by rating in either direction. All three items carry the same id, 80867.
     */
    fun getLtTestimonials() =
        listOf(
            createLtTestimonialMid(),
            createLtTestimonialHigh(),
            createLtTestimonialLow(),
        )

    ///////////////
    // TopHotelsTestimonialDto
    ///////////////
    fun createTopHotelsTestimonialLow() =
        HotelTestimonialState(
            TopHotelsTestimonialDto(
                id = UUID.randomUUID().toString(),
                rating = 5.8,
                author = "Ольга",
                city = "Сызрань",
                date = "Март 2021",
                content =
                    "...летели из Самары.Прилетели в 5.30 утра! До отеля(гост.дома) добрались за 30 мин..ждали пока нас заселят...заселили в 12.00 дня...Заселили в другое здание через улицу...когда зашли в номер 34,я испытала шок! 2 кровати и даже негде поставить стул(его и не было) ...в номере холодрыга! Поверьте-ЭТО НЕ ОТДЫХ! Спустилась на общую кухню -я была в шоке!!! ОДНА АНТИСАНИТАРИЯ,ГРЯЗЬ! Крыша течет..кругом вода! И ВСЕМ НА ВСЕ ПРОСТО НАС....Ь..МЕШКИ С МУСОРОМ ПО ВСЕМУ ДВОРУ.По расположению вроде близко, а приходилось обходить далеко.ну мы приладились и ездили на 60 автобусе.Рядом кафе \\\"ВСЕ ЛИ ПОЕЛИ\\\"-оно нас спасало! ОТЕЛЬ ДЛЯ НОЧЛЕГА НО БЕЗ ДЕТЕЙ! Далеко с колясками ходить до всех развлечений.Комета находится в п.Мирный! На рецепшен в первом корпусе живет рыжий кошак! ХОРОШИЙ ПАРЕНЬ)))) он нас забавлял с 6.00 до 12.00 дня))))Хорошего всем отдыха!",
            ),
            expanded = mutableStateOf(false),
        )

    /**
     * UUID.randomUUID() gives a fresh id on every call, so two calls never return matching ids,
     * unlike the fixed Lt id. The date is already formatted text and is not parsed, in contrast to
     * the Calendar used by the Lt items.
     */
    fun createTopHotelsTestimonialMid() =
        HotelTestimonialState(
            TopHotelsTestimonialDto(
                id = UUID.randomUUID().toString(),
                rating = 8.6,
                author = "Ольга",
                city = "Сызрань",
                date = "Март 2021",
                content =
                    "Отель рекомендую, шведский стол был отличным, уборка в номере была как по часам. " +
                        "Особенно понравился пляж, очень хорошо убран и удобный заход в море. А ещё, хотела поделиться впечатлениями. " +
                        "Уборка в номере была как по часам. Особенно понравился пляж, очень хорошо",
            ),
            expanded = mutableStateOf(false),
        )

    /**
     * Rating 10.0 is the highest value among all the builders. The content reuses the review text
     * of createLtTestimonialMid, including the literal backslash-n characters.
     */
    fun createTopHotelsTestimonialPerfect() =
        HotelTestimonialState(
            TopHotelsTestimonialDto(
                id = UUID.randomUUID().toString(),
                rating = 10.0,
                author = "Ольга",
                city = "Сызрань",
                date = "Март 2021",
                content =
                    "Путевку брала в электронном виде через Травелату,  «ANEX tour»ом,  за 3 недели до вылета. " +
                    "Подкупила цена, 14 500р. на неделю. Путевка по цене перелета -все, что сверху, как бонус. " +
                    "Принимающий гид в автобусе рассказывал об особенностях каждой гостиницы, и где проявлять особую осторожность. " +
                    "Принес мне с рецепшена предпоследней гостиницы (Зина была последней) напиток и так с жалостью – ну ничего, " +
                    "зато ваша гостиница необычная, иногда так даже интересней.\\n" +
                    "Конечно, перед поездкой начиталась отзывов, поэтому с собой взяла: маленький кипятильник, кофе молотый и хороший чай, " +
                    "дорожный фен,  старое банное полотенце (чтоб там и оставить), килограмма полтора сыровяленой колбасы " +
                    "и мяса, десяток шоколадок на раздачу презентов, репеллент спрей.",
            ),
            expanded = mutableStateOf(false),
        )

    /**
     * Orders the items mid (8.6), perfect (10.0), low (5.8). Because each builder call draws its
     * own UUID, the three ids differ from each other and from those of any earlier call.
     */
    fun getTopHotelsTestimonials() =
        listOf(
            createTopHotelsTestimonialMid(),
            createTopHotelsTestimonialPerfect(),
            createTopHotelsTestimonialLow(),
        )
}
