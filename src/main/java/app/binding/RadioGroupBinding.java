/*
 * Abstract binding for three RadioButtons with three labels inside a ConstraintLayout, with no
 * model variable. The getters expose the same fields under other names, so callers may use either.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioButton mFirstRadio;
    public final RadioButton mSecondRadio;
    public final RadioButton mThirdRadio;
    public final ConstraintLayout mRadioLayout;
    public final TextView mFirstLabel;
    public final TextView mSecondLabel;
    public final TextView mThirdLabel;

    /**
     * Getter names map by position: All returns the first radio and label, WifiExist the second,
     * and WifiFree and WifiWifiFree the third.
     */
    public RadioButton getRadioButtonAll() {
        return mFirstRadio;
    }

    public RadioButton getRadioButtonWifiExist() {
        return mSecondRadio;
    }

    public RadioButton getRadioButtonWifiFree() {
        return mThirdRadio;
    }

    public TextView getTextAll() {
        return mFirstLabel;
    }

    public TextView getTextWifiExist() {
        return mSecondLabel;
    }

    public TextView getTextWifiWifiFree() {
        return mThirdLabel;
    }

    /**
     * Three RadioButton and three TextView arguments share their types, so the order decides which
     * getter returns which view; a swap compiles.
     */
    protected RadioGroupBinding(final Object bindingComponent, final View view, final int localFieldCount, final RadioButton mFirstRadio, final RadioButton mSecondRadio, final RadioButton mThirdRadio, final ConstraintLayout mRadioLayout, final TextView mFirstLabel, final TextView mSecondLabel, final TextView mThirdLabel) {
        super(bindingComponent, view, localFieldCount);
        this.mFirstRadio = mFirstRadio;
        this.mSecondRadio = mSecondRadio;
        this.mThirdRadio = mThirdRadio;
        this.mRadioLayout = mRadioLayout;
        this.mFirstLabel = mFirstLabel;
        this.mSecondLabel = mSecondLabel;
        this.mThirdLabel = mThirdLabel;
    }
}
