package com.evvidex.prankcall.common.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Loads a contact's picture into a view: a file path picked from the gallery, or a drawable id.
 */
public class ImageUtils {

    public static void load(ImageView imageView, String path) {
        Picasso.with(imageView.getContext()).load(new File(path)).into(imageView);
    }

    public static void load(ImageView imageView, int resId) {
        Picasso.with(imageView.getContext()).load(resId).into(imageView);
    }
}
