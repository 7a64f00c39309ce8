/*
 * Collects a feedback message and sends it to another app. Empty text only shows a toast; other
 * text leaves through a chooser and the screen closes.
 */
package com.base.app.baseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.base.app.R;

/**
 * Takes a message and hands it on to another app through a chooser.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText edit = findViewById(R.id.feedback_edit);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit.getText().toString();
                // TextUtils.isEmpty is true only for a zero-length string, so a message of only
                // spaces is still sent.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(FeedbackActivity.this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Intent.createChooser wraps the send intent in EXTRA_INTENT and lets the user
                // pick the receiving app.
                startActivity(Intent.createChooser(intent, getString(R.string.set_feedback)));
                // Closing after the hand-off means pressing back does not return to the filled-in
                // form.
                finish();
            }
        });
    }
}
