/*
 * Level-selection screen where each of three buttons starts MainActivity with an integer "Level"
 * extra of 1, 2 or 3. Before launching, it shows a preloaded interstitial ad if one is ready. The
 * listener attached on the click then requests a fresh ad and launches the game once that ad is
 * closed. If no ad has loaded yet, the game starts at once. A banner ad is also loaded into the
 * layout's AdView on creation.
 */
package com.solnezo.archer.balloon.shooter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LevelActivity extends Activity implements View.OnClickListener {
    ImageButton easyButton,normalButton,hardButton;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        easyButton = findViewById(R.id.easy);
        normalButton = findViewById(R.id.normal);
        hardButton = findViewById(R.id.hard);

        easyButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);

        // The interstitial is built and its first ad requested here so that one may be ready by
        // the time a level is picked; onClick only checks isLoaded and never waits for a load.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Intertatial));
        requestNewInterstitial();

        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts an asynchronous load of the next interstitial. It is called once at start and again
     * after each close, since each loaded interstitial is shown once.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onClick(final View v) {

        // Button ids map to levels: easy gives 1, normal gives 2 and hard gives 3. The three
        // branches differ only in that number.
        switch (v.getId()){
            case R.id.easy:
                // Show the ad if it's ready. Otherwise start the game directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this,MainActivity.class);
                    intent.putExtra("Level",1);
                    startActivity(intent);
               }

                // Setting the listener replaces any earlier one, so the level launched when the ad
                // closes is the one from the latest click. For example, after tapping hard,
                // closing the ad starts MainActivity with Level 3.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();

                        Intent intent = new Intent(LevelActivity.this,MainActivity.class);
                        intent.putExtra("Level",1);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.normal:

                // Show the ad if it's ready. Otherwise start the game directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent  intent = new Intent(this,MainActivity.class);
                    intent.putExtra("Level",2);
                    startActivity(intent);
               }

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        Intent intent = new Intent(LevelActivity.this,MainActivity.class);
                        intent.putExtra("Level",2);
                        startActivity(intent);
                    }
                });

                break;
            case R.id.hard:
                // Show the ad if it's ready. Otherwise start the game directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent  intent = new Intent(this,MainActivity.class);
                    intent.putExtra("Level",3);
                    startActivity(intent);
                }

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        Intent intent = new Intent(LevelActivity.this,MainActivity.class);
                        intent.putExtra("Level",3);
                        startActivity(intent);
                    }
                });
                break;
        }

    }
}
