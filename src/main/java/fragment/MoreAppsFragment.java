/*
 * Shows a list of other apps fetched from the server and opens the one the user taps. Creating the
 * view sets a linear layout on the recycler, retitles the host MainActivity and asks it for an
 * interstitial. Only when a connection exists does it enqueue the request, and the callback then
 * builds the adapter from the response model. Taps come back through the adapter's ItemClick into
 * openApp, which reads that same model field, so a tap can only be handled after a successful
 * response.
 */
package fragment;

import adapter.MoreAppsListAdapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bhojpuri.videos.R;
import com.cricketvideos.MainActivity;
import com.pelrorex.cricket.videos.databinding.FrgMoreappsBinding;

import model.MoreAppsListModel;

import retrofit.ApiClient;
import retrofit.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import utility.Utills;
import utility.WebAPI;

public class MoreAppsFragment extends Fragment implements MoreAppsListAdapter.ItemClick {

    private FrgMoreappsBinding mBinding;
    private LinearLayoutManager mLinearLayoutManager;
    private MoreAppsListAdapter adapter;
    /**
     * Holds the response kept after a successful call. openApp indexes its data list with the
     * adapter position, so the adapter and this list must stay in the same order.
     */
    private MoreAppsListModel moreAppsListModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_moreapps, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        setData();
        return mBinding.getRoot();
    }

    private void setData() {

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerview.setLayoutManager(mLinearLayoutManager);
        ((MainActivity) getActivity()).setTitle("More Apps");
        ((MainActivity) getActivity()).displayInterstitial();
        // With no connection no request is made and no adapter is set, so the list stays empty and
        // only a snackbar explains why.
        if (Utills.isInternetAvailable(getActivity())) {
            getData();
        } else {
            Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.internet_connection_unavailable));
        }
    }

    private void getData() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Both callbacks close this dialog. A missing body is routed through onFailure, so the
        // dialog is closed once on that path too.
        Utills.showLoadingDialog(getActivity());
        Call<MoreAppsListModel> call = apiService.getMoreAppsList(WebAPI.APP_ID);
        call.enqueue(new Callback<MoreAppsListModel>() {
            @Override
            public void onResponse(Call<MoreAppsListModel > call, Response<MoreAppsListModel> response) {
                // Retrofit gives a null body for unsuccessful responses. Wrapping the response in
                // an HttpException sends those cases down the single error path.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Utills.dismissLoadingDialog();
                moreAppsListModel = response.body();
                Log.e(Utills.TAG, "Result== " + moreAppsListModel.toString());
                // The reply can arrive after the fragment is detached. Returning here leaves the
                // views and resources untouched, while the model has already been stored.
                if (getActivity() == null)
                    return;
                // Status "1" marks success. An empty data list then sets no adapter at all, so the
                // recycler stays blank and no message is shown.
                if (moreAppsListModel.status.equals("1")) {
                    if (moreAppsListModel.data.size() > 0) {
                        adapter = new MoreAppsListAdapter(MoreAppsFragment.this, getActivity(), moreAppsListModel);
                        mBinding.recyclerview.setAdapter(adapter);
                    }
                } else {
                    // The server message is shown twice, once as a toast and once as a snackbar.
                    Toast.makeText(getActivity(), moreAppsListModel.message, Toast.LENGTH_SHORT).show();
                    Utills.snackBarLong(mBinding.llMain, moreAppsListModel.message);
                }
            }

            @Override
            public void onFailure(Call<MoreAppsListModel> call, Throwable t) {
                Utills.dismissLoadingDialog();
                if (getActivity() == null)
                    return;
                Utills.snackBarLong(mBinding.llMain, getResources().getString(R.string.server_connction_error));
                Log.e(Utills.TAG, "Error== " + t.toString());
            }
        });
    }

    @Override
    public void onNameClick(int position) {
        openApp(position);
    }

    private void openApp(int position ) {
        // A non-empty url takes priority and is opened by any handler for ACTION_VIEW. Only an
        // empty url falls back to the package name.
        if (!moreAppsListModel.data.get(position).url.equals("")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsListModel.data.get(position).url)));
        } else {
            // The packagename value is parsed as a URI exactly as stored, so it must already form
            // a URI some app can view. Anything else finds no activity and ends in the catch
            // below.
            Uri uri = Uri.parse(moreAppsListModel.data.get(position).packagename);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened screen out of the back stack once the user leaves it.
            // NEW_DOCUMENT together with MULTIPLE_TASK starts it as its own task each time instead
            // of reusing an existing one.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + moreAppsListModel.data.get(position).packagename)));
            }

        }
    }
}
