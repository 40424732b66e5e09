/*
 * Base screen that wraps every subclass layout in a navigation drawer. Its setContentView inflates
 * content_base, puts the subclass layout inside content_frame, and installs the toolbar with a
 * menu icon as the home button. It then fills the drawer with article titles parsed from the
 * Data.json asset. onCreate reads the AppConfig passed in the "config" extra. drawerLayout is
 * assigned only in setContentView, so back handling and the home button rely on a subclass having
 * called it.
 */
package com.aldevan.LearnUCBrowser;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

  /**
   * Set from the "config" intent extra in onCreate; it is null when that extra is absent.
   */
  AppConfig config;
  public DrawerLayout drawerLayout;
  private NavigationView navigationView;

  private void populateNavigationMenu() {
    int itemId = 0;
    ArrayList<ArticleItem> items = this.parseMenuItems();
    for (ArticleItem item : items) {
      // Every entry is added with id 0 and order 0, so DrawerItemListener finds the tapped article
      // by title rather than by id.
      navigationView.getMenu().add(0, itemId, 0, item.getTitle());
    }
  }

  /**
   * Reads and parses Data.json again on each call; it expects a "data" array whose objects carry
   * "Title", "Subtitle" and "Content" strings.
   */
  ArrayList<ArticleItem> parseMenuItems() {
    ArrayList<ArticleItem>  result = new ArrayList<ArticleItem>();
    ApiClient apiClient = new ApiClient();
    String dataJson = readDataJson();
    JSONArray array = apiClient.getJsonArray(dataJson, "data");
    for (int i = 0; i < array.length(); i++) {
      try {
        JSONObject jsonObject = array.getJSONObject(i);
        try {
          // An object missing any of the three keys throws here and is skipped with a stack trace,
          // so the result can be shorter than the array.
          result.add(new ArticleItem(jsonObject.getString("Title"),jsonObject.getString("Subtitle"),jsonObject.getString("Content")));
          Log.e("test", jsonObject.getString("Content"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  public String readDataJson() {
    String result = null;
    try {
      InputStream is = getAssets().open("Data.json");
      // The whole asset is read in one read call into a buffer sized by available(), then decoded
      // as UTF-8.
      byte[] buffer = new byte[is.available()];
      is.read(buffer);
      is.close();
      result = new String(buffer, "UTF-8");
    } catch (IOException ex) {
      ex.printStackTrace();
      // Returns null on any IOException, which is the value parseMenuItems then passes on.
      return null;
    }
    return  result;
  }

  @Override
  public void onBackPressed() {
    // Back closes an open drawer first; only when the drawer is closed does the default back
    // handling run.
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    config = (AppConfig) getIntent().getSerializableExtra("config");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    boolean handled;
    switch (menuItem.getItemId()) {
      // home is the toolbar's up button, which setContentView shows with the menu icon, so tapping
      // it opens the drawer.
      case android.R.id.home:
        drawerLayout.openDrawer(Gravity.START);
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(menuItem);
        break;
    }
    return handled;
  }

  @Override
  public void setContentView(int layoutId) {
    // Inflated with no parent because it becomes the activity's root view.
    drawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.content_base, null);
    FrameLayout container = (FrameLayout) drawerLayout.findViewById(R.id.content_frame);
    // attachToRoot is true, so the subclass layout is added straight into content_frame.
    getLayoutInflater().inflate(layoutId, container, true);
    super.setContentView(drawerLayout);

    // setting up the toolbar, navigation bar and other app activity bar
    Toolbar toolbar = (Toolbar) drawerLayout.findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    android.support.v7.app.ActionBar actionbar = getSupportActionBar();
    actionbar.setDisplayHomeAsUpEnabled(true);
    actionbar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);

    // Populate navigation drawer
    navigationView = (NavigationView) drawerLayout.findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
    // Runs after the listener is set, and reads Data.json once more to build the menu.
    populateNavigationMenu();
  }
}
