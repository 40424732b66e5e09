package com.aldevan.LearnUCBrowser;

import android.webkit.WebChromeClient;

public abstract class FullscreenChromeClient extends WebChromeClient {

  /**
   * Set this before any video shows; VideoChromeClient calls it without a null check.
   */
  StateListener stateListener;

  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
  }

  /**
   * Leaves fullscreen when a video is shown there.
   * @return true if the back press was used for that
   */
  public abstract boolean onBackPressed();
}
