/*
 * Shows one ViewPager page per video in a CategoryListModel, each inflated from
 * design_viewpager_home with the video's thumbnail loaded through Glide and its file name as text.
 * instantiateItem builds and attaches a page and returns the view itself as the page key, which
 * isViewFromObject matches by identity and destroyItem removes. Tapping a thumbnail puts that
 * video's fields into a VideoDetailesFragment, passes it to addFragment on the HomeFragment's
 * parent container fragment, then calls backFragment on the hosting MainActivity.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhojpuri.videos.R;
import com.bumptech.glide.Glide;
import com.cricketvideos.MainActivity;

import container.BaseContainerFragment;

import fragment.HomeFragment;
import fragment.VideoDetailesFragment;

import model.CategoryListModel;

public class HomeTopVideoAdapter extends PagerAdapter {

    private CategoryListModel categoryListModel;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    HomeFragment homeFragment;

    public HomeTopVideoAdapter(Context context, CategoryListModel categoryListModel, HomeFragment homeFragment){
        this.mContext=context;
        // The inflater is looked up once and reused for every page.
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categoryListModel = categoryListModel;
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
       // Page count follows the list size, so the model and its videolist must be non-null
       // whenever the pager asks.
       return categoryListModel.videolist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly before
        // returning.
        View itemView = mLayoutInflater.inflate(R.layout.design_viewpager_home, container, false);

        ImageView ivVideoThumb = itemView.findViewById(R.id.ivVideoThumb);
        TextView tvVideoName = itemView.findViewById(R.id.tvVideoName);
        tvVideoName.setText(categoryListModel.videolist.get(position).file_name);
        Glide.with(mContext).load(categoryListModel.videolist.get(position).thumb).into(ivVideoThumb);

        ivVideoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDetailesFragment videoDetailesFragment = new VideoDetailesFragment();

                Bundle bundle = new Bundle();
                // position is captured as a final parameter, so a tap reads the entry that sat at
                // this index when the page was built.
                bundle.putString("id", categoryListModel.videolist.get(position).id);
                bundle.putString("url", categoryListModel.videolist.get(position).url);
                bundle.putString("prnt_id", categoryListModel.videolist.get(position).prnt_id);
                bundle.putString("file_name", categoryListModel.videolist.get(position).file_name);
                bundle.putString("thumb", categoryListModel.videolist.get(position).thumb);
                videoDetailesFragment.setArguments(bundle);
                ((BaseContainerFragment) homeFragment.getParentFragment()).addFragment(videoDetailesFragment, true);
                ((MainActivity)homeFragment.getActivity()).backFragment();
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of design_viewpager_home to be a LinearLayout, otherwise this
        // throws ClassCastException.
        container.removeView((LinearLayout) object);
    }

}
