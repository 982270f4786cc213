package com.cm.wechatgroup.ui.order;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseActivity;
import com.cm.wechatgroup.retrofit.Contacts;

/**
 * Shows the Alipay web order page given in the "URL" extra, with the page title in the bar.
 */
public class H5PayDemoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.bar_title);
        WebView webView = findViewById(R.id.h5_pay_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }
        });
        webView.loadUrl(Contacts.server(getIntent().getStringExtra("URL")));
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
    }
}
