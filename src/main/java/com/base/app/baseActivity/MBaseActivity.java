package com.base.app.baseActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity: subclasses build their screen in onCreateActiviyt.
 */
public abstract class MBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateActiviyt();
    }

    protected abstract void onCreateActiviyt();
}
