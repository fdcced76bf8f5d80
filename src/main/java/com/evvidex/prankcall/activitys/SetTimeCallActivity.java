/*
 * Lets the user set a delay and a call-screen look for a fake incoming call from one contact, then
 * hands a copy of that contact to TimeCallService. onCreate reads the contact from the launching
 * intent and shows it. It also restores the footer look saved in shared preferences under
 * KEY_SELECT_FOOTER, and the arc listener keeps timeCall up to date. Edits delivered through
 * onMessageBroadCastReceiver go into the name, phone, urlImage and urlVideo fields. Each call or
 * edit action then builds a new Contacts that prefers those fields over the passed contact's
 * values. The call and delete actions finish this screen; back and delete also start MainActivity
 * again.
 */
package com.evvidex.prankcall.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.utils.ImageUtils;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;
import com.evvidex.prankcall.sevice.TimeCallService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mickeystudio.lib.context.BaseActivity;
import com.mickeystudio.lib.storage.Storage;
import com.squareup.picasso.Picasso;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class SetTimeCallActivity extends BaseActivity {

    /**
     * The contact passed in the launching intent. Its id decides whether the delete row is shown
     * and whether received image and video URIs are used.
     */
    private Contacts contacts;
    /**
     * Call delay in milliseconds. The initial 2 is replaced in onCreate by two minutes (120000 ms)
     * before any use, and each arc change then overwrites it.
     */
    private long timeCall = 2;

    @BindView(R.id.profile_image)
    CircleImageView circleImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.seekArc)
    SeekArc mSeekArc;

    /**
     * Each footer choice has a pair of image views: the plain one is shown when that choice is
     * selected, and the _out one when it is not.
     */
    @BindView(R.id.img_messenger)
    ImageView img_messenger;
    @BindView(R.id.img_wechat)
    ImageView img_wechat;
    @BindView(R.id.img_line)
    ImageView img_line;
    @BindView(R.id.img_android)
    ImageView img_android;

    /**
     * Tapping one of these rows selects a footer look; the clicks are routed to onClick.
     */
    @BindView(R.id.rl_messenger)
    RelativeLayout rl_messenger;
    @BindView(R.id.rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.rl_line)
    RelativeLayout rl_line;
    @BindView(R.id.rl_android)
    RelativeLayout rl_android;

    @BindView(R.id.img_messenger_out)
    ImageView img_messenger_out;
    @BindView(R.id.img_wechat_out)
    ImageView img_wechat_out;
    @BindView(R.id.img_line_out)
    ImageView img_line_out;
    @BindView(R.id.img_android_out)
    ImageView img_android_out;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.rl_btn_call)
    RelativeLayout rl_btn_call;
    @BindView(R.id.rl_btn_call_video)
    RelativeLayout rl_btn_call_video;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Used only for removing the contact from storage when delete is confirmed.
     */
    private StorageUtils storageUtils = new StorageUtils();
    /**
     * Values received from UpdateInfoActivity. They stay null until a broadcast arrives, and while
     * they are null or empty the passed contact's own values are used.
     */
    private String urlVideo = null;
    private String phone = null;
    private String name = null;
    private String urlImage = null;
    private AlertDialog alertDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_call);
        // Binding must come before adsBanner and setData, since both touch bound views that are
        // null until then.
        ButterKnife.bind(this);
        adsBanner();
        // Default delay of two minutes, kept if the arc is never moved.
        timeCall = TimeUnit.MINUTES.toMillis(2);
        contacts = (Contacts) getIntent().getExtras().getSerializable(PrefKey.KEY_OBJECT_CONTACTS);
        setData();

        mSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {

            @Override public void onStopTrackingTouch(SeekArc seekArc) {
            }

            @Override public void onStartTrackingTouch(SeekArc seekArc) {
            }

            // Each arc step is three minutes. For example, progress 10 gives 10 * 60000 * 3 =
            // 1800000 ms, which the UTC formatter shows as 00:30.
            @Override public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                Log.e("*********", "" + progress);
                long toMillis = TimeUnit.MINUTES.toMillis(progress);
                timeCall = toMillis * 3;
                // Show the delay as HH:mm, formatted in UTC so no offset is added
                TimeZone tz = TimeZone.getTimeZone("UTC");
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                df.setTimeZone(tz);
                String delayText = df.format(new Date(timeCall));
                tv_time.setText(delayText);
            }
        });
        // Restores the saved footer look. If the stored value is null or matches none of the four
        // constants, no branch runs and the eight image views keep their visibility from the
        // layout.
        if (General.MESSENGER.equals(Storage.init(this).getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,null))) {
            img_messenger_out.setVisibility(View.GONE);
            img_messenger.setVisibility(View.VISIBLE);

            img_wechat_out.setVisibility(View.VISIBLE);
            img_wechat.setVisibility(View.GONE);

            img_line_out.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.GONE);

            img_android_out.setVisibility(View.VISIBLE);
            img_android.setVisibility(View.GONE);

        } else if(General.LINE.equals(Storage.init(this).getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,null))) {

            img_messenger_out.setVisibility(View.VISIBLE);
            img_messenger.setVisibility(View.GONE);

            img_wechat_out.setVisibility(View.VISIBLE);
            img_wechat.setVisibility(View.GONE);

            img_line_out.setVisibility(View.GONE);
            img_line.setVisibility(View.VISIBLE);

            img_android_out.setVisibility(View.VISIBLE);
            img_android.setVisibility(View.GONE);
        } else if(General.WECHAT.equals(Storage.init(this).getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,null))) {
            img_messenger_out.setVisibility(View.VISIBLE);
            img_messenger.setVisibility(View.GONE);

            img_wechat_out.setVisibility(View.GONE);
            img_wechat.setVisibility(View.VISIBLE);

            img_line_out.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.GONE);

            img_android_out.setVisibility(View.VISIBLE);
            img_android.setVisibility(View.GONE);
        } else if(General.ANDROID.equals(Storage.init(this).getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,null))) {
            img_messenger_out.setVisibility(View.VISIBLE);
            img_messenger.setVisibility(View.GONE);

            img_wechat_out.setVisibility(View.VISIBLE);
            img_wechat.setVisibility(View.GONE);

            img_line_out.setVisibility(View.VISIBLE);
            img_line.setVisibility(View.GONE);

            img_android_out.setVisibility(View.GONE);
            img_android.setVisibility(View.VISIBLE);
        }
        // The delete row is visible only for contacts whose id is above 8. For ids 8 and below it
        // stays gone, so delete cannot be tapped.
        if (8 < contacts.getId()) {
            rl_delete.setVisibility(View.VISIBLE);
        } else {
            rl_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a default ad request and loads it into the bound banner.
     */
    private void adsBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Fills the header from the passed contact. A local URI image, when present, is loaded through
     * ImageUtils; otherwise Picasso loads the remote image URL.
     */
    private void setData() {
        if (contacts != null) {
            tvName.setText(contacts.getName());
            tvPhone.setText(contacts.getPhone());
            if (contacts.getUrlUriImage() != null) {
                ImageUtils.load(circleImageView, contacts.getUrlUriImage());
            } else {
                Picasso.with(this).load(contacts.getUrlImage()).into(circleImageView);
            }
        }
    }

    @OnClick({ R.id.rl_btn_call, R.id.rl_btn_call_video, R.id.rl_messenger, R.id.rl_wechat, R.id.rl_line, R.id.rl_android, R.id.img_edit, R.id.img_back, R.id.rl_delete }) @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_delete:

                // Asks for confirmation. Only the positive button removes the contact; the
                // negative button just closes the dialog.
                alertDialog = new AlertDialog.Builder(this)
                        .setTitle("Delete")
                        .setMessage("This contact will be deleted")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The contact is removed before this screen closes. MainActivity
                                // is then started again instead of just returning to it. A name
                                // edited from here is the one storage holds, so it is matched.
                                if (name != null && !name.isEmpty()) {
                                    contacts.setName(name);
                                }
                                storageUtils.removeOneContacts(SetTimeCallActivity.this, contacts);
                                dialog.dismiss();
                                finish();
                                Intent intent = new Intent(SetTimeCallActivity.this, MainActivity.class);
                                startActivity(intent);

                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.img_back:
                // This screen is finished first and MainActivity is started again, the same as
                // onBackPressed does.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.rl_android:
                // Saves the choice so that getIdCall and the next onCreate see it, then shows only
                // the Android highlight.
                Storage.init(this).writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,General.ANDROID);
                img_messenger_out.setVisibility(View.VISIBLE);
                img_messenger.setVisibility(View.GONE);

                img_wechat_out.setVisibility(View.VISIBLE);
                img_wechat.setVisibility(View.GONE);

                img_line_out.setVisibility(View.VISIBLE);
                img_line.setVisibility(View.GONE);

                img_android_out.setVisibility(View.GONE);
                img_android.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_btn_call:
                // The voice call gets a fresh Contacts built from the passed one. A received phone
                // or name replaces the contact's own only when it is non-empty.
                Contacts voiceContacts = new Contacts();
                if (phone != null && !phone.isEmpty()) {
                    voiceContacts.setPhone(phone);
                } else {
                    voiceContacts.setPhone(contacts.getPhone());
                }
                if (name != null && !name.isEmpty()) {
                    voiceContacts.setName(name);
                } else {
                    voiceContacts.setName(contacts.getName());
                }
                // Received image and video URIs are applied only for ids above 8. For other
                // contacts, all four media fields are copied unchanged from the passed contact.
                // The remote image and video URLs are always taken from the passed contact in both
                // branches.
                if (8 < contacts.getId()) {
                    if (urlImage != null && !urlImage.isEmpty()) {
                        voiceContacts.setUrlUriImage(urlImage);
                        voiceContacts.setUrlImage(contacts.getUrlImage());
                    } else {
                        voiceContacts.setUrlUriImage(contacts.getUrlUriImage());
                        voiceContacts.setUrlImage(contacts.getUrlImage());
                    }
                    if (urlVideo != null && !urlVideo.isEmpty()) {
                        voiceContacts.setUrlUriVideo(urlVideo);
                        voiceContacts.setUrlVideo(contacts.getUrlVideo());
                    } else {
                        voiceContacts.setUrlUriVideo(contacts.getUrlUriVideo());
                        voiceContacts.setUrlVideo(contacts.getUrlVideo());
                    }
                } else {
                    voiceContacts.setUrlUriImage(contacts.getUrlUriImage());
                    voiceContacts.setUrlImage(contacts.getUrlImage());
                    voiceContacts.setUrlUriVideo(contacts.getUrlUriVideo());
                    voiceContacts.setUrlVideo(contacts.getUrlVideo());
                }
                // Id and ringing are always carried over from the passed contact, whatever edits
                // were received.
                voiceContacts.setId(contacts.getId());
                voiceContacts.setRinging(contacts.getRinging());
                // This screen closes before the service is started, so a later call returns to
                // whatever screen lies below.
                finish();
                Intent intent = new Intent(this, TimeCallService.class);
                // CALL_MES under the CALL_VIDEO key marks a voice call; the video branch sends
                // CALL_VIDEO as the value instead.
                intent.putExtra(PrefKey.CALL_VIDEO, PrefKey.CALL_MES);
                // The delay is sent in whole seconds, as last set by the arc or the 2-minute
                // default, with the look chosen in the footer.
                intent.putExtra(PrefKey.TIME_CALL, (int) TimeUnit.MILLISECONDS.toSeconds(timeCall));
                // KEY_ID_CALL carries the saved footer look as the number returned by getIdCall.
                intent.putExtra(PrefKey.KEY_ID_CALL, getIdCall());
                intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, voiceContacts);
                startService(intent);
                try {
                    stopService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_btn_call_video:
                // Builds the contact the same way as the voice call does; only the CALL_VIDEO
                // marker sent to the service differs.
                Contacts videoContacts = new Contacts();
                if (phone != null && !phone.isEmpty()) {
                    videoContacts.setPhone(phone);
                } else {
                    videoContacts.setPhone(contacts.getPhone());
                }
                if (name != null && !name.isEmpty()) {
                    videoContacts.setName(name);
                } else {
                    videoContacts.setName(contacts.getName());
                }
                if (8 < contacts.getId()) {
                    if (urlImage != null && !urlImage.isEmpty()) {
                        videoContacts.setUrlUriImage(urlImage);
                        videoContacts.setUrlImage(contacts.getUrlImage());
                    } else {
                        videoContacts.setUrlUriImage(contacts.getUrlUriImage());
                        videoContacts.setUrlImage(contacts.getUrlImage());
                    }
                    if (urlVideo != null && !urlVideo.isEmpty()) {
                        videoContacts.setUrlUriVideo(urlVideo);
                        videoContacts.setUrlVideo(contacts.getUrlVideo());
                    } else {
                        videoContacts.setUrlUriVideo(contacts.getUrlUriVideo());
                        videoContacts.setUrlVideo(contacts.getUrlVideo());
                    }
                } else {
                    videoContacts.setUrlUriImage(contacts.getUrlUriImage());
                    videoContacts.setUrlImage(contacts.getUrlImage());
                    videoContacts.setUrlUriVideo(contacts.getUrlUriVideo());
                    videoContacts.setUrlVideo(contacts.getUrlVideo());
                }
                videoContacts.setId(contacts.getId());
                videoContacts.setRinging(contacts.getRinging());
                finish();
                Intent videoIntent = new Intent(this, TimeCallService.class);
                videoIntent.putExtra(PrefKey.CALL_VIDEO, PrefKey.CALL_VIDEO);
                // Same conversion as the voice call. The default two minutes, for example, is sent
                // as 120 seconds.
                videoIntent.putExtra(PrefKey.TIME_CALL, (int) TimeUnit.MILLISECONDS.toSeconds(timeCall));
                videoIntent.putExtra(PrefKey.KEY_ID_CALL, getIdCall());
                videoIntent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, videoContacts);
                startService(videoIntent);
                try {
                    stopService(videoIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_line:
                // Saves Line as the footer choice and shows only the Line highlight.
                Storage.init(this).writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,General.LINE);
                img_messenger_out.setVisibility(View.VISIBLE);
                img_messenger.setVisibility(View.GONE);

                img_wechat_out.setVisibility(View.VISIBLE);
                img_wechat.setVisibility(View.GONE);

                img_line_out.setVisibility(View.GONE);
                img_line.setVisibility(View.VISIBLE);

                img_android_out.setVisibility(View.VISIBLE);
                img_android.setVisibility(View.GONE);
                break;
            case R.id.rl_messenger:
                // Saves Messenger as the footer choice and shows only the Messenger highlight.
                Storage.init(this).writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,General.MESSENGER);
                img_messenger_out.setVisibility(View.GONE);
                img_messenger.setVisibility(View.VISIBLE);

                img_wechat_out.setVisibility(View.VISIBLE);
                img_wechat.setVisibility(View.GONE);

                img_line_out.setVisibility(View.VISIBLE);
                img_line.setVisibility(View.GONE);

                img_android_out.setVisibility(View.VISIBLE);
                img_android.setVisibility(View.GONE);
                break;
            case R.id.rl_wechat:
                // Saves Wechat as the footer choice and shows only the Wechat highlight.
                Storage.init(this).writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER,General.WECHAT);
                img_messenger_out.setVisibility(View.VISIBLE);
                img_messenger.setVisibility(View.GONE);

                img_wechat_out.setVisibility(View.GONE);
                img_wechat.setVisibility(View.VISIBLE);

                img_line_out.setVisibility(View.VISIBLE);
                img_line.setVisibility(View.GONE);

                img_android_out.setVisibility(View.VISIBLE);
                img_android.setVisibility(View.GONE);
                break;
            case R.id.img_edit:
                // Sends the current merged contact, including any edits already received, to
                // UpdateInfoActivity. This screen is not finished, so later edits arrive back in
                // onMessageBroadCastReceiver here.
                Contacts editedContacts = new Contacts();
                if (phone != null && !phone.isEmpty()) {
                    editedContacts.setPhone(phone);
                } else {
                    editedContacts.setPhone(contacts.getPhone());
                }
                if (name != null && !name.isEmpty()) {
                    editedContacts.setName(name);
                } else {
                    editedContacts.setName(contacts.getName());
                }
                if (8 < contacts.getId()) {
                    if (urlImage != null && !urlImage.isEmpty()) {
                        editedContacts.setUrlUriImage(urlImage);
                        editedContacts.setUrlImage(contacts.getUrlImage());
                    } else {
                        editedContacts.setUrlUriImage(contacts.getUrlUriImage());
                        editedContacts.setUrlImage(contacts.getUrlImage());
                    }
                    if (urlVideo != null && !urlVideo.isEmpty()) {
                        editedContacts.setUrlUriVideo(urlVideo);
                        editedContacts.setUrlVideo(contacts.getUrlVideo());
                    } else {
                        editedContacts.setUrlUriVideo(contacts.getUrlUriVideo());
                        editedContacts.setUrlVideo(contacts.getUrlVideo());
                    }
                } else {
                    editedContacts.setUrlUriImage(contacts.getUrlUriImage());
                    editedContacts.setUrlImage(contacts.getUrlImage());
                    editedContacts.setUrlUriVideo(contacts.getUrlUriVideo());
                    editedContacts.setUrlVideo(contacts.getUrlVideo());
                }
                editedContacts.setId(contacts.getId());
                editedContacts.setRinging(contacts.getRinging());
                Intent editIntent = new Intent(this, UpdateInfoActivity.class);
                editIntent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, editedContacts);
                startActivity(editIntent);
                break;
        }
    }

    /**
     * The footer's look as TimeCallService's ID_CALL: 0 Android, 1 Messenger, 2 Line, 3 Wechat.
     */
    private int getIdCall() {
        // A null value or any value other than the three checked falls through to 0, the same
        // number as Android.
        String footer = Storage.init(this).getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER, null);
        if (General.MESSENGER.equals(footer)) {
            return 1;
        } else if (General.LINE.equals(footer)) {
            return 2;
        } else if (General.WECHAT.equals(footer)) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started again rather than just returned
        // to.
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Receives edits made in UpdateInfoActivity. They are held in fields and shown on screen, and
     * are only applied when a call, edit or delete is launched from here. Nothing here stores them.
     */
    @Override public void onMessageBroadCastReceiver(Intent intent) {
        super.onMessageBroadCastReceiver(intent);
        Bundle b = intent.getExtras();
        // Each value may be absent from the bundle, in which case getString returns null and that
        // field is left as it was.
        String newName = b.getString(PrefKey.UPDATE_INFO_NAME);
        String newPhone = b.getString(PrefKey.UPDATE_INFO_PHONE);
        String uriImage = b.getString(PrefKey.KEY_UPDATE_URI_IMAGE);
        String uriVideo = b.getString(PrefKey.KEY_UPDATE_URI_VIDEO);
        // Name, phone and video are taken only when non-empty, so an empty value keeps any earlier
        // edit.
        if (newName != null && !newName.isEmpty()) {
            name = newName;
            tvName.setText(newName);
        }
        if (newPhone != null && !newPhone.isEmpty()) {
            phone = newPhone;
            tvPhone.setText(newPhone);
        }
        // The image is checked only for null. Any other value is stored and shown at once by
        // parsing it as a URI.
        if (uriImage != null) {
            urlImage = uriImage;
            circleImageView.setImageURI(Uri.parse(uriImage));
        }
        if (uriVideo != null && !uriVideo.isEmpty()) {
            // The video URI is only stored here and is not shown. It is applied when a call or
            // edit is built, and only for ids above 8.
            urlVideo = uriVideo;
        }
    }
}
