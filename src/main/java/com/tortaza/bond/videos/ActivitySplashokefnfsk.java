/*
 * Splash screen that gets three URLs through database callbacks, fetches ad settings and an update
 * flag over HTTP with Volley, and then moves on to SecondActivity or asks the user to install a
 * package. onCreate registers this activity on the "validad", "updation" and "response" children,
 * and a(a) stores each string value. The "validad" value starts fetchValidadAds at once. That
 * request fills AdIds, loads interstitialAd and, five seconds later, calls fetchUpdate, which uses
 * whatever updationUrl holds at that moment. The "digit" field then chooses between the ad or
 * SecondActivity ("0") and showUpdateDialog ("1").
 */
package com.tortaza.bond.videos;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.h;
import com.google.firebase.database.a;
import com.google.firebase.database.b;
import com.google.firebase.database.d;
import com.google.firebase.database.f;
import com.google.firebase.database.m;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySplashokefnfsk extends Activity implements m {
    /**
     * Both URLs are static and start empty, and a(a) fills them from the matching keys. Being
     * static, they stay set for later instances of this activity.
     */
    public static String validadUrl = "";
    public static String updationUrl = "";
    f firebaseDb;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    SharedPreferences.Editor prefsEditor;
    SharedPreferences sharedPreferences;
    private h interstitialAd;
    /** The interstitial takes its ad unit only once, so later ad-config items keep the first. */
    private boolean interstitialUnitSet;
    /**
     * Root reference from firebaseDb.b(). The three fields below are its children, got by name in
     * onCreate.
     */
    private d databaseReference;
    private d validadref;
    private d updationRef;
    private d responseRef;

    /**
     * Calls b() only when a() returns true. Otherwise nothing happens and the screen stays as it
     * is.
     */
    private void showInterstitial() {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    private void fetchValidadAds() {
        // A GET with no request body. On an error the update check runs at once, with no ad to
        // wait for.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, validadUrl, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("ad==", "onResponse: " + response);

                try {
                    // The response must hold an array under "validatead". If that key is missing,
                    // the outer catch swallows the JSONException and fetchUpdate is never called,
                    // so the splash stays open.
                    JSONArray jsonArray = response.getJSONArray("validatead");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject adConfig = jsonArray.getJSONObject(i);
                        try {
                            // All five keys are required. If any getString throws, the rest of
                            // that item, including the timer, is skipped. AdIds fields are static,
                            // so a later item overwrites the values of an earlier one.
                            AdIds.facebookBannerPlacementId = adConfig.getString("FBanner");
                            AdIds.facebookInterstitialPlacementId = adConfig.getString("FInterstitial");
                            AdIds.admobBannerUnitId = adConfig.getString("AFBanner");
                            Log.d("adBanner", "onResponse: " + AdIds.admobBannerUnitId);
                            AdIds.admobInterstitialUnitId = adConfig.getString("AInterstitial");
                            AdIds.facebookNativePlacementId = adConfig.getString("FNative");
                            Log.d("==nn", "onResponse: " + AdIds.facebookNativePlacementId);


                            if (!interstitialUnitSet) {
                                interstitialAd.a(AdIds.admobInterstitialUnitId);
                                interstitialUnitSet = true;
                            }
                            // Each item builds a fresh c_2 through its nested builder and hands it
                            // to interstitialAd.a, so a response with two items does this twice.
                            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().a();
                            interstitialAd.a(adRequest);

                            // The thread sleeps 5000 ms and then calls fetchUpdate. The finally
                            // block also runs it when the sleep is interrupted. Each item starts
                            // its own thread, so n items lead to n update checks.
                            Thread timerThread = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        sleep(5000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        fetchUpdate();
                                    }
                                }
                            };
                            timerThread.start();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                fetchUpdate();
            }
        }));
    }

    private void fetchUpdate() {
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, updationUrl, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A screen the user has left shows no dialog and opens nothing.
                if (isFinishing()) {
                    return;
                }
                try {
                    // Items are handled in order, and digit values other than "0" and "1" are
                    // ignored. The catch sits outside the loop, so a missing key stops the items
                    // after it too.
                    JSONArray jsonArray = response.getJSONArray("update");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonItem = jsonArray.getJSONObject(i);
                        String isCheck = jsonItem.getString("digit");
                        Log.d("isCheck", "onResponse: " + isCheck);
                        // When a() is true, only the ad is shown here, and the c() override set up
                        // in onCreate later starts SecondActivity. Otherwise SecondActivity starts
                        // at once, and finish() keeps Back from returning to the splash.
                        if (isCheck.equals("0")) {
                            // 0 means Not update
                            if (interstitialAd.a()) {
                                showInterstitial();
                            } else {
                                startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                                finish();
                            }
                        } else if (isCheck.equals("1")) {
                            // 1 means Update
                            Log.d("1Log", "onResponse: " + isCheck);
                            // Both "package" and "name" must exist. The package becomes the store
                            // link, and the name becomes the dialog message.
                            String packageName = jsonItem.getString("package");
                            String notify = jsonItem.getString("name");
                            showUpdateDialog(packageName, notify);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No answer (or no update URL yet): the app goes on as with "0", without an ad.
                if (!isFinishing()) {
                    startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                    finish();
                }
            }
        }));


    }

    /**
     * Only non-null string values count. The result of snapshot.b() picks the target: "validad"
     * stores the URL and starts the ad request each time it arrives, "response" sets
     * PlaceholderStrings.serverUrl, and "updation" only stores.
     */
    @Override
    public void a(a snapshot) {

        if (snapshot.a(String.class) != null) {

            String adType = snapshot.b();

            if (adType.equals("validad")) {
                validadUrl = snapshot.a(String.class);
                fetchValidadAds();

            } else if (adType.equals("response")) {

                PlaceholderStrings.serverUrl = snapshot.a(String.class);

            } else if (adType.equals("updation")) {

                updationUrl = snapshot.a(String.class);

            }

        }


    }

    /**
     * Left empty, so a failed read leaves the URLs as they were and starts nothing.
     */
    @Override
    public void a(b databaseError) {

    }

    public void showUpdateDialog(final String packageName, String notifyUser) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("VideoTikTok2018");

        alertDialog.setMessage(notifyUser);

        // Not cancelable, so Back and taps outside do not close it. The button is the only way
        // out, and it always finishes the splash.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton("INSTALL NOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog,
                                final int which) {

                // Tries the market: scheme first. If no activity handles it,
                // ActivityNotFoundException falls back to the https store page. A failure in the
                // fallback is not caught here.
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="
                                    + packageName)));
                    finish();
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + packageName)));
                    finish();
                }

            }
        });

        alertDialog.show();


    }

    /**
     * Returns true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network is too. For example, an active network of another type, with Wi-Fi and mobile both
     * down, gives false.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting())
                    || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Ok dismisses the dialog, finishes the activity and then ends the whole process with
     * System.exit(0). The builder leaves the dialog cancelable, so Back closes it without exiting.
     */
    public AlertDialog.Builder buildNoInternetDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet connection.");
        builder.setMessage("You have no internet connection");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                System.exit(0);
            }
        });
        return builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Only a dialog is shown here. The setup below still runs, so the database listeners and
        // requests start anyway.
        if (!isNetworkAvailable(this)) {

            buildNoInternetDialog(this).show();

        }

        // interstitialAd is created before the listeners are registered, because a(a) can start
        // fetchValidadAds, which uses it. The c() override below is the only path to
        // SecondActivity when the "0" branch shows the ad.
        interstitialAd = new h(this);
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void c() {
                super.c();
                startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                finish();
            }


        });


        sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        prefsEditor = sharedPreferences.edit();

        connectivityManager = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE));
        networkInfo = connectivityManager
                .getActiveNetworkInfo();


        // Each child reference gets this activity via a(this). As an implementer of m, the
        // activity supplies the a(a) and a(b) callbacks above.
        firebaseDb = f.a();
        databaseReference = firebaseDb.b();
        validadref = databaseReference.a("validad");
        updationRef = databaseReference.a("updation");
        responseRef = databaseReference.a("response");
        validadref.a(this);
        updationRef.a(this);
        responseRef.a(this);

    }
}
