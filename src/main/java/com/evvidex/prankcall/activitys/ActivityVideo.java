/*
 * Shows an answered video call. onCreate reads the Contacts passed in the intent, shows its name
 * and starts the video. The end button stops playback and leaves. When Utils.isLock reports locked
 * it goes straight home. Otherwise it requests an interstitial ad, and the screen finishes when
 * the ad is closed or fails to load. ActivityVideoWechat overrides getLayoutId.
 */
package com.evvidex.prankcall.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.utils.FullScreenVideoView;
import com.evvidex.prankcall.common.utils.Utils;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseActivity;

/**
 * The answered video call, opened by the Android, Messenger and Line video ring screens: plays the
 * contact's video full screen under its name until the user ends the call. ActivityVideoWechat
 * shows the same in the Wechat layout.
 */
public class ActivityVideo extends BaseActivity {

    @BindView(R.id.video_view)
    FullScreenVideoView videoView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_end_call)
    ImageView img_end_call;
    private Contacts contacts;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The intent must carry a Contacts under PrefKey.KEY_OBJECT_CONTACTS. getExtras returns
        // null for an intent without extras, and the name and video below are read from this
        // contact.
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        tvName.setText(contacts.getName());
        playVideo();
    }

    /**
     * Called by onCreate before binding; an override must return a layout with video_view, tv_name
     * and img_end_call.
     */
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    /**
     * Plays the stored file path, or the raw resource when the contact has a raw video id, as
     * UpdateInfoActivity does.
     */
    private void playVideo() {
        String pathVideo;
        if (contacts.getUrlVideo() == 0) {
            pathVideo = contacts.getUrlUriVideo();
        } else {
            pathVideo = "android.resource://" + getPackageName() + "/" + contacts.getUrlVideo();
        }
        videoView.setVideoPath(pathVideo);
        videoView.start();
    }

    @OnClick(R.id.img_end_call)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.img_end_call) {
            // Stops the video before either exit, so it is not playing while the ad or the home
            // screen shows.
            videoView.stopPlayback();
            if (Utils.isLock()) {
                Utils.goHome(true);
                finish();
            } else {
                initAdmobFull();
            }
        }
    }

    private void initAdmobFull() {
        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.key_ads_full));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // The ad is shown only once loaded. Closing it finishes the screen and goes home; a
            // failed load only finishes.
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
}
