package com.cm.wechatgroup.view.dropmenu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A title bar (back button, title) above a row of tabs and the content view. A tab opens its pane
 * over the content under a dim mask; tapping the open tab again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnItemMenuClickListener {
        void onItemMenuClick(TextView tabView, int position);
    }

    private final View mTitleBar;
    private final View mBack;
    private final TextView mTitle;
    private final LinearLayout mTabBar;
    private final FrameLayout mContainer;
    private final View mMask;
    private final FrameLayout mPanes;
    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPopupViews = new ArrayList<>();
    /**
     * Index of the open tab, -1 while the menu is closed.
     */
    private int mCurrentTab = -1;
    private OnBackClickListener mOnBackClickListener;
    private OnItemMenuClickListener mOnItemMenuClickListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        mTitleBar = LayoutInflater.from(context).inflate(R.layout.include_bar, this, false);
        mBack = mTitleBar.findViewById(R.id.bar_back);
        mBack.setVisibility(GONE);
        mTitle = mTitleBar.findViewById(R.id.bar_title);
        addView(mTitleBar);

        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 44)));
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mMask = new View(context);
        mMask.setBackgroundColor(0x88000000);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(v -> closeMenu());
        mPanes = new FrameLayout(context);
        mPanes.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mPanes.setVisibility(GONE);
    }

    /**
     * Builds one tab per text, each opening the pane of the same index, with contentView below.
     * showTitleBar hides the top title bar when false.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, boolean showTitleBar) {
        mTitleBar.setVisibility(showTitleBar ? VISIBLE : GONE);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.title));
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(v -> switchTab(position));
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
        mContainer.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainer.addView(mMask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainer.addView(mPanes, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            // A pane keeps the size its builder gave it; one without any takes its content height.
            if (popupView.getLayoutParams() == null) {
                popupView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            popupView.setVisibility(GONE);
            mPanes.addView(popupView);
            mPopupViews.add(popupView);
        }
    }

    private void switchTab(int position) {
        if (mOnItemMenuClickListener != null) {
            mOnItemMenuClickListener.onItemMenuClick(mTabs.get(position), position);
        }
        if (mCurrentTab == position) {
            closeMenu();
            return;
        }
        closeMenu();
        mCurrentTab = position;
        mTabs.get(position).setTextColor(ContextCompat.getColor(getContext(), R.color.tab_selected_color));
        if (position < mPopupViews.size()) {
            mPopupViews.get(position).setVisibility(VISIBLE);
        }
        mMask.setVisibility(VISIBLE);
        mPanes.setVisibility(VISIBLE);
    }

    /**
     * Shows text on the open tab.
     */
    public void setTabText(String text) {
        if (mCurrentTab != -1) {
            mTabs.get(mCurrentTab).setText(text);
        }
    }

    public void closeMenu() {
        if (mCurrentTab == -1) {
            return;
        }
        mTabs.get(mCurrentTab).setTextColor(ContextCompat.getColor(getContext(), R.color.title));
        if (mCurrentTab < mPopupViews.size()) {
            mPopupViews.get(mCurrentTab).setVisibility(GONE);
        }
        mMask.setVisibility(GONE);
        mPanes.setVisibility(GONE);
        mCurrentTab = -1;
    }

    public void setTopTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Shows the back button of the title bar; it calls the back listener.
     */
    public void setBack() {
        mBack.setVisibility(VISIBLE);
        mBack.setOnClickListener(v -> {
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onBackClick();
            }
        });
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        mOnItemMenuClickListener = listener;
    }
}
