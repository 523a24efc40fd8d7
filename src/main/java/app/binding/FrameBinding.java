/*
 * Abstract binding around a single FrameLayout with a ProgressObservable model; the subclass
 * implementing setModel decides how the model reaches the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.progress.ProgressObservable;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected ProgressObservable model;

    protected FrameBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                           FrameLayout aFrameLayout) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.frameLayout = aFrameLayout;
    }

    public abstract void setModel(ProgressObservable aModel);
}
