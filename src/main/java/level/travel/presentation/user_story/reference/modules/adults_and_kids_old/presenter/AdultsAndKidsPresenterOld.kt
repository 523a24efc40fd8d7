package level.travel.presentation.user_story.reference.modules.adults_and_kids_old.presenter

import android.os.Bundle

import navigation.AdultsAndKidsRouter
import app.service.AdultsAndKidsInteractor

import level.travel.model.dto.AdultsAndKidsDto
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsPresenterInputOld
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view.AdultsAndKidsViewInputOld
import level.travel.presentation.user_story.reference.modules.adults_and_kids_old.view_model.AdultsAndKidsViewModel
import level.travel.presentation.util.delegate.weakReference

class AdultsAndKidsPresenterOld(
    viewInput: AdultsAndKidsViewInputOld,
    private val interactor: AdultsAndKidsInteractor,
    private val viewModel: AdultsAndKidsViewModel,
    private val router: AdultsAndKidsRouter
) : AdultsAndKidsPresenterInputOld {

    /**
     * The view is read as nullable, so every view call in this class is skipped whenever it yields
     * null.
     */
    private val view by weakReference(viewInput)

    /**
     * The "ADULTS" and "KIDS" keys must match those written in
     * AdultsAndKidsFragmentOld.newInstance.
     */
    override fun loadInitialState(state: Bundle) {
        val initialAdults = state.getInt("ADULTS")
        viewModel.setAdults(initialAdults)
        // getIntegerArrayList yields null when the key is absent or holds null, and that null
        // reaches addKids and restore unchanged.
        val initialKids = state.getIntegerArrayList("KIDS")
        viewModel.addKids(initialKids)
        interactor.restore(viewModel.getAdults(), initialKids)
        view?.bindViewModel(viewModel)
        viewModel.setRemoveKidListener(::onRemoveKid)
        viewModel.setKidAgeListener { age ->
            view?.scrollToKidAge(age)
        }
        viewModel.setAddKidVisibility(true)
    }

    /**
     * The fragment calls this each time the kid sheet becomes hidden. It undoes the unchecking and
     * hidden add button set by openKidSheet.
     */
    override fun onShow() {
        viewModel.setAllKidsChecked(true)
        viewModel.setAddKidVisibility(true)
    }

    override fun onCancel() {
        interactor.cancel()
        router.close()
    }

    override fun incrementAdults() {
        viewModel.setAdults(viewModel.getAdults() + 1)
        viewModel.setAcceptVisibility(true)
    }

    override fun decrementAdults() {
        viewModel.setAdults(viewModel.getAdults() - 1)
        viewModel.setAcceptVisibility(true)
    }

    /**
     * A kid is added at once with the current kid group, before any age is picked. The add button
     * stays hidden until the sheet closes or a kid is removed.
     */
    override fun openKidSheet() {
        view?.setKidsSheetExpanded(true)
        viewModel.addKid(viewModel.getKidGroup())
        viewModel.setAllKidsChecked(false)
        viewModel.setAddKidVisibility(false)
    }

    /**
     * The age is the list position the fragment reports as centred.
     */
    override fun onKidAgeSelected(age: Int) {
        viewModel.setKidGroup(age)
        viewModel.setLastKidAge(age)
    }

    override fun closeKidSheet() {
        view?.setKidsSheetExpanded(false)
        viewModel.setAddKidVisibility(true)
        viewModel.setAcceptVisibility(true)
    }

    /**
     * The result is built from the view model's values after the interactor confirms, then the
     * screen closes.
     */
    override fun onConfirm() {
        interactor.confirm()
        view?.showResult(
            AdultsAndKidsDto(
                viewModel.getAdults(),
                viewModel.getKidAges()
            )
        )
        router.close()
    }

    /**
     * Registered as the view model's remove listener in loadInitialState.
     */
    fun onRemoveKid(index: Int) {
        viewModel.removeKid(index)
        viewModel.setAcceptVisibility(true)
        viewModel.setAddKidVisibility(true)
    }
}
