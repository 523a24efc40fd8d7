/*
 * Abstract base that holds the views of a two-option radio layout: two RadioButtons, their
 * ConstraintLayout container and two TextViews. A subclass constructor sets all of them once. The
 * four getters return the same fields under other names: getRadioButtonAll and getTextAll return
 * firstRadio and titleView, and getRadioButtonInstant and getTextInstant return secondRadio and
 * subtitleView.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionsBinding extends ViewDataBinding {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public RadioButton getRadioButtonAll() {
        return firstRadio;
    }

    public RadioButton getRadioButtonInstant() {
        return secondRadio;
    }

    public TextView getTextAll() {
        return titleView;
    }

    public TextView getTextInstant() {
        return subtitleView;
    }

    protected RadioOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio, ConstraintLayout container, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
