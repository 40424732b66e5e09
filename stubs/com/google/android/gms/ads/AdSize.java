// Stand-in for the AdMob SDK (an ad service, not rebuilt here): only the members the app calls, no network.
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize SMART_BANNER = new AdSize();
}
