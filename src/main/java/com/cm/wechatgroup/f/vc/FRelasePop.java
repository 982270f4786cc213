/*
 * A full-screen PopupWindow that lets the user pick what to publish. showMoreWindow inflates the
 * layout and sizes the window to the display. It then staggers RxJava timers so that each child of
 * contentView slides up into place. A tap on a child either opens a release or notice screen and
 * closes at once through closePop, or, for ll_close, runs closeAnimation, which slides the
 * children back down and dismisses once the publish_pn timer fires. Every timer's Disposable is
 * collected in mDisposable, so disposing it cancels any animation steps still pending.
 */
package com.cm.wechatgroup.f.vc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.f.release.g.FGroupReleaseActivity;
import com.cm.wechatgroup.f.release.p.FPersonReleaseActivity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.controller.publish.KickBackAnimator;
import com.cm.wechatgroup.ui.notice.NoticeActivity;
import com.cm.wechatgroup.ui.notice.StrategyActivity;
import com.cm.wechatgroup.utils.ActivityUtils;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：发布页面选择类别界面
 */
public class FRelasePop extends PopupWindow implements View.OnClickListener{

    /**
     * Kept to build Intents and to reach the window manager, inflater and resources while the
     * popup is shown.
     */
    private Activity mContext;
    private  View rootView;
    /**
     * The animated container, assigned only in showMoreWindow, so onClick and closeAnimation
     * depend on that call having run first.
     */
    private RelativeLayout contentView;
    /**
     * Shared by the show timers, the close timers and the dismiss timer, so one dispose() in
     * closePop or the publish_pn timer cancels all pending steps together.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private ImageView mNotice, mStrategy;

    /**
     * 构造函数
     *
     */
    public FRelasePop(Activity context) {
        // Only stores the Activity, and the view is built later. Until showMoreWindow is called,
        // the popup has no content.
        this.mContext=context;
    }

    /**
     * 显示弹出窗口
     */
    public void showMoreWindow(View location) {

        // The layout is inflated again on every call, so the click listeners and the contentView
        // reference always point at the newest view tree.
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.fake_publish, null);

        // 设置Popupwindow的宽和高
        int height = mContext.getWindowManager().getDefaultDisplay().getHeight();
        // Window size comes from the default display, so the popup covers the whole screen rather
        // than wrapping its content.
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();

        //设置PopupWindow的View
        setContentView(rootView);
        //设置PopupWindow弹出窗体的宽
        setWidth(width);
        //设置PopupWindow弹出窗体的高
        setHeight(height);
        //允许PopupWindow超出屏幕边界
        setClippingEnabled(false);

        contentView = (RelativeLayout) rootView.findViewById(R.id.contentView);
        mNotice = (ImageView) rootView.findViewById(R.id.release_notice);
        mNotice.setOnClickListener(this);
        mStrategy = (ImageView) rootView.findViewById(R.id.release_strategy);
        mStrategy.setOnClickListener(this);
        LinearLayout mClose = (LinearLayout) rootView.findViewById(R.id.ll_close);
        // ll_close is skipped by both animation loops, so it stays fixed at the bottom, on a white
        // background, while the other children move.
        mClose.setBackgroundColor(Color.WHITE);
        mClose.setOnClickListener(this);

        // Runs before showAtLocation, so children are already INVISIBLE when the window first
        // draws and only appear as their timers fire.
        showAnimation(contentView);

        // 设置弹出窗口的背景
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.translucence_with_white));
        //设置PopupWindow外部可点击
        setOutsideTouchable(true);
        // 设置PopupWindow可获得焦点
        setFocusable(true);

        // 在窗口底部显示
        this.showAtLocation(location, Gravity.BOTTOM, 0, 0);
    }

    /**
     * android 7.0 及以上版本时 高度只取锚点下方的可见区域
     *
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, height is limited to the screen area below the anchor's visible
        // bottom. For example, with a 1920 px screen and an anchor ending at y=300, the height
        // becomes 1620. Only this one-argument overload is adjusted.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 关闭界面动画
     *
     */
    private void closeAnimation(final ViewGroup viewGroup) {
        // The delay counts down with the index, so the last child slides out first. With 5
        // children, i=4 starts at 0 ms and i=0 at 120 ms.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            // These container ids are excluded, so only the selectable items are animated.
            if (child.getId() == R.id.ll_close || child.getId() == R.id.center || child.getId() == R.id.ll_release) {
                continue;
            }

            // Each timer's Disposable is added to mDisposable on subscribe, so a later dispose()
            // cancels slides that have not started yet.
            Observable.timer((viewGroup.getChildCount() - i - 1) * 30, TimeUnit.MILLISECONDS).compose(RxSchedulerHelper.<Long>io_main()).subscribe(new BaseObserver<Long>() {
                @Override
                public void doOnSubscribe(Disposable disposable) {
                    mDisposable.add(disposable);
                }

                @Override
                public void doOnNext(Long value) {
                    child.setVisibility(View.VISIBLE);
                    // Slides the child 600 px downward over 200 ms, with a KickBackAnimator as the
                    // evaluator, and hides it when the slide ends so it cannot be seen or tapped
                    // afterwards.
                    ValueAnimator va = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                    va.setDuration(200);
                    KickBackAnimator kickBackAnimator = new KickBackAnimator();
                    kickBackAnimator.setDuration(100);
                    va.setEvaluator(kickBackAnimator);
                    va.start();
                    va.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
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
                public void doOnError(String errorMsg, int errorCode) {
                }
            });

            // The dismiss is scheduled from publish_pn's position. With 5 children and publish_pn
            // at i=1, its slide starts at 90 ms and the dismiss fires at (5-1)*30+80 = 200 ms. If
            // the layout has no publish_pn child, closeAnimation never dismisses the window.
            if (child.getId() == R.id.publish_pn) {
                Observable.timer((viewGroup.getChildCount() - i) * 30 + 80, TimeUnit.MILLISECONDS).compose(RxSchedulerHelper.<Long>io_main()).subscribe(new BaseObserver<Long>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void doOnNext(Long value) {
                        if (mDisposable != null) {
                            // Cancels any close slides still pending before the window goes away.
                            mDisposable.dispose();
                        }
                        dismiss();
                    }

                    @Override
                    public void doOnCompleted() {

                    }

                    @Override
                    public void doOnError(String errorMsg, int errorCode) {
                    }
                });
            }
        }
    }

    /**
     * 弹出界面动画+逻辑处理
     *
     */
    private void showAnimation(final ViewGroup viewGroup) {
        // Children enter in index order, 50 ms apart. For example, the child at i=2 starts at 100
        // ms.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (child.getId() == R.id.ll_close || child.getId() == R.id.center || child.getId() == R.id.ll_release) {
                continue;
            }

            // Each animated child routes its taps to onClick, which matches on its id.
            child.setOnClickListener(this);
            // Hidden first so that it does not flash at its resting place before its slide starts.
            child.setVisibility(View.INVISIBLE);
            Observable.timer(i * 50, TimeUnit.MILLISECONDS).compose(RxSchedulerHelper.<Long>io_main()).subscribe(new BaseObserver<Long>() {
                @Override
                public void doOnSubscribe(Disposable disposable) {
                    mDisposable.add(disposable);
                }

                @Override
                public void doOnNext(Long value) {
                    child.setVisibility(View.VISIBLE);
                    // Moves the child from 600 px below its place up to 0 over 300 ms, using the
                    // same KickBackAnimator evaluator as the close animation.
                    ValueAnimator va = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                    va.setDuration(300);
                    KickBackAnimator kickBackAnimator = new KickBackAnimator();
                    kickBackAnimator.setDuration(150);
                    va.setEvaluator(kickBackAnimator);
                    va.start();
                }

                @Override
                public void doOnCompleted() {

                }

                @Override
                public void doOnError(String errorMsg, int errorCode) {
                }
            });

        }

    }

    /**
     * 关闭界面
     *
     */
    private void closePop() {
        // Does nothing if the popup is already dismissed. Otherwise it cancels every pending timer
        // first, so no staggered step runs on a closed window.
        if (isShowing()) {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            dismiss();
        }
    }

    /**
     * 点击事件处理
     *
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Closing by this button is animated and asynchronous. The window is dismissed later,
            // by the publish_pn timer in closeAnimation.
            case R.id.ll_close:
                if (isShowing()) {
                    closeAnimation(contentView);
                }
                break;
            case R.id.publish_pn:
                // Both publish choices need a logged-in user. If CommonUtils.getUserMsg() returns
                // null, a toast is shown and the popup stays open.
                if (null == CommonUtils.getUserMsg()) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                intent = new Intent(mContext, FPersonReleaseActivity.class);
                ActivityUtils.startActivity(intent);
                closePop();
                break;
            case R.id.publish_wg:
                if (null == CommonUtils.getUserMsg()) {
                    ToastUtil.showShortToast("尚未登录,请先进行登录");
                    return;
                }
                intent = new Intent(mContext, FGroupReleaseActivity.class);
                ActivityUtils.startActivity(intent);
                closePop();
                break;
            // The notice and strategy screens need no login. They are opened, and then the popup
            // closes at once without the slide-out animation.
            case R.id.release_notice:
                intent = new Intent(mContext, NoticeActivity.class);
                ActivityUtils.startActivity(intent);
                closePop();
                break;
            case R.id.release_strategy:
                intent = new Intent(mContext, StrategyActivity.class);
                ActivityUtils.startActivity(intent);
                closePop();
                break;
        }
    }

}
