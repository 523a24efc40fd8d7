/*
 * Abstract binding for an intro screen: a start Button, four Guidelines, three TextViews and a
 * PolicyEntry model that a subclass receives through setIntroModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.intro.PolicyEntry;

public abstract class IntroBinding extends ViewDataBinding {

    public final Button mStartButton;
    /**
     * Guidelines are invisible ConstraintLayout anchors that other views align to; they are held
     * here only as references.
     */
    public final Guideline mGuidelineOne;
    public final Guideline mGuidelineTwo;
    public final Guideline mGuidelineThree;
    public final Guideline mGuidelineFour;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mFooterText;
    protected PolicyEntry mIntroModel;

    /**
     * The four Guideline arguments and the three TextView arguments each share a type, so swapping
     * two of the same kind compiles and binds the wrong view.
     */
    protected IntroBinding(final Object bindingComponent, final View view, final int localFieldCount, final Button mStartButton, final Guideline mGuidelineOne, final Guideline mGuidelineTwo, final Guideline mGuidelineThree, final Guideline mGuidelineFour, final TextView mTitleText, final TextView mSubtitleText, final TextView mFooterText) {
        super(bindingComponent, view, localFieldCount);
        this.mStartButton = mStartButton;
        this.mGuidelineOne = mGuidelineOne;
        this.mGuidelineTwo = mGuidelineTwo;
        this.mGuidelineThree = mGuidelineThree;
        this.mGuidelineFour = mGuidelineFour;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
        this.mFooterText = mFooterText;
    }

    public abstract void setIntroModel(final PolicyEntry introModel);
}
