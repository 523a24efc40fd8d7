/*
 * Shows the checkout's upsale groups as selectable options, laying the user's stored choices over
 * the flags each option already carries. UpsalesSectionContent first builds display copies of
 * every group from UpsalesUiState, then hands each group to HierarchyUpsale or NoHierarchyUpsale
 * depending on its hierarchy flag. Hierarchy groups keep one checked option, start collapsed to a
 * few rows and expand through a show-more line; other groups render their first option as a row
 * with price and checkbox. Each change is written into upsalesChecked before it is passed to
 * onCheckedChangeOption, and expansion is written into upsalesCollapsed.
 */
package level.travel.presentation.components.features.checkout.upsale_options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import dateformat.FormatFactory

import kotlin.collections.mapOf

import level.travel.R
import level.travel.model.dto.package_upsale.PackageUpsaleDto
import level.travel.model.dto.package_upsale.PackageUpsaleOptionDto
import level.travel.presentation.components.features.tooltip.InfoTooltip
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.extensions.letIf


/**
 * The state supplies the groups plus two maps of user choices, keyed by option hashsum and by
 * group id; option changes and tooltip clicks leave through the two callbacks.
 */
@Composable
fun UpsalesSectionContent(
    modifier: Modifier = Modifier,
    state: UpsalesUiState,
    onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit,
    onClickTooltip: (InfoTooltip) -> Unit
) {
    val upsales = state.upsales
    val upsalesChecked = state.upsalesChecked
    val upsalesCollapsed = state.upsalesCollapsed
    // Builds display copies: an option shows the value stored in upsalesChecked for its hashsum,
    // or the server's selected flag when no value is stored.
    val upsaleWithCheckedOptions = upsales.map { upsale ->
        val areOptionsLocked = upsale.hierarchy && upsale.options.any { option ->
            upsalesChecked[option.hashsum] == true
        }
        // A group locks only when it is hierarchical and upsalesChecked holds true for one of its
        // options; an option selected only by its own flag does not lock it. Example: options A,
        // B, C with B stored as true give B checked and usable, A and C disabled.
        upsale.copy(options = upsale.options.map { option ->
            val isChecked = upsalesChecked[option.hashsum] ?: option.selected
            // With areOptionsLocked, the block makes every option not stored as true in
            // upsalesChecked disabled, so only the checked one stays usable.
            val lockOption = option.disabled.letIf(areOptionsLocked) { upsalesChecked[option.hashsum] != true }

            // The copy replaces only disabled and selected, so the renderers below read the merged
            // values from the usual fields and never look at upsalesChecked themselves.
            option.copy(
                disabled = lockOption,
                selected = isChecked
            )
        })
    }

    Column(
        modifier = modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Groups render in the order of state.upsales, 8dp apart.
        upsaleWithCheckedOptions.forEach { upsale ->
            if (upsale.hierarchy) {
                // A group with no entry in upsalesCollapsed counts as collapsed, so every
                // hierarchy group starts out showing only its first rows.
                val isCollapsed = upsalesCollapsed.getOrElse(upsale.id) { true }
                // The lambda below searches upsale.options, which are the display copies, so the
                // option it finds as selected reflects upsalesChecked first and the option's own
                // flag second.
                HierarchyUpsale(
                    modifier = Modifier.fillMaxWidth(),
                    upsale = upsale,
                    isCollapsed = isCollapsed,
                    onCheckedChangeOption = { currentOption, isChecked ->
                        // Only one option of a hierarchy upsale stays checked: the previous one is unchecked first
                        val optionUnchecking = upsale.options.firstOrNull { option -> option.selected }
                        if (optionUnchecking != currentOption && optionUnchecking != null) {
                            // Order matters: the old option is stored and reported as false
                            // before the new one is stored and reported. The caller always sees
                            // the uncheck callback before the check callback.
                            upsalesChecked[optionUnchecking.hashsum] = false
                            onCheckedChangeOption(optionUnchecking, false)
                            upsalesChecked[currentOption.hashsum] = isChecked
                        } else {
                            // Reached when nothing in the group is selected or the clicked option
                            // is the selected one itself; then only the clicked option's new value
                            // is stored.
                            upsalesChecked[currentOption.hashsum] = isChecked
                        }

                        onCheckedChangeOption(currentOption, isChecked)
                    },
                    onClickCollapse = {
                        upsalesCollapsed[upsale.id] = false
                    },
                    onClickTooltip = onClickTooltip
                )
            } else {
                // Flat groups have no single-choice rule: each option's value is stored and
                // reported on its own.
                NoHierarchyUpsale(
                    modifier = Modifier.fillMaxWidth(),
                    upsale = upsale,
                    onCheckedChangeOption = { option, isChecked ->
                        upsalesChecked[option.hashsum] = isChecked
                        onCheckedChangeOption(option, isChecked)
                    },
                    onClickTooltip = onClickTooltip
                )
            }
        }
    }
}

/**
 * While collapsed, limits a hierarchy group to collapsedFactsSize rows and counts the hidden ones
 * for the show-more line.
 */
@Composable
private fun HierarchyUpsale(
    modifier: Modifier = Modifier,
    upsale: PackageUpsaleDto,
    isCollapsed: Boolean,
    onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit,
    onClickCollapse: () -> Unit,
    onClickTooltip: (InfoTooltip) -> Unit,
    collapsedFactsSize: Int = 3
) {
    // The comparison is strict: a group with exactly three options shows them all and gets no
    // button.
    val isButtonVisible = upsale.options.size > collapsedFactsSize
    val upsaleOptions = if (isCollapsed) {
        upsale.options.take(collapsedFactsSize)
    } else {
        upsale.options
    }
    // With the default size of 3, five options give three rows and a count of 2; two options give
    // -2, which coerceAtLeast raises to 0.
    val remainingOptions = (upsale.options.size - collapsedFactsSize).coerceAtLeast(0)
    val state = HierarchyUpsaleOptionsState(
        isButtonVisible = isButtonVisible,
        isCollapsed = isCollapsed,
        options = upsaleOptions,
        moreOptionsCount = remainingOptions
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The result is used as a pair: its first value is the inline-content id placed in the
        // title text, and the whole pair becomes the Text's inlineContent map.
        val tooltip = InlineFactory.createTooltip(
            color = R.color.color_gray_light
        ) {
            // Opens a tooltip only when there is text to show, the same check that decides below
            // whether the icon is added.
            if (!upsale.tooltip.isNullOrEmpty()) {
                onClickTooltip(
                    InfoTooltip(
                        title = upsale.title,
                        description = upsale.tooltip
                    )
                )
            }
        }
        val text = buildAnnotatedString {
            append(upsale.title)
            // Without tooltip text no placeholder is appended, so the inline-content entry simply
            // goes unused.
            if (!upsale.tooltip.isNullOrEmpty()) {
                append(" ")
                appendInlineContent(id = tooltip.first, alternateText = "[icon]")
            }
        }

        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            color = colorResource(id = R.color.color_gray_dark),
            style = MaterialTheme.typography.subtitle2,
            inlineContent = mapOf(tooltip)
        )

        HierarchyUpsaleOptions(
            state = state,
            onCheckedChangeOption = onCheckedChangeOption,
            onClickCollapse = onClickCollapse
        )
    }
}

@Composable
private fun HierarchyUpsaleOptions(
    state: HierarchyUpsaleOptionsState,
    onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit,
    onClickCollapse: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // UpsaleOptionItem gets the callback unchanged; the single-choice logic lives in the
        // lambda built by UpsalesSectionContent.
        state.options.forEach { option ->
            UpsaleOptionItem(
                option = option,
                onCheckedChange = onCheckedChangeOption
            )
        }

        // Clicking this line calls onClickCollapse, which stores the group as expanded; the line
        // then hides, so this code offers no way back to the collapsed view.
        if (state.isCollapsed && state.isButtonVisible) {
            // The variant plurals resource picks the wording for moreOptionsCount and formats that
            // count into it, and the result fills the action string's argument.
            Text(
                text = stringResource(
                    R.string.upsales_show_more_options_action,
                    LocalContext.current.resources.getQuantityString(
                        R.plurals.variant,
                        state.moreOptionsCount,
                        state.moreOptionsCount
                    )
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(onClickCollapse)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                color = colorResource(id = R.color.color_blue),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * Renders a flat group as one row built from its first option: title with optional tooltip icon,
 * optional description, formatted price and a checkbox.
 */
@Composable
private fun NoHierarchyUpsale(
    modifier: Modifier = Modifier,
    upsale: PackageUpsaleDto,
    onCheckedChangeOption: (PackageUpsaleOptionDto, Boolean) -> Unit,
    onClickTooltip: (InfoTooltip) -> Unit
) {
    // Further options are ignored, and first() throws on an empty list, so a flat group needs at
    // least one option.
    val option = upsale.options.first()

    // A click anywhere on the row sends the opposite of the option's merged selected value through
    // the same callback the checkbox uses. The modifier parameter is applied to the inner
    // ConstraintLayout, not to this Box.
    Box(
        modifier = Modifier.noRippleClickable { onCheckedChangeOption(option, !option.selected) },
        contentAlignment = Alignment.CenterStart
    ) {
        ConstraintLayout(
            modifier = modifier.padding(horizontal = 8.dp)
        ) {
            // The description reference is constrained only when a non-empty description exists.
            val (title, description, price) = createRefs()

            val tooltip = InlineFactory.createTooltip(
                color = R.color.color_gray_light
            ) {
                if (!upsale.tooltip.isNullOrEmpty()) {
                    onClickTooltip(
                        InfoTooltip(
                            title = upsale.title,
                            description = upsale.tooltip
                        )
                    )
                }
            }
            val text = buildAnnotatedString {
                append(upsale.title)
                if (!upsale.tooltip.isNullOrEmpty()) {
                    append(" ")
                    appendInlineContent(id = tooltip.first, alternateText = "[icon]")
                }
            }

            // The title ends at the price block's start and fills that width, so long titles wrap
            // before the price instead of running under it.
            Text(
                text = text,
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(price.start)
                    width = Dimension.fillToConstraints
                },
                inlineContent = mapOf(tooltip)
            )

            // Null and empty descriptions both leave the row with only title and price.
            option.description?.let {
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier.constrainAs(description) {
                            top.linkTo(title.bottom, 2.dp)
                            start.linkTo(parent.start)
                            end.linkTo(price.start)
                            width = Dimension.fillToConstraints
                        },
                        color = colorResource(id = R.color.color_gray_light),
                        style = MaterialTheme.typography.body2
                    )
                }
            }

            // Pinned to the end edge and linked to the title's top and bottom, so price and
            // checkbox center on the title line rather than on the whole row.
            Row(
                modifier = Modifier.constrainAs(price) {
                    end.linkTo(parent.end)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // option.price goes through the currency formatter, and the result fills the price
                // string resource.
                val optionPrice = FormatFactory.currency.format(option.price)

                Text(
                    text = stringResource(R.string.upsales_option_price_text, optionPrice),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.body2
                )

                // The checkbox shows the merged selected value, and its new value goes through the
                // same callback as a row click.
                Checkbox(
                    checked = option.selected,
                    onCheckedChange = {
                        onCheckedChangeOption(option, it)
                    },
                    modifier = Modifier.size(24.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = R.color.color_blue),
                        checkmarkColor = Color.White
                    )
                )
            }
        }
    }
}
