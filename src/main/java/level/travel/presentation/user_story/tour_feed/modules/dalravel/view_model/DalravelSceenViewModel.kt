/*
 * Drives a dalravel form screen whose content depends on which fields are required. Each required
 * field has its own FieldHolder. addFields resets the holders and picks the requested fields'
 * items. It groups them into four titled sections, then a links item and an agreement item, and
 * pushes the list to stateHolder. The agreement item calls proceed, which checks every holder and
 * hands a DalravelDto to submitListener. The host sets the listeners and calls
 * setQualavelRequestHandler before building any address item. The host then passes in qualavel
 * results and photo progress or state, keyed by the required-field enum.
 */
package level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model

import androidx.lifecycle.ViewModel
import dalravel.cells.DalravelPageHeader
import dalravel.cells.DalravelPhotoErrorHeader
import dalravel.cells.DalravelPhotoPassportHint
import fields.FieldHolder
import level.travel.R
import level.travel.model.dto.dalravel.DalravelAddressDto
import level.travel.model.dto.dalravel.DalravelDto
import level.travel.model.dto.dalravel.DalravelEmploymentDto
import level.travel.model.dto.dalravel.DalravelIncomeDto
import level.travel.model.dto.dalravel.DalravelPassportDto
import level.travel.model.dto.dalravel.DalravelPersonalDto
import level.travel.model.dto.dalravel.DalravelPhoneDto
import level.travel.model.dto.dalravel.DalravelPhotoDto
import level.travel.model.dto.dalravel.DalravelResidenceAddressDto
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields
import level.travel.presentation.user_story.tour_feed.modules.dalravel.Additional
import level.travel.presentation.user_story.tour_feed.modules.dalravel.DalravelState
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelAdapter
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelAdapterImpl
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelRequest
import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.QualavelResult
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.AddressDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.AdditionalPhoneDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.AdditionalPhotoDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.EmploymentDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelAgreementItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelIncomeItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelLinksItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPassportItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPassportPhotoItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPersonalDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelFieldsItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.DalravelPhotoWithPassportItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view.item.ResidenceAddressDataItem
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.DocumentPage
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.util.PhotoState
import level.travel.presentation.util.extensions.letIf
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.ui.list.Item

/**
 * Builds the dalravel form from the set of requested fields, one expanded section per group, and
 * turns the field holders' values into a DalravelDto on submit.
 */
class DalravelSceenViewModel : ViewModel() {

    /**
     * The argument 1 is passed to CardItems as is. Each call to addFields replaces the whole list
     * through update.
     */
    val stateHolder = CardItems(1)

    /**
     * These listeners are nullable, and each is invoked with ?. so an unset one is skipped.
     * errorListener and phoneClickListener are handed to items when addFields builds them, so set
     * them before that call.
     */
    var errorListener: ((String) -> Unit)? = null
    var phoneClickListener: ((String) -> Unit)? = null
    var submitListener: ((DalravelDto) -> Unit)? = null
    var documentCallback: ((DocumentPage) -> Unit)? = null

    /**
     * These are lateinit, but the personal item's lambdas read them only when a code is checked or
     * resent. They must be assigned before the user triggers that, not before the item is built.
     */
    lateinit var resendCodeListener: (String, (Boolean) -> Unit) -> Unit
    lateinit var checkCodeListener: (String, String, (Boolean) -> Unit) -> Unit

    /**
     * The order of each list sets the order of items within its section, because buildSection's
     * intersect keeps this list's order.
     */
    private val personalFields = listOf(
        DalravelRequiredFields.PERSONAL_DATA,
        DalravelRequiredFields.DOCUMENT,
        DalravelRequiredFields.REGISTRATION_ADDRESS,
        DalravelRequiredFields.RESIDENCE_ADDRESS
    )

    private val additionalFields = listOf(
        DalravelRequiredFields.ADDITIONAL_PHONE_NUMBER,
        DalravelRequiredFields.EMPLOYMENT,
        DalravelRequiredFields.INCOME_AMOUNT
    )

    /**
     * PASSPORT_2 and ADDITIONAL_DOC_2 have no holder of their own in getItemFor, so they never add
     * an item here.
     */
    private val passportFields = listOf(
        DalravelRequiredFields.PASSPORT_1,
        DalravelRequiredFields.PASSPORT_2,
        DalravelRequiredFields.ADDITIONAL_DOC_1,
        DalravelRequiredFields.ADDITIONAL_DOC_2
    )

    private val photoFields = listOf(DalravelRequiredFields.PHOTO_WITH_PASSPORT)

    /**
     * This is assigned only by setQualavelRequestHandler. applyQualavel, onCleared and both
     * address factories read it.
     */
    private lateinit var qualavelAdapter: QualavelAdapter

    /**
     * This holds the agreement item from the latest addFields call. It stays null until then, so
     * setInputEnabled does nothing before the first build.
     */
    private var dataItem: DalravelAgreementItem? = null

    private val personal by lazy {
        FieldHolder<DalravelPersonalDto> {
            DalravelPersonalDataItem(
                checkCodeListener = { phone, code, success ->
                    checkCodeListener.invoke(phone, code, success)
                },
                resendCodeListener = { phone, success ->
                    resendCodeListener.invoke(phone, success)
                }
            )
        }
    }

    private val document = FieldHolder<DalravelPassportDto> { DalravelPassportItem() }

    private val registrationAddress = FieldHolder<DalravelAddressDto> {
        // qualavelAdapter is read when this factory runs, so setQualavelRequestHandler must have been
        // called before then or the lateinit access throws.
        AddressDataItem(qualavelAdapter)
    }

    private val residenceAddress = FieldHolder<DalravelResidenceAddressDto> {
        // This gets the same adapter instance as the registration address item, with the same
        // precondition.
        ResidenceAddressDataItem(qualavelAdapter)
    }

    private val additionalPhoneNumber = FieldHolder<DalravelPhoneDto> { AdditionalPhoneDataItem() }

    private val employment = FieldHolder<DalravelEmploymentDto> { EmploymentDataItem() }

    private val income = FieldHolder<DalravelIncomeDto> { DalravelIncomeItem() }

    private val passport by lazy {
        FieldHolder<DalravelPhotoDto> {
            // documentCallback is read when this factory runs, so the item gets whatever callback
            // is set at that moment.
            DalravelPassportPhotoItem(documentCallback)
        }
    }

    private val additionalDoc by lazy {
        FieldHolder<DalravelPhotoDto> {
            AdditionalPhotoDataItem(documentCallback)
        }
    }

    private val photoWithPassport by lazy {
        FieldHolder<DalravelPhotoDto> {
            DalravelPhotoWithPassportItem(documentCallback)
        }
    }

    /**
     * PASSPORT_1 and PASSPORT_2 both reach the one passport item, so the field is passed along to
     * say which page the progress belongs to.
     */
    fun setPhotoProgress(field: DalravelRequiredFields, progress: Long) {
        getPhotoItem(field)?.setFieldTimestamp(field, progress)
    }

    fun setQualavelRequestHandler(request: (QualavelRequest) -> Unit) {
        qualavelAdapter = QualavelAdapterImpl(request)
    }

    /**
     * The result goes to the shared adapter, which both address items were built with.
     */
    fun applyQualavel(qualavelDTO: QualavelResult) {
        // This requires setQualavelRequestHandler to have been called first.
        qualavelAdapter.publishResult(qualavelDTO)
    }

    fun setPhotoState(field: DalravelRequiredFields, photoState: PhotoState) {
        getPhotoItem(field)?.setFieldPhotoState(field, photoState)
    }

    /**
     * Every holder is reset first, including holders for fields not in the new set. Their values
     * from a previous build do not carry over.
     */
    fun addFields(fields: Set<DalravelRequiredFields>, state: DalravelState) {
        DalravelRequiredFields.values().forEach { getItemFor(it)?.reset() }

        val personal = buildSection(personalFields, R.string.dalravel_personal_section_header, fields)
        val additional = buildSection(additionalFields, R.string.dalravel_additional_section_header, fields)
        // The error header is used only when state is Additional and has a non-null statusReason.
        // Any other state, or a null reason, gets the plain passport hint.
        val photoHint = if (state is Additional && state.statusReason != null)
            DalravelPhotoErrorHeader()
        else
            DalravelPhotoPassportHint(R.string.dalravel_passport_photo_hint)

        val passport = buildSection(
            fieldPredicate = passportFields,
            titleRes = R.string.dalravel_photo_section_header,
            filterBy = fields,
            leadingItem = photoHint
        )
        val photoWithPassport = buildSection(
            fieldPredicate = photoFields,
            titleRes = R.string.dalravel_selfie_section_header,
            filterBy = fields
        )

        // A fresh agreement item is made on every call, with the errorListener value set at this
        // moment. proceed is passed by reference, so tapping the item runs the validity check
        // below.
        dataItem = DalravelAgreementItem(state, ::proceed, errorListener)
        val sections = listOf<Item>(personal, additional, passport, photoWithPassport)
        val items = sections.letIf(true) { it + DalravelLinksItem(phoneClickListener) }
        // dataItem was assigned just above, so !! cannot throw here. The agreement item always
        // ends the list.
        stateHolder.update(items + dataItem!!)
    }

    fun setInputEnabled(enabled: Boolean) {
        dataItem?.setDisabled(isDisabled = !enabled)
    }

    // Submits only when every field holder that reports a state is valid.
    private fun proceed() {
        // This runs over every enum value, not just the requested ones, so holders outside the
        // current field set also count. PASSPORT_2 and ADDITIONAL_DOC_2 give null and are dropped.
        // If every entry drops out, all on an empty list is true and the form submits.
        val isComplete = DalravelRequiredFields.values().map { getItemFor(it)?.isValid() }.mapNotNull { it }.all { it }
        if (isComplete) submitListener?.invoke(buildDto())
    }

    /**
     * This reads dto from all ten holders whatever fields were requested, so holders that were
     * only reset still supply their current dto.
     */
    private fun buildDto(): DalravelDto = DalravelDto(
        personalData = personal.dto,
        registrationAddress = registrationAddress.dto,
        residenceAddress = residenceAddress.dto,
        document = document.dto,
        additionalPhoneNumber = additionalPhoneNumber.dto,
        employment = employment.dto,
        income = income.dto,
        passport = passport.dto,
        additionalDoc = additionalDoc.dto,
        photoWithPassport = photoWithPassport.dto
    )

    private fun buildSection(
        fieldPredicate: List<DalravelRequiredFields>,
        titleRes: Int,
        filterBy: Set<DalravelRequiredFields>,
        leadingItem: Item? = null
    ): ContentState {
        // For example, fieldPredicate passportFields with filterBy {PASSPORT_2} intersects to
        // {PASSPORT_2}. mapNotNull then drops it for lack of a holder. The result is empty, so
        // takeIf gives null and the leading hint is not added either.
        val sectionItems = fieldPredicate
            .intersect(filterBy)
            .mapNotNull { getItemFor(it)?.item }
            .takeIf { it.isNotEmpty() }
            ?.let { listOfNotNull(leadingItem) + it }
        // A section with no items still appears with its header, forced expanded with an empty
        // list.
        val contentState = ContentState(DalravelPageHeader(titleRes), sectionItems.orEmpty())
        contentState.setForceExpanded(true)
        return contentState
    }

    /**
     * As an expression over an enum this when must stay exhaustive, so a new
     * DalravelRequiredFields value will not compile until it is mapped here. A null result means
     * no item, no reset and no validity check.
     */
    private fun getItemFor(field: DalravelRequiredFields): FieldHolder<out Any>? = when (field) {
        DalravelRequiredFields.PERSONAL_DATA -> personal
        DalravelRequiredFields.DOCUMENT -> document
        DalravelRequiredFields.REGISTRATION_ADDRESS -> registrationAddress
        DalravelRequiredFields.RESIDENCE_ADDRESS -> residenceAddress
        DalravelRequiredFields.ADDITIONAL_PHONE_NUMBER -> additionalPhoneNumber
        DalravelRequiredFields.EMPLOYMENT -> employment
        DalravelRequiredFields.INCOME_AMOUNT -> income
        DalravelRequiredFields.PASSPORT_1 -> passport
        DalravelRequiredFields.PASSPORT_2 -> null
        DalravelRequiredFields.ADDITIONAL_DOC_1 -> additionalDoc
        DalravelRequiredFields.ADDITIONAL_DOC_2 -> null
        DalravelRequiredFields.PHOTO_WITH_PASSPORT -> photoWithPassport
    }

    private fun getPhotoItem(field: DalravelRequiredFields): DalravelFieldsItem<DalravelPhotoDto>? {
        // Unlike getItemFor, the second-page values route to the first page's holder, so updates
        // for either page reach the same item.
        val holder = when (field) {
            DalravelRequiredFields.PASSPORT_1, DalravelRequiredFields.PASSPORT_2 -> passport
            DalravelRequiredFields.ADDITIONAL_DOC_1, DalravelRequiredFields.ADDITIONAL_DOC_2 -> additionalDoc
            DalravelRequiredFields.PHOTO_WITH_PASSPORT -> photoWithPassport
            else -> null
        }
        // The as? only checks that fieldItem is a DalravelFieldsItem. The type argument is not
        // checked at runtime, and any other type yields null, so the caller's update is skipped.
        @Suppress("UNCHECKED_CAST")
        return holder?.fieldItem as? DalravelFieldsItem<DalravelPhotoDto>
    }

    override fun onCleared() {
        // Like applyQualavel, this needs setQualavelRequestHandler to have run before the
        // ViewModel is cleared.
        qualavelAdapter.dispose()
    }
}
