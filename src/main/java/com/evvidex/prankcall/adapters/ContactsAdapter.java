/*
 * Shows a list of Contacts as rows, each with a name, a picture and either a video-call or a
 * plain-call button, and passes call and edit taps to an OnclickItemContacts listener. Two popup
 * menus in each row pick a delay value and a call-style id, and these are stored in the
 * adapter-wide fields time and idCall. Because every row's call buttons read those fields at click
 * time, the latest choice made in any row applies to a call started from any other row. Tapping
 * the row itself opens SetTimeCallActivity for that contact.
 */
package com.evvidex.prankcall.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.activitys.SetTimeCallActivity;
import com.evvidex.prankcall.data.DataUtils;
import com.evvidex.prankcall.model.Contacts;
import com.evvidex.prankcall.model.ObjectSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> {
    private static final String TAG = "ContactsAdapter";
    private List<Contacts> contactsList;
    private OnclickItemContacts onclickItemContacts;
    private Context mContext;
    /**
     * Shared by all rows and updated by the two popups; a call click reads the current values, so
     * with no popup choice yet it passes time 3 and idCall 0.
     */
    private int time = 3, idCall = 0;
    /**
     * Non-static inner class; its annotated fields are filled by ButterKnife.bind in the
     * constructor, and each id must exist in item_contacts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_call)
        RelativeLayout btnCall;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.profile_image)
        CircleImageView circleImageView;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.iv_call)
        ImageView iv_call;
        @BindView(R.id.iv_call_video)
        ImageView iv_call_video;
        @BindView(R.id.rl_btn_image_update)
        RelativeLayout rl_btn_image_update;
        @BindView(R.id.rl_btn_text_update)
        RelativeLayout rl_btn_text_update;

        @BindView(R.id.rl_text_spinner)
        LinearLayout rl_text_spinner;
        @BindView(R.id.text_spinner)
        TextView text_spinner;

        @BindView(R.id.text_spinner_call)
        TextView text_spinner_call;
        @BindView(R.id.rl_text_spinner_call)
        LinearLayout rl_text_spinner_call;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps the caller's list object itself, so binding and getItemCount see whatever it holds at
     * the time they run.
     */
    public ContactsAdapter(Context mContext, List<Contacts> contactsList, OnclickItemContacts onclickItemContacts) {
        this.contactsList = contactsList;
        this.onclickItemContacts = onclickItemContacts;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Contacts contacts = contactsList.get(position);
        // A contact counts as having video when it has a video URI or a nonzero video resource id;
        // for example, a null URI with getUrlVideo() of 0 shows only the plain call icon.
        if(contacts!=null && (contacts.getUrlUriVideo()!=null || contacts.getUrlVideo()!=0)){
            holder.iv_call_video.setVisibility(View.VISIBLE);
            holder.iv_call.setVisibility(View.GONE);
        }else{
            holder.iv_call_video.setVisibility(View.GONE);
            holder.iv_call.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so they capture this row's contact and the
        // position it was bound at, replacing those left from a recycled row.
        holder.iv_call_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // time and idCall are read from the adapter fields when tapped, not when bound.
                onclickItemContacts.onClickCall(contacts,position,time,PrefKey.CALL_VIDEO,idCall);
            }
        });
        holder.iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickItemContacts.onClickCall(contacts,position,time,PrefKey.CALL_MES,idCall);
            }
        });
        // A tap elsewhere on the row opens the set-time screen for this contact.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext must be able to start an activity, and the contact is passed whole as
                // an extra under KEY_OBJECT_CONTACTS.
                Intent intent = new Intent(mContext, SetTimeCallActivity.class);
                intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                mContext.startActivity(intent);
            }
        });
        // The text and image update buttons both lead to the same onClickUpdate callback.
        holder.rl_btn_text_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickItemContacts.onClickUpdate(contacts,position);
            }
        });
        holder.rl_btn_image_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickItemContacts.onClickUpdate(contacts,position);
            }
        });
        holder.rl_text_spinner_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUpIcon(view,holder);
            }
        });
        holder.rl_text_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUp(view,holder);
            }
        });

        holder.tvName.setText(contacts.getName());
        // A stored image URI takes priority; otherwise getUrlImage() is used as a drawable
        // resource id.
        if(contacts.getUrlUriImage()!=null){
            holder.circleImageView.setImageURI(Uri.parse(contacts.getUrlUriImage()));
        }else {
            holder.circleImageView.setImageDrawable(mContext.getResources().getDrawable(contacts.getUrlImage()));
        }

    }

    /**
     * Shows the delay menu and, on a pick, puts the item title in this row's text_spinner and sets
     * the shared time from DataUtils.itemsValues, item oN taking index N-1; for example, picking
     * o3 sets time to itemsValues[2].
     */
    private void showPopUp(View view, final MyViewHolder holder) {
        PopupMenu popup = new PopupMenu(mContext,view);
        popup.getMenuInflater().inflate(R.menu.popup_menu,popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                holder.text_spinner.setText(menuItem.getTitle());
                // An id outside o1 to o10 changes the shown text but leaves time unchanged.
                switch (menuItem.getItemId()){
                    case R.id.o1:
                        time=DataUtils.itemsValues[0];
                        break;
                    case R.id.o2:
                        time=DataUtils.itemsValues[1];
                        break;
                    case R.id.o3:
                        time=DataUtils.itemsValues[2];
                        break;
                    case R.id.o4:
                        time=DataUtils.itemsValues[3];
                        break;
                    case R.id.o5:
                        time=DataUtils.itemsValues[4];
                        break;
                    case R.id.o6:
                        time=DataUtils.itemsValues[5];
                        break;
                    case R.id.o7:
                        time=DataUtils.itemsValues[6];
                        break;
                    case R.id.o8:
                        time=DataUtils.itemsValues[7];
                        break;
                    case R.id.o9:
                        time=DataUtils.itemsValues[8];
                        break;
                    case R.id.o10:
                        time=DataUtils.itemsValues[9];
                        break;
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }
    //Icon
    private void showPopUpIcon(View view, final MyViewHolder holder) {
        // The four options carry ids 0 to 3 in list order, so menu item oN sets idCall to N-1; for
        // example, choosing "Line" via o3 sets idCall to 2.
        final List<ObjectSpinner> list = new ArrayList<>();
        list.add(new ObjectSpinner(0,R.drawable.icon_android,"Default"));
        list.add(new ObjectSpinner(1,R.drawable.icon_messenger,"Message"));
        list.add(new ObjectSpinner(2,R.drawable.icon_line,"Line"));
        list.add(new ObjectSpinner(3,R.drawable.icon_wechat,"Wechat"));
        PopupMenu popup = new PopupMenu(mContext,view);
        popup.getMenuInflater().inflate(R.menu.popup_menu_icon,popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.o1:
                        holder.text_spinner_call.setText("Default");
                        idCall= list.get(0).getId();
                        break;
                    case R.id.o2:
                        holder.text_spinner_call.setText("Message");
                        idCall= list.get(1).getId();
                        break;
                    case R.id.o3:
                        holder.text_spinner_call.setText("Line");
                        idCall= list.get(2).getId();
                        break;
                    case R.id.o4:
                        holder.text_spinner_call.setText("Wechat");
                        idCall= list.get(3).getId();
                        break;
                }
                return true;
            }
        });
        // Icons are moved into the titles before show, so the menu opens with them already in
        // place.
        ContactsAdapter.insertMenuItemIcons(mContext,popup);
        popup.show();
    }
    /**
     * Changes titles only when at least one item has an icon, and then changes every item, so
     * titles without an icon get the same blank lead-in and line up with the rest.
     */
    public static void insertMenuItemIcons(Context context, PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();
        if(hasIcon(menu)) {
            for (int i = 0; i < menu.size(); i++) {
                insertMenuItemIcon(context, menu.getItem(i));
            }
        }
    }

    private static boolean hasIcon(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if(menu.getItem(i).getIcon() != null)
                return true;
        }
        return false;
    }

    /**
     * Draws the icon inside the title text, using a transparent drawable of the same size when the
     * item has none.
     */
    private static void insertMenuItemIcon(Context context, MenuItem menuItem) {
        Drawable icon = menuItem.getIcon();

        if(icon == null) {
            icon = new ColorDrawable(Color.TRANSPARENT);
        }

        // The icon is sized to a square of menu_item_icon_size pixels, as ImageSpan draws a
        // drawable at its bounds.
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);

        icon.setBounds(0, 0, iconSize, iconSize);
        ImageSpan imageSpan = new ImageSpan(icon);

        //Add a space placeholder for icon, later replaced with an icon.
        SpannableStringBuilder ssb = new SpannableStringBuilder("       " + menuItem.getTitle());
        // The span replaces the character at index 1, the second of seven leading spaces, with the
        // icon; the remaining spaces pad between icon and title.
        ssb.setSpan(imageSpan, 1, 2, 0);

        menuItem.setTitle(ssb);
        // Clearing the item's own icon leaves the span in the title as the only place it appears.
        menuItem.setIcon(null);
    }
    @Override
    public int getItemCount() {
        return contactsList.size();
    }
}
