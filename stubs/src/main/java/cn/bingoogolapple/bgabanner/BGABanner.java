package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABanner 2.2.x BGABanner (the served 2.1.7 lacks the setData forms called): a
 * ViewPager of ImageView pages, one per model, filled by the Adapter (or from local drawables),
 * with the current tip text at the bottom, taps reported to the Delegate, and optional auto play.
 * For a guide, the enter view is shown on the last page and the skip view on the others; both call
 * the GuideDelegate.
 */
public class BGABanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager mPager;
    private final TextView mTip;
    private final List<ImageView> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble;
    private View mEnterView;
    private View mSkipView;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mViews.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTip = new TextView(context);
        mTip.setTextColor(0xFFFFFFFF);
        mTip.setBackgroundColor(0x66000000);
        mTip.setVisibility(GONE);
        addView(mTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the pictures pauses auto play until it lets go.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mAutoPlayAble) {
                    startAutoPlay();
                }
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (mAutoPlayAble && mViews.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    /** One ImageView page per model, filled by the Adapter; tips are the texts shown per page. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            views.add(newImageView(ImageView.ScaleType.CENTER_CROP));
        }
        show(views, models, tips);
    }

    /** One page per local drawable, decoded within the given size. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        List<ImageView> views = new ArrayList<>();
        List<Integer> models = new ArrayList<>();
        for (int resId : resIds) {
            ImageView view = newImageView(scaleType);
            Bitmap bitmap = decode(resId, localImageSize);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                view.setImageResource(resId);
            }
            views.add(view);
            models.add(resId);
        }
        show(views, models, null);
    }

    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, final GuideDelegate delegate) {
        View root = getRootView();
        mEnterView = enterViewId == 0 ? null : root.findViewById(enterViewId);
        mSkipView = skipViewId == 0 ? null : root.findViewById(skipViewId);
        OnClickListener click = v -> delegate.onClickEnterOrSkip();
        if (mEnterView != null) {
            mEnterView.setOnClickListener(click);
        }
        if (mSkipView != null) {
            mSkipView.setOnClickListener(click);
        }
        showPage(mPager.getCurrentItem());
    }

    private ImageView newImageView(ImageView.ScaleType scaleType) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(scaleType);
        return view;
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int sample = 1;
        while ((width / sample > size.maxWidth || height / sample > size.maxHeight)
                && width / (sample * 2) >= size.minWidth && height / (sample * 2) >= size.minHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    private void show(final List<ImageView> views, final List<?> models, List<String> tips) {
        stopAutoPlay();
        mViews.clear();
        mViews.addAll(views);
        mModels = models;
        mTips = tips;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(BGABanner.this, v, mModels.get(position), position);
                }
            });
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = views.get(position);
                container.addView(view);
                if (mAdapter != null) {
                    mAdapter.fillBannerItem(BGABanner.this, view, models.get(position), position);
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage(mPager.getCurrentItem());
        if (mAutoPlayAble) {
            startAutoPlay();
        }
    }

    private void showPage(int position) {
        boolean hasTip = mTips != null && position < mTips.size();
        mTip.setText(hasTip ? mTips.get(position) : null);
        mTip.setVisibility(hasTip ? VISIBLE : GONE);
        boolean last = position == mViews.size() - 1;
        if (mEnterView != null) {
            mEnterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (mSkipView != null) {
            mSkipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlayAble) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
