/*
 * Shows one web page below a toolbar. onCreate reads the address from the launching Intent's "URL"
 * extra, configures the WebView, loads the page, copies the page title into the toolbar once
 * loading finishes, and closes the screen when the back area is tapped.
 */
package com.cm.wechatgroup.ui.web;

import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseActivity;
import com.cm.wechatgroup.utils.StatusBarUtil;

public class WebActivity extends BaseActivity {


    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.wb)
    WebView webView;
    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }


    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound view fields are first used below this call, so the base activity must have
        // bound them by the time it returns.
        super.onCreate(savedInstanceState);

        StatusBarUtil.setPaddingSmart(this, mToolBar);

        String targetURL = getIntent().getStringExtra("URL");
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        WebSettings webSettings = webView.getSettings();
        // Single-column layout with a wide viewport and overview mode fits the page to the screen
        // width and opens it zoomed out.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        // setMixedContentMode exists only from API 21, which the RequiresApi annotation on
        // onCreate reflects.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.loadUrl(targetURL);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {

                    mBarTitle.setText(webView.getTitle());
                } catch (Exception e) {
                    // the page title is optional; ignore failures
                }
            }
        });

        mBarBack.setOnClickListener(v -> finish());
    }
}
