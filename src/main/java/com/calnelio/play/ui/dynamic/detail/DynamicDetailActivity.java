package com.calnelio.play.ui.dynamic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnelio.play.R;

/**
 * Detail page of one dynamic (opened from the interaction-notice list).
 */
public class DynamicDetailActivity extends AppCompatActivity {

    public static final String EXTRA_DYNAMIC_ID = "dynamicId";

    public static void start(Context context, String dynamicId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra(EXTRA_DYNAMIC_ID, dynamicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
    }
}
