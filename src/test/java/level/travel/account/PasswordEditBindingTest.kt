/*
 * Robolectric tests that inflate the password-edit layout with data binding. The first test
 * attaches a view model and types into the layout's EditText fields, then reads the view model's
 * fields and its `saveEnabled` flag. The confirmation field has no binding property used here, so
 * `editTexts` walks the view tree to find it. The second test only inflates the layout and reads
 * the save button's label.
 */
package level.travel.account

import android.app.Application
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.ClientPasswordEditBinding
import level.travel.R
import level.travel.presentation.user_story.client_profile.client_password_edit.ClientPasswordEditScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Password change (profile job): the form's fields reach the view model through two-way data
 * binding, and saving is enabled only for a current password and a confirmed new one of 6+ chars.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordEditBindingTest {

    @Test
    fun typedPasswordsReachTheViewModelAndEnableSaveOnlyWhenConfirmed() {
        val binding = DataBindingUtil.inflate<ClientPasswordEditBinding>(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()),
            R.layout.fragment_client_password_edit, null, false
        )
        val viewModel = ClientPasswordEditScreenViewModel()
        viewModel.saveClickListener = {}
        viewModel.navigationClickListener = {}
        binding.setViewModel(viewModel)
        // Data binding normally applies on the next frame; running it now attaches the two-way
        // listeners, so the `setText` calls below reach the view model at once.
        binding.executePendingBindings()

        binding.currentPasswordInput.setText("secret1")
        binding.newPasswordInput.setText("newpass1")
        assertEquals("secret1", viewModel.currentPassword)
        assertEquals("newpass1", viewModel.password)
        // Both typed passwords have 6+ characters, yet saving stays off while the confirmation is
        // empty.
        assertFalse(viewModel.saveEnabled.get())

        // `single` throws unless exactly one EditText is neither of the two named fields, so an
        // extra or missing input field in the layout fails the test here.
        val confirmation = editTexts(binding).single {
            it !== binding.currentPasswordInput && it !== binding.newPasswordInput
        }
        confirmation.setText("newpass2")
        assertEquals("newpass2", viewModel.passwordConfirmation)
        // "newpass2" differs from "newpass1", so the mismatch keeps saving disabled.
        assertFalse(viewModel.saveEnabled.get())

        confirmation.setText("newpass1")
        assertTrue(viewModel.saveEnabled.get())
        // "short" has 5 characters, so saving turns off again although the new password and its
        // confirmation still match.
        binding.currentPasswordInput.setText("short")
        assertFalse(viewModel.saveEnabled.get())
    }

    @Test
    fun theSaveButtonShowsItsLabelInAReadableSize() {
        // The layout gives the button's label no size: it keeps the label's own, not 0 px
        val binding = DataBindingUtil.inflate<ClientPasswordEditBinding>(
            LayoutInflater.from(ApplicationProvider.getApplicationContext()),
            R.layout.fragment_client_password_edit, null, false
        )
        val label = binding.root.findViewById<TextView>(R.id.text_view)
        assertEquals("Сохранить", label.text.toString())
        // The message carries the measured size, so a failure shows the actual value.
        assertTrue("label size ${label.textSize}", label.textSize > 0f)
    }

    private fun editTexts(binding: ClientPasswordEditBinding): List<EditText> {
        val out = mutableListOf<EditText>()
        // Depth-first, pre-order walk from the root, so `out` holds the EditTexts in layout order.
        fun walk(v: android.view.View) {
            if (v is EditText) out += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(binding.root)
        return out
    }
}
