/*
 * Feeds settings text straight to SplashActivity.openConfig and reads the AppConfig from the
 * MainActivity intent it starts at once when no interstitial is configured.
 */
package com.aldevan.LearnUCBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

  private AppConfig openedWith(String json) {
    splash.openConfig(json);
    // Each call consumes the next started intent, so every openConfig must start exactly one
    // activity.
    Intent intent = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    return (AppConfig) intent.getSerializableExtra("config");
  }

  @Test
  public void withoutInterstitialTheMenuOpensAtOnceWithTheSettings() {
    // Empty ad unit ids and "0" disable their feature; "1" enables virality.
    AppConfig config = openedWith("{\"AdmobBanner\":\"\",\"AdmobInterstitial\":\"\",\"Virality\":\"1\",\"MoreAppsUrl\":\"0\"}");
    assertFalse(config.bannerEnabled || config.interstitialEnabled || config.moreAppsEnabled);
    assertTrue(config.viralityEnabled);

    // Absent keys read as null: no interstitial id disables it, and a missing item2_text stays
    // null.
    config = openedWith("{\"AdmobBanner\":\"banner\",\"Virality\":\"0\",\"MoreAppsUrl\":\"https://more\","
      + "\"item1_text\":\"One\",\"item1_url\":\"https://one\",\"item2_text\":\"Two\"}");
    assertTrue(config.bannerEnabled && config.moreAppsEnabled);
    assertEquals("banner", config.bannerAdUnitId);
    assertEquals("https://more", config.moreAppsUrl);
    assertFalse(config.interstitialEnabled || config.viralityEnabled);
    assertEquals("https://one", config.item1Url);
    assertNull(config.item2Text);

    try {
      // Malformed JSON must fail instead of opening the menu.
      splash.openConfig("{");
      fail("malformed settings must not pass");
    } catch (WrappedRuntimeException expected) {
      // ApiClient wraps the JSONException that no caller catches
    }
  }
}
