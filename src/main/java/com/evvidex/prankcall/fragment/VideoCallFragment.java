/*
 * Collects a name, a phone number, an optional picture and a required video, and stores them as
 * one Contacts entry through StorageUtils. Both pickers report back to onActivityResult, which
 * tells image from video by the returned Uri text. It keeps the picture's file path and the video
 * Uri and previews each. A save either runs at once or waits behind an interstitial ad:
 * isSavePending marks the wait, and save runs when the ad closes or, while still pending, when a
 * load fails. On Android M and newer, storage and camera permissions are requested as the view is
 * created.
 */
package com.evvidex.prankcall.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.activitys.MainActivity;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseFragment;
import com.mickeystudio.lib.untils.Utils;

import java.util.List;

public class VideoCallFragment extends BaseFragment {
    @BindView(R.id.img_avatar)
    ImageView img_avatar;


    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;

    @BindView(R.id.rl_add_video)
    RelativeLayout rl_add_video;
    @BindView(R.id.rl_layout_video)
    RelativeLayout rlLayoutVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    @BindView(R.id.rl_btn_save)
    RelativeLayout rl_btn_save;


    @BindView(R.id.img_remove_video)
    ImageView img_remove_video;
    private Context mContext;

    @BindView(R.id.video_view)
    VideoView video_view;

    /**
     * File path of the picked picture, read from MediaStore; while null or empty, save stores the
     * ic_default drawable instead.
     */
    private String imagePath = null;
    /**
     * Request code for both the video and the image picker; onActivityResult never checks it and
     * routes results by Uri text instead.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Set when a video is picked and cleared by the remove button; save stores nothing while it is
     * null.
     */
    private Uri uriVideo = null;
    private Uri uriImage = null;
    private StorageUtils storageUtils = new StorageUtils();
    private static final String TAG = "VideoCallFragment";
    private InterstitialAd mInterstitialAd;
    /**
     * True from showing the interstitial until its save has run, so only that save is pending.
     */
    private boolean isSavePending = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts here, before any view exists, and initAdmobFull restarts it after every
        // close.
        initAdmobFull();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_video_call, container, false);
        ButterKnife.bind(this, mView);
        mContext = getContext();

        // The video view is sized to the full display in pixels; for example, a 1080 by 1920
        // screen gives a 1080 by 1920 view with no left margin.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The cast requires video_view to sit in a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_view.getLayoutParams();
        params.width = displayMetrics.widthPixels;
        params.height = displayMetrics.heightPixels;
        params.leftMargin = 0;
        video_view.setLayoutParams(params);

        // requestPermissions calls Activity.checkSelfPermission, which exists only from API 23,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }
        return mView;
    }

    private void dispatchTakeVideoIntent() {
        // The result arrives in onActivityResult and takes the video branch only if the returned
        // Uri text contains "video".
        Intent takeVideoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        takeVideoIntent.setType("video/*");
        startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    @OnClick({R.id.rl_btn_save, R.id.img_avatar, R.id.rl_add_video, R.id.img_remove_video})
    public void onClick(View view) {
        super.onClick(view);
        String name = edt_name.getText().toString().trim();
        String phone = edt_phone.getText().toString().trim();
        List<Contacts> contactsList = storageUtils.getList(mContext);
        switch (view.getId()) {
            case R.id.rl_btn_save:

                // An empty name stops with a toast. With a name, the ad is shown only when it has
                // loaded and a video is picked. Otherwise save runs now, and with no video it just
                // shows "Add Video".
                if (!name.isEmpty()) {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded() && name != null && uriVideo != null) {
                        // Set before show so onAdFailedToLoad can tell that a save is waiting.
                        isSavePending = true;
                        mInterstitialAd.show();
                    } else {
                        save();
                    }
                } else {
                    showToastEmptyName();
                }

                break;
            case R.id.img_avatar:
                openGallery();
                break;
            case R.id.rl_add_video:
                dispatchTakeVideoIntent();
                break;
            // Restores the add-video panel and clears uriVideo, so a later save reports "Add
            // Video".
            case R.id.img_remove_video:
                rlLayoutVideo.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                uriVideo = null;
                break;
        }

    }

    /**
     * Re-reads the form instead of taking arguments, because it also runs from ad callbacks after
     * the click has returned. It clears isSavePending first, then returns on an empty name and
     * only toasts when uriVideo is null.
     */
    private void save() {
        isSavePending = false;
        String name = edt_name.getText().toString().trim();
        String phone = edt_phone.getText().toString().trim();
        List<Contacts> contactsList = storageUtils.getList(mContext);
        if (name == null || name.isEmpty()) {
            return;
        }
        if (uriVideo != null) {
            Contacts contacts = new Contacts();

            // The new id is the stored count plus one, so three saved contacts give id 4, and a
            // null or empty list gives 1.
            if (contactsList != null && contactsList.size() > 0) {
                contacts.setId(contactsList.size() + 1);
            } else {
                contacts.setId(1);
            }
            contacts.setPhone(phone);
            contacts.setName(name);

            if (imagePath != null && !imagePath.isEmpty()) {

                contacts.setUrlUriImage(imagePath);

            } else {
                contacts.setUrlImage(R.drawable.ic_default);
            }

            if (uriVideo.toString() != null) {
                // The video is stored as a file path resolved through MediaStore, and that path is
                // null when the lookup throws.
                contacts.setUrlUriVideo(getRealVideoPathFromURI(mContext,uriVideo));
            }
            storageUtils.addOneContacts(mContext, contacts);
            // After storing, the library broadcast helper is called with the ContactsFragment and
            // MainActivity classes as arguments.
            Utils.init().senBroadCastDataClass(mContext, null, ContactsFragment.class, MainActivity.class);
            Toast.makeText(mContext, "Save successful", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "Add Video", Toast.LENGTH_LONG).show();
        }
    }

    private void showToastEmptyName() {
        Toast.makeText(mContext, "Enter Name", Toast.LENGTH_LONG).show();
    }

    /**
     * Creates a fresh InterstitialAd, starts its load and attaches the listener. Exceptions are
     * only logged. onClick then saves directly, since it shows the ad only when one is non-null
     * and loaded.
     */
    private void initAdmobFull() {
        try {
            Log.d(TAG, "initAdmobFull: ");
            mInterstitialAd = new InterstitialAd(getContext());
            mInterstitialAd.setAdUnitId(getContext().getString(R.string.key_ads_full));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    Log.d(TAG, "onAdLoaded: ");

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A shown interstitial cannot be shown again, so a new one is created and
                    // loaded before the waiting save runs.
                    initAdmobFull();
                    // Runs on every close without checking isSavePending; show is called only from
                    // the save button, so each close follows a save click.
                    save();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.d(TAG, "onAdFailedToLoad: " + i);
                    // Only a form still waiting for its interstitial is saved, so a failed reload
                    // after a save, or a failure while the form is filled in, stores nothing.
                    if (isSavePending) {
                        save();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initAdmobFull: ", e);
            e.printStackTrace();
        }


    }

    /**
     * The chosen picture comes back to onActivityResult and takes its "image" branch.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            final Uri uri = data.getData();
            if (uri.toString().contains("image")) {
                try {
                    uriImage = uri;
                    final String[] imageColumns = {MediaStore.Images.Media.DATA};

                    Cursor imageCursor = getActivity().getContentResolver().query(uri, imageColumns,
                            null, null, null);
                    try {
                        imageCursor.moveToFirst();

                        imagePath = imageCursor.getString(imageCursor
                                .getColumnIndex(imageColumns[0]));

                        img_avatar.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    } finally {
                        imageCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (uri.toString().contains("video")) {
                try {
                    uriVideo = uri;
                    rlLayoutVideo.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    video_view.setVideoPath(getRealVideoPathFromURI(mContext, uriVideo));
                    MediaController mediaController = new MediaController(mContext);
                    video_view.setMediaController(mediaController);
                    video_view.start();
                    if (video_view.isPlaying()) {
                        video_view.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

    }

    /**
     * Resolves a content Uri to the DATA column of the cursor's first row. When the resolver
     * returns no cursor, the Uri's own path is returned. When getString throws, for example on an
     * empty cursor, null is returned. The cursor is closed on both outcomes.
     */
    public String getRealVideoPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            try {
                return cursor.getString(idx);
            } catch (Exception e) {
                return null;
            } finally {
                cursor.close();
            }

        }
    }

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 200;

    /**
     * Asks for all three permissions together when any one is missing. Because the request is made
     * on the activity, the answer goes to the activity under REQUEST_ID_MULTIPLE_PERMISSIONS
     * rather than to this fragment.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestPermissions() {
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            }, REQUEST_ID_MULTIPLE_PERMISSIONS);

        }
    }
}
