/*
 * Callback that receives the fullscreen state, with true when fullscreen is entered.
 */
package com.aldevan.LearnUCBrowser;

public interface StateListener {
  void onToggled(boolean fullscreen);
}
