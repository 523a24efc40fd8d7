/*
 * Holds one action item's button, image, title, subtitle and container as public final fields. It
 * declares no model setter, so the content is set by whoever uses these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {

    public final Button button;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout container;

    /**
     * titleText comes before subtitleText here, unlike the field order. Assignment is by name, so
     * only the argument order at call sites matters.
     */
    protected ItemActionBinding(
            Object component, View root, int fieldId,
            Button button, ImageView imageView,
            TextView titleText, TextView subtitleText,
            LinearLayout container
    ) {
        super(component, root, fieldId);

        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
}
