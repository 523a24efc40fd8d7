/*
 * Renders and edits one tourist's booking documents in a checkout list: citizenship, document type
 * and gender. It can also fill the form from a saved tourist. `bindItem` wires a
 * `CheckoutTouristDocumentsViewModel` and three pickers into the data binding. Picking a
 * citizenship replaces the allowed document types and selects the first. Each document type change
 * re-filters the saved tourists offered by the pick button. Saving pushes the fields into the view
 * model, computes the fill state, updates the selection header and reports the result through
 * `onTouristSaved`.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.CheckoutTouristDocumentsBinding6
import app.gender.GenderResolver
import level.travel.R
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.package_flights.VisaDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.ListItem
import level.travel.presentation.components.Validatable
import level.travel.presentation.custom_views.RichTextView
import level.travel.presentation.toVisibility
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.filterTouristsByAge
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.filterTouristsByDocType
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.util.CitizenshipsController
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.util.DocumentTypesController
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.util.GenderController
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState
import level.travel.presentation.util.extensions.hideKeyboard
import org.joda.time.DateTime
import java.util.Date

/**
 * One instance per tourist slot; `touristIndex` and `currentPosition` go to
 * `TouristItemViewModel`, which decides whether this slot is the current one.
 */
class CheckoutTouristDocumentItem(
    resources: ResourceProvider,
    genderDetector: GenderResolver,
    onTouristSelected: () -> Unit,
    currentPosition: ObservableField<Int>,
    isCompleted: ObservableBoolean,
    citizenships: List<CitizenshipPlainObject>,
    touristDto: TouristDto,
    visaRequirement: VisaDto?,
    departureDate: DateTime?,
    returnDate: Date?,
    isInternational: Boolean,
    isInsuranceCoveredCountry: Boolean,
    isAdult: Boolean,
    isCitizen: Boolean,
    onClickPassportLater: (Boolean) -> Unit,
    isLoading: ObservableBoolean,
    touristIndex: Int,
    countryTo: String,
    onChangeAny: () -> Unit,
    savedTourists: List<TouristDto>,
    private val nationalityFilter: Int?,
    private val onTouristSaved: (Boolean, TouristDto) -> Unit,
    private val onClickTouristPicker: (List<TouristDto>, TouristDto?) -> Unit,
    private val onClickLink: (String) -> Unit
) : AbstractBindableItem<CheckoutTouristDocumentsBinding6>(), ListItem<TouristDto>, Validatable<BookingFillState> {

    /**
     * Assigned in `bindItem`; `setTourist` and `setCountryPick` use it unguarded, so they need a
     * prior bind, while `setTourists` checks `isInitialized`.
     */
    private lateinit var binding: CheckoutTouristDocumentsBinding6

    /**
     * Full saved list, kept so it can be re-filtered whenever the document type changes.
     */
    private var tourists: List<TouristDto> = savedTourists
    private var currentTourist: TouristDto? = touristDto
    /**
     * Set to true at the end of the first `bindItem`, so reset, default document selection and
     * prefill run only once.
     */
    private var isTouristFilled = false

    /**
     * If no citizenship matches and the list is empty, indexing [0] throws, so callers must pass
     * at least one citizenship.
     */
    private val documentsViewModel = CheckoutTouristDocumentsViewModel(
        // The tourist's citizenship, or the first one available
        citizenships.firstOrNull { it.id == touristDto.nationalityId } ?: citizenships[0],
        touristDto,
        genderDetector,
        isCitizen,
        {
            // Edits are forwarded only while this slot is the current one; `selectionState` is
            // read when the callback runs, not at construction.
            if (selectionState.getCurrent()) {
                onChangeAny.invoke()
            }
        },
        nationalityFilter,
        isInsuranceCoveredCountry,
        isAdult,
        isLoading,
        isCompleted,
        visaRequirement,
        departureDate,
        returnDate,
        resources,
        countryTo,
        isInternational,
        visaRequirement,
        onClickPassportLater,
        onClickLink
    )

    private val allowedDocumentTypes = DocumentTypesController()
    private val genders = GenderController(resources)
    /**
     * Holds the citizenship list and resolves ids in `setTourist`; the chosen citizenship is
     * written into `documentsViewModel`.
     */
    private val editedDocuments = CitizenshipsController(documentsViewModel, citizenships)
    private val selectionState = TouristItemViewModel(
        nationalityFilter,
        resources,
        touristIndex,
        currentPosition,
        onTouristSelected
    )

    /**
     * Subset of `tourists` passing the age and document type filters; empty until `setTourists`
     * first runs.
     */
    private var availableTourists: List<TouristDto> = emptyList()

    var cellHeight = 225
    /**
     * Stays false until a tourist is applied through `setTourist`.
     */
    private val savedInfoVisibility = ObservableBoolean(false)


    /**
     * Blocks the document type dropdown and hides its arrow when there is nothing to choose
     * between.
     */
    private fun setCountryPick(isActive: Boolean) {
        binding.passport.passportType.isClickable = isActive
        binding.passport.passportTypeArrow.visibility = isActive.toVisibility()
    }

    /**
     * An empty type list makes `getDocumentType(0)` null, which `updateSelectedDocument` ignores,
     * so the previous selection stays.
     */
    private fun onCitizenshipChanged(citizenship: CitizenshipPlainObject, documents: List<DocumentType>) {
        setDocumentTypes(documents)
        updateSelectedDocument(allowedDocumentTypes.getDocumentType(0)?.documentType)
    }

    private fun setDocumentTypes(documents: List<DocumentType>) {
        // Example: a single allowed type gives size 1, so the picker becomes inactive.
        setCountryPick(documents.size > 1)
        allowedDocumentTypes.updateDocumentTypes(documents)
    }

    private fun setupCitizenships() {
        editedDocuments.attach(binding.passport.citizenshipField, ::onCitizenshipChanged)
    }

    private fun setupDocuments() {
        allowedDocumentTypes.bind(binding.passport.passportType, ::updateSelectedDocument)
    }

    /**
     * Always saves the fields into the view model. Only a completed save computes the fill state,
     * highlights fields and notifies `onTouristSaved` with `canProceed()` and the tourist.
     */
    private fun collectTouristFields(isCompleted: Boolean = false) {
        documentsViewModel.saveTourist()
        if (isCompleted) {
            val state = documentsViewModel.getFillState()
            val tourist = documentsViewModel.actualTourist
            val success = state.canProceed()

            selectionState.bind(state, tourist)
            documentsViewModel.setFieldsHighlight(true)

            onTouristSaved.invoke(success, tourist)
        }
    }

    /**
     * Filters by age with `nationalityFilter`, then by the currently selected document type. The
     * binding flag is refreshed only when bound; otherwise `bindItem` reapplies it.
     */
    fun setTourists(savedTourists: List<TouristDto>) {
        tourists = savedTourists
        val docType = documentsViewModel.selectedDocumentType
        var filteredTourists = savedTourists.filterTouristsByAge(nationalityFilter)
        filteredTourists = filteredTourists.filterTouristsByDocType(docType)
        availableTourists = filteredTourists
        if (::binding.isInitialized) {
            binding.setIsBoolean(availableTourists.isNotEmpty())
        }

    }

    /**
     * The tourist filter depends on the document type, so every accepted change re-runs
     * `setTourists` on the full list.
     */
    private fun updateSelectedDocument(type: DocumentType?) {
        if (type == null) return
        documentsViewModel.setDocumentType(type)
        setTourists(tourists)
    }

    private fun updateSelectedGender(gender: Gender?) {
        // Stored as the enum name; a null gender clears the field.
        documentsViewModel.genderField.value = gender?.name
    }

    private fun onPickTouristClick(view: View) {
        // Offers only the filtered tourists, plus the one currently shown.
        onClickTouristPicker.invoke(availableTourists, currentTourist)
    }

    fun setDocumentsForCountry(allowedDocuments: List<String>?) {
        documentsViewModel.setDocumentItems(allowedDocuments)
    }

    fun setFieldErrors(fieldErrors: Map<String, String?>?) {
        documentsViewModel.fillFields(fieldErrors)
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }

    override fun getViewType() = R.layout.cell_booking_document


    private fun onSaveTouristClicked(view: View) {
        // A completed save, so validation and the `onTouristSaved` callback run.
        collectTouristFields(true)
        view.hideKeyboard()
    }

    private val tersListener = object : RichTextView.OnLinkClickListener {
        override fun onLinkClicked(link: String) {
            onClickLink(link)
        }
    }

    fun setIsLoading(loading: Boolean) {
        documentsViewModel.onMedicalInsurableChanged(loading)
    }

    /**
     * Flushes pending binding updates before overwriting fields. The document type is set first so
     * the tourist filter uses the saved tourist's type.
     */
    fun setTourist(touristDto: TouristDto) {
        binding.executePendingBindings()
        currentTourist = touristDto
        savedInfoVisibility.set(true)

        updateSelectedDocument(touristDto.docType)

        val citizenship = editedDocuments.findCitizenshipById(touristDto.nationalityId)
        documentsViewModel.changeCitizenship(citizenship, ::onCitizenshipChanged)
        documentsViewModel.fill(touristDto)

        updateSelectedGender(touristDto.gender)
        // Saves without completion, so `onTouristSaved` is not called for a prefill; the header is
        // then bound with the fresh fill state.
        collectTouristFields()
        selectionState.bind(getFillState(), touristDto)
    }

    /**
     * Reflects the data as of the last `saveTourist` call made through `collectTouristFields`.
     */
    fun getCurrentTourist() = documentsViewModel.actualTourist

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutTouristDocumentsBinding6>, position: Int) {
        // Assigned before anything else, since every following helper reads it.
        binding = viewHolder.binding
        binding.setViewModel(documentsViewModel)
        binding.setModel(selectionState)
        binding.setObservable(savedInfoVisibility)

        setupCitizenships()
        setupDocuments()

        if (!isTouristFilled) selectionState.reset()

        genders.bind(binding.passport.genderField, ::updateSelectedGender)
        // Run on every bind so the dropdown's clickability matches the current type count.
        setDocumentTypes(documentsViewModel.documentTypes)
        // Selects the first available type on the first bind; a rebind keeps the chosen one. An
        // empty list leaves the selection unchanged.
        if (!isTouristFilled) documentsViewModel.documentTypes.firstOrNull()?.let(::updateSelectedDocument)

        binding.saveButton.setOnClickListener(::onSaveTouristClicked)


        binding.passport.pickTouristButton.setOnClickListener(::onPickTouristClick)

        // Rewrites the stored gender through `Gender.fromString`, keeping the view model in step
        // with the picker just bound.
        updateSelectedGender(Gender.fromString(documentsViewModel.genderField.value))
        // Applies the flag that `setTourists` skipped while unbound.
        setTourists(tourists)

        // A tourist picked earlier is filled in on the first bind only, so later rebinds keep edits.
        if (!isTouristFilled) {
            isTouristFilled = true
            currentTourist?.let {
                setTourist(it)
            }
        }
    }

    override fun getFillState(): BookingFillState {
        // Delegates to the view model, so validation sees the values saved by the last
        // `saveTourist`.
        return documentsViewModel.getFillState()
    }

}
