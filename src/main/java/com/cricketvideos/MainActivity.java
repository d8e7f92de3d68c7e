/*
 * Hosts the app's screens inside one container fragment, starting with the home screen, and places
 * its ads. onCreate starts loading an interstitial, then attaches the container before pushing the
 * home fragment onto it. The menu's more-apps and disclaimer items push their screen onto the
 * container and show the up arrow. Up and back both go through onBackPressed, which hides the
 * arrow and restores the app title once the container's child back stack holds at most one entry.
 * It then pops the container, or lets the activity finish when nothing was popped.
 */
package com.cricketvideos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.bhojpuri.videos.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import container.BaseContainerFragment;

import fragment.DesclaimerFragment;
import fragment.HomeFragment;
import fragment.MoreAppsFragment;

import utility.WebAPI;

public class MainActivity extends AppCompatActivity {

    /**
     * showBanerAds picks the Facebook banner only when this equals WebAPI.AD_FB. Any other value,
     * including the empty default, gives an AdMob banner.
     */
    public String adNetwork = "";
    public boolean isBannerAdLoaded = false;
    /**
     * Starts true and is not changed in this class.
     */
    public boolean isFirstTime = true;
    private BaseContainerFragment containerFragment;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Loading starts here so the ad may be ready when displayInterstitial is called later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        containerFragment = new BaseContainerFragment();
        // commitNow attaches the container synchronously, so the container is already added when
        // the next line pushes the home fragment onto it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, containerFragment).commitNow();
        containerFragment.addFragment(new HomeFragment(), false);
    }

    public void showBanerAds() {
        LinearLayout adContainer = findViewById(R.id.adContainer);
        // Each call adds a new banner view to adContainer.
        if (WebAPI.AD_FB.equals(adNetwork)) {
            com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this,
                    getString(R.string.fb_banner_ads_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adContainer.addView(fbAdView);
            fbAdView.loadAd();
        } else {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void displayInterstitial() {
        // An ad that has not finished loading is skipped, not queued.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    // A screen was put above home: show the up arrow
    public void backFragment() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_more_apps:
                containerFragment.addFragment(new MoreAppsFragment(), true);
                backFragment();
                return true;
            case R.id.action_desclaimer:
                containerFragment.addFragment(new DesclaimerFragment(), true);
                backFragment();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Reset before popping: a count of one means this pop returns to home, or there is nothing
        // left to pop.
        if (containerFragment.getChildFragmentManager().getBackStackEntryCount() <= 1) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            setTitle(R.string.app_name);
        }
        // popFragment returning false means the container had nothing to pop, so the activity
        // handles back itself.
        if (!containerFragment.popFragment())
            super.onBackPressed();
    }
}
