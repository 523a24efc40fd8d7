/*
 * Abstract binding for one TextView and a protected String mTitle; it declares no setter, and
 * nothing here assigns the title or writes it to the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView mTitleView;
    protected String mTitle;

    protected TitleBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView mTitleView) {
        super(bindingComponent, view, localFieldCount);
        this.mTitleView = mTitleView;
    }
}
