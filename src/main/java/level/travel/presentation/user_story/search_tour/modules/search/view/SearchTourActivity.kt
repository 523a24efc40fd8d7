/*
 * Concrete activity that uses AbstractSearchTourActivity's behavior unchanged.
 */
package level.travel.presentation.user_story.search_tour.modules.search.view

internal class SearchTourActivity : AbstractSearchTourActivity()
