/*
 * Base binding for a layout whose only bound view is a CancellationPolicyView. It keeps that view
 * in a final field and leaves storing the CancellationPolicyViewModel to the subclass that
 * implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyView;
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel;

public abstract class  CancellationPolicyBinding2 extends ViewDataBinding {
	
	protected CancellationPolicyViewModel mViewModel;
	// views
	public final CancellationPolicyView policyView;

	protected  CancellationPolicyBinding2(Object bindingComponent, View root, int localFieldCount
		, CancellationPolicyView policyView
	) {
		super(bindingComponent, root, localFieldCount);
		this.policyView = policyView;
	}
	public abstract void setViewModel(CancellationPolicyViewModel ViewModel);

}
