/*
 * Builds the home screen by inflating the home layout, fetching the category list over Retrofit,
 * and filling a vertical category list and a top-video pager from one CategoryListModel. A
 * successful response is also saved as JSON in MyPreference. A failed or empty response falls back
 * to that saved copy through getDataFromPref, which repeats the same steps. After the data is
 * shown, it either opens a video-details screen once per launch when the activity's intent carries
 * a "videoid" extra, or starts the timer that rotates the pager. Category taps come back through
 * onNameClick, and categoryListModel is the state shared by the callbacks, the timer and that
 * handler.
 */
package fragment;

import adapter.CategoryListAdapter;
import adapter.HomeTopVideoAdapter;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bhojpuri.videos.R;
import com.cricketvideos.MainActivity;
import com.google.gson.Gson;
import com.pelrorex.cricket.videos.databinding.FrgHomeBinding;

import container.BaseContainerFragment;

import model.CategoryListModel;
import model.NotificationStateModel;

import retrofit.ApiClient;
import retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import utility.MyPreference;
import utility.Utills;
import utility.WebAPI;

public class HomeFragment extends Fragment implements CategoryListAdapter.ItemClick {
    FrgHomeBinding mBinding;
    private String TAG = "TAG";
    private CategoryListAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Last loaded response, from the network or the cache; the timer advances and reschedules only
     * while this is set.
     */
    private CategoryListModel categoryListModel;
    private HomeTopVideoAdapter mAdapter;
    private MyPreference preference;

    // Advances the top video pager every 3.5 seconds, wrapping back to item 1
    private CountDownTimer mTimer = new CountDownTimer(3500, 3500) {
        // The interval equals the duration, so ticks carry no work and only onFinish matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (categoryListModel != null) {
                // With 5 videos, size-1 is 4: the pager goes 1→2→3→4 and then from 4 back to 1.
                if (mBinding.vpHome.getCurrentItem() < categoryListModel.videolist.size() - 1)
                    mBinding.vpHome.setCurrentItem(mBinding.vpHome.getCurrentItem() + 1);
                else
                    mBinding.vpHome.setCurrentItem(1);
                // Restarting makes the one-shot CountDownTimer repeat; the cancel in onDestroyView
                // is what ends the loop.
                mTimer.start();
            }
        }
    };

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_home, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // Runs after inflation because setData and the network callbacks use mBinding.
        setData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the rotation so onFinish no longer moves the pager after its view is gone.
        mTimer.cancel();
    }

    private void setData() {
        preference = new MyPreference(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.rclvCategory.setLayoutManager(mLinearLayoutManager);
        mBinding.rclvCategory.setNestedScrollingEnabled(false);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mBinding.vpHome.setClipToPadding(false);
        // Insets pages by a thirteenth of the screen width on each side, e.g. 1080 px gives 83 px,
        // and with clipToPadding off the neighbouring pages show in that padding.
        mBinding.vpHome.setPadding(size.x / 13, 0, size.x / 13, 0);

        // When offline, nothing is loaded, not even the cache; only a message is shown.
        if (Utills.isInternetAvailable(getActivity()))
            getData();
        else {
            Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.internet_connection_unavailable));
        }

    }

    private void getData() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Closed again in onResponse or, on the null-body path, in onFailure.
        Utills.showLoadingDialog(getActivity());


        Call<CategoryListModel> call = apiService.getCategoryList(WebAPI.APP_ID);
        call.enqueue(new Callback<CategoryListModel>() {
            @Override
            public void onResponse(Call<CategoryListModel> call, Response<CategoryListModel> response) {
                // A missing body is handled as a failure so that the cached response can be used.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Utills.dismissLoadingDialog();
                categoryListModel = response.body();
                Gson gson = new Gson();
                // Serialized back to JSON so that the same string is logged and, on success,
                // cached.
                String result = gson.toJson(categoryListModel);
                Log.e(Utills.TAG, "Result== " + result);
                // The response can arrive after the fragment is detached; stop before touching the
                // activity.
                if (getActivity() == null)
                    return;
                // Only status "1" fills the screen; any other status shows the server's message
                // instead.
                if (categoryListModel.status.equals("1")) {

                    if (categoryListModel.catlist != null && categoryListModel.catlist.size() > 0) {
                        adapter = new CategoryListAdapter(HomeFragment.this, getActivity(), categoryListModel);
                        mBinding.rclvCategory.setAdapter(adapter);
                    }
                    if (categoryListModel.videolist != null && categoryListModel.videolist.size() > 0) {
                        mAdapter = new HomeTopVideoAdapter(getActivity(), categoryListModel, HomeFragment.this);
                        mBinding.vpHome.setAdapter(mAdapter);
                        // Starts on the second item, which is also the target the timer wraps back
                        // to.
                        mBinding.vpHome.setCurrentItem(1);
                    }
                    ((MainActivity) getActivity()).adNetwork = categoryListModel.anet;
                    // The flag lives on MainActivity, so banner ads are requested once for the
                    // activity even if this fragment loads again.
                    if (!((MainActivity) getActivity()).isBannerAdLoaded) {
                        ((MainActivity) getActivity()).showBanerAds();
                        ((MainActivity) getActivity()).isBannerAdLoaded = true;
                    }
                    // Saved only under status "1", so getDataFromPref reads a response that passed
                    // this check.
                    preference.setCategoryListResponse(result);

                    if (getActivity().getIntent() != null) {
                        // isFirstTime limits the deep link to one use; it is cleared below before
                        // navigating.
                        if (getActivity().getIntent().hasExtra("videoid") && ((MainActivity) getActivity()).isFirstTime) {

                            // The notification open is reported only for a non-empty noti_id and
                            // only when online.
                            if (getActivity().getIntent().hasExtra("noti_id") &&
                                    !getActivity().getIntent().getExtras().getString("noti_id").equals("")) {
                                if (Utills.isInternetAvailable(getActivity()))
                                    notificationOpen(Integer.parseInt(getActivity().getIntent().getExtras().getString("noti_id")));
                            }

                            ((MainActivity) getActivity()).isFirstTime = false;
                            VideoDetailesFragment videoDetailesFragment = new VideoDetailesFragment();
                            Bundle bundle = new Bundle();
                            // The intent extras videoid, videoname, url, catid and thumb are
                            // copied under the argument keys id, file_name, url, prnt_id and
                            // thumb.
                            bundle.putString("id", getActivity().getIntent().getExtras().getString("videoid"));
                            bundle.putString("file_name", getActivity().getIntent().getExtras().getString("videoname"));
                            bundle.putString("url", getActivity().getIntent().getExtras().getString("url"));
                            bundle.putString("prnt_id", getActivity().getIntent().getExtras().getString("catid"));
                            bundle.putString("thumb", getActivity().getIntent().getExtras().getString("thumb"));
                            videoDetailesFragment.setArguments(bundle);
                            ((BaseContainerFragment) getParentFragment()).addFragment(videoDetailesFragment, true);
                            ((MainActivity) getActivity()).backFragment();
                        } else if (categoryListModel.videolist != null && categoryListModel.videolist.size() > 0) {
                            // The pager rotates only when no deep link was opened.
                            mTimer.start();
                        }
                    }
                } else {
                    Utills.snackBarLong(mBinding.llMain, categoryListModel.message);
                }
            }

            @Override
            public void onFailure(Call<CategoryListModel> call, Throwable t) {
                // Dismissed before the detach check so the dialog closes even if the fragment is
                // gone.
                Utills.dismissLoadingDialog();
                if (getActivity() == null)
                    return;
                // An empty cached response leaves nothing to fall back to, so only the error is
                // shown.
                if (preference.getCategoryListResponse().equals(""))
                    Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.server_connction_error));
                else
                    getDataFromPref();
                Log.e(Utills.TAG, "Error== " + t.toString());
            }
        });
    }

    private void getDataFromPref() {
        Gson gson = new Gson();
        // Rebuilds the shared model from the cached JSON; the steps below mirror onResponse's
        // success branch but do not save again.
        categoryListModel = gson.fromJson(preference.getCategoryListResponse(), CategoryListModel.class);
        Log.e(Utills.TAG, "LOCAL Result== " + preference.getCategoryListResponse());
        if (categoryListModel.status.equals("1")) {
            if (categoryListModel.catlist != null && categoryListModel.catlist.size() > 0) {
                adapter = new CategoryListAdapter(HomeFragment.this, getActivity(), categoryListModel);
                mBinding.rclvCategory.setAdapter(adapter);
            }
            if (categoryListModel.videolist != null && categoryListModel.videolist.size() > 0) {
                mAdapter = new HomeTopVideoAdapter(getActivity(), categoryListModel, HomeFragment.this);
                mBinding.vpHome.setAdapter(mAdapter);
                mBinding.vpHome.setCurrentItem(1);
            }
            ((MainActivity) getActivity()).adNetwork = categoryListModel.anet;
            if (!((MainActivity) getActivity()).isBannerAdLoaded) {
                ((MainActivity) getActivity()).showBanerAds();
                ((MainActivity) getActivity()).isBannerAdLoaded = true;
            }
            if (getActivity().getIntent().hasExtra("videoid") && ((MainActivity) getActivity()).isFirstTime) {

                if (getActivity().getIntent().hasExtra("noti_id") &&
                        !getActivity().getIntent().getExtras().getString("noti_id").equals("")) {
                    if (Utills.isInternetAvailable(getActivity()))
                        notificationOpen(Integer.parseInt(getActivity().getIntent().getExtras().getString("noti_id")));
                }

                ((MainActivity) getActivity()).isFirstTime = false;
                VideoDetailesFragment videoDetailesFragment = new VideoDetailesFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", getActivity().getIntent().getExtras().getString("videoid"));
                bundle.putString("file_name", getActivity().getIntent().getExtras().getString("videoname"));
                bundle.putString("url", getActivity().getIntent().getExtras().getString("url"));
                bundle.putString("prnt_id", getActivity().getIntent().getExtras().getString("catid"));
                bundle.putString("thumb", getActivity().getIntent().getExtras().getString("thumb"));

                videoDetailesFragment.setArguments(bundle);
                ((BaseContainerFragment) getParentFragment()).addFragment(videoDetailesFragment, true);
                ((MainActivity) getActivity()).backFragment();
            } else if (categoryListModel.videolist != null && categoryListModel.videolist.size() > 0)
                mTimer.start();
        }
    }

    private void notificationOpen(int noti_id) {
        // Reports the open state for this notification; the response is ignored and failures are
        // only logged.
        Call<NotificationStateModel> call = ApiClient.getClient().create(ApiInterface.class).sendNotiState(noti_id, WebAPI.NOTIFICTION_OPEN_STATE);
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

    @Override
    public void onNameClick(int position) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        // position indexes catlist, the list the adapter was built from; the id string must parse
        // as an integer.
        bundle.putInt("id", Integer.parseInt(categoryListModel.catlist.get(position).id));
        bundle.putString("name", categoryListModel.catlist.get(position).category_name.toString());
        videoListFragment.setArguments(bundle);
        ((BaseContainerFragment) getParentFragment()).addFragment(videoListFragment, true);
        ((MainActivity) getActivity()).backFragment();
    }

}
