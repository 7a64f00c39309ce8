/*
 * Base activity that runs one subclass hook, onCreateActivity, once the framework's onCreate has
 * finished.
 */
package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity: subclasses build their screen in onCreateActivity.
 */
public abstract class MBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hook runs after super.onCreate, so subclasses can already call setContentView and
        // findViewById.
        onCreateActivity();
    }

    protected abstract void onCreateActivity();
}
