/*
 * Shows the recharge notice as a bundled HTML asset in a WebView, with a title bar whose back area
 * closes the screen. onCreate first sets the layout and a transparent, light status bar. It then
 * finds the three views, attaches the finish handler, sets the title and loads the page. Nothing
 * else runs after creation.
 */
package com.cm.wechatgroup.ui.notice;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.wechatgroup.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RechargeNotice extends AppCompatActivity {
    private WebView mWebView;
    private TextView mTitle;
    private RelativeLayout mBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_notice);
        // Guarded because Window.setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // With stable, fullscreen layout the content is drawn under the status bar instead of
            // below it.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置颜色为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mWebView = findViewById(R.id.web);
        mTitle = findViewById(R.id.bar_title);
        mBack = findViewById(R.id.bar_back);
        mBack.setOnClickListener((v) -> finish());
        mTitle.setText("充值须知");
        // Loads the page from the app's asset folder rather than from a server.
        mWebView.loadUrl("file:///android_asset/html/recharge.html");
    }
}
