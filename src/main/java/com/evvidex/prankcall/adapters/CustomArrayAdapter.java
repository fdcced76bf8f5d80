/*
 * Renders each ObjectSpinner in a list as an image and a name inside a caller-given layout, for
 * both the closed spinner and its drop-down rows. Both views come from one method that inflates a
 * fresh view on each call and fills it from the item at that position.
 */
package com.evvidex.prankcall.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.model.ObjectSpinner;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<String> {
    private final LayoutInflater mInflater;
    private final int mResource;
    private final List<ObjectSpinner> items;
    private final Context mContext;
    /**
     * The list is raw and passed to ArrayAdapter<String>, but items are read back as
     * ObjectSpinner, so any other element type fails with a ClassCastException when its row is
     * drawn.
     */
    public CustomArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List items) {
        // Text view id 0 is accepted because both view methods are overridden and never use
        // ArrayAdapter's own text binding.
        super(context, resource, 0, items);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent){
        // convertView is ignored; a new view is inflated on every call, and the layout must
        // contain R.id.image and R.id.text.
        final View view = mInflater.inflate(mResource, parent, false);

        ObjectSpinner item = items.get(position);

        final ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(item.getUrlImage());

        final TextView textView = view.findViewById(R.id.text);
        textView.setText(item.getName());

        return view;
    }
}
