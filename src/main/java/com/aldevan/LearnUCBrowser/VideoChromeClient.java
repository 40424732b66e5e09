/*
 * Shows a page's fullscreen video by swapping layouts: onShowCustomView puts the video view into
 * videoLayout, hides the normal layout and reports fullscreen to stateListener; onHideCustomView
 * undoes this and tells WebView through the stored callback. videoView is non-null exactly while a
 * video is shown, which onBackPressed uses to decide whether to consume the press. stateListener
 * must be set before either method runs.
 */
package com.aldevan.LearnUCBrowser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

class VideoChromeClient extends FullscreenChromeClient {

  final Activity activity;
  final View nonVideoLayout;
  final ViewGroup videoLayout;
  final View loadingView;
  final VideoEnabledWebView webView;
  private View videoView;
  private CustomViewCallback videoViewCallback;

  VideoChromeClient(Activity activity, View nonVideoLayout, ViewGroup videoLayout, View loadingView,
      VideoEnabledWebView webView) {
    this.activity = activity;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    videoView = view;
    videoViewCallback = callback;
    videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
    videoLayout.setVisibility(View.VISIBLE);
    nonVideoLayout.setVisibility(View.INVISIBLE);
    stateListener.onToggled(true);
  }

  @Override
  public void onHideCustomView() {
    // Repeated hide calls, or one with nothing shown, do nothing.
    if (videoView == null) {
      return;
    }
    videoLayout.removeView(videoView);
    videoLayout.setVisibility(View.GONE);
    nonVideoLayout.setVisibility(View.VISIBLE);
    videoViewCallback.onCustomViewHidden();
    videoView = null;
    videoViewCallback = null;
    stateListener.onToggled(false);
  }

  @Override
  public View getVideoLoadingProgressView() {
    return loadingView;
  }

  @Override
  public boolean onBackPressed() {
    if (videoView == null) {
      return false;
    }
    onHideCustomView();
    return true;
  }
}
