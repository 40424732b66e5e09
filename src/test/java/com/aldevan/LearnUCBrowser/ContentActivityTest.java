/*
 * Drives ContentActivity through Robolectric with an intent carrying a title, a short HTML article
 * and an AppConfig. One test follows the page path: the article is loaded as base64 HTML, links
 * open in place, and back presses leave a video, then go back in history, then finish. The others
 * check the banner, the interstitial shown on back, and the image getter that swaps a placeholder
 * for a downloaded image.
 */
package com.aldevan.LearnUCBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.common.util.concurrent.MoreExecutors;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Tests change these settings before open(), since the intent carries them at launch.
   */
  private final AppConfig config = new AppConfig();

  private ContentActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
      .putExtra("activity_title", "Videos")
      .putExtra("activity_content", "<p>Watch 100% of #1</p><img src=\"//example.com/a.png\">")
      .putExtra("config", config);
    return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
  }

  /**
   * Records that WebView was told the fullscreen view is gone.
   */
  static class Callback implements WebChromeClient.CustomViewCallback {
    boolean hidden;

    @Override
    public void onCustomViewHidden() {
      hidden = true;
    }
  }

  @Test
  public void showsTheArticleLoadsLinksInPlaceAndBackLeavesVideoThenHistoryThenPage() {
    ContentActivity activity = open();
    WebView view = (WebView) activity.findViewById(R.id.fullWebView);
    ShadowWebView webView = shadowOf(view);
    assertEquals("Videos", activity.getTitle().toString());
    // The page is passed base64-encoded, so the test decodes it before looking at the HTML.
    assertEquals("base64", webView.getLastLoadData().encoding);
    String html = new String(Base64.decode(webView.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    // The page is expected to wrap the article with a viewport meta tag and a style that fits
    // images to the width.
    assertTrue(html.contains("name=\"viewport\"") && html.contains("img{display: inline; height: auto; max-width: 100%;}"));
    // The //example.com address must come back with https: in front, and the rest of the article
    // unchanged.
    assertTrue(html.contains("<p>Watch 100% of #1</p><img src=\"https://example.com/a.png\">"));

    assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/next"));
    assertEquals("https://example.com/next", webView.getLastLoadedUrl());

    assertTrue(webView.getWebChromeClient() instanceof VideoChromeClient);
    View video = new View(activity);
    Callback callback = new Callback();
    // Simulates WebView entering fullscreen video, which should swap the layouts, hide the action
    // bar and set the fullscreen window flag.
    webView.getWebChromeClient().onShowCustomView(video, callback);
    ViewGroup videoLayout = (ViewGroup) activity.findViewById(R.id.videoLayout);
    assertSame(video, videoLayout.getChildAt(0));
    assertEquals(View.VISIBLE, videoLayout.getVisibility());
    assertNotEquals(View.VISIBLE, activity.findViewById(R.id.nonVideoLayout).getVisibility());
    assertFalse(activity.getSupportActionBar().isShowing());
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

    // The first back press only leaves the video; the activity must keep running.
    activity.onBackPressed();
    assertTrue(callback.hidden);
    assertEquals(0, videoLayout.getChildCount());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.nonVideoLayout).getVisibility());
    assertTrue(activity.getSupportActionBar().isShowing());
    assertFalse(activity.isFinishing());

    // With history, back goes to the previous page; without it, the activity finishes.
    webView.setCanGoBack(true);
    activity.onBackPressed();
    assertEquals(1, webView.getGoBackInvocations());
    webView.setCanGoBack(false);
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void withAdsTheBannerShowsAndBackShowsTheInterstitialThenFinishes() {
    config.setBannerEnabled(true);
    config.setBannerAdUnitId("banner");
    config.setInterstitialEnabled(true);
    config.setInterstitialAdUnitId("interstitial");
    ContentActivity activity = open();
    assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    // isLoaded is true because an interstitial ad unit id was set.
    assertTrue(activity.interstitialAd.isLoaded());

    // Back shows the interstitial instead of finishing; the ad's close is posted to the main
    // looper, so finishing shows up only after it runs.
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void imageGetterGivesThePlaceholderThenTheFetchedImage() throws Exception {
    // Runs each AsyncTask's background work inline, leaving only the result delivery on the main
    // looper.
    ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    ContentActivity activity = open();
    File image = folder.newFile("image.png");
    ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", image);

    Drawable drawable = activity.getDrawable(image.toURI().toString());
    Drawable missing = activity.getDrawable(new File(folder.getRoot(), "missing.png").toURI().toString());
    Rect placeholder = new Rect(0, 0, activity.placeholderDrawable.getIntrinsicWidth(),
      activity.placeholderDrawable.getIntrinsicHeight());
    // Until the looper runs, both drawables carry the placeholder's bounds.
    assertEquals(placeholder, drawable.getBounds());
    ShadowLooper.idleMainLooper();
    // After delivery the found image resizes its drawable to 7 by 5 and switches to level 1; the
    // missing one keeps level 0 and the placeholder size.
    assertEquals(new Rect(0, 0, 7, 5), drawable.getBounds());
    assertEquals(1, drawable.getLevel());
    assertEquals(placeholder, missing.getBounds());
    assertEquals(0, missing.getLevel());
  }
}
