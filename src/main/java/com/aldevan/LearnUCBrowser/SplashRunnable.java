/*
 * Runs after the splash delay. It shows the interstitial if it has loaded, leaving
 * SplashAdListener to launch the main screen on close, and otherwise launches the main screen
 * directly.
 */
package com.aldevan.LearnUCBrowser;

class SplashRunnable implements Runnable { 
  final SplashActivity activity;
  final AppConfig config;

  SplashRunnable(SplashActivity activity, AppConfig config) {
    this.activity = activity;
    this.config = config;
  }

  @Override
  public void run() {
    if (activity.interstitialAd.isLoaded()) {
      activity.interstitialAd.show();
    } else {
      activity.launchMain(this.config);
    }
  }
}
