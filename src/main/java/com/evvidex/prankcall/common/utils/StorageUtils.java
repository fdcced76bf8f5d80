/*
 * Keeps the contact list as one JSON array string under HISTORY in its own preference file,
 * separate from SharedPrefs. Each change reads the whole list through getList, edits that copy and
 * writes all of it back with save, so no item is stored on its own. getList returns null while the
 * key has never been written, and each changing method handles that case itself.
 */
package com.evvidex.prankcall.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvidex.prankcall.model.Contacts;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageUtils {
    /**
     * These two strings locate the stored list; changing either leaves earlier data where getList
     * no longer reads it.
     */
    public static final String PREFS_NAME = "CONTACT_SA_VERION16";
    public static final String HISTORY = "LIST_CONTACT_SA_VERION16";

    /**
     * Replaces the stored list entirely. commit writes synchronously on the calling thread and
     * returns only once the write is done.
     */
    public void save(Context context, List<Contacts> mList) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(mList);
        editor.putString(HISTORY, jsonFavorites);
        editor.commit();
    }

    /**
     * Appends without checking for an entry with the same id, so adding a contact twice stores it
     * twice. The first add creates the key.
     */
    public void addOneContacts(Context context, Contacts contacts) {
        List<Contacts> favorites = getList(context);
        if (favorites == null) {
            favorites = new ArrayList();
            favorites.add(contacts);
        } else {
            favorites.add(contacts);
        }
        save(context, favorites);

    }

    /**
     * Every stored entry whose id equals the contact's id is updated. Only non-null, non-empty
     * arguments overwrite, so passing "" for name keeps the old name. With no stored list, an
     * empty list is saved, which creates the key.
     */
    public void editContacts(Context context, Contacts contacts, String name, String phone, String uriImage, String uriVideo) {
        List<Contacts> favorites = getList(context);
        List<Contacts> editedList = new ArrayList<>();
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++) {
                if (contacts.getId() == favorites.get(i).getId()) {
                    if (name != null && !name.isEmpty()) {
                        favorites.get(i).setName(name);
                    }
                    if (phone != null && !phone.isEmpty()) {
                        favorites.get(i).setPhone(phone);
                    }
                    if (uriImage != null && !uriImage.isEmpty()) {
                        favorites.get(i).setUrlUriImage(uriImage);
                    }
                    if (uriVideo != null && !uriVideo.isEmpty()) {
                        favorites.get(i).setUrlUriVideo(uriVideo);
                    }
                }
            }
            editedList.addAll(favorites);
        }
        save(context, editedList);

    }

    /**
     * Matches on both name and id; when several entries match, the last one is removed, and when
     * none does, nothing is. With no stored list nothing is written.
     */
    public void removeOneContacts(Context context, Contacts contacts) {
        List<Contacts> favorites = getList(context);
        if (favorites != null) {
            int position = -1;
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getName().equals(contacts.getName()) && favorites.get(i).getId() == contacts.getId()) {
                    position = i;
                }
            }

            if (position >= 0) {
                favorites.remove(position);
            }
            // The list is rewritten even when no entry matched.
            save(context, favorites);
        }

    }

    /**
     * Writes an empty array instead of deleting the key, so getList afterwards returns an empty
     * list rather than null. With no stored list nothing is written.
     */
    public void removeAll(Context context) {
        List<Contacts> favorites = getList(context);
        if (favorites != null) {
            save(context, new ArrayList<Contacts>());
        }

    }

    /**
     * Builds a fresh list on each call by parsing the stored JSON into an array.
     */
    public List<Contacts> getList(Context context) {
        List<Contacts> favorites;
        SharedPreferences settings;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (settings.contains(HISTORY)) {
            String jsonFavorites = settings.getString(HISTORY, null);
            Gson gson = new Gson();
            Contacts[] favoriteItems = gson.fromJson(jsonFavorites, Contacts[].class);
            favorites = Arrays.asList(favoriteItems);
            // Arrays.asList is fixed-size, so this copy is what lets the add and remove calls
            // above work on the result.
            favorites = new ArrayList<Contacts>(favorites);
        } else
            return null;

        return favorites;
    }
}
