/*
 * Simulates an incoming voice call in two phases on one screen, for the contact carried by the
 * launching intent. While ringing, a MediaPlayer loops the tone under a short CountDownTimer and
 * the answer buttons are visible. Answering hides them, shows the in-call layout, stops the tone
 * and starts a java.util.Timer that writes the elapsed seconds into tvRinging once per second;
 * isTimer makes later answer taps do nothing. Either end control returns home directly when
 * Utils.isLock() is true, or waits for an interstitial ad to close or fail before finishing.
 * onDestroy stops the ring loop, the counter if any, and the player.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.General;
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

public class ActivityCallWechat extends BaseActivity {

    @BindView(R.id.tv_ringing)
    TextView tvRinging;
    @BindView(R.id.iv_end_call_mess)
    ImageView iv_end_call_mess;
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
    @BindView(R.id.ll_btn_call)
    LinearLayout llBtnCall;
    @BindView(R.id.tv_title_call)
    TextView tv_title_call;
    @BindView(R.id.rl_layout_call_ok)
    RelativeLayout rlLayoutCallOk;
    private Contacts contacts;
    /**
     * Seconds shown by the call counter; advanced on the UI thread by setTimeCall's task and never
     * reset.
     */
    private int count = 0;
    /**
     * Created only when the call is answered, so it stays null if the screen closes while ringing.
     */
    private Timer timer;
    private CountDownTimer countDownTimer;
    private MediaPlayer mediaPlayer;
    private InterstitialAd mInterstitialAd;
    /**
     * True once the call is answered; guards img_call against starting a second counter Timer.
     */
    private boolean isTimer = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // A Contacts extra is required. A picture's URI takes precedence; otherwise getUrlImage()
        // is used as a drawable resource id for the background.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        if (contacts.getUrlUriImage() != null) {
            img_background.setImageURI(Uri.parse(contacts.getUrlUriImage()));
        } else {
            // Without a URI, getUrlImage() must be a valid drawable id, as there is no fallback
            // for 0 here.
            img_background.setImageDrawable(getResources().getDrawable(contacts.getUrlImage()));
        }
        setData();
        callRinging();
        isTimer = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window w = getWindow();
        // Reapplied on every resume so the call shows over the lock screen and turns the display
        // on.
        w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        w.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * However the screen is left, the ring loop and the call's counter stop and the player is
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // timer exists only if the call was answered.
        if (timer != null) {
            timer.cancel();
        }
        mediaPlayer.release();
    }

    private void initAdmobFull() {
        try {
            mInterstitialAd = new InterstitialAd(this);
            // Shown as soon as it loads; the screen finishes only from the close or failure
            // callback.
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
            if (contacts.getName() != null && !contacts.getName().isEmpty()) {
                tvName.setText(contacts.getName());
            }
            if (contacts.getUrlUriImage() != null) {
                ImageUtils.load(profileImage, contacts.getUrlUriImage());
            } else {
                ImageUtils.load(profileImage, contacts.getUrlImage());
            }
        }
        // Start in the ringing phase: answer buttons and title shown; the in-call layout and
        // tvRinging, which later holds the counter, hidden.
        llBtnCall.setVisibility(View.VISIBLE);
        tv_title_call.setVisibility(View.VISIBLE);
        rlLayoutCallOk.setVisibility(View.GONE);
        tvRinging.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_call_out, R.id.img_call, R.id.iv_end_call_mess})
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
                isTimer = false;
                if (Utils.isLock()) {
                    Utils.goHome(true);
                    finish();
                } else {
                    initAdmobFull();
                }
                break;
            case R.id.iv_end_call_mess:
                // Ends the answered call the same way as a decline, but leaves the player and
                // timers alone; they stop in onDestroy once finish() takes effect.
                if (Utils.isLock()) {
                    Utils.goHome(true);
                    finish();
                } else {
                    initAdmobFull();
                }
                break;
            case R.id.img_call:
                // Only the first answer tap acts, since a second Timer would make count advance
                // twice per second.
                if (!isTimer) {
                    llBtnCall.setVisibility(View.GONE);
                    tv_title_call.setVisibility(View.GONE);
                    rlLayoutCallOk.setVisibility(View.VISIBLE);
                    tvRinging.setVisibility(View.VISIBLE);
                    // Answering stops the ring loop: the tone pauses and the CountDownTimer can no
                    // longer restart it.
                    mediaPlayer.pause();
                    countDownTimer.cancel();
                    setTimeCall();
                    isTimer = true;
                }
                break;
        }
    }

    private void setTimeCall() {
        timer = new Timer();
        // Runs on the Timer's own thread after a 1000 ms delay and then every 1000 ms, so the view
        // update is posted to the UI thread. At 1 s the text shows count 0, at 2 s count 1, and so
        // on; fixed-rate scheduling runs late ticks in quick succession to catch up.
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

    /**
     * The look's layout and ringtone; ActivityCallMessenger shows the same flow in its own.
     */
    protected int getLayoutId() {
        return R.layout.activity_call_wechat;
    }

    protected String getRingtone() {
        return General.CALL_WECHAT;
    }

    /**
     * Creates the player from the raw resource named by getRingtone() and starts it, then arms a
     * 300 ms CountDownTimer whose onFinish starts the player again and rearms itself. start() has
     * no effect while the tone is still playing, so the tone restarts only after it completes.
     */
    private void callRinging() {
        mediaPlayer = MediaPlayer.create(ActivityCallWechat.this, getResources().getIdentifier(getRingtone(), "raw", getPackageName()));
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
