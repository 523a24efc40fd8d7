/*
 * Provides a fixed PackageUpsalesDto with two transfer upsales in the first list and three further
 * upsales in others: one priority service and two baggage upsales. Each upsale carries a title, a
 * type from UpsaleServiceType and a list of priced options. The constructors mix named and
 * positional arguments, so each unnamed value binds to the parameter at its position in the
 * declaration. Prices are whole numbers, for example 1399 for the first transfer option.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.dto.package_upsale.PackageUpsaleDto
import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.enums.UpsaleServiceType

/**
 * Both transfer upsales use id 0, so only their title and their place in the list tell them apart,
 * while the others carry ids 68, 173 and 123. In the first transfer, the third option, priced
 * 1150, is the only one whose last flag is true. In the second transfer, no option sets either
 * flag. The priority-service option sets only the last flag, and no baggage option sets either
 * flag.
 */
internal object PackageUpsaleFixtures {

    /**
     * Returns a new object on each call. Baggage prices scale with the number of pieces: 2275 for
     * one piece up to 10 kg and 4550 for two. In the four-option list, one and two pieces cost
     * 2200 and 4400 up to 10 kg, and 2800 and 5600 up to 20 kg, so two pieces always cost exactly
     * double. The priority-service option costs 499, matching the lower of the two prices quoted
     * in its description, where 799 applies when added later. Its fifth positional upsale argument
     * is false, whereas both transfers and both baggage upsales pass true.
     */
    fun createPackageUpsales(): PackageUpsalesDto = PackageUpsalesDto(
        listOf(
            PackageUpsaleDto(
                id = 0,
                title = "Аэропорт-Отель",
                "Аэропорт-Отель",
                serviceType = UpsaleServiceType.TRANSFER,
                true,
                options = listOf(
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b005",
                        price = 1399,
                        "",
                        "Mercedes Vito, Ford Sprinter или похожие",
                        true,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b004",
                        price = 1500,
                        "",
                        "Засранная Газелька",
                        true,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b003",
                        price = 1150,
                        "",
                        "Mercedes S-class, BMW 7, Audi A8 или похожие",
                        false,
                        true,
                    ),
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b002",
                        price = 1043,
                        "",
                        "Toyota Camry, Ford Mondeo",
                        true,
                        false,
                    ),
                ),
            ),
            PackageUpsaleDto(
                id = 0,
                title = "Отель-Аэропорт",
                "Отель-Аэропорт",
                serviceType = UpsaleServiceType.TRANSFER,
                true,
                options = listOf(
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b001",
                        price = 1399,
                        "",
                        "Mercedes Vito, Ford Sprinter или похожие",
                        false,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b000",
                        price = 1500,
                        "",
                        "Toyota Camry, Ford Mondeo",
                        false,
                        false,
                    ),
                ),
            ),
        ),
        others = listOf(
            PackageUpsaleDto(
                id = 68,
                title = "Приоритетное обслуживание",
                "Нужно изменить бронирование, узнать статус подтверждения тура, докупить багаж или связаться с нами при заселении в отель? С услугой «Приоритетное обслуживание» вам ответят быстрее всех в любом мессенджере. Пишите нам и получайте оперативную помощь и консультации. Купите услугу сейчас за 499 рублей или добавьте позднее за 799 рублей, обратившись к нам через любой мессенджер.",
                serviceType = UpsaleServiceType.OTHER,
                false,
                options = listOf(
                    PackageUpsaleOptionDto(
                        "23c1bfd0624a8ca82454916c3d70b52b",
                        price = 499,
                        "Наш эксперт оперативно ответит вам в любом мессенджере",
                        "Приоритетное обслуживание",
                        false,
                        true,
                    ),
                ),
            ),
            PackageUpsaleDto(
                id = 173,
                title = "Багаж Yakutia Airlines туда",
                "",
                serviceType = UpsaleServiceType.BAGGAGE,
                true,
                options = listOf(
                    PackageUpsaleOptionDto(
                        "6c5d0fac58d69a3f0f12481600141188",
                        price = 2275,
                        "",
                        "1 основное место багажа до 10 кг",
                        false,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "27f1698b4f437d3672eea78fade1ed2b",
                        price = 4550,
                        "",
                        "2 основных места багажа до 10 кг",
                        false,
                        false,
                    ),
                ),
            ),
            PackageUpsaleDto(
                id = 123,
                title = "Багаж Nord Wind обратно",
                "",
                serviceType = UpsaleServiceType.BAGGAGE,
                true,
                options = listOf(
                    PackageUpsaleOptionDto(
                        "584976012c66a5b1a0d6e0d04b2b7f95",
                        price = 2200,
                        "",
                        "1 основное место багажа до 10 кг",
                        false,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "8fb05d3fa62b58df9b40d2347794284a",
                        price = 4400,
                        "",
                        "2 основных места багажа до 10 кг",
                        false,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "4fcd689ec8bb769145b1508e08752532",
                        price = 2800,
                        "",
                        "1 основное место багажа до 20 кг",
                        false,
                        false,
                    ),
                    PackageUpsaleOptionDto(
                        "daff1581eef72c72579b142292bff5d1",
                        price = 5600,
                        "",
                        "2 основных места багажа до 20 кг",
                        false,
                        false,
                    ),
                ),
            ),
        ),
    )
}
