/*
 * Shows the appygen_page layout and hands clicks on its nextButton image to a ButtonClickListener
 * bound to this activity. It extends AppCompatActivity directly, so it gets none of BaseActivity's
 * drawer or config handling.
 */
package com.aldevan.LearnUCBrowser;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class AppygenActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.appygen_page);
        ImageView buttonNext = (ImageView) findViewById(R.id.nextButton);
        buttonNext.setOnClickListener(new ButtonClickListener(this));
    }
}
