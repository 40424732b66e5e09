/*
 * Makes every link followed in the WebView load in that same WebView; returning true tells WebView
 * the load was handled here.
 */
package com.aldevan.LearnUCBrowser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadInPlaceWebViewClient extends WebViewClient {

  final ContentActivity activity;

  LoadInPlaceWebViewClient(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
}
