// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only the members the app calls, no network.
package com.google.android.gms.ads;

class AdClosedRunnable implements Runnable {
  final InterstitialAd interstitialAd;

  AdClosedRunnable(InterstitialAd interstitialAd) {
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void run() {
    if (interstitialAd.adListener != null) {
      interstitialAd.adListener.onAdClosed();
    }
  }
}
