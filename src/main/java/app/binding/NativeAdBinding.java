/*
 * Wraps a native ad layout: a NativeAdView root and a MediaView located through R.id.media. It
 * binds no variables and observes nothing, so executeBindings only clears the pending flag, and
 * the class serves to hand the two views to its base type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

import level.travel.R;

public class NativeAdBinding extends AdfoxNativeBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the media view's id to index 1, so mapBindings places that view at bindings[1].
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.media, 1);
    }

    private long dirtyFlags = -1L;

    public NativeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries are mapped: the root NativeAdView at index 0 and the MediaView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private NativeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (MediaView) bindings[1],
                (NativeAdView) bindings[0]);
        this.adView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int field) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id reports true.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, which makes hasPendingBindings return false. No view is changed.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
