/*
 * Switches the ContentActivity window into and out of fullscreen as a video view is shown or
 * hidden, hiding the action bar while fullscreen and showing it again after.
 */
package com.aldevan.LearnUCBrowser;

import android.view.WindowManager;

class FullscreenToggleListener implements StateListener {

  final ContentActivity activity;

  FullscreenToggleListener(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggled(boolean fullscreen) {
    if (fullscreen) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      activity.getSupportActionBar().hide();
    } else {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      activity.getSupportActionBar().show();
    }
  }
}
