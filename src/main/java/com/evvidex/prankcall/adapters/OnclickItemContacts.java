/*
 * Callbacks through which ContactsAdapter rows report call and edit taps to their host.
 */
package com.evvidex.prankcall.adapters;

import com.evvidex.prankcall.model.Contacts;

public interface OnclickItemContacts {
    void onClickCall(Contacts contacts, int position, int time, String typeCall, int idCall);
    void onClickUpdate(Contacts contacts, int position);
    void removeItem(Contacts contacts, int position);
}
