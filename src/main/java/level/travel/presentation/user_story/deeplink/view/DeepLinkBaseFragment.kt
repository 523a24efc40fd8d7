/*
 * Shared base of the deep-link screens. The factory stores the link in the arguments, onCreate
 * passes it to the presenter, onViewCreated starts the presenter, and onDestroy destroys it. The
 * host layout is inflated through data binding, and render sets the presenter's progress model on
 * it. Subclasses supply only a factory and back handling.
 */
package level.travel.presentation.user_story.deeplink.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import level.travel.R
import level.travel.model.core.LinkAction
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.deeplink.presenter.DeepLinkPresenterContract
import app.binding.FrameBinding
import app.progress.ProgressObservable
import base.BaseFragment

abstract class DeepLinkBaseFragment : BaseFragment(), DeepLinkView, BackPressHandler {

    /**
     * Must be assigned before onCreate, since onCreate, onViewCreated and onDestroy all use it;
     * otherwise access throws.
     */
    lateinit var presenter: DeepLinkPresenterContract
    /**
     * Set in onCreateView, so a render before the view exists would throw.
     */
    lateinit var binding: FrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after a state restore the link is not handled again.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // checkNotNull throws IllegalStateException when the argument was never put under this
            // key.
            this.presenter.handleLink(checkNotNull(args.getParcelable<LinkAction>("LINK_ACTION")))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FrameBinding>(inflater, R.layout.fragment_deep_links_host, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        this.presenter.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.presenter.start()
    }

    override fun render(viewModel: ProgressObservable) {
        this.binding.setModel(viewModel)
    }
}
