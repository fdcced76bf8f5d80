/*
 * Base screen that, between onCreate and onDestroy, hears local broadcasts addressed to its
 * runtime class and hands each intent to onMessageBroadCastReceiver, empty here.
 */
package com.mickeystudio.lib.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mickeystudio.lib.untils.Utils;

/**
 * Stand-in for the com.mickeystudio.lib base screen, which is not served here. While it lives it
 * hears the messages that Utils.senBroadCastDataClass sends to its class.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageBroadCastReceiver(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(Utils.actionFor(getClass())));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
    }

    public void onMessageBroadCastReceiver(Intent intent) {
    }

    public void startActivitys(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
