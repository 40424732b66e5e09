/*
 * Application subclass that adds nothing to startup beyond calling the superclass onCreate.
 */
package com.aldevan.LearnUCBrowser;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

public class UILApplication extends Application{

  @Override
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public void onCreate() {
    super.onCreate();
  }

}
