/*
 * A popup fragment that lists the strings given to newInstance as tappable rows. On a tap, it
 * posts that row's index as a fragment result under key "RESULT" and dismisses itself. newInstance
 * stores the array in the arguments under "ARRAY", and PopupContent reads it back, so the fragment
 * must be built through newInstance or composition fails. FragmentOptionChooser listens on the
 * "RESULT" key to pass the index on.
 */
package level.travel.presentation.user_story.popup.chooser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import level.travel.R
import level.travel.presentation.user_story.popup.BasePopupFragment

class OptionChooserPopupFragment : BasePopupFragment() {

    @Composable
    override fun PopupContent() {
        // requireArguments throws when no arguments are set, and !! throws when the "ARRAY" entry
        // is missing.
        val reasons = requireArguments().getStringArray("ARRAY")!!

        LazyColumn {
            itemsIndexed(reasons) { index, reason ->
                Text(
                    text = reason,
                    modifier = Modifier
                        .clickable {
                            // Report the chosen index back to the caller and close the popup
                            setFragmentResult("RESULT", bundleOf("RESULT" to index))
                            dismiss()
                        }
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal
                )

                // Draws a divider only between rows: with three options, indices 0 and 1 get one
                // and index 2 does not.
                if (index < reasons.size - 1) {
                    Divider(
                        color = colorResource(R.color.color_divider),
                        thickness = 1.dp
                    )
                }
            }
        }
    }

    companion object {

        fun newInstance(array: Array<String>): OptionChooserPopupFragment {
            return OptionChooserPopupFragment().apply {
                arguments = bundleOf(
                    "ARRAY" to array
                )
            }
        }
    }
}
