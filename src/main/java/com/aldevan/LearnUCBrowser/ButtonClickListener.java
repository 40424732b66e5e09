/*
 * Leaves the intro screen for the splash screen on a click; finishing the intro removes it from
 * the back stack.
 */
package com.aldevan.LearnUCBrowser;

import android.content.Intent;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

  final AppygenActivity activity;

  ButtonClickListener(AppygenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, SplashActivity.class));
    activity.finish();
  }
}
