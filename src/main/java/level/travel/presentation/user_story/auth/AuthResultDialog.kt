/*
 * Shows the result of an auth step as a dialog that cannot be cancelled. newInstance puts the
 * state and an optional message into the arguments, and onCreateDialog reads them back. A missing
 * or unreadable state falls back to ERROR. The state picks one of three layouts: ERROR shows the
 * title and a dismiss button, FAIL hides the title but keeps the button, and every other state
 * shows only the icon and subtitle.
 */
package level.travel.presentation.user_story.auth

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.binding.TourBuyItemBindingBase

import level.travel.R
import level.travel.presentation.util.extensions.makeGone
import level.travel.presentation.util.extensions.makeVisible

class AuthResultDialog : DialogFragment() {

    /**
     * Assigned in onCreateDialog before any show* method runs; those methods read it, so reaching
     * them earlier would throw.
     */
    lateinit var binding: TourBuyItemBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state =
            arguments?.run {
                // API 33 and above use the typed lookup. Older versions cast with as?, which
                // yields null on a type mismatch and so also lands on ERROR.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("AUTH_STATE", AuthResultState::class.java)
                } else {
                    getSerializable("AUTH_STATE") as? AuthResultState
                }
            } ?: AuthResultState.ERROR

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_auth_result,
            null,
            false
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        builder.setCancelable(false)

        // PASSWORD_CHANGED, the only other state, reaches the success branch.
        when (state) {
            AuthResultState.ERROR -> showErrorState(state)
            AuthResultState.FAIL -> showFailState(state)
            else -> showSuccessState(state)
        }

        // Touch-outside cancelling is turned off on the created dialog as well as through
        // setCancelable on the builder.
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    private fun showErrorState(state: AuthResultState) {
        bindStateContent(state)
        binding.apply {
            mButton.apply {
                makeVisible()
                setOnClickListener(::onErrorButtonClick)
            }
            mTitleText.makeVisible()
        }
    }

    private fun onErrorButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun showFailState(state: AuthResultState) {
        bindStateContent(state)
        binding.apply {
            mButton.apply {
                makeVisible()
                setOnClickListener(::onFailButtonClick)
            }
            mTitleText.makeGone()
        }
    }

    private fun onFailButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun bindStateContent(state: AuthResultState) {
        binding.apply {
            mImageView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), state.iconId)
            )
            // A non-null AUTH_MESSAGE replaces the state's default text. When newInstance received
            // a null info, the state's textId is used instead.
            mSubtitleText.text = arguments?.getString("AUTH_MESSAGE") ?: getString(state.textId)
        }
    }

    private fun showSuccessState(state: AuthResultState) {
        bindStateContent(state)
        binding.apply {
            mButton.makeGone()
            mTitleText.makeGone()
        }
    }

    companion object {

        /**
         * The argument keys must match the ones onCreateDialog and bindStateContent read.
         */
        fun newInstance(state: AuthResultState, info: String?): AuthResultDialog {
            return AuthResultDialog().apply {
                arguments = Bundle().apply {
                    putString("AUTH_MESSAGE", info)
                    putSerializable("AUTH_STATE", state)
                }
            }
        }
    }
}
