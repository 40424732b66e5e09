/*
 * Serializable settings bag carried between activities as the "config" intent extra.
 * SplashActivity.openConfig fills it through the setters, and the activities read the
 * package-private fields directly.
 */
package com.aldevan.LearnUCBrowser;

import java.io.Serializable;

public abstract class BaseConfig implements Serializable{

  boolean bannerEnabled;
  boolean interstitialEnabled;
  boolean viralityEnabled;
  String bannerAdUnitId;
  String interstitialAdUnitId;
  /**
   * Boxed, so it stays null until setMoreAppsEnabled is called; the setter takes a primitive that
   * is autoboxed.
   */
  Boolean moreAppsEnabled;
  String moreAppsUrl;
  /**
   * The three text and URL pairs are set together by SplashActivity, and only when both halves of
   * a pair are present.
   */
  String item1Text;
  String item1Url;
  String item2Text;
  String item2Url;
  String item3Text;
  String item3Url;

  public void setBannerAdUnitId(String bannerAdUnitId) {
    this.bannerAdUnitId = bannerAdUnitId;
  }

  public void setBannerEnabled(boolean bannerEnabled) {
    this.bannerEnabled = bannerEnabled;
  }

  public void setInterstitialAdUnitId(String interstitialAdUnitId) {
    this.interstitialAdUnitId = interstitialAdUnitId;
  }

  public void setInterstitialEnabled(boolean interstitialEnabled) {
    this.interstitialEnabled = interstitialEnabled;
  }

  public void setMoreAppsUrl(String moreAppsUrl) {
    this.moreAppsUrl = moreAppsUrl;
  }

  public void setViralityEnabled(boolean viralityEnabled) {
    this.viralityEnabled = viralityEnabled;
  }

  public void setItem1Text(String item1Text) {
    this.item1Text = item1Text;
  }

  public void setMoreAppsEnabled(boolean moreAppsEnabled) {
    this.moreAppsEnabled = moreAppsEnabled;
  }

  public void setItem1Url(String item1Url) {
    this.item1Url = item1Url;
  }

  public void setItem2Text(String item2Text) {
    this.item2Text = item2Text;
  }

  public void setItem2Url(String item2Url) {
    this.item2Url = item2Url;
  }

  public void setItem3Text(String item3Text) {
    this.item3Text = item3Text;
  }

  public void setItem3Url(String item3Url) {
    this.item3Url = item3Url;
  }
}
