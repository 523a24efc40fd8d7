/*
 * Abstract binding for a client bonuses block with twenty-one view references and one
 * ClientBonusesItemViewModel. The constructor takes every view as an argument and stores it in a
 * public final field, so callers reach the widgets directly. The model arrives later through
 * setClientBonusesModel, which a subclass implements; nothing in this class reads the model or
 * changes a view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClientBonusesItemViewModel;

public abstract class ClientBonusesBinding extends ViewDataBinding {

    public final TextView mTitleText;
    public final EditText mInputField;
    public final TextView mSubtitleText;
    public final ConstraintLayout mHeaderLayout;
    public final TextView mBonusText;
    public final TextView mDescriptionText;
    /**
     * Each Button field is followed by a ProgressBar field, apply first and then cancel; nothing
     * in this class links a button to its bar.
     */
    public final Button mApplyButton;
    public final ProgressBar mApplyProgress;
    public final Button mCancelButton;
    public final ProgressBar mCancelProgress;
    public final FrameLayout mContentFrame;
    public final TextView mBalanceText;
    public final ConstraintLayout mBonusLayout;
    /**
     * A second EditText besides mInputField; the two share a type, so their constructor positions
     * must not be swapped.
     */
    public final EditText mSecondInputField;
    public final TextView mErrorText;
    public final ConstraintLayout mOptionsLayout;
    public final TextView mFirstOptionText;
    public final TextView mSecondOptionText;
    public final TextView mThirdOptionText;
    public final RadioButton mFirstRadio;
    public final RadioButton mSecondRadio;
    /**
     * Protected and never assigned in this class; subclasses hold the model here.
     */
    protected ClientBonusesItemViewModel mClientBonusesModel;

    /**
     * Arguments come in the same order as the fields. Several types repeat (nine TextViews, three
     * ConstraintLayouts, and two each of EditText, Button, ProgressBar and RadioButton), so a
     * misplaced argument of the same type compiles and binds the wrong view.
     */
    protected ClientBonusesBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView mTitleText, final EditText mInputField, final TextView mSubtitleText, final ConstraintLayout mHeaderLayout, final TextView mBonusText, final TextView mDescriptionText, final Button mApplyButton, final ProgressBar mApplyProgress, final Button mCancelButton, final ProgressBar mCancelProgress, final FrameLayout mContentFrame, final TextView mBalanceText, final ConstraintLayout mBonusLayout, final EditText mSecondInputField, final TextView mErrorText, final ConstraintLayout mOptionsLayout, final TextView mFirstOptionText, final TextView mSecondOptionText, final TextView mThirdOptionText, final RadioButton mFirstRadio, final RadioButton mSecondRadio) {
        super(bindingComponent, view, localFieldCount);
        this.mTitleText = mTitleText;
        this.mInputField = mInputField;
        this.mSubtitleText = mSubtitleText;
        this.mHeaderLayout = mHeaderLayout;
        this.mBonusText = mBonusText;
        this.mDescriptionText = mDescriptionText;
        this.mApplyButton = mApplyButton;
        this.mApplyProgress = mApplyProgress;
        this.mCancelButton = mCancelButton;
        this.mCancelProgress = mCancelProgress;
        this.mContentFrame = mContentFrame;
        this.mBalanceText = mBalanceText;
        this.mBonusLayout = mBonusLayout;
        this.mSecondInputField = mSecondInputField;
        this.mErrorText = mErrorText;
        this.mOptionsLayout = mOptionsLayout;
        this.mFirstOptionText = mFirstOptionText;
        this.mSecondOptionText = mSecondOptionText;
        this.mThirdOptionText = mThirdOptionText;
        this.mFirstRadio = mFirstRadio;
        this.mSecondRadio = mSecondRadio;
    }

    public abstract void setClientBonusesModel(final ClientBonusesItemViewModel clientBonusesModel);
}
