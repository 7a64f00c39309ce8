/*
 * Start screen. It shows the launcher icon cropped to a circle and hides the action bar, then
 * calls the StatusBarUtil helpers. When the start button is pressed, it opens MainActivity and
 * closes itself.
 */
package com.base.app.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.base.app.R;
import com.base.tools.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class LoginActivity extends AppCompatActivity {

    ImageView mImageIcon;

    ImageButton mButtonStart = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        mImageIcon = findViewById(R.id.login_icon);
        //加载圆形icon
        Glide.with(LoginActivity.this).load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                .into(mImageIcon);

        mButtonStart = findViewById(R.id.btn_start);
        mButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                // Finishing here takes this screen off the back stack, so pressing Back in
                // MainActivity does not come back to it.
                LoginActivity.this.finish();
            }
        });

        // getSupportActionBar returns null when the theme supplies no action bar, so the hide call
        // is guarded.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setStatusBar();
    }

    void setStatusBar(){
        StatusBarUtil.setRootViewFitsSystemWindows(this,false);
        StatusBarUtil.setTranslucentStatus(this);
    }

}
