/*
 * When an ad it listens to is closed, asks the given ContentActivity to load an interstitial ad
 * again.
 */
package com.aldevan.LearnUCBrowser;

import com.google.android.gms.ads.AdListener;

class AdCloseToMenuListener extends AdListener {

  final ContentActivity activity;

  AdCloseToMenuListener(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.loadInterstitialAd();
  }
}
