package com.zenralin.lovemeter.views;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zenralin.lovemeter.R;

/**
 * Shows the message chosen in Message, passed as the extra "M".
 */
public class Detail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.tvDetail)).setText(getIntent().getStringExtra("M"));
    }
}
