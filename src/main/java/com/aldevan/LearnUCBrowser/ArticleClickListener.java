/*
 * Opens the content screen for one article when its view is tapped, passing the title, the content
 * and the settings as intent extras.
 */
package com.aldevan.LearnUCBrowser;

import android.content.Intent;
import android.view.View;

class ArticleClickListener implements View.OnClickListener {

  final MainActivity activity;
  final ArticleItem item;
  final AppConfig config;

  ArticleClickListener(MainActivity activity, ArticleItem item, AppConfig config) {
    this.activity = activity;
    this.item = item;
    this.config = config;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, ContentActivity.class);
    intent.putExtra("activity_title", item.getTitle());
    intent.putExtra("activity_content", item.getContent());
    // The settings travel with every article so the content screen reads the same settings the
    // menu used.
    intent.putExtra("config", config);
    activity.startActivity(intent);
  }
}
