/*
 * Abstract binding that exposes the check box, rich text view, progress bar and action button of
 * an agreement layout, with no model variable, so a subclass supplies all binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.RichTextView;

public abstract class AgreementBinding extends ViewDataBinding {

    public final Button actionButton;
    public final CheckBox checkBox;
    public final ProgressBar progressBar;
    public final RichTextView richText;

    /**
     * The argument order (check box, rich text, progress bar, button) differs from the field
     * order, so callers must follow the parameter list.
     */
    protected AgreementBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                               CheckBox aCheckBox, RichTextView aRichText, ProgressBar aProgressBar,
                               Button aActionButton) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.actionButton = aActionButton;
        this.checkBox = aCheckBox;
        this.progressBar = aProgressBar;
        this.richText = aRichText;
    }
}
