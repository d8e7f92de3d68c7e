package com.cricketvideos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit.ApiClient;

/**
 * README's start: the host's part. Runs the stand-in catalogue server (unless "noserver" is
 * given), builds MainActivity under Robolectric with the notification extras given as
 * name=value arguments, lets the main looper run until the screen has loaded and prints what
 * it shows. Not a test: mvn test does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * This order is what MainActivityTest.launch relies on, since it fills these by position.
     */
    static final String[] EXTRAS = {"videoid", "videoname", "url", "catid", "thumb", "noti_id"};

    public static void main(String[] args) {
        // "noti_id=7" sets start.noti_id to 7, and a bare "noserver" sets start.noserver to true.
        // The limit of 2 keeps any later '=' inside the value.
        for (String arg : args)
            System.setProperty("start." + arg.split("=", 2)[0], arg.contains("=") ? arg.split("=", 2)[1] : "true");
        // The exit code is 0 only when show() passed.
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        if (System.getProperty("start.noserver") == null)
            startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Only the extras given are put; the others stay unset, not empty.
        for (String extra : EXTRAS)
            if (System.getProperty("start." + extra) != null)
                intent.putExtra(extra, System.getProperty("start." + extra));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitForLoad();
        System.out.println("Title: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    public static void startServer() throws Exception {
        // The port comes from ApiClient.BASE_URL so the app finds the server; nothing happens if
        // it is already running.
        CatalogueServer.start(URI.create(ApiClient.BASE_URL).getPort());
    }

    // Idles the main looper until no loading dialog shows, for 10 s at the most
    public static void waitForLoad() throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 20 ms sleep, about 10 s plus idling. On timeout it just returns,
        // leaving the caller's asserts to fail.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                break;
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        // Hidden views are skipped along with all their children.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println((view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "")
                    + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
