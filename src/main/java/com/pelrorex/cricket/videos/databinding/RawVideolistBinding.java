/*
 * Gives typed access to the seven ID'd views of the raw_videolist layout and to its root
 * LinearLayout. Construction maps the tree once through mapBindings, using the static table to
 * place each view in its slot, and then casts each slot into a field. The layout declares no
 * variables, so the binding cycle only sets and clears a dirty flag. Callers obtain instances from
 * the inflate overloads or from bind, and bind refuses any root whose tag does not name this
 * layout.
 */
package com.pelrorex.cricket.videos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrorex.cricket.videos.R;

public class RawVideolistBinding extends ViewDataBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven IDs fill slots 1-7; slot 0 is the root, held in the private mboundView0 because it
     * is not in this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flMain, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.ivThumb, 3);
        sViewsWithIds.put(R.id.flText, 4);
        sViewsWithIds.put(R.id.tvVideoName, 5);
        sViewsWithIds.put(R.id.nativAdView, 6);
        sViewsWithIds.put(R.id.native_ad_container, 7);
    }

    public final android.widget.FrameLayout flMain;
    public final android.widget.FrameLayout flText;
    public final android.widget.ImageView ivThumb;
    /**
     * This is the view with ID llMain in slot 2, not the root.
     */
    public final android.widget.LinearLayout llMain;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * The root view, kept private; callers reach it through getRoot().
     */
    private final android.widget.LinearLayout mboundView0;
    public final com.google.android.gms.ads.NativeExpressAdView nativAdView;
    public final android.widget.LinearLayout nativeAdContainer;
    public final android.widget.TextView tvVideoName;

    public RawVideolistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus seven IDs; every cast below must match the view's type in
        // raw_videolist, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flMain = (android.widget.FrameLayout) bindings[1];
        this.flText = (android.widget.FrameLayout) bindings[4];
        this.ivThumb = (android.widget.ImageView) bindings[3];
        this.llMain = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the raw_videolist_0 tag that bind matched on.
        this.mboundView0.setTag(null);
        this.nativAdView = (com.google.android.gms.ads.NativeExpressAdView) bindings[6];
        this.nativeAdContainer = (android.widget.LinearLayout) bindings[7];
        this.tvVideoName = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-bits-set initial flags with a single flag and requests the first,
        // empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings and executeBindings use.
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
     * With no declared variables, any variableId returns false.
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
        // Snapshot-and-clear under the lock; no bound expressions exist, so nothing else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing to do
    }

    public static RawVideolistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is given, it supplies layout params, and the view is added to it only if
     * attachToRoot is true.
     */
    public static RawVideolistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RawVideolistBinding>inflate(inflater, R.layout.raw_videolist, root, attachToRoot, bindingComponent);
    }

    public static RawVideolistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a null parent leaves the root without container layout params before bind
     * wraps it.
     */
    public static RawVideolistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.raw_videolist, null, false), bindingComponent);
    }

    public static RawVideolistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RawVideolistBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not raw_videolist_0 came from another layout and is rejected before
        // casting.
        if (!"layout/raw_videolist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RawVideolistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
