package level.travel.business_logic.factory

import level.travel.model.plain_object.ClientFeature

/**
 * Фабрика для создания ClientFeature объектов
 */
object ClientFeatureFactory {
    
    /**
     * Создание списка всех доступных ClientFeature
     */
    fun getClientFeatures(): List<ClientFeature> {
        // Holds only actualize_alternatives, which defaults to "off". A new feature reaches
        // callers only once it is added to this list.
        return listOf(
            createActualizeAlternativesFeature()
        )
    }
    
    /**
     * Создание ClientFeature для actualize_alternatives
     */
    fun createActualizeAlternativesFeature(): ClientFeature {
        return ClientFeature(
            name = "actualize_alternatives",
            option = "off" // По умолчанию выключено
        )
    }
}
