/*
 * Persists a user id, free-form key/value strings, cached category and video list responses and an
 * integer ad flag in one private SharedPreferences file named "user_detail". Each setter takes a
 * fresh editor into the shared prefEditor field and commits it synchronously before returning.
 * Getters return "" or 0 when nothing is stored, and clearPrefs removes every key in the file,
 * cached responses included.
 */
package utility;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyPreference {

    Context context;
    SharedPreferences myPrefs;
    SharedPreferences.Editor prefEditor;


    /**
     * Every instance opens the same "user_detail" file, so values written through one instance are
     * visible through any other.
     */
    public MyPreference(Context context) {
        this.context = context;
        myPrefs = this.context.getSharedPreferences("user_detail",
                Activity.MODE_PRIVATE);
    }


    public void clearPrefs() {
        prefEditor = myPrefs.edit();
        prefEditor.clear();
        prefEditor.commit();

    }

    public void setUserId(String id) {
        prefEditor = myPrefs.edit();
        prefEditor.putString("userid", id);
        prefEditor.commit();
    }

    public String getUserId() {
        return myPrefs.getString("userid", "");
    }

    /**
     * The key is stored with a "key" prefix, so "name" becomes "keyname"; getData adds the same
     * prefix, and reading it with the plain key finds nothing.
     */
    public void setData(String key, String value) {
        prefEditor = myPrefs.edit();
        prefEditor.putString("key" + key, value);
        prefEditor.commit();
    }

    public String getData(String key) {
        return myPrefs.getString("key" + key, "");
    }


    //app category list
    public void setCategoryListResponse(String response) {
        prefEditor = myPrefs.edit();
        prefEditor.putString("CATEGORY_LIST", response);
        prefEditor.commit();
    }

    public String getCategoryListResponse() {
        return myPrefs.getString("CATEGORY_LIST","");
    }
    //video list
    public void setVideoListResponse(String response) {
        prefEditor = myPrefs.edit();
        prefEditor.putString("VIDEO_LIST", response);
        prefEditor.commit();
    }
    public String getVideoListResponse() {
        return myPrefs.getString("VIDEO_LIST", "");
    }
    //ad preference flag
    public void setAdPrefrence(int id) {
        prefEditor = myPrefs.edit();
        prefEditor.putInt("ad_pref", id);
        prefEditor.commit();
    }

    /**
     * Returns 0 when setAdPrefrence has never been called or after clearPrefs.
     */
    public int getAdPrefrence() {
        return myPrefs.getInt("ad_pref", 0);
    }


}
