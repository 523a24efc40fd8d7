/*
 * Fills a spinner with one option per Gender, in enum order and labelled from string resources,
 * and reports the chosen gender to the callback given to bind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items.util

import android.view.View
import android.widget.ArrayAdapter
import level.travel.R
import level.travel.model.enums.Gender
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.GenderOption
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.createSpinnerAdapter

class GenderController(private val resources: ResourceProvider) {
    private var anchor by weakReference<View?>(null)

    private lateinit var adapter: ArrayAdapter<GenderOption>

    fun bind(anchor: View, onChanged: (Gender) -> Unit) {
        this.anchor = anchor

        adapter = anchor.createSpinnerAdapter(
            onItemSelected = { _, i ->
                val answer = adapter.getItem(i) ?: return@createSpinnerAdapter

                onChanged(answer.gender)
            }
        )

        // Added to the adapter just created by this bind, so binding again does not duplicate
        // options.
        adapter.addAll(
            Gender.values().map { GenderOption(getGenderLabel(it), it) }.toList()
        )
    }

    /**
     * An exhaustive when expression, so a new Gender constant will not compile until it gets a
     * label here.
     */
    fun getGenderLabel(gender: Gender): String = when (gender) {
        Gender.MALE -> resources.getString(R.string.tourists_gender_male_text)

        Gender.FEMALE -> resources.getString(R.string.tourists_gender_female_text)
    }
}
