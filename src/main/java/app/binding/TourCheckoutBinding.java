/*
 * Holds one checkout amount block's barrier, icon and six text views as public final fields for a
 * subclass that binds an AmountRange through the abstract setModel. Nothing in this class assigns
 * checkoutModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.AmountRange;

public abstract class TourCheckoutBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final TextView detailText;
    public final ImageView iconImage;
    public final TextView noteText;
    public final TextView labelText;
    public final TextView footerText;
    public final TextView totalText;
    public final TextView valueText;

    /**
     * The six TextView parameters are matched only by position: label, value, detail, note and
     * total, then footer after the icon. Swapping two of them compiles but shows text in the wrong
     * view.
     */
    protected TourCheckoutBinding(
            Object component, View root, int fieldID,
            Barrier barrier,
            TextView labelText, TextView valueText, TextView detailText,
            TextView noteText,  TextView totalText,
            ImageView iconImage, TextView footerText
    ) {
        super(component, root, fieldID);

        this.barrier = barrier;

        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.totalText = totalText;

        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    public abstract void setModel(AmountRange viewModel);

    protected AmountRange checkoutModel;
}
