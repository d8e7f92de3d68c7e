/*
 * Lists the videos of one category. setData reads the int category id from the arguments, builds
 * the cache key from it and, when online, lets getData request the list. The callback inserts ad
 * placeholder rows, sets the adapter and caches the reply. When a request fails, getDataFromPref
 * replays the cached JSON if any was saved. Taps arrive through the adapter's ItemClick and open a
 * VideoDetailesFragment in the parent container with the tapped row's fields.
 */
package fragment;

import adapter.VideoListAdapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bhojpuri.videos.R;
import com.google.gson.Gson;
import com.pelrorex.cricket.videos.databinding.FrgVideolistBinding;

import container.BaseContainerFragment;

import model.VideoListModel;

import retrofit.ApiClient;
import retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import utility.MyPreference;
import utility.Utills;

public class VideoListFragment extends Fragment implements VideoListAdapter.ItemClick {

    private FrgVideolistBinding mBinding;
    private int cat_id;
    private String cat_name;
    private VideoListModel videoListModel;
    private LinearLayoutManager mLinearLayoutManager;
    private VideoListAdapter adapter;
    private MyPreference preference;
    /**
     * setData turns this into "Video_List" plus the category id. getData and getDataFromPref read
     * the key only after that.
     */
    private String video_list_text = "Video_List";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_videolist, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        setData();
        return mBinding.getRoot();
    }

    private void setData() {

        preference = new MyPreference(getActivity());

        // Read with getInt, so the caller must store the category id as an int under "id".
        cat_id = getArguments().getInt("id");
        cat_name = getArguments().getString("name");
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.frgRattingRecycler.setLayoutManager(mLinearLayoutManager);

        video_list_text = video_list_text + cat_id;

        // When offline, no request is made and the cache is not read either; the list stays empty
        // with a snackbar.
        if (Utills.isInternetAvailable(getActivity())) {
            getData();
        } else {
            Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.internet_connection_unavailable));
        }
    }

    private void getData() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Utills.showLoadingDialog(getActivity());
        // The second argument is 0 here, while the detail screen passes the current video's id in
        // that position.
        Call<VideoListModel> call = apiService.getVideoList(cat_id, 0);
        call.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {
                // A null body is sent to onFailure, which closes the dialog and may fall back to
                // the cache.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Utills.dismissLoadingDialog();
                videoListModel = response.body();
                Gson gson = new Gson();
                // Serialized before placeholders are inserted, so the cached JSON has no ad rows
                // and getDataFromPref shows the plain list.
                String result = gson.toJson(videoListModel);

                Log.e(Utills.TAG, "Result== " + result);
                if (videoListModel.status.equals("1")) {
                    if (videoListModel.data.size() > 0) {

                        // Add Ads to RecyclerView
                        Log.d("TAG", "NO OF ADS==" + (videoListModel.data.size() / 5));
                        // One placeholder is added per full five videos. For 12 videos, 12/5 = 2:
                        // the first insert goes at 10, then one at 5, which pushes the first to
                        // 11. Inserting from the highest index down keeps earlier inserts from
                        // shifting positions still to be used. For exactly 10 videos, index 10
                        // equals the size, which add accepts, so the list ends with a placeholder.
                        for (int i = videoListModel.data.size() / 5; i >= 1; i--) {
                            VideoListModel.Data adsObject = videoListModel.new Data();
                            // id "-1" is the only field set on a placeholder; its other fields
                            // keep their defaults.
                            adsObject.id = "-1";
                            videoListModel.data.add(i * 5, adsObject);
                        }

                        adapter = new VideoListAdapter(VideoListFragment.this, getActivity(), videoListModel);
                        mBinding.frgRattingRecycler.setAdapter(adapter);
                        // Saved only when the status is "1" and the list is non-empty. An empty
                        // list sets no adapter and leaves any earlier cache in place.
                        preference.setData(video_list_text, result);
                    }
                } else {
                    Utills.snackBarLong(mBinding.llMain, videoListModel.message);
                }
            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                Utills.dismissLoadingDialog();
                if (getActivity() == null)
                    return;
                // An empty string from the preference means no list was cached for this category,
                // so the server error is shown instead.
                if (preference.getData(video_list_text).equals("")) {
                    Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.server_connction_error));
                } else {
                    getDataFromPref();
                }
            }
        });
    }

    private void getDataFromPref() {
        Gson gson = new Gson();
        videoListModel = gson.fromJson(preference.getData(video_list_text), VideoListModel.class);
        Log.e(Utills.TAG, "LOCAL Result== " + preference.getData(video_list_text));
        if (videoListModel.status.equals("1")) {
            if (videoListModel.data.size() > 0) {
                adapter = new VideoListAdapter(this, getActivity(), videoListModel);
                mBinding.frgRattingRecycler.setAdapter(adapter);
            }
        } else {
            Utills.snackBarLong(mBinding.llMain, videoListModel.message);
        }
    }

    @Override
    public void onNameClick(int position) {
        VideoDetailesFragment fragment = new VideoDetailesFragment();
        Bundle bundle = new Bundle();
        // position indexes the same list as the adapter, placeholders included. The keys match
        // those the detail fragment's setData reads.
        bundle.putString("id", videoListModel.data.get(position).id);
        bundle.putString("url", videoListModel.data.get(position).url);
        bundle.putString("prnt_id", videoListModel.data.get(position).prnt_id);
        bundle.putString("file_name", videoListModel.data.get(position).file_name);
        bundle.putString("thumb", videoListModel.data.get(position).thumb);
        fragment.setArguments(bundle);
        ((BaseContainerFragment) getParentFragment()).addFragment(fragment, true);
    }
}
