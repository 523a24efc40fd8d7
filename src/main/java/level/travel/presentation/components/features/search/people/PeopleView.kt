/*
 * Builds the traveller picker for search: an adult counter, a list of kids' ages and an add-child
 * button, with a hidden bottom sheet that holds an age picker. PeopleView keeps no traveller data
 * of its own. It reads counts and ages from PeopleViewState and reports each change through
 * KidsListListener, so the shown list changes only when the caller passes new state back. A local
 * mode flag switches between normal and edit: adding a kid appends an age, opens the sheet and
 * enters edit mode, and confirming in the sheet returns to normal and closes it. While the sheet
 * is open, each picker change overwrites the last kid's age.
 */
package level.travel.presentation.components.features.search.people

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure
import androidx.compose.ui.res.stringResource

/**
 * Outlined azure button whose label switches to the add-another-child text once at least one kid
 * is listed.
 */
@Composable
private fun AddChildButton(
    alreadyHasChild: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OutlinedButton(
        color = azure,
        onClick = onClick,
        modifier = modifier
    ) {
        Text(
            text = stringResource(if (alreadyHasChild) R.string.search_add_another_child_action
            else R.string.search_add_child_action),
            style = MaterialTheme.typography.body1.copy(
                color = azure,
                fontSize = 16.sp
            )
        )
    }
}


/**
 * Every data change goes out through callbacks; if callbacks is null, taps still change the local
 * mode and move the sheet but send nothing. header is drawn above the adult counter, and action is
 * overlaid at the bottom of the box.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun PeopleView (
    state: PeopleViewState,
    callbacks: KidsListListener?,
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
) {
    // The scope runs the suspending sheet and pager animations from click handlers.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState()
    // Shared with ChildAgePicker so the add button can move the picker before the sheet opens.
    val pagerState = rememberPagerState()
    // EDIT holds only while the sheet is open for a newly added kid; it hides the add button and
    // the action, and the counter and kids list receive it as their edit flag.
    var mode by remember { mutableStateOf(PeopleMode.NORMAL) }

    val onAdults: (Int) -> Unit = {
        callbacks?.onKidRemoved(state.adultsCount + it)
    }
    // A new kid starts with the age of the last one
    val onAddKid = {
        callbacks?.onAgesChanged(state.kidsAges + (state.kidsAges.lastOrNull() ?: 0))
    }
    // Drops the element at the given index, for example ages [3, 7, 10] with index 1 keep indices
    // [0, 2] and give [3, 10]; an index outside the list removes nothing and sends the same ages.
    val onRemoveKid: (Int) -> Unit = {
        val list = state.kidsAges.slice(state.kidsAges.indices - it)
        callbacks?.onAgesChanged(list)
    }
    // The picker always edits the last kid, which is the one just added; with no kids the empty
    // list is sent unchanged.
    val onUpdateLastKid: (Int) -> Unit = {
        val kidsList = state.kidsAges.toMutableList()
        if (kidsList.isNotEmpty())
            kidsList[kidsList.lastIndex] = it
        callbacks?.onAgesChanged(kidsList)
    }

    // A peek height of 0 keeps the sheet fully hidden when collapsed, so it appears only when the
    // add button expands it.
    BottomSheetScaffold(
        sheetContent = {
            ChildAgePicker(
                onConfirm = {
                    coroutineScope.launch {
                        // Mode is set before collapse suspends for its animation, so the add
                        // button and action start fading in while the sheet is still closing.
                        mode = PeopleMode.NORMAL
                        scaffoldState.bottomSheetState.collapse()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                onUpdateSelectedAge = onUpdateLastKid,
                pagerState = pagerState
            )
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    bottom = 16.dp
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                header?.invoke()
                // Each tap hands a step of -1 or +1 to onAdults, which adds it to the current
                // adult count before calling back.
                AdultsCount(
                    state = state,
                    onClickDecrease = {
                        onAdults(-1)
                    },
                    onClickIncrease = {
                        onAdults(1)
                    },
                    isEditMode = mode == PeopleMode.EDIT,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                )
                // animateContentSize smooths the height change as kids are added or removed.
                SearchKidsList(
                    ages = state.kidsAges,
                    onDeleteClick = onRemoveKid,
                    isEditMode = mode == PeopleMode.EDIT,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .animateContentSize()
                )
                // At three kids the button and hint disappear, so this button can add at most
                // three; they are also hidden in edit mode.
                AnimatedVisibility(
                    visible = state.kidsAges.size < 3 && mode == PeopleMode.NORMAL,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        AddChildButton(
                            onClick = {
                                coroutineScope.launch {
                                    onAddKid()
                                    // state here is the value captured when this lambda was built,
                                    // and its last age equals the age just given to the new kid,
                                    // so the pager scrolls to the page whose index is that age, or
                                    // page 0 when there were no kids.
                                    pagerState.animateScrollToPage(state.kidsAges.lastOrNull() ?: 0)
                                    // expand suspends until the sheet is open, so EDIT, which
                                    // hides this button, is set only after the sheet finishes
                                    // opening.
                                    scaffoldState.bottomSheetState.expand()
                                    mode = PeopleMode.EDIT
                                }
                            },
                            alreadyHasChild = state.kidsAges.isNotEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                        )
                        Text(
                            text = stringResource(R.string.search_kids_age_hint),
                            style = MaterialTheme.typography.body1.copy(
                                textAlign = TextAlign.Center,
                                fontSize = 14.sp,
                            ),
                            modifier = Modifier.padding(top = 12.dp)
                        )
                    }
                }
            }
            // The action sits over the column at the bottom centre and fades out in edit mode, so
            // it is gone while the age picker is open.
            action?.let { mAction ->
                AnimatedVisibility(
                    visible = mode == PeopleMode.NORMAL,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    mAction()
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SearchViewPreview() {
    LevelTravelTheme {
    }
}
