/*
 * Holds references to two text views resolved at construction. It declares no bound variable, so
 * it carries views and no model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class  DualTextBinding extends ViewDataBinding {
	
	// views
	public final TextView firstText;
	public final TextView secondText;

	protected  DualTextBinding(Object bindingComponent, View root, int localFieldCount
		, TextView firstText
		, TextView secondText
	) {
		super(bindingComponent, root, localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
	}

}
