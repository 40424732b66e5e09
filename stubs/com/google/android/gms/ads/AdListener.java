// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only the members the app calls, no network.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClosed() {
  }
}
