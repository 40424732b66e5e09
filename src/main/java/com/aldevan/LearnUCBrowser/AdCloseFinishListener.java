/*
 * Finishes the given ContentActivity as soon as an ad it listens to is closed.
 */
package com.aldevan.LearnUCBrowser;

import com.google.android.gms.ads.AdListener;

class AdCloseFinishListener extends AdListener {

  final ContentActivity activity;

  AdCloseFinishListener(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClosed() {
    activity.finish();
  }
}
