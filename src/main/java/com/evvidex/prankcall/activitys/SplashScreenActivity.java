/*
 * Intro screen. On the first creation it shows a two-slide ViewPager with a page indicator and a
 * start button that fades in on the last slide; on later creations it skips the slides at once.
 * The close icon and the start button both go through onViewClicked, which shows a full-screen
 * interstitial ad if one has loaded and otherwise goes home via Utils.goHome. The interstitial is
 * requested in onCreate before either path, and closing it requests a fresh one and also goes
 * home.
 */
package com.evvidex.prankcall.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.utils.SharedPrefs;
import com.evvidex.prankcall.common.utils.Utils;
import com.flyco.roundview.RoundTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class SplashScreenActivity extends AppCompatActivity {

    private static final String TAG = "SplashScreenActivity";
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_get_start)
    RoundTextView btnGetStart;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private InterstitialAd mInterstitialAd;
    /**
     * Time of the last tap on the start path, whether accepted or ignored. It starts at zero, so
     * the first tap always passes the three-second check.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true and is overwritten with false straight away, so only the very
        // first creation sees true and shows the slides.
        boolean checkfirst = SharedPrefs.getInstance().get("FIRST", Boolean.class, true);
        SharedPrefs.getInstance().put("FIRST", false);
        initAdmobFull();
        // Later creations skip the layout entirely. onViewClicked runs while the interstitial
        // requested just above has only begun loading, and the activity then finishes.
        if (!checkfirst) {
            onViewClicked();
            finish();
            return;
        }

        // The no-title feature must be requested before setContentView; Android throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        ArrayList<Integer> screens = new ArrayList<>();
        screens.add(R.drawable.slide1);
        screens.add(R.drawable.slide2);

        viewPager.setAdapter(new CustomPagerAdapter(screens, this));
        // A limit equal to the slide count keeps every slide alive, so swiping back and forth does
        // not re-inflate or reload the images.
        viewPager.setOffscreenPageLimit(screens.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // With two slides, only index 1 is the last one. Arriving there resets alpha to 0
                // and fades the button in over 500 ms; an earlier page hides it with GONE so it
                // takes no space.
                if (i == screens.size() - 1) {
                    btnGetStart.setAlpha(0F);
                    btnGetStart.setVisibility(View.VISIBLE);
                    btnGetStart.animate().alpha(1F).setDuration(500).start();
                } else {
                    btnGetStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        indicator.setViewPager(viewPager);
    }

    @OnClick({R.id.iv_close, R.id.btn_get_start})
    public void onViewClicked() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            onClickGetStart();
        }
    }

    private void onClickGetStart() {
        // Example: a tap at t=10000 ms goes home, and one at 12000 ms is ignored because 2000 is
        // not over 3000. The time is stored even for ignored taps, so the next accepted tap must
        // come more than 3000 ms after the last tap of any kind.
        if (System.currentTimeMillis() - mLastClickTime > 3000) {
            Utils.goHome();
            finish();
        }
        mLastClickTime = System.currentTimeMillis();
    }

    private void initAdmobFull() {
        try {
            // If setup throws, the exception is printed. The null and isLoaded checks in
            // onViewClicked then send the user home instead of showing an ad.
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.key_ads_full));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "onAdLoaded: ");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the ad requests a new one before going home; this path does not call
                    // finish on the activity.
                    initAdmobFull();
                    Utils.goHome();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over a list of drawable resource ids. It uses each page's ImageView itself as the
     * key ViewPager tracks, which is why isViewFromObject compares by identity.
     */
    public static class CustomPagerAdapter extends PagerAdapter {
        private ArrayList<Integer> mImages;
        private Context mContext;

        CustomPagerAdapter(ArrayList<Integer> images, Context context) {
            this.mImages = images;
            this.mContext = context;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflating with attachToRoot false and then calling addView attaches the page exactly
            // once; Picasso then loads the drawable into it.
            ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.layout_page, container, false);
            Picasso.with(mContext).load(mImages.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
            container.removeView((View) view);
        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
