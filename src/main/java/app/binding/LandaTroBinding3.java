/*
 * Abstract binding for an order item: an action Button, a ConstraintLayout for the content and
 * five TextViews, fixed at construction. It declares no setter for mOrderViewModel; the field is
 * protected so a subclass assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel;

public abstract class LandaTroBinding3 extends ViewDataBinding {

    public final Button mActionButton;
    public final ConstraintLayout mContentLayout;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mDateText;
    public final TextView mAmountText;
    public final TextView mStatusText;
    protected OrderItemViewModel mOrderViewModel;

    /**
     * The five TextView arguments share a type, so their order alone decides which field gets
     * which text view.
     */
    protected LandaTroBinding3(final Object bindingComponent, final View view, final int localFieldCount, final Button mActionButton, final ConstraintLayout mContentLayout, final TextView mTitleText, final TextView mSubtitleText, final TextView mDateText, final TextView mAmountText, final TextView mStatusText) {
        super(bindingComponent, view, localFieldCount);
        this.mActionButton = mActionButton;
        this.mContentLayout = mContentLayout;
        this.mTitleText = mTitleText;
        this.mSubtitleText = mSubtitleText;
        this.mDateText = mDateText;
        this.mAmountText = mAmountText;
        this.mStatusText = mStatusText;
    }
}
