/*
 * Shows the activity_second screen with up to three ad areas and replaces the Back action with a
 * rating dialog. onCreate attaches an object built from the Facebook banner placement id to
 * banner_container, and an AdMob view to admobbanner_container. The prepared AdMob request is sent
 * only from the Facebook listener's two-argument callback, and the AdMob listener's a(int) hides
 * its container. loadNativeAd registers a listener whose one-argument callback hands the native
 * object to inflateAd, which builds native_ad_layout and fills it from that object. onStart(View)
 * moves on to ThirdActivity.
 */
package com.tortaza.bond.videos;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.MediaView;
import com.facebook.ads.c;
import com.facebook.ads.d;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.n;
import com.google.android.gms.ads.d_2;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends AppCompatActivity {

    private g bannerAdView;
    private n nativeAd;
    /**
     * Kept as a field so the AdMob listener created in onCreate can hide it later.
     */
    LinearLayout admobContainer;
    private LinearLayout nativeAdContainer;
    /**
     * Captures the activity itself, because inside the anonymous dialog listeners below this
     * refers to the listener, not the activity.
     */
    final Context context = this;
    /**
     * The AdMob view; onPause, onResume and onDestroy call b(), a() and c() on it, each behind a
     * null check.
     */
    private com.google.android.gms.ads.e ad;
    private LinearLayout nativeAdView;

    /**
     * The new object is stored in the nativeAd field before the listener is registered, so the
     * callback's inflateAd(nativeAd) reads this same object; c() is called last, once the listener
     * is attached.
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

            // When this two-argument callback runs, nothing is inflated, so native_ad_container
            // keeps only what the activity layout gives it.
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
     * The parameter shadows the nativeAd field; called from loadNativeAd's listener, both are the
     * same object. The texts, icon, media view and click registration all read from it, and
     * native_ad_layout is appended to native_ad_container on every call.
     */
    private void inflateAd(n nativeAd) {
        if (nativeAd != null) {
            nativeAd.u();
        }

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(SecondActivity.this);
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
     * Never calls super.onBackPressed(), so Back only opens this dialog; of its three buttons,
     * only EXIT calls finish().
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Il messaggio da mostrare anche i pulsanti
        builder.setTitle("Glad to see you like this App!");
        builder.setMessage("Your feedback is always welcome, we would really appreciate you reviewing us.");

        builder.setPositiveButton("RATE NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String packageName = getPackageName();

                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName));
                    startActivity(marketIntent);

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        builder.setNegativeButton("LATER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "i wanna stay on this page", Toast
                        .LENGTH_LONG).show();
                // cancel() dismisses the dialog and the activity stays open.
                dialog.cancel();
            }
        });

        builder.setNeutralButton("EXIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(context, "Yes i wanna exit", Toast
                        .LENGTH_LONG).show();
                // Ends only this activity; activities below it in the back stack remain.
                finish();


            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }


    /**
     * Both banner containers are filled before any listener is set; the AdMob view gets its size
     * and unit id here but no request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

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

        // Declared final so the anonymous Facebook listener can capture it; it reaches ad only
        // through that listener's two-argument callback, so if that callback never runs the AdMob
        // view is never passed a request.
        final com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();
        ad.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                // GONE takes no layout space, so the whole AdMob area collapses.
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
                SecondActivity.this.ad.a(adRequest);
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }
        });



        // The native setup runs last, after both banners are in place.
        loadNativeAd();

    }

    /**
     * Takes a View, the shape of a layout onClick handler, so it overloads rather than overrides
     * the lifecycle onStart(); it opens ThirdActivity without finishing this activity.
     */
    public void onStart(View view) {
        Intent returnMain = new Intent(this, ThirdActivity.class);
        startActivity(returnMain);
    }


    /**
     * Both calls are null-checked and run before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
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
        // super.onResume(), so the two mirror each other around the framework calls.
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
