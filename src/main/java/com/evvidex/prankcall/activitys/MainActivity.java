package com.evvidex.prankcall.activitys;

import android.os.Bundle;

import com.evvidex.prankcall.R;
import com.mickeystudio.lib.context.BaseActivity;

/**
 * Home screen: the saved contacts, shown by the ContactsFragment that activity_main holds.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
