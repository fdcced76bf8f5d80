/*
 * Shows a simulated incoming-call screen for a contact passed in the launching intent, looping a
 * bundled ringtone until the user answers or declines. Answering stops the ring, swaps the button
 * panels and starts a once-per-second elapsed-time display. Declining or hanging up either returns
 * home at once when Utils.isLock() is true, or loads an interstitial ad whose callbacks close the
 * screen. The ring loop, the elapsed-time Timer and the MediaPlayer are shared fields that
 * onDestroy tears down, so callRinging must have run in onCreate before any click or destroy.
 */
package com.evvidex.prankcall.activitys;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.utils.ImageUtils;
import com.evvidex.prankcall.common.utils.Utils;
import com.evvidex.prankcall.common.utils.ViewUtils;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityCallAndroid extends BaseActivity {

    private static final String TAG = "ActivityCallAndroid";
    @BindView(R.id.tv_ringing)
    TextView tvRinging;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_end_call)
    ImageView img_end_call;
    @BindView(R.id.img_call)
    ImageView img_call;
    @BindView(R.id.img_background)
    ImageView img_background;
    @BindView(R.id.img_end_call_ok)
    ImageView img_end_call_ok;
    @BindView(R.id.rl_call_ok)
    LinearLayout rl_call_ok;
    @BindView(R.id.rl_call)
    LinearLayout rl_call;
    private MediaPlayer mediaPlayer;

    private Contacts contacts;
    private CountDownTimer countDownTimer;
    /**
     * Seconds value fed to the elapsed-time display. It starts at 0 and is never reset, so it
     * counts from the first tick after this screen's call is answered.
     */
    private int count = 0;
    /**
     * Set once the call is answered. It guards the answer button so a second tap cannot schedule
     * another Timer.
     */
    private boolean isTimer = false;
    /**
     * Stays null until the call is answered, which is why onDestroy checks it before cancelling.
     */
    private Timer timer;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_android);
        ButterKnife.bind(this);
        // The intent must carry extras holding a Contacts under this key, because the next line
        // dereferences it without a check.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        // A picked image URI takes priority; otherwise getUrlImage is used as a drawable resource
        // id.
        if (contacts.getUrlUriImage() != null) {
            img_background.setImageURI(Uri.parse(contacts.getUrlUriImage()));
        } else {
            img_background.setImageDrawable(getResources().getDrawable(contacts.getUrlImage()));
        }
        setData();
        callRinging();
        rl_call.setVisibility(View.VISIBLE);
        rl_call_ok.setVisibility(View.GONE);
        isTimer = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        // These flags turn the screen on and put the call over the lock screen, so it appears
        // while the device is locked. They are added again on every resume, which leaves the
        // window flags unchanged after the first time.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * However the screen is left, the ring loop and the call's counter stop and the player is
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (timer != null) {
            timer.cancel();
        }
        mediaPlayer.release();
    }

    private void setData() {
        if (contacts != null) {
            // A missing or empty name leaves whatever text the layout already gives tvName.
            if(contacts.getName() != null && !contacts.getName().isEmpty())
            {
                tvName.setText(contacts.getName());
            }
            if (contacts.getUrlUriImage() != null) {
                ImageUtils.load(profileImage, contacts.getUrlUriImage());
            } else {
                ImageUtils.load(profileImage, contacts.getUrlImage());
            }
        }
    }

    @Override
    @OnClick({R.id.img_call, R.id.img_end_call, R.id.img_end_call_ok})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_call:
                if (!isTimer) {
                    try {
                        // Both calls sit inside try, so a failure there still lets the panels
                        // switch and the elapsed timer start.
                        mediaPlayer.pause();
                        countDownTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rl_call.setVisibility(View.GONE);
                    rl_call_ok.setVisibility(View.VISIBLE);
                    setTimeCall();
                    isTimer = true;
                }
                break;
            case R.id.img_end_call:
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isTimer = false;
                // When Utils.isLock() is true, the screen goes home and closes at once; otherwise
                // it stays open until one of the ad callbacks finishes it.
                if (Utils.isLock()) {
                    Utils.goHome(true);
                    finish();
                } else {
                    initAdmobFull();
                }
                break;
            case R.id.img_end_call_ok:
                // Hanging up after answering leaves the player and Timer alone: the ring was
                // already stopped on answer, and the elapsed Timer is cancelled in onDestroy.
                if (Utils.isLock()) {
                    Utils.goHome(true);
                    finish();
                } else {
                    initAdmobFull();
                }
                break;
        }
    }

    private void setTimeCall() {
        //set time
        timer = new Timer();
        // Timer runs its task on a background thread, so the text change is posted to the UI
        // thread. With a 1000 ms delay and period, the first tick at 1 s shows secondsToString(0),
        // so after 5 s the display shows the value for 4.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvRinging.setText(ViewUtils.secondsToString(count));
                        count++;
                    }
                });

            }
        }, 1000, 1000);
    }

    private void initAdmobFull() {
        try {
            // A new ad object is built on every call. Loading is asynchronous, and this listener
            // decides how the screen closes.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.key_ads_full));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                    // Finishes first, then goes home through the no-argument goHome, unlike the
                    // locked path, which passes true.
                    Utils.goHome();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(errorCode);
                    // A failed load only finishes the screen, without calling goHome.
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callRinging()
    {
        // The ringtone is looked up by name in res/raw, so the name in General.CALL_ANDROID must
        // match a raw resource of this package.
        mediaPlayer =  MediaPlayer.create(this,getResources().getIdentifier(General.CALL_ANDROID,"raw",getPackageName()));
        mediaPlayer.start();
        // With 300 ms in total and a 1000 ms interval, no tick fires and onFinish runs after about
        // 300 ms. There, start replays a finished clip from the beginning and has no effect while
        // it still plays; restarting the countdown then repeats the check. The ringtone therefore
        // loops with at most about 300 ms of silence until it is cancelled.
        countDownTimer =  new CountDownTimer(300, 1000) {

            public void onTick(long millisUntilFinished) {
                // not use
            }
            public void onFinish()
            {
                mediaPlayer.start();
                countDownTimer.start();
            }

        }.start();
    }
}
