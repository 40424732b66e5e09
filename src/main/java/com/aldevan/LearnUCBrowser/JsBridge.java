/*
 * Holds the web view that VideoEnabledWebView registers under the name "_VideoEnabledWebView"; it
 * declares no methods of its own.
 */
package com.aldevan.LearnUCBrowser;

public class JsBridge {
  final VideoEnabledWebView webView;

  public JsBridge(VideoEnabledWebView webView) {
    this.webView = webView;
  }
}
