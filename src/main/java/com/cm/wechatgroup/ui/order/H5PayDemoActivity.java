package com.cm.wechatgroup.ui.order;

import android.os.Bundle;

import com.cm.wechatgroup.retrofit.Contacts;
import com.cm.wechatgroup.ui.web.WebActivity;

/**
 * Shows the Alipay web order page given in the "URL" extra, as WebActivity shows a page; the
 * page's address goes through the server setting.
 */
public class H5PayDemoActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("URL", Contacts.server(getIntent().getStringExtra("URL")));
        super.onCreate(savedInstanceState);
    }
}
