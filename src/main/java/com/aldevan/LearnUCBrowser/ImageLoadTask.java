/*
 * Downloads an image on a worker thread and puts it into a caller-supplied LevelListDrawable on
 * the main thread. execute takes the URL string and then that drawable; the bitmap becomes level
 * 1, and the activity's text is set to itself so the TextView lays it out again with the new
 * bounds.
 */
package com.aldevan.LearnUCBrowser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

  final ContentActivity activity;
  private LevelListDrawable levelListDrawable;

  ImageLoadTask(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Bitmap doInBackground(Object... params) {
    levelListDrawable = (LevelListDrawable) params[1];
    try (InputStream in = new URL((String) params[0]).openStream()) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      // A failed download or undecodable data gives null, so the drawable is left untouched.
      return null;
    }
  }

  @Override
  protected void onPostExecute(Bitmap bitmap) {
    if (bitmap == null) {
      return;
    }
    levelListDrawable.addLevel(1, 1, new BitmapDrawable(activity.getResources(), bitmap));
    levelListDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    levelListDrawable.setLevel(1);
    if (activity.textView != null) {
      activity.textView.setText(activity.textView.getText());
    }
  }
}
