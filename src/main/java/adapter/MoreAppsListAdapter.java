/*
 * Binds the data list of a MoreAppsListModel into a RecyclerView, one raw_moreapps row per entry
 * showing its icon through Glide and its name. Rows are inflated with data binding; each holder
 * keeps its own binding and fills it in set, and a tap on a row's llMain passes the bound position
 * to the ItemClick callback given to the constructor.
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
import com.bumptech.glide.Glide;
import com.pelrorex.cricket.videos.databinding.RawMoreappsBinding;

import model.MoreAppsListModel;

public class  MoreAppsListAdapter extends  RecyclerView.Adapter<MoreAppsListAdapter.MoreAppsListHolder>{
    private final Context context;
    private ItemClick itemClick;
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated row; holders read their own copy.
     */
    private RawMoreappsBinding mBinding;
    private MoreAppsListModel moreAppsListModel;


    public MoreAppsListAdapter(ItemClick itemClick, Context context, MoreAppsListModel moreAppsListModel) {
        this.context = context;
        this.itemClick = itemClick;
        this.moreAppsListModel = moreAppsListModel;
    }

    @Override
    public MoreAppsListAdapter.MoreAppsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.raw_moreapps, parent, false);
        return new MoreAppsListHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MoreAppsListHolder holder, int position) {

        // The row's root view carries its bound index as a tag, so code holding only the view can
        // read the index back.
        holder.itemView.setTag(position);
        holder.set(position);
    }

    @Override
    public int getItemCount() {

         // Row count is the size of data, so the model and its list must be non-null.
         return moreAppsListModel.data.size();
    }

    public interface ItemClick {
        void onNameClick(int position);

    }

    public class MoreAppsListHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows the adapter field of the same name, so inside set every mBinding reference is
         * this holder's row.
         */
        private RawMoreappsBinding mBinding;

        public MoreAppsListHolder(RawMoreappsBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

        }


        /**
         * position is captured as final in the listener, so a tap reports the index this row had
         * at its last bind, not a live adapter position.
         */
        private void set(final int position) {

            Glide.with(context).load(moreAppsListModel.data.get(position).icon).into(mBinding.ivIcon);
            mBinding.tvAppName.setText(moreAppsListModel.data.get(position).name);

            mBinding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Tag", "Pos=" + position);
                    itemClick.onNameClick(position);


                }
            });

        }


    }
}
