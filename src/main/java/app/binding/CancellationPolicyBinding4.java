/*
 * Abstract binding that holds one CancellationRefundView and a bindable
 * CancellationPolicyViewModel; subclasses implement setPolicyViewModel to store the model and
 * apply it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel;
import level.travel.presentation.components.features.cancelation.refund.CancellationRefundView;

public abstract class  CancellationPolicyBinding4 extends ViewDataBinding {

    @Bindable
    protected CancellationPolicyViewModel policyViewModel;
    @NonNull
    public final CancellationRefundView refundView;

    /**
     * Only the refund view is fixed here. The view model stays null until the setter runs, and
     * that setter also accepts null.
     */
    protected CancellationPolicyBinding4(Object _bindingComponent, View _root, int _localFieldCount, CancellationRefundView refundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refundView = refundView;
    }

    public abstract void setPolicyViewModel(@Nullable CancellationPolicyViewModel policyViewModel);

}
