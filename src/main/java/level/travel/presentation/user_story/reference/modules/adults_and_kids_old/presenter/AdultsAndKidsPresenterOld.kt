/*
 * Drives the adults-and-kids picker by seeding the view model from a Bundle and then turning each
 * view event into changes to the counts, kid list and button visibility flags. It binds the view
 * model to the view and installs the remove-kid and kid-age listeners only inside
 * loadInitialState, so that call must come first. On confirm, the final counts reach the view as a
 * DTO before the router closes the screen. The view is held weakly, so every view call is
 * null-safe.
 */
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
     * Read through weakReference, so each call uses ?. and does nothing once the referenced view
     * is no longer available.
     */
    private val view by weakReference(viewInput)

    override fun loadInitialState(state: Bundle) {
        // Bundle.getInt gives 0 when "ADULTS" is absent. getIntegerArrayList gives null when
        // "KIDS" is absent.
        val initialAdults = state.getInt("ADULTS")
        viewModel.adults = initialAdults
        val initialKids = state.getIntegerArrayList("KIDS")
        viewModel.addKids(initialKids)
        // Reads viewModel.adults after the assignment, so the interactor gets the same count that
        // came from the bundle.
        interactor.restore(viewModel.adults, initialKids)
        view?.bindViewModel(viewModel)
        // Installed after binding, so the view model calls onRemoveKid with the index of the kid
        // to drop.
        viewModel.removeKidListener = ::onRemoveKid
        viewModel.kidAgeListener = { age ->
            view?.scrollToKidAge(age)
        }
        viewModel.addKidVisibility = true
    }

    override fun onShow() {
        viewModel.setAllKidsChecked(true)
        viewModel.addKidVisibility = true
    }

    override fun onCancel() {
        interactor.cancel()
        router.close()
    }

    override fun incrementAdults() {
        viewModel.adults = viewModel.adults + 1
        viewModel.acceptVisibility = true
    }

    override fun decrementAdults() {
        viewModel.adults = viewModel.adults - 1
        viewModel.acceptVisibility = true
    }

    /**
     * Adds a kid whose age is the last picked kidGroup. For example, after picking 5, the next tap
     * adds a kid aged 5. The sheet then stays open until closeKidSheet, or until its hidden state
     * triggers onShow.
     */
    override fun openKidSheet() {
        view?.setKidsSheetExpanded(true)
        viewModel.addKid(viewModel.kidGroup)
        viewModel.setAllKidsChecked(false)
        viewModel.addKidVisibility = false
    }

    /**
     * kidGroup is the remembered age for the next added kid. setLastKidAge edits the kid that
     * openKidSheet just appended.
     */
    override fun onKidAgeSelected(age: Int) {
        viewModel.kidGroup = age
        viewModel.setLastKidAge(age)
    }

    override fun closeKidSheet() {
        view?.setKidsSheetExpanded(false)
        viewModel.addKidVisibility = true
        viewModel.acceptVisibility = true
    }

    /**
     * The result is handed to the view before router.close(), so the parent receives it before the
     * screen goes away.
     */
    override fun onConfirm() {
        interactor.confirm()
        view?.showResult(
            AdultsAndKidsDto(
                viewModel.adults,
                viewModel.kidAges
            )
        )
        router.close()
    }

    fun onRemoveKid(index: Int) {
        viewModel.removeKid(index)
        viewModel.acceptVisibility = true
        viewModel.addKidVisibility = true
    }
}
