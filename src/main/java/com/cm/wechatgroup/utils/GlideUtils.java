package com.cm.wechatgroup.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;

/**
 * Loads the app's pictures, with the placeholder picture where one fails.
 */
public class GlideUtils {

    private static void load(Context context, String url, ImageView view, RequestOptions options) {
        GlideApp.with(context).load(url).apply(options.placeholder(R.drawable.place_error).error(R.drawable.place_error)).into(view);
    }

    /**
     * Head picture of a list row.
     */
    public static void loadIcon(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().transform(new RoundedCorners(ScreenUtils.dp2px(context, 4))));
    }

    public static void loadCircleIcon(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().transform(new CircleCrop()));
    }

    public static void loadHotCircle(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().transform(new CircleCrop()));
    }

    public static void loadTitleIcon(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().centerInside());
    }

    public static void loadClassifyHot(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().centerCrop());
    }

    /**
     * A QR code, shown whole.
     */
    public static void loadCodeIcon(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().fitCenter());
    }
}
