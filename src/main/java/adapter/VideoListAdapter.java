/*
 * Fills a RecyclerView from a VideoListModel, one raw_videolist row per entry, where an entry
 * whose id is "-1" is an ad slot instead of a video. Video rows show the thumbnail through Glide
 * and the file name, and report thumbnail taps by position to the ItemClick callback. Ad-slot rows
 * hide the video frame, show nativAdView and load an AdMob request; if it fails, showNativeAd
 * loads a Facebook NativeAd and, once loaded, inflates fb_nativeads_layout into that row's
 * nativeAdContainer and fills it from the ad. Each holder passes its own binding along, so view
 * changes touch only its row.
 */
package adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhojpuri.videos.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.pelrorex.cricket.videos.databinding.RawVideolistBinding;

import java.util.ArrayList;
import java.util.List;

import model.VideoListModel;

public class VideoListAdapter extends  RecyclerView.Adapter<VideoListAdapter.VideoListHolder>{
    private final Context context;
    private ItemClick itemClick;
    /**
     * Reassigned by each onCreateViewHolder; holders and showNativeAd work on their own binding
     * references, not on this field.
     */
    private RawVideolistBinding mBinding;
    private VideoListModel videoListModel;


    public VideoListAdapter(ItemClick itemClick, Context context, VideoListModel videoListModel) {
        this.context = context;
        this.itemClick = itemClick;
        this.videoListModel = videoListModel;
    }

    @Override
    public VideoListAdapter.VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.raw_videolist, parent, false);
        return new VideoListHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(VideoListHolder holder, int position) {

        // The root view is tagged with its bound index so the index can be read back from the
        // view.
        holder.itemView.setTag(position);
        holder.set(position);
    }

    @Override
    public int getItemCount() {

         return videoListModel.data.size();
    }

    public interface ItemClick {
        void onNameClick(int position);

    }

    public class VideoListHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows the adapter field of the same name, so every mBinding inside set refers to this
         * holder's row.
         */
        private RawVideolistBinding mBinding;

        public VideoListHolder(RawVideolistBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

        }


        private void set(final int position) {

            // The id "-1" marks a placeholder entry: a list with ids "12", "-1", "15" renders a
            // video, an ad slot, then a video. Calling equals on id requires every entry's id to
            // be non-null.
            if(videoListModel.data.get(position).id.equals("-1")){
                AdRequest adRequest = new AdRequest.Builder().build();
                mBinding.flMain.setVisibility(View.GONE);
                mBinding.nativAdView.setVisibility(View.VISIBLE);
                mBinding.nativAdView.loadAd(adRequest);
                // Fall back to a Facebook native ad when the AdMob one fails
                mBinding.nativAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // This holder's binding is passed on so the Facebook ad lands in the same
                        // row whose AdMob load failed.
                        showNativeAd(mBinding);
                    }
                });

            } else {
                // A recycled holder may last have been an ad row, so both visibilities are reset
                // and any Facebook ad view left in nativeAdContainer is cleared before the video
                // is shown.
                mBinding.flMain.setVisibility(View.VISIBLE);
                mBinding.nativAdView.setVisibility(View.GONE);
                mBinding.nativeAdContainer.removeAllViews();

                Glide.with(context).load(videoListModel.data.get(position).thumb).into(mBinding.ivThumb);
                mBinding.tvVideoName.setText(videoListModel.data.get(position).file_name);

                mBinding.ivThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the index captured at bind time rather than the holder's current
                        // adapter position.
                        Log.d("Tag", "Pos=" + position);
                        itemClick.onNameClick(position);


                    }
                });
            }
        }
    }

    private void showNativeAd(final RawVideolistBinding mBinding){
        // Each call creates a new NativeAd, with the placement id read from the fb_native_ads_id
        // string resource.
        final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.fb_native_ads_id));

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure this only logs, leaving the row's views as they were.
                Log.d("Mopub", "FB FAILEDDDD");
            }

            @Override
            public void onAdLoaded(Ad ad) {

                LayoutInflater inflater = LayoutInflater.from(context);
                // Add the ad view to your activity layout
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_nativeads_layout, mBinding.nativeAdContainer, false);
                // Clearing first keeps repeated loads into the same container from stacking ad
                // views.
                mBinding.nativeAdContainer.removeAllViews();
                mBinding.nativeAdContainer.addView(adView);

                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Title, social context, body and call-to-action text all come straight from the
                // loaded ad.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The icon is downloaded and set by the SDK's own static helper rather than
                // through Glide.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The AdChoices view is built for this specific ad and placed in its dedicated
                // container inside the ad layout.
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                List<View> clickableViews = new ArrayList<View>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered for the ad, but only the title and
                // call-to-action are passed as clickable views, so taps elsewhere in the layout do
                // not trigger the ad click.
                nativeAd.registerViewForInteraction(mBinding.nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

// Initiate a request to load an ad.
        nativeAd.loadAd();
    }
}
