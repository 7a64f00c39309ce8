package com.base.app.baseActivity;

import android.view.View;

import com.base.app.R;

/**
 * Main screen: the tab fragments above a bar of four tab buttons.
 */
public class MainActivity extends MBaseMainActivity {

    @Override
    protected void onCreateActivity() {
        setContentView(R.layout.activity_main);
        super.onCreateActivity();
    }

    /**
     * Each tab button's tag is its navigation type.
     */
    public void onTabClick(View v) {
        setNavigateType(Integer.parseInt((String) v.getTag()));
    }
}
