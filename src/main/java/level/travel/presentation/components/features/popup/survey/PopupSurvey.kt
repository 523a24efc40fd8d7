/*
 * Shows a survey as a popup, one checkbox question at a time, and reports the chosen answers when
 * the last question is confirmed. PopupSurvey reads a SurveyState from rememberSurveyState, draws
 * the current question with PopupSurveyQuestion, and fades in PopupSurveyComplete over it after
 * submission. The state holds the current index, a completion flag and one checked flag per
 * option, all as Compose MutableStates, so a change redraws the popup. stateSaver writes this
 * state out and reads it back, so the step reached and the ticks survive saving and restoring.
 * getSelectedIndices turns the ticks into 1-based option numbers per question for onSubmit.
 */
package level.travel.presentation.components.features.popup.survey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.model.dto.popup.SurveyDto
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Opens the popup that show survey.
 */
@Composable
fun PopupSurvey(
    survey: SurveyDto,
    onSubmit: (List<List<Int>>) -> Unit
) {
    // The delegate unwraps the outer MutableState; the fields below are themselves MutableStates,
    // and reading their values here makes this composable redraw when they change.
    val state by rememberSurveyState(survey = survey)
    val currentIndex = state.currentIndex.value
    // getOrNull returns null for an empty question list or an index past the end, and in that case
    // nothing at all is drawn.
    val question = state.questions.getOrNull(currentIndex)
    // With three questions, only index 2 counts as last; with one question, index 0 is both the
    // first and the last.
    val isLastQuestion = currentIndex == state.questions.size - 1
    val isComplete = state.isComplete.value

    if (question != null) {
        // The Box stacks the completion overlay on top of the question, which stays composed
        // underneath after submission.
        Box(
            modifier = Modifier,
        ) {
            // On completion the flag is set before onSubmit runs, so the overlay starts showing
            // even if the caller does not close the popup; "next" only advances the index and
            // submits nothing.
            PopupSurveyQuestion(
                isLastQuestion = isLastQuestion,
                question = question,
                onClickComplete = {
                    state.isComplete.value = true
                    onSubmit(state.getSelectedIndices())
                },
                onClickNext = {
                    state.currentIndex.value += 1
                }
            )

            // matchParentSize sizes the overlay to the question box without changing the Box's own
            // size.
            AnimatedVisibility(
                visible = isComplete,
                modifier = Modifier.matchParentSize(),
                enter = fadeIn(),
                exit = fadeOut(),
                content = { PopupSurveyComplete() }
            )
        }
    }
}

/**
 * Opens the checkbox item.
 * @param text     shows item text.
 * @param checked  shows the checked state.
 */
@Composable
private fun ContentPopupSurveyItemCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 4.dp,
                bottom = 5.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes the remaining width, so the checkbox always sits at the row's end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .noRippleClickable {
                    // Tapping the label flips the current value, giving the same result as tapping
                    // the checkbox itself.
                    onCheckedChange(!checked)
                },
            style = MaterialTheme.typography.body1.copy(fontSize = 18.sp)
        )
        // The checkbox reports the new value it wants, and the caller stores it; checked only
        // changes when that callback writes it back.
        Checkbox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.color_blue)
            )
        )
    }
}

/**
 * Opens the survey question item.
 * @param isLastQuestion      Is the current question is last in survey.
 * @param question            The question of survey to show.
 * @param onClickComplete     Invokes when user selects an option and clicks on apply button in the last question.
 * @param onClickNext         Invokes when user selects an option and clicks on apply button.
 */
@Composable
private fun PopupSurveyQuestion(
    isLastQuestion: Boolean,
    question: SurveyQuestion,
    onClickComplete: () -> Unit,
    onClickNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = question.title,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp
                )
            )
            Text(
                text = stringResource(R.string.popup_segmentation_dialog_message),
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = colorResource(id = R.color.color_gray_light)
                )
            )
        }

        // Each option's checked flag lives in the shared state, so a tick made here is also seen
        // by the button check, the saver and getSelectedIndices.
        question.options.forEachIndexed { index, item ->
            ContentPopupSurveyItemCheckbox(
                text = item.text,
                checked = item.checked.value,
                onCheckedChange = { item.checked.value = it },
            )
            // A divider goes only between rows: with three options, dividers follow indices 0 and
            // 1 but not 2.
            if (index < question.options.size - 1) {
                Divider()
            }
        }

        Box(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // The last question gets the submit label and completion callback; every other
            // question gets the continue label and next callback.
            val isLastQuestionId = if (isLastQuestion) R.string.popup_submit_answer_action
                                    else R.string.common_continue_action
            val onClick =           if (isLastQuestion) onClickComplete
                                    else onClickNext

            YellowButtonOld(
                onClick = {
                    if (question.options.any { it.checked.value }) {
                        onClick()
                    }
                },
            ) {
                Text(
                    text = stringResource(id = isLastQuestionId),
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}

/**
 * Opens the survey complete screen.
 * @param modifier      modifier for the root to support modifications.
 */
@Composable
private fun PopupSurveyComplete(
    modifier: Modifier = Modifier
) {
    // The white background hides the question drawn beneath while the overlay is visible.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(width = 180.dp, height = 112.dp),
            painter = painterResource(id = R.drawable.ic_survey_complete),
            contentDescription = null,
        )

        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(
                id = R.string.popup_survey_thanks_for_answer_text
            ),
            style = MaterialTheme.typography.body1.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Returns a survey state holder saved within saveable to avoid repeated creation on recomposition.
 */
@Composable
private fun rememberSurveyState(
    survey: SurveyDto
): MutableState<SurveyState> {
    // With stateSaver, rememberSaveable saves the inner SurveyState and wraps the restored value
    // in a new MutableState. No keys are passed, so once created or restored, the state is kept
    // even if a different survey is later passed in.
    return rememberSaveable(stateSaver = stateSaver) {
        // Built only on first composition: start at question 0, not complete, every option
        // unchecked, with each option string of the survey becoming one choice.
        mutableStateOf(
            SurveyState(
                currentIndex = mutableStateOf(0),
                isComplete = mutableStateOf(value = false),
                questions = survey.questions.map { question ->
                    SurveyQuestion(
                        title = question.title,
                        options = question.options.map { option ->
                            SurveyChoice(
                                text = option,
                                checked = mutableStateOf(false)
                            )
                        }
                    )
                }
            )
        )
    }
}

/**
 * Opens the popup with survey.
 * @param survey        the survey to show.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
)
/**
 * The preview draws the popup with each survey that SurveyParameterProvider supplies.
 */
@Composable
private fun SurveyPreview(
    @PreviewParameter(SurveyParameterProvider::class)
    survey: SurveyDto
) {
    LevelTravelTheme {
        // Submission is ignored here, so the preview only shows the questions and the completion
        // overlay.
        PopupSurvey(
            survey = survey,
            onSubmit = {}
        )
    }
}

/**
 * Saver for the survey state.
 */
private val stateSaver: Saver<SurveyState, Any> = run {
    // save unwraps every MutableState into plain values: the index, the flag and, for each
    // question, a SurveyQuestionSaver with a SurveyOptionSaver for each option. restore rebuilds
    // fresh MutableStates from them and casts each entry back to the type written under the same
    // key, so the keys and types on both sides must change together.
    mapSaver<SurveyState>(
        save = { state ->
            mapOf(
                "current_index" to state.currentIndex.value,
                "is_complete" to state.isComplete.value,
                "questions" to state.questions.map { question ->
                    SurveyQuestionSaver(
                        title = question.title,
                        options = question.options.map { option ->
                            SurveyOptionSaver(
                                text = option.text,
                                checked = option.checked.value,
                            )
                        }
                    )
                },
            )
        },
        restore = { saved ->
            SurveyState(
                currentIndex = mutableStateOf(saved["current_index"] as Int),
                isComplete = mutableStateOf(saved["is_complete"] as Boolean),
                questions = (saved["questions"] as List<*>)
                    .map { it as SurveyQuestionSaver }
                    .map { question ->
                        SurveyQuestion(
                            title = question.title,
                            options = question.options.map { option ->
                                SurveyChoice(
                                    text = option.text,
                                    checked = mutableStateOf(option.checked)
                                )
                            }
                        )
                    },
            )
        }
    )
}

/**
 * Returns a list that contains lists of selected options.
 * The index of the item starts with 1.
 */
private fun SurveyState.getSelectedIndices() = questions.map { question ->
    buildList {
        // The index is shifted to start at 1: with options A, B, C and only A and C ticked, this
        // question yields [1, 3], and a question with nothing ticked yields an empty list.
        question.options.forEachIndexed { index, option ->
            if (option.checked.value) add(index + 1)
        }
    }
}
