// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only the members the app calls, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner slot: a FrameLayout, so that wrap_content takes no room. */
public class AdView extends FrameLayout {
  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdSize(AdSize adSize) {
  }

  /**
   * Requests no ad, unlike AdMob.
   */
  public void loadAd(AdRequest request) {
  }
}
