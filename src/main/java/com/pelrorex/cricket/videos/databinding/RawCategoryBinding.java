/*
 * Binds the raw_category layout, keeping its root LinearLayout private and exposing the
 * tvCategoryName TextView. It holds no variables or observed fields, so a rebind has nothing to
 * apply. bind checks the root's tag before the constructor maps both views into a two-slot array
 * and marks the binding dirty. One dirty bit is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings, each under the object's lock.
 */
package com.pelrorex.cricket.videos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pelrorex.cricket.videos.R;

public class RawCategoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCategoryName takes slot 1 of the bindings array, with the root in slot 0.
        sViewsWithIds.put(R.id.tvCategoryName, 1);
    }

    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public final android.widget.TextView tvCategoryName;

    public RawCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers the root plus tvCategoryName; it must grow if another id is added to
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared, and setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.tvCategoryName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the single flag, keeping hasPendingBindings true until executeBindings
            // resets it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock keeps an invalidateAll that follows from being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing to do
    }

    public static RawCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, naming the tag it found.
        if (!"layout/raw_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RawCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
