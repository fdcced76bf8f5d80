/*
 * Lists the contacts held by StorageUtils in a RecyclerView, shows an empty-state label instead
 * when there are none, and turns row actions into a call, a deletion or an edit screen.
 * onCreateView binds the views, loads a banner ad and builds the adapter over the shared
 * contactsList. Only after that does it fill the list, because getData notifies the adapter. Row
 * callbacks do one of three things: remove a contact from storage and reload, open
 * UpdateInfoActivity with the contact, or finish the host activity and start TimeCallService.
 * Every broadcast the base class delivers also triggers a reload from storage.
 */
package com.evvidex.prankcall.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.activitys.AddInfoActivity;
import com.evvidex.prankcall.activitys.UpdateInfoActivity;
import com.evvidex.prankcall.adapters.ContactsAdapter;
import com.evvidex.prankcall.adapters.OnclickItemContacts;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;
import com.evvidex.prankcall.sevice.TimeCallService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mickeystudio.lib.context.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends BaseFragment {
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;

    @BindView(R.id.btn_add)
    FloatingActionButton btnAdd;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.tv_not_data)
    TextView tv_not_data;

    private Context mContext;
    private StorageUtils storageUtils = new StorageUtils();
    private ContactsAdapter contactsAdapter;
    /**
     * One list instance is shared with ContactsAdapter; getData refills it in place rather than
     * assigning a new list.
     */
    private List<Contacts> contactsList = new ArrayList<>();
    private InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // Binding comes first because adsBanner, initLayout and getData all use the bound view
        // fields.
        ButterKnife.bind(this, mView);
        mContext = getContext();
        adsBanner();
        // initLayout must run before getData, which calls notifyDataSetChanged on contactsAdapter
        // and would otherwise hit a null adapter.
        initLayout();
        getData();
        if (contactsList != null && contactsList.size() > 0) {
            tv_not_data.setVisibility(View.GONE);
            rvContact.setVisibility(View.VISIBLE);
        } else {
            tv_not_data.setVisibility(View.VISIBLE);
            rvContact.setVisibility(View.GONE);
        }
        return mView;
    }

    private void adsBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }



    @Override
    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add:
                // Nothing here reloads the list when the add screen returns, so a new entry shows
                // up the next time getData runs.
                startActivity(new Intent(mContext, AddInfoActivity.class));

                break;
        }
    }

    /**
     * Packs one contact into extras for TimeCallService. A typeCall equal to PrefKey.CALL_VIDEO is
     * passed on as CALL_VIDEO. Any other value, null included, becomes CALL_MES. Both go under the
     * CALL_VIDEO key, so the service reads the call kind from that single extra.
     */
    private void call(Contacts contacts,int timeCall,String typeCall,int id) {
        getActivity().finish();
        Intent intent = new Intent(mContext, TimeCallService.class);
        if (PrefKey.CALL_VIDEO.equals(typeCall)) {
            intent.putExtra(PrefKey.CALL_VIDEO, PrefKey.CALL_VIDEO);
        }else {
            intent.putExtra(PrefKey.CALL_VIDEO, PrefKey.CALL_MES);
        }
        intent.putExtra(PrefKey.KEY_ID_CALL,id);
        intent.putExtra(PrefKey.TIME_CALL,timeCall);
        // The Contacts model goes in as an extra, which the Intent API allows only for
        // Serializable or Parcelable values.
        intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
        getActivity().startService(intent);
        try{
            getActivity().stopService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initLayout() {
        // All three row actions come back through this callback with the tapped contact and its
        // adapter position.
        contactsAdapter = new ContactsAdapter(mContext, contactsList, new OnclickItemContacts() {
            @Override
            public void onClickCall(Contacts contacts,int position,int timeCall,String typeCall,int id) {
                call(contacts,timeCall,typeCall,id);
            }

            @Override
            public void removeItem(Contacts contacts, int position) {
                // Storage is changed first and the whole list is then reloaded, so the adapter and
                // the empty-state label follow what is stored rather than the removed position.
                storageUtils.removeOneContacts(mContext, contacts);
                getData();

            }

            @Override
            public void onClickUpdate(Contacts contacts, int position) {
                Intent intent = new Intent(mContext, UpdateInfoActivity.class);
                intent.putExtra(PrefKey.KEY_OBJECT_CONTACTS, contacts);
                intent.putExtra(PrefKey.KEY_POSITION_REMOVE, position);

                startActivity(intent);
            }
        });


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        rvContact.setLayoutManager(mLayoutManager);
        rvContact.setItemAnimator(new DefaultItemAnimator());
        rvContact.setAdapter(contactsAdapter);

    }

    /**
     * Reloads contactsList from StorageUtils: a null or empty result empties it, otherwise its
     * contents are replaced. The adapter is then notified and the views swap visibility. For
     * example, three stored contacts hide tv_not_data and show rvContact, while zero do the
     * reverse.
     */
    private void getData() {
        if (storageUtils.getList(mContext) != null && storageUtils.getList(mContext).size() > 0) {
            // clear then addAll keeps the same list object that initLayout handed to
            // ContactsAdapter.
            contactsList.clear();
            contactsList.addAll(storageUtils.getList(mContext));
        } else {
            contactsList.clear();
        }
        contactsAdapter.notifyDataSetChanged();
        if (contactsList != null && contactsList.size() > 0) {
            tv_not_data.setVisibility(View.GONE);
            rvContact.setVisibility(View.VISIBLE);
        } else {
            tv_not_data.setVisibility(View.VISIBLE);
            rvContact.setVisibility(View.GONE);
        }
    }

    /**
     * The intent's contents are not read; any delivered broadcast leads to a full reload.
     */
    @Override
    public void onMessageBroadCastReceiver(Intent intent) {
        super.onMessageBroadCastReceiver(intent);
        getData();
    }
}
