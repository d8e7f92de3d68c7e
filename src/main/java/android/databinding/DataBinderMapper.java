/*
 * Maps layout ids to binding classes, and root-view tags to layout ids, for eight layouts.
 * getLayoutId turns a root tag such as "layout/frg_home_0" into a layout id. getDataBinder uses
 * that id to pick the class whose static bind checks the same tag and builds the binding. An
 * unknown tag yields 0, an unknown id yields null, and convertBrIdToString reads variable names
 * from a one-entry table.
 */
package android.databinding;

import com.pelrorex.cricket.videos.R;
import com.pelrorex.cricket.videos.databinding.FrgDesclaimerBinding;
import com.pelrorex.cricket.videos.databinding.FrgHomeBinding;
import com.pelrorex.cricket.videos.databinding.FrgMoreappsBinding;
import com.pelrorex.cricket.videos.databinding.FrgVideoDetailsBinding;
import com.pelrorex.cricket.videos.databinding.FrgVideolistBinding;
import com.pelrorex.cricket.videos.databinding.RawCategoryBinding;
import com.pelrorex.cricket.videos.databinding.RawMoreappsBinding;
import com.pelrorex.cricket.videos.databinding.RawVideolistBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case delegates to that class's bind, which throws if the view's tag does not match the
     * layout; any id outside the eight cases returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case R.layout.frg_desclaimer:
                return FrgDesclaimerBinding.bind(view, bindingComponent);
            case R.layout.frg_home:
                return FrgHomeBinding.bind(view, bindingComponent);
            case R.layout.frg_moreapps:
                return FrgMoreappsBinding.bind(view, bindingComponent);
            case R.layout.frg_video_details:
                return FrgVideoDetailsBinding.bind(view, bindingComponent);
            case R.layout.frg_videolist:
                return FrgVideolistBinding.bind(view, bindingComponent);
            case R.layout.raw_category:
                return RawCategoryBinding.bind(view, bindingComponent);
            case R.layout.raw_moreapps:
                return RawMoreappsBinding.bind(view, bindingComponent);
            case R.layout.raw_videolist:
                return RawVideolistBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * With no cases in the switch, every id returns null for a multi-view root.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch (layoutId) {
        }
        return null;
    }

    int getLayoutId(String tag) {
        // The null check is needed because a switch on a null String throws NullPointerException;
        // a null tag and any unlisted tag both return 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/frg_desclaimer_0":
                return R.layout.frg_desclaimer;
            case "layout/frg_home_0":
                return R.layout.frg_home;
            case "layout/frg_moreapps_0":
                return R.layout.frg_moreapps;
            case "layout/frg_video_details_0":
                return R.layout.frg_video_details;
            case "layout/frg_videolist_0":
                return R.layout.frg_videolist;
            case "layout/raw_category_0":
                return R.layout.raw_category;
            case "layout/raw_moreapps_0":
                return R.layout.raw_moreapps;
            case "layout/raw_videolist_0":
                return R.layout.raw_videolist;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // For example, with one key only id 0 yields "_all", while -1 or 1 returns null instead of
        // throwing on the array access.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all"};
    }
}
