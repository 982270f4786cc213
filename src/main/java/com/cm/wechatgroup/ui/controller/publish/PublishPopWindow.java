/*
 * Shows a full-screen publish menu as a popup over an Activity, animates its entries in and out,
 * and sends taps to the release, notice and strategy screens. showMoreWindow inflates the layout,
 * wires click listeners and starts showAnimation. onClick then either runs closeAnimation for the
 * close bar or launches a screen and calls closePop. Each animation timer's doOnSubscribe adds its
 * Disposable to the shared mDisposable. closePop and the last closeAnimation timer dispose it
 * before dismissing.
 */
package com.cm.wechatgroup.ui.controller.publish;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.notice.NoticeActivity;
import com.cm.wechatgroup.ui.notice.StrategyActivity;
import com.cm.wechatgroup.ui.release.group.GroupReleaseActivity;
import com.cm.wechatgroup.ui.release.mini.MiPReleaseActivity;
import com.cm.wechatgroup.ui.release.num.ReleaseMnActivity;
import com.cm.wechatgroup.ui.release.person.PersonReleaseActivity;
import com.cm.wechatgroup.ui.release.source.WechatSourceActivity;
import com.cm.wechatgroup.utils.ActivityUtils;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.cm.wechatgroup.utils.SystemUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PublishPopWindow extends PopupWindow implements View.OnClickListener {
    private View rootView;
    private RelativeLayout contentView;
    private ImageView mNotice, mStrategy;
    /**
     * Holds the pending animation timers so one dispose call cancels them all.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * An Activity because showMoreWindow needs getWindowManager for the display size.
     */
    private Activity mContext;

    public PublishPopWindow(Activity context) {
        this.mContext = context;
    }

    /**
     * 全屏显示发布弹窗，底部避开导航栏
     */
    public void showMoreWindow(View parent) {
        // A fresh layout is inflated on every call, and rootView, contentView, mNotice and
        // mStrategy are rebound to it.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.dialog_publish, null);

        // The full display size, so the popup covers the screen instead of taking the anchor's
        // width.
        int h = mContext.getWindowManager().getDefaultDisplay().getHeight();
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹窗的View
        this.setContentView(rootView);
        //如果不设置，就是 AnchorView 的宽度
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Lets the full-height window sit beyond the screen bounds once the navigation-bar offset
        // below lifts it.
        this.setClippingEnabled(false);

        contentView = rootView.findViewById(R.id.contentView);
        mNotice = rootView.findViewById(R.id.release_notice);
        mNotice.setOnClickListener(this);
        LinearLayout mClose = rootView.findViewById(R.id.ll_close);
        mStrategy = rootView.findViewById(R.id.release_strategy);
        mStrategy.setOnClickListener(this);
        mClose.setBackgroundColor(Color.WHITE);
        mClose.setOnClickListener(this);
        // Runs before the window is shown, so the animated children are already hidden when it
        // appears and then slide in on their timers.
        showAnimation(contentView);

        // With a background set, setOutsideTouchable and setFocusable let outside taps and the
        // back key dismiss the window directly through PopupWindow. That path skips closeAnimation
        // and closePop.
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.translucence_with_white));
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);
        this.setFocusable(true);



        // Gravity.BOTTOM with a y offset equal to the navigation bar height, when the device has
        // one, keeps the menu's bottom above the bar.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, SystemUtils.checkDeviceHasNavigationBar(mContext) ? SystemUtils.getNavigationBarHeight(mContext) : 0);
        LoggerUtils.Logger("NAV Bottom", SystemUtils.checkDeviceHasNavigationBar(mContext));


    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above the height is reset to the space below the anchor's visible bottom
        // edge. For example, a 1920 px screen and an anchor ending at 200 px give 1720 px. Older
        // versions keep the height already set.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Each child except the ll_close, center and ll_release ids gets this class as its click
     * listener and is hidden. After i × 50 ms it slides from translationY 600 to 0 over 300 ms. i
     * is the raw child index, skipped children included, so a child at index 3 starts at 150 ms.
     */
    private void showAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.ll_close || child.getId() == R.id.center || child.getId() == R.id.ll_release) {
                continue;
            }
            child.setOnClickListener(this);
            child.setVisibility(View.INVISIBLE);
            int delay = i * 50;

            // doOnNext touches views, which Android permits only on the main thread, so the tick
            // must arrive there through RxSchedulerHelper.io_main().
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulerHelper.io_main())
                    .subscribe(new BaseObserver<Long>() {
                        @Override
                        public void doOnSubscribe(Disposable d) {
                            mDisposable.add(d);
                        }

                        @Override
                        public void doOnNext(Long tick) {
                            child.setVisibility(View.VISIBLE);
                            ValueAnimator mAnimator = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                            mAnimator.setDuration(300);
                            // The kick-back curve overshoots. At the midpoint translationY is 600
                            // − 600 × 1.0877 ≈ −53, so the child rises about 53 px past its rest
                            // position before settling at 0. The 150 only has to be non-zero.
                            KickBackAnimator kickBackAnimator = new KickBackAnimator();
                            kickBackAnimator.setDuration(150f);
                            mAnimator.setEvaluator(kickBackAnimator);
                            mAnimator.start();
                        }

                        @Override
                        public void doOnCompleted() {

                        }

                        @Override
                        public void doOnError(String errorMsg, int code) {

                        }
                    });

        }
    }

    /**
     * Animated children leave in reverse order after (count − i − 1) × 30 ms, so the last child
     * goes at 0 ms and each earlier one 30 ms later. Each slides from 0 to 600 over 200 ms and is
     * hidden when it ends. Only the extra timer tied to the publish_mini child dismisses the
     * window, so a layout without that id is never closed here.
     */
    private void closeAnimation(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (child.getId() == R.id.ll_close || child.getId() == R.id.center || child.getId() == R.id.ll_release) {
                continue;
            }
            int delay = (layout.getChildCount() - i - 1) * 30;
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulerHelper.io_main())
                    .subscribe(new BaseObserver<Long>() {
                        @Override
                        public void doOnSubscribe(Disposable d) {
                            mDisposable.add(d);
                        }

                        @Override
                        public void doOnNext(Long tick) {
                            child.setVisibility(View.VISIBLE);
                            ValueAnimator mAnimator = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                            mAnimator.setDuration(200);
                            KickBackAnimator kickBackAnimator = new KickBackAnimator();
                            kickBackAnimator.setDuration(100f);
                            mAnimator.setEvaluator(kickBackAnimator);
                            mAnimator.start();
                            mAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Keeps the child hidden after it has slid out, until the next
                                    // entry animation.
                                    child.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        }

                        @Override
                        public void doOnCompleted() {

                        }

                        @Override
                        public void doOnError(String errorMsg, int code) {

                        }
                    });

            // The dismissal fires 110 ms after publish_mini's own slide starts. With 8 children
            // and publish_mini at index 2, the slide starts at (8 − 2 − 1) × 30 = 150 ms and the
            // dismissal at (8 − 2) × 30 + 80 = 260 ms.
            if (child.getId() == R.id.publish_mini) {

                Observable.timer((layout.getChildCount() - i) * 30 + 80, TimeUnit.MILLISECONDS)
                        .compose(RxSchedulerHelper.io_main())
                        .subscribe(new BaseObserver<Long>() {
                            @Override
                            public void doOnSubscribe(Disposable d) {
                                mDisposable.add(d);
                            }

                            @Override
                            public void doOnNext(Long tick) {

                                // Cancels every timer still registered in the shared composite
                                // before the window goes away.
                                if (mDisposable != null) {
                                    mDisposable.dispose();
                                }
                                PublishPopWindow.this.dismiss();
                            }

                            @Override
                            public void doOnCompleted() {

                            }

                            @Override
                            public void doOnError(String errorMsg, int code) {

                            }
                        });
            }
        }
    }

    /**
     * Receives taps from the children wired in showAnimation and from the notice and strategy
     * images. The close bar animates out only while the window is showing. Every other handled id
     * launches a screen and then calls closePop, which dismisses at once with no exit animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                if (isShowing()) {
                    closeAnimation(contentView);
                }
                break;
            case R.id.publish_group:
                // The five publish entries need a user. When CommonUtils.getUserMsg() is null they
                // show a not-logged-in toast and return, leaving the window open.
                if (CommonUtils.getUserMsg() == null) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, GroupReleaseActivity.class));
                closePop();
                break;
            case R.id.publish_mini:
                if (CommonUtils.getUserMsg() == null) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, MiPReleaseActivity.class));
                closePop();
                break;
            case R.id.publish_mp:
                if (CommonUtils.getUserMsg() == null) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, ReleaseMnActivity.class));
                closePop();
                break;
            case R.id.publish_preson:
                if (CommonUtils.getUserMsg() == null) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, PersonReleaseActivity.class));
                closePop();
                break;
            case R.id.publish_source:
                if (CommonUtils.getUserMsg() == null) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, WechatSourceActivity.class));
                closePop();
                break;

            case R.id.release_notice:
                ActivityUtils.startActivity(new Intent(mContext, NoticeActivity.class));
                closePop();
                break;

            case R.id.release_strategy:
                ActivityUtils.startActivity(new Intent(mContext, StrategyActivity.class));
                closePop();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing once the window is gone. Otherwise it cancels pending timers so none fires on
     * the dismissed views, then dismisses.
     */
    private void closePop() {
        if (isShowing()) {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            PublishPopWindow.this.dismiss();
        }
    }
}
