/*
 * Shows the activity_third screen with the same banner fallback and native setup as
 * SecondActivity, plus an AdMob interstitial object created and given one request in onCreate. The
 * two onCollection handlers open MainActivity or Main2Activity, either at once or from the c()
 * callback of a listener attached to the interstitial, depending on what its a() returns. Back
 * does not pop the stack but starts SecondActivity as the root of a new task.
 */
package com.tortaza.bond.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.c;
import com.facebook.ads.d;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.n;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.h;

import java.util.ArrayList;
import java.util.List;

public class ThirdActivity extends AppCompatActivity {

    private g bannerAdView;
    private n nativeAd;
    LinearLayout admobContainer;
    private LinearLayout nativeAdContainer;
    /**
     * Created in onCreate with the AdMob interstitial unit id and read by both onCollection
     * handlers, which therefore rely on onCreate having run.
     */
    private h interstitialAd;
    final Context context = this;
    private com.google.android.gms.ads.e ad;
    private LinearLayout nativeAdView;

    /**
     * The field is set before the listener, so the callback's inflateAd(nativeAd) reads this same
     * object; c() is called last, once the listener is attached.
     */
    private void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new n(this, AdIds.facebookNativePlacementId);

        nativeAd.a(new d() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {
                // Native ad failed to load
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }
        });

        // Request an ad
        nativeAd.c();
    }

    /**
     * The parameter shadows the nativeAd field; each call appends another native_ad_layout to
     * native_ad_container and fills it from this object.
     */
    private void inflateAd(n nativeAd) {
        if (nativeAd != null) {
            nativeAd.u();
        }

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(ThirdActivity.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.g());
        nativeAdSocialContext.setText(nativeAd.j());
        nativeAdBody.setText(nativeAd.h());
        nativeAdCallToAction.setText(nativeAd.i());

        // Download and display the ad icon.
        n.a(nativeAd.e(), nativeAdIcon);

        // Display the ad media.
        nativeAdMedia.setNativeAd(nativeAd);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        com.facebook.ads.b adChoicesView = new com.facebook.ads.b(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.a(nativeAdContainer, clickableViews);
    }

    /**
     * Silences the lint WrongConstant check on the combined flags passed to setFlags.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        Intent returnMain = new Intent(this, SecondActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities before
        // SecondActivity starts, so it becomes the task's root; finish() then ends this instance
        // as well.
        returnMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(returnMain);
        finish();

    }

    /**
     * Both branches end in MainActivity: immediately when interstitialAd.a() returns false,
     * otherwise from the c() override of the listener attached after b().
     */
    public void onCollection1(View view) {
        if (interstitialAd.a())
        {
            interstitialAd.b();
            interstitialAd.a(new com.google.android.gms.ads.a_2() {

                @Override
                public void c() {
                    // super.c() runs first, then the navigation; this activity is not finished in
                    // either branch.
                    super.c();
                    Intent myIntent = new Intent(ThirdActivity.this, MainActivity.class);

                    ThirdActivity.this.startActivity(myIntent);
                }
            });

        }

        else {
            startActivity(new Intent(ThirdActivity.this, MainActivity.class));
        }

    }

    /**
     * Same flow as onCollection1, with Main2Activity as the destination.
     */
    public void onCollection2(View view) {
        if (interstitialAd.a())
        {
            interstitialAd.b();
            interstitialAd.a(new com.google.android.gms.ads.a_2() {

                @Override
                public void c() {
                    super.c();
                    Intent myIntent = new Intent(ThirdActivity.this, Main2Activity.class);

                    ThirdActivity.this.startActivity(myIntent);
                }
            });

        }

        else {
            startActivity(new Intent(ThirdActivity.this, Main2Activity.class));
        }

    }

    /**
     * Same banner and native setup as SecondActivity.onCreate, with the interstitial setup placed
     * between the banner listeners and loadNativeAd.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        //Facebook Ad
        bannerAdView = new g(this, AdIds.facebookBannerPlacementId, f.c);

        // Find the Ad Container
        LinearLayout adView = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adView.addView(bannerAdView);
        bannerAdView.a();


        admobContainer = findViewById(R.id.admobbanner_container);
        ad = new com.google.android.gms.ads.e(this);
        ad.setAdSize(d_2.a);
        ad.setAdUnitId(AdIds.admobBannerUnitId);
        admobContainer.addView(ad);

        // Final so the Facebook listener can capture it; ad receives it only from that listener's
        // two-argument callback.
        final com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();
        ad.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                admobContainer.setVisibility(View.GONE);
            }
        });

        bannerAdView.setAdListener(new d() {

            @Override
            public void a(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {
                // Facebook banner failed, load the AdMob banner instead
                ThirdActivity.this.ad.a(adRequest);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }
        });



        // The unit id is set with a(String) before the request is passed with a(request); no other
        // request reaches the interstitial in this class.
        interstitialAd = new h(this);
        interstitialAd.a(AdIds.admobInterstitialUnitId);

        com.google.android.gms.ads.c_2 interstitialAdRequest = new com.google.android.gms.ads.c_2.a().a();
        interstitialAd.a(interstitialAdRequest);

        //Facebook Ad
        loadNativeAd();

    }

    @Override
    protected void onDestroy() {
        // Both calls are null-checked and run before super.onDestroy().
        if (bannerAdView != null) {
            bannerAdView.b();
        }
        if (ad != null) {
            ad.c();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // ad.b() runs before super.onPause() here, while onResume calls ad.a() only after
        // super.onResume().
        if (ad != null) {
            ad.b();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ad != null) {
            ad.a();
        }

    }
}
