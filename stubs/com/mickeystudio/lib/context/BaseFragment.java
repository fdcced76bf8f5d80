/*
 * Base fragment that, between onCreate and onDestroy, hears local broadcasts addressed to its
 * runtime class and hands each intent to the empty onMessageBroadCastReceiver.
 */
package com.mickeystudio.lib.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.mickeystudio.lib.untils.Utils;

/**
 * Stand-in for the com.mickeystudio.lib base fragment, which is not served here. While it lives it
 * hears the messages that Utils.senBroadCastDataClass sends to its class.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageBroadCastReceiver(intent);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(messageReceiver, new IntentFilter(Utils.actionFor(getClass())));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
    }

    public void onMessageBroadCastReceiver(Intent intent) {
    }
}
