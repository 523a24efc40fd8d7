package search.launcher

/**
 * Навигация со сплэш-экрана к экрану поиска туров
 */
interface SearchTourRouter {

    fun openSearchTour()
}
