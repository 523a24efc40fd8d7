/*
 * Abstract binding holding a text view and an image view with no model variable; the constructor
 * takes the text view before the image view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected TextImageBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                               TextView aTextView, ImageView aImageView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.imageView = aImageView;
        this.textView = aTextView;
    }
}
