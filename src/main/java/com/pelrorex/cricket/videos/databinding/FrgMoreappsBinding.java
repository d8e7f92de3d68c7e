/*
 * Binds the frg_moreapps layout, exposing the root LinearLayout as llMain and the RecyclerView as
 * recyclerview. It holds no variables or observed fields, so a rebind has nothing to apply. bind
 * verifies the root's tag before the constructor maps both views into a two-slot array and marks
 * the binding dirty. One dirty bit is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings, each under the object's lock.
 */
package com.pelrorex.cricket.videos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pelrorex.cricket.videos.R;

public class FrgMoreappsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id map assigns the RecyclerView slot 1 in the bindings array, with the root in slot
        // 0.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    public final android.widget.LinearLayout llMain;
    // variables
    private long mDirtyFlags = -1L;
    public final android.support.v7.widget.RecyclerView recyclerview;

    public FrgMoreappsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the array for root plus recyclerview; a view added to sViewsWithIds
        // needs this count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llMain = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the RecyclerView is found by id, not by a binding
        // tag, so its tag is left alone.
        this.llMain.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the single flag, keeping hasPendingBindings true until executeBindings
            // clears it.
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
            // The read and reset happen in one locked step, so a later invalidateAll sets the flag
            // anew instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing to do
    }

    public static FrgMoreappsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails this check and throws, naming the tag it found.
        if (!"layout/frg_moreapps_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrgMoreappsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
