/*
 * Builds Glide requests tied to the given context and loads a path into an ImageView. A request
 * can add placeholder and error images, a circular crop, or rounded corners. Each call starts its
 * own request and returns at once, and the image is set on the view when loading finishes.
 */
package com.ixvera.base.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide shortcuts. display* take the view before the path; loadNetImage takes it last. Paths may
 * be URLs or local file paths.
 */
public class ImageLoader {

    public static void display(Context context, ImageView imageView, String path, int placeholderRes) {
        // One resource serves both while loading and after a failed load.
        Glide.with(context).load(path).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).circleCrop().into(imageView);
    }

    /**
     * radius is in dp, e.g. 12 gives 36px corners at density 3.
     */
    public static void displayRound(Context context, ImageView imageView, String url, int radius) {
        // Converts dp to pixels, with at least 1, so a radius of 0 still yields 1 px corners.
        int px = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
        // Center-cropping first fits the image to the view, so the corners are cut on what the
        // view actually shows.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadNetImage(Context context, String url, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /**
     * The only overload that takes an error image distinct from the placeholder.
     */
    public static void loadNetImage(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
