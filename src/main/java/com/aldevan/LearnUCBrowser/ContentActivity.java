/*
 * Shows one article's HTML in a VideoEnabledWebView that supports fullscreen video, with an
 * optional banner ad and an interstitial ad on leaving. onCreate builds the layout through
 * BaseActivity, wires VideoChromeClient and FullscreenToggleListener, and loads the title and
 * content from the intent extras. It then sets up ads according to config. Back goes, in order, to
 * the chrome client, then web history, then a loaded interstitial, and otherwise finishes.
 * getDrawable serves Html.ImageGetter with a placeholder that ImageLoadTask fills in later.
 */
package com.aldevan.LearnUCBrowser;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class ContentActivity extends BaseActivity implements Html.ImageGetter {

  InterstitialAd interstitialAd;

  /**
   * Filled from the "MenuItems" extra and null when that extra is absent.
   */
  ArrayList<String> menuItems;

  private FullscreenChromeClient chromeClient;
  private VideoEnabledWebView webView;
  Drawable placeholderDrawable;

  TextView textView;

  private void loadContent(String content, String title) {
    this.setTitle(title);
    this.webView.setWebChromeClient(chromeClient);
    this.webView.setWebViewClient(new LoadInPlaceWebViewClient(this));

    String body = content.replace("src=\"//", "src=\"https://");

    // Above JELLY_BEAN (API 16) the page goes base64-encoded through loadData; older versions use
    // loadDataWithBaseURL with a null base. Both wrap the body in the same viewport and styles, so
    // images and iframes scale to screen width.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      String text = "<html><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>img{display: inline; height: auto; max-width: 100%;}</style><style>iframe{display: inline; height: auto; max-width: 100%;}</style>\n" + body + "</html>";
      this.webView.loadData(Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
    } else {
      String text = "<html><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>img{display: inline; height: auto; max-width: 100%;}</style><style>iframe{display: inline; height: auto; max-width: 100%;}</style>\n" + body + "</html>";
      this.webView.loadDataWithBaseURL(null,text, "text/html", "UTF-8", null);
    }

  }

  private void handleIncomingIntent() {
    Log.e("test intent income", "getIncomingIntent: checking for incoming intents.");
    // Both extras are required; without them the web view stays empty and the title is unchanged.
    if (getIntent().hasExtra("activity_title") && getIntent().hasExtra("activity_content")) { // If there's an incoming intent.
      Log.e("test intent", "getIncomingIntent: found intent extras.");
      String title = getIntent().getStringExtra("activity_title");
      String content = getIntent().getStringExtra("activity_content");
      menuItems = getIntent().getStringArrayListExtra("MenuItems");
      loadContent(content,title);
    }
  }

  /**
   * Needs interstitialAd to exist, and onCreate creates it only when the interstitial is enabled.
   */
  final void loadInterstitialAd() {
    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
    this.interstitialAd.loadAd(interstitialAdRequest);
  }

  @Override
  public Drawable getDrawable(String imageUrl) {
    LevelListDrawable levelListDrawable = new LevelListDrawable();
    placeholderDrawable = getResources().getDrawable(R.drawable.placeholder);
    // Level 0 shows the placeholder, with bounds taken from its intrinsic size; ImageLoadTask gets
    // the same LevelListDrawable so it can update it once the image arrives.
    levelListDrawable.addLevel(0, 0, placeholderDrawable);
    levelListDrawable.setBounds(0, 0, placeholderDrawable.getIntrinsicWidth(),
      placeholderDrawable.getIntrinsicHeight());

    new ImageLoadTask(ContentActivity.this).execute(imageUrl, levelListDrawable);

    return levelListDrawable;
  }

  @Override
  public void onBackPressed() {
    // A true result means the chrome client consumed back, for example by leaving fullscreen
    // video.
    if (!chromeClient.onBackPressed()) {
      if (this.webView.canGoBack()) {
        this.webView.goBack();
      } else if (config.interstitialEnabled && this.interstitialAd.isLoaded()) {
        interstitialAd.show();
        // Replaces the AdCloseToMenuListener set in onCreate, so closing this ad goes through
        // AdCloseFinishListener.
        interstitialAd.setAdListener(new AdCloseFinishListener(ContentActivity.this));
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Goes through BaseActivity's override, so the page layout ends up inside the drawer.
    this.setContentView(R.layout.content_page);
    this.webView = (VideoEnabledWebView) findViewById(R.id.fullWebView);
    this.webView.getSettings().setDefaultTextEncodingName("utf-8");
    View nonVideoLayout = findViewById(R.id.nonVideoLayout);
    ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
    View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

    // The chrome client must exist before handleIncomingIntent, because loadContent attaches it to
    // the web view.
    this.chromeClient = new VideoChromeClient(ContentActivity.this, nonVideoLayout, videoLayout, loadingView, this.webView);

    // Set custom toggled listener
    this.chromeClient.setStateListener(new FullscreenToggleListener(this));
    handleIncomingIntent();

    // config comes from BaseActivity.onCreate, so the starting intent must carry the "config"
    // extra.
    if (config.bannerEnabled) {
      AdView mAdView = new AdView(this);
      mAdView.setAdUnitId(this.config.bannerAdUnitId);
      mAdView.setAdSize(AdSize.SMART_BANNER);
      RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
      layout.addView(mAdView);
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
    }
    if (config.interstitialEnabled) {
      this.interstitialAd = new InterstitialAd(this);
      this.interstitialAd.setAdUnitId(this.config.interstitialAdUnitId);
      interstitialAd.setAdListener(new AdCloseToMenuListener(ContentActivity.this));
      // Starts loading at once, so the ad may be ready by the time back is pressed.
      this.loadInterstitialAd();
    }
  }
}
