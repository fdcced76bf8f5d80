/*
 * Presents a fake incoming video call for the contact carried by the launching intent, with its
 * own layout, its own ringtone and a full-screen background picture. The background comes from the
 * contact's drawable id, or a default image when that id is 0, while setData fills the name and
 * small picture. A MediaPlayer loops the tone under a short CountDownTimer made in callRinging.
 * Accepting stops both and swaps this screen for ActivityVideoWechat with the same contact.
 * Declining stops them and either goes home directly when Utils.isLock() is true, or waits for an
 * interstitial ad to close or fail before finishing.
 */
package com.evvidex.prankcall.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.utils.ImageUtils;
import com.evvidex.prankcall.common.utils.Utils;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseActivity;

import java.util.Timer;

public class ActivityCallVideoWechat extends BaseActivity {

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
    @BindView(R.id.img_background)
    ImageView img_background;
    private Contacts contacts;
    private int count = 0;
    private Timer timer;
    /**
     * Rearmed from its own onFinish; cancelled by either button and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created in callRinging, paused by either button and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes before binding, because ButterKnife.bind looks every bound id up in it.
        setContentView(R.layout.activity_call_video_wechat);
        ButterKnife.bind(this);
        // A Contacts extra under this key is required, since the next line reads it straight away.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        // getUrlImage() is a drawable resource id here, and 0 stands for none, so the default
        // picture is used; a picture URI is not consulted for the background.
        if (contacts.getUrlImage() != 0) {
            img_background.setImageDrawable(getResources().getDrawable(contacts.getUrlImage()));
        } else {
            img_background.setImageDrawable(getResources().getDrawable(R.drawable.ic_default));
        }
        setData();
        callRinging();
        tvRinging.setText(getResources().getString(R.string.text_call));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window w = getWindow();
        // Reapplied on each resume so the call can show over the lock screen and wake the display.
        w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        w.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * However the screen is left, the ring loop stops and the player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        mediaPlayer.release();
    }

    private void initAdmobFull() {
        try {
            mInterstitialAd = new InterstitialAd(this);
            // One new ad per decline; once loaded it is shown immediately, and the screen only
            // finishes from the close or failure callbacks.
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
                    Utils.goHome();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        if (contacts != null) {
            // A null or empty name keeps the layout's own text.
            if (contacts.getName() != null && !contacts.getName().isEmpty()) {
                tvName.setText(contacts.getName());
            }
            // For the small picture a URI takes precedence over the drawable id.
            if (contacts.getUrlUriImage() != null) {
                ImageUtils.load(profileImage, contacts.getUrlUriImage());
            } else {
                ImageUtils.load(profileImage, contacts.getUrlImage());
            }
        }
    }

    @OnClick({R.id.img_call_out, R.id.img_call})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_call_out:
                try {
                    // pause() can throw IllegalStateException in some player states; the catch
                    // keeps the exit below running.
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When Utils.isLock() is true, the screen returns home with goHome(true) and
                // finishes at once, skipping the ad.
                if (Utils.isLock()) {
                    Utils.goHome(true);
                    finish();
                } else {
                    initAdmobFull();
                }
                break;
            case R.id.img_call:
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish() only schedules the close, so the video screen still starts and replaces
                // this one rather than sitting over it.
                finish();
                Intent intent = new Intent(ActivityCallVideoWechat.this, ActivityVideoWechat.class);
                intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                startActivity(intent);
                break;
        }
    }

    /**
     * A 300 ms countdown with a 1000 ms interval. Each finish, about every 300 ms, calls start()
     * and restarts the timer, so the tone replays after it completes until onClick or onDestroy
     * cancels it.
     */
    private void callRinging() {
        // The tone is fixed to General.CALL_WECHAT, looked up by name in res/raw.
        mediaPlayer = MediaPlayer.create(ActivityCallVideoWechat.this, getResources().getIdentifier(General.CALL_WECHAT, "raw", getPackageName()));
        mediaPlayer.start();
        countDownTimer = new CountDownTimer(300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mediaPlayer.start();
                countDownTimer.start();
            }
        }.start();
    }

}
