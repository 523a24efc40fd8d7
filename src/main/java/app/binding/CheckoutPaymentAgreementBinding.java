/*
 * Abstract binding for a checkout payment agreement row. It holds the check box, rich text, title,
 * subtitle, progress bar, action button and divider views, plus a
 * CheckoutPaymentAgreementViewModel. setModel is left abstract, so a subclass decides how the
 * model reaches the protected field and the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel;

public abstract class CheckoutPaymentAgreementBinding extends ViewDataBinding {

    public final Button actionButton;
    public final CheckBox checkBox;
    public final View divider;
    public final ProgressBar progressBar;
    public final RichTextView richText;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Protected and without a getter, so only subclasses read it while binding.
     */
    protected CheckoutPaymentAgreementViewModel model;

    /**
     * Views arrive in layout-mapping order, not field order, and each is stored in the final field
     * of the same role.
     */
    protected CheckoutPaymentAgreementBinding(Object aBindingComponent, View aRoot,
                                              int aLocalFieldCount, CheckBox aCheckBox,
                                              RichTextView aRichText, TextView aTitleView,
                                              TextView aSubtitleView, ProgressBar aProgressBar,
                                              Button aActionButton, View aDivider) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.actionButton = aActionButton;
        this.checkBox = aCheckBox;
        this.divider = aDivider;
        this.progressBar = aProgressBar;
        this.richText = aRichText;
        this.subtitleView = aSubtitleView;
        this.titleView = aTitleView;
    }

    public abstract void setModel(CheckoutPaymentAgreementViewModel aModel);
}
