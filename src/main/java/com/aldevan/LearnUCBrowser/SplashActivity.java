/*
 * Turns the config JSON handed to openConfig into an AppConfig and starts MainActivity with it. A
 * missing or empty ad id disables that ad. When the interstitial is enabled, it starts loading the
 * ad and waits 3.5 seconds. SplashRunnable then shows the ad or moves on, and SplashAdListener
 * moves on once the shown ad closes. launchMain finishes the splash, so back from the main screen
 * does not return here.
 */
package com.aldevan.LearnUCBrowser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends BaseSplashActivity
{

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  public void launchMain(AppConfig config) {
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    intent.putExtra("config", config);
    startActivity(intent);
    // Finishes the splash so back from MainActivity leaves the app instead of returning here.
    finish();
  }

  @Override
  public void openConfig(String jsonModel) {
    String bannerAdUnitId = this.apiClient.getJsonValue(jsonModel, "AdmobBanner");
    String interstitialAdUnitId = this.apiClient.getJsonValue(jsonModel, "AdmobInterstitial");
    String viralityEnabled = this.apiClient.getJsonValue(jsonModel, "Virality");
    String moreAppsUrl = this.apiClient.getJsonValue(jsonModel, "MoreAppsUrl");

    String item1Text = this.apiClient.getJsonValue(jsonModel, "item1_text");
    String item2Text = this.apiClient.getJsonValue(jsonModel, "item2_text");
    String item3Text = this.apiClient.getJsonValue(jsonModel, "item3_text");
    String item1Url = this.apiClient.getJsonValue(jsonModel, "item1_url");
    String item2Url = this.apiClient.getJsonValue(jsonModel, "item2_url");
    String item3Url = this.apiClient.getJsonValue(jsonModel, "item3_url");

    AppConfig config = new AppConfig();

    // An empty string counts the same as a missing key.
    if (bannerAdUnitId != null && !bannerAdUnitId.isEmpty()) {
      config.setBannerEnabled(true);
      config.setBannerAdUnitId(bannerAdUnitId);
    } else {
      config.setBannerEnabled(false);
    }
    if (interstitialAdUnitId != null && !interstitialAdUnitId.isEmpty()) {
      // Loading starts before the 3500 ms timer, so the ad has that long to become ready.
      loadInterstitialAd(interstitialAdUnitId);
      config.setInterstitialEnabled(true);
      config.setInterstitialAdUnitId(interstitialAdUnitId);
    } else {
      config.setInterstitialEnabled(false);
    }
    // null, empty or "0" give false, and "1" gives true; any other value, such as "yes", calls no
    // setter and leaves the field at its default of false.
    if (viralityEnabled == null || viralityEnabled.isEmpty() || viralityEnabled.equalsIgnoreCase("0")) {
      config.setViralityEnabled(false);
    } else if (viralityEnabled.equalsIgnoreCase("1")) {
      config.setViralityEnabled(true);
    }
    // A non-empty "0" also disables the feature; any other non-empty value is kept as the URL.
    if ((moreAppsUrl != null && !moreAppsUrl.isEmpty()) && (!moreAppsUrl.equalsIgnoreCase("0"))) {
      config.setMoreAppsEnabled(true);
      config.setMoreAppsUrl(moreAppsUrl);

    } else {
      config.setMoreAppsEnabled(false);
    }

    // A pair is stored only when both halves are present; if either is missing, both fields stay
    // null.
    if (item1Text != null && item1Url != null) {
      config.setItem1Text(item1Text);
      config.setItem1Url(item1Url);
    }
    if (item2Text != null && item2Url != null) {
      config.setItem2Text(item2Text);
      config.setItem2Url(item2Url);
    }
    if (item3Text != null && item3Url != null) {
      config.setItem3Text(item3Text);
      config.setItem3Url(item3Url);
    }

    if (config.interstitialEnabled) {
      Handler handler = new Handler();
      // The listener is set before the delay, so closing an ad shown by SplashRunnable launches
      // the main screen.
      this.interstitialAd.setAdListener(new SplashAdListener(SplashActivity.this, config));
      // The delay is 3500 milliseconds.
      handler.postDelayed(new SplashRunnable(SplashActivity.this, config), 3500l);
    } else {
      launchMain(config);
    }

  }
}
