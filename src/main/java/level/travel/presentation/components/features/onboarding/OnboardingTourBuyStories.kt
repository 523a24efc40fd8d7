/*
 * Shows an onboarding tour as a full-screen series of stories, each built from image, title and
 * message resources. OnboardingTourBuyStories hands the story count, the pause flag and the
 * callbacks in the state to the shared Stories component, which renders one story at a time
 * through the content lambda. OnboardingTourBuyStoryContent draws one story and uses its index to
 * decide whether to add the final confirm button.
 */
package level.travel.presentation.components.features.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.travel.R
import level.travel.presentation.components.features.stories.Stories
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Shows every entry of state.stories in order; the stories read no other state than what is passed
 * in here.
 */
@Composable
fun OnboardingTourBuyStories(
    state: OnboardingTourBuyStoriesState
) {
    // Used both as the count passed to Stories and to find the last index, so these two always
    // agree; with 3 stories, index 2 is the last one.
    val storiesCount = state.stories.size

    // Every story gets the same 15_000 ms durationMillis. Pausing and the shown-story callback come
    // straight from state.
    Stories(
        modifier = Modifier.fillMaxSize(),
        storyCount = storiesCount,
        durationMillis = 15_000,
        durationColor = colorResource(R.color.onboarding_tour_buy_stories_indicator),
        durationBackgroundColor = colorResource(R.color.onboarding_tour_buy_stories_indicator_background),
        isPaused = state.isPaused,
        onChangeStory = state.onShowStory,
        content = { index ->
            val story = state.stories[index]
            OnboardingTourBuyStoryContent(
                story = story,
                isLastStory = index == storiesCount - 1,
                onClickStoriesClose = state.onClickStoriesClose,
                onClickAllIsClear = state.onClickAllIsClear
            )
        }
    )
}

/**
 * Draws one story in layers: a gradient backdrop, a centred image, a bottom card with an optional
 * button, and a close button at the top right.
 */
@Composable
private fun OnboardingTourBuyStoryContent(
    story: OnboardingTourBuyStory,
    isLastStory: Boolean,
    onClickStoriesClose: () -> Unit,
    onClickAllIsClear: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.onboarding_tour_buy_story_background_start),
                        colorResource(R.color.onboarding_tour_buy_story_background_medium),
                        colorResource(R.color.onboarding_tour_buy_story_background_end)
                    )
                )
            )
    ) {
        // The image is decorative, so it has a null description; it is scaled to full width and
        // moved 100dp above the centre so it is not hidden by the bottom card.
        Image(
            painter = painterResource(id = story.imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset(0.dp, (-100).dp),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // Padding comes before fillMaxWidth, so the card fills the width minus 12dp on each
            // side.
            Card(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.White,
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(id = story.titleRes),
                        fontSize = 22.sp,
                        lineHeight = 26.sp,
                        style = MaterialTheme.typography.h6
                    )

                    Text(
                        text = stringResource(id = story.messageRes),
                        modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                        color = colorResource(R.color.color_gray_dark),
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            // Only the last story gets the button, so earlier stories can only be left through the
            // close icon or by Stories moving on.
            if (isLastStory) {
                Button(
                    onClick = {
                        onClickAllIsClear()
                        onClickStoriesClose()
                    },
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(bottom = 16.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    contentPadding = PaddingValues()
                ) {
                    Text(stringResource(id = R.string.onboarding_tour_buy_stories_all_is_clear))
                }
            }
        }

        // The modifiers apply outside-in: 8dp padding all round plus 16dp more on top, then a 24dp
        // white circle, then 6dp inner padding, which leaves a 12dp area for the icon.
        IconButton(
            onClick = onClickStoriesClose,
            modifier = Modifier
                .padding(8.dp)
                .padding(top = 16.dp)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .background(Color.White, CircleShape)
                .padding(6.dp)
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Shows the stories inside LevelTravelTheme for a given state.
 */
@Composable
private fun OnboardingTourBuyStoriesPreview(
    state: OnboardingTourBuyStoriesState
) {
    LevelTravelTheme {
        OnboardingTourBuyStories(state)
    }
}
