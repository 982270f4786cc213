/*
 * Abstract base for image adapters: subclasses decide how a T is loaded into an ImageView.
 * generateImageView supplies the default view, a circular image with a light grey border of width
 * 4.
 */
package com.cm.wechatgroup.view.cover;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public abstract class CoverAdapter<T> {

    /**
     * 加载图片的方法
     */
    public abstract void onDisplayImage(Context context,
                                        ImageView imageView,
                                        T imagePath);

    /**
     * 生成带灰色边框的圆形图片控件
     */
    public ImageView generateImageView(Context context) {
        CircleImageView imageView = new CircleImageView(context);

        imageView.setBorderColor(Color.parseColor("#dcdcdc"));
        imageView.setBorderWidth(4);
        return imageView;
    }
}
