/*
 * Shows the user's policy links as numbered cards followed by a footer item, and opens a tapped
 * link as a PDF or inside this fragment. onViewCreated reads the links from the injected service
 * and wraps each in an adapter with a 1-based number and viewDocument as its tap callback. The
 * service must be assigned before the view is created. Non-PDF links open as child browser
 * fragments, which is why back presses go through handleBackNavigation.
 */
package level.travel.presentation.user_story.policies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.browser.BrowserFragment
import level.travel.R
import level.travel.business_logic.service.UserPolicies
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.intro.IntroPolicyAdapter
import level.travel.presentation.user_story.intro.PolicyEntry
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.openPdf
import level.travel.presentation.util.extensions.replaceChildFragment
import app.ui.list.CardItems

class PoliciesFragment : BaseFragment(), BackPressHandler {

    /**
     * Must be set before onViewCreated runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: UserPolicies

    companion object {
        fun newInstance(): PoliciesFragment = PoliciesFragment()
    }

    /** Back first closes a document (it stands in this fragment's back stack). */
    override fun onBackPressed(): Boolean = handleBackNavigation()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_policies, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler: RecyclerView = view.findViewById(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)

        // Entries are numbered from 1, so the first link shows as 1 and the third as 3.
        val policies = service.policies.mapIndexed { i, link ->
            IntroPolicyAdapter(PolicyEntry(i + 1, link, ::viewDocument))
        }

        // The footer is added after update, so it stays below the policy cards.
        recycler.adapter = CardItems(1).apply {
            update(policies)
            add(PolicyBottomAdapter())
        }

        // The toolbar's navigation icon follows the activity's back path rather than closing this
        // fragment directly.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun viewDocument(url: String) {
        // Only the suffix decides: "a/terms.pdf" opens as a PDF, while "a/terms.pdf?v=2" or
        // "a/TERMS.PDF" go to the browser fragment.
        if (url.endsWith(".pdf")) {
            activity?.openPdf(url)
        } else {
            replaceChildFragment(fragment = BrowserFragment.newInstance(null, url))
        }
    }
}
