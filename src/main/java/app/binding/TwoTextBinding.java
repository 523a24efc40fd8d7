/*
 * Abstract binding for two TextViews and no model variable; both are public final and set once in
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView mFirstText;
    public final TextView mSecondText;

    /**
     * Both arguments are TextViews, so their order alone decides which becomes mFirstText.
     */
    protected TwoTextBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView mFirstText, final TextView mSecondText) {
        super(bindingComponent, view, localFieldCount);
        this.mFirstText = mFirstText;
        this.mSecondText = mSecondText;
    }
}
