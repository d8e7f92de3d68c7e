/*
 * Declares five Retrofit GET calls whose paths come from WebAPI and whose int parameters go out as
 * query strings. The Gson converter builds each model from the reply. sendNotiState and
 * shareVideoAPI share NotificationStateModel, since both replies carry only status and message.
 */
package retrofit;

import model.CategoryListModel;
import model.MoreAppsListModel;
import model.NotificationStateModel;
import model.VideoListModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import utility.WebAPI;

public interface ApiInterface {

    @GET(WebAPI.CATEGORY_LIST)
    Call<CategoryListModel> getCategoryList(@Query("app_id") int app_id);

    @GET(WebAPI.MOREAPPS_LIST)
    Call<MoreAppsListModel> getMoreAppsList(@Query("app_id") int app_id);

    @GET(WebAPI.VIDEO_LIST)
    Call<VideoListModel> getVideoList(@Query("cat_id") int cat_id, @Query("video_id") int video_id);

    @GET(WebAPI.NOTIFICATION_STATE)
    Call<NotificationStateModel> sendNotiState(@Query("noti_id") int noti_id, @Query("state") int state);

    @GET(WebAPI.SHARE_VIDEO_API)
    Call<NotificationStateModel> shareVideoAPI(@Query("file_id") int file_id, @Query("app_id") int app_id);
}
