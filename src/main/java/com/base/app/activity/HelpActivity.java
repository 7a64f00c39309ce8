/*
 * Shows the fixed help screen: the activity only inflates its layout and holds no state or logic.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.app.R;

/**
 * Shows how to use the calculator.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
