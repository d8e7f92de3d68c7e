/*
 * Shows the category names held in a CategoryListModel as a RecyclerView list and reports taps
 * back through the ItemClick callback. onCreateViewHolder inflates a raw_category binding for each
 * row, onBindViewHolder hands the row position to the holder, and the holder fills in the name and
 * a click listener that forwards that same position. The model's catlist is read on every call, so
 * the row count and text follow that list.
 */
package adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhojpuri.videos.R;
import com.pelrorex.cricket.videos.databinding.RawCategoryBinding;

import model.CategoryListModel;

public class CategoryListAdapter extends  RecyclerView.Adapter<CategoryListAdapter.CategoryListHolder>{
    private final Context context;
    private ItemClick itemClick;
    private RawCategoryBinding mBinding;
    CategoryListModel categoryListModel;

    public CategoryListAdapter(ItemClick itemClick, Context context, CategoryListModel categoryListModel) {
        this.context = context;
        this.itemClick = itemClick;
        this.categoryListModel = categoryListModel;
    }

    @Override
    public CategoryListAdapter.CategoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter-level mBinding is replaced on every inflation; each holder keeps its own
        // binding, and that one is used when data is bound.
        mBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.raw_category, parent, false);
        return new CategoryListHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(CategoryListHolder holder, int position) {

        holder.itemView.setTag(position);
        holder.set( position);
    }

    @Override
    public int getItemCount() {

         return categoryListModel.catlist.size();
    }

    public interface ItemClick {
        void onNameClick(int position);

    }

    public class CategoryListHolder extends RecyclerView.ViewHolder {

        private RawCategoryBinding mBinding;

        public CategoryListHolder(RawCategoryBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

        }


        /**
         * The position is captured when the row is bound, so a tap reports the index the row had
         * at its last bind.
         */
        private void set(final int position) {

            mBinding.tvCategoryName.setText(categoryListModel.catlist.get(position).category_name);

            mBinding.tvCategoryName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Tag", "Pos=" + position);
                    itemClick.onNameClick(position);


                }
            });

        }


    }
}
