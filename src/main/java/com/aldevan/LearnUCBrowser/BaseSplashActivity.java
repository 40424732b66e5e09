/*
 * Reads the whole Config.json asset as UTF-8 text during onCreate and passes it to the subclass's
 * openConfig.
 */
package com.aldevan.LearnUCBrowser;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Scanner;

public abstract class BaseSplashActivity extends AppCompatActivity {

  ApiClient apiClient = new ApiClient();
  InterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try (Scanner scanner = new Scanner(getAssets().open("Config.json"), "UTF-8")) {
      // The \A delimiter matches only at the start of input, so next() returns the entire file as
      // one token; an empty file has no token and next() throws.
      openConfig(scanner.useDelimiter("\\A").next());
    } catch (IOException e) {
      throw new WrappedRuntimeException(e);
    }
  }

  public abstract void openConfig(String jsonModel);

  void loadInterstitialAd(String interstitialAdUnitId) {
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(interstitialAdUnitId);
    interstitialAd.loadAd(new AdRequest.Builder().build());
  }
}
