/*
 * Presents a fake incoming video call for a contact taken from the launching intent: it fills the
 * name and picture, then loops a raw ringtone with a MediaPlayer that a short CountDownTimer keeps
 * restarting. Accepting stops the tone, closes this screen and opens ActivityVideo with the same
 * contact. Declining stops the tone and either returns home at once when Utils.isLock() is true,
 * or loads an interstitial ad whose close or load failure finishes the screen. callRinging runs in
 * onCreate and creates the player and timer that onClick and onDestroy later stop, while
 * getLayoutId and getRingtone pick the layout and tone.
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
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.utils.ImageUtils;
import com.evvidex.prankcall.common.utils.Utils;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;

public class ActivityCallVideoMessenger extends BaseActivity {

    @BindView(R.id.tv_ringing)
    TextView tvRinging;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_call_out)
    ImageView img_call_out;
    @BindView(R.id.img_call)
    ImageView img_call;
    private Contacts contacts;
    private int count = 0;
    private Timer timer;
    /**
     * Created in callRinging; cancelled by either button and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Prepared and started in callRinging, paused by either button and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * A fresh ad is built on each decline in initAdmobFull; its listener reads this field to show
     * it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it and
        // throws if one is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The launcher must put a Contacts extra under this key; with no extras at all getExtras()
        // returns null and this line throws.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        setData();
        callRinging();
        tvRinging.setText(getResources().getString(R.string.text_call));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume so the call shows over the lock screen, turns the display on and
        // dismisses a non-secure keyguard.
        Window w = getWindow();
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

    private void setData() {
        if (contacts != null) {
            // A null or empty name leaves whatever text the layout already holds.
            if (contacts.getName() != null && !contacts.getName().isEmpty()) {
                tvName.setText(contacts.getName());
            }
            // A picture URI wins; without one the int from getUrlImage() is passed to ImageUtils
            // instead.
            if (contacts.getUrlUriImage() != null) {
                ImageUtils.load(profileImage, contacts.getUrlUriImage());
            } else {
                ImageUtils.load(profileImage, contacts.getUrlImage());
            }
        }
    }

    private void initAdmobFull() {
        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.key_ads_full));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads, so until then the screen stays up with
                    // the tone already stopped.
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the ad ends the screen and goes home; a failed load below only
                    // finishes it.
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

    @OnClick({R.id.img_call_out, R.id.img_call})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_call_out:
                // pause() throws IllegalStateException in some player states; the catch lets the
                // decline continue to the exit below.
                try {
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When Utils.isLock() is true the screen leaves through goHome(true) with no ad;
                // otherwise the ad listener decides when it finishes.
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
                // finish() only schedules the close, so the next activity still starts, and the
                // call screen is not left under it in the back stack.
                finish();
                Intent intent = new Intent(ActivityCallVideoMessenger.this, ActivityVideo.class);
                intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                startActivity(intent);
                break;
        }
    }

    /**
     * The look's layout and ringtone; ActivityCallVideoAndroid and ActivityCallVideoLine show the
     * same flow in their own.
     */
    protected int getLayoutId() {
        return R.layout.activity_call_video_messenger;
    }

    /**
     * Must name a file in res/raw; callRinging resolves it with getIdentifier.
     */
    protected String getRingtone() {
        return General.CALL_MESSENGER;
    }

    /**
     * The countdown lasts 300 ms with a 1000 ms interval, and onTick is empty. Every 300 ms
     * onFinish calls start() again, which replays the tone once it has completed, then rearms the
     * timer. This loops until onClick or onDestroy cancels it.
     */
    private void callRinging() {
        mediaPlayer = MediaPlayer.create(ActivityCallVideoMessenger.this, getResources().getIdentifier(getRingtone(), "raw", getPackageName()));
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
