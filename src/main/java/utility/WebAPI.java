/*
 * Holds fixed values for a remote API: the numeric app and campaign ids, the endpoint script file
 * names, the notification state codes, an ad size type and short ad network codes. All are
 * compile-time constants and carry no state.
 */
package utility;

public class WebAPI {

    public static final int APP_ID=268;
    public static final int CAMPIGN_ID=6;

    public static final String CATEGORY_LIST ="hr_api_catlist.php";
    public static final String MOREAPPS_LIST ="hr_api_moreapps.php";
    public static final String NOTIFICATION_STATE ="hr_api_noti_state.php";
    public static final String VIDEO_LIST="hr_api_videolist.php";
    public static final String SHARE_VIDEO_API="hr_api_share_video.php";
    public static final String CUSTOME_ADS="hr_getad.php";
    public static final String CUSTOME_ADS_STATE="hr_adstate.php";



    /**
     * The received and opened states differ only by value, 1 and 2.
     */
    public static final int NOTIFICTION_RECIVE_STATE=1;
    public static final int NOTIFICTION_OPEN_STATE=2;
    public static final String AD_TYPE_MEDIUM="medium";
    public static final String DEVICE_TOKEN="api_devicereg.php";

    //ad network codes
    public final static String AD_FB="fa";
    public final static String AD_ADMOB="ad";
    public final static String AD_APPLOVIN="ap";

}
