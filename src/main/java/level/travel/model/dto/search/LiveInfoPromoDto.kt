package level.travel.model.dto.search

/**
 * Prices in both nested classes are Float, so amounts carry float rounding; orderId is Long while
 * countryId is Int. foundToursToday is a plain count.
 */
class LiveInfoPromoDto(
    val latestOrders: List<LatestOrderDto>,
    val hotPricesForCountry: List<HotPriceForCountryDto>,
    val hotTours: List<HotTourDto>,
    val foundToursToday: Int
) {
    /**
     * Цена туров по стране.
     *
     * @param name  Название страны
     * @param price Стоимость тура
     */
    class HotPriceForCountryDto(val name: String, val price: Float)

    /**
     * Информация по горящему туру.
     *
     * @param destination Направление тура
     * @param price       Стоимость тура
     * @param link        Ссылка на тур
     * @param orderId     ID заказа
     * @param countryId   ID страны
     */
    class HotTourDto(val destination: String, val price: Float, val link: String, val orderId: Long, val countryId: Int)

    /**
     * Информация по последнему заказу.
     *
     * @param title       Информация про последний заказ
     * @param description Описание заказа
     */
    class LatestOrderDto(val title: String, val description: String)
}
