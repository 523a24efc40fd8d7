package level.travel.business_logic.factory

import level.travel.R
import level.travel.model.dto.booking.OrderWish

/**
 * Фабрика для создания пожеланий к заказу.
 */
object OrderWishFactory {
    
    /**
     * Создает пожелание о балконе
     */
    fun createBalconyWish(): OrderWish.SimpleWish {
        // Each call builds a new wish holding only a string resource id, not the text itself.
        return OrderWish.SimpleWish(R.string.order_wishes_balcony_text)
    }
    
    /**
     * Создает пожелание о дне рождения
     */
    fun createBirthdayWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_birthday_text)
    }

    /**
     * Создает пожелание о детской кроватке
     */
    fun createCribWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_crib_text)
    }

    /**
     * Создает пожелание для дополнительных пожеланий
     */
    fun createAdditionalWish(): OrderWish.AdditionalWish {
        // This returns AdditionalWish rather than SimpleWish, so code that branches on the
        // OrderWish subtype handles it separately.
        return OrderWish.AdditionalWish(R.string.order_wishes_additional_wishes_text)
    }

    /**
     * Создает пожелание о присоединении к туру
     */
    fun createJoinTourWish(): OrderWish.JoinTourWish {
        // This is the only JoinTourWish. Its string is order_wishes_join_orders_page rather than a
        // *_text string like the others.
        return OrderWish.JoinTourWish(R.string.order_wishes_join_orders_page)
    }

    /**
     * Создает пожелание о медовом месяце
     */
    fun createHoneymoonWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_honeymoon_text)
    }

    /**
     * Создает пожелание о большой кровати
     */
    fun createLargeBedWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_large_bed_text)
    }
    
    /**
     * Создает пожелание о красивом виде
     */
    fun createNiceViewWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_nice_view_text)
    }

    /**
     * Создает пожелание о тихой комнате
     */
    fun createQuietRoomWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_quiet_room_text)
    }

    /**
     * Создает пожелание о раздельных кроватях
     */
    fun createSeparateBedsWish(): OrderWish.SimpleWish {
        return OrderWish.SimpleWish(R.string.order_wishes_separate_beds_text)
    }

}
