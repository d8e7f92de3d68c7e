/*
 * Drives MainActivity under Robolectric against a local catalogue server and checks what each
 * screen shows and which requests and intents follow. Each test launches the activity through
 * launch, which idles the main looper until no loading dialog shows. It then reads the screen
 * through top, texts and snackbar. Several tests stop the server, swap in one answering HTTP 500,
 * or clear the server's recorded shares and notification states, to check side effects and the
 * fall-back to cached lists. Notification extras are passed by position in the order of
 * Start.EXTRAS.
 */
package com.cricketvideos;

import static com.cricketvideos.Start.waitForLoad;
import static com.cricketvideos.Start.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import catalogue.CatalogueServer;

import com.bhojpuri.videos.R;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import container.BaseContainerFragment;

import fragment.DesclaimerFragment;
import fragment.HomeFragment;
import fragment.VideoDetailesFragment;
import fragment.VideoListFragment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit.ApiClient;

import utility.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared by tests for resources, services and the package manager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so a test that stopped the server still leaves the next one a server.
     */
    @Before
    public void startServer() throws Exception {
        Start.startServer();
    }

    /**
     * Extras map by position onto Start.EXTRAS. For example, launch("103", "Saiyan Ke Gaon",
     * "bhjSong003", "1", "", "7") sets videoid 103 and noti_id 7. Passing fewer values leaves the
     * later extras unset.
     */
    private MainActivity launch(String... extras) throws InterruptedException {
        Intent intent = new Intent(app, MainActivity.class);
        for (int i = 0; i < extras.length; i++)
            intent.putExtra(Start.EXTRAS[i], extras[i]);
        // setup runs the activity through create, start, resume and visible, so the home request
        // is already under way.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitForLoad();
        return activity;
    }

    private static Fragment top(MainActivity activity) {
        Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(container instanceof BaseContainerFragment);
        // The current screen is whatever fragment sits in the container's frame layout, not the
        // activity's own fragment.
        return container.getChildFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    private static String snackbar(MainActivity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Null means no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    /**
     * Reads only rows the RecyclerView has attached, so a list longer than the screen yields just
     * its laid-out rows.
     */
    private static List<String> texts(MainActivity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    /**
     * The position indexes attached children, not adapter positions.
     */
    private static void click(MainActivity activity, int listId, int position, int viewId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(position).findViewById(viewId).performClick();
        waitForLoad();
    }

    // Stops the catalogue server and answers every request on its port with HTTP 500
    private static HttpServer errorServer() throws IOException {
        CatalogueServer.stop();
        // Binding the same port as ApiClient.BASE_URL makes the app's Retrofit client reach this
        // server unchanged.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                URI.create(ApiClient.BASE_URL).getPort()), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    // Goes back home and into "Chhath Puja Geet" again with no server: both come from the cache
    private static void reopenFromTheCache(MainActivity activity) throws InterruptedException {
        activity.onBackPressed();
        waitForLoad();
        // Home must still show all three categories without a server, so they come from the cache.
        assertEquals(3, texts(activity, R.id.rclvCategory, R.id.tvCategoryName).size());
        // Index 2 is "Chhath Puja Geet", the third category in the home list.
        click(activity, R.id.rclvCategory, 2, R.id.tvCategoryName);
        assertEquals("[Ugi Hey Suruj Dev, Kaanch Hi Baans]",
                texts(activity, R.id.frgRattingRecycler, R.id.tvVideoName).toString());
    }

    // Taps the top video "Chait Ki Raat" (id 102) on the home pager
    private static void openTopVideo(MainActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.vpHome);
        // The pager keeps several pages attached, so each is checked by its name rather than by
        // index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tvVideoName)).getText().toString().equals("Chait Ki Raat"))
                page.findViewById(R.id.ivVideoThumb).performClick();
        }
        waitForLoad();
    }

    /**
     * The pager holds 4 pages, starts at page 1 and moves to page 2 after 3.5 s. adNetwork comes
     * back as "ad", so the banner is AdMob's AdView, not Facebook's.
     */
    @Test
    public void homeListsCategoriesAndTopVideos() throws Exception {
        MainActivity activity = launch();
        assertTrue(top(activity) instanceof HomeFragment);
        assertEquals("[Bhojpuri Songs, Bhojpuri Movies, Chhath Puja Geet]",
                texts(activity, R.id.rclvCategory, R.id.tvCategoryName).toString());
        ViewPager pager = activity.findViewById(R.id.vpHome);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("ad", activity.adNetwork);
        assertTrue(((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdView);
    }

    /**
     * 12 videos plus one ad row after each five gives 14 rows: ad rows at positions 5 and 11.
     * Position 6 is then the sixth video. One view holder of type 0 serves both kinds, switching
     * flMain and nativAdView visibility on each bind.
     */
    @Test
    public void categoryListsItsVideosWithAnAdRowAfterEachFive() throws Exception {
        MainActivity activity = launch();
        click(activity, R.id.rclvCategory, 0, R.id.tvCategoryName);
        assertTrue(top(activity) instanceof VideoListFragment);
        RecyclerView list = activity.findViewById(R.id.frgRattingRecycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(12 + 2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        for (int position : new int[]{5, 11}) {
            adapter.bindViewHolder(holder, position);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.flMain).getVisibility());
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.nativAdView).getVisibility());
        }
        adapter.bindViewHolder(holder, 6);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.nativAdView).getVisibility());
        assertEquals("Sawan Ke Jhula", ((TextView) holder.itemView.findViewById(R.id.tvVideoName)).getText().toString());
    }

    /**
     * Opening the top video shows its name and server description. The related list holds 11
     * videos and leaves the opened one out.
     */
    @Test
    public void videoShowsDetailsAndRelatedVideosWithoutItself() throws Exception {
        MainActivity activity = launch();
        openTopVideo(activity);
        assertTrue(top(activity) instanceof VideoDetailesFragment);
        assertEquals("Chait Ki Raat", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Chait Ki Raat is a Bhojpuri song, number 2 of this list.",
                ((TextView) activity.findViewById(R.id.tvDes)).getText().toString());
        List<String> related = texts(activity, R.id.rcview_videolist, R.id.tvVideoName);
        assertEquals(11, related.size());
        assertTrue(related.contains("Holi Ke Rang"));
        assertFalse(related.contains("Chait Ki Raat"));
    }

    /**
     * The AdMob native ad fails under Robolectric, the Facebook fallback logs its failure under
     * the tag "Mopub", and the ad view stays hidden.
     */
    @Test
    public void failedAdMobNativeAdAsksFacebook() throws Exception {
        MainActivity activity = launch();
        openTopVideo(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.nativAdView).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Mopub").toString().contains("FB FAILEDDDD"));
    }

    /**
     * The details screen's thumbnail starts VideoPlayActivity. Building that activity from the
     * captured intent shows the embed URL it loads carries the video's id.
     */
    @Test
    public void thumbnailPlaysTheVideo() throws Exception {
        MainActivity activity = launch();
        openTopVideo(activity);
        activity.findViewById(R.id.ivVideoThumb).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/bhjSong002"));
    }

    /**
     * Shares are cleared first so only this click's record counts. The request is asynchronous,
     * hence waitUntil before asserting the exact entry "102 268". The started activity is a
     * chooser wrapping the text share intent.
     */
    @Test
    public void shareRecordsTheShareAndOffersTheLink() throws Exception {
        MainActivity activity = launch();
        openTopVideo(activity);
        CatalogueServer.shares.clear();
        activity.findViewById(R.id.btnShare).performClick();
        waitUntil(() -> CatalogueServer.shares.contains("102 268"));
        assertEquals("[102 268]", CatalogueServer.shares.toString());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Chait Ki Raat\n https://www.youtube.com/watch?v=bhjSong002"));
        assertTrue(text.contains(app.getString(R.string.share_text)));
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * The first app's link is a full URL and is opened as is. The second gives only a package
     * name. checkActivities(true) makes starting an unresolvable intent fail, and a browser is
     * registered only for the store page URL. So the second click must end on that store page.
     */
    @Test
    public void moreAppsOpensTheUrlOrTheStorePage() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_more_apps);
        waitForLoad();
        assertEquals("More Apps", activity.getTitle().toString());
        assertEquals("[Bhojpuri Ringtones, Bhojpuri Status Videos]",
                texts(activity, R.id.recyclerview, R.id.tvAppName).toString());
        click(activity, R.id.recyclerview, 0, R.id.llMain);
        assertEquals(Uri.parse("https://example.org/bhojpuri-ringtones"), shadowOf(activity).getNextStartedActivity().getData());
        // The bare package name opens nothing: the store page on the web does
        Uri store = Uri.parse("http://play.google.com/store/apps/details?id=com.bhojpuri.status");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registered for the store URL alone; an intent for the bare package name still resolves
        // to nothing.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), browser);
        shadowOf(app).checkActivities(true);
        click(activity, R.id.recyclerview, 1, R.id.llMain);
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());
    }

    /**
     * The disclaimer text is the first child of the fragment's root view.
     */
    @Test
    public void disclaimerShowsItsText() throws Exception {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_desclaimer);
        waitForLoad();
        Fragment disclaimer = top(activity);
        assertTrue(disclaimer instanceof DesclaimerFragment);
        assertEquals(app.getString(R.string.desclaimer_text),
                ((TextView) ((ViewGroup) disclaimer.getView()).getChildAt(0)).getText().toString());
    }

    /**
     * With notification extras, launch opens the video's details straight away. The server records
     * noti_id 7 with state 2. Back then goes to home rather than finishing, and isFirstTime is
     * false afterwards.
     */
    @Test
    public void notificationOpensItsVideoOnceAndReportsState2() throws Exception {
        CatalogueServer.notiStates.clear();
        // catid "1" and an empty thumb; noti_id "7" is the value expected back in the recorded
        // state.
        MainActivity activity = launch("103", "Saiyan Ke Gaon", "bhjSong003", "1", "", "7");
        assertTrue(top(activity) instanceof VideoDetailesFragment);
        assertEquals("Saiyan Ke Gaon", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        waitUntil(() -> !CatalogueServer.notiStates.isEmpty());
        assertEquals("[7 2]", CatalogueServer.notiStates.toString());
        activity.onBackPressed();
        waitForLoad();
        assertTrue(top(activity) instanceof HomeFragment);
        assertFalse(activity.isFirstTime);
    }

    /**
     * Leaving home stops the pager's timer, so it stays on page 1 through 3.5 s. Up returns home,
     * where a freshly found pager moves to page 2 again and the up arrow is hidden. One more back
     * finishes the activity.
     */
    @Test
    public void upAndBackReturnAndFinishAtHome() throws Exception {
        MainActivity activity = launch();
        ViewPager homePager = activity.findViewById(R.id.vpHome);
        click(activity, R.id.rclvCategory, 1, R.id.tvCategoryName);
        // The pager's timer stops with the home screen, and starts again on return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Still 1 after the idle: the timer is not running while the category list is on top.
        assertEquals(1, homePager.getCurrentItem());
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        waitForLoad();
        assertTrue(top(activity) instanceof HomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vpHome)).getCurrentItem());
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertFalse(activity.isFinishing());
        // At home the container has nothing to pop, so back falls through to the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A null active network must produce the connection-unavailable snackbar instead of a request.
     */
    @Test
    public void noNetworkShowsConnectionUnavailable() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals(app.getString(R.string.internet_connection_unavailable), snackbar(activity));
    }

    /**
     * Runs in three stages. With the server down and nothing cached, the error snackbar shows. A
     * cached category list alone is then shown as is. Finally a category opened while the server
     * was up is reopened from its cache with no snackbar.
     */
    @Test
    public void serverDownShowsTheCachedListsElseAnError() throws Exception {
        CatalogueServer.stop();
        assertEquals(app.getString(R.string.server_connction_error), snackbar(launch()));
        // Only the category list is cached here, so home has no top videos to page through.
        new MyPreference(app).setCategoryListResponse("{\"status\":\"1\",\"catlist\":[{\"id\":\"3\",\"category_name\":\"Chhath Puja Geet\"}]}");
        MainActivity noTopVideos = launch();
        // Idles past the pager's 3.5 s step while the pager has no top videos.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("[Chhath Puja Geet]", texts(noTopVideos, R.id.rclvCategory, R.id.tvCategoryName).toString());

        // Started again so this stage can fill the cache for category 2.
        Start.startServer();
        MainActivity activity = launch();
        click(activity, R.id.rclvCategory, 2, R.id.tvCategoryName);
        CatalogueServer.stop();
        reopenFromTheCache(activity);
        // Fully cached screens report no server error.
        assertNull(snackbar(activity));
    }

    /**
     * HTTP 500 answers count as the server being down. Cached home and category lists still show,
     * opening a video shows the server error snackbar, and more apps ends with no adapter set.
     */
    @Test
    public void errorStatusIsTakenAsTheServerDown() throws Exception {
        MainActivity activity = launch();
        click(activity, R.id.rclvCategory, 2, R.id.tvCategoryName);
        HttpServer errors = errorServer();
        try {
            reopenFromTheCache(activity);
            // A video opened from the cached list needs a fresh request, which gets the 500.
            click(activity, R.id.frgRattingRecycler, 0, R.id.ivThumb);
            assertEquals(app.getString(R.string.server_connction_error), snackbar(activity));
            shadowOf(activity).clickMenuItem(R.id.action_more_apps);
            waitForLoad();
            assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
        } finally {
            // Freed in finally so the port is open for the next test's server even after a
            // failure.
            errors.stop(0);
        }
    }

    /**
     * Twice over, once from a category and once from more apps, a request starts while connected.
     * The network then drops and back is pressed before the request fails. Home must end on top
     * with the activity still running.
     */
    @Test
    public void leavingBeforeTheRequestFailsKeepsTheAppRunning() throws Exception {
        MainActivity activity = launch();
        // The container's child manager, whose transactions are flushed below so each step happens
        // before the next.
        FragmentManager screens = top(activity).getFragmentManager();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        CatalogueServer.stop();
        // The connection drops while each request is out, and the user goes back home
        for (int screen = 0; screen < 2; screen++) {
            // Restored each round so the request is actually sent before the drop.
            shadowOf(manager).setActiveNetworkInfo(connected);
            if (screen == 0)
                ((RecyclerView) activity.findViewById(R.id.rclvCategory)).getChildAt(0)
                        .findViewById(R.id.tvCategoryName).performClick();
            else
                shadowOf(activity).clickMenuItem(R.id.action_more_apps);
            // Runs the push at once, so the new screen exists and its request is out before the
            // network drops.
            screens.executePendingTransactions();
            // A null network is set while the request is still out, then back is pressed before it
            // fails.
            shadowOf(manager).setActiveNetworkInfo(null);
            activity.onBackPressed();
            screens.executePendingTransactions();
            waitForLoad();
            assertTrue(top(activity) instanceof HomeFragment);
        }
    }

    /**
     * The server answers catid 9 with status 0 and a message, and that message is shown as the
     * snackbar text.
     */
    @Test
    public void statusZeroShowsTheServersMessage() throws Exception {
        // catid "9" is the only extra that differs from the notification test; the empty noti_id
        // is sent as is.
        MainActivity activity = launch("103", "Saiyan Ke Gaon", "bhjSong003", "9", "", "");
        assertTrue(top(activity) instanceof VideoDetailesFragment);
        assertEquals("No such category", snackbar(activity));
    }
}
