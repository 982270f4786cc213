package com.cm.wechatgroup.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.wechatgroup.App;
import com.cm.wechatgroup.R;

/**
 * View helpers: the empty page of a list and resource colours.
 */
public class UIUtils {

    public enum PlaceEmpty {
        EMPTY_LIST("暂无数据"), EMPTY_SEARCH("没有搜索到相关内容"), EMPTY_RELEASE("您还没有发布内容"),
        EMPTY_COLLECT("您还没有收藏内容"), EMPTY_RECORDING("暂无记录");

        private final String text;

        PlaceEmpty(String text) {
            this.text = text;
        }
    }

    /**
     * The view a list shows when it has no rows.
     */
    public static TextView placeView(Context context, PlaceEmpty empty) {
        TextView view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, ScreenUtils.dp2px(context, 60), 0, ScreenUtils.dp2px(context, 60));
        view.setTextColor(ContextCompat.getColor(context, R.color.text_content));
        view.setText(empty.text);
        return view;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(App.getAppContext(), colorRes);
    }
}
