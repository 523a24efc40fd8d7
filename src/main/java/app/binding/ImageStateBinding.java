/*
 * Abstract binding for a single ImageView driven by two variables, an image URL and a selected
 * flag, each set through its own abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageStateBinding extends ViewDataBinding {

    public final ImageView mImageView;
    /**
     * Starts false, and mImageUrl null, until a subclass assigns them.
     */
    protected boolean mSelected;
    protected String mImageUrl;

    protected ImageStateBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView mImageView) {
        super(bindingComponent, view, localFieldCount);
        this.mImageView = mImageView;
    }

    public abstract void setImageUrl(final String imageUrl);

    public abstract void setSelected(final boolean selected);
}
