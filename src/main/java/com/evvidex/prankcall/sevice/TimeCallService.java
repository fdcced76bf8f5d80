/*
 * Started service that opens a simulated incoming-call screen after a delay. onStartCommand reads
 * the call kind, the interval in seconds, a screen number and a Contacts object from the intent
 * extras. It then schedules a fixed-rate timer whose first tick, at one second, only sets a flag.
 * The second tick, timeCall seconds later, starts the activity picked by urlCall (voice CALL_MES
 * or video CALL_VIDEO) and idCall 0 to 3, then cancels the timer. For example, timeCall 5 makes
 * the screen appear about 6 seconds after the start.
 */
package com.evvidex.prankcall.sevice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evvidex.prankcall.activitys.ActivityCallAndroid;
import com.evvidex.prankcall.activitys.ActivityCallLine;
import com.evvidex.prankcall.activitys.ActivityCallMessenger;
import com.evvidex.prankcall.activitys.ActivityCallVideoAndroid;
import com.evvidex.prankcall.activitys.ActivityCallVideoLine;
import com.evvidex.prankcall.activitys.ActivityCallVideoMessenger;
import com.evvidex.prankcall.activitys.ActivityCallVideoWechat;
import com.evvidex.prankcall.activitys.ActivityCallWechat;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.model.Contacts;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCallService extends Service {
    /**
     * Seconds between ticks; a value of 0, including a missing extra read through getInt, gives a
     * zero period, which scheduleAtFixedRate rejects with IllegalArgumentException.
     */
    private int timeCall = 1;
    /**
     * Selects the screen: 0, 1, 2 or 3; any other value opens nothing, but the timer is still
     * cancelled in either call-kind branch.
     */
    private int idCall = 0;
    private String urlCall;
    /**
     * Set true at the end of every tick and checked at the start, so the launch branch is skipped
     * on the first tick only.
     */
    private boolean isCheckTimer = false;
    /**
     * A Timer cannot be scheduled again after cancel, so each start makes its own.
     */
    private Timer timer;
    private Context mContext;
    private Contacts contacts;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings no intent, and no call to make.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        urlCall = intent.getExtras().getString(PrefKey.CALL_VIDEO);
        timeCall = intent.getExtras().getInt(PrefKey.TIME_CALL);
        idCall = intent.getExtras().getInt(PrefKey.KEY_ID_CALL);
        contacts = (Contacts) intent.getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        timer = new Timer();
        // Needed on every start because the tick that cancels the timer still runs to the end and
        // leaves the flag true.
        isCheckTimer = false;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The first tick only arms the timer; the call screen opens on the next one
                if (isCheckTimer) {
                    if (PrefKey.CALL_MES.equals(urlCall)) {
                        if (1 == idCall) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallMessenger.class);
                            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                            // service context rather than an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        } else if (2 == idCall) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallLine.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        } else if (3 == idCall) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallWechat.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        } else if (idCall == 0) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallAndroid.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        }
                        // Cancel stops later ticks; the current run still finishes its body.
                        if (timer != null) {
                            timer.cancel();
                            isCheckTimer = false;
                        }
                    } else if (PrefKey.CALL_VIDEO.equals(urlCall)) {
                        if (1 == idCall) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallVideoMessenger.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        } else if (2 == idCall) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallVideoLine.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        } else if (3 == idCall) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallVideoWechat.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        } else if (idCall == 0) {
                            Intent intent = new Intent(TimeCallService.this, ActivityCallVideoAndroid.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                            startActivity(intent);
                        }
                        if (timer != null) {
                            timer.cancel();
                            isCheckTimer = false;
                        }
                    }
                }
                isCheckTimer = true;
            }
        }, 1000, timeCall * 1000);
        // START_STICKY lets the system restart the service with a null intent, which the top of
        // this method handles.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
