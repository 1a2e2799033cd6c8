/*
 * Shows a list of videos built from two parallel string-array resources, titles and URLs, and
 * opens the tapped video's URL through an ACTION_VIEW intent. onCreate sets up the ads first, then
 * reads both arrays into fields and calls loadVideos, which turns each pair into a VideoItem with
 * a YouTube thumbnail URL and hands the list to a VideoAdapter. Ads form a fallback chain: when a
 * Facebook banner or interstitial callback receives an adError, the matching AdMob ad is requested
 * with a prebuilt request. Back presses and lifecycle callbacks pass through the interstitial and
 * banner objects before the activity finishes or is torn down.
 */
package com.tortaza.bond.videos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.a_2;
import com.facebook.ads.c;
import com.facebook.ads.d;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.i;
import com.facebook.ads.k;
import com.google.android.gms.ads.c_2;
import com.squareup.picasso.Picasso;
import com.tortaza.bond.videos.model.VideoItem;

import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity {
    private com.google.android.gms.ads.e adMobBanner;
    private com.google.android.gms.ads.h adMobInterstitial;

    private g facebookBanner;
    private i facebookInterstitial;

    /**
     * Filled in resource order, so row index equals the index into titles and urls, which
     * VideoClickListener relies on.
     */
    ArrayList<VideoItem> videos = new ArrayList<VideoItem>();

    String[] titles;
    String[] urls;
    ListView listView;
    LinearLayout adMobBannerContainer;
    final Context context = this;


    private void showInterstitialAd() {
        if (adMobInterstitial.a()) {
            adMobInterstitial.b();
        }

    }




    public String getYoutubeThumbnailUrl(String url){
        int start_of_id = url.lastIndexOf("=") + 1;
        String id = url.substring(start_of_id);

        // URL Of YouTube Thumbnail
        // high quality
        return "http://img.youtube.com/vi/"+id+"/hqdefault.jpg";
    }

    /**
     * Needs titles, urls and listView to be set first; each call appends, so calling it again
     * would add duplicate rows.
     */
    public void loadVideos() {


        for (int i = 0; i < getResources().getStringArray(R.array.videos_title).length; i++) {
            videos.add(new VideoItem(i, titles[i], getYoutubeThumbnailUrl(urls[i])));

        }

        refreshList();
    }




    /**
     * Builds a new adapter over the same videos list each time, so the rows reflect the list's
     * current contents.
     */
    public void refreshList() {
        listView.invalidateViews();
        listView.setAdapter(new VideoAdapter(videos));

    }



    /**
     * If adMobInterstitial.a() is true, b() is called and a listener is attached whose c() runs
     * showInterstitialAd and then finishes; otherwise if facebookInterstitial.c() is true, d() is
     * called and the Facebook listener's e() finishes later; otherwise the activity finishes at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (adMobInterstitial.a()) {
            adMobInterstitial.b();
            adMobInterstitial.a(new com.google.android.gms.ads.a_2() {
                @Override
                public void c() {
                    super.c();
                    showInterstitialAd();
                    finish();
                }
            });
        } else if (facebookInterstitial.c()) {
                facebookInterstitial.d();
        }else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        //Loading banner
        facebookBanner = new g(this, AdIds.facebookBannerPlacementId, f.c);
        LinearLayout facebookBannerContainer = findViewById(R.id.banner_container);
        facebookBannerContainer.addView(facebookBanner);
        facebookBanner.a();

        adMobBannerContainer = findViewById(R.id.admobbanner_container);
        adMobBanner = new com.google.android.gms.ads.e(this);
        adMobBanner.setAdSize(com.google.android.gms.ads.d_2.a);
        adMobBanner.setAdUnitId(AdIds.admobBannerUnitId);
        adMobBannerContainer.addView(adMobBanner);

        // Built once and reused from the Facebook error callback, so the AdMob banner is only
        // requested after the Facebook banner reports an error.
        final c_2 bannerAdRequest = new c_2.a().a();

        adMobBanner.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                // Hides the AdMob container so it takes no space in the layout.
                adMobBannerContainer.setVisibility(View.GONE);
            }
        });

        facebookBanner.setAdListener(new d() {
            @Override
            public void a(a_2 ad) {

            }

            @Override
            public void a(a_2 ad, c adError) {

                adMobBanner.a(bannerAdRequest);
            }

            @Override
            public void b(a_2 ad) {

            }

            @Override
            public void c(a_2 ad) {

            }
        });
        //Loading banner ends



        //loading interstitial
        facebookInterstitial = new i(this, AdIds.facebookInterstitialPlacementId);

        adMobInterstitial = new com.google.android.gms.ads.h(this);
        adMobInterstitial.a(AdIds.admobInterstitialUnitId);
        final c_2 interstitialAdRequest = new c_2.a().a();

        adMobInterstitial.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
            }

            @Override
            public void b() {

            }
        });

        facebookInterstitial.a(new k() {
            @Override
            public void a(a_2 ad) {

            }

            @Override
            public void a(a_2 ad, c adError) {
                Log.d("FacebookFailed", "onError: ");
                // Falls back to AdMob by requesting its interstitial with the request built above.
                adMobInterstitial.a(interstitialAdRequest);
            }

            @Override
            public void b(a_2 ad) {

            }

            @Override
            public void c(a_2 ad) {

            }

            @Override
            public void d(a_2 ad) {

            }

            @Override
            public void e(a_2 ad) {
              // Closes the activity from this Facebook callback, matching the back-press path that
              // called d().
              finish();
            }
        });
        // The listener is attached before this call so that its error callback can trigger the
        // AdMob fallback.
        facebookInterstitial.a();






        // titles and urls must be read before loadVideos below, which indexes both arrays.
        listView = findViewById(R.id.malist);
        titles = getResources().getStringArray(R.array.videos_title);
        urls = getResources().getStringArray(R.array.videos_url);

        loadVideos();

        listView.setOnItemClickListener(new VideoClickListener());


    }

    class VideoClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            // position indexes urls directly, which holds because rows were added in array order.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls[position])));
        }
    }

    @Override
    protected void onDestroy() {


        if (facebookInterstitial != null){
            facebookInterstitial.b();
        }
        if (facebookBanner != null){
            facebookBanner.b();
        }

        if (adMobBanner != null){
            adMobBanner.c();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adMobBanner != null){
            adMobBanner.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adMobBanner != null){
            adMobBanner.a();
        }

    }


    class VideoAdapter extends BaseAdapter {

        /**
         * Replaced by the constructor, which keeps a reference to the activity's list rather than
         * a copy.
         */
        ArrayList<VideoItem> items = new ArrayList<>();

        public VideoAdapter(ArrayList<VideoItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the URL string, not the VideoItem.
            return items.get(position).getVideoUrl();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }



        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = getLayoutInflater().inflate(R.layout.rows, null);
            final TextView mytitle = v.findViewById(R.id.mytitle);
            ImageView myImageView = v.findViewById(R.id.imageVideo);




            // Picasso fetches the thumbnail URL in the background and sets it into the row's image
            // view when it arrives.
            Picasso.with(getApplicationContext()).load(items.get(position).getVideoThumbnail()).into(myImageView);



            mytitle.setText(items.get(position).getVideoTitle());

            return v;
        }
    }



}
