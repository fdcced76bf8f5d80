/*
 * Collects a contact's name and phone number and an optional avatar picked from the gallery, then
 * stores the contact through StorageUtils. onCreate starts loading a full-screen interstitial ad.
 * onCreateView binds the views with ButterKnife, loads a banner and, on API 23 and up, asks for
 * storage and camera permissions. Pressing save with a non-empty name either saves at once or
 * shows the loaded interstitial and defers save() to the ad's close, or to a failed ad load while
 * isSavePending is set. The image path from onActivityResult is kept in imagePath until save()
 * copies it into the new contact.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.activitys.MainActivity;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseFragment;
import com.mickeystudio.lib.untils.Utils;

import java.util.List;

public class VoiceCallFragment extends BaseFragment {

    private static final String TAG = "VoiceCallFragment";

    /**
     * Request code for the gallery pick; onActivityResult does not compare it, so any OK result is
     * treated as an image pick.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.rl_btn_save)
    RelativeLayout rl_btn_save;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.voiceadview)
    AdView adView;

    /**
     * Replaced by initAdmobFull after every close, because a shown interstitial is not shown
     * again; null or unloaded means onClick saves directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Request code passed with the combined storage and camera permission request.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 200;
    /**
     * File path read from the MediaStore DATA column; null until an image is picked, and it stays
     * set after a save, so later contacts reuse it until another pick.
     */
    private String imagePath = null;
    private Uri uriImage = null;
    private StorageUtils storageUtils = new StorageUtils();
    /**
     * Assigned in onCreateView, so save() and the toasts depend on the view having been created
     * first.
     */
    private Context mContext;
    /**
     * True from showing the interstitial until its save has run, so only that save is pending.
     */
    private boolean isSavePending = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts here, before the view exists, so an ad can be ready by the time save is
        // pressed.
        initAdmobFull();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_call, container, false);
        ButterKnife.bind(this, view);
        adsBanner();
        mContext = getContext();
        // Runtime permission checks exist only from API 23, which requestPermissions is annotated
        // to require.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }
        return view;
    }

    private void adsBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    @OnClick({R.id.rl_btn_save, R.id.img_avatar})
    public void onClick(View view) {
        super.onClick(view);
        // The value is trimmed before the empty check, so a name of only spaces, e.g. "  ",
        // becomes "" and shows the Enter Name toast.
        String name = edt_name.getText().toString().trim();
        String phone = edt_phone.getText().toString().trim();
        List<Contacts> list = storageUtils.getList(mContext);
        switch (view.getId()) {
            case R.id.img_avatar:
                openGallery();
                break;
            case R.id.rl_btn_save:
                if (!name.isEmpty()) {
                    // The contact is saved once the interstitial closes
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded() && name != null) {
                        isSavePending = true;
                        mInterstitialAd.show();
                    } else {
                        save();
                    }
                } else {
                    showToastEmptyName();
                }
                break;
        }
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }


    /**
     * Re-reads the fields instead of taking values from onClick, so a save deferred behind the ad
     * stores whatever the form holds when the ad closes. Clearing isSavePending first stops a
     * later failed ad load from storing the same form again. The id is the stored count plus one,
     * e.g. 3 stored contacts give id 4, and a null or empty list gives 1.
     */
    private void save() {
        isSavePending = false;
        String name = edt_name.getText().toString().trim();
        String phone = edt_phone.getText().toString().trim();
        List<Contacts> list = storageUtils.getList(mContext);
        if (name != null && !name.isEmpty()) {
            Contacts contacts = new Contacts();
            if (list != null && list.size() > 0) {
                contacts.setId(list.size() + 1);
            } else {
                contacts.setId(1);
            }
            contacts.setPhone(phone);
            contacts.setName(name);
            // Exactly one image field is filled: the picked file path, or else the default
            // drawable resource.
            if (imagePath != null && !imagePath.isEmpty()) {
                contacts.setUrlUriImage(imagePath);
            } else {
                contacts.setUrlImage(R.drawable.ic_default);
            }
            storageUtils.addOneContacts(mContext, contacts);
            // Passes no data, only the ContactsFragment and MainActivity classes, to the library's
            // broadcast helper after the write.
            Utils.init().senBroadCastDataClass(mContext, null, ContactsFragment.class, MainActivity.class);
            Toast.makeText(mContext, "Save successful", Toast.LENGTH_LONG).show();
        }
    }


    private void showToastEmptyName() {
        Toast.makeText(mContext, "Enter Name", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a fresh interstitial with the unit id from resources, starts its load and attaches
     * the listener. Any exception is printed and swallowed, which can leave the ad null or
     * unloaded, so onClick falls back to saving directly.
     */
    private void initAdmobFull() {
        try {
            mInterstitialAd = new InterstitialAd(getContext());
            mInterstitialAd.setAdUnitId(getContext().getString(R.string.key_ads_full));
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
                    initAdmobFull();
                    save();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // A failed load saves only a form that is still waiting for its interstitial, so
                    // a failed reload after a save, or a failure while the name is typed, stores
                    // nothing.
                    if (isSavePending) {
                        save();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            if (selectedImage.toString().contains("image")) {
                try {
                    uriImage = selectedImage;
                    String[] imageColumns = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mContext.getContentResolver().query(selectedImage, imageColumns, null, null, null);
                    // The finally closes the cursor even when reading the column or decoding
                    // fails.
                    try {
                        cursor.moveToFirst();
                        imagePath = cursor.getString(cursor.getColumnIndex(imageColumns[0]));
                        img_avatar.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    } finally {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestPermissions() {
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }

}
