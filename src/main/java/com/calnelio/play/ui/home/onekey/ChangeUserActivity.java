/*
 * A plain screen showing a matching message, with a hang-up button that finishes it; start works
 * from any Context.
 */
package com.calnelio.play.ui.home.onekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calnelio.play.databinding.ActivityChangeUserBinding;

/** Shown after an unanswered one-key video call while another user is being found; hanging up leaves. */
public class ChangeUserActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeUserActivity.class);
        // A non-Activity context such as the application has no task to join, so Android needs
        // FLAG_ACTIVITY_NEW_TASK there or startActivity fails.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChangeUserBinding binding = ActivityChangeUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tv1.setText("正在为你匹配新的用户…");
        binding.tvHangUp.setOnClickListener(v -> finish());
    }
}
