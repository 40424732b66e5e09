/*
 * Opens ContentActivity for the drawer entry whose title matches the tapped item, passing the
 * title, content and config as extras, then closes the drawer. Data.json is parsed again on every
 * tap.
 */
package com.aldevan.LearnUCBrowser;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import java.util.ArrayList;

class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {

  final BaseActivity activity;

  DrawerItemListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    ArrayList<ArticleItem> items = activity.parseMenuItems();

    for (ArticleItem item : items) {
      // Matching is by title because all drawer entries share id 0; if several articles share a
      // title, each one starts an activity.
      if (item.getTitle().contentEquals(menuItem.getTitle())) {
        Intent intent = new Intent(activity.getApplicationContext(), ContentActivity.class);
        intent.putExtra("activity_title", item.getTitle());
        intent.putExtra("config", activity.config);
        intent.putExtra("activity_content", item.getContent());
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
      }
    }
    activity.drawerLayout.closeDrawers();
    return true;
  }
}
