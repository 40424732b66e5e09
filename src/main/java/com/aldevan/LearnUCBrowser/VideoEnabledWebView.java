/*
 * WebView that registers a JsBridge under "_VideoEnabledWebView" before its first load of any
 * kind. It also turns JavaScript on whenever a chrome client is set. Each of the four load
 * overrides calls addJsInterfaceOnce first, so the page being loaded already sees the bridge. A
 * FullscreenChromeClient passed to setWebChromeClient is remembered in chromeClient.
 */
package com.aldevan.LearnUCBrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

public class VideoEnabledWebView extends WebView {

  /**
   * Indicates if the JavaScript interface has already been added
   */
  private boolean jsInterfaceAdded = false;

  /**
   * The chrome client set on this view, if it is a {@link FullscreenChromeClient}.
   */
  private FullscreenChromeClient chromeClient;

  // Constructors
  public VideoEnabledWebView(Context context) {
    super(context);
  }

  public VideoEnabledWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void addJsInterfaceOnce() {
    if (jsInterfaceAdded) {
      return;
    }

    // Stays registered for later loads, so the flag below keeps it from being added again.
    addJavascriptInterface(new JsBridge(this), "_VideoEnabledWebView");
    jsInterfaceAdded = true;
  }

  @Override
  public void loadData(String data, String mimeType, String encoding) {
    addJsInterfaceOnce();
    super.loadData(data, mimeType, encoding);
  }

  @Override
  public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    addJsInterfaceOnce();
    super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
  }

  @Override
  public void loadUrl(String url) {
    addJsInterfaceOnce();
    super.loadUrl(url);
  }

  @Override
  public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
    addJsInterfaceOnce();
    super.loadUrl(url, additionalHttpHeaders);
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void setWebChromeClient(WebChromeClient client) {
    // JavaScript is enabled before the client is attached, for every client type.
    getSettings().setJavaScriptEnabled(true);

    // Other clients are attached normally but not remembered, so chromeClient keeps any earlier
    // FullscreenChromeClient.
    if (client instanceof FullscreenChromeClient) {
      this.chromeClient = (FullscreenChromeClient) client;
    }

    super.setWebChromeClient(client);
  }

}
