/*
 * Builds the intro scene that lists user policies vertically, each row wrapping a PolicyEntry
 * whose open action forwards its url to the given viewer. The button label is the agree-action
 * string. SceneNavigator binds this scene when its button is pressed, and binding reports
 * agreement through the agree callback.
 */
package level.travel.presentation.user_story.intro

import app.ui.list.CardItems
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import level.travel.R
import level.travel.model.plain_object.UserPolicyPlainObject

class PolicyScene(
    parent: ViewGroup,
    userPolicies: List<UserPolicyPlainObject>,
    viewDocumentUrl: (String) -> Unit,
    private val agree : () -> Unit
) : IntroScene(parent.context, parent, R.layout.fragment_intro_scene_policy, R.string.onboarding_terms_agree_action) {

    private val titleView: TextView = root.findViewById(R.id.title)
    private val recyclerView: RecyclerView = root.findViewById(R.id.recycler)

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val cardItems = CardItems(1)
        // Policies are numbered starting from 1
        cardItems.update(userPolicies.mapIndexed { i, userPolicyPlainObject ->
            IntroPolicyAdapter(
                PolicyEntry(
                    i + 1,
                    userPolicyPlainObject,
                    viewDocumentUrl
                )
            )
        })
        recyclerView.adapter = cardItems
    }

    override fun onBind() {
        super.onBind()
        // This runs on every bind, so a second onBind call would report agreement again.
        agree()
    }

    /**
     * SceneNavigator slides these views in this order, so the title starts 100 ms before the list.
     */
    override val views: List<View>
        get() = listOf(titleView, recyclerView)
}
