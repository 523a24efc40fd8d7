/*
 * Backs one tourist's card in the checkout flow and exposes its state to data binding. The state
 * held here is the selected document type, citizenship, visa service choice and whether documents
 * are entered now or later. Document fields are delegated to one of three document view models,
 * picked by selectedDocumentType, while birth date, gender and citizenship are held here. Edits
 * are reported through onChangeAny, and server errors arrive through fillFields and
 * setDocumentItems. saveTourist assembles a TouristDto from the current fields, and actualTourist
 * returns it, marked as later when documents are deferred. changeCitizenship rebuilds the allowed
 * document types and resets the visa choice before reporting back to the caller.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.defaults.CountryCodeLists
import dateformat.DateFormats
import app.gender.GenderResolver
import level.travel.R
import level.travel.business_logic.factory.TouristFactory
import level.travel.business_logic.util.DateDiffCalculator
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.package_flights.VisaDto
import level.travel.model.enums.DocumentType
import level.travel.model.enums.Gender
import level.travel.model.enums.VisaServiceType
import level.travel.model.enums.VisaType
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.ListItem
import level.travel.presentation.components.SpacingItemDecoration
import level.travel.presentation.components.Validatable
import level.travel.presentation.components.view_model.FieldViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.TouristErrorNoteItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents.BookingBirthCertificateViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents.BookingIntPassportViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents.BookingRuPassportViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents.DocumentViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.documents.TouristDocumentBinder
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createAdultAgeValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createGenderValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createKidAgeValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.createNullCheckValidator
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState
import level.travel.presentation.util.delegate.observe
import level.travel.presentation.util.extensions.documentTypeDescription
import org.joda.time.DateTime
import org.joda.time.Days
import app.ui.list.CardItems
import java.util.Date

/**
 * GenderResolver is implemented by delegation to genderDetector, so detectByFirstName and
 * detectByPatronymic here forward to it. A null age marks an adult card for the title, birth-date
 * validator and document types. birthDate is the reference date for the age validators and
 * ageAtDeparture, and the current date is used when it is null.
 */
class CheckoutTouristDocumentsViewModel(
        citizenship: CitizenshipPlainObject,
        touristDto: TouristDto,
        genderDetector: GenderResolver,
        hasMedicalInsurable: Boolean,
        onChangeAny: (String) -> Unit,
        private val age: Int?,
        val isAdult: Boolean,
        val isLastTourist: Boolean,
        private val isLoading: ObservableBoolean,
        private val isCompleted: ObservableBoolean,
        private val visa: VisaDto?,
        private val departureDate: DateTime?,
        private val birthDate: Date?,
        private val resources: ResourceProvider,
        private val countryTo: String,
        private val isInternationalTrip: Boolean,
        private val visaApplication: VisaDto?,
        private val onClickPassportLater: (Boolean) -> Unit,
        private val onClickLink: (String) -> Unit
) : BaseObservable(), Validatable<BookingFillState>,
        ListItem<TouristDto>,
        TouristDocumentBinder,
        GenderResolver by genderDetector {

    /**
     * Starts as an empty tourist and is replaced only by saveTourist, so fullName and
     * actualTourist reflect the last save, not the live fields.
     */
    private var tourist = TouristFactory.createEmptyTourist()

    /**
     * Holds the server error notes: setDocumentItems replaces them wholesale or clears them.
     */
    val itemList = CardItems(1)

    /**
     * The number and issuer highlights of the current document are cleared first so an error mark
     * doesn't stay on fields being hidden or shown. documentReady is flipped next and the new
     * "later" state is reported, so the callback gets true right after the tourist chooses to
     * provide documents later.
     */
    val onClickDocLater: () -> Unit = {
        val currentDocument = currentDocumentViewModel
        currentDocument.number.highlight = false
        currentDocument.issuer?.highlight = false
        documentReady = !documentReady
        onClickPassportLater(!documentReady)
    }

    // Data binding ids that are refreshed when the value changes
    var hasMedicalInsurable: Boolean by observe(hasMedicalInsurable, 172)

    /**
     * Starts as international passport whatever documentTypes contains, and changes only through
     * setDocumentType. Every change also switches which document view model
     * currentDocumentViewModel returns.
     */
    var selectedDocumentType: DocumentType by observe(DocumentType.PASSPORT_INTERNATIONAL,
            22, 206, 205, 173, 147, 145, 144, 148, 143)
        private set

    /**
     * Replaced only by changeCitizenship, which ignores null or equal values.
     */
    var citizenship: CitizenshipPlainObject by observe(citizenship, 145, 144)
        private set

    /**
     * When a visa is required, starts from touristDto.visaService, falling back to NO_VISA;
     * otherwise null. Only the three visa click handlers and changeCitizenship change it
     * afterwards.
     */
    var visaType: VisaServiceType? by observe(
            if (isVisaRequired) touristDto.visaService ?: VisaServiceType.NO_VISA
            else null
            , 150, 151, 149)

    /**
     * True means documents are entered now. It starts as the inverse of touristDto.documentsLater
     * and is toggled by onClickDocLater.
     */
    var documentReady: Boolean by observe(touristDto.documentsLater.not(),
            22,
            145,
            144,
            173)

    /**
     * Initially derived from the constructor's age and citizenship id; the private setter notifies
     * the binding on every assignment, even of an equal list.
     */
    var documentTypes: List<DocumentType> = buildDocumentTypes(countryTo, age, citizenship.id)
        private set(value) {
            field = value
            notifyPropertyChanged(122)
        }

    val documentTypeName: String
        get() = resources.getString(selectedDocumentType.documentTypeDescription())

    val documentTypeSuffix: String
        get() = "(" + documentTypeName + ")"

    /**
     * The first line combines the age text with the raw birth-date text. When documentReady, a
     * second line is added: the number alone for a birth certificate or a document without an
     * issuer, otherwise number and issuer passed through the same format string.
     */
    val touristStateText: String
        get() {
            val sb = StringBuilder(resources.getString(R.string.tourists_tourist_state_text, agesText, birthDateField.value.orEmpty()))
            if (documentReady) {
                val docState = when (selectedDocumentType) {
                    DocumentType.BIRTH_CERTIFICATE -> currentDocumentViewModel.number.value
                    else -> if (currentDocumentViewModel.issuer != null) {
                        resources.getString(R.string.tourists_tourist_state_text,
                                currentDocumentViewModel.number.value.orEmpty(),
                                currentDocumentViewModel.issuer?.value ?: "")
                    } else {
                        currentDocumentViewModel.number.value
                    }
                }
                sb.append("\n")
                sb.append(docState)
            }
            return sb.toString()
        }

    /**
     * A null age means the adult title, any age value the child title.
     */
    val title: String
        get() = resources.getString(if (age == null)
            R.string.common_adult_text
        else R.string.common_child_text)

    /**
     * This and internationalPassportRu split the ready international-passport case on
     * citizenship.iso2, so at most one of the two is true at a time.
     */
    val internationalPassportNonRu: Boolean
        get() = selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL && documentReady && citizenship.iso2 != "RU"

    val internationalPassport: Boolean
        get() = selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL

    val internationalPassportRu: Boolean
        get() = selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL && documentReady && citizenship.iso2 == "RU"

    val ruPassport: Boolean
        get() = selectedDocumentType == DocumentType.PASSPORT_RU

    val birthCertificate: Boolean
        get() = selectedDocumentType == DocumentType.BIRTH_CERTIFICATE

    /**
     * Days.daysBetween counts whole days from now. A departure 12 days and 23 hours away gives 12
     * and yields false, while one 13 days away yields true. A null departureDate or a domestic
     * trip always gives false.
     */
    val departureFarEnough: Boolean
        get() = selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL
                && isInternationalTrip
                && departureDate != null
                && Days.daysBetween(DateTime.now(), departureDate).days >= 13

    val hasMultipleDocumentTypes: Boolean
        get() = documentTypes.size > 1

    /**
     * Only the international passport gets action text: the "later" action while documents are
     * ready, the "now" action while deferred; other types get empty text.
     */
    val actionTextRes: Int
        get() = if (selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL && documentReady)
            R.string.tourists_input_international_passport_later_action
        else if (selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL && !documentReady)
            R.string.tourists_input_international_passport_now_action
        else R.string.common_empty_text

    /**
     * A completed checkout overrides isLastTourist, so editing a finished booking always shows the
     * save action.
     */
    val buttonTextRes: Int
        get() = if (isCompleted.get()) R.string.client_edit_save_action
        else if (isLastTourist) R.string.tourists_proceed_to_payment_action
        else R.string.tourists_proceed_to_next_tourist_action

    /**
     * Always enabled with a zero price, and selected when visaType is NO_VISA.
     */
    val noVisaOption: VisaItem
        get() = VisaItem(VisaServiceType.NO_VISA,
                resources.getString(R.string.tourists_visa_option_already_have_text),
                "+ ${DateFormats.numberFormat().format(0L)}",
                visaType == VisaServiceType.NO_VISA,
                noVisaClickListener,
                true
        )

    /**
     * Price is null without visa data. Enabled only for visa type VISA or SCHENGEN, the same types
     * that make isVisaRequired true for a RU citizen.
     */
    val visaDocsOption: VisaItem
        get() {
            val visaService = VisaServiceType.VISA_DOCS
            val text = resources.getString(R.string.tourists_visa_option_only_documents_text)

            val price = this@CheckoutTouristDocumentsViewModel.visa?.let { visa ->
                "+ ${DateFormats.numberFormat().format(visa.docPrice)}"
            }
            val selected = visaType == visaService
            val enabled = visa?.type in listOf(VisaType.VISA, VisaType.SCHENGEN)
            val listener = visaDocsClickListener
            return VisaItem(visaService, text, price, selected, listener, enabled)
        }

    /**
     * Unlike the documents-only option it is always enabled, and it prices with visa.price rather
     * than visa.docPrice.
     */
    val visaFullOption: VisaItem
        get() {
            val visaService = VisaServiceType.VISA_FULL
            val text = resources.getString(R.string.tourists_visa_option_apply_text)
            val price = this@CheckoutTouristDocumentsViewModel.visa?.let { visa ->
                "+ ${DateFormats.numberFormat().format(visa.price)}"
            }
            val selected = visaType == visaService
            val listener = visaFullClickListener
            return VisaItem(visaService, text, price, selected, listener, true)
        }

    /**
     * Each of these card-state getters builds a new item from the current state on every read.
     */
    val touristCardState: DocumentLaterItem
        get() = DocumentLaterItem(resources, selectedDocumentType, documentReady)

    val visaCardState: VisaNoteItem
        get() = VisaNoteItem(resources, visaApplication, citizenship)

    val citizenshipCardState: VisaRulesItem
        get() = VisaRulesItem(resources, citizenship)

    val documentSummary: InsuranceAgeItem
        get() = InsuranceAgeItem(resources, ageAtDeparture, hasMedicalInsurable, birthDateField.isValid())

    /**
     * Russian passport and birth certificate include the patronymic, other types show surname and
     * name only. Missing parts become empty strings but keep their separating spaces.
     */
    val fullName: String
        get() = if (tourist.docType == DocumentType.PASSPORT_RU || tourist.docType == DocumentType.BIRTH_CERTIFICATE) {
            "${tourist.surname ?: ""} ${tourist.name ?: ""} ${tourist.patronymic ?: ""}"
        } else {
            "${tourist.surname ?: ""} ${tourist.name ?: ""}"
        }

    /**
     * When documents are deferred, the last saved tourist is returned through asLater instead of
     * as saved.
     */
    val actualTourist: TouristDto
        get() = if (documentReady) tourist else tourist.asLater()

    /**
     * NOT_FILLED needs birth date and gender both null and the document not FILLED. FILLED needs a
     * valid, not merely present, birth date, a gender and a FILLED document. Anything between,
     * e.g. a gender chosen with an empty document, is PARTIALLY_FILLED. The document's state is
     * judged with documentReady.
     */
    override fun getFillState(): BookingFillState {
        val currentDocumentFilledState = currentDocumentViewModel.resolveFillState(documentReady)
        val birthDateValid = birthDateField.isValid()
        if (birthDateField.value == null && genderField.value == null && currentDocumentFilledState != BookingFillState.FILLED) {
            return BookingFillState.NOT_FILLED
        }
        if (birthDateValid && genderField.value != null && currentDocumentFilledState == BookingFillState.FILLED) {
            return BookingFillState.FILLED
        }
        return BookingFillState.PARTIALLY_FILLED
    }

    /**
     * Compares the typed birth date with birthDate, or with the current date when birthDate is
     * null.
     */
    val ageAtDeparture: Int
        get() = DateDiffCalculator.yearsBetweenText(birthDateField.value, birthDate ?: Date())

    /**
     * ageInYears is passed both as plural quantity and as format argument.
     */
    val agesText: String
        get() = resources.getQuantityString(R.plurals.ages, ageInYears, ageInYears)

    /**
     * Counts years from the typed birth date to today, and stays 0 until the date mask is
     * complete.
     */
    val ageInYears: Int
        get() = when {
            birthDateField.isMaskSatisfied -> birthDateField.value?.let { value ->
                DateDiffCalculator.yearsBetween(DateFormats.dottedDateFormat().parse(value) ?: Date(), Date())
            } ?: 0
            else -> 0
        }

    /**
     * The mask takes two digits, a dot, two digits, a dot and four digits. Adult and kid
     * validators are chosen by whether age is null. onChange notifies the same binding id as
     * hasMedicalInsurable before forwarding the edit.
     */
    val birthDateField = FieldViewModel(R.string.tourists_birth_date_field,
            mask = "[00]{.}[00]{.}[0000]",
            initValue = touristDto.birthday,
            hintId = R.string.tourists_birth_date_hint,
            errorId = R.string.tourists_birth_date_empty_error,
            onChange = { notifyPropertyChanged(172); onChangeAny(it) },
            validator = if (age == null) createAdultAgeValidator(R.string.tourists_birth_date_empty_error,
                    R.string.tourists_wrong_adult_age_error, true, birthDate ?: Date())
            else createKidAgeValidator(R.string.tourists_birth_date_empty_error,
                    R.string.tourists_wrong_kid_age_error, true, birthDate
                    ?: Date(), age))

    /**
     * Holds a Gender enum name. The detection callbacks write it, and saveTourist converts it back
     * with Gender.fromString.
     */
    val genderField = FieldViewModel(
            R.string.tourists_gender_field,
            initValue = touristDto.gender?.name,
            hintId = R.string.tourists_gender_field,
            errorId = R.string.tourists_gender_empty_error,
            onChange = onChangeAny,
            validator = createGenderValidator(R.string.tourists_gender_empty_error))

    /**
     * Shows citizenship.nameRu; changeCitizenship rewrites it.
     */
    val citizenshipField = FieldViewModel(
            R.string.tourists_citizenship_text,
            initValue = citizenship.nameRu,
            hintId = R.string.tourists_citizenship_text,
            errorId = R.string.tourists_citizenship_empty_error,
            validator = createNullCheckValidator(R.string.tourists_citizenship_empty_error),
            onChange = onChangeAny)

    /**
     * All three document view models are built up front from the same touristDto. genderField is
     * declared above them, so it already exists when a detection callback writes to it. Birth date
     * and iso2 are captured here. Later citizenship changes reach only the document view model
     * selected at that moment.
     */
    val intPassportViewModel = BookingIntPassportViewModel(touristDto,
            birthDate,
            citizenship.iso2,
            this::detectGenderByName,
            onChangeAny)

    val ruPassportViewModel = BookingRuPassportViewModel(touristDto,
            this::detectGenderByName,
            this::detectGenderByPatronymic,
            onChangeAny)

    val birthCertificateViewModel = BookingBirthCertificateViewModel(touristDto,
            this::detectGenderByName,
            this::detectGenderByPatronymic,
            onChangeAny)

    var halfMarginDecoration = resources.getInteger(R.dimen.half_margin).run {
        SpacingItemDecoration(this, false, false)
    }
        private set

    /**
     * Created once, so every VisaItem built by the option getters shares the same listener
     * instances.
     */
    private val visaFullClickListener = View.OnClickListener { onVisaFullClick(it) }
    private val noVisaClickListener = View.OnClickListener { onNoVisaClick(it) }
    private val visaDocsClickListener = View.OnClickListener { onVisaDocsClick(it) }

    /**
     * Any change to the shared isCompleted flag is re-raised as a notification on this object. The
     * callback is never removed.
     */
    init {
        isCompleted.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                notifyPropertyChanged(29)
            }
        })
    }

    /**
     * Every per-document action here goes through this mapping: highlight, server errors, fill,
     * save and fill state. Switching the type switches which fields are read.
     */
    private val currentDocumentViewModel: DocumentViewModel
        get() = run {
            when (selectedDocumentType) {
                DocumentType.PASSPORT_INTERNATIONAL -> intPassportViewModel
                DocumentType.BIRTH_CERTIFICATE -> birthCertificateViewModel
                DocumentType.PASSPORT_RU -> ruPassportViewModel
            }
        }

    /**
     * Needs RU citizenship and a visa of type VISA or SCHENGEN; null visa data gives false.
     */
    val isVisaRequired: Boolean
        get() = citizenship.iso2 == "RU" && visa?.type in listOf(VisaType.VISA, VisaType.SCHENGEN)

    fun onMedicalInsurableChanged(value: Boolean) {
        hasMedicalInsurable = value
    }

    /**
     * Citizenship is assigned first so isVisaRequired and buildDocumentTypes see the new value.
     * The visa choice is reset to NO_VISA rather than kept. The caller receives the new document
     * types before the current document view model hears of the change. A null or equal
     * citizenship returns without any callback.
     */
    fun changeCitizenship(citizenship: CitizenshipPlainObject?,
                          onCitizenshipChanged: (CitizenshipPlainObject, List<DocumentType>) -> Unit) {
        if (citizenship == null || this.citizenship == citizenship) return

        this.citizenship = citizenship
        citizenshipField.value = citizenship.nameRu
        visaType = if (isVisaRequired) VisaServiceType.NO_VISA else null
        documentTypes = buildDocumentTypes(countryTo, age, this.citizenship.id)
        onCitizenshipChanged(this.citizenship, documentTypes)
        currentDocumentViewModel.onCitizenshipChanged(this.citizenship.iso2)
        notifyPropertyChanged(175)
        notifyPropertyChanged(174)
        notifyPropertyChanged(146)
        notifyPropertyChanged(213)
    }

    /**
     * Null clears the list; otherwise each message becomes an error note whose links go to
     * onClickLink.
     */
    fun setDocumentItems(items: List<String>?) {
        items
                ?.map { item -> TouristErrorNoteItem(resources, item, onClickLink) }
                ?.let { itemList.update(it) }
                ?: itemList.clear()
    }

    /**
     * Name, surname, patronymic, birthday and number are assigned even when their keys are absent,
     * which resets earlier server errors to null. Prefix and number errors are joined by a
     * newline, and an empty string results when both are missing. Issuer and nationality errors
     * are set only when present, so earlier ones stay.
     */
    fun fillFields(map: Map<String, String?>?) {
        if (map == null) return
        currentDocumentViewModel.name.errorServer = map["name"]
        currentDocumentViewModel.surname.errorServer = map["surname"]
        currentDocumentViewModel.patronymic?.errorServer = map["patronymic"]
        birthDateField.errorServer = map["birthday"]
        currentDocumentViewModel.number.errorServer = with(map)
        {
            listOfNotNull(this["passport_prefix"], this["passport_number"]).joinToString("\n")
        }
        val passportIssuer = map["passport_issuer"]
        if (passportIssuer != null) {
            currentDocumentViewModel.issuer?.errorServer = passportIssuer
        }
        val nationalityId = map["nationality_id"]
        if (nationalityId != null) {
            citizenshipField.errorServer = nationalityId
        }

        if (map.containsKey("doc_type")) {

        }
        if (map.containsKey("email")) {

        }
        if (map.containsKey("phone")) {

        }
    }

    /**
     * Only the current document's fields are affected, plus the three shared fields here.
     */
    fun setFieldsHighlight(highlight: Boolean) {
        currentDocumentViewModel.name.highlight = highlight
        currentDocumentViewModel.surname.highlight = highlight
        currentDocumentViewModel.patronymic?.highlight = highlight
        currentDocumentViewModel.number.highlight = highlight
        currentDocumentViewModel.issuer?.highlight = highlight
        genderField.highlight = highlight
        birthDateField.highlight = highlight
        citizenshipField.highlight = highlight
    }

    /**
     * The issuer goes into the local slot for Russian passport and birth certificate and into the
     * foreign slot for the international passport. The number is saved in its formatted form, and
     * the later flag is !documentReady.
     */
    fun saveTourist() {
        val passportIssuer = currentDocumentViewModel.issuer?.value

        val localIssuer: String?
        val foreignIssuer: String?

        if (selectedDocumentType == DocumentType.PASSPORT_INTERNATIONAL) {
            localIssuer = null
            foreignIssuer = passportIssuer
        } else {
            localIssuer = passportIssuer
            foreignIssuer = null
        }

        tourist = TouristDto(
                selectedDocumentType,
                currentDocumentViewModel.name.value,
                currentDocumentViewModel.surname.value,
                currentDocumentViewModel.patronymic?.value,
                Gender.fromString(genderField.value),
                birthDateField.value,
                currentDocumentViewModel.number.formattedValue,
                localIssuer,
                foreignIssuer,
                visaType,
                citizenship.id,
                !documentReady
        )
        notifyPropertyChanged(8)
        notifyPropertyChanged(100)
        notifyPropertyChanged(204)
    }

    /**
     * No check that documentType is one of documentTypes.
     */
    fun setDocumentType(documentType: DocumentType) {
        selectedDocumentType = documentType
    }

    /**
     * reset runs first, clearing birth date, gender and errors on all three documents. Only the
     * current document is then filled. Citizenship, document type and visa choice are not taken
     * from touristDto.
     */
    override fun fill(touristDto: TouristDto) {
        reset()
        birthDateField.value = touristDto.birthday
        genderField.value = touristDto.gender?.name
        currentDocumentViewModel.fill(touristDto)
        notifyChange()
    }

    private fun onVisaDocsClick(view: View) {
        visaType = VisaServiceType.VISA_DOCS
    }

    private fun onVisaFullClick(view: View) {
        visaType = VisaServiceType.VISA_FULL
    }

    private fun onNoVisaClick(view: View) {
        visaType = VisaServiceType.NO_VISA
    }

    /**
     * A null detection result leaves any gender already chosen untouched.
     */
    private fun detectGenderByName(name: String) {
        val gender = detectByFirstName(name)
        if (gender != null) {
            genderField.value = gender.name
        }
    }

    private fun detectGenderByPatronymic(name: String) {
        val gender = detectByPatronymic(name)
        if (gender != null) {
            genderField.value = gender.name
        }
    }

    /**
     * Entries are added in the order Russian passport, birth certificate, international passport.
     * A null age counts as adult, and an age of 14 or more also counts as adult while still being
     * a child age. So a tourist with citizenship id 225 and age 15 can get both Russian passport
     * and birth certificate if countryTo is in both lists. Any other citizenship id always gets
     * only the international passport. Citizenship id 225 with countryTo "RU" never gets it, and
     * the list can then be empty.
     */
    private fun buildDocumentTypes(countryTo: String, touristAge: Int?, touristCitizenship: Int): List<DocumentType> {
        val isRussian = 225 == touristCitizenship
        val isCountryToRussia = "RU" == countryTo
        val isCountryExtended = countryTo in CountryCodeLists.extendedCountryCodes
        val isCountryForBirth = countryTo in CountryCodeLists.countryCodes
        val isAdult = touristAge?.let { it >= 14 } ?: true
        val isChild = touristAge != null

        return mutableListOf<DocumentType>().apply {
            if (isRussian && isAdult && isCountryExtended) {
                add(DocumentType.PASSPORT_RU)
            }

            if (isRussian && isChild && isCountryForBirth) {
                add(DocumentType.BIRTH_CERTIFICATE)
            }

            if (!isRussian || !isCountryToRussia) {
                add(DocumentType.PASSPORT_INTERNATIONAL)
            }
        }
    }

    /**
     * Clears birth date, gender and server errors on all three documents; name and number values
     * in the document view models are not cleared.
     */
    fun reset() {
        birthDateField.reset()
        intPassportViewModel.clearErrors()
        ruPassportViewModel.clearErrors()
        birthCertificateViewModel.clearErrors()
        genderField.value = null
        notifyChange()
    }

}
