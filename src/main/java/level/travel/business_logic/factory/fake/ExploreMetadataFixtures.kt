package level.travel.business_logic.factory.fake

import level.travel.model.dto.explore.ExploreMetadataDto

internal object ExploreMetadataFixtures {
    /**
     * shortDescription is joined from five literals. Each literal after the first starts with a space, so
     * the sentences stay separated.
     */
    fun createExploreMetadata(): ExploreMetadataDto {
        return ExploreMetadataDto(
            header = "Туры в Сочи из Москвы на майские праздники 2022",
            title = "Туры в Сочи из Москвы на майские праздники 2022: раннее бронирование туров на майские праздники, цены на отдых",
            shortDescription = "Ворваться в майские каникулы с туром в Сочи из Москвы — отличное решение!" +
                " Даже если цены на путешествия в праздники сильно кусаются," +
                " мы поможем найти и выбрать самый выгодный тур из предложений всех российских туроператоров." +
                " Решайтесь, выбирайте тур в Сочи и бронируйте прямо сейчас!" +
                " И отличного вам отдыха!",
        )
    }
}
