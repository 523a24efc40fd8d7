/*
 * Abstract binding for a document photo row with a loading button, an image and a text view,
 * backed by a DocumentPhotoViewModel that subclasses receive through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.ButtonWithLoading;
import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

public abstract class LoadingButtonBinding extends ViewDataBinding {

    public final ButtonWithLoading loadingButton;
    public final ImageView imageView;
    public final TextView textView;

    protected DocumentPhotoViewModel model;

    /**
     * Arguments follow field order: button, image, then text.
     */
    protected LoadingButtonBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                   ButtonWithLoading aLoadingButton, ImageView aImageView,
                                   TextView aTextView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.loadingButton = aLoadingButton;
        this.imageView = aImageView;
        this.textView = aTextView;
    }

    public abstract void setModel(DocumentPhotoViewModel aModel);
}
