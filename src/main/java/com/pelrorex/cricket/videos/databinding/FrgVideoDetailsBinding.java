/*
 * Exposes the views of the frg_video_details layout as typed final fields, so callers can reach
 * them without any lookups. The constructor maps the inflated tree once into an array whose slots
 * come from the static ID table, with slot 0 holding the root. The layout binds no variables, so
 * the dirty-flag methods only record whether a rebind was requested, and executeBindings just
 * clears that record. Instances come from the inflate overloads or from bind, which first checks
 * the root's layout tag.
 */
package com.pelrorex.cricket.videos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrorex.cricket.videos.R;

public class FrgVideoDetailsBinding extends ViewDataBinding  {

    /**
     * No included layouts, so mapBindings resolves only the IDs listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the root, so numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVideoThumb, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.btnShare, 3);
        sViewsWithIds.put(R.id.native_ad_container, 4);
        sViewsWithIds.put(R.id.nativAdView, 5);
        sViewsWithIds.put(R.id.tvDes, 6);
        sViewsWithIds.put(R.id.rcview_videolist, 7);
    }

    public final com.rey.material.widget.Button btnShare;
    public final android.widget.ImageView ivVideoThumb;
    /**
     * Root of the layout, taken from slot 0 rather than from the ID table.
     */
    public final android.widget.FrameLayout llMain;
    // variables
    private long mDirtyFlags = -1L;
    public final com.google.android.gms.ads.NativeExpressAdView nativAdView;
    public final android.widget.LinearLayout nativeAdContainer;
    public final android.support.v7.widget.RecyclerView rcviewVideolist;
    public final android.widget.TextView tvDes;
    public final android.widget.TextView tvName;

    public FrgVideoDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root slot plus the seven IDs in sViewsWithIds; each cast below must
        // match that view's type in the layout, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnShare = (com.rey.material.widget.Button) bindings[3];
        this.ivVideoThumb = (android.widget.ImageView) bindings[1];
        this.llMain = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root, which bind has already checked.
        this.llMain.setTag(null);
        this.nativAdView = (com.google.android.gms.ads.NativeExpressAdView) bindings[5];
        this.nativeAdContainer = (android.widget.LinearLayout) bindings[4];
        this.rcviewVideolist = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvDes = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set); this narrows it to one flag and schedules the
        // first binding pass, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes here consistent with the reads and clears in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing to do
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; with nothing bound, clearing is the only
        // effect, and afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing to do
    }

    public static FrgVideoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil uses root for layout params and attaches the view only when
     * attachToRoot is true.
     */
    public static FrgVideoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrgVideoDetailsBinding>inflate(inflater, R.layout.frg_video_details, root, attachToRoot, bindingComponent);
    }

    public static FrgVideoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FrgVideoDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // validates and wraps it through bind.
        return bind(inflater.inflate(R.layout.frg_video_details, null, false), bindingComponent);
    }

    public static FrgVideoDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrgVideoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout before any casts run, for example a list
        // row passed by mistake.
        if (!"layout/frg_video_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgVideoDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
