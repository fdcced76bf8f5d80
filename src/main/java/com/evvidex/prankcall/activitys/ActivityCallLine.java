/*
 * Shows a simulated incoming-call screen in a second style, again for a contact taken from the
 * launching intent, and loops a bundled ringtone until the user answers or declines. Answering
 * stops the ring, hides the loading image and call buttons, and reveals the answered panel with a
 * once-per-second elapsed-time display. Declining or hanging up either goes home at once when
 * Utils.isLock() is true, or loads an interstitial ad whose callbacks finish the screen. The
 * player, the ring countdown and the elapsed Timer are shared fields that onDestroy tears down, so
 * callRinging must run in onCreate before any click or destroy.
 */
package com.evvidex.prankcall.activitys;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ActivityCallLine extends BaseActivity {

    @BindView(R.id.tv_ringing)
    TextView tvRinging;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_call_out)
    ImageView img_call_out;
    @BindView(R.id.img_call)
    ImageView img_call;
    @BindView(R.id.img_loading)
    ImageView img_loading;
    @BindView(R.id.img_end_call_ok)
    ImageView img_end_call_ok;
    @BindView(R.id.ll_btn_call_ok)
    RelativeLayout llBtnCallOk;
    @BindView(R.id.ll_btn_call)
    LinearLayout llBtnCall;

    private Contacts contacts;
    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;
    /**
     * Seconds value fed to the elapsed-time display. It starts at 0 and is never reset during this
     * screen.
     */
    private int count = 0;
    /**
     * Set once the call is answered, so repeated answer taps cannot start a second Timer.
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
        setContentView(R.layout.activity_call_line);
        ButterKnife.bind(this);
        // The intent must carry extras holding a Contacts under this key; getExtras is used
        // without a check.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        setData();
        callRinging();
        isTimer = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        // These flags turn the screen on and show the call over the lock screen. They are added
        // again on each resume, which changes nothing after the first time.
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
        // Sets the ringing state: loading image and call buttons visible, answered panel and
        // elapsed text hidden. The answer branch of onClick reverses each of these four.
        img_loading.setVisibility(View.VISIBLE);
        llBtnCall.setVisibility(View.VISIBLE);
        llBtnCallOk.setVisibility(View.GONE);
        tvRinging.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.img_call, R.id.img_call_out, R.id.img_end_call_ok})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_call:
                // Panels switch before the ring stops. Unlike the decline branch, pause and cancel
                // here sit outside any try.
                if (!isTimer) {
                    img_loading.setVisibility(View.GONE);
                    llBtnCall.setVisibility(View.GONE);
                    llBtnCallOk.setVisibility(View.VISIBLE);
                    tvRinging.setVisibility(View.VISIBLE);
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                    //set time
                    setTimeCall();
                    isTimer = true;
                }
                break;
            case R.id.img_call_out:
                // Stopping the ring sits inside try so a failure there still lets the screen
                // close.
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                isTimer = false;
                // When Utils.isLock() is true, the screen goes home and closes at once; otherwise
                // it stays open until the ad callbacks finish it.
                if (Utils.isLock()) {
                    Utils.goHome(true);
                    finish();
                } else {
                    initAdmobFull();
                }
                break;
            case R.id.img_end_call_ok:
                // Hanging up after answering leaves the player and Timer alone: the ring was
                // stopped on answer, and the Timer is cancelled in onDestroy.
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
        // The task runs on the Timer's background thread, so the text change is posted to the UI
        // thread. The first tick at 1 s shows secondsToString(0), so after 5 s the display shows
        // the value for 4.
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

    private void callRinging() {
        // Looks up the ringtone by name in res/raw, so the name in General.CALL_LINE must match a
        // raw resource of this package.
        mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(General.CALL_LINE, "raw", getPackageName()));
        mediaPlayer.start();
        // 300 ms is shorter than the 1000 ms interval, so no tick fires and onFinish runs after
        // about 300 ms. Calling start again replays a finished clip and has no effect on one still
        // playing. Restarting the countdown then makes the ringtone loop with at most about 300 ms
        // of silence until it is cancelled.
        countDownTimer = new CountDownTimer(300, 1000) {

            public void onTick(long millisUntilFinished) {
                // not use
            }

            public void onFinish() {
                mediaPlayer.start();
                countDownTimer.start();
            }

        }.start();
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
}
