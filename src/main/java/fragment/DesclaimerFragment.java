/*
 * Builds the view for a fixed screen by inflating frg_desclaimer through data binding and
 * returning the binding's root.
 */
package fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bhojpuri.videos.R;
import com.pelrorex.cricket.videos.databinding.FrgDesclaimerBinding;

public class DesclaimerFragment extends Fragment {

    private FrgDesclaimerBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frg_desclaimer, container, false);
        // This must follow the inflate, since mBinding is null until then.
        ButterKnife.bind(this, mBinding.getRoot());

        return mBinding.getRoot();
    }

}
