/*
 * Holds the edit state for one contact taken from the launching intent and moves it between the
 * form, the system pickers and storage. Picker results arrive in onActivityResult, which records
 * the chosen media in imagePath/uriImage or uriVideo. playVideo and saveInfo then read those
 * fields, and both prefer a newly picked video over the contact's stored one. onCreate must run
 * setData before its own visibility check, because that check decides the final state of the video
 * panels. setData and playVideo do nothing for a null contact.
 */
package com.evvidex.prankcall.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.utils.FullScreenVideoView;
import com.evvidex.prankcall.common.utils.ImageUtils;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.fragment.ContactsFragment;
import com.evvidex.prankcall.model.Contacts;
import com.mickeystudio.lib.context.BaseActivity;
import com.mickeystudio.lib.untils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one stored contact (name, phone, avatar, optional video). Save persists through
 * StorageUtils and broadcasts the changed fields to ContactsFragment and SetTimeCallActivity;
 * remove deletes the contact after a confirmation dialog.
 */
public class UpdateInfoActivity extends BaseActivity {
    /**
     * Replaced with the stored contacts by loadContacts during onCreate.
     */
    private List<Contacts> list = new ArrayList<>();
    private static final String TAG = "UpdateInfoActivity";

    /**
     * The contact being edited: read once from the intent extras and passed as-is to StorageUtils
     * on save or remove.
     */
    private Contacts contacts;
    private StorageUtils storageUtils = new StorageUtils();
    /**
     * File path of the picked avatar, read from the MediaStore DATA column in onActivityResult;
     * saveInfo treats null or empty as no new image.
     */
    private String imagePath = null;
    private Uri uriImage = null;
    /**
     * Set when a video is picked and cleared by the remove-video button; while non-null it
     * overrides the contact's stored video in playVideo and saveInfo.
     */
    private Uri uriVideo = null;
    private int index = 0;
    /**
     * Serves as the request code for both the image picker and the video picker; onActivityResult
     * tells the two apart by the returned URI, not by this code.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    private static final int RESULT_GALLERY = 500;
    @BindView(R.id.rl_btn_save)
    RelativeLayout rl_btn_save;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.video_view)
    FullScreenVideoView videoView;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_layout_video)
    RelativeLayout rlLayoutVideo;
    @BindView(R.id.img_remove_video)
    ImageView img_remove_video;
    @BindView(R.id.rl_add_video)
    RelativeLayout rl_add_video;
    @BindView(R.id.rl_btn_remove)
    RelativeLayout rl_btn_remove;
    @BindView(R.id.rl_video_bg)
    RelativeLayout rl_video_bg;

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_info);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launching intent must carry extras, since a null from getExtras() would throw here
        // before anything is shown.
        contacts = (Contacts) intent.getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        index = intent.getExtras().getInt(PrefKey.KEY_POSITION_REMOVE);
        loadContacts();

        setData();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions();

        // Runs after setData, which sets rlVideo visible for any non-null contact, so this check
        // decides the final state. The player shows when the contact has a URI video or a non-zero
        // raw id; otherwise the placeholder background shows.
        if (contacts != null && (contacts.getUrlUriVideo() != null || contacts.getUrlVideo() != 0)) {
            rlVideo.setVisibility(View.VISIBLE);
            rl_video_bg.setVisibility(View.GONE);

        } else {
            rlVideo.setVisibility(View.GONE);
            rl_video_bg.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();


        // onActivityResult runs before onResume, so on return from a picker this replays with any
        // newly picked uriVideo, but only if the contact already had a stored video.
        playVideo();
    }

    /**
     * Errors while filling the form are printed and leave the later fields unset. For example, a
     * null URI image together with a raw image id of 0 makes getDrawable throw.
     */
    private void setData() {
        try {
            if (contacts != null) {
                rlLayoutVideo.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                edt_name.setText(contacts.getName());
                edt_phone.setText(contacts.getPhone());

                // A stored URI string takes precedence over the drawable resource id for the
                // avatar, and the ImageUtils.load call below makes the same choice.
                if (contacts.getUrlUriImage() != null) {
                    img_avatar.setImageURI(Uri.parse(contacts.getUrlUriImage()));
                } else
                    img_avatar.setImageDrawable(getResources().getDrawable(contacts.getUrlImage()));

                if (contacts.getUrlUriImage() != null) {
                    ImageUtils.load(img_avatar, contacts.getUrlUriImage());
                } else
                    ImageUtils.load(img_avatar, contacts.getUrlImage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void playVideo() {

        // No contact, or one with neither a URI video nor a raw video id, has nothing to play.
        if (contacts == null || contacts.getUrlUriVideo() == null && contacts.getUrlVideo() == 0) {
            return;
        }

        // A newly picked video wins over the stored one; stored videos are either a file path or a raw resource
        String pathVideo;
        if (uriVideo != null) {
            pathVideo = getRealVideoPathFromURI(this, uriVideo);
        } else {
            if (contacts != null && contacts.getUrlVideo() == 0) {
                pathVideo = contacts.getUrlUriVideo();
            } else {
                pathVideo = "android.resource://" + getPackageName() + "/" + contacts.getUrlVideo();
            }
        }

        // The controller is anchored to the same view it drives, so its play/pause bar overlays
        // the video.
        MediaController vidControl = new MediaController(UpdateInfoActivity.this);

        vidControl.setAnchorView(videoView);

        vidControl.setMediaPlayer(videoView);

        videoView.setVideoPath(pathVideo);

        videoView.setMediaController(vidControl);

        videoView.start();
    }

    /**
     * Picks from external images; the choice comes back to onActivityResult as a content URI.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_btn_save, R.id.img_remove_video, R.id.rl_add_video, R.id.rl_btn_remove, R.id.img_avatar})
    public void onClick(View view) {
        // super.onClick runs for every click, before the switch picks the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_avatar:
                openGallery();
                break;
            case R.id.rl_btn_save:
                saveInfo();
                break;
            // Pausing and clearing uriVideo means a later save passes a null video path and sends
            // no video key; the add-video panel replaces the player.
            case R.id.img_remove_video:
                videoView.pause();
                rlLayoutVideo.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                uriVideo = null;
                break;
            case R.id.rl_add_video:
                dispatchTakeVideoIntent();
                break;
            case R.id.rl_btn_remove:
               showAlertDialog();
                break;
        }
    }

    /**
     * An exception anywhere here is printed and skips finish(), so the screen stays open after a
     * failed save.
     */
    private void saveInfo() {
        try {
            String newUsername = edt_name.getText().toString();
            String newPhoneNumber = edt_phone.getText().toString();
            // An empty or missing image path and an unpicked video both reach editContacts as
            // null.
            String pathImage = (imagePath != null && !imagePath.isEmpty() ? imagePath : null);
            String pathVideo = (uriVideo != null && uriVideo.toString() != null ? getRealVideoPathFromURI(this, uriVideo) : null);
            storageUtils.editContacts(this, contacts,newUsername,newPhoneNumber, pathImage, pathVideo);
            Bundle bundle = new Bundle();
            // Only non-empty edits go into the broadcast bundle, so a cleared name or phone field
            // sends no key for it.
            if (newUsername != null && !newUsername.isEmpty()) {
                edt_name.setText(newUsername);
                bundle.putString(PrefKey.UPDATE_INFO_NAME, newUsername);
            }
            if (newPhoneNumber != null && !newPhoneNumber.isEmpty()) {
                edt_phone.setText(newPhoneNumber);
                bundle.putString(PrefKey.UPDATE_INFO_PHONE, newPhoneNumber);
            }
            if (uriImage != null) {
                // The check is on uriImage, but the value sent is the resolved file path from
                // imagePath.
                bundle.putString(PrefKey.KEY_UPDATE_URI_IMAGE, imagePath);
            }
            if (uriVideo != null)
                bundle.putString(PrefKey.KEY_UPDATE_URI_VIDEO, getRealVideoPathFromURI(this, uriVideo));

            // The screen closes only after the broadcast call to ContactsFragment and
            // SetTimeCallActivity returns.
            Utils.init().senBroadCastDataClass(this, bundle, ContactsFragment.class, SetTimeCallActivity.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove Contacts");
        builder.setMessage("You want to delete contacts?");
        // Not cancelable, so back or an outside tap cannot dismiss it; only Yes or No closes it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                storageUtils.removeOneContacts(UpdateInfoActivity.this, contacts);
                // Only ContactsFragment is told of the removal, and it gets a null bundle.
                Utils.init().senBroadCastDataClass(UpdateInfoActivity.this, null, ContactsFragment.class);
                UpdateInfoActivity.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void loadContacts() {
        list = storageUtils.getList(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            Uri selectedUri = data.getData();

            if (selectedUri.toString().contains("image")) {
                try {
                    uriImage = selectedUri;
                    // Looks up the file path for the URI through the DATA column so the bitmap can
                    // be decoded from disk; the cursor is closed in finally even if decoding
                    // throws.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedUri,
                            proj, null, null, null);
                    try {
                        cursor.moveToFirst();
                        imagePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                        img_avatar.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    } finally {
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (selectedUri.toString().contains("video")) {
                try {
                    uriVideo = selectedUri;
                    // Swaps the add-video panel for the player and restarts it on the newly picked
                    // file straight away.
                    rlLayoutVideo.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    videoView.pause();

                    MediaController vidControl = new MediaController(this);

                    vidControl.setAnchorView(videoView);

                    videoView.setMediaController(vidControl);

                    videoView.setVideoPath(getRealVideoPathFromURI(this, uriVideo));

                    videoView.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Resolves a content URI to a file path through the DATA column. With no cursor it falls back
     * to the URI's path component. If reading the column throws, for example with index -1 when
     * DATA is absent, the cursor is still closed and null is returned.
     */
    public String getRealVideoPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Only the first row is read.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            try {
                return cursor.getString(index);
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    private void dispatchTakeVideoIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestPermissions() {
        // Requests all three together whenever any one is not granted; onCreate calls this only on
        // API 23 and above.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }
}
