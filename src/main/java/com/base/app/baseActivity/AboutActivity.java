/*
 * Shows the about screen and fills the version label from the installed package's version name.
 */
package com.base.app.baseActivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.base.app.R;

/**
 * Shows the app icon, its name and the version from the manifest.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.about_version);
        try {
            // Flags 0 asks the package manager for basic package info only, and the versionName is
            // put into the about_version format string.
            version.setText(getString(R.string.about_version,
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package. If it fails, the label keeps whatever text
            // the layout gives it.
            e.printStackTrace();
        }
    }
}
