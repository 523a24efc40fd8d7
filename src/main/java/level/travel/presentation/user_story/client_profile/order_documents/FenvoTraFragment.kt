/*
 * Shows an order's documents screen, fed entirely from the fragment's arguments bundle. The
 * Factory's create packs the order id, two agreement strings, the document list and two flags
 * under private keys. onCreate reads them back under the same keys and sends a single
 * LoadInitialState event to the view model. The Compose view then draws whatever state the view
 * model publishes and turns back, document and support clicks into events. A fragment built
 * without create fails in onCreate, because the arguments and both strings are required.
 */
package level.travel.presentation.user_story.client_profile.order_documents

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import level.travel.R
import level.travel.model.dto.client.ClientOrderDocumentDto
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.order.documents.FenvoTraScreen
import level.travel.presentation.util.theme.LevelTravelTheme

class FenvoTraFragment : ViewModelLayoutFragment() {

    private val viewModel by viewModels<FenvoTraViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        val argumentsBundle = requireArguments()
        // Typed lookup exists only from API 33; older versions filter the raw array
        val documents: Array<out ClientOrderDocumentDto> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                argumentsBundle.getParcelableArray(DOCUMENTS, ClientOrderDocumentDto::class.java)
                    ?: emptyArray<ClientOrderDocumentDto>()
            } else {
                // A missing key gives an empty list here, and any element that is not a
                // ClientOrderDocumentDto is dropped without error.
                argumentsBundle.getParcelableArray(DOCUMENTS)
                    ?.filterIsInstance<ClientOrderDocumentDto>()
                    ?.toTypedArray()
                    ?: emptyArray<ClientOrderDocumentDto>()
            }
        // The two !! throw NullPointerException if DOC or LICENCE is absent. getInt and getBoolean
        // fall back to 0 and false for missing keys. The flags are renamed on the way in: NOT_PAID
        // becomes locked and IS_PAST_STATUS becomes autoDownload.
        val event = FenvoTraEvent.LoadInitialState(
            orderId = argumentsBundle.getInt(ORDER_ID),
            agreementDoc = argumentsBundle.getString(DOC)!!,
            agreementLicence = argumentsBundle.getString(LICENCE)!!,
            documents = documents.toList(),
            locked = argumentsBundle.getBoolean(NOT_PAID),
            autoDownload = argumentsBundle.getBoolean(IS_PAST_STATUS)
        )

        // The viewModels delegate keeps the same view model across configuration changes, so a
        // recreated fragment sends this event again to the existing view model.
        with(viewModel) { setEvent(event) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LevelTravelTheme {
                    // collectAsState recomposes this block each time uiState emits a new value.
                    val modelState = viewModel.uiState.collectAsState().value
                    if (modelState is FenvoTraState.Loading) {
                        // Nothing is shown while loading
                    } else if (modelState is FenvoTraState.Loaded) {
                        // Scaffold's content lambda receives PaddingValues as it, which are
                        // applied to the screen so it does not sit under the top bar.
                        Scaffold(
                            modifier = Modifier.fillMaxSize(),
                            topBar = {
                                FragmentTopAppBar(
                                    title = stringResource(
                                        R.string.order_details_order_documents_text,
                                        modelState.orderId
                                    ),
                                    onClickNavigateUp = {
                                        viewModel.setEvent(FenvoTraEvent.BackClicked)
                                    }
                                )
                            }
                        ) {
                            // Inside onClickDocument, it is that lambda's own parameter, the
                            // clicked document, not the Scaffold padding.
                            FenvoTraScreen(
                                state = modelState,
                                onClickDocument = {
                                    viewModel.setEvent(
                                        FenvoTraEvent.ClickDownloadDocument(it)
                                    )
                                },
                                onClickSupport = {
                                    viewModel.setEvent(FenvoTraEvent.ContactsClicked)
                                },
                                modifier = Modifier
                                    .padding(it)
                                    .fillMaxSize()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each key is used by both create and onCreate, so a rename must be made in both places or the
     * value reads back as missing.
     */
    companion object Factory {

        private const val ORDER_ID = "ORDER_ID"
        private const val DOC = "DOC"
        private const val LICENCE = "LICENCE"
        private const val DOCUMENTS = "DOCUMENTS"
        private const val NOT_PAID = "NOT_PAID"
        private const val IS_PAST_STATUS = "IS_PAST_STATUS"

        /**
         * The only path shown that sets the arguments onCreate depends on.
         */
        fun create(
            orderId: Int,
            agreementDoc: String,
            agreementLicence: String,
            documents: List<ClientOrderDocumentDto>,
            notPaid: Boolean,
            isPastStatus: Boolean
        ): FenvoTraFragment {
            return FenvoTraFragment().apply {
                arguments = Bundle().apply {
                    putInt(ORDER_ID, orderId)
                    putString(DOC, agreementDoc)
                    putString(LICENCE, agreementLicence)
                    // The list is stored as a parcelable array, which onCreate reads with
                    // getParcelableArray and turns back into a list.
                    putParcelableArray(DOCUMENTS, documents.toTypedArray())
                    putBoolean(NOT_PAID, notPaid)
                    putBoolean(IS_PAST_STATUS, isPastStatus)
                }
            }
        }

    }

}
