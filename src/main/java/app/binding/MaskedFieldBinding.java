/*
 * Both views are public final fields fixed at construction, and the model sits in a protected
 * field that this class never assigns.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.util.DalravelMaskedFieldViewModel;

/**
 * Base for a masked input and its label. The subclass binds both from a
 * DalravelMaskedFieldViewModel through setMaskedFieldModel.
 */
public abstract class MaskedFieldBinding extends ViewDataBinding {

    public final EditText mMaskedInput;
    public final TextView mMaskedLabel;
    protected DalravelMaskedFieldViewModel mMaskedFieldModel;

    /**
     * mMaskedInput needs an EditText, while mMaskedLabel accepts any TextView, an EditText
     * included, since EditText extends TextView.
     */
    protected MaskedFieldBinding(final Object bindingComponent, final View view, final int localFieldCount, final EditText mMaskedInput, final TextView mMaskedLabel) {
        super(bindingComponent, view, localFieldCount);
        this.mMaskedInput = mMaskedInput;
        this.mMaskedLabel = mMaskedLabel;
    }

    public abstract void setMaskedFieldModel(final DalravelMaskedFieldViewModel maskedFieldModel);
}
