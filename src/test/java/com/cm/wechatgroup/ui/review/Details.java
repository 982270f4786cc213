package com.cm.wechatgroup.ui.review;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.view.MyViewPager;

/**
 * The walks from the start of the app to the detail screens (home page, list, row) and the taps
 * the detail screens share.
 */
public final class Details {

    private Details() {
    }

    /** The group in the home page's list (seed: group 1, the only 互联网 group). */
    public static <T extends Activity> T group(Activity main) {
        return open(main, R.id.recycle_simple, 0);
    }

    /** The second row of 个人号 (seed: person 6 of user 2, 上海房产顾问). */
    public static <T extends Activity> T person() {
        return open(listOf(1), R.id.content_recycler, 1);
    }

    /** The screen behind a quick button of the home page (1 个人号, 2 货源, 3 公众号, 4 小程序). */
    public static Activity listOf(int button) {
        Activity main = Stand.startApp();
        clickRow(main, R.id.simple_grid, button);
        return Stand.follow(main);
    }

    /** Taps the row and waits until the detail screen it opens shows its listing. */
    public static <T extends Activity> T open(Activity list, int listId, int row) {
        clickRow(list, listId, row);
        T detail = Stand.follow(list);
        Stand.await(() -> pager(detail).getAdapter() != null);
        return detail;
    }

    /** Taps a row (not counting the header) of the list once the list shows it. */
    public static void clickRow(Activity screen, int listId, int row) {
        RecyclerView list = Stand.view(screen, listId);
        Stand.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > row);
        int pos = list.getAdapter().getItemCount() - ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() + row;
        Stand.row(list, pos).itemView.performClick();
    }

    public static MyViewPager pager(Activity detail) {
        return Stand.find(detail.getWindow().getDecorView(), MyViewPager.class);
    }

    /** The view with the id on the pager's current page, once that page is made. */
    public static <T extends View> T onPage(Activity detail, int id) {
        MyViewPager pager = pager(detail);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        Stand.await(() -> page.getView() != null);
        return page.getView().findViewById(id);
    }

    /** True once the view shows a loaded picture rather than the placeholder or nothing. */
    public static boolean showsPicture(ImageView view) {
        Drawable d = view.getDrawable();
        Drawable placeholder = view.getResources().getDrawable(R.drawable.place_error);
        return d instanceof BitmapDrawable && d.getConstantState() != placeholder.getConstantState();
    }

    /** True when the collect button shows the collected picture. */
    public static boolean showsCollected(Activity detail) {
        Drawable collected = detail.getResources().getDrawable(R.mipmap.re_collected);
        return detail.findViewById(R.id.collect).getBackground().getConstantState() == collected.getConstantState();
    }

    /** Taps 举报, types the reason and confirms; returns the dialog. */
    public static Dialog report(Activity detail, int reportId, String reason) {
        detail.findViewById(reportId).performClick();
        Dialog dialog = Stand.dialog();
        ((EditText) dialog.findViewById(R.id.content_report)).setText(reason);
        Stand.find(dialog.getWindow().getDecorView(), "确定").performClick();
        return dialog;
    }
}
