/*
 * Walks the app from its launcher intent to the menu, building each activity from the intent the
 * previous one started: the intro's next button starts the splash and finishes the intro, the
 * splash waits before starting the menu with settings from the bundled Config.json, and the menu
 * shows three cards.
 */
package com.aldevan.LearnUCBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: launches the app as Android does and prints the menu's titles. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  static Activity start(Intent intent) throws ClassNotFoundException {
    // Picks the activity class named in the intent's component, so whatever the app started is
    // built.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void launcherLeadsThroughIntroAndSplashToTheMenu() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Activity intro = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    assertTrue(intro instanceof AppygenActivity);
    intro.findViewById(R.id.nextButton).performClick();
    assertTrue(intro.isFinishing());

    Activity splash = start(shadowOf(intro).getNextStartedActivity());
    assertTrue(splash instanceof SplashActivity);
    // Nothing may start within 3 seconds, and the menu must have started by 3.5 seconds.
    ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
    assertNull(shadowOf(splash).getNextStartedActivity());
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    Intent menuIntent = shadowOf(splash).getNextStartedActivity();
    AppConfig config = (AppConfig) menuIntent.getSerializableExtra("config");
    // The bundled settings are expected to enable both the interstitial and the banner.
    assertTrue(config.interstitialEnabled && config.bannerEnabled);

    Activity menu = start(menuIntent);
    assertTrue(menu instanceof MainActivity);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    RecyclerView list = (RecyclerView) menu.findViewById(R.id.rec_cardlist);
    assertEquals(3, list.getChildCount());
    // Prints each card's title to the test output.
    for (int i = 0; i < list.getChildCount(); i++) {
      System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
    }
  }
}
