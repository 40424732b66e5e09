/*
 * Continues from the splash to the main screen once the interstitial closes, using the config
 * built in openConfig.
 */
package com.aldevan.LearnUCBrowser;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
  final SplashActivity activity;
  final AppConfig config;

  SplashAdListener(SplashActivity activity, AppConfig config) {
    this.activity = activity;
    this.config = config;
  }

  @Override
  public void onAdClosed() {
    activity.launchMain(config);
  }
}
