/*
 * Opens MainActivity with an AppConfig extra and checks the article menu: three cards, a banner
 * only when enabled, a drawer listing the same titles, and that a tap on a card or a drawer entry
 * starts ContentActivity with the article's title, HTML and settings.
 */
package com.aldevan.LearnUCBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final AppConfig config = new AppConfig();

  private MainActivity menu() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("config", config);
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  /**
   * The drawer slides over time; 40 steps of computeScroll plus 20 ms of main-looper time, 800 ms
   * in all, let the animation finish.
   */
  private static void settle(DrawerLayout drawer) {
    for (int i = 0; i < 40; i++) {
      drawer.computeScroll();
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }
  }

  private static void assertOpensArticle(Intent intent, String title) {
    assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(title, intent.getStringExtra("activity_title"));
    // The article HTML is expected to contain its title as an h2 heading.
    assertTrue(intent.getStringExtra("activity_content").contains("<h2>" + title + "</h2>"));
    assertTrue(intent.hasExtra("config"));
  }

  @Test
  public void menuListsTheArticlesWithBannerAndATapOpensOne() {
    config.setBannerEnabled(true);
    config.setBannerAdUnitId("banner");
    MainActivity activity = menu();
    // Lets the RecyclerView lay out its rows before they are counted.
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    RecyclerView list = (RecyclerView) activity.findViewById(R.id.rec_cardlist);
    assertEquals(3, list.getChildCount());
    assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

    // The second card is the article titled Downloading files.
    list.getChildAt(1).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertOpensArticle(intent, "Downloading files");
    // The settings arrive through serialization with the banner flag still set.
    assertTrue(((AppConfig) intent.getSerializableExtra("config")).bannerEnabled);
  }

  @Test
  public void homeOpensTheDrawerOfTitlesBackClosesItAndAPickOpensTheArticle() {
    MainActivity activity = menu();
    // Without banner settings the ad container stays empty.
    assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    // Pressing the home button opens the drawer.
    shadowOf(activity).clickMenuItem(android.R.id.home);
    settle(activity.drawerLayout);
    assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
    Menu drawerMenu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    assertEquals(3, drawerMenu.size());
    assertEquals("Saving data", drawerMenu.getItem(2).getTitle().toString());

    // With the drawer open, back only closes it and the activity keeps running.
    activity.onBackPressed();
    settle(activity.drawerLayout);
    assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
    assertFalse(activity.isFinishing());

    ((MenuBuilder) drawerMenu).performItemAction(drawerMenu.getItem(2), 0);
    // The start is looked for on the application's shadow rather than the activity's.
    assertOpensArticle(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "Saving data");
  }
}
