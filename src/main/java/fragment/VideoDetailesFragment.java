/*
 * Shows one video with its title, thumbnail, description and a list of related videos, plus a
 * share button and an ad slot. Its arguments come from the onNameClick bundles in the list
 * fragment or in this class itself, under the keys id, url, prnt_id, file_name and thumb. setData
 * reads them, wires the views and, when online, lets getData request the related list. A
 * successful reply is cached in MyPreference under a prefix plus the video id, and getDataFromPref
 * replays it when a later request fails. An Admob native view is tried first; only if it fails
 * does showNativeAd fill a separate container with a native ad from com.facebook.ads.
 */
package fragment;

import adapter.VideoListAdapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bhojpuri.videos.R;
import com.bumptech.glide.Glide;
import com.cricketvideos.MainActivity;
import com.cricketvideos.VideoPlayActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.pelrorex.cricket.videos.databinding.FrgVideoDetailsBinding;

import container.BaseContainerFragment;

import java.util.ArrayList;
import java.util.List;

import model.NotificationStateModel;
import model.VideoListModel;

import retrofit.ApiClient;
import retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import utility.MyPreference;
import utility.Utills;
import utility.WebAPI;

public class VideoDetailesFragment extends Fragment implements VideoListAdapter.ItemClick {

    private FrgVideoDetailsBinding mBinding;
    private VideoListAdapter adapter;
    /**
     * url is the video's id on the video site. It becomes the v parameter of the shared watch
     * link, is passed unchanged to VideoPlayActivity, and is compared with each related item's url
     * in removeSelfId.
     */
    private String id, url, parent_id, name, thumb;
    /**
     * Holds the share text, rebuilt on each share tap from name and url. shareVideo reads it, so
     * it must be set before that call.
     */
    private String text = "";
    private MyPreference preference;
    private LinearLayoutManager mLinearLayoutManager;
    private VideoListModel videoListModel;
    private String TAG = "TAG";
    /**
     * Cache key prefix. The full key appends the current video id, so each video keeps its own
     * cached related list.
     */
    private String video_detailes_text = "Video_List";
    /**
     * Kept as a field because the load callback reads the ad's title, body, icon and media from it
     * after loadAd has returned.
     */
    private NativeAd nativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_video_details, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        setData();
        return mBinding.getRoot();
    }

    private void setData() {
        preference = new MyPreference(getActivity());
        // Arguments must be set. id and prnt_id must hold decimal integers, because getData and
        // shareVideo pass them to Integer.parseInt.
        id = getArguments().getString("id");
        url = getArguments().getString("url");
        parent_id = getArguments().getString("prnt_id");
        name = getArguments().getString("file_name");
        thumb = getArguments().getString("thumb");

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rcviewVideolist.setLayoutManager(mLinearLayoutManager);
        // Turns off nested scrolling for the related list, so the surrounding layout drives the
        // scrolling.
        mBinding.rcviewVideolist.setNestedScrollingEnabled(false);
        mBinding.tvName.setText(name);
        Glide.with(getActivity())
                .load(thumb)
                .into(mBinding.ivVideoThumb);
        Log.d("Tag", "http://img.youtube.com/vi/" + url + "/mqdefault.jpg");

        // Load and Show Admob Native Ads
        AdRequest request = new AdRequest.Builder()
                .build();
        mBinding.nativAdView.loadAd(request);
        // On failure the Admob view is hidden so it takes no space, and the fallback ad is
        // requested. When Admob loads, the fallback is never created.
        mBinding.nativAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mBinding.nativAdView.setVisibility(View.GONE);
                showNativeAd();     // If Admob is not available then show fb native ads
            }
        });

        mBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the text at tap time as the title, a newline, then a watch link with url
                // as the video id.
                text = name + "\n https://www.youtube.com/watch?v=" + url;
                shareVideo();
            }
        });

        mBinding.ivVideoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the thumbnail opens the player, passing the same url string as the "url"
                // extra.
                startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                        .putExtra("url", url));
            }
        });

        ((MainActivity) getActivity()).displayInterstitial();
        // When offline, neither the request nor the cache is used. The cache is read only after a
        // request fails, so the related list stays empty even if an earlier reply was cached.
        if (Utills.isInternetAvailable(getActivity())) {
            getData();
        } else {
            Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.internet_connection_unavailable));
        }
    }

    private void getData() {
        Log.d("catid", parent_id);
        Log.d("videoid", id);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Utills.showLoadingDialog(getActivity());
        // Both strings are parsed to ints here: the parent id comes first, then the current
        // video's id.
        Call<VideoListModel> call = apiService.getVideoList(Integer.parseInt(parent_id), Integer.parseInt(id));
        call.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {
                // A null body goes into onFailure, which also decides whether to fall back to the
                // cache.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Utills.dismissLoadingDialog();
                videoListModel = response.body();

                Gson gson = new Gson();
                // The model is serialized before removeSelfId runs, so the cached copy still
                // contains the current video. getDataFromPref removes it again after reading.
                String result = gson.toJson(videoListModel);

                Log.e(Utills.TAG, "Result== " + result);
                if (videoListModel.status.equals("1")) {
                    // The reply is cached only when the status is "1"; any other status leaves an
                    // earlier cached copy in place.
                    preference.setData(video_detailes_text + id, result);
                    // Must run before the adapter is built, so the current video is not listed as
                    // related to itself.
                    removeSelfId();
                    adapter = new VideoListAdapter(VideoDetailesFragment.this, getActivity(), videoListModel);
                    mBinding.rcviewVideolist.setAdapter(adapter);
                    Log.e(Utills.TAG, "Des " + videoListModel.description.toString());
                    // The description is HTML and is rendered through Html.fromHtml. A null
                    // description would already throw on the log line above.
                    mBinding.tvDes.setText(Html.fromHtml(videoListModel.description));
                } else {
                    Utills.snackBarLong(mBinding.llMain, videoListModel.message);
                }
            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                Utills.dismissLoadingDialog();
                // Unlike onResponse, this callback checks for a detached fragment before touching
                // views or resources.
                if (getActivity() != null) {
                    // An empty string from the preference means nothing was cached for this video,
                    // and only then is the server error shown.
                    if (preference.getData(video_detailes_text + id).equals("")) {
                        Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.server_connction_error));
                    } else {
                        getDataFromPref();
                    }
                }
            }
        });
    }

    private void getDataFromPref() {
        Gson gson = new Gson();
        // Reads the JSON written in onResponse, which is stored only when the status is "1". The
        // else branch therefore shows a message only if the key holds something else.
        videoListModel = gson.fromJson(preference.getData(video_detailes_text + id), VideoListModel.class);
        Log.e(Utills.TAG, "LOCAL Result== " + preference.getData(video_detailes_text + id));
        if (videoListModel.status.equals("1")) {
            removeSelfId();
            adapter = new VideoListAdapter(this, getActivity(), videoListModel);
            mBinding.rcviewVideolist.setAdapter(adapter);
            Log.e(Utills.TAG, "Des " + videoListModel.description.toString());
            mBinding.tvDes.setText(Html.fromHtml(videoListModel.description));
        } else {
            Utills.snackBarLong(mBinding.llMain, videoListModel.message);
        }
    }

    @Override
    public void onNameClick(int position) {
        // Opens a further detail screen for the tapped related video, using the same keys setData
        // reads. The screen is pushed through the parent BaseContainerFragment, so this fragment
        // must be hosted inside one.
        VideoDetailesFragment fragment = new VideoDetailesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", videoListModel.data.get(position).id);
        bundle.putString("url", videoListModel.data.get(position).url);
        bundle.putString("prnt_id", videoListModel.data.get(position).prnt_id);
        bundle.putString("file_name", videoListModel.data.get(position).file_name);
        bundle.putString("thumb", videoListModel.data.get(position).thumb);
        fragment.setArguments(bundle);
        ((BaseContainerFragment) getParentFragment()).addFragment(fragment, true);
        ((MainActivity) getActivity()).backFragment();
    }

    public void removeSelfId() {
        // Compares each related item's url with this video's url and removes matches from the
        // shared model. Both the adapter and onNameClick index that same list.
        for (int i = 0; i < videoListModel.data.size(); i++) {

            if (videoListModel.data.get(i).url.equals(url)) {
                videoListModel.data.remove(i);
            }
        }
    }

    private void shareVideo() {
        // Reports the share to the server first. The call is asynchronous and its result is
        // ignored, so the chooser opens whether or not it succeeds.
        shareVideoAPI(Integer.parseInt(id));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The body is the prepared text, a blank line, the share_text resource, and then a store
        // link built from this app's own package name.
        String shareBody = text + "\n\n" + getResources().getString(R.string.share_text) + "\nhttp://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(com.wang.avi.R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    private void shareVideoAPI(int file_id) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Only failures are logged; a successful reply is discarded.
        Call<NotificationStateModel> call = apiService.shareVideoAPI(file_id, WebAPI.APP_ID);
        call.enqueue(new Callback<NotificationStateModel>() {
            @Override
            public void onResponse(Call<NotificationStateModel> call, Response<NotificationStateModel> response) {
            }

            @Override
            public void onFailure(Call<NotificationStateModel> call, Throwable t) {
                Log.e(Utills.TAG, "Error== " + t.toString());
            }
        });
    }

    private void showNativeAd() {

        // The Admob failure can arrive after the fragment is detached. Without an activity, no
        // fallback ad is created.
        if (getActivity() != null) {
            nativeAd = new NativeAd(getActivity(), getActivity().getString(R.string.fb_native_ads_id));
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // On error the container stays empty, because the Admob view is already
                    // hidden.
                    Log.d("Mopub", "FB FAILEDDDD");
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Inflate Native Ad into Container
                    if (getActivity() != null) {
                        // The ad loads asynchronously, so the activity is checked again before
                        // inflating into the fragment's views.
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        // Add the Ad view into the ad container.
                        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_nativeads_layout, mBinding.nativeAdContainer, false);
                        // The inflated ad layout is attached to the container first, then its
                        // child views are looked up and filled.
                        mBinding.nativeAdContainer.addView(adView);

                        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                        // Setting the Text
                        nativeAdTitle.setText(nativeAd.getAdTitle());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        nativeAdBody.setText(nativeAd.getAdBody());
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                        // Downloading and setting the ad icon.
                        NativeAd.Image adIcon = nativeAd.getAdIcon();
                        // The library downloads the icon into its image view, and the media view
                        // loads the cover image from the same ad.
                        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                        // Download and setting the cover image.
                        nativeAdMedia.setNativeAd(nativeAd);
                        // Add the AdChoices icon
                        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                        // The AdChoices icon is built from the same ad and placed in its own slot
                        // in the layout.
                        AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                        adChoicesContainer.addView(adChoicesView);
                        // Register the Title and CTA button to listen for clicks.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // The whole container is registered as the ad view, but only the title and
                        // the call-to-action button act as click targets.
                        nativeAd.registerViewForInteraction(mBinding.nativeAdContainer, clickableViews);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // Starts the request; the listener above receives the result.
            nativeAd.loadAd();
        }
    }
}
