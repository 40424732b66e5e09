/*
 * Home screen that lists the Data.json articles in a RecyclerView through MenuAdapter, with an
 * optional banner ad.
 */
package com.aldevan.LearnUCBrowser;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before findViewById, because BaseActivity places this layout inside the drawer's
    // frame.
    this.setContentView(R.layout.main_page);
    RecyclerView menuRecycler = (RecyclerView) findViewById(R.id.rec_cardlist);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
    menuRecycler.setLayoutManager(linearLayoutManager);
    // config is the AppConfig that SplashActivity.launchMain put in the "config" extra.
    RecyclerView.Adapter adapter = new MenuAdapter(parseMenuItems(), this, config);
    menuRecycler.setAdapter(adapter);
    // Replaces the layout manager set above, so this one, built on the activity context, is the
    // one used.
    menuRecycler.setLayoutManager(new LinearLayoutManager(this));

    // True only when the splash found a non-empty banner id; the AdView is built in code and added
    // into the adView RelativeLayout.
    if (this.config.bannerEnabled) {
      AdView mAdView = new AdView(this);
      mAdView.setAdUnitId(this.config.bannerAdUnitId);
      mAdView.setAdSize(AdSize.SMART_BANNER);
      RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
      layout.addView(mAdView);
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    }
  }

}
