// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only the members the app calls, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  private String adUnitId;
  private boolean loaded;
  AdListener adListener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    // Loaded at once here; AdMob fetches the ad asynchronously over the network.
    loaded = adUnitId != null;
  }

  public boolean isLoaded() {
    return loaded;
  }

  /** Shows the ad; a person closes it at once, which the current listener hears on the main looper. */
  public void show() {
    if (loaded) {
      loaded = false;
      new Handler(Looper.getMainLooper()).post(new AdClosedRunnable(this));
    }
  }
}
